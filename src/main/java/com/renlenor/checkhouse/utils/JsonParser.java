package com.renlenor.checkhouse.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析. A dictation result (result_type "json") has the form
 * {"sn":1,"ls":false,"ws":[{"cw":[{"w":"今天","sc":0}]},{"cw":[{"w":"天气","sc":0}]}]}:
 * "ws" holds the words in order, each with its candidates in "cw", the best one first.
 * With translation on, the result also carries {"trans_result":{"src":"…","dst":"…"}}.
 */
public class JsonParser {

    /**
     * 听写结果: the best candidate of every word, joined in order, e.g. "今天天气" for the example
     * above. Text that is not such a result gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            Logger.e("JsonParser", "parseIatResult: " + e);
        }
        return ret.toString();
    }

    /**
     * 翻译结果: the value under key ("src" for the spoken text, "dst" for the translation) in
     * "trans_result", or "" when the result has none.
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject resultJson = new JSONObject(json);
            JSONObject transResult = resultJson.optJSONObject("trans_result");
            if (transResult != null) {
                return transResult.optString(key);
            }
        } catch (Exception e) {
            Logger.e("JsonParser", "parseTransResult: " + e);
        }
        return "";
    }
}
