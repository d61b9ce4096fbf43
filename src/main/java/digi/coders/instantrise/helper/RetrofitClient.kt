/*
 * Assembles the Retrofit implementation of ApiServices from an OkHttp client with 30-second
 * connect, read and write timeouts, basic request logging and a lenient Gson converter, all rooted
 * at Constants.API_BASE_URL.
 */
package digi.coders.instantrise.helper

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {
        /**
         * Each read of client calls getClient, so every access builds a fresh OkHttpClient and
         * Retrofit instance; nothing is cached.
         */
        @get:JvmName("client") val client: ApiServices get() = getClient()

        fun getClient(): ApiServices {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            // request bodies carry passwords and login keys, so only request lines are logged
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            okHttpClient.addInterceptor(logging)
            // Lenient parsing lets Gson accept slightly malformed JSON instead of throwing.
            val gson = GsonBuilder()
                .setLenient()
                .create()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(Constants.API_BASE_URL)
                .client(okHttpClient.build())
                .build()

            return retrofit.create(ApiServices::class.java)
        }
    }
}
