/*
 * Runs as a dialog. initDialogContent must run before onViewCreated, because gson and the view
 * model's factory are lateinit and are read there. onViewCreated then picks the purchase model,
 * renders the order and collects the bill state into BillStateRenderer. For a fresh, paid market
 * purchase it also submits the bill.
 */
package co.selmeno.profile.presentation.fragments.bill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.base.ui.BaseDialogFragment
import app.core.coroutines.getArgument
import app.core.coroutines.getArgumentDeepLink
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.di.factory.ProfileViewHelpers
import app.dispatch.tag.DownloadRepositoryProvider
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.navigation.result.ResultStatus
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.profile.bill.BillStateRenderer
import app.profile.bill.BillViewModel
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.profile.di.ProfileFragmentInjector
import app.search.filter.collectWithLifecycle
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.ui.binding.ControlPanelBinding
import app.ui.viewBinding
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.bill.BillNavigationModel
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Purchase result. A market payment arrives with its BillNavigationModel and is posted to the
 * server; a gateway "billInfo" link carries the same model as JSON.
 */
class BillFragment :
  BaseDialogFragment<ViewModel>(R.layout.fragment_bill, true) {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  @Inject
  lateinit var gson: Gson

  /**
   * Holds the component built in initDialogContent; onDismissed clears it again.
   */
  var presenter: ProfileFragmentInjector? = null

  val binding by viewBinding(ControlPanelBinding::bind)
  /**
   * viewModels is lazy, so its factory lambda reads viewModelFactory only when viewModel is first
   * used.
   */
  val viewModel by LazyDelegate(viewModels<BillViewModel> { viewModelFactory })

  override fun onDismissed() { presenter = null }

  override fun initDialogContent() {
    // Each sub-component gets its own new AppComponent over the same application.
    val component = ProfileComponent(
      AppComponent(AppContext.application, AppModule()),
      NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
      DownloadRepositoryProvider(),
      GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
      PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
      ModuleHolder())
    presenter = component
    // Fills the @Inject fields; reading gson or viewModelFactory before this throws
    // UninitializedPropertyAccessException.
    component.injectBill(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val marketPurchase = getArgument<BillNavigationModel>("navigationModel")
    // The market argument takes precedence over the link; when neither is present the method
    // returns before rendering or collecting anything.
    val model = marketPurchase
      ?: getArgumentDeepLink("billInfo")?.let { gson.fromJson(it, BillNavigationModel::class.java) }
      ?: return
    // orderId and status are shown for both sources.
    ProfileViewHelpers.renderBill(this, model.orderId, model.status)
    viewModel.billState.collectWithLifecycle(viewLifecycleOwner, BillStateRenderer(this))
    // Only a paid market purchase is posted; the server answers with the bill and the token is
    // refreshed so the new plan shows. A gateway bill is already known to the server.
    if (marketPurchase != null && model.status == ResultStatus.SUCCESS && savedInstanceState == null) {
      // savedInstanceState is null only on the first creation, so recreating the view after a
      // configuration change does not submit the bill again.
      viewModel.submitBill("ACTION_SUBMIT_BILL", model.token, model.planId)
    }
  }
}
