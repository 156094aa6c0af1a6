/*
 * Renders a kids series page from ProductViewState. On SUCCESS it loads the top image, title and
 * logo, and if the product has a season list it wires the season strip and the episode pager. The
 * two are kept in sync through selectedSeason, SeasonObserver and SeasonPageChangeCallback.
 * Episodes come from chained serialAction calls, whose results SerialStateHandler stores in
 * productsLiveData, the map the episode adapter reads.
 */
package app.kids.series.view

import app.view.utils.showErrorMessage
import app.view.utils.invisible
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.homepage.adapter.ImageRequestListener
import ui.homepage.adapter.OverlayVisibilityAction
import app.kids.adapter.KidsEpisodeAdapter
import app.kids.adapter.KidsSeasonAdapter
import app.view.utils.buildGatewayUrl
import co.selmeno.homepage.presentation.homePage.state.ProductViewState
import app.loading.state.ViewStatus
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

class ProductStateHandler(private val seriesFragment: KidsSeriesFragment) :
  Function1<ProductViewState, Unit> {
  override fun invoke(state: ProductViewState) {
    when (state.viewStatus) {
      ViewStatus.LOADING -> {
        seriesFragment.showLoading(state.isLoading)
      }
      ViewStatus.ERROR -> {
        state.message?.run {
          seriesFragment.showErrorMessage(this)
        }
      }
      ViewStatus.SUCCESS -> {
        val product = state.product
        product?.run {
          seriesFragment.apply {
            // Image, title and logo are taken from the view model's current product state rather
            // than state.product, and are skipped when that product is null or its gallery has no
            // first url.
            val item = viewModel.productState.value.product
            if (item != null) {
              item.gallery?.let {
                it.firstOrNull()?.url?.let { url ->
                  val productImage = url.buildGatewayUrl()
                  requestManager
                    .asDrawable()
                    .load(productImage)
                    .listener(
                      ImageRequestListener(
                        PosterColorProvider(
                          item, seriesFragment
                        )
                      )
                    )
                    .into(binding.topImage)
                    .clearOnDetach()

                  binding.title.text = item.title
                  val logo = item.logoType?.firstOrNull()?.generateUrlImage()
                  // With a logo, the logo view is hidden first; its load listener then runs
                  // OverlayVisibilityAction, which is given both the logo view and the text title.
                  if (logo != null) {
                    binding.titleImage.invisible()
                    val titleImageAction = OverlayVisibilityAction(
                      binding.titleImage,
                      logo,
                      requestManager,
                      binding.titleImage,
                      binding.title
                    )

                    requestManager.asDrawable().load(logo)
                      .listener(ImageRequestListener(titleImageAction))
                      .into(binding.titleImage)
                  }
                }
              }
            }


            // ==== Season =====
            val seasons = product.serialData?.seasonExist
            seasons?.run {

              // Inside seasons.run, adapter resolves to the fragment's season adapter, which is
              // created once and reused on later states.
              if (adapter == null) {
                adapter = KidsSeasonAdapter()
              }

              // reverseLayout is true, so the first season sits at the end edge of the horizontal
              // strip.
              val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
              binding.seriesSeasonList.run {
                this.layoutManager = layoutManager
                // Qualified because inside the RecyclerView's run block a bare adapter would be
                // the RecyclerView's own property.
                this.adapter = seriesFragment.adapter
                this.setHasFixedSize(true)
              }

              adapter?.submitFilterList(seasons)
              // Positions are 1-based: 1 selects the first season, which SeasonObserver turns into
              // pager page 0.
              adapter?.selectedSeason?.value = 1
              adapter?.selectedSeason?.observe(seriesFragment.viewLifecycleOwner, SeasonObserver(seriesFragment))


              // ===== Episodes ===
              showLoading(false)
              val episodesAdapter = KidsEpisodeAdapter(requestManager)
              episodesAdapter.itemListener = seriesFragment
              // Shared map from season to episodes; SerialStateHandler fills it as each season's
              // result arrives.
              episodesAdapter.episodesBySeason = productsLiveData
              episodesAdapter.episodeIds = seasons
              // Forced left-to-right, so swipe direction stays the same whatever the app's layout
              // direction.
              binding.viewPagerMain.layoutDirection = LinearLayout.LAYOUT_DIRECTION_LTR
              // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so overscroll is
              // turned off on both the pager and that child.
              binding.viewPagerMain.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
              (binding.viewPagerMain.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
              binding.viewPagerMain.adapter = episodesAdapter

              with(binding.viewPagerMain) {
                // Swipes write position + 1 back into selectedSeason, which closes the loop with
                // SeasonObserver.
                registerOnPageChangeCallback(SeasonPageChangeCallback(seriesFragment))
              }

              // One serial request per season; each result arrives through SerialStateHandler
              // keyed by season.
              // They go one after another: the state keeps only the latest result, so
              // SerialStateHandler asks for the next season once one is in.
              seasons.firstOrNull()?.let { season ->
                viewModel.serialAction(product.alias, season)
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
