/*
 * Lets Retrofit enqueue calls be written with two inline lambdas, one for onResponse and one for
 * onFailure, instead of an anonymous object.
 */
package pronto.sdk

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit callback from two lambdas: any response, or a failure to get one. */
fun <T> callback(success: (Response<T>) -> Unit, failure: (Throwable) -> Unit): Callback<T> =
    object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = success(response)
        override fun onFailure(call: Call<T>, t: Throwable) = failure(t)
    }
