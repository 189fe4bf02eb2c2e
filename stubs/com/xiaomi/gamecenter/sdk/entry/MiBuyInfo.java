/* Stand-in for the Xiaomi game SDK's purchase order (see MiCommplatform in stubs/). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public String productCode;
    public int count;
    public String cpOrderId;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
