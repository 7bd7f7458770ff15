/*
 * Counts down with one-second ticks that do nothing; on finish it sets the activity's
 * timerFinished flag and cancels its countDownTimer
 */
package earn.prizepoll.android.app.Activity

import android.os.CountDownTimer

class HomeTimer(private val activity: HomeActivity, millisUntilFinished: Long) :
    CountDownTimer(millisUntilFinished, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        this.activity.timerFinished = true
        this.activity.countDownTimer.cancel()
    }
}
