/*
 * Plays Android's side of the start in Robolectric tests: it launches the app's launcher activity,
 * taps the consent pop-up, drives the paused main looper and reads ShadowLog. Tests call launch,
 * then accept, then read engineMessages or log. runUntil alternates looper passes with real
 * sleeps, so work on other threads can land between passes. engineMessages and log read the same
 * ShadowLog, which keeps every message since it was last cleared.
 */
package com.priletec.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import remoteconfig.RemoteConfigServer;

/** Android's part, as the start and the tests play it: the launcher, the looper, taps and the log. */
public class Host {
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static HttpServer serveConfig(String json) throws IOException {
        // The URL comes from the same string resource the app is built with.
        return RemoteConfigServer.serve(app().getString(R.string.remote_config_url), json);
    }

    /** Starts the app's launcher activity as the home screen does, and lets it show the pop-up. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The launch intent names the launcher activity from the manifest, the same one the home
        // screen starts.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // setup creates, starts and resumes the activity; idling then runs the work it posted,
        // such as showing the pop-up.
        idle();
        return controller;
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps accept on the consent pop-up and waits until the ads have started. */
    public static void accept() {
        popup().getContentView().findViewById(R.id.tv_permission_access).performClick();
        runUntil(() -> engineMessages().contains("INIT_SUCCEED"));
    }

    /** Opens the activity that the given one started last, as Android would. */
    public static <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the activity started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // windowFocusChanged(true) gives the activity the focus it would have once it is on
        // screen.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
    }

    public static void idle() {
        // Robolectric's main looper is paused; idle runs only the tasks due now and does not
        // advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock and runs what falls due, so delayed posts fire, such as the
        // splash's five-second dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds, for ten seconds of real time at most. */
    public static void runUntil(BooleanSupplier done) {
        // done is checked before each pass, with at most 200 passes of 50 ms each. A condition
        // that is already true returns at once, and a timeout returns silently.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The messages that the engine stand-in received, oldest first. */
    public static List<String> engineMessages() {
        // Keeps the text after the last space, so "AdsManager OnAdsMessage REWARD_LOADED" becomes
        // "REWARD_LOADED".
        return log("UnityPlayer").stream().map(m -> m.substring(m.lastIndexOf(' ') + 1)).collect(Collectors.toList());
    }

    public static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
