package velrerex.consumer.util

import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Extensions related with network
 */
fun Request.urlContains(text: String) = url.toString().contains(text)

/**
 * Common functions
 */
fun retroBuilder(): Retrofit.Builder = Retrofit.Builder()
    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    .addConverterFactory(GsonConverterFactory.create(GSON))
