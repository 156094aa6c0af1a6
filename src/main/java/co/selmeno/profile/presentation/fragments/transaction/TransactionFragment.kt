package co.selmeno.profile.presentation.fragments.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.holder.AppContext
import app.base.ui.BaseDialogFragment
import app.dispatch.tag.DownloadRepositoryProvider
import app.search.filter.collectWithLifecycle
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.ui.binding.RefreshProgressBinding
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.profile.di.ProfileFragmentInjector
import app.profile.ui.adapter.TransactionAdapter
import app.profile.listeners.TransactionClickListener
import app.profile.listeners.TransactionRefreshListener
import app.profile.listeners.TransactionScrollListener
import app.account.factory.TransactionStateRenderer
import app.account.factory.TransactionViewModel
import app.di.factory.ProfileViewHelpers
import app.ui.viewBinding
import co.selmeno.filmgardi.R
import co.selmeno.profile.presentation.state.TransactionViewState
import javax.inject.Inject

/**
 * Dialog listing transactions, with pull-to-refresh, scroll-driven loading and a back button. Its
 * fields are injected in initDialogContent.
 */
class TransactionFragment :
    BaseDialogFragment<TransactionViewModel>(R.layout.fragment_transaction, true) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val binding: RefreshProgressBinding by viewBinding(RefreshProgressBinding::bind)
    /**
     * Built on first read through viewModelFactory, so it must not be read before injection has
     * set the lateinit factory.
     */
    val viewModel: TransactionViewModel by LazyDelegate(viewModels<TransactionViewModel> { viewModelFactory })

    private var presenter: ProfileFragmentInjector? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            root.setOnRefreshListener(TransactionRefreshListener(this@TransactionFragment))
            transactionBack.setOnClickListener(
                TransactionClickListener(this@TransactionFragment),
            )
            with(transactionList) {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = TransactionAdapter()
                addOnScrollListener(
                    TransactionScrollListener(
                        this,
                        this@TransactionFragment,
                    ),
                )
                // With no item animator, list updates show without item change animations.
                itemAnimator = null
                ProfileViewHelpers.enableItemAnimator(this)
            }
        }
        viewModel.getTransactionState().collectWithLifecycle(viewLifecycleOwner, TransactionStateRenderer(this))
        // The cast throws ClassCastException if the state holds any other type.
        val initialState = (viewModel.getTransactionState().value as TransactionViewState)
        // Start from the first page unless transactions are already loaded
        val page =
            if (initialState.transactionList.isNullOrEmpty()) {
                // A null or empty list always starts over at page 1.
                1
            } else {
                // A view model that kept its list, e.g. at page 3, fetches page 3 again rather
                // than page 1.
                initialState.page
            }
        viewModel.fetchTransactions(pageNumber = page)
    }

    override fun onDismissed() {
        // Drops the component reference once the dialog is dismissed.
        presenter = null
    }

    override fun initDialogContent() {
        // Each sub-component gets its own AppComponent instance, so five app components are
        // created on every call.
        ProfileComponent(
            AppComponent(AppContext.application, AppModule()),
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            ModuleHolder(),
        )
            .apply {
                presenter = this
                // Sets viewModelFactory; this must run before viewModel is first read.
                injectTransaction(this@TransactionFragment)
            }
    }
}
