package com.app.yunma.printer;

/**
 * 打印机状态查询回调，true 表示纸张及盖子正常
 */
public interface OnPrintStatusCallBack {
    void onResult(boolean isStatusOk);
}
