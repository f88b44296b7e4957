// Stand-in for the Unity engine's UnityPlayer: hands each message for the game's C# on to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs; Unity delivers it to a GameObject.
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
