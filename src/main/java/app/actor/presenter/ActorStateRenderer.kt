/*
 * Draws the actor screen from a view state, choosing the work by view status: a loading indicator,
 * a one-time error message, or the actor's avatar, name, bio, description and a two-column movie
 * list. It reads the fragment's binding, image request manager and view model. After showing an
 * error it clears the message through the view model, so the next render of the same status finds
 * no message and shows nothing.
 */
package app.actor.presenter

import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.show
import app.util.toImageSource
import app.view.utils.showErrorMessage
import com.bumptech.glide.request.RequestOptions
import app.loading.state.ViewStatus
import app.product.adapter.ActorAdapter
import app.product.controller.joinItems
import co.selmeno.filmgardi.R
import co.selmeno.product.presentation.fragments.actors.ActorFragment
import co.selmeno.product.presentation.state.ActorViewState
import co.selmeno.recyclerview.layoutmanager.RTLGridLayoutManager

class ActorStateRenderer(
    private val fragment: ActorFragment
) {

    fun render(state: ActorViewState) {
        when (state.viewStatus) {

            ViewStatus.INITIALIZE -> {}

            ViewStatus.LOADING -> {
                // The indicator is changed only in LOADING status, so it keeps its last visibility
                // when other statuses render.
                if (state.isLoading) fragment.binding.actorLoading.show() else fragment.binding.actorLoading.hide()
            }

            ViewStatus.ERROR -> {
                state.message?.let {
                    fragment.showErrorMessage(it)
                    // This emits a new state with a null message, so this branch is skipped on
                    // that render and the error appears once.
                    fragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.SUCCESS -> {
                state.actor?.let { actor ->

                    val details = actor.biography

                    with(fragment.binding) {

                        // The avatar is loaded only for a non-empty list, using the first entry's
                        // url cropped to a circle. With no avatar the image view's visibility is
                        // left unchanged.
                        if (details.avatar.isNullOrEmpty().not()) {

                            fragment.requestManager
                                .load((if (details.avatar.isNullOrEmpty().not()) details.avatar!!.first().url else null).toImageSource())
                                .apply(RequestOptions.circleCropTransform())
                                .into(actorImage)

                            actorImage.show()
                        }

                        actorName.text = details.name
                        val bornDate = details.bornDate
                        val birthplace = details.birthplace
                        // The bio line is set only when both born date and birthplace exist;
                        // otherwise it keeps whatever text it had.
                        if (bornDate != null && birthplace != null) {
                            actorBio.text = arrayOf(bornDate, birthplace).joinItems()
                        }
                        if (details.description != null) {
                            actorInformation.text = details.description
                        } else {
                            // A missing description hides the view instead of showing empty text.
                            actorInformation.hide()
                        }

                        val name = actor.biography.name
                        val items = actor.movies

                        actorRowHeaderTitle.text = fragment.requireContext().getString(R.string.actor_name, name)

                        recyclerView.run {

                            // Two columns laid out vertically, with rtlEnabled turned off.
                            layoutManager = RTLGridLayoutManager(fragment.requireContext(), 2, RecyclerView.VERTICAL, false).also {
                                it.rtlEnabled = false
                            }

                            // Every successful render with an actor builds a new adapter and hands
                            // it the movie list through its differ.
                            this.adapter = ActorAdapter(fragment, fragment.requestManager).also {
                                it.differ.submitList(items)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
