package cn.com.bradatra.business.app.icbcPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.app.yunma.PrinterHost;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.ThirdPayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayResultHandlerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ICBCAPI.getInstance().lastReq = null;
        WXPayAPI.getInstance().lastReq = null;
        AliPayAPI.getInstance().lastReq = null;
    }

    @After
    public void tearDown() {
        PrinterHost.reset();
    }

    private void send(String payType) {
        PayResultHandler.sendIcbcPayReq(activity, payType, null, null, null, null, null, null);
    }

    @Test
    public void eachPayTypeReachesTheWalletItNames() {
        send(null);
        send("unionpay");
        assertNull(ICBCAPI.getInstance().lastReq);
        assertNull(WXPayAPI.getInstance().lastReq);
        assertNull(AliPayAPI.getInstance().lastReq);

        send("icbc");
        assertEquals("ICBC_WAPB_THIRD", ICBCAPI.getInstance().lastReq.getInterfaceName());
        assertEquals("1.0.0.0", ICBCAPI.getInstance().lastReq.getInterfaceVersion());

        send("alipay");
        ThirdPayReq alipay = AliPayAPI.getInstance().lastReq;
        assertEquals("ICBC_WAPB_THIRD", alipay.getInterfaceName());
        assertEquals("1.0.0.0", alipay.getInterfaceVersion());
        assertEquals("24", alipay.getClientType());

        send("weixin");
        ThirdPayReq weixin = WXPayAPI.getInstance().lastReq;
        assertEquals("ICBC_WAPB_THIRD", weixin.getInterfaceName());
        assertEquals("1.0.0.6", weixin.getInterfaceVersion());
        assertEquals("23", weixin.getClientType());
    }

    @Test
    public void theSdksAnswersAreShown() {
        send("icbc");
        assertEquals("icbc tranCode: " + ICBCAPI.UNPAID, ShadowToast.getTextOfLatestToast());

        ICBCAPI.getInstance().answerNextWithError("user cancelled");
        send("weixin");
        assertEquals("icbc errorType: user cancelled", ShadowToast.getTextOfLatestToast());
    }
}
