/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        // Only logs; the real init sets up the SDK.
        Log.i("HwAds", "HMS Ads SDK started for " + context.getPackageName());
    }
}
