/*
 * Retrofit call-adapter factory that handles two return types: Call wrapping Result gets a
 * ResultCallAdapter, and a bare Result gets a ResponseCallAdapter. In both cases the body type is
 * Result's second type argument, and both adapters receive the same response factory and shared
 * error wrapper.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory<ResultType>(private val responseFactory: ResultFactory) :
    CallAdapter.Factory() {
    private val resultClass = Result::class.java
    private val resultTypeIndex = 1
    private val errorWrapper = ResponseWrapperFactory.INSTANCE

    /**
     * Handles Call<Result<…>> and a bare Result<…>; any other type returns null so Retrofit asks
     * the next factory.
     */
    override fun get(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(type)
        return when {
            rawType == Call::class.java -> {
                // getParameterUpperBound turns a wildcard argument such as ? extends Result<A, B>
                // into Result<A, B> before its raw class is compared.
                val paramType = getParameterUpperBound(0, type as ParameterizedType)
                val paramTypeClass = getRawType(paramType)
                if (paramTypeClass == resultClass) {
                    // Index 1 takes Result's second type argument as the body type, e.g.
                    // Result<A, B> gives B.
                    val bodyType = getParameterUpperBound(resultTypeIndex, paramType as ParameterizedType)
                    ResultCallAdapter<Any?>(
                        bodyType, responseFactory, errorWrapper
                    )
                } else {
                    null
                }
            }
            rawType == resultClass -> {
                val bodyType =
                    getParameterUpperBound(resultTypeIndex, type as ParameterizedType)
                // Unlike the Call branch, this adapter gets only the body's raw class, so a body
                // type such as List<X> is passed as List.
                ResponseCallAdapter<Any, ResultType>(
                    getRawType(bodyType), responseFactory, errorWrapper
                )
            }
            else -> {
                null
            }
        }
    }
}
