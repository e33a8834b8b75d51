package com.renlenor.checkhouse.mobile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.renlenor.checkhouse.http.api.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converter factory for RetrofitHelper: replies declared as BaseResponse go through
 * CustomResponseBodyConverter (code 1000 parsed as the declared type, any other code as a
 * BaseResponse); replies declared as a bean are parsed whole by Gson, so the bean keeps the
 * server's code for its caller to read. Request bodies are only form fields and RequestBody parts,
 * which Retrofit handles itself, so no request converter is offered.
 */
public class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != BaseResponse.class) {
            return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomResponseBodyConverter<>(gson, adapter, type);
    }
}
