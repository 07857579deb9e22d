/* Stand-in for the Unity game engine (not the engine): UnitySendMessage only logs what it is given. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Unity calls method on the scene's GameObject named gameObject, passing message, but here
     * nothing is invoked.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + " " + method + " " + message);
    }
}
