/*
 * Back-press handler for the kids home page: it ignores the callback and forwards the press as a
 * click on the kids page binding's actionButton.
 */
package app.kids.series.view

import androidx.activity.OnBackPressedCallback
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment

class HomeButtonClickHandler(private val homeFragment: KidsHomeFragment) :
  Function1<OnBackPressedCallback, Unit> {
  override fun invoke(receiver: OnBackPressedCallback) {
    with(homeFragment) {
      getKidsPageBinding().actionButton.performClick()
    }
  }
}
