/*
 * Copies the three known keys of a raw result map into fields and ignores any other keys; a null
 * map, or a key spelled differently, leaves the matching field null.
 */
package com.lanmezo.quanchacha.third;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果：resultStatus（9000 成功，6001 取消）、result、memo
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter, so this string is the only way it is exposed, for example in a log
        // line.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
