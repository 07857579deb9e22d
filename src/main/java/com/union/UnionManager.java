package com.union;

import android.content.Context;

import com.huawei.hms.ads.HwAds;

public class UnionManager {
    /** Starts the ad network SDK. */
    public static void initSdk(Context context) {
        HwAds.init(context);
    }
}
