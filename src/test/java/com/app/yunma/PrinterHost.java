package com.app.yunma;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.yunma.printer.PrinterUtil;

/**
 * Robolectric binds the manifest's real printer service (robolectric.bindRealServices, set in the
 * pom) and delivers its binder when the main looper runs, as Android would after the app starts.
 */
public class PrinterHost {
    public static void deliverServiceConnection() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears what a run leaves in static fields, so the next app start binds again. */
    public static void reset() {
        PrinterUtil.myBinder = null;
        PrinterUtil.ISCONNECT = false;
    }
}
