package com.app.yunma;

import com.app.yunma.printer.PrinterUtil;
import com.icbc.paysdk.ICBCAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=Start. Android creates the
 * application from the manifest; this class hands over the printer service's binder, as Android
 * would, and prints what started.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        PrinterHost.deliverServiceConnection();
        System.out.println("printer service bound: PrinterUtil.myBinder = " + PrinterUtil.myBinder);
        System.out.println("payment SDK's event handler: " + ICBCAPI.getInstance().getPayEventHandler());
    }
}
