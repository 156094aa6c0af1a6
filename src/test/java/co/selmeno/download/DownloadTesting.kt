/*
 * Shared steps for the download tests, built on AppTest. They reach the screen in front through
 * the nav host and find bottom sheets among the window manager's root views. They go from the home
 * page to a product page and its download sheet, and look up laid-out rows in the downloads list.
 * The last helpers read the download store through a new DatabaseModule, fetch what the server
 * sends for a link, and decrypt a written file with AES/CTR. Tests use them to compare the plain
 * bytes, the file on disk and its decryption.
 */
package co.selmeno.download

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.database.DatabaseModule
import app.database.DatabaseModuleBuilder
import app.download.model.Download
import app.homepage.dialog.kids.handleLink
import app.sheet.SheetOverlay
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.product.presentation.ProductFragment
import download.presentation.row.DownloadAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import testing.AppTest
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The download tests' steps: a product page's download sheet, the downloads tab's rows, the store and the files. */
abstract class DownloadTesting : AppTest() {

    /**
     * The screen in front is the primary navigation fragment of the first attached
     * NavHostFragment, or null while no such host exists.
     */
    fun top(activity: FgApplicationActivity) = activity.supportFragmentManager.fragments
        .firstOrNull { it is NavHostFragment && !it.isDetached }?.childFragmentManager?.primaryNavigationFragment

    /** The open bottom sheets (windows of their own). */
    fun sheets(): List<View> {
        // Bottom sheets open in windows of their own, outside the activity's view tree. So their
        // roots are read by reflection from WindowManagerGlobal's private mViews list and kept
        // only if they are SheetOverlay views.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global) as List<*>).filterIsInstance<SheetOverlay>()
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /** From the home tab's first page, follows a product link to its page. */
    fun productPage(activity: FgApplicationActivity, alias: String): ProductFragment {
        // handleLink is only called once the home structure page is resumed. The product page
        // counts as ready only when it is resumed and its state holds a product.
        waitUntil(what = "the home page") { (top(activity) as? StructurePageFragment)?.isResumed == true }
        (top(activity) as StructurePageFragment).handleLink("https://streaming.example/p$alias")
        waitUntil(what = "the product page") { (top(activity) as? ProductFragment)?.product != null }
        return top(activity) as ProductFragment
    }

    /**
     * Null while the page is not resumed, so polling never reads a page that is not in front.
     */
    private val ProductFragment.product get() = if (isResumed) viewModel.productState.value.product else null

    /** The product page's download button: the sheet's quality buttons, by their texts. */
    fun downloadSheet(page: ProductFragment): Map<String, View> {
        // Clicking the root of the page's info binding opens the download sheet.
        page.binding.infoBinding.root.performClick()
        waitUntil(what = "the download sheet") { sheets().any { sheet -> sheet.all().any { it.id == R.id.download_btn } } }
        // The most recently opened sheet is taken. Keys are button texts, so buttons with the same
        // text would collapse into one entry.
        return sheets().last().all().filter { it.id == R.id.download_btn }
            .associateBy { (it as android.widget.TextView).text.toString() }
    }

    /** Downloads [quality] of [alias] from its product page and returns the downloads tab the app opens. */
    fun download(activity: FgApplicationActivity, alias: String, quality: String): DownloadFragment {
        // The pick fails unless exactly one button text contains the quality string.
        downloadSheet(productPage(activity, alias)).entries.single { it.key.contains(quality) }.value.performClick()
        waitUntil(what = "the downloads tab") { (top(activity) as? DownloadFragment)?.isResumed == true }
        return top(activity) as DownloadFragment
    }

    fun DownloadFragment.adapter() = binding.downloadList.adapter as? DownloadAdapter

    /** The row of [title] once it is laid out. */
    fun DownloadFragment.row(title: String): View {
        // Only laid-out children of the list are searched, so a row that is not laid out is not
        // found and the wait does not succeed.
        var row: View? = null
        waitUntil(what = "the row of $title") {
            row = (0 until binding.downloadList.childCount).map { binding.downloadList.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.downloadTitle).text == title }
            row != null
        }
        return row!!
    }

    fun View.action() = findViewById<android.widget.TextView>(R.id.downloadActionButton)

    fun text(id: Int): String = app.getString(id)

    /** The download store's row of a title's quality (read off the main thread, as Room wants). */
    fun stored(nid: Int, quality: String): Download? = runBlocking(Dispatchers.IO) {
        // Builds a DAO from a new DatabaseModule over the application and looks the row up by the
        // id as a string plus quality. It runs on Dispatchers.IO because Room rejects queries on
        // the main thread by default.
        DatabaseModule(AppComponent(AppContext.application!!, AppModule()), DatabaseModuleBuilder()).provideDao()
            .findDownload(nid.toString(), quality)
    }

    /** What the server sends for a link. */
    fun served(link: String): ByteArray = runBlocking(Dispatchers.IO) { URL(link).readBytes() }

    /** A file the app wrote, decrypted as the player reads it: AES/CTR with the stored key and IV. */
    fun decrypted(download: Download): ByteArray =
        Cipher.getInstance("AES/CTR/NoPadding").apply {
            // CTR needs no padding, so the output has the file's length. The key and IV come from
            // the store row.
            init(Cipher.DECRYPT_MODE, SecretKeySpec(download.key, "AES"), IvParameterSpec(download.iv))
        }.doFinal(java.io.File(download.path).readBytes())
}
