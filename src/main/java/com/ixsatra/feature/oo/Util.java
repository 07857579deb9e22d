package com.ixsatra.feature.oo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Util {
    private static final String TAG = "AdsLog";

    public static void printAdLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void printLog(String msg) {
        Log.i(TAG, msg);
    }

    /** The ad id that the stored remote config holds under key, else the built-in one. */
    public static String getPositionAdId(Context context, String key, int resId) {
        String adId = OppoSPFUtil.sp(context).getString(key, null);
        return adId != null ? adId : context.getString(resId);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int getPackageVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
