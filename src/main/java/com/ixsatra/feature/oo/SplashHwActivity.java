/*
 * Full-screen activity that loads and shows an HMS splash ad, then finishes itself. onCreate sets
 * up the window and calls loadAd, which starts the SplashView load and queues a 10-second timeout
 * message. The timeout, a load failure, dismissal and a return after being stopped all exit
 * through jump. The shared hasPaused flag makes jump finish the activity only once, and onStop
 * sets that flag and removes the pending timeout.
 */
package com.ixsatra.feature.oo;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feature_event.EventManager;
import com.example.feature_hw.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.priletec.ads.AdsCallbackCenter;

public class SplashHwActivity extends AppCompatActivity {
    /**
     * Timeout in milliseconds; the splash exits through jump(1) once it passes, if the window has
     * focus.
     */
    private static final int AD_TIMEOUT = 10000;
    private static final int MSG_AD_TIMEOUT = 1001;
    private boolean hasPaused = false;
    private SplashView splashView;
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Without window focus the timeout message is dropped, and nothing re-queues it.
            if (hasWindowFocus()) {
                jump(1);
            }
            return false;
        }
    });


    /**
     * errorType is only logged: 1 timeout, 2 restart, 3 load failure, 4 dismissed. The hasPaused
     * check lets these exit paths finish the activity at most once.
     */
    private void jump(int errorType) {
        Util.printAdLog("Ads==loadSplasherrortype" + errorType);
        if (!hasPaused) {
            hasPaused = true;
            toMain();
            finish();
        }
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // While stopped, jump does nothing, so a load failure or dismissal arriving in the
        // background does not finish the activity.
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first because jump would otherwise return at once, so coming back to
        // this activity after a stop always exits it.
        hasPaused = false;
        jump(2);
    }

    @Override
    protected void onDestroy() {
        if (splashView != null) {
            // Releases the splash view's resources when the activity is destroyed.
            splashView.destroyView();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置启动页为全屏

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView adds content, which is why this
        // setup comes first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashtt);
        splashView = findViewById(R.id.splash_ad_view1);
        loadAd();
    }

    private void loadAd() {
        String adId = getString(R.string.splash_id);
        Util.printAdLog("splash id : " + adId);
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Util.printAdLog("splash onAdFailed : " + errorCode);
                // Leaves the activity before SPLASH_FAILED is sent; the order only affects which
                // happens first on the main thread.
                jump(3);
                AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
            }

            @Override
            public void onAdDismissed() {
                EventManager.instance.onSplashAdDismissed();
                // Dismissal is reported to the engine as SPLASH_IMPRESSION, and the activity then
                // exits through jump(4).
                AdsCallbackCenter.sendMessageToEngine("SPLASH_IMPRESSION");
                jump(4);
            }
        };
        // Locks the current rotation so the orientation read next and passed to load stays valid
        // while the ad shows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        int orientation = getScreenOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            splashView.setSloganResId(R.drawable.ic_icon_delete);
        } else {
            splashView.setSloganResId(R.drawable.ic_icon_delete);
        }
        // Do not take audio focus while muted
        splashView.setAudioFocusType(1);
        splashView.load(adId, orientation, adParam, loadListener);

        // Removes any earlier timeout before queuing a new one, so only one is pending per load.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                Util.printAdLog("splash onAdShow :");
                EventManager.instance.onSplashAdShowed();
            }

            @Override
            public void onAdClick() {
                EventManager.instance.onSplashAdClicked();
                AdsCallbackCenter.sendMessageToEngine("SPLASH_CLICK");
            }
        };
        splashView.setAdDisplayListener(displayListener);
    }

    /**
     * Any configuration other than landscape, including undefined, maps to portrait.
     */
    private int getScreenOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    private void toMain() {

    }
}
