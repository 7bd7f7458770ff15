/*
 * Starts and stops background usage tracking, which has two parts: a unique periodic WorkManager
 * job named from the stored app id, and a started UsageTrackingService. scheduleUsageTracking adds
 * whichever part is missing. cancelUsageTracking cancels the job, stops the service and stops the
 * shared instance's timer.
 */
package com.valmenex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class UsageTrackingController {

	public static void scheduleUsageTracking(Context context) {

		// The name is a fixed prefix plus APP_ID from the preferences file named by getPName();
		// cancelUsageTracking builds the same name, so both must change together.
		String workerName = "CHECK_USAGE_STATUS_WORKER_" + context.getSharedPreferences(ValmeNex.getInstance().getPName(),
				Context.MODE_PRIVATE).getString("APP_ID", "");

		boolean isWorkScheduled = false;
		Future<List<WorkInfo>> statuses = WorkManager.getInstance(context).getWorkInfosForUniqueWork(workerName);
		try {
			// get() blocks the calling thread until WorkManager answers.
			List<WorkInfo> workInfoList = statuses.get();
			// only the state of the last work info decides
			for (WorkInfo workInfo : workInfoList) {
				WorkInfo.State state = workInfo.getState();
				boolean running = state == WorkInfo.State.RUNNING;
				boolean enqueued = state == WorkInfo.State.ENQUEUED;
				isWorkScheduled = running | enqueued;
			}
		} catch (ExecutionException e) {
			e.printStackTrace();
			isWorkScheduled = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			isWorkScheduled = false;
		} catch (Exception e) {
			e.printStackTrace();
			isWorkScheduled = false;
		}
		if (!isWorkScheduled) {

			workerName = "CHECK_USAGE_STATUS_WORKER_" + context.getSharedPreferences(ValmeNex.getInstance().getPName(),
					Context.MODE_PRIVATE).getString("APP_ID", "");

			// we will get a work request with given constraints
			Constraints constraints = new Constraints.Builder()
					.setRequiredNetworkType(NetworkType.CONNECTED).build();
			// WorkManager raises periodic intervals below its 15-minute minimum up to that
			// minimum, so this one-minute request runs at most about every 15 minutes, and only
			// while a network is connected.
			PeriodicWorkRequest pollingRequest =
					new PeriodicWorkRequest.Builder(UsageTrackingWorkManager.class,
							1, TimeUnit.MINUTES)
							.setConstraints(constraints)
							.build();

			// KEEP leaves an existing unfinished job with this name in place, so a repeat call
			// does not restart its schedule.
			WorkManager.getInstance(context).enqueueUniquePeriodicWork(workerName, ExistingPeriodicWorkPolicy.KEEP, pollingRequest);
		}

		boolean running = false;
		try {
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// On newer Android versions getRunningServices reports only this app's own services,
			// which is all this lookup needs.
			for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
				if (UsageTrackingService.class.getName().equals(service.service.getClassName())) {
					running = true;
					break;
				}
			}

			if (!running) {
				// Tracking setup runs only when the service was not found, right before the
				// service is started with ACTION.START.
				AppUtils.initUsageTracking(context);
				Intent serviceIntent = new Intent(context, UsageTrackingService.class);
				serviceIntent.setAction("ACTION.START");
				context.startService(serviceIntent);
			}
		} catch (Exception e) {
			// Failures here, such as the platform refusing startService while the app is in the
			// background, are logged and do not undo the work scheduled above.
			e.printStackTrace();
		}
	}

	public static void stopUsageTrackingService(Context context) {
		// A null context does nothing.
		if (context != null) {

			try {
				ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
				for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
					if (UsageTrackingService.class.getName().equals(runningServiceInfo.service.getClassName())) {
						Intent serviceIntent = new Intent(context, UsageTrackingService.class);
						serviceIntent.setAction("ACTION.STOP");
						// From API 26 the stop request arrives as a start command carrying
						// ACTION.STOP; older versions call stopService with the same intent.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							context.startService(serviceIntent);
						} else {
							context.stopService(serviceIntent);
						}

						// Only the first matching service entry is acted on.
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void cancelUsageTracking(Context context) {

		try {
			// Any exception here skips the remaining steps: if the cancel throws, the service and
			// timer are not stopped by this call.
			WorkManager.getInstance(context).cancelUniqueWork("CHECK_USAGE_STATUS_WORKER_" + context.getSharedPreferences(ValmeNex.getInstance().
					getPName(), Context.MODE_PRIVATE).getString("APP_ID", ""));
			stopUsageTrackingService(context);
			ValmeNex.getInstance().stopTimer();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
