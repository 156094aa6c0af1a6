/*
 * Builds a Service client that targets AppConfig.oakURL and converts JSON responses with Gson.
 */
package co.selmeno.service

import co.selmeno.config.AppConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceOak {

    /**
     * Each call builds a new Retrofit instance and proxy. Retrofit's baseUrl throws
     * IllegalArgumentException if the URL cannot be parsed or its path does not end in a slash.
     */
    fun create(): Service {
        val service: Service = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.oakURL)
                .build()
                .create(Service::class.java)
        return service
    }

}
