/*
 * Keeps app-wide state in three MutableStateFlows: the session State, the network Connection and a
 * pending ImplicitRoute. applyToken decodes a JWT, with or without a "Bearer" prefix, into a
 * State. It passes that State to updateState, which copies it over the current value through
 * StateHelper.setStateValue. updateRoute splits a path into its first and last non-empty segments
 * and stores them the same way. Readers can collect the flows or read current values through
 * connection and state.
 */
package app.state.global

import app.search.filter.StateHelper
import co.selmeno.state.globalstate.model.Connection
import co.selmeno.state.globalstate.model.ImplicitRoute
import co.selmeno.state.globalstate.model.ProfileManagement
import co.selmeno.state.globalstate.model.State
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the app UI [State], the Internet [Connection] state and the [ImplicitRoute]
 * as state flows.
 * **/
object GlobalStateManager {

    /**
     * Starts logged out, with an empty token, zero subscription days and empty lists, until
     * applyToken or updateState replaces it.
     */
    val stateFlow = MutableStateFlow(
        State(
            accessToken = "",
            isLogin = false,
            subscriptionDays = 0,
            userId = "",
            name = "",
            restriction = ArrayList(),
            profiles = ArrayList()
        )
    )
    val connectionFlow = MutableStateFlow(Connection(true, false))
    val routeFlow = MutableStateFlow(ImplicitRoute())

    /**
     * [currentConnectionState] return current [Connection] type.
     * **/
    fun currentConnectionState() = connectionFlow.value

    /**
     * Java-visible static getter that returns the same value as currentConnectionState.
     */
    @JvmStatic
    val connection get() = currentConnectionState()

    /**
     * [currentApplicationState] return current [State] type.
     * **/
    fun currentApplicationState() = stateFlow.value

    @JvmStatic
    val state get() = currentApplicationState()

    /**
     * Apply [token] as [String] for converting to [State].
     **/
    @JvmStatic
    fun applyToken(token: String) {
        // Only the text after the first "Bearer" is decoded; a token without that word is decoded
        // whole.
        val parsed = if (token.split("Bearer").size > 1) JWT(token.split("Bearer")[1]) else JWT(token.split("Bearer")[0])
        val session = parsed.getClaim("ls").asString() ?: ""
        // Only an ls claim equal to "1" counts as logged in; a missing claim becomes "" and so
        // gives false.
        val isLogin = when (session) {
            "1" -> true
            else -> false
        }
        // A missing sb claim or "-1" gives 0 days. Otherwise the claim is read as an Int, which
        // can be null and is turned into 0 when the State is built.
        val subDays = if (parsed.getClaim("sb").asString() == null || parsed.getClaim("sb").asString() == "-1") 0 else parsed.getClaim("sb").asInt()
        val uid = parsed.getClaim("suid").asString() ?: ""
        val phone = parsed.getClaim("phone").asString() ?: ""
        val country = parsed.getClaim("code").asString() ?: ""
        val subPlan = parsed.getClaim("bool").asString()?.trim()?.toString() ?: ""
        val ls = parsed.getClaim("sl").asString() ?: ""
        val age = parsed.getClaim("ag").asString() ?: ""
        val account = parsed.getClaim("cpn").asString()
        val name = parsed.getClaim("name").asString() ?: ""
        // Restriction values are read as a list of Doubles; an absent or empty claim gives a fresh
        // empty list.
        val restriction =
            if (parsed.getClaim("rct").asList(Double::class.javaObjectType)?.isNotEmpty() == true)
                parsed.getClaim("rct").asList(Double::class.javaObjectType) as ArrayList<Double>
            else
                ArrayList<Double>()
        // Profiles are copied into an ArrayList only when the pr claim holds a non-empty list;
        // otherwise the list is empty.
        val profiles =
            if ((parsed.getClaim("pr").asList(ProfileManagement.Profile::class.java))?.isNotEmpty() == true)
                parsed.getClaim("pr").asArray(ProfileManagement.Profile::class.java).toCollection(ArrayList())
            else
                ArrayList<ProfileManagement.Profile>()

        // The stored token drops the prefix and surrounding whitespace: "Bearer abc " splits into
        // "" and " abc ", and index 1 trimmed gives "abc".
        val appState = State(
            accessToken = token.split("Bearer").let { if (it.size > 1) it[1] else it[0] }.trim().toString(),
            isLogin = isLogin,
            subscriptionDays = subDays ?: 0,
            account,
            userId = uid,
            phoneNumber = phone,
            countryCode = country,
            boolean = subPlan,
            name = name,
            userSession = session,
            userSessionLimit = ls,
            age = age,
            restriction = restriction,
            profiles = profiles
        )
        // Routing through updateState means the subscription-plan rule there also applies to
        // decoded tokens.
        GlobalStateManager.updateState(appState)
    }

    /**
     * Update [State] with [newState].
     * **/
    @JvmStatic
    fun updateState(newState: State) {
        // The old State is copied with positional arguments, so their order must match State's
        // constructor parameters.
        val oldState = stateFlow.value
        // A null or empty boolean field clears the subscription plan; otherwise the new state's
        // subscriptionPlan is kept.
        val plan = if ((newState.boolean ?: "").isEmpty()) null else newState.subscriptionPlan
        StateHelper.setStateValue(
            stateFlow, oldState.copy(
                newState.accessToken,
                newState.isLogin,
                newState.subscriptionDays,
                plan,
                newState.userId,
                newState.phoneNumber,
                newState.countryCode,
                newState.boolean,
                newState.name,
                newState.userSession,
                newState.userSessionLimit,
                newState.age,
                newState.restriction,
                newState.profiles
            )
        )
    }

    /**
     * Update [newRoute] to implicit navigation route.
     * **/
    @JvmStatic
    fun updateRoute(newRoute: String?) = if (newRoute != null) {
        // For "/movie/123", splitting gives "", "movie" and "123"; dropping the empty part sets
        // path to "movie" and payload to "123". Middle segments are ignored, so "a/b/c" gives path
        // "a" and payload "c". A single segment such as "/movie" leaves payload null.
        val splits = newRoute.split("/").filterNot { it == "/" }
        val filtered = splits.filterNot { it == "" }
        StateHelper.setStateValue(
            routeFlow, routeFlow.value.copy(
                path = if (filtered.isNotEmpty()) filtered[0] else null,
                payload = if (filtered.isNotEmpty() && filtered.size > 1) filtered[filtered.size - 1] else null
            )
        )
    } else {
        // A null route clears both path and payload.
        StateHelper.setStateValue(
            routeFlow, routeFlow.value.copy(
                path = null,
                payload = null,
            )
        )
    }
}
