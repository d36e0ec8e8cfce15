package com.app.yunma.printer;

/**
 * 订单商品
 */
public class OrderGoodsBean {
    public String goodsTitle;
    public String specsName;
    public int goodsNumber;
    public String specsPriceStr;
}
