package com.app.yunma.app;

import android.app.Application;
import android.content.Context;

import cn.com.bradatra.business.app.icbcPay.PayResultHandler;
import com.app.yunma.printer.PrinterUtil;
import com.icbc.paysdk.ICBCAPI;

/**
 * 应用入口：保存全局 Context，绑定打印服务，并把支付结果处理器交给工行支付 SDK
 */
public class AppContext extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        PrinterUtil.bindPrinterService();
        ICBCAPI.getInstance().setPayEventHandler(new PayResultHandler());
    }
}
