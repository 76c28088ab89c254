package com.ralmefen.restapi.internal.convert

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EmptyResponseConverterFactory private constructor() : Converter.Factory() {
    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        // The delegate is looked up once per response type; nextResponseBodyConverter skips this
        // factory, so a real converter must be registered after it.
        val converter = retrofit?.nextResponseBodyConverter<Any>(this, type, annotations)

        // Empty bodies map to Unit instead of reaching the delegate converter.
        return object : Converter<ResponseBody, Any> {
            @Throws(IOException::class)
            override fun convert(body: ResponseBody): Any? = when (body.contentLength()) {
                0L -> Unit
                else -> converter?.convert(body)
            }
        }
    }

    companion object Factory {
        fun create() = EmptyResponseConverterFactory()
    }
}
