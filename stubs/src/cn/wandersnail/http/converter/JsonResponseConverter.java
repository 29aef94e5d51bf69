/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): parses a JSON response body into the
 * given class with fastjson.
 */
package cn.wandersnail.http.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Class<T> cls;

    public JsonResponseConverter(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return JSON.parseObject(value.string(), cls);
    }
}
