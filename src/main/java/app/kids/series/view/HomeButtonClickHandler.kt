package app.kids.series.view

import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment

class HomeButtonClickHandler(private val homeFragment: KidsHomeFragment) :
  Function1<y0.a.d, Unit> {
  /**
   * Triggers the home button's own click handling; the receiver is not read.
   */
  override fun invoke(receiver: y0.a.d) {
    with(homeFragment) {
      kidsPageBinding.homeButton.performClick()
    }
  }
}
