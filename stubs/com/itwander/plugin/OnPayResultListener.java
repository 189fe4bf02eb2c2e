/* Stand-in for the Alipay plug-in's result callback (see PayTool in stubs/). */
package com.itwander.plugin;

public interface OnPayResultListener {
    void onFail(Exception e);

    void onResult(String result);
}
