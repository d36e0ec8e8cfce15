package com.app.yunma.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.app.yunma.PrinterHost;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import devices.NetReceiptPrinter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrinterUtilTest {
    private static final String ORDER = "{\"id\":\"42\",\"orderSeq\":7,\"topTitle\":\"新订单\",\"shopName\":\"一号食堂\","
            + "\"remarks\":\"不要辣\",\"orderNo\":\"20261212001\",\"userPayTime\":\"2026-12-12 11:30\","
            + "\"deliveryTime\":\"12:00\",\"boxCostStr\":\"1.00\",\"orderMoneyStr\":\"31.00\",\"buildingTag\":\"A3\","
            + "\"address\":\"301室\",\"userName\":\"张三\",\"phone\":\"13812345678\",\"orderGoodsList\":["
            + "{\"goodsTitle\":\"鸡腿饭\",\"specsName\":\"大份\",\"goodsNumber\":2,\"specsPriceStr\":\"12.00\"},"
            + "{\"goodsTitle\":\"豆浆\",\"specsName\":\"热\",\"goodsNumber\":1,\"specsPriceStr\":\"6.00\"}]}";
    // The last feed and the cut that end an order slip.
    private static final byte[] ORDER_CUT = {10, 29, 86, 66, 66};
    private static final String MAC = "00:11:22:33:44:55";

    private NetReceiptPrinter printer;

    @Before
    public void setUp() throws Exception {
        printer = new NetReceiptPrinter();
        PrinterHost.deliverServiceConnection();
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
        PrinterHost.reset();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static String latin1(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private boolean printed(String text) {
        return latin1(printer.received()).contains(latin1(text.getBytes(Charset.forName("GBK"))));
    }

    private void connect() throws InterruptedException {
        List<Boolean> results = new ArrayList<>();
        PrinterUtil.connectNet("127.0.0.1", results::add);
        await(() -> !results.isEmpty());
        assertEquals(List.of(true), results);
    }

    private void awaitReceivedEnd(byte[] end) throws InterruptedException {
        await(() -> latin1(printer.received()).endsWith(latin1(end)));
    }

    private List<Object> print(String json) throws InterruptedException {
        List<Object> result = new ArrayList<>();
        PrinterUtil.startPrint(json, (isSuccess, id) -> {
            result.add(isSuccess);
            result.add(id);
        });
        await(() -> !result.isEmpty());
        return result;
    }

    @Test
    public void openBluetoothAsksToEnableIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrinterUtil.openBluetooth(activity);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(1001, request.requestCode);
    }

    @Test
    public void connectNetConnectsAndReconnects() throws Exception {
        List<Boolean> results = new ArrayList<>();
        PrinterUtil.connectNet("", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        PrinterUtil.connectNet("127.0.0.1", results::add);
        await(() -> results.size() == 1);
        assertEquals(true, results.get(0));
        assertTrue(PrinterUtil.ISCONNECT);
        assertEquals("打印机连接成功", ShadowToast.getTextOfLatestToast());

        // Connected already: the port is closed first, then opened again.
        PrinterUtil.connectNet("127.0.0.1", results::add);
        await(() -> results.size() == 2);
        assertEquals(true, results.get(1));
    }

    @Test
    public void connectNetWithNoPrinterFails() throws Exception {
        printer.close();
        List<Boolean> results = new ArrayList<>();
        PrinterUtil.connectNet("127.0.0.1", results::add);
        await(() -> !results.isEmpty());
        assertEquals(List.of(false), results);
        assertFalse(PrinterUtil.ISCONNECT);
        assertEquals("打印机连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectBtNeedsBluetoothOnThenOpensRfcomm() throws Exception {
        List<Boolean> results = new ArrayList<>();
        PrinterUtil.connectBT(MAC, results::add);
        assertEquals(List.of(false), results);
        assertEquals("蓝牙未打开，请先打开蓝牙", ShadowToast.getTextOfLatestToast());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        PrinterUtil.connectBT(MAC, results::add);
        await(() -> results.size() == 2);
        assertEquals(true, results.get(1));
        assertTrue(adapter.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).isConnected());
    }

    @Test
    public void disConnectClosesThePort() throws Exception {
        PrinterUtil.disConnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        connect();
        PrinterUtil.disConnect();
        await(() -> !PrinterUtil.ISCONNECT);
        assertEquals("打印机已断开", ShadowToast.getTextOfLatestToast());

        List<Boolean> status = new ArrayList<>();
        PrinterUtil.queryPrinterStatus(status::add, true);
        await(() -> !status.isEmpty());
        assertEquals(List.of(false), status);
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusIsReadyOnlyFor18() throws Exception {
        connect();
        assertTrue(PrinterUtil.getConnectStatus());
        await(() -> PrinterUtil.myBinder.ReadBuffer().size() == 1);
        assertArrayEquals(new byte[]{18, 0, 0, 0}, PrinterUtil.myBinder.ReadBuffer().getLast());

        List<Boolean> status = new ArrayList<>();
        PrinterUtil.queryPrinterStatus(status::add, false);
        await(() -> status.size() == 1);
        assertEquals(true, status.get(0));

        printer.status = 0x72;// not ready
        PrinterUtil.queryPrinterStatus(status::add, true);
        await(() -> status.size() == 2);
        assertEquals(false, status.get(1));
        assertTrue(PrinterUtil.ISCONNECT);
        assertEquals("打印机没有纸张或盖子松动，请检查", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPrintSendsTheOrderSlip() throws Exception {
        assertEquals(Arrays.asList(false, null), print(ORDER));
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());

        connect();
        assertEquals(List.of(true, "42"), print(ORDER));
        awaitReceivedEnd(ORDER_CUT);
        for (String text : new String[]{"新订单", "#007", "校园外卖", "一号食堂", "备注：不要辣", "配送时间", "12:00",
                "鸡腿饭【大份】", "x2", "￥12.00", "豆浆【热】", "包装费", "￥1.00", "合计", "￥31.00", "(A3)301室",
                "张三", "手机号 138****5678"}) {
            assertTrue(text, printed(text));
        }
        String sent = latin1(printer.received());
        // The 220-dot QR code goes as two raster strips of 150 and 70 rows in a 576-dot line.
        assertTrue(sent.contains(latin1(new byte[]{29, 118, 48, 0, 72, 0, (byte) 150, 0})));
        assertTrue(sent.contains(latin1(new byte[]{29, 118, 48, 0, 72, 0, 70, 0})));

        printer.status = -1;// hangs up instead of answering the status query
        assertEquals(Arrays.asList(false, null), print(ORDER));
    }

    @Test
    public void startPrintLeavesOutBlankRows() throws Exception {
        connect();
        String order = ORDER.replace("\"不要辣\"", "\" \"").replace("\"12:00\"", "\"\"").replace("\"1.00\"", "\"0\"");
        assertEquals(List.of(true, "42"), print(order));
        awaitReceivedEnd(ORDER_CUT);
        assertTrue(printed("合计"));
        assertFalse(printed("备注："));
        assertFalse(printed("配送时间"));
        assertFalse(printed("包装费"));
    }

    @Test
    public void createQrImageEncodesContentAndLogo() throws Exception {
        assertNull(PrinterUtil.createQRImage("", 220, 220, null));

        Bitmap qr = PrinterUtil.createQRImage("oms20261212001", 220, 220, null);
        int[] pixels = new int[220 * 220];
        qr.getPixels(pixels, 0, 220, 0, 0, 220, 220);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(220, 220, pixels)));
        assertEquals("oms20261212001", new QRCodeReader().decode(binary).getText());

        Bitmap logo = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        assertEquals(Color.RED, PrinterUtil.createQRImage("oms20261212001", 220, 220, logo).getPixel(110, 110));
    }

    @Test
    public void connectSuccessPrintSendsTheTestSlip() throws Exception {
        PrinterUtil.connectSuccessPrint();
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());

        connect();
        PrinterUtil.connectSuccessPrint();
        awaitReceivedEnd(new byte[]{10, 29, 86, 66, 88});
        assertTrue(printed("#000"));
        assertTrue(printed("连接成功"));
    }
}
