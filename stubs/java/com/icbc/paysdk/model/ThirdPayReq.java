// Stand-in for the ICBC payment SDK's request to a third-party wallet (billing: nothing is paid here).
package com.icbc.paysdk.model;

public class ThirdPayReq extends PayReq {
    private String clientType;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
