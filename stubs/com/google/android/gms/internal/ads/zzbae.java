// Stand-in for the one member of Google's ads SDK (not served here) that the app calls: it logs.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbae {
    /** Logs the message and the throwable as an error. */
    public static void zzc(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
