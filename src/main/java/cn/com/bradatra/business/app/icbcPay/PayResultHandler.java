/*
 * Implements the payment SDK's IPayEventHandler so that errors and results of a payment request
 * appear as long Toasts, and offers a static method that builds and sends such a request.
 * sendIcbcPayReq picks one of three request paths by payType: "icbc" builds a PayReq and sends it
 * through ICBCAPI, while "weixin" and "alipay" each build a ThirdPayReq and hand it to WXPayAPI or
 * AliPayAPI. Any other payType, including null, sends nothing. The two callbacks share no state
 * with each other or with the sender; each reads one field from the SDK's object and shows it
 * using AppContext.appContext rather than an activity.
 */
package cn.com.bradatra.business.app.icbcPay;

import android.app.Activity;
import android.widget.Toast;

import com.app.yunma.app.AppContext;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.model.ThirdPayReq;

/**
 * The class declares no fields, so an instance carries no state between onErr and onResp calls,
 * and one instance can take any number of callbacks in any order.
 */
public class PayResultHandler implements IPayEventHandler {


    /**
     * 处理订单请求时发生的错误，以Toast显示错误类型。
     *
     * @param reqErr 错误返回包
     */
    @Override
    public void onErr(ReqErr reqErr) {
        // reqErr must not be null, since getErrorType() is called on it directly. A null
        // error type is shown as "icbc errorType: null".
        String errorType = reqErr.getErrorType();// 错误类型
        // The error is only displayed; nothing is returned, stored or retried, so the caller of
        // sendIcbcPayReq learns of it only through this Toast.
        Toast.makeText(AppContext.appContext, "icbc errorType: " + errorType, Toast.LENGTH_LONG).show();
    }

    /**
     * 处理订单结果，以Toast显示交易返回码。
     */
    @Override
    public void onResp(PayResp payResp) {
        // payResp must not be null. A null tranCode is still shown, as "icbc tranCode: null".
        String tranCode = payResp.getTranCode();
        // The Toast is shown before the code comparisons, so every response is displayed,
        // including codes outside "1" to "4" such as "0" or an empty string.
        Toast.makeText(AppContext.appContext, "icbc tranCode: " + tranCode, Toast.LENGTH_LONG).show();
        // Putting the literal first makes each comparison null-safe: with a null tranCode every
        // equals call returns false and the method ends without a NullPointerException.
        if ("1".equals(tranCode)) {

        } else if ("2".equals(tranCode)) {

        } else if ("3".equals(tranCode)) {

        } else if ("4".equals(tranCode)) {

        }
    }

    /**
     * 按支付方式发起工行支付请求，请求数据为固定值，其余参数不使用。
     *
     * @param activity 发起支付的界面
     */
    public static void sendIcbcPayReq(Activity activity, String payType, String interfaceName,
                                      String interfaceVersion, String tranData, String merSignMsg, String merCert,
                                      String clientType) {
        // Matching is exact and case-sensitive, and the literal comes first so a null payType is
        // allowed: "icbc" takes this path, but "ICBC" or " icbc" matches none of the three and the
        // method returns without sending any request.
        if ("icbc".equals(payType)) {
            // Every field below is a literal, and a new PayReq is built on each call with nothing
            // kept in static state, so two calls with "icbc" send two identical requests.
            PayReq payReq = new PayReq();
            payReq.setInterfaceName("ICBC_WAPB_THIRD");
            payReq.setInterfaceVersion("1.0.0.0");
            // The "icbc" and "alipay" branches send the same tranData and the same merSignMsg
            // strings. The "weixin" branch sends a different pair. All three branches send the
            // same merCert.
            payReq.setTranData("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iR0JLIiBzdGFuZGFsb25lPSJubyI/PjxCMkNSZXE+PGludGVyZmFjZU5hbWU+SUNCQ19XQVBCX1RISVJEPC9pbnRlcmZhY2VOYW1lPjxpbnRlcmZhY2VWZXJzaW9uPjEuMC4wLjA8L2ludGVyZmFjZVZlcnNpb24+PG9yZGVySW5mbz48b3JkZXJEYXRlPjIwMjAwNDAyMDkzNjMwPC9vcmRlckRhdGU+PG9yZGVyaWQ+MjAyMDA0MDIwOTM2MzAwMDgwMDA1MDUwMDAwMDAxPC9vcmRlcmlkPjxhbW91bnQ+MTAwMDwvYW1vdW50PjxpbnN0YWxsbWVudFRpbWVzPjE8L2luc3RhbGxtZW50VGltZXM+PGN1clR5cGU+MDAxPC9jdXJUeXBlPjxtZXJJRD4wNDA1RUUyMTA1NDAxMzwvbWVySUQ+PG1lckFjY3Q+MDQwNTAyMDEyOTMwMDE4NTU2MjwvbWVyQWNjdD48ZXhwaXJlVGltZT4yMDIwMDQxMjEyMTIxMjwvZXhwaXJlVGltZT48dW5pcGFzc0lEPjwvdW5pcGFzc0lEPjxzaG9wQXBwSUQ+PC9zaG9wQXBwSUQ+PGljYmNhcHBpZD4xMDAwMDAwMDAwMDAwMjM4ODAwMDwvaWNiY2FwcGlkPjwvb3JkZXJJbmZvPjxjdXN0b20+PHZlcmlmeUpvaW5GbGFnPjA8L3ZlcmlmeUpvaW5GbGFnPjxMYW5ndWFnZT56aF9DTjwvTGFuZ3VhZ2U+PC9jdXN0b20+PG1lc3NhZ2U+PGdvb2RzSUQ+MTE1OTIwMDwvZ29vZHNJRD48Z29vZHNOYW1lPtOq0fi/7M/fNTAwPC9nb29kc05hbWU+PGdvb2RzTnVtPjE8L2dvb2RzTnVtPjxjYXJyaWFnZUFtdD4wPC9jYXJyaWFnZUFtdD48bWVySGludD7JzLPHzOHKvjwvbWVySGludD48cmVtYXJrMT5yZW1hcmsxPC9yZW1hcmsxPjxyZW1hcmsyPnJlbWFyazI8L3JlbWFyazI+PG1lclVSTD5odHRwczovL3VuaWZpZWRwYXkubHNtYXJ0LndhbmcvY2FsbGJhY2svaWNiY19iMmNfcGF5PC9tZXJVUkw+PG1lclZBUj6xuNeiPC9tZXJWQVI+PG5vdGlmeVR5cGU+SFM8L25vdGlmeVR5cGU+PHJlc3VsdFR5cGU+MDwvcmVzdWx0VHlwZT48bGltaXRQYXk+bm9fYmFsYW5jZTwvbGltaXRQYXk+PGJhY2t1cDE+PC9iYWNrdXAxPjxiYWNrdXAyPjwvYmFja3VwMj48YmFja3VwMz48L2JhY2t1cDM+PGJhY2t1cDQ+PC9iYWNrdXA0Pjxpc1N1cHBvcnRESVNDT1VGbGFnPjwvaXNTdXBwb3J0RElTQ09VRmxhZz48dGhpcmRQYXJ0eUZsYWc+PC90aGlyZFBhcnR5RmxhZz48L21lc3NhZ2U+PC9CMkNSZXE+");
            payReq.setMerSignMsg("NswbDUClmNTlmsai4MZXc/XxrsbXDFGwEDQMIZ6RGOm/S7HRWg5T4oHAsY6C3VAnben/2k52snhH4wrt3dGDiK6cwhOylkr1XBZ1+/KP+jbGnnnxfuf2riOW0rQPKfI9WblQJQF8Q7agdyelwK3nUfo05f1Ja710ojEfQk1YSoDGPzQKrE3u/KJJrA7PLTC5zZuAEdPv6iDgPsShbs0JULaL/0Oola8RGK/OFcUBLmUuRb0Pk9WOKXPQZfV5o6V50EocvizkfO9mXdbrM5jurzfeFIRHOZozEFQptmrtapJ9nFbVqnu7TSeMZAJV5RpD9VwiAwWg5BmT3P/fiwCRVA==");
            payReq.setMerCert("MIIDkDCCAnigAwIBAgIKYULKEHrkAUQLRzANBgkqhkiG9w0BAQsFADA2MR4wHAYDVQQDExVJQ0JDIENvcnBvcmF0ZSBTdWIgQ0ExFDASBgNVBAoTC2ljYmMuY29tLmNuMB4XDTIwMDMyNzAyMzkxMVoXDTIxMDMyNzAyMzkxMVowRzEgMB4GA1UEAwwXMjkzMDAxODU1NjIwMDAwMS5lLjA0MDUxDTALBgNVBAsMBDA0MDUxFDASBgNVBAoMC2ljYmMuY29tLmNuMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsCLcjaNDf+hcPg1+xbbtlyJpik/uuRHypSfJVutO7AcAylvFmspnicwZRxui+bSvKJHd4mv7ILtNXqXAfIPyT1/Sp/S0BMcJs5lr+TH7aGwjRmfXeZUZEm1Viihw232l3QrmfiPH5QFjIpjJcdHowLrMQQwRDAT2EhtR8qXETn0Ln45f7VGhKJUm4sqzvVIrZb82iE1z31/UcsVo+E3sF8LLwyFmLBAMmhYswGcc3Xv6cVfiHQ8giQCQvC9H4uOsExPHNCHTkv9Cojb9vANNxjj5ruBfCS3NKFDLVeJTebyAuyvWsjO65UmcBBzw7r0lSTfaBcPUw3Kxyq1X2Cd0NwIDAQABo4GOMIGLMB8GA1UdIwQYMBaAFPnIRcNTkyY2MZMvlBDfyFM99m+eMEkGA1UdHwRCMEAwPqA8oDqkODA2MRAwDgYDVQQDDAdjcmw0MjQ4MQwwCgYDVQQLDANjcmwxFDASBgNVBAoMC2ljYmMuY29tLmNuMB0GA1UdDgQWBBSy7YRM8dUOsc3YuFSO2aCiGL5WLzANBgkqhkiG9w0BAQsFAAOCAQEAotNh4Qt3Ru4Kb4xZRU4S033FNnFJjGR75OR2jt/5GSa518olM9zy9ocCEj5fDOKRRJm/uJTj8PKx70iHW3aPYys7temg2/Bx1zz0TCWWZ//VcBFy34FZySbfYObuc6g4ym61uCr4SzB+ZyVKHvHDlZiH2rhPcse+24wwe6tijcbw5oiTH1n/60CzuwTd/hmWPuZjgv7moMamfGFl/h0nJO45xxb5E5xND+Bhmqf+3jjrTFnKMBwjhxbkVyuPx9Zl3Pzm02vnQPtia+Msa/sQ/bdGu4t38WA4Vlm6LcM94WJ65ounDlO71D43rw4JQB7HRLo/oVTMFtN9r6LyUxfUeQ==");
            // sendReq runs only after every field is set, and no callback object is passed here,
            // unlike the "alipay" path, which supplies one directly.
            ICBCAPI.getInstance().sendReq(activity,payReq);
        } else if ("weixin".equals(payType)) {
            // The wallet paths use ThirdPayReq instead of PayReq because only ThirdPayReq is given
            // a client type here, and WXPayAPI and AliPayAPI each take it as their request
            // argument.
            ThirdPayReq thirdPayReq = new ThirdPayReq();
            thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
            thirdPayReq.setInterfaceVersion("1.0.0.6");
            thirdPayReq.setTranData("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iR0JLIiBzdGFuZGFsb25lPSJubyI/PjxCMkNSZXE+PGludGVyZmFjZU5hbWU+SUNCQ19XQVBCX1RISVJEPC9pbnRlcmZhY2VOYW1lPjxpbnRlcmZhY2VWZXJzaW9uPjEuMC4wLjA8L2ludGVyZmFjZVZlcnNpb24+PG9yZGVySW5mbz48b3JkZXJEYXRlPjIwMjAwNDAxMTYyMTEzPC9vcmRlckRhdGU+PG9yZGVyaWQ+MjAyMDA0MDExNjIxMTMwMDgwMDA1MDUwMDAwMDAxPC9vcmRlcmlkPjxhbW91bnQ+MTAwMDwvYW1vdW50PjxpbnN0YWxsbWVudFRpbWVzPjE8L2luc3RhbGxtZW50VGltZXM+PGN1clR5cGU+MDAxPC9jdXJUeXBlPjxtZXJJRD4wNDA1RUUyMTA1NDAxMzwvbWVySUQ+PG1lckFjY3Q+MDQwNTAyMDEyOTMwMDE4NTU2MjwvbWVyQWNjdD48ZXhwaXJlVGltZT4yMDIwMDQxMjEyMTIxMjwvZXhwaXJlVGltZT48dW5pcGFzc0lEPjwvdW5pcGFzc0lEPjxzaG9wQXBwSUQ+PC9zaG9wQXBwSUQ+PGljYmNhcHBpZD4xMDAwMDAwMDAwMDAwMjM4ODAwMDwvaWNiY2FwcGlkPjwvb3JkZXJJbmZvPjxjdXN0b20+PHZlcmlmeUpvaW5GbGFnPjA8L3ZlcmlmeUpvaW5GbGFnPjxMYW5ndWFnZT56aF9DTjwvTGFuZ3VhZ2U+PC9jdXN0b20+PG1lc3NhZ2U+PGdvb2RzSUQ+MTE1OTIwMDwvZ29vZHNJRD48Z29vZHNOYW1lPtOq0fi/7M/fNTAwPC9nb29kc05hbWU+PGdvb2RzTnVtPjE8L2dvb2RzTnVtPjxjYXJyaWFnZUFtdD4wPC9jYXJyaWFnZUFtdD48bWVySGludD7JzLPHzOHKvjwvbWVySGludD48cmVtYXJrMT5yZW1hcmsxPC9yZW1hcmsxPjxyZW1hcmsyPnJlbWFyazI8L3JlbWFyazI+PG1lclVSTD5odHRwczovL3VuaWZpZWRwYXkubHNtYXJ0LndhbmcvY2FsbGJhY2svaWNiY19iMmNfcGF5PC9tZXJVUkw+PG1lclZBUj6xuNeiPC9tZXJWQVI+PG5vdGlmeVR5cGU+SFM8L25vdGlmeVR5cGU+PHJlc3VsdFR5cGU+MDwvcmVzdWx0VHlwZT48bGltaXRQYXk+bm9fYmFsYW5jZTwvbGltaXRQYXk+PGJhY2t1cDE+PC9iYWNrdXAxPjxiYWNrdXAyPjwvYmFja3VwMj48YmFja3VwMz48L2JhY2t1cDM+PGJhY2t1cDQ+PC9iYWNrdXA0Pjxpc1N1cHBvcnRESVNDT1VGbGFnPjwvaXNTdXBwb3J0RElTQ09VRmxhZz48dGhpcmRQYXJ0eUZsYWc+PC90aGlyZFBhcnR5RmxhZz48L21lc3NhZ2U+PC9CMkNSZXE+");
            thirdPayReq.setMerSignMsg("dT6lxyZJyRxH0cuH41ovTy2w+PGbzDay2yGPAz5IR4a0xSlfGrJ92tkjw7qi0mDr7OGpUTs5FXJFqCGcYlPewYMQRg4iAR12J6Tzq5oEGog/QmPyisqu+EX3RCQ231pK9aBjh+sZzuWH+NL5bmS72hfXgzkNNWIGhinSwy+bE/nBYp8oDMInD3eizGd5wCtTRqsyGTw3lX/BYfzIAy5prIbpEBbT5A3/ezQnXZyZYh87I92VbKL9nUFXkX/BoWUkRHD8Ycg13IparM3YwvbA2k5E2SBnbmDrxKoELCl1Mu3J564MQCEoJB5eWiwPJ+XxuKvbavJp6FLP1rltm3Aorw==");
            thirdPayReq.setMerCert("MIIDkDCCAnigAwIBAgIKYULKEHrkAUQLRzANBgkqhkiG9w0BAQsFADA2MR4wHAYDVQQDExVJQ0JDIENvcnBvcmF0ZSBTdWIgQ0ExFDASBgNVBAoTC2ljYmMuY29tLmNuMB4XDTIwMDMyNzAyMzkxMVoXDTIxMDMyNzAyMzkxMVowRzEgMB4GA1UEAwwXMjkzMDAxODU1NjIwMDAwMS5lLjA0MDUxDTALBgNVBAsMBDA0MDUxFDASBgNVBAoMC2ljYmMuY29tLmNuMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsCLcjaNDf+hcPg1+xbbtlyJpik/uuRHypSfJVutO7AcAylvFmspnicwZRxui+bSvKJHd4mv7ILtNXqXAfIPyT1/Sp/S0BMcJs5lr+TH7aGwjRmfXeZUZEm1Viihw232l3QrmfiPH5QFjIpjJcdHowLrMQQwRDAT2EhtR8qXETn0Ln45f7VGhKJUm4sqzvVIrZb82iE1z31/UcsVo+E3sF8LLwyFmLBAMmhYswGcc3Xv6cVfiHQ8giQCQvC9H4uOsExPHNCHTkv9Cojb9vANNxjj5ruBfCS3NKFDLVeJTebyAuyvWsjO65UmcBBzw7r0lSTfaBcPUw3Kxyq1X2Cd0NwIDAQABo4GOMIGLMB8GA1UdIwQYMBaAFPnIRcNTkyY2MZMvlBDfyFM99m+eMEkGA1UdHwRCMEAwPqA8oDqkODA2MRAwDgYDVQQDDAdjcmw0MjQ4MQwwCgYDVQQLDANjcmwxFDASBgNVBAoMC2ljYmMuY29tLmNuMB0GA1UdDgQWBBSy7YRM8dUOsc3YuFSO2aCiGL5WLzANBgkqhkiG9w0BAQsFAAOCAQEAotNh4Qt3Ru4Kb4xZRU4S033FNnFJjGR75OR2jt/5GSa518olM9zy9ocCEj5fDOKRRJm/uJTj8PKx70iHW3aPYys7temg2/Bx1zz0TCWWZ//VcBFy34FZySbfYObuc6g4ym61uCr4SzB+ZyVKHvHDlZiH2rhPcse+24wwe6tijcbw5oiTH1n/60CzuwTd/hmWPuZjgv7moMamfGFl/h0nJO45xxb5E5xND+Bhmqf+3jjrTFnKMBwjhxbkVyuPx9Zl3Pzm02vnQPtia+Msa/sQ/bdGu4t38WA4Vlm6LcM94WJ65ounDlO71D43rw4JQB7HRLo/oVTMFtN9r6LyUxfUeQ==");
            // Client type values differ per branch: "23" here and "24" in the "alipay" branch. The
            // "icbc" branch sets none.
            thirdPayReq.setClientType("23");
            // doWXPay takes only the activity and the request, with no callback argument, so any
            // result has to reach the app by another route than a listener passed in this call.
            WXPayAPI.getInstance().doWXPay(activity, thirdPayReq);
        } else if ("alipay".equals(payType)) {
            // A separate ThirdPayReq is built here, so the settings of the "weixin" branch do not
            // carry over.
            ThirdPayReq thirdPayReq = new ThirdPayReq();
            // The same interface name and version as the PayReq path are set here, so this path
            // differs from the "icbc" path only in request type, client type and the API that
            // sends it.
            thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
            thirdPayReq.setInterfaceVersion("1.0.0.0");
            thirdPayReq.setTranData("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iR0JLIiBzdGFuZGFsb25lPSJubyI/PjxCMkNSZXE+PGludGVyZmFjZU5hbWU+SUNCQ19XQVBCX1RISVJEPC9pbnRlcmZhY2VOYW1lPjxpbnRlcmZhY2VWZXJzaW9uPjEuMC4wLjA8L2ludGVyZmFjZVZlcnNpb24+PG9yZGVySW5mbz48b3JkZXJEYXRlPjIwMjAwNDAyMDkzNjMwPC9vcmRlckRhdGU+PG9yZGVyaWQ+MjAyMDA0MDIwOTM2MzAwMDgwMDA1MDUwMDAwMDAxPC9vcmRlcmlkPjxhbW91bnQ+MTAwMDwvYW1vdW50PjxpbnN0YWxsbWVudFRpbWVzPjE8L2luc3RhbGxtZW50VGltZXM+PGN1clR5cGU+MDAxPC9jdXJUeXBlPjxtZXJJRD4wNDA1RUUyMTA1NDAxMzwvbWVySUQ+PG1lckFjY3Q+MDQwNTAyMDEyOTMwMDE4NTU2MjwvbWVyQWNjdD48ZXhwaXJlVGltZT4yMDIwMDQxMjEyMTIxMjwvZXhwaXJlVGltZT48dW5pcGFzc0lEPjwvdW5pcGFzc0lEPjxzaG9wQXBwSUQ+PC9zaG9wQXBwSUQ+PGljYmNhcHBpZD4xMDAwMDAwMDAwMDAwMjM4ODAwMDwvaWNiY2FwcGlkPjwvb3JkZXJJbmZvPjxjdXN0b20+PHZlcmlmeUpvaW5GbGFnPjA8L3ZlcmlmeUpvaW5GbGFnPjxMYW5ndWFnZT56aF9DTjwvTGFuZ3VhZ2U+PC9jdXN0b20+PG1lc3NhZ2U+PGdvb2RzSUQ+MTE1OTIwMDwvZ29vZHNJRD48Z29vZHNOYW1lPtOq0fi/7M/fNTAwPC9nb29kc05hbWU+PGdvb2RzTnVtPjE8L2dvb2RzTnVtPjxjYXJyaWFnZUFtdD4wPC9jYXJyaWFnZUFtdD48bWVySGludD7JzLPHzOHKvjwvbWVySGludD48cmVtYXJrMT5yZW1hcmsxPC9yZW1hcmsxPjxyZW1hcmsyPnJlbWFyazI8L3JlbWFyazI+PG1lclVSTD5odHRwczovL3VuaWZpZWRwYXkubHNtYXJ0LndhbmcvY2FsbGJhY2svaWNiY19iMmNfcGF5PC9tZXJVUkw+PG1lclZBUj6xuNeiPC9tZXJWQVI+PG5vdGlmeVR5cGU+SFM8L25vdGlmeVR5cGU+PHJlc3VsdFR5cGU+MDwvcmVzdWx0VHlwZT48bGltaXRQYXk+bm9fYmFsYW5jZTwvbGltaXRQYXk+PGJhY2t1cDE+PC9iYWNrdXAxPjxiYWNrdXAyPjwvYmFja3VwMj48YmFja3VwMz48L2JhY2t1cDM+PGJhY2t1cDQ+PC9iYWNrdXA0Pjxpc1N1cHBvcnRESVNDT1VGbGFnPjwvaXNTdXBwb3J0RElTQ09VRmxhZz48dGhpcmRQYXJ0eUZsYWc+PC90aGlyZFBhcnR5RmxhZz48L21lc3NhZ2U+PC9CMkNSZXE+");
            thirdPayReq.setMerSignMsg("NswbDUClmNTlmsai4MZXc/XxrsbXDFGwEDQMIZ6RGOm/S7HRWg5T4oHAsY6C3VAnben/2k52snhH4wrt3dGDiK6cwhOylkr1XBZ1+/KP+jbGnnnxfuf2riOW0rQPKfI9WblQJQF8Q7agdyelwK3nUfo05f1Ja710ojEfQk1YSoDGPzQKrE3u/KJJrA7PLTC5zZuAEdPv6iDgPsShbs0JULaL/0Oola8RGK/OFcUBLmUuRb0Pk9WOKXPQZfV5o6V50EocvizkfO9mXdbrM5jurzfeFIRHOZozEFQptmrtapJ9nFbVqnu7TSeMZAJV5RpD9VwiAwWg5BmT3P/fiwCRVA==");
            thirdPayReq.setMerCert("MIIDkDCCAnigAwIBAgIKYULKEHrkAUQLRzANBgkqhkiG9w0BAQsFADA2MR4wHAYDVQQDExVJQ0JDIENvcnBvcmF0ZSBTdWIgQ0ExFDASBgNVBAoTC2ljYmMuY29tLmNuMB4XDTIwMDMyNzAyMzkxMVoXDTIxMDMyNzAyMzkxMVowRzEgMB4GA1UEAwwXMjkzMDAxODU1NjIwMDAwMS5lLjA0MDUxDTALBgNVBAsMBDA0MDUxFDASBgNVBAoMC2ljYmMuY29tLmNuMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsCLcjaNDf+hcPg1+xbbtlyJpik/uuRHypSfJVutO7AcAylvFmspnicwZRxui+bSvKJHd4mv7ILtNXqXAfIPyT1/Sp/S0BMcJs5lr+TH7aGwjRmfXeZUZEm1Viihw232l3QrmfiPH5QFjIpjJcdHowLrMQQwRDAT2EhtR8qXETn0Ln45f7VGhKJUm4sqzvVIrZb82iE1z31/UcsVo+E3sF8LLwyFmLBAMmhYswGcc3Xv6cVfiHQ8giQCQvC9H4uOsExPHNCHTkv9Cojb9vANNxjj5ruBfCS3NKFDLVeJTebyAuyvWsjO65UmcBBzw7r0lSTfaBcPUw3Kxyq1X2Cd0NwIDAQABo4GOMIGLMB8GA1UdIwQYMBaAFPnIRcNTkyY2MZMvlBDfyFM99m+eMEkGA1UdHwRCMEAwPqA8oDqkODA2MRAwDgYDVQQDDAdjcmw0MjQ4MQwwCgYDVQQLDANjcmwxFDASBgNVBAoMC2ljYmMuY29tLmNuMB0GA1UdDgQWBBSy7YRM8dUOsc3YuFSO2aCiGL5WLzANBgkqhkiG9w0BAQsFAAOCAQEAotNh4Qt3Ru4Kb4xZRU4S033FNnFJjGR75OR2jt/5GSa518olM9zy9ocCEj5fDOKRRJm/uJTj8PKx70iHW3aPYys7temg2/Bx1zz0TCWWZ//VcBFy34FZySbfYObuc6g4ym61uCr4SzB+ZyVKHvHDlZiH2rhPcse+24wwe6tijcbw5oiTH1n/60CzuwTd/hmWPuZjgv7moMamfGFl/h0nJO45xxb5E5xND+Bhmqf+3jjrTFnKMBwjhxbkVyuPx9Zl3Pzm02vnQPtia+Msa/sQ/bdGu4t38WA4Vlm6LcM94WJ65ounDlO71D43rw4JQB7HRLo/oVTMFtN9r6LyUxfUeQ==");
            // Client type "24" belongs to this path only; reusing the "weixin" value "23" here
            // would give both wallet requests the same client type.
            thirdPayReq.setClientType("24");
            // 调用支付宝支付api
            AliPayAPI.getInstance().doAliPay2(activity, thirdPayReq, new AliPayAPI.AliPayResultCallBack() {
                // This callback belongs to AliPayAPI.AliPayResultCallBack, which is a separate
                // interface from IPayEventHandler and receives the result as a plain String rather
                // than a PayResp, so no tranCode is read from it on this path.
                @Override
                public void onResp(String result) {
                }
            });
        }
    }
}
