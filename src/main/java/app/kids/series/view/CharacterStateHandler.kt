/*
 * Renders a kids character page from HomePageAutoRowViewState as a loading placeholder, an error
 * message, or a heading over a vertical product list. The adapter is created once and kept on the
 * fragment as featureFactory. Later SUCCESS states reuse it and only submit new rows, and the
 * LOADING branch reads its item count to choose what to show.
 */
package app.kids.series.view

import app.view.utils.showErrorMessage
import app.view.utils.visible
import app.view.utils.invisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kids.adapter2.KidsCharacterProductAdapter
import app.view.utils.gone
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState
import app.loading.state.ViewStatus
import co.selmeno.homepage.presentation.kidsPage.KidsCharacterFragment

class CharacterStateHandler(private val characterFragment: KidsCharacterFragment) :
  Function1<HomePageAutoRowViewState, Unit> {
  override fun invoke(state: HomePageAutoRowViewState) {
    when (state.viewStatus) {
      ViewStatus.LOADING -> {
        // The placeholder replaces the list only while nothing is shown yet. With featureFactory
        // null the elvis gives 0, so a first load shows the loading image, while a reload over
        // existing items keeps the list visible.
        if (state.isLoading && characterFragment.featureFactory?.itemCount ?: 0 == 0) {
          characterFragment.binding.recyclerViewMain.invisible()
          characterFragment.binding.loadingImageLayout.visible()
        } else {
          characterFragment.binding.recyclerViewMain.visible()
          characterFragment.binding.loadingImageLayout.gone()
        }
      }
      ViewStatus.ERROR -> {
        state.message?.run {
          characterFragment.showErrorMessage(this)
        }
      }
      ViewStatus.SUCCESS -> {
        with(characterFragment) {
          // The heading is the first entry of state.name followed by the R.string.find text; a
          // missing or blank entry hides the heading instead.
          val title = state.name?.getOrNull(0)
          if (title.isNullOrBlank()) {
            binding.textMain.gone()
          } else {
            binding.textMain.visible()
            binding.textMain.text = "$title ${getString(R.string.find)}"
          }
          state.homePageAutoRowList?.let { homePageAutoRowList ->
            characterFragment.run {
              homePageAutoRowList.run {
                // Created on the first SUCCESS only, so items and the listener carry over to later
                // states.
                if (featureFactory == null) {
                  featureFactory = KidsCharacterProductAdapter(requestManager)

                }
                featureFactory?.setRecyclerListener(characterFragment)

                val layoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.recyclerViewMain.run {
                  this.layoutManager = layoutManager
                  adapter = featureFactory
                  setHasFixedSize(true)

                  // the rows travel as the second value of the pair
                  val rows = second
                  // A null rows value leaves the previously submitted list in place.
                  if (rows != null)
                    featureFactory?.submitFilterList(rows)
                }
              }
            }
          }
          Unit
        }
      }
      else -> {
      }
    }
  }
}
