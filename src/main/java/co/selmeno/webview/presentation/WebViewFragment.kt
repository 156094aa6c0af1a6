/*
 * Shows a web page chosen by a navigation argument inside a dialog fragment, and wires a
 * market-specific payment handler to it. On view creation it picks the handler from client.market,
 * renders webViewState from the view model for the life of the view, and calls loadUrl(false).
 * initDialogContent builds a WebViewComponentImpl and binds it to this fragment. onDismissed takes
 * down the "Android" JavaScript interface and releases the payment handler, and activity results
 * are passed on to that handler.
 */
package co.selmeno.webview.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.base.ui.BaseDialogFragment
import app.dispatch.tag.DownloadRepositoryProvider
import app.core.coroutines.getArgument
import app.core.flow.collectWithLifecycle
import app.state.global.GlobalStateManager
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.payment.billing.BazaarPaymentGateway
import app.payment.billing.DisabledPaymentHandler
import app.payment.billing.MarketPaymentHandler
import app.payment.billing.PaymentHandler
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.core.ui.viewBinding
import app.core.utils.ViewUtils
import app.webview.binding.WebViewBinding
import app.webview.binding2.WebViewBinder
import app.webview.binding2.WebViewComponentBuilder
import app.webview.binding2.WebViewComponentImpl
import app.core.webview.renderWebView
import app.storage.WebViewStateRenderer
import app.storage.WebViewViewModel
import app.core.webview.viewmodel.payment.WebViewPaymentCallback
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.webview.WebViewNavigationModel
import co.selmeno.navigation.model.webview.WebViewType
import co.selmeno.tools.model.Client
import javax.inject.Inject

class WebViewFragment :
  BaseDialogFragment<ViewModel>(R.layout.fragment_webview, true) {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var client: Client

  /**
   * The view model is built through viewModelFactory, so injection must be done before viewModel
   * is first read.
   */
  val viewModel: WebViewViewModel by LazyDelegate(viewModels<WebViewViewModel> { viewModelFactory })

  val binding by viewBinding(WebViewBinding::bind)

  /** The binding under the name FragmentExtensionsKt reads. */
  val binding2 get() = binding

  var paymentHandler: PaymentHandler? = null

  private var webViewBridge: WebViewBinder? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      val parentActivity = requireActivity()
      val market = client.market
      val paymentCallBack = WebViewPaymentCallback(this)
      // Only "CAFEBAZAAR" and "MYKET" get a working handler; any other market string gets
      // DisabledPaymentHandler.
      paymentHandler = when (market) {
        "CAFEBAZAAR" -> BazaarPaymentGateway(parentActivity, paymentCallBack)
        "MYKET" -> MarketPaymentHandler(parentActivity, paymentCallBack)
        else -> DisabledPaymentHandler()
      }
    } catch (e: SecurityException) {
      // If a constructor throws SecurityException, the assignment never happens, so paymentHandler
      // keeps its earlier value (null on first creation).
      e.printStackTrace()
      if (client.market == "MYKET") {
        ViewUtils.showMessage(
          this,
          getString(R.string.subscription_web_view_failedInitializeMyket)
        )
      }
    }

    // Collection is tied to viewLifecycleOwner, so rendering stops when the view is destroyed.
    viewModel.webViewState.collectWithLifecycle(viewLifecycleOwner, WebViewStateRenderer(this))

    loadUrl(false)
  }

  override fun onDismissed() {
    try {
      binding.webView.apply {
        removeJavascriptInterface("Android")
      }
      // Dropping the bridge and destroying the handler lets a later initDialogContent and
      // onViewCreated start from fresh instances.
      webViewBridge = null
      paymentHandler?.onDestroy()
      paymentHandler = null
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun initDialogContent() {
    // Each dependent component gets its own app component instance
    webViewBridge = WebViewComponentImpl(
      AppComponent(AppContext.application, AppModule()),
      NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
      PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
      DownloadRepositoryProvider(),
      WebViewComponentBuilder()
    )
    // Created here and released in onDismissed, so the binder lives only while the dialog content
    // does.
    webViewBridge?.bind(this)
  }

  fun loadUrl(isChangeRefreshToken: Boolean) {
    // With no "navigationModel" argument, nothing is loaded.
    getArgument<WebViewNavigationModel>("navigationModel")?.let { model ->
      when (model.type) {
        WebViewType.URL -> {
          renderWebView(model.link, model.type)
        }

        WebViewType.USER_ID -> {
          renderWebView("${model.link}?from_app=true&uuid=${GlobalStateManager.state.userId}", model.type)
        }

        WebViewType.AUTH_TOKEN -> {
          // With false, no page is rendered here; the view model is asked to refresh the token
          // instead, and a call with true builds the URL from the current access token.
          if (isChangeRefreshToken) {
            val link = model.link
            val token = GlobalStateManager.state.accessToken

            val containsParam = link.contains("?")
            val url = if (containsParam) "$link&token=$token" else if (model.type == WebViewType.USER_ID) "$link?from_app=true&token=$token" else "$link?token=$token"
            renderWebView(url, model.type)
          } else {
            viewModel.refreshToken()
          }
        }

        // The three types above are all there are.
        else -> Unit
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // super runs first, and then the payment handler, if any, gets the same request and result
    // codes.
    paymentHandler?.onActivityResult(requestCode, resultCode, data)
  }

}
