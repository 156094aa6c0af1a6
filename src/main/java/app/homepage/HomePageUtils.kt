/*
 * Collects free helpers for the home page and app shell: purchase signature checking, the slider's
 * auto-slide job kept in the view holder's pageState map, restriction-tag and page-type checks,
 * server error message parsing, throttled full-screen dialogs, retry setup and screen width. The
 * bottom navigation setup finds or creates one NavHostFragment per graph and attaches only the
 * selected one. It also shares mutable Ref holders and a state flow of the current NavController
 * with BottomNavListener and BackStackListener, which keep updating them after setup returns.
 */
package app.homepage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.billing.security.Base64DecodeException
import app.billing.security.Base64Decoder
import app.homepage.adapter.viewholder.slider.AutoSlideCoroutine
import app.homepage.adapter.viewholder.slider.SliderViewHolder
import app.navigation.BackStackListener
import app.navigation.BottomNavListener
import app.view.utils.visible
import app.state.global.GlobalStateManager
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.Tag
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.networking.response.error.FgErrorResponse
import co.selmeno.networking.response.error.FgKrakenDErrorResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import lib.retry.core.helper.RetryHelper
import okhttp3.ResponseBody
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * احراز صحت اشتراک خریداری شده کاربر
 */
fun verifyPurchase(base64PublicKey: String?, signedData: String?, signature: String?): Boolean {
    // If any of the three inputs is null or empty, the check fails before any decoding is tried.
    if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
        Log.e("IABUtil/Security", "Purchase verification failed: missing data.")
        return false
    }
    // Key problems are thrown rather than returned as false. An unknown RSA algorithm becomes a
    // RuntimeException, and a bad key spec or bad Base64 text becomes an IllegalArgumentException,
    // so callers see an exception for a malformed public key.
    val key: PublicKey = try {
        val decodedKey = Base64Decoder.decode(base64PublicKey!!)
        val keyFactory = KeyFactory.getInstance("RSA")
        keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: InvalidKeySpecException) {
        Log.e("IABUtil/Security", "Invalid key specification.")
        throw IllegalArgumentException(e)
    } catch (e: Base64DecodeException) {
        Log.e("IABUtil/Security", "Base64 decoding failed.")
        throw IllegalArgumentException(e)
    }

    return try {
        // The signature is checked with SHA1withRSA over the bytes of signedData in the platform
        // default charset. A mismatch, a key the verifier rejects or bad Base64 in the signature
        // all yield false.
        val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
        signatureAlgorithm.initVerify(key)
        signatureAlgorithm.update(signedData!!.toByteArray())
        if (!signatureAlgorithm.verify(Base64Decoder.decode(signature!!))) {
            Log.e("IABUtil/Security", "Signature verification failed.")
            return false
        } else true
    } catch (e: NoSuchAlgorithmException) {
        Log.e("IABUtil/Security", "NoSuchAlgorithmException.")
        false
    } catch (e: InvalidKeyException) {
        Log.e("IABUtil/Security", "Invalid key specification.")
        false
    } catch (e: SignatureException) {
        Log.e("IABUtil/Security", "Signature exception.")
        false
    } catch (e: Base64DecodeException) {
        Log.e("IABUtil/Security", "Base64 decoding failed.")
        false
    }
}

fun startAutoSlide(viewHolder: SliderViewHolder) {
    // The job runs in the holder's lifecycleScope and is stored under "autoSlideJob", replacing
    // whatever was stored there; only clearAutoSlideJob cancels a stored job.
    val job = viewHolder.lifecycleScope.launch { AutoSlideCoroutine(viewHolder).schedule() }
    viewHolder.pageState["autoSlideJob"] = job
}

fun SliderViewHolder.clearAutoSlideJob() {
    getAutoSlideJob(this)?.cancel()
    // The entry is set to null after cancelling, so getAutoSlideJob returns null until
    // startAutoSlide runs again.
    this.pageState["autoSlideJob"] = null
}

fun getAutoSlideJob(viewHolder: SliderViewHolder): Job? {
// The cast gives null for a missing or null entry and throws for a value of another type.
return viewHolder.pageState["autoSlideJob"] as Job?
}

/**
 * @return آیا تگ نمایش داده شود؟
 */
fun hasRestrictedTag(list: ArrayList<Tag>?): Boolean {
    // اگر محدودیت ندارد نمایش داده شود
    val restrictions = GlobalStateManager.state.restriction
    // True means show: when no restrictions are configured, or the item has no tags, nothing is
    // filtered.
    if (restrictions.isEmpty() || list == null || list.isEmpty()) {
        return true
    }
    // A match needs a restriction, converted with toInt(), to equal a tag's tid parsed as an
    // integer; a null or non-numeric tid never matches. Example: restrictions holding 5 with tids
    // "2" and "5" give true, while tids "2" and "x" give false.
    for (res in restrictions) {
        for (tag in list) {
            if (res.toInt() == tag.tid?.toIntOrNull()) {
                return true
            }
        }
    }
    return false
}

/** The same check as an extension of the item's sales-type tags. */
@JvmName("hasRestrictedTagOf")
fun ArrayList<Tag>?.hasRestrictedTag() = hasRestrictedTag(this)

/**
 * True for any page type other than homepage, movie or series, ignoring case. A null pageType
 * makes all three comparisons false, so it returns true.
 */
fun StructurePageFragment.cannotShowTopPanel(): Boolean =
    !(pageType?.toLowerCase() == "homepage".toLowerCase()
    || pageType?.toLowerCase() == "movie"
    || pageType?.toLowerCase() == "series")

// Marks the top panel items that match the current page type
fun StructurePageFragment.initSelectedItems() {
    // Without a top panel there is nothing to mark.
    if (topPanelView == null) {
        return
    }
    // The current type's item is selected and made unclickable, so tapping it does not reopen the
    // same page, and the other items are deselected. A page type outside these three leaves the
    // panel untouched.
    if (pageType?.toLowerCase() == "movie") {
        topPanelView?.apply {
            selectMovie()
            deselectSeries()
            resetSelection()
            isMovieClickable = false
        }
    } else if (pageType?.toLowerCase() == "series") {
        topPanelView?.apply {
            selectSeries()
            deselectMovie()
            resetSelection()
            isSeriesClickable = false
        }
    } else if (pageType?.toLowerCase() == "homepage") {
        topPanelView?.apply {
            resetSelection()
            deselectMovie()
            deselectSeries()
            isHomeClickable = false
        }
    }
}


/**
 * Reads the message of a server error body, or a default message when none can be read.
 */
fun getErrorMessage(errorBody: ResponseBody?, gson: Gson): String {
    // This default message is returned whenever no message can be read.
    var errorMessage = "خطا ناشناخته"
    try {
        // string() consumes the body, so its text is kept in str and reused for the second parse.
        val str = errorBody?.string()
        var errorResponse = gson.fromJson(
            str,
            FgErrorResponse::class.java
        )
        // When there is no top-level message, the body is read as a KrakenD-style wrapper, and its
        // error_backend.http_body is parsed again as FgErrorResponse.
        if (errorResponse.message == null) {
            val krakenDErrorResponse = gson.fromJson(str, FgKrakenDErrorResponse::class.java)
            errorResponse = gson.fromJson(
                krakenDErrorResponse.error_backend?.http_body,
                FgErrorResponse::class.java
            )
        }
        // The catch swallows any failure and leaves the default. Examples are a null body, for
        // which fromJson returns null, and malformed JSON.
        errorMessage = errorResponse.message ?: errorMessage
    } catch (e: Exception) {
    }
    return errorMessage
}

fun getCurrentScroll(fragment: StructurePageFragment): Float {
    // A missing entry is stored as 0f. The value is read through Number, so an Int or Double
    // stored under the key also converts.
    return (fragment.viewStateStore.getOrPut("currentScroll") {
        0f
    } as Number).toFloat()
}

fun getOrCreateNavHost(
    fragmentManager: FragmentManager,
    name: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // We either find an existing nav host fragment by tag, or we create a new one
    var navHostFragment: NavHostFragment = fragmentManager.findFragmentByTag(name) as NavHostFragment?
        ?: return NavHostFragment.create(
            navGraphId
        ).also {
            // The new host is added under the tag with commitNow, so a later findFragmentByTag
            // with the same name finds it at once. The deep-link pass in setupWithNavController
            // relies on this.
            fragmentManager.beginTransaction().apply {
                add(
                    containerId, it, name
                )
                commitNow()
            }

        }
    return navHostFragment
}

/**
 * Every call of showFullScreenDialog shares this value, so the throttle applies across all
 * dialogs, not per dialog.
 */
var lastClickTime: Long = 0
inline fun <T : ViewBinding> showFullScreenDialog(
    context: Context,
    crossinline inflator: (LayoutInflater) -> T,
    isNoAnimStyle: Boolean = false,
    initializeDialog: Dialog.(T) -> Any?
): Dialog? {
    val currentTimeMillis = System.currentTimeMillis()
    // A call within 500 ms of the last shown dialog returns null without creating one. For
    // example, a call at 1000 ms sets the mark, one at 1300 ms returns null, and one at 1600 ms
    // proceeds.
    if (currentTimeMillis - lastClickTime < 500) {
        return null
    }
    lastClickTime = System.currentTimeMillis()


    val dialog = Dialog(
        context,
        if (isNoAnimStyle) R.style.FullScreenDialogNoAnimStyle else R.style.FullScreenDialogStyle
    ).apply {
        // The title feature must be requested before setContentView, which is why this step comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        LayoutInflater.from(context).let {
            inflator(it)
        }.also { binding ->
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The caller's setup runs last, after the content and the full-size layout are set, so
            // it can override those defaults.
            initializeDialog(binding)
        }
    }
    // A failure in show is only printed, and the dialog is still returned.
    try {
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }


    return dialog
}

/**
 * Ignores its argument and returns true for any code, including null.
 */
inline fun alwaysValid(_code: Int?) = true

/** Whether a failed load offers retry: always, as alwaysValid says. */
fun shouldShowRetry(code: Int?) = alwaysValid(code)

fun showRetryDialog(
    context: Context,
    owner: LifecycleOwner,
    retryHelper: RetryHelper?,
    retryHelperAssignment: (RetryHelper) -> Unit,
    call: () -> Unit
) {
    // Any previous helper is cancelled, and a new one with three retries takes its place. The new
    // helper is handed to the caller before startRetry, so the caller holds it for the next
    // cancel.
    retryHelper?.cancel()
    RetryHelper(context).let {
        it.retryCount = 3L
        retryHelperAssignment.invoke(it)
        it.startRetry(owner, call)
    }
}

fun getScreenWidth(context: Context): Int {
    // Returns the width in pixels of the default display, as reported by getSize.
    val wmanager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wmanager.defaultDisplay
    val statsize = Point()
    display.getSize(statsize)
    return statsize.x
}

fun BottomNavigationView.setupWithNavController(
    context: Context,
    startGraphId: Int,
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent?,
    callBackChangeMenu: (menuId: Int, item: MenuItem) -> Unit
): MutableStateFlow<NavController> {
    // Array to hold NavHostFragments in a way that maps them to the associated tag,
    // which can be used as unique names for each NavHostFragment
    val graphIdToTagMap = SparseArray<String>()
    //mutable state flow to know the currently selected nav controller
    val selectedNavController = MutableStateFlow(NavController(context))
    //graph id of the last nav graph in the list, the start graph until the loop sets it
    var firstFragmentGraphId = startGraphId
    // This is set before the loop so that the host whose graph id equals startGraphId is the one
    // attached. If no host matches, every host is detached and the flow keeps the placeholder
    // NavController.
    selectedItemId = startGraphId

    // Each graph's tag comes from its index, so a recreated activity finds the same hosts by tag
    // instead of adding new ones.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "fgBottomNavigation_$index"

        // Find or create the Navigation host fragment
        val navHostFragment = getOrCreateNavHost(
            fragmentManager = fragmentManager, name = fragmentTag,
            navGraphId = navGraphId,
            containerId = containerId
        )

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id
        // Despite its name, firstFragmentGraphId ends up holding the graph id of the last graph in
        // the list.
        if (index == navGraphIds.size - 1) {
            firstFragmentGraphId = graphId
        }
        // Save to the map
        graphIdToTagMap[graphId] = fragmentTag
        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update the state flow with the selected graph
            selectedNavController.value = navHostFragment.navController
            fragmentManager.beginTransaction().apply {
                val isOnFirstFragment =
                    index == navGraphIds.size - 1
                attach(navHostFragment)
                if (isOnFirstFragment) {
                    // The selected host becomes the primary navigation fragment only when it
                    // belongs to the last graph in the list.
                    setPrimaryNavigationFragment(navHostFragment)
                }
                commitNow()
            }
        } else {
            // Unselected hosts are detached: they stay in the fragment manager with their state,
            // but their views are removed.
            fragmentManager.beginTransaction().apply {
                detach(navHostFragment)
                commitNow()
            }
        }
    }
    // Both listeners receive these Ref holders by reference, so a change one listener makes to the
    // selected tag or to isOnSSecFragment is seen by the other.
    val selectedFragmentTag = Ref.ObjectRef<String>()
    selectedFragmentTag.element =
        graphIdToTagMap[selectedItemId]
    val firstFragmentTag =
        graphIdToTagMap[firstFragmentGraphId]
    val isOnSSecFragment = Ref.BooleanRef()
    // This is true when the selected host belongs to the last graph in the list.
    isOnSSecFragment.element = selectedFragmentTag.element == firstFragmentTag

    // The listener is installed before the deep-link pass. Assigning selectedItemId there behaves
    // like tapping the item, so this listener performs the switch.
    setOnNavigationItemSelectedListener(
        BottomNavListener(
            this,
            fragmentManager,
            graphIdToTagMap,
            selectedFragmentTag,
            firstFragmentTag,
            isOnSSecFragment,
            selectedNavController,
            callBackChangeMenu
        )
    )


    if (intent != null) {
        // Every host is offered the intent. A host that handles it as a deep link, and is not
        // already selected, becomes the selected item.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "fgBottomNavigation_$index"
            val navHostFragment = getOrCreateNavHost(
                fragmentManager = fragmentManager, name = fragmentTag,
                navGraphId = navGraphId,
                containerId = containerId
            )
            if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId !=
                navHostFragment.navController.graph.id
            ) {
                this.selectedItemId = navHostFragment.navController.graph.id
            }
        }

    }

    val backStackListener = BackStackListener(
        this,
        isOnSSecFragment,
        fragmentManager,
        firstFragmentTag,
        firstFragmentGraphId,
        selectedNavController
    )
    // The back stack listener gets the last graph's tag and id plus the shared holders, and reacts
    // to later back stack changes.
    fragmentManager.addOnBackStackChangedListener(backStackListener)


    // The returned flow keeps changing after setup as the listeners switch hosts.
    return selectedNavController
}

/**
 * Dismisses the dialog when it is showing; a window that is already gone is ignored.
 */
fun Dialog.dismissSafely() {
    try {
        if (isShowing) dismiss()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * An item with sales-type tags is sold separately and carries the sales badge.
 */
fun ArrayList<Tag>?.isSalesType(): Boolean = !isNullOrEmpty()
