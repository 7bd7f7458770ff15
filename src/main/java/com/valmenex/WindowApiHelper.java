/*
 * Wraps newer platform calls in static methods: building and editing a ContentInfo, reading
 * rounded screen corners from window insets, and delivering results or errors to an
 * OutcomeReceiver. Others blur the window background, apply a render effect, and mark a job as
 * expedited.
 */
package com.valmenex;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.Window;
import android.view.WindowInsets;

public abstract class WindowApiHelper {

    public static void ensureWindowApi() {
    }

    /**
     * Source and clip are required at the start; flags, link uri and extras can be set afterwards
     * through the setters below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Copies the values of an existing ContentInfo, so single fields can be changed without
     * touching the original.
     */
    public static ContentInfo.Builder createContentInfoBuilderFrom(ContentInfo other) {
        return new ContentInfo.Builder(other);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // Returns null when the display has no rounded corner at that position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static OutcomeReceiver castOutcomeReceiver(Object outcome) {
        // Throws ClassCastException if the object is not an OutcomeReceiver.
        return (OutcomeReceiver) outcome;
    }

    public static void sendResult(OutcomeReceiver outcome, Object result) {
        outcome.onResult(result);
    }

    public static void sendVoidResult(OutcomeReceiver outcome, Void result) {
        outcome.onResult(result);
    }

    public static void sendError(OutcomeReceiver outcome, Throwable error) {
        outcome.onError(error);
    }

    public static void setWindowBackgroundBlurRadius(Window window) {
        // Fixed at 20 pixels.
        window.setBackgroundBlurRadius(20);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static void setJobExpedited(JobInfo.Builder jobInfo) {
        // Marks the job so the scheduler gives it priority and runs it as soon as it can.
        jobInfo.setExpedited(true);
    }
}
