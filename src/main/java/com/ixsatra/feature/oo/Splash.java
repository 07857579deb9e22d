/*
 * Starts the splash ad flow by reporting the trigger to EventManager and launching
 * SplashHwActivity from the given Activity. If starting that activity throws, the error is logged
 * and SPLASH_FAILED is sent to the engine; the ad's own load result is reported by
 * SplashHwActivity. The class also holds a runtime permission check that gathers whichever of four
 * permissions are not granted. It requests those with code 100, or launches the splash directly
 * when none are missing.
 */
package com.ixsatra.feature.oo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.example.feature_event.EventManager;
import com.priletec.ads.AdsCallbackCenter;

import java.util.ArrayList;
import java.util.List;

public class Splash {
    private static final String APP_DESC = "让天下没有难做的广告";
    private static final String APP_TITLE = "OPPO广告联盟";
    private final Activity mActivity;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private static final int FETCH_TIME_OUT = 4000;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    private boolean isSplashShow = false;

    public Splash(Activity activity) {
        mActivity = activity;
    }

    public void fetchSplashAd() {
        Util.printAdLog("fetchSplashAdhw");
        EventManager.instance.onSplashTrigger();
        try {
            Intent intent = new Intent(mActivity, SplashHwActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Util.printAdLog("splash Exception :" + e.getMessage());
            AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
        }
    }

    private void checkAndRequestPermissions() {
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR)) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // An empty list means all four permissions were granted.
        if (0 == mNeedRequestPMSList.size()) {
            // 有所需的权限，直接开屏
            fetchSplashAd();
        } else {
            // 没有所需的权限，申请权限
            String[] tmpList = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(tmpList);

            // The result of this request arrives through the Activity's permission-result callback
            // under REQUEST_PERMISSIONS_CODE.
            ActivityCompat.requestPermissions(mActivity, tmpList, REQUEST_PERMISSIONS_CODE);
        }

    }
    /**
     * Checks only phone state and external storage write, not calendar or location.
     */
    private boolean hasNecessaryPMSGranted() {
        if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
                && PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        return false;
    }
}
