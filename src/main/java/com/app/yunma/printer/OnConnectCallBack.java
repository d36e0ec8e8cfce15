package com.app.yunma.printer;

/**
 * 打印机连接结果回调
 */
public interface OnConnectCallBack {
    void onResult(boolean isConnect);
}
