// Stand-in for the ICBC payment SDK (billing: nothing is paid here). It keeps the last request it
// was given and answers through the IPayEventHandler that the app handed in: always unpaid, as
// tranCode UNPAID ("2" is this stand-in's own code for "not paid"), unless a test's own call to
// answerNextWithError makes the next answer an error of that type.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {
    public static final String UNPAID = "2";
    private static final ICBCAPI instance = new ICBCAPI();

    public PayReq lastReq;
    private IPayEventHandler payEventHandler;
    private String nextErrorType;

    public static ICBCAPI getInstance() {
        return instance;
    }

    public void setPayEventHandler(IPayEventHandler handler) {
        payEventHandler = handler;
    }

    public IPayEventHandler getPayEventHandler() {
        return payEventHandler;
    }

    /** For tests only: the next answer is an error of this type. */
    public void answerNextWithError(String errorType) {
        nextErrorType = errorType;
    }

    public void sendReq(Activity activity, PayReq req) {
        lastReq = req;
        answer();
    }

    void answer() {
        if (payEventHandler == null) {
            return;
        }
        String errorType = nextErrorType;
        nextErrorType = null;
        if (errorType != null) {
            payEventHandler.onErr(new ReqErr(errorType));
        } else {
            payEventHandler.onResp(new PayResp(UNPAID));
        }
    }
}
