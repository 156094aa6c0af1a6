/*
 * Main activity that hosts the fragment container and the bottom navigation bar. On creation it
 * either loads a stored token into GlobalStateManager or shows the initial screen, and it keeps a
 * LoginStateCheck collecting the global state flow. onStart opens a one-second ticker and starts a
 * network monitor job, and onDestroy cancels that ticker. The injected sharedPreferences and
 * dispatcher are lateinit, so they must be set before onCreate's body and onStart read them.
 */
package co.selmeno.filmgardi.presentation

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.base.ui.BaseActivity
import app.dispatch.CoroutineDispatchers
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.databinding.ActivityMainBinding
import app.presentation.functionality.LoginStateCheck
import app.presentation.functionality.NetworkMonitorJob
import app.activity.injection.ActivityInitializer
import app.activity.injection.ApplicationActivityInjector
import app.search.filter.StateHelper
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.state.global.GlobalStateManager
import co.selmeno.tools.model.Client
import co.selmeno.ui.resetNavigation
import co.selmeno.ui.restoreNavigation
import co.selmeno.ui.showInitialScreen
import app.view.utils.visible
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class FgApplicationActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Counts consecutive back presses on the root "fragment_structure" screen; any press that
     * navigates back resets it to 0.
     */
    private var backPressCount = 0
    @JvmField
    var client: Client? = null
    @JvmField
    var component: ActivityInitializer? = null
    @Inject
    lateinit var dispatcher: CoroutineDispatchers
    @JvmField
    var navController: NavController? = null
    /**
     * Kept in a field so onDestroy can cancel the channel opened in onStart.
     */
    var ticker: ReceiveChannel<Unit>? = null


    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Passes each result on to every child fragment of every top-level fragment, such as the
     * fragments inside a navigation host; fragments nested deeper get nothing from this loop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { frag ->
            frag.childFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * At the root the app exits on the third press in a row: presses one and two show the exit
     * toast and raise the count to 1 and 2, and press three finds 2 and calls finishAffinity. With
     * a null navController the label check fails, so the press takes the default path.
     */
    override fun onBackPressed() {
        // A missing key reads as 0, the only value for which the bottom bar is brought back below.
        val kidsState = sharedPreferences.getInt("kidsState", 0)
        val goBack: Boolean = if (navController?.currentDestination?.label == "fragment_structure") {
            if (navController?.previousBackStackEntry != null) {
                backPressCount = 0
                true
            } else {
                if (backPressCount == 2) {
                    finishAffinity()
                }
                Toasty.custom(this, getString(R.string.application_exit), null,
                        ResourcesCompat.getColor(resources, R.color.black, null),
                        ResourcesCompat.getColor(resources, R.color.white, null),
                        Toast.LENGTH_SHORT, false, true).show()
                backPressCount++
                false
            }
        } else {
            backPressCount = 0
            true
        }
        if (goBack) {
            super.onBackPressed()
        }

        // After any back press, a bottom bar that is GONE is made visible and animated to full
        // opacity and zero offset over 250 ms; an IllegalStateException here is printed and
        // swallowed.
        if (kidsState == 0) {
            val view = (binding as ActivityMainBinding).bottomNavigation
            if (view.visibility == View.GONE)
                try {
                    (binding as ActivityMainBinding).bottomNavigation.apply {
                        if (visibility != View.VISIBLE) {
                            visible()
                            animate()
                                    .alpha(1f)
                                    .translationY(0f)
                                    .duration = 250L
                        }
                    }
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layout is re-requested only while the activity asks for sensor portrait orientation.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            with(binding as ActivityMainBinding) {
                root.requestLayout()
                fragmentContainer.requestLayout()
                bottomNavigation.requestLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = StateHelper.readToken(sharedPreferences)
        if (token != null) {
            GlobalStateManager.applyToken(token)
        } else {
            showInitialScreen(this)
        }
        StateHelper.collectWithLifecycle(GlobalStateManager.stateFlow, this, LoginStateCheck(this))
        // Navigation is restored here only on a fresh start; after recreation
        // onRestoreInstanceState does it, so it runs once either way.
        if (savedInstanceState == null) {
            restoreNavigation(this)
        }
    }


    override fun onDestroy() {
        // The injector is dropped and the ticker is cancelled and cleared, so no reference to
        // either outlives the activity.
        component = null
        finish()
        ticker?.cancel()
        ticker = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or URI passes a null path to updateRoute; navigation is reset after the
        // route is updated.
        GlobalStateManager.updateRoute(intent?.data?.path)
        resetNavigation(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreNavigation(this)
    }

    override fun onStart() {
        super.onStart()
        // With an initial delay of 0 the first tick comes at once, then one every 1000 ms.
        ticker = ticker(1000L, 0L)
        // Each onStart creates a new scope on the io dispatcher to run the network monitor.
        CoroutineScope(dispatcher.io).launch {
            NetworkMonitorJob(this@FgApplicationActivity).invoke()
        }
    }

    override fun inflateBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Builds a new injector from two separate AppComponent instances on the application
        // context and keeps it in component until onDestroy clears it.
        component = ApplicationActivityInjector(AppComponent(AppContext.application, AppModule()),
                                                DownloadRepositoryProvider(),
                                                PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
                                                AppModule())
        component?.setup(this)
    }

}
