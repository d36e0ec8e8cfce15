package com.app.yunma.printer;

/**
 * 打印结果回调，id 为订单 id，未解析到订单时为 null
 */
public interface OnPrintCallBack {
    void onResult(boolean isSuccess, String id);
}
