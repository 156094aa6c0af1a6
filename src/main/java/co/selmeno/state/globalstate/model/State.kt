/*
 * Holds session and account state; only subscriptionDays, userId, name, restriction and profiles
 * lack defaults, so callers must supply them.
 */
package co.selmeno.state.globalstate.model

import androidx.annotation.Keep

/**
 * Data-class equality compares the restriction and profiles lists by content.
 */
@Keep
data class State(
    val accessToken: String = "",
    val isLogin: Boolean = false,
    val subscriptionDays: Int,
    val subscriptionPlan: String? = null,
    val userId: String,
    val phoneNumber: String = "",
    val countryCode: String = "",
    val boolean: String = "",
    val name: String,
    val userSession: String = "",
    val userSessionLimit: String = "",
    val age: String = "",
    val restriction: ArrayList<Double>,
    val profiles: java.util.ArrayList<ProfileManagement.Profile>?,
)
