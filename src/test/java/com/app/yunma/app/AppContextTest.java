package com.app.yunma.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.bradatra.business.app.icbcPay.PayResultHandler;
import com.app.yunma.PrinterHost;
import com.app.yunma.printer.PrinterUtil;
import com.icbc.paysdk.ICBCAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    @After
    public void tearDown() {
        PrinterHost.reset();
    }

    @Test
    public void startSetsContextBindsPrinterServiceAndHandsOnPayHandler() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.appContext);
        PrinterHost.deliverServiceConnection();
        assertNotNull(PrinterUtil.myBinder);
        assertTrue(ICBCAPI.getInstance().getPayEventHandler() instanceof PayResultHandler);
    }
}
