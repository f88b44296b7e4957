// Stand-in for the Unity engine's UnityPlayerActivity, which can't be had here: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's, creates no player.
 */
public class UnityPlayerActivity extends Activity {
}
