package com.unity3d.player;

import android.content.Context;
import android.widget.Toast;

import com.library.feature_util.Util;

public class UrlUtil {


    public static String getTermOfUse(Context context) {
        String CHANNEL_NAME = Util.getValueFromManifest(context, "CHANNEL_NAME", String.class);
        String url;
        switch (CHANNEL_NAME) {
            case "hw_os":
                url = "http://c1a.studio.example/game/Terms_of_use.html";
                break;
            case "xiaomiMS":
            case "oppo_ms":
            case "ty_vivo_meishi":
                url = "https://cdn.studio.example/document/partner/game-a/terms-of-use.html";
                break;
            case "hwXZ":
            case "ttt":
                url = "http://c1a.studio.example/game/Service_policy.html";
                break;
            case "hwmw":
                url = "https://cdn.studio.example/document/game-b_hw/service_policy.html";
                break;
            default:
                url = "https://cdn.studio.example/document/game-c/terms-of-use.html";
                break;
        }
        return url;
    }

    public static String getPrivacyPolicy(Context context) {
        String CHANNEL_NAME = Util.getValueFromManifest(context, "CHANNEL_NAME", String.class);
        String url;
        switch (CHANNEL_NAME) {
            case "hw_os":
                url = "http://c1a.studio.example/game/Privacypolicy.html";
                break;
            case "xiaomiMS":
            case "oppo_ms":
            case "ty_vivo_meishi":
                url = "https://cdn.studio.example/document/partner/game-a/privacyPolicy.html";
                break;
            case "hwXZ":
            case "ttt":
                url = "http://c1a.studio.example/game/Privacy_policy.html";
                break;
            case "hwmw":
                url = "https://cdn.studio.example/document/game-b_hw/privacy_policy.html";
                break;
            default:
                url = "https://cdn.studio.example/document/game-c/privacyPolicy.html";
                break;
        }
        return url;
    }

    public static void feedBack(Context context) {
        String CHANNEL_NAME = Util.getValueFromManifest(context, "CHANNEL_NAME", String.class);
        if ("hw_os".equals(CHANNEL_NAME)) {
            Toast.makeText(context, "Please contact service@studio.example", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "如遇任何问题,请联系service@studio.example", Toast.LENGTH_LONG).show();
        }
    }
}
