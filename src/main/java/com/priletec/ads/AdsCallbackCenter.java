package com.priletec.ads;

import com.unity3d.player.UnityPlayer;

/**
 * Tells the game engine what happened to the ads: the message goes to the engine's receiving game
 * object and method.
 */
public class AdsCallbackCenter {
    private static final String GAME_OBJECT = "AdsManager";
    private static final String METHOD = "OnAdsMessage";

    public static void sendMessageToEngine(String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, message);
    }
}
