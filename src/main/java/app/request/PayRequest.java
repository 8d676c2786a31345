/*
 * Posts the pay form through a UiFaceApi client and returns the server's reply as a raw string.
 */
package app.request;

import app.network.UiFaceApi;

public class PayRequest {

    UiFaceApi client = null;

    public PayRequest() {
        this.client = new UiFaceApi();
    }

    public String pay(String param[])
    {
        String s = this.client.postForm("pay?mode=A-user-add&mode2=zfbpay", param);
        return s;
    }
}
