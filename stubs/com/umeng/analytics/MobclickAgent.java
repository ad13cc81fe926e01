// Stand-in for the Umeng analytics SDK, which no registry here serves: it logs each session of a
// context, sending nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.i("MobclickAgent", "session start: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "session end: " + context.getClass().getName());
    }
}
