/*
 * Runs the whole start once and prints what it sees instead of asserting. It serves the JSON file
 * under stubs, launches the game, taps accept, opens the splash and lets it close. It then prints
 * each ad gate for three placements, shows a reward video and an interstitial, and at the end
 * dumps the HwAds, Tracking and UnityPlayer logs. The file path is relative to the directory the
 * test runs in.
 */
package com.priletec.ads;

import static com.priletec.ads.Host.*;

import android.app.Activity;
import android.widget.TextView;

import com.ixsatra.feature.oo.SplashHwActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The README's start: the game's Android side under Robolectric, with the remote config
 * replacement serving. It plays the launcher and the player, then the engine's first calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8);
        HttpServer server = serveConfig(json);
        try {
            Activity game = launch().get();
            System.out.println("pop-up: " + ((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText());
            accept();
            System.out.println("pop-up showing after accept: " + popup().isShowing());

            SplashHwActivity splash = openStarted(game, SplashHwActivity.class).get();
            // Six seconds is longer than SplashView's five-second display, so its dismissal has
            // run before isFinishing is read.
            idleFor(6000);
            System.out.println("splash closed: " + splash.isFinishing());

            AdsManager ads = AdsManager.instance();
            for (String iV : new String[]{"home", "level_end", "shop"}) {
                System.out.println("gate " + iV + ": fakeCloseSr=" + ads.getFakeCloseSr(game, iV) + " enableFCR="
                        + ads.enableFCR(game, iV) + " needShot=" + ads.needShot(game, iV) + " needDefense="
                        + ads.needDefense(game, iV) + " ignoredMistakeClick=" + ads.isIgnoredMistakeClick());
            }
            System.out.println("hasRewardVideo: " + ads.hasRewardVideo(game));
            ads.showRewardVideo(game, "home");
            // The ads under stubs answer on the main looper, so idling plays the shown ad's
            // callbacks through.
            idle();
            System.out.println("hasInterstitial: " + ads.hasInterstitial(game));
            ads.showInterstitial(game, "level_end");
            idle();
        } finally {
            server.stop(0);
        }
        for (String tag : new String[]{"HwAds", "Tracking", "UnityPlayer"}) {
            log(tag).forEach(msg -> System.out.println(tag + ": " + msg));
        }
    }
}
