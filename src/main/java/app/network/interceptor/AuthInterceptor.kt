package app.network.interceptor

import android.content.SharedPreferences
import app.network.token.TokenService
import app.di.factory.ProfileViewHelpers
import app.search.filter.StateHelper
import app.state.holder.AppContext
import app.state.global.GlobalStateManager
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * OkHttp calls this after a challenged response. It refreshes the stored token and returns the
 * request to retry.
 */
class AuthInterceptor(
    private val preferences: SharedPreferences
) : Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Without a stored token no refresh is tried, and the request is not retried.
        val accessToken = StateHelper.readToken(preferences)

        if (accessToken != null) {
            // Create TokenService with endpoint
            val factory = Retrofit.Builder().apply {
                baseUrl(AppContext.gateway)
                addConverterFactory(GsonConverterFactory.create(Gson()))
            }.build()

            val refreshServiceWithAuth = factory.create(TokenService::class.java)
            val refreshCall = refreshServiceWithAuth.refreshToken(authorization = accessToken)

            // Runs synchronously, blocking the OkHttp thread until the refresh returns.
            val refreshResponse = refreshCall.execute()

            when (refreshResponse.isSuccessful) {
                true -> {
                    // Success
                    val rt = refreshResponse.body()!!
                    StateHelper.writeToken(preferences = preferences, token = rt.accessToken, rememberMe = true)

                    // Read back from preferences, so global state gets the value as StateHelper
                    // stored it.
                    val newBearer: String? = StateHelper.readToken(preferences)

                    if (newBearer != null) {
                        GlobalStateManager.applyToken(newBearer)
                    }
                }

                false -> {
                    // Error
                    val code = refreshResponse.code()

                    // Refresh was rejected: drop the token and reset the user state
                    if (code in 400..499) {
                        // Only 4xx rejections clear the token and reset the user state. Other
                        // failures keep the token.
                        StateHelper.deleteToken(preferences = preferences, true)
                        ProfileViewHelpers.resetProfileState()
                    }
                }
            }
        }

        // Read again after any refresh or delete, so the retry carries the newest token; without
        // one there is no retry.
        val newAccessToken = StateHelper.readToken(preferences)
        if (newAccessToken != null) {
            return response.request.newBuilder().header("Authorization", newAccessToken).build()
        } else {
            return null
        }
    }
}
