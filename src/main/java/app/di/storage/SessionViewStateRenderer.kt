/*
 * Renders SessionManagementViewState into the fragment's views and is used directly as a function
 * of the state. On SUCCESS, if the redirect pair's first element is "1", it navigates to the
 * application and closes the authentication activity. Otherwise it pushes a non-null session list
 * into the RecyclerView adapter. LOADING switches between the loading view and the content views,
 * END navigates up, and every other status does nothing.
 */
package app.di.storage

import app.core.coroutines.navigate
import app.core.coroutines.navigateUp
import app.loading.state.ViewStatus
import app.sessions.adapter.SessionRecyclerViewAdapter
import app.view.hide
import app.view.show
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.sessionmanagement.SessionManagementFragment
import co.selmeno.authentication.presentation.sessionmanagement.state.SessionManagementViewState
import co.selmeno.filmgardi.R

class SessionViewStateRenderer(
    private val fragment: SessionManagementFragment
) : (SessionManagementViewState) -> Unit {

    override fun invoke(state: SessionManagementViewState) {

        when (state.viewStatus) {

            ViewStatus.SUCCESS -> {
                // Only the first element of the redirect pair is compared; its Boolean part is not
                // read here.
                if (state.isRedirectTo.first == "1") {
                    fragment.navigate(
                        R.id.SessionManagementFragment,
                        R.id.action_authentication_to_application,
                        null
                    )
                    (fragment.requireActivity() as AuthenticationActivity).closeAuthentication()
                } else {
                    // A null list leaves whatever sessions the adapter already holds.
                    if (state.sessionList != null) {
                        // The cast requires the adapter on sessionList to be a
                        // SessionRecyclerViewAdapter, or a ClassCastException is thrown.
                        // notifyDataSetChanged then redraws every row.
                        fragment.binding.sessionList.adapter.run {
                            (this as SessionRecyclerViewAdapter).sessions = state.sessionList
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            ViewStatus.LOADING -> {

                with(fragment.binding) {
                    // When true, only the loading view is shown and the other five are hidden;
                    // when false, all six are reversed.
                    if (state.isLoading) {
                        sessionTitle.hide()
                        sessionDetails.hide()
                        sessionNoticeView.hide()
                        sessionLoading.show()
                        sessionDescription.hide()
                        sessionListView.hide()
                    } else {
                        sessionTitle.show()
                        sessionDetails.show()
                        sessionNoticeView.show()
                        sessionLoading.hide()
                        sessionDescription.show()
                        sessionListView.show()
                    }
                }

            }

            ViewStatus.END -> {
                fragment.navigateUp()
            }

            else -> {

            }
        }

    }

}
