/*
 * Converts a Retrofit response body to the declared type after checking the JSON "code" field.
 * Code 1000 parses the full body with Gson into the target type. Any other code yields a
 * BaseResponse holding the code, the message and the raw "data", returned as T.
 */
package com.renlenor.checkhouse.mobile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.renlenor.checkhouse.http.api.BaseResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;
  private final Type type;

  CustomResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
    this.gson = gson;
    this.adapter = adapter;
    this.type = type;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    BaseResponse res = new BaseResponse();

    try {
      // 首先取出ResponseBody判断code和message
      String body = value.string();
      JSONObject jsonObject = new JSONObject(body);
      int code = jsonObject.getInt("code");
      String message = jsonObject.getString("message");
      if (code != 1000) {
        res.setCode(code);
        res.setMsg(message);
        // opt returns null when "data" is absent. Example: {"code":2001,"message":"x"} gives a
        // BaseResponse with code 2001, msg "x" and data null.
        res.setData(jsonObject.opt("data"));

      } else {
        // code为1000时按目标类型完整解析
       return gson.fromJson(body, type);
      }
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    } finally {
      // Runs after the early Gson return and after the error path too, so the body is closed in
      // every case.
      value.close();
    }
    return (T) res;
  }
}
