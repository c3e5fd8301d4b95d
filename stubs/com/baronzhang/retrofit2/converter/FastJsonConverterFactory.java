// Stand-in for the retrofit2 fastjson converter: parses response bodies with the served fastjson into the declared type.
package com.baronzhang.retrofit2.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type declared, Annotation[] annotations, Retrofit retrofit) {
        // A raw generic type (Call<BaseBean>) reads its type variables as plain JSON: fastjson would
        // otherwise take the type argument of the last parameterized parse of the same class.
        TypeVariable<?>[] variables = declared instanceof Class ? ((Class<?>) declared).getTypeParameters() : new TypeVariable<?>[0];
        final Type type = variables.length == 0 ? declared
                : new ParameterizedTypeImpl(Collections.nCopies(variables.length, Object.class).toArray(new Type[0]), null, declared);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return JSON.parseObject(value.string(), type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
