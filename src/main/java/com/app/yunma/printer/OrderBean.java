package com.app.yunma.printer;

import java.util.List;

/**
 * 打印的订单，由订单 json 解析得到
 */
public class OrderBean {
    public String id;
    public int orderSeq;// 当日订单序号
    public String topTitle;
    public String shopName;
    public String remarks;
    public String orderNo;
    public String userPayTime;
    public String deliveryTime;
    public String boxCostStr;
    public String orderMoneyStr;
    public String buildingTag;
    public String address;
    public String userName;
    public String phone;
    public List<OrderGoodsBean> orderGoodsList;

    /**
     * 序号补足三位，如 7 为 "007"
     */
    public String getOrderSeqStr() {
        return String.format("%03d", orderSeq);
    }
}
