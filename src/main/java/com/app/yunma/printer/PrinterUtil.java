/*
 * Drives a receipt printer through a bound printer service: it binds the service, connects over
 * the network or Bluetooth, checks paper and lid status, and sends lists of printer command bytes
 * that lay out a food-delivery order slip with a QR code. All printer work goes through the static
 * myBinder. That field is set only when the service connection callback runs, so
 * bindPrinterService must have completed before any connect, query or print call. The static
 * ISCONNECT flag is the shared link state: connect and disconnect callbacks set it, the status
 * query updates it from the printer's reply, and the print paths read it before sending. A print
 * runs as startPrint, then queryPrinterStatus, then excutePrint, which parses the order JSON and
 * builds the byte list the service sends. Results come back through callback interfaces rather
 * than return values.
 */
package com.app.yunma.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.yunma.app.AppContext;
import com.dcloud.zxing2.BarcodeFormat;
import com.dcloud.zxing2.EncodeHintType;
import com.dcloud.zxing2.WriterException;
import com.dcloud.zxing2.common.BitMatrix;
import com.dcloud.zxing2.qrcode.QRCodeWriter;
import com.dcloud.zxing2.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.StringUtils;

/**
 * 打印
 */
public class PrinterUtil {
    /**
     * Set only in onServiceConnected. Every connect, query and print method calls it without a
     * null check, so they all need the service to have connected first.
     */
    public static IMyBinder myBinder;// 通过这个连接到服务，调用打印机的方法
    /**
     * Shared link state. It is set true on a successful connect or on any status reply. It is set
     * false on a connect failure, a successful disconnect, or a failed status write. The print
     * methods refuse to send while it is false.
     */
    public static boolean ISCONNECT = false;

    /**
     * Asks the system to turn Bluetooth on. The outcome arrives in the activity's onActivityResult
     * under request code 1001, which callers must match there. connectBT does not call this
     * itself; it only toasts and fails while the adapter is off.
     */
    public static void openBluetooth(Activity act) {
        Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        act.startActivityForResult(enable, 1001);
    }

    /**
     * Binds with the application context held in AppContext. The early return only applies after
     * onServiceConnected has stored the binder, so calls made before that point bind again.
     */
    public static void bindPrinterService() {
        if (myBinder != null) {
            return;
        }
        Intent intent = new Intent(AppContext.appContext, PosprinterService.class);
        AppContext.appContext.bindService(intent, new ServiceConnection() {
            // Activity与服务端连接成功时会回调此方法，service为返回的服务端的IBinder对象，
            // 通过这个IBinder对象，客户端可以直接调用服务端的方法。
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // From here on the static binder is usable by every other method in this class.
                myBinder = (IMyBinder) iBinder;
                Log.e("myBinder", "connect");
            }

            // 当所连接的服务端出错或断开连接时会调用此方法
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.e("myBinder", "disconnect");
            }
        }, Context.BIND_AUTO_CREATE);   //绑定时自动创建Service
    }

    /**
     * 获取当前打印机连接状态
     *
     * @return true 已连接
     * false 未连接
     */
    public static boolean getConnectStatus() {
        // Passes no callback and isFromPrint false, so the query only updates ISCONNECT silently.
        // The value returned is whatever the flag holds when this line returns; the query's
        // callbacks change it whenever they run.
        queryPrinterStatus(null, false);
        return ISCONNECT;
    }

    /**
     * 连接网络打印机
     */
    public static void connectNet(String ip, OnConnectCallBack callBack) {
        // A null or empty address returns without calling the callback.
        if (ip == null || ip.equals("")) {
            return;
        }
        // When a link is already up, the new address is handed to disConnectAndConnectNew, which
        // calls back into this method once the old port is closed. By then ISCONNECT is false, so
        // the else branch runs.
        if (ISCONNECT) {
            //先断开再重新连接
            disConnectAndConnectNew(ip, null, callBack);
        } else {
            // The port is fixed at 9100 and only the IP varies. Each result is both toasted and
            // passed to the callback.
            myBinder.ConnectNetPort(ip, 9100, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    ISCONNECT = true;
                    Toast.makeText(AppContext.appContext, "打印机连接成功", Toast.LENGTH_LONG).show();
                    if (callBack != null)
                        callBack.onResult(true);
                }

                @Override
                public void OnFailed() {
                    ISCONNECT = false;
                    Toast.makeText(AppContext.appContext, "打印机连接失败", Toast.LENGTH_LONG).show();
                    if (callBack != null)
                        callBack.onResult(false);
                    disConnect();
                }
            });
        }
    }

    /**
     * 通过蓝牙mac地址连接打印机
     */
    public static void connectBT(String mac, OnConnectCallBack callBack) {
        // Same blank-address guard as connectNet, plus a Bluetooth check. Unlike a blank address,
        // a disabled adapter does report false to the callback.
        if (mac == null || mac.equals("")) {
            return;
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(AppContext.appContext, "蓝牙未打开，请先打开蓝牙", Toast.LENGTH_LONG).show();
            if (callBack != null)
                callBack.onResult(false);
            return;
        }
        // The reconnect path mirrors connectNet: the MAC goes through disConnectAndConnectNew and
        // comes back here with ISCONNECT false.
        if (ISCONNECT) {
            //先断开再重新连接
            disConnectAndConnectNew(null, mac, callBack);
        } else {
            // Success and failure handling match connectNet's, so both transports leave ISCONNECT,
            // the toast and the callback in the same state.
            myBinder.ConnectBtPort(mac, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    ISCONNECT = true;
                    Toast.makeText(AppContext.appContext, "打印机连接成功", Toast.LENGTH_LONG).show();
                    if (callBack != null)
                        callBack.onResult(true);
                }

                @Override
                public void OnFailed() {
                    ISCONNECT = false;
                    Toast.makeText(AppContext.appContext, "打印机连接失败", Toast.LENGTH_LONG).show();
                    if (callBack != null)
                        callBack.onResult(false);
                    disConnect();
                }
            });
        }
    }

    /**
     * 此时已存在连接，尝试断开后重新连接
     *
     * @param ipAddress    ip连接的ip
     * @param macAddress   蓝牙连接的mac地址
     */
    public static void disConnectAndConnectNew(final String ipAddress, final String macAddress,
                                               final OnConnectCallBack callBack) {
        // Does nothing unless a link is up, so calling it while disconnected neither toasts nor
        // calls the callback.
        if (!ISCONNECT) return;
        Log.e("myBinder", "disConnectAndConnect: excute");
        // The address arguments decide what follows a successful close. A non-empty IP reconnects
        // over the network; otherwise a non-empty MAC reconnects over Bluetooth; otherwise it only
        // toasts that the printer is disconnected. For example, disConnect passes null, null, null
        // and ends in that toast.
        myBinder.DisconnectCurrentPort(new TaskCallback() {
            @Override
            public void OnSucceed() {
                Log.e("myBinder", "queryPrinterStatus: 断开成功");
                // Cleared before reconnecting, because connectNet and connectBT would otherwise
                // still see a live link and route straight back here.
                ISCONNECT = false;
                if (ipAddress != null && !ipAddress.equals("")) {
                    connectNet(ipAddress, callBack);
                } else if (macAddress != null && !macAddress.equals("")) {
                    connectBT(macAddress, callBack);
                } else {
                    Toast.makeText(AppContext.appContext, "打印机已断开", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnFailed() {
                Log.e("myBinder", "queryPrinterStatus: 断开失败");
                // A failed close keeps the old link marked as up. The reconnect callback is not
                // called on this path.
                ISCONNECT = true;
                Toast.makeText(AppContext.appContext, "打印机断开连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 断开当前端口
     */
    public static void disConnect() {
        // Closes the current port with no follow-up connection. The toast in the success branch is
        // its only visible result.
        disConnectAndConnectNew(null, null, null);
    }

    /**
     * Entry point for printing an order. It checks the flag first, then runs a live status query,
     * and only a printer that reports ready reaches excutePrint. The callback gets false with a
     * null id when the flag is off or the status is not ready.
     */
    public static void startPrint(String json, OnPrintCallBack callBack) {
        if (!ISCONNECT) {
            Toast.makeText(AppContext.appContext, "打印机未连接", Toast.LENGTH_SHORT).show();
            if (callBack != null) callBack.onResult(false, null);
            return;
        }
        // Passing isFromPrint true makes the query show paper, lid or connection problems to the
        // user as toasts.
        queryPrinterStatus(new OnPrintStatusCallBack() {
            @Override
            public void onResult(boolean isStatusOk) {
                if (!isStatusOk) {
                    if (callBack != null) callBack.onResult(false, null);
                } else {
                    excutePrint(json, callBack);
                }
            }
        }, true);

    }

    /**
     * 实际执行打印工作
     *
     * @param json 打印实体的json对象
     */
    public static void excutePrint(String json, OnPrintCallBack callBack) {
        // A null parse result shows a toast and reports the failure with no order id.
        final OrderBean orderBean = JSON.parseObject(json, OrderBean.class);
        if (orderBean == null) {
            Toast.makeText(AppContext.appContext, "打印失败，订单数据异常", Toast.LENGTH_SHORT).show();
            if (callBack != null) callBack.onResult(false, null);
            return;
        }
        // Checked again because the status query run by startPrint may have cleared the flag. From
        // here on, failures carry the parsed order id so the caller knows which order failed.
        if (!ISCONNECT) {
            Toast.makeText(AppContext.appContext, "打印机未连接", Toast.LENGTH_SHORT).show();
            if (callBack != null) callBack.onResult(false, orderBean.id);
            return;
        }
        // The service sends the list built by processDataBeforeSend. Success or failure is toasted
        // and passed on together with the order id.
        myBinder.WriteSendData(new TaskCallback() {
            @Override
            public void OnSucceed() {
                Toast.makeText(AppContext.appContext, "打印成功", Toast.LENGTH_SHORT).show();
                if (callBack != null) callBack.onResult(true, orderBean.id);
            }

            @Override
            public void OnFailed() {
                Toast.makeText(AppContext.appContext, "打印失败", Toast.LENGTH_SHORT).show();
                if (callBack != null) callBack.onResult(false, orderBean.id);
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                // The slip is a list of command and text byte arrays sent in order. Each block
                // starts with initializePrinter, so size, bold, alignment and line spacing from
                // the previous block do not carry over. A block's own settings must therefore be
                // added after that reset.
                List<byte[]> list = new ArrayList<>();
                //标题
                if (orderBean.topTitle != null && !"".equals(orderBean.topTitle)) {
                    // The bold, left-aligned title block is printed only when topTitle is
                    // non-empty. The title is not trimmed, so a title made only of spaces still
                    // prints.
                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));// 1 加粗
                    list.add(DataForSendToPrinterPos80.selectAlignment(0));// 0 左对齐
                    // * * * * * 字符宽度：0-7。高度：0-7
                    list.add(DataForSendToPrinterPos80.selectCharacterSize(17));
                    list.add(StringUtils.strTobytes(orderBean.topTitle));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());// 打印缓冲区内容并走纸一行
                }

                // Order banner: a row of stars, the centred, enlarged sequence number from
                // getOrderSeqStr, a label, and another row of stars, all on one line before the
                // feed. The same banner is repeated at the bottom of the slip.
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setLineSpaceing(170));//170 行间距
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(34));//34 字符宽高放大
                list.add(StringUtils.strTobytes("#" + orderBean.getOrderSeqStr()));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(1));//1 字符宽高使用2倍高度1倍宽度
                list.add(StringUtils.strTobytes("校园外卖"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * *设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());// 初始化打印机
                list.add(DataForSendToPrinterPos80.setLineSpaceing(125));//125 行间距
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(17));// 字符高宽设置
                // The empty-string prefix makes a null shopName print as the text null instead of
                // throwing. The same pattern is used for the order number, pay time, delivery time
                // and user name.
                list.add(StringUtils.strTobytes("" + orderBean.shopName));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // Remarks print bold and centred, and only when they contain something other than
                // whitespace.
                if (orderBean.remarks != null && !"".equals(orderBean.remarks.trim())) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());// 初始化打印机
                    list.add(DataForSendToPrinterPos80.setLineSpaceing(125));//125 行间距
                    list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                    list.add(DataForSendToPrinterPos80.selectCharacterSize(1));// 1 * * * 字符高宽设置
                    list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));// 1 加粗
                    list.add(StringUtils.strTobytes("备注：" + orderBean.remarks));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

                // Dotted separator with a centred caption between two rows of dots. Separators
                // built the same way introduce the goods list and the closing section.
                list.add(DataForSendToPrinterPos80.initializePrinter());// 初始化打印机
                list.add(DataForSendToPrinterPos80.setLineSpaceing(80));//80 行间距
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes(".................."));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中

                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(StringUtils.strTobytes("已在线支付"));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * *设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes(".................."));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // Label-and-value rows. The label sits at position 60, the value is placed by the
                // next absolute-position call, and then the line is fed.
                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(60, 0));//60 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("下单编号"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 1));//0 * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("" + orderBean.orderNo));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(60, 0));//60 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("下单时间"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 1));//0 * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("" + orderBean.userPayTime));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // The delivery time row is added only for a non-blank value. The order number and
                // pay time rows are always printed.
                if (orderBean.deliveryTime != null && !"".equals(orderBean.deliveryTime.trim())) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                    list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(60, 0));//60 * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("配送时间"));
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(0, 1));//0 * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("" + orderBean.deliveryTime));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(80));//80 行间距
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("..................."));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(StringUtils.strTobytes("商品清单"));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * *设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("..................."));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // Column header row. The positions 10, 140 and 210 here must match those in the
                // item, box fee and total rows below, or the columns will not line up.
                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));// 1 加粗
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("商品名称"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(140, 1));//140 * * * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("数量"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 1));//210 * * * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("金额"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // orderGoodsList must be non-null; an empty list leaves only the header row.
                // Example: goodsTitle rice, specsName large, goodsNumber 2 and specsPriceStr 12.00
                // print rice【large】, x2 and ￥12.00 in the three columns. Any null field prints as
                // null.
                for (OrderGoodsBean productPrintBean : orderBean.orderGoodsList) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                    list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes(productPrintBean.goodsTitle + "【" + productPrintBean.specsName + "】"));
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(140, 1));//140 * * * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("x" + productPrintBean.goodsNumber));
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 1));//210 * * * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("￥" + productPrintBean.specsPriceStr));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

                // The package fee row appears only if boxCostStr parses to a number above zero.
                // For example, 1.5 prints ￥1.5, while 0 or 0.00 is skipped. Parsing runs inside
                // processDataBeforeSend, so a non-numeric value throws NumberFormatException
                // there.
                if (orderBean.boxCostStr != null && !"".equals(orderBean.boxCostStr.trim())
                        && Float.parseFloat(orderBean.boxCostStr) > 0) {
                    list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                    list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("包装费"));
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 1));//210 * * * * 设置字符的打印绝对位置：x字节
                    list.add(StringUtils.strTobytes("￥" + orderBean.boxCostStr));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                }

                // The total row is always printed, with orderMoneyStr in the amount column.
                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(70));//70 行间距
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("合计"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 1));//210 * * * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("￥" + orderBean.orderMoneyStr));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(80));//80 行间距
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("....................."));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(StringUtils.strTobytes("其他"));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * *设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("....................."));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // The address block is left-aligned and enlarged, with buildingTag in parentheses
                // before the address.
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setLineSpaceing(120));//120 行间距
                list.add(DataForSendToPrinterPos80.selectAlignment(0));//0 左对齐
                list.add(DataForSendToPrinterPos80.selectCharacterSize(17));// 字符高宽设置
                list.add(StringUtils.strTobytes("(" + orderBean.buildingTag + ")" + orderBean.address));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setLineSpaceing(75));//75 行间距
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(StringUtils.strTobytes("" + orderBean.userName));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(40, 1));//40 * * * * 设置字符的打印绝对位置：x字节
                // Masks the phone number by keeping the first three characters and everything from
                // index 7 on, with four stars between; for example, 13812345678 becomes
                // 138****5678. phone must be non-null and at least seven characters long, or
                // substring throws.
                list.add(StringUtils.strTobytes("手机号 " + orderBean.phone.substring(0, 3) + "****" + orderBean.phone.substring(7)));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                // The QR code encodes the order number prefixed with oms, at 220 by 220 pixels and
                // with no logo. BitmapProcess.cutBitmap with 150 returns a list of bitmaps, and
                // each one is sent as a dithered, centred raster image for a width of 576.
                List<Bitmap> bitmapList = BitmapProcess.cutBitmap(150, createQRImage("oms" + orderBean.orderNo, 220, 220, null));
                for (int i = 0; i < bitmapList.size(); i++) {
                    list.add(DataForSendToPrinterPos80.printRasterBmp(
                            0, bitmapList.get(i), BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 576));
                }
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // The closing banner repeats the opening one, with the same sequence number and
                // label.
                list.add(DataForSendToPrinterPos80.initializePrinter());// 初始化打印机
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(34));// 字符高宽设置

                list.add(StringUtils.strTobytes("#" + orderBean.getOrderSeqStr()));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(1));// 1 * * * 字符高宽设置
                list.add(StringUtils.strTobytes("校园外卖"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * * 设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                // The cut command is the last entry, so the paper is cut only after everything
                // above has been fed.
                list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 66));// 切纸
                return list;
            }
        });
    }

    /**
     * @Description：创建带LOGO的二维码图片
     */
    public static Bitmap createQRImage(String content, int width, int height,
                                       Bitmap logoBitmap) {
        // Empty content returns null. Any exception during encoding or bitmap creation is printed
        // and also turned into a null return, so callers get null rather than an exception.
        try {
            // 判断内容是否为空
            if (content == null || "".equals(content)) {
                return null;
            }
            // Encoding hints: UTF-8 so non-ASCII content encodes, the lowest error-correction
            // level L, and a quiet border of one module.
            Map<EncodeHintType, Object> hintMap = new HashMap<>();
            // 设置二维码字符编码
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置二维码错误等级
            hintMap.put(EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.L);
            // 设置边框
            hintMap.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = null;
            try {
                // 生成矩阵对象
                bitMatrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, width, height, hintMap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // A WriterException is caught above and leaves bitMatrix null, which ends here as a
            // null return.
            if (bitMatrix == null) {
                return null;
            }

            // One ARGB int per pixel, in row-major order: the pixel at x, y lives at y * width +
            // x. For width 220, the point (5, 2) is at index 445.
            int[] pixels = new int[width * height];
            // 生成二维码图片像素
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            // 生成二维码图片 （没有logo）
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride of width matches the row-major layout that the pixel array was filled in.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // A logo is overlaid only when one is given; the receipt path passes null.
            if (logoBitmap != null) {
                bitmap = addLogo(bitmap, logoBitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // 是指在二维码中间加入logo
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // Draws the code, then draws the logo centred and scaled so its width becomes one fifth of
        // the code's width. Returns null for a missing or zero-size code, the code unchanged for a
        // missing or zero-size logo, and null if drawing throws.
        Bitmap result = null;
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        // Example: a 220-pixel code and a 110-pixel logo give 220 / 5 / 110 = 0.4. The factor is
        // computed before the zero-size checks. A zero logo width only yields an infinite float,
        // and that case returns below before the factor is used.
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoBitmapWidth;
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }

        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // 二维码
            canvas.drawBitmap(qrBitmap, 0, 0, null);

            // The logo is drawn centred in unscaled coordinates and scaled about the centre, so it
            // stays centred after scaling. With the numbers above, the logo is drawn from 55 to
            // 165 and ends up spanning 88 to 132, 44 pixels wide. Height uses the same factor, so
            // the aspect ratio is kept.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2,
                    qrBitmapHeight / 2);
            // logo
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
                    (qrBitmapHeight - logoBitmapHeight) / 2, null);
            // 保存合成后的图片
            canvas.save();
            canvas.restore();
            result = bitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return result;
    }


    /**
     * 连接成功后直接打印
     */
    public static void connectSuccessPrint() {
        // Prints a short test slip with #000 and a connection label, using the same banner layout
        // as the receipt. Both send callbacks are empty, so the caller learns nothing about
        // whether it printed.
        if (!ISCONNECT) {
            Toast.makeText(AppContext.appContext, "打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        myBinder.WriteSendData(new TaskCallback() {
            @Override
            public void OnSucceed() {
            }

            @Override
            public void OnFailed() {
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                List<byte[]> list = new ArrayList<>();
                list.add(DataForSendToPrinterPos80.initializePrinter());//初始化
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 0));//10 * * 设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.selectAlignment(1));//1 居中
                list.add(DataForSendToPrinterPos80.selectCharacterSize(34));// 字符高宽设置

                list.add(StringUtils.strTobytes("#000"));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(1));// 1 * * * 字符高宽设置
                list.add(StringUtils.strTobytes("连接成功"));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(10, 1));//10 * * * 设置字符的打印绝对位置：x字节
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0));//0 字符宽高：0 正常
                list.add(StringUtils.strTobytes("********"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                // The cut parameters here differ from the ones used after a receipt.
                list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 88));// 切纸
                return list;
            }
        });
    }

    /**
     * 查询打印机纸张以及盖子状态
     * isFromPrint  是否是打印前查询
     */
    public static void queryPrinterStatus(final OnPrintStatusCallBack callBack, final boolean isFromPrint) {
        //查询打印机纸张以及盖子
        myBinder.WriteSendData(new TaskCallback() {
            // Two-step exchange. The command bytes from processDataBeforeSend are written first.
            // Only after a successful write is a read with argument 4 started for the printer's
            // reply.
            @Override
            public void OnSucceed() {
                myBinder.Acceptdatafromprinter(new TaskCallback() {
                    @Override
                    public void OnSucceed() {
                        // The last entry of the service's read buffer is taken as the reply. A
                        // null entry leaves ISCONNECT untouched and reports the flag as it is.
                        byte[] byteClass = myBinder.ReadBuffer().getLast();
                        if (byteClass == null) {
                            if (callBack != null) {
                                callBack.onResult(ISCONNECT);
                            }
                            return;
                        }
                        String result = Arrays.toString(byteClass);
                        Log.e("myBinder", "queryPrinterStatus: " + result);
                        // The reply is compared as its Arrays.toString text. Only the exact text
                        // [18, 0, 0, 0] means ready, and it also marks the link up.
                        if ("[18, 0, 0, 0]".equals(result)) {
                            ISCONNECT = true;
                            if (callBack != null) {
                                callBack.onResult(true);
                            }
                        } else if (result != null && result.indexOf("[") == 0) {//请检查纸张盖子
                            ISCONNECT = true;
                            if (isFromPrint) Toast.makeText(AppContext.appContext, "打印机没有纸张或盖子松动，请检查", Toast.LENGTH_SHORT).show();
                            if (callBack != null) {
                                callBack.onResult(false);
                            }
                        } else {
                            ISCONNECT = false;
                            if (isFromPrint) Toast.makeText(AppContext.appContext, "打印机未连接", Toast.LENGTH_SHORT).show();
                            if (callBack != null)
                                callBack.onResult(false);
                        }
                    }

                    // A failed read reports the printer as not ready, so a caller waiting in
                    // startPrint gets its result.
                    @Override
                    public void OnFailed() {
                        if (callBack != null) {
                            callBack.onResult(false);
                        }
                    }
                }, 4);
            }

            @Override
            public void OnFailed() {
                // A failed write marks the link down; getConnectStatus depends on this to notice a
                // lost printer.
                ISCONNECT = false;
                if (isFromPrint) Toast.makeText(AppContext.appContext, "打印机未连接", Toast.LENGTH_SHORT).show();
                if (callBack != null) {
                    callBack.onResult(false);
                }
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                // The query sends this single fixed byte array. The reply parsing above depends on
                // what it asks for, so the two must be changed together.
                List<byte[]> list = new ArrayList<>();
                list.add(new byte[]{
                        16, 4, 2
                });
                return list;
            }
        });
    }
}
