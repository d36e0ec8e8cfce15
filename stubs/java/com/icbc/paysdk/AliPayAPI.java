// Stand-in for the ICBC payment SDK's Alipay entry (billing: nothing is paid here). It keeps the
// last request and answers its callback with ICBCAPI.UNPAID.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.ThirdPayReq;

public class AliPayAPI {
    private static final AliPayAPI instance = new AliPayAPI();

    public ThirdPayReq lastReq;

    public interface AliPayResultCallBack {
        void onResp(String result);
    }

    public static AliPayAPI getInstance() {
        return instance;
    }

    public void doAliPay2(Activity activity, ThirdPayReq req, AliPayResultCallBack callBack) {
        lastReq = req;
        callBack.onResp(ICBCAPI.UNPAID);
    }
}
