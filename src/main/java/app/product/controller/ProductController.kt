/*
 * Drives a product detail screen from the view model's state. It picks the single action button to
 * show, builds the content rows and the tab strip that the two adapters display, and formats
 * durations, tag lists and serial titles. Clicks return through handleClickController, which
 * navigates to the player or a web view, or calls the view model. Reaction taps go through
 * calculateDorteto, which updates the like and dislike counts and a Wilson lower-bound score
 * locally. The functions at the end forward to these helpers under other names and call forms.
 */
package app.product.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.core.navigate
import co.selmeno.filmgardi.R
import app.loading.state.ViewStatus
import co.selmeno.models.product.Product
import co.selmeno.models.product.SerialData
import co.selmeno.models.tag.Tag
import app.navigation.content.ContentType
import co.selmeno.navigation.model.player.PlayerNavigationModel
import app.navigation.plan.PlanType
import co.selmeno.navigation.model.webview.WebViewNavigationModel
import co.selmeno.product.data.model.list.ProductContent
import app.product.binding.IconLabelBinding
import app.product.binding.IconLabelCardBinding
import co.selmeno.product.databinding.ProductHeaderRowItemBinding
import app.product.binding.ProductSatisfactionModalBinding
import app.product.action.HeaderType
import app.product.action.ProductAction
import app.product.action.RowType
import app.feedback.ReactionChoice
import co.selmeno.product.presentation.ProductFragment
import app.product.render.ProductViewModel
import app.product.adapter.ProductContentAdapter
import app.product.adapter.TabAdapter
import app.product.viewholder.ProductRowHeaderViewHolder
import app.product.actions.FavouriteClickListener
import app.product.actions.SatisfactionModalBinder
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager
import app.sheet.SheetOverlay
import app.state.global.GlobalStateManager
import app.util.gone
import co.selmeno.view.show
import co.selmeno.view.showError
import co.selmeno.view.showToast
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The first call creates the TabAdapter and submits the generated tabs. Later calls resubmit only
 * when the number of tabs has changed, so a list of the same length keeps its current active
 * flags.
 */
internal fun ProductFragment.renderTabProduct(product: Product) {
    binding.relatedRecyclerView.apply {
        layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        if (adapter == null) {
            adapter = TabAdapter(this@renderTabProduct).also { tabAdapter ->
                generateTabs(product).apply { tabAdapter.tabDiffer.submitList(tabList) }
            }
        } else (adapter as TabAdapter).also { tabAdapter ->
            generateTabs(product).apply {
                // For example, a non-serial product with no related items has one tab. Once
                // related items arrive, generateTabs returns two tabs and the list is resubmitted.
                if (tabAdapter.tabs.size != tabList.size) tabAdapter.tabDiffer.submitList(this.tabList)
            }
        }
    }
}

internal fun ProductFragment.renderController(product: Product) {
    // A non-null hasEkran decides the action. Otherwise the first status tag decides, and
    // otherwise the sales type does. For example, with hasEkran null, an empty status list and a
    // sales type that matches a global restriction, the result is PLAY. A null sales type also
    // gives PLAY.
    val action = product.hasEkran?.let { hasEkran ->
        if (hasEkran) {
            // Only a ticket status equal to 1 gives PLAY_EKRAN. A missing status gives TICKET,
            // just as any other value does.
            viewModel.gishehState.value.status?.let { status ->
                if (status.toInt() == 1) ProductAction.PLAY_EKRAN else ProductAction.TICKET
            } ?: ProductAction.TICKET
        } else {
            // Only the first status tag's tid is checked. An empty list, or any tid other than the
            // three listed, falls through to the same sales-type check used when productStatus is
            // null.
            product.productStatus?.let { productStatus ->
                when (productStatus.firstOrNull()?.tid) {
                    "164" -> ProductAction.UNAVAILABLE
                    "165" -> ProductAction.COMING_SOON
                    "vpn" -> ProductAction.VPN
                    else -> product.salesType?.let { salesType ->
                        if (containsRestriction(salesType)) ProductAction.PLAY else ProductAction.SUBSCRIPTION
                    } ?: ProductAction.PLAY
                }
            } ?: product.salesType?.let { salesType ->
                if (containsRestriction(salesType)) ProductAction.PLAY else ProductAction.SUBSCRIPTION
            } ?: ProductAction.PLAY
        }
    } ?: product.productStatus?.let { productStatus ->
        when (productStatus.firstOrNull()?.tid) {
            "164" -> ProductAction.UNAVAILABLE
            "165" -> ProductAction.COMING_SOON
            "vpn" -> ProductAction.VPN
            else -> product.salesType?.let { salesType ->
                if (containsRestriction(salesType)) ProductAction.PLAY else ProductAction.SUBSCRIPTION
            } ?: ProductAction.PLAY
        }
    } ?: product.salesType?.let { salesType ->
        if (containsRestriction(salesType)) ProductAction.PLAY else ProductAction.SUBSCRIPTION
    } ?: ProductAction.PLAY

    with(binding) {
        // Add Listeners
        overlayBinding.root.setOnClickListener { handleClickController(ProductAction.SATISFACTION) }
        // The info area always sends DOWNLOAD, which acts only once a product is loaded in
        // productState.
        infoBinding.root.setOnClickListener { handleClickController(ProductAction.DOWNLOAD) }

        // An unknown favourite state is drawn as not favourite.
        viewModel.pusheState.value.isFavorite.run {
            renderFavourite(this ?: false)
        }

        // Only the chosen action's button shows: this runs again when the ticket status arrives.
        listOf(btnPlay.root, btnCampus.root, btnTicket.root, btnSubscription.root, btnPStatus.root).forEach { it.gone() }
        // Each clickable button passes the same action back to handleClickController, so the click
        // takes the same branch that chose the button.
        when (action) {
            ProductAction.PLAY -> {
                btnPlay.root.apply {
                    show()
                    setOnClickListener { handleClickController(action) }
                }
            }
            ProductAction.PLAY_EKRAN -> {
                btnCampus.root.apply {
                    show()
                    setOnClickListener { handleClickController(action) }
                }
            }
            ProductAction.TICKET -> {
                btnTicket.root.apply {
                    show()
                    setOnClickListener { handleClickController(action) }
                }
            }
            ProductAction.SUBSCRIPTION -> {
                btnSubscription.root.apply {
                    show()
                    setOnClickListener { handleClickController(action) }
                }
            }
            else -> {
                // UNAVAILABLE, COMING_SOON and VPN show a status label with no click listener. Any
                // other action not handled above gets an empty label.
                btnPStatus.apply {
                    root.show()
                    productPStatusTitle.text =
                        when (action) {
                            ProductAction.UNAVAILABLE -> requireActivity().getString(R.string.product_unavailable)
                            ProductAction.COMING_SOON -> requireActivity().getString(R.string.product_coming_soon)
                            ProductAction.VPN -> requireActivity().getString(R.string.product_vpn)
                            else -> ""
                        }
                }
            }
        }

        // A missing or unparsable poster colour falls back to the default colour inside
        // parseColorOrDefault.
        val productColor = product.getMainAndProductPosterColor()

        contentLayout.setBackgroundColor(
            parseColorOrDefault(contentLayout.context, productColor)
        )
    }
}

/**
 * Compares every global restriction with every sales-type tag, both converted to Int. For example,
 * restriction "3" and a tag with tid "3" return true. renderController turns true into PLAY and
 * false into SUBSCRIPTION.
 */
internal fun containsRestriction(saleType: ArrayList<Tag>): Boolean {
    for (restriction in GlobalStateManager.state.restriction) {
        for (tag in saleType) {
            if (restriction.toInt() == tag.tid.toInt()) return true
        }
    }
    return false
}

/**
 * Swaps between the check and favourite icons.
 */
internal fun ProductFragment.renderFavourite(isFavourite: Boolean) {
    with(binding.castBinding) {
        productFavouriteIcon.setImageDrawable(
            ContextCompat.getDrawable(
                productFavouriteIcon.context,
                if (isFavourite) R.drawable.ic_check_white_5_0pp
                else {
                    R.drawable.ic_favourite_white_5_0pp
                }
            )
        )
        // A new listener is attached on each render, carrying the flag it was drawn with.
        root.setOnClickListener(FavouriteClickListener(fragmentType = this@renderFavourite, isFavourite = isFavourite))
    }
}

internal fun ProductFragment.satisfaction(btnLikeBinding: IconLabelCardBinding, btnDislikeBinding: IconLabelBinding) {
    // Fills both counters from the reaction state. Only the chosen reaction gets the solid icon,
    // and NONE shows both outlines.
    viewModel.dortetoState.value.run {
        btnLikeBinding.apply {
            satisfactionLikeDescription.text = like.toString()
            satisfactionLikeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    satisfactionLikeIcon.context,
                    when (status) {
                        ReactionChoice.LIKE -> R.drawable.ic_like_solid_white_24dp
                        else -> R.drawable.ic_like_24dp
                    }
                )
            )
        }

        btnDislikeBinding.apply {
            satisfactionDislikeDescription.text = dislike.toString()
            satisfactionDislikeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    satisfactionDislikeIcon.context,
                    when (status) {
                        ReactionChoice.DISLIKE -> R.drawable.ic_dislike_solid_white_24dp
                        else -> R.drawable.ic_dislike_24dp
                    }
                )
            )
        }
    }
}

internal fun ProductContentAdapter.setProductContentList(productContent: ProductContent.Content): ProductContentAdapter {
    // Sets the product alongside the rows and returns the adapter so the call can be chained.
    product = productContent.product
    contentDiffer.submitList(productContent.rowList)
    return this
}

internal fun TabAdapter.changeTabPerViewType(productViewType: HeaderType?) {
    // Activates each tab of the given type that is not already active. A type with no matching tab
    // changes nothing.
    for (i in 0 until tabDiffer.currentList.size) if (tabDiffer.currentList[i].type == productViewType && !tabDiffer.currentList[i].isActive) {
        setActiveTab(i)
    }
}

/**
 * Tab items are changed in place inside currentList rather than resubmitted, so each change is
 * signalled with notify calls. Every active tab is cleared first, then the tab at index is set. An
 * index outside the list throws.
 */
internal fun TabAdapter.setActiveTab(index: Int) {
    for (i in 0 until tabDiffer.currentList.size) if (tabDiffer.currentList[i].isActive) {
        tabDiffer.currentList[i].isActive = false
        this.notifyItemChanged(i)
    }
    tabDiffer.currentList[index].isActive = true
    // A range of one item at index, which is the same as notifyItemChanged(index).
    this.notifyItemRangeChanged(index, 1)
}

/**
 * Only forwards to the view model, which loads the download list for this product.
 */
internal fun ProductFragment.getDownloadList(product: Product) {
    viewModel.getDownloadList(product)
}

internal fun ProductFragment.goToPlayer(product: Product, isTeaser: Boolean = false) {
    val nid = product.alias
    // Prefers the first small poster, then the first regular poster, and otherwise passes null.
    val poster =
        if (!product.getMainAndProductSmallPoster().isNullOrEmpty()) {
            product.getMainAndProductSmallPoster()!!.first().url
        } else {
            if (!product.poster.isNullOrEmpty()) {
                product.poster!!.first().url
            } else {
                null
            }
        }
    // Every navigation in this file sends its model under this same bundle key.
    val RESULT_KEY = "navigationModel"
    navigate(
        R.id.ProductFragment,
        R.id.action_productFragment_to_playerFragment,
        bundleOf(
            RESULT_KEY to PlayerNavigationModel(
                alias = nid,
                path = null,
                poster = poster,
                renderType = if (isTeaser) ContentType.TEASER
                else {
                    // A teaser always plays as TEASER. Otherwise any non-null hasEkran gives
                    // EKRAN, and a null one gives STREAM.
                    if (product.hasEkran != null) ContentType.EKRAN
                    else ContentType.STREAM
                },
                title = product.title,
                userId = GlobalStateManager.state.userId
            )
        )
    )
}

internal fun ProductFragment.handleClickController(controllerType: ProductAction) {
    when (controllerType) {
        // The modal binding is inflated with the activity's inflater and attached through
        // SheetOverlay. An IllegalArgumentException is printed, and the sheet then does not open.
        ProductAction.SATISFACTION -> {
            try {
                val parentContext = requireActivity()
                val modalBinding = ProductSatisfactionModalBinding.inflate(LayoutInflater.from(requireActivity()))
                SheetOverlay(
                    context = parentContext,
                    binding = modalBinding
                ).attachTo(SatisfactionModalBinder(this))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        ProductAction.DOWNLOAD -> {
            // Like FAVOURITE and PLAY, this does nothing until productState holds a product.
            viewModel.productState.value.product?.run {
                getDownloadList(this)
            }
        }
        ProductAction.FAVOURITE -> {
            viewModel.productState.value.product?.run {
                // A null favourite flag means nothing is known yet, so no toast appears and no
                // request is sent. Otherwise the toast is shown before the add or delete call.
                viewModel.pusheState.value.isFavorite?.let { isFavorite ->
                    if (isFavorite) {
                        showToast(getString(R.string.product_remove_favourite))
                        viewModel.deletePusheh(this.nid)
                    } else {
                        showToast(getString(R.string.product_add_favourite))
                        viewModel.addPusheh(this.nid)
                    }
                }
            }
        }
        ProductAction.PLAY, ProductAction.PLAY_EKRAN -> {
            viewModel.productState.value.product?.run {
                goToPlayer(this)
            }
        }
        // The ticket page gets the product nid, the alias without its first character (for example
        // "x42" becomes "42"), and the client object serialised with gson.
        ProductAction.TICKET -> {
            viewModel.productState.value.product?.run {
                val pid = this.nid
                val clientInfo = gson.toJson(client)
                val mid = this.alias.substring(1, this.alias.length)

                // Uri.encode escapes the JSON so it fits as a single query parameter value.
                val ticketLink = "https://www.cinema.example/ticket?pid=$pid&mid=$mid&from_app=true&clientInfo=${Uri.encode(clientInfo)}"
                val RESULT_KEY = "navigationModel"
                navigate(
                    R.id.ProductFragment,
                    R.id.action_productFragment_to_webViewFragment,
                    bundleOf(
                        RESULT_KEY to WebViewNavigationModel(
                            ticketLink,
                            PlanType.SUBSCRIPTION
                        )
                    )
                )
            }
        }
        // Unlike the other actions, this needs no loaded product, only the client's market.
        ProductAction.SUBSCRIPTION -> {
            val subscriptionLink = "https://www.cinema.example/subscription?from_app=true&market=${client.market}"
            val RESULT_KEY = "navigationModel"
            navigate(
                R.id.ProductFragment,
                R.id.action_productFragment_to_webViewFragment,
                bundleOf(
                    RESULT_KEY to WebViewNavigationModel(
                        subscriptionLink,
                        PlanType.SUBSCRIPTION
                    )
                )
            )
        }
        else -> {
        }
    }
}

/**
 * Values up to and including 60 use the minutes-only string. For example, 135 splits into hr 2 and
 * min 15, while 60 stays "60" minutes. If formatting throws StringIndexOutOfBoundsException, it
 * falls back to the minutes string.
 */
internal fun formatDuration(context: Context, duration: Int): String {
    return if (duration > 60) {
        try {
            val hr = duration / 60
            val min = duration % 60
            context.getString(R.string.product_duration, hr.toString(), min.toString())
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            context.getString(R.string.product_minute, duration.toString())
        }
    } else {
        context.getString(R.string.product_minute, duration.toString())
    }
}

/**
 * Rows come in a fixed order: serial rows first, then the details header and the details row, then
 * the promotion pair if one exists, then the similar pair if related items are non-empty. Header
 * rows carry the background colour and body rows carry the payload.
 */
internal fun ProductFragment.generateProductContentList(product: Product, serials: ArrayList<ProductContent.Row>?): ProductContent.Content {
    val data = ArrayList<ProductContent.Row>()
    if (product.isSerial) {
        if (serials == null) {
            // A serial whose episode rows are still null gets an empty row list, so nothing is
            // shown until the serials arrive.
            return ProductContent.Content(product, data)
        } else {
            data.addAll(serials)
        }
    }
    data.add(ProductContent.Row(RowType.DETAILS_HEADER, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor()), null))
    // The details row carries an empty list as its payload.
    data.add(ProductContent.Row(RowType.DETAILS, null, arrayListOf<Any>())) // Details
    viewModel.productState.value.promotion?.let { promotion ->
        data.add(ProductContent.Row(RowType.PROMOTION_HEADER, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor()), null))
        data.add(ProductContent.Row(RowType.PROMOTION, null, promotion))
    }
    viewModel.relatedState.value.related.let {
        if (!it.isNullOrEmpty()) {
            data.add(ProductContent.Row(RowType.SIMILAR_HEADER, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor()), null))
            data.add(ProductContent.Row(RowType.SIMILAR, null, it)) // Similar
        }
    }

    return ProductContent.Content(product, data)
}

/**
 * The tab order follows the content rows: episodes, then details, then similar. The first tab
 * starts active. For example, a serial with related items gives [SERIALS, DETAILS, SIMILAR] with
 * SERIALS active, and a film gives DETAILS active.
 */
internal fun ProductFragment.generateTabs(product: Product): ProductContent.Tabs {
    val tabList = ArrayList<ProductContent.Tab>()
    tabList.add(
        ProductContent.Tab(
            HeaderType.DETAILS_HEADER, getString(R.string.product_details), false, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor())
        )
    )
    // Inserting at index 0 puts the episodes tab before details.
    if (product.isSerial) tabList.add(
        0, ProductContent.Tab(
            HeaderType.SERIALS_HEADER, getString(R.string.product_episode), false, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor())
        )
    )
    viewModel.relatedState.value.related.let {
        if (!it.isNullOrEmpty()) {
            tabList.add(ProductContent.Tab(HeaderType.SIMILAR_HEADER, getString(R.string.product_similar), false, parseColorOrDefault(requireActivity(), product.getMainAndProductPosterColor())))
        }
    }
    tabList.first().isActive = true
    return ProductContent.Tabs(tabList)
}

/**
 * Builds one serial block: a header, the season row, one row per episode, and a footer whose
 * payload is footerBinding. With no episodes the block still has three rows.
 */
internal fun ProductFragment.generateSerialRows(
    section: ProductContent.Season?,
    episodes: ArrayList<Product>,
    footerBinding: Boolean,
    productColor: String?
): ArrayList<ProductContent.Row> {
    val result = ArrayList<ProductContent.Row>()

    (0..3).forEach {
        when (it) {
            0 -> result.add(ProductContent.Row(RowType.SERIALS_HEADER, parseColorOrDefault(requireActivity(), productColor), null))
            1 -> result.add(ProductContent.Row(RowType.SERIALS_SEASON, null, section))
            2 -> episodes.forEach { prod -> result.add(ProductContent.Row(RowType.SERIALS, null, prod)) }
            3 -> result.add(ProductContent.Row(RowType.SERIALS_FOOTER, null, footerBinding))
        }
    }

    return result
}

/**
 * Only header row types have a title. Every other type gets an empty string.
 */
internal fun getSectionTitle(context: Context, type: RowType): String =
    when (type) {
        RowType.SERIALS_HEADER -> context.getString(R.string.product_episode)
        RowType.DETAILS_HEADER -> context.getString(R.string.product_details)
        RowType.PROMOTION_HEADER -> context.getString(R.string.product_promotion)
        RowType.SIMILAR_HEADER -> context.getString(R.string.product_similar)
        else -> ""
    }

/**
 * Each item is appended, followed by a separator if it is non-empty and not the last. For example,
 * ["A", "", "B"] gives "A  .  B", because the empty item adds nothing. If the next item is a
 * single space, the separator has no trailing spaces. With condition set and an empty next item,
 * the separator goes at the front, so ["A", ""] gives "  .  A".
 */
internal fun joinItems(items: Array<String>, condition: Boolean = false): String {
    var result = ""
    items.forEachIndexed { index, item ->
        result += item
        if (index != items.size - 1) {
            if (item != "") {
                if (condition && items[index + 1] == "") result = "  .  $result"
                else {
                    if (items[index + 1] == " ") result = "$result  ."
                    else result = "$result  .  "
                }
            }
        }
    }
    return result
}

internal fun getTagNames(tag: ArrayList<Tag>): Array<String> {
    val names = arrayListOf<String>()
    // Inserting at index is the same as appending here, because index always equals the current
    // size, so tag order is kept.
    tag.forEachIndexed { index, item -> names.add(index, item.name) }
    return names.toTypedArray()
}

// region RecycleViewHolder
internal fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // Inflated with attachToRoot false, because RecyclerView attaches the holder's view itself.
    return ProductRowHeaderViewHolder(
        ProductHeaderRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}

// endregion

// region Serial
internal fun buildSerialTitle(context: Context, productTitle: String, serialData: SerialData?, resId: Int): String =
    "${
        context.getString(
            resId,
            productTitle
        )
    } ${
        if ((serialData != null && serialData.serialSeason == 0) || (serialData != null && serialData.serialPart == 0)) ""
        else "(${getSerialSeasonText(context, serialData)} . ${getSerialPartText(context, serialData)})"
    }"

/**
 * A null SerialData or a season of 0 gives an empty string, and getSerialPartText applies the same
 * rule to the part number.
 */
internal fun getSerialSeasonText(context: Context, serialData: SerialData?): String =
    if (serialData != null && serialData.serialSeason != 0) "${
        context.getString(
            R.string.product_season,
            serialData.serialSeason.toString()
        )
    }" else ""

internal fun getSerialPartText(context: Context, serialData: SerialData?): String =
    if (serialData != null && serialData.serialPart != 0) "${
        context.getString(
            R.string.product_part,
            serialData.serialPart.toString()
        )
    }" else ""
// endregion

// region Handle Satisfaction Action
private fun ProductViewModel.updateDortetoState(like: Int, dislike: Int, wilsonScore: Float, newStatus: ReactionChoice, total: Int) {
    // The named arguments match the view model's own member, which takes precedence over this
    // extension, so the call does not recurse. Every local update is marked SUCCESS.
    this.updateDortetoState(newStatus = newStatus, newLike = like, newDislike = dislike, wilsonScore = wilsonScore, total = total, viewStatus = ViewStatus.SUCCESS)
}

/**
 * Each of these minus-one readers stops at zero, so removing a reaction never drives a count
 * negative.
 */
private fun ProductViewModel.getLikeMinusOne(): Int {
    if (dortetoState.value.like > 0) return dortetoState.value.like - 1
    return 0
}

private fun ProductViewModel.getDislikeMinusOne(): Int {
    if (dortetoState.value.dislike > 0) return dortetoState.value.dislike - 1
    return 0
}

private fun ProductViewModel.getTotalMinusOne(): Int {
    if (dortetoState.value.total > 0) return dortetoState.value.total - 1
    return 0
}

/**
 * No likes always scores 0. Otherwise n is at least 1, so the divisions are defined. The constants
 * are z²/2, z²/4 and z² for z = 1.96. For example, 1 like and 0 dislikes gives (2.9208 − 0.98 ×
 * 1.96) / 4.8416 ≈ 0.2065.
 */
private fun wilsonScore(like: Int, dislike: Int): Float {
    if (like == 0 && dislike > 0 || like == 0 && dislike == 0) return 0.0f
    // Lower bound of the Wilson score interval (z = 1.96)
    val n = like + dislike
    val score =
        ((like + 1.9208) / n - Math.sqrt(like * dislike.toDouble() / n + 0.9604) * 1.96 / n) /
                (3.8416 / n + 1)
    return score.toFloat()
}
// endregion

internal fun ProductFragment.navigateToDownload() {
    // Selecting the bottom navigation item switches to the download tab. requireActivity throws
    // IllegalStateException when the fragment is detached, and that is printed.
    try {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_download
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

/**
 * A null or empty colour gives the default colour. With isTransparent, an alpha byte is inserted
 * after '#' in the #AARRGGBB form Color.parseColor accepts, so "#1A2B3C" becomes "#E61A2B3C". Any
 * string Color.parseColor rejects also returns the default.
 */
@SuppressLint("ResourceType")
internal fun parseColorOrDefault(context: Context, cleanColor: String?, isTransparent: Boolean = false): Int {
    val defaultColor =
        ContextCompat.getColor(
            context,
            R.color.product_default_color_transparent_90
        )
    if (cleanColor.isNullOrEmpty()) return defaultColor

    return try {
        Color.parseColor(if (isTransparent) cleanColor.replace("#", "#E6") else cleanColor)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        defaultColor
    }
}

internal fun ProductFragment.checkAliasAndGetProduct(alias: String) {
    // The request goes out only when no product is loaded or the loaded product has another alias.
    // The same alias reuses the current state.
    viewModel.productState.value.product.run {
        if (this == null) {
            viewModel.getIntegrated(alias)
        } else if (this.alias != alias) {
            viewModel.getIntegrated(alias)
        }
    }
}

internal fun ProductContentAdapter.updateContentLoading(contentType: RowType, loading: Boolean) {
    // Every row of the given type has its loading flag changed in place and gets its own notify
    // call.
    for (index in 0 until contentDiffer.currentList.size) {
        if (this.contentDiffer.currentList[index].type ==
            contentType
        ) {
            contentDiffer.currentList[index].isLoading = loading
            this.notifyItemChanged(index)
        }
    }
}

internal fun ProductFragment.showErrorMessage(error: String?) {
    // A null error does nothing.
    error?.run {
        this@showErrorMessage.showError(this)
        // Reset Error State to do nothing for UI State
        viewModel.updateProductState(error = null)
    }
}

/**
 * Applies a reaction change locally. The total grows by one only when moving from NONE, and it
 * shrinks only when moving back to NONE. For example, with 5 likes, 2 dislikes and a total of 7,
 * going from LIKE to DISLIKE gives 4, 3 and 7.
 */
internal fun ProductViewModel.calculateDorteto(currentDortetoStatus: ReactionChoice, newDortetoStatus: ReactionChoice) {
    dortetoState.value.run {
        val totalDorteto =
            when (currentDortetoStatus) {
                ReactionChoice.NONE -> total + 1
                else -> total
            }
        when (newDortetoStatus) {
            ReactionChoice.LIKE -> {
                // Switching from a dislike removes it, clamped at zero, before the new like is
                // counted.
                val newDislike = if (currentDortetoStatus == ReactionChoice.DISLIKE) getDislikeMinusOne() else dislike
                val newLike = like + 1
                val newWilsonScore = wilsonScore(newLike, newDislike)
                updateDortetoState(like = newLike, dislike = newDislike, wilsonScore = newWilsonScore, newStatus = newDortetoStatus, total = totalDorteto)
            }
            ReactionChoice.DISLIKE -> {
                val newLike = if (currentDortetoStatus == ReactionChoice.LIKE) getLikeMinusOne() else like
                val newDislike = dislike + 1
                val newWilsonScore = wilsonScore(newLike, newDislike)
                updateDortetoState(like = newLike, dislike = newDislike, wilsonScore = newWilsonScore, newStatus = newDortetoStatus, total = totalDorteto)
            }
            // Clearing a reaction lowers only the count that was set, along with the total.
            // Clearing from NONE changes nothing.
            ReactionChoice.NONE -> {
                when (currentDortetoStatus) {
                    ReactionChoice.LIKE -> {
                        val newLike = getLikeMinusOne()
                        val newWilsonScore = wilsonScore(newLike, dislike)
                        updateDortetoState(
                            like = newLike,
                            dislike = dislike,
                            wilsonScore = newWilsonScore,
                            newStatus = newDortetoStatus,
                            total = getTotalMinusOne()
                        )
                    }
                    ReactionChoice.DISLIKE -> {
                        val newDislike = getDislikeMinusOne()
                        val newWilsonScore = wilsonScore(like, newDislike)
                        updateDortetoState(
                            like = like,
                            dislike = newDislike,
                            wilsonScore = newWilsonScore,
                            newStatus = newDortetoStatus,
                            total = getTotalMinusOne()
                        )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

// The call forms and older names of the helpers above that the product screen's files use.
internal fun Product.getMainAndProductPosterColor() = mainAndProductPosterColor

/**
 * Forwards to the small poster list that goToPlayer prefers.
 */
internal fun Product.getMainAndProductSmallPoster() = mainAndProductSmallPoster

internal val Product.foreign: ArrayList<Tag>? get() = Foreign

internal fun ProductFragment.buildSerialRows(season: ProductContent.Season?, serialRows: ArrayList<Product>, isLastPage: Boolean, productColor: String?) =
    generateSerialRows(season, serialRows, isLastPage, productColor)

/**
 * The extension calculateDorteto compiles to the same JVM signature as this top-level form, so a
 * separate JvmName keeps both. The other JvmName wrappers below use the same rule.
 */
@JvmName("calculateDortetoOf")
internal fun calculateDorteto(viewModel: ProductViewModel, currentDortetoStatus: ReactionChoice, newDortetoStatus: ReactionChoice) =
    viewModel.calculateDorteto(currentDortetoStatus, newDortetoStatus)

internal fun ProductFragment.openPlayer(product: Product, isTeaser: Boolean = false) = goToPlayer(product, isTeaser)

internal fun ProductFragment.startDownload(product: Product) = getDownloadList(product)

internal fun ProductFragment.renderSatisfaction(btnLikeBinding: IconLabelCardBinding, btnDislikeBinding: IconLabelBinding) =
    satisfaction(btnLikeBinding, btnDislikeBinding)

/**
 * Lets callers pass the adapter as an argument rather than as the receiver.
 */
@JvmName("changeTabPerViewTypeOf")
internal fun changeTabPerViewType(tabAdapter: TabAdapter, productViewType: HeaderType?) = tabAdapter.changeTabPerViewType(productViewType)

/**
 * Lets a sales-type list be checked as a receiver, with the same result as containsRestriction.
 */
internal fun ArrayList<Tag>.isRestrictedSaleType() = containsRestriction(this)

@JvmName("formatDurationOf")
internal fun Context.formatDuration(duration: Int) = formatDuration(this, duration)

@JvmName("buildSerialTitleOf")
internal fun Context.buildSerialTitle(productTitle: String, serialData: SerialData?, resId: Int) =
    buildSerialTitle(this, productTitle, serialData, resId)

@JvmName("getTagNamesOf")
internal fun ArrayList<Tag>.getTagNames() = getTagNames(this)

/**
 * The vararg form wraps the strings in an array and passes withComma as the condition flag.
 */
@JvmName("joinItemsOf")
internal fun joinItems(vararg items: String, withComma: Boolean = false) = joinItems(arrayOf(*items), withComma)

@JvmName("joinItemsOfArray")
internal fun Array<String>.joinItems(condition: Boolean = false) = joinItems(this, condition)

/**
 * Argument form of updateContentLoading.
 */
internal fun changeLoadingPerRowType(adapter: ProductContentAdapter, contentType: RowType, loading: Boolean) =
    adapter.updateContentLoading(contentType, loading)
