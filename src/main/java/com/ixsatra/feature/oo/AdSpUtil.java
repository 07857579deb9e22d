package com.ixsatra.feature.oo;

import android.content.Context;

public class AdSpUtil {
    private static final String SP_NAME = "ad_sp";

    public static void setIsShowReward(Context context, boolean isShowReward) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("is_show_reward", isShowReward).apply();
    }
}
