/*
 * Binds the like and dislike sheet for the current product. Each button reads the view model's
 * dorteto status at click time and acts as a toggle. Pressing the button that matches the status
 * sends CANCEL and sets the status to CANCEL; pressing it from CANCEL or the opposite status sends
 * that button's reaction for the product's nid. Both buttons then redraw through
 * renderSatisfaction and dismiss the sheet, while the close button only dismisses.
 */
package app.product.actions

import androidx.viewbinding.ViewBinding
import co.selmeno.view.showToast
import app.feedback.ReactionChoice
import app.product.binding.ProductSatisfactionModalBinding
import app.product.controller.renderSatisfaction
import app.sheet.scroll.ViewBinder
import co.selmeno.filmgardi.R
import co.selmeno.product.presentation.ProductFragment

class SatisfactionModalBinder(
    private val fragment: ProductFragment
) : ViewBinder {

    override fun bindView(viewBinding: ViewBinding, dismiss: () -> Unit) =
        viewBinding.run {
            // Any binding other than ProductSatisfactionModalBinding fails this cast with
            // ClassCastException.
            this as ProductSatisfactionModalBinding
            val status =
                fragment.viewModel.dortetoState.value.status
            fragment.renderSatisfaction(satisfactionLikeBtn, satisfactionDislikeBtn)
            satisfactionLikeBtn.root.setOnClickListener {
                // The status is read again on each click, so the branch follows the state at click
                // time rather than the value read at bind.
                val status =
                    fragment
                        .viewModel
                        .dortetoState
                        .value
                        .status
                // With no product loaded, no request or toast is made, but the redraw and dismiss
                // below still run.
                fragment.viewModel
                    .productState
                    .value
                    .product
                    ?.run {
                        // branch on the current reaction status
                        when (status) {
                            // From CANCEL the click sends LIKE with the like toast; the local
                            // status is not updated in this branch.
                            ReactionChoice.CANCEL -> {
                                fragment.viewModel.like(nid, ReactionChoice.LIKE)
                                fragment.getString(R.string.product_like).run {
                                    showToast(fragment, this)
                                }
                            }
                            // Liking an already liked product sends CANCEL, also sets the local
                            // status to CANCEL, and shows the neutral toast.
                            ReactionChoice.LIKE -> {
                                fragment.viewModel.like(nid, ReactionChoice.CANCEL)
                                fragment.viewModel.updateDortetoStatus(ReactionChoice.CANCEL)
                                fragment.getString(R.string.product_neutral).run {
                                    showToast(fragment, this)
                                }
                            }
                            // From DISLIKE, a like press goes straight to LIKE without passing
                            // through CANCEL.
                            ReactionChoice.DISLIKE -> {
                                fragment.viewModel.like(nid, ReactionChoice.LIKE)
                                fragment.getString(R.string.product_like).run {
                                    showToast(fragment, this)
                                }
                            }
                        }
                    }

                fragment.renderSatisfaction(satisfactionLikeBtn, satisfactionDislikeBtn)
                dismiss()
            }
            satisfactionDislikeBtn.root.setOnClickListener {
                val status =
                    fragment.viewModel
                        .dortetoState
                        .value
                        .status
                fragment.viewModel
                    .productState
                    .value
                    .product
                    ?.run {
                        // branch on the current reaction status
                        when (status) {
                            // Mirrors the like button.
                            ReactionChoice.CANCEL -> {
                                // From CANCEL or LIKE the request is the same DISLIKE with the
                                // dislike toast.
                                fragment.viewModel.dislike(nid, ReactionChoice.DISLIKE)
                                fragment.getString(R.string.product_dislike).run {
                                    showToast(fragment, this)
                                }
                            }
                            ReactionChoice.LIKE -> {
                                fragment.viewModel.dislike(nid, ReactionChoice.DISLIKE)
                                fragment.getString(R.string.product_dislike).run {
                                    showToast(fragment, this)
                                }
                            }
                            ReactionChoice.DISLIKE -> {
                                // Disliking an already disliked product resets both the request
                                // and the local status to CANCEL.
                                fragment.viewModel.dislike(nid, ReactionChoice.CANCEL)
                                fragment.viewModel.updateDortetoStatus(ReactionChoice.CANCEL)
                                fragment.getString(R.string.product_neutral).run {
                                    showToast(fragment, this)
                                }
                            }
                        }

                    }
                fragment.renderSatisfaction(satisfactionLikeBtn, satisfactionDislikeBtn)
                dismiss()
            }
            // Closing sends no request and leaves the status as it was.
            closeButtonLayout.setOnClickListener {
                dismiss()
            }
        }
}
