/* Stand-in for the Alipay plug-in's order (see PayTool in stubs/). */
package com.itwander.plugin;

public class PayRequestObject {
    public String subject;
    public String body;
    public String price;
}
