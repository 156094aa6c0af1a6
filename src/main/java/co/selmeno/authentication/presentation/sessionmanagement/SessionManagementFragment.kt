/*
 * Shows a dialog that lists the user's sessions and lets the user act on one of them.
 * onViewCreated fills in the plan details, sets up a vertical list whose adapter calls back into
 * this fragment, and collects the view model's session state through a renderer. onStart launches
 * a job on the IO dispatcher to load the list. revokeSession launches a job with the chosen jti.
 * onDestroyView empties the adapter and resets the view model state.
 */
package co.selmeno.authentication.presentation.sessionmanagement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.binding.ResultsListBinding
import co.selmeno.authentication.launchActionJob
import app.sessions.adapter.SessionRecyclerViewAdapter
import app.di.storage.GetSessionListCoroutine
import app.di.storage.LoginFromSessionCoroutine
import app.di.storage.SessionManagementViewModel
import app.di.storage.SessionViewStateRenderer
import app.sessions.listener.SessionActionListener
import app.base.ui.BaseDialogFragment
import app.loading.state.ViewStatus
import co.selmeno.filmgardi.R
import app.search.filter.collectWithLifecycle
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.state.global.GlobalStateManager
import app.ui.viewBinding

class SessionManagementFragment(
    private val viewModelFactory: @JvmSuppressWildcards ViewModelFactory
) : BaseDialogFragment<SessionManagementViewModel>(R.layout.fragment_sessionmanagement),
    SessionActionListener {

    val binding by viewBinding(ResultsListBinding::bind)

    /**
     * The viewModel using lazy by delegate by View Model and lazy from Fragment KTX
     */
    val viewModel by LazyDelegate(viewModels<SessionManagementViewModel> { viewModelFactory })

    override fun initDialogContent() {}

    /**
     * Runs after super so the binding is still reachable here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The cast relies on onViewCreated having installed a SessionRecyclerViewAdapter; clearing
        // its list means the next view does not show stale rows.
        with(binding.sessionList) {
            (this.adapter as SessionRecyclerViewAdapter).sessions.clear()
        }
        // Reset the state of fragment
        with(viewModel) {
            // These values match the field defaults of LoginPasswordViewState, in order.
            this.setState(false, Pair("", false), null, ViewStatus.INITIAL, null)
        }
    }

    /**
     * Because this runs on every start, the list is fetched again each time the dialog becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            launchActionJob(
                "ACTION_GET_SESSION_MANAGEMENT_LIST",
                dispatcher.io,
            ) { action -> GetSessionListCoroutine(this@with, action) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Subscription plan
            sessionDetails.text = this@SessionManagementFragment.getString(
                R.string.sessionManagement_details,
                GlobalStateManager.state.subscriptionPlan,
                GlobalStateManager.state.userSessionLimit
            )
            // Initialize the RecyclerViews
            sessionList.run {
                this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Passing this fragment as the SessionActionListener is what routes adapter
                // actions to revokeSession.
                this.adapter = SessionRecyclerViewAdapter(this@SessionManagementFragment)
            }
        }

        // Collect the States as the very last step
        viewModel.sessionManagementState.collectWithLifecycle(viewLifecycleOwner, SessionViewStateRenderer(this))
    }

    /**
     * The chosen session's jti is passed into LoginFromSessionCoroutine, which runs on the IO
     * dispatcher.
     */
    override fun revokeSession(jti: String) {
        with(viewModel) {
            launchActionJob(
                "ACTION_LOGIN_FROM_SESSION",
                dispatcher.io,
            ) { action -> LoginFromSessionCoroutine(this@with, jti, action) }
        }
    }
}
