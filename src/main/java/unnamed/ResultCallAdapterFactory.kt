package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.Call
import unnamed.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory<ResultType>(private val responseFactory: ResultFactory) :
    CallAdapter.Factory() {
    private val resultClass = Result2::class.java
    private val resultTypeIndex = 1
    private val callbackExecutor = ResponseWrapperFactory

    /**
     * Handles Call<Result2<…>> and a bare Result2<…>; any other type returns null so Retrofit asks
     * the next factory.
     */
    override fun get(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(type)
        return when {
            rawType == Call::class.java -> {
                val paramType = getParameterUpperBound(0, type as ParameterizedType)
                val paramTypeClass = getRawType(paramType)
                if (paramTypeClass == resultClass) {
                    // Index 1 takes Result2's second type argument as the body type, e.g.
                    // Result2<A, B> gives B.
                    val t1 = getParameterUpperBound(resultTypeIndex, paramType as ParameterizedType)
                    ResultCallAdapter<Any?>(
                        t1, responseFactory, callbackExecutor
                    )
                } else {
                    null
                }
            }
            rawType == resultClass -> {
                val t1 =
                    getParameterUpperBound(resultTypeIndex, type as ParameterizedType)
                // This path passes only the raw class of that argument, so its own type arguments
                // are dropped.
                ResponseCallAdapter<Any, ResultType>(
                    getRawType(t1), responseFactory, callbackExecutor
                )
            }
            else -> {
                null
            }
        }
    }
}
