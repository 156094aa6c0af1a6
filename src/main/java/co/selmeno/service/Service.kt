/*
 * Declares one Retrofit GET endpoint that takes seven query parameters and returns a Call whose
 * JSON body is read as ResponseBaloot.
 */
package co.selmeno.service

import co.selmeno.downloadManager.model.ResponseBaloot
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Service {

    /**
     * The leading slash makes Retrofit resolve this path from the host of the base URL, so any
     * path in the base URL is dropped.
     */
    @GET("/api/v6/dl/")
    fun getUrlFromOak(
            @Query("uid") uid: String,
            @Query("nid") nid: String,
            @Query("ad") ad: String,
            @Query("kd") kd: String,
            @Query("force_st") force_st: String,
            @Query("client") client: String,
            @Query("cd") cd: Int): Call<ResponseBaloot>
}
