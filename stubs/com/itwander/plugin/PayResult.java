/* Stand-in for the Alipay plug-in's result parser: reads resultStatus={..};memo={..};result={..}. */
package com.itwander.plugin;

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = value(part, "resultStatus=");
            } else if (part.startsWith("result=")) {
                result = value(part, "result=");
            }
        }
    }

    private static String value(String part, String key) {
        return part.substring(key.length() + 1, part.lastIndexOf('}'));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
