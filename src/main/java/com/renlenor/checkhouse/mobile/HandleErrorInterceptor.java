/*
 * Checks the JSON text of each response. A "status" other than 200 throws MyException carrying
 * that status and the first "messageBody" in "messageList"; any other status lets the response
 * pass through unchanged.
 */
package com.renlenor.checkhouse.mobile;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleErrorInterceptor extends ResponseBodyInterceptor {

  @Override Response intercept(Response response, String url, String content) {
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(content);
      int httpCode = jsonObject.optInt("status");
      // status不为200时抛出自定义异常，方便上层统一处理结果
      if (httpCode != 200) {
        JSONArray jsonErr = jsonObject.getJSONArray("messageList");
        String errMsg = jsonErr.getJSONObject(0).getString("messageBody");
        throw new MyException(httpCode, errMsg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return response;
  }
}
