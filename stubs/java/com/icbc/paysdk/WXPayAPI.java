// Stand-in for the ICBC payment SDK's WeChat Pay entry (billing: nothing is paid here). It keeps
// the last request and answers as ICBCAPI does, through the app's IPayEventHandler.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.ThirdPayReq;

public class WXPayAPI {
    private static final WXPayAPI instance = new WXPayAPI();

    public ThirdPayReq lastReq;

    public static WXPayAPI getInstance() {
        return instance;
    }

    public void doWXPay(Activity activity, ThirdPayReq req) {
        lastReq = req;
        ICBCAPI.getInstance().answer();
    }
}
