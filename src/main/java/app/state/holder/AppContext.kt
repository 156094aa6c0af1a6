package app.state.holder

import android.app.Application
import app.core.result.Resource
import app.state.contract.Contract

/**
 * [AppContext] holds the [Application] as well as the application name.
 * **/
object AppContext : Resource<Contract>() {

    /**
     * Both stay null until assigned, so readers must handle null.
     */
    var application: Application? = null
    var appName: String? = null
}
