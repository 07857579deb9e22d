package com.library.feature_util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Util {
    /** The application's meta-data value of that name, as T; null when it is missing or of another type. */
    public static <T> T getValueFromManifest(Context context, String name, Class<T> clazz) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : clazz.cast(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
