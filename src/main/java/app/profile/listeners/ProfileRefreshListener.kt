/*
 * On pull-to-refresh, clears the profile view model's state and then starts a token refresh. The
 * refresh is given the action name, the view model's dispatcher, its shared preferences and its
 * update coroutine.
 */
package app.profile.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.coroutines.refreshToken
import app.loading.state.ViewStatus
import app.profile.viewmodel.updateRefreshTokenCoroutine
import co.selmeno.profile.presentation.ProfileFragment

class ProfileRefreshListener(private val profileFragment: ProfileFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The reset to INITIAL with a null message comes before the refresh call, so any earlier
        // status is dropped first.
        profileFragment.viewModel.updateState(ViewStatus.INITIAL, false, message = null)
        val viewModel = profileFragment.viewModel
        val coroutine = viewModel::updateRefreshTokenCoroutine
        viewModel.refreshToken(
            "ACTION_UPDATE_REFRESH_TOKEN",
            viewModel.dispatcher,
            viewModel.sharedPreferences,
            coroutine
        )
    }
}
