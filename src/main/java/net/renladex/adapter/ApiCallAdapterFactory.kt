/*
 * Builds Retrofit body converters for any type. Each converter gets a serializer for that type
 * from CollectionUtils.serializerFor, using field b of the holder's format; that format must be a
 * c_2, or the cast throws ClassCastException. Requests get a SerializedCall that also takes
 * config, and responses get a Dispatcher2.
 */
package net.renladex.adapter

import app.task.SerializedCall
import app.widget.support.Dispatcher2
import c3.RetrofitHolder
import g6.CollectionUtils
import java.lang.reflect.Type
import qe.c_2
import tf.Converter
import tf.Retrofit
import ue.v_2

class ApiCallAdapterFactory(val config: v_2, val retrofitHolder: RetrofitHolder) :
    Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation?>?,
        methodAnnotations: Array<out Annotation?>,
        retrofit: Retrofit
    ) =
        SerializedCall(config, CollectionUtils.serializerFor((retrofitHolder.format as c_2).b, type),
            retrofitHolder, 16)

    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation?>, retrofit: Retrofit) =
        Dispatcher2(12, CollectionUtils.serializerFor((retrofitHolder.format as c_2).b, type),
            retrofitHolder)
}
