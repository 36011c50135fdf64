// Stand-in for Firebase In-App Messaging display's internal Logging helper, not served by Maven
// Central: debug log lines, under the tag "FIAM.Display".
package com.google.firebase.inappmessaging.display.internal;

import android.util.Log;

public class Logging {

    private static final String TAG = "FIAM.Display";

    public static void logdPair(String label, float fst, float snd) {
        Log.d(TAG, label + ": (" + fst + ", " + snd + ")");
    }
}
