/*
 * Shows a transaction list in a dialog: onViewCreated gives the refresh, back-click and scroll
 * listeners this fragment, sets up a vertical list backed by a TransactionAdapter, feeds the view
 * model's transactionState to a TransactionStateRenderer, and requests one page of transactions.
 * The dependencies come from initDialogContent, which builds a profile component and injects this
 * fragment into it. viewModel is resolved lazily through viewModelFactory, so injection has to run
 * before viewModel is first read. The built component stays in presenter until onDismissed clears
 * it.
 */
package co.selmeno.profile.presentation.fragments.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.application.di.DaggerAppComponent
import app.state.holder.AppContext
import app.base.ui.BaseDialogFragment
import app.core.dispatch.di.DaggerDispatchComponent
import app.core.flow.collectWithLifecycle
import app.core.glide.di.DaggerGlideComponent
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.network.di.DaggerNetworkComponent
import app.core.preferences.di.DaggerPreferencesComponent
import app.core.profile.databinding.FragmentTransactionBinding
import app.core.profile.di.component.DaggerProfileComponent
import app.profile.di.ProfileFragmentInjector
import app.profile.ui.adapter.TransactionAdapter
import app.profile.listeners.TransactionClickListener
import app.profile.listeners.TransactionRefreshListener
import app.profile.listeners.TransactionScrollListener
import app.account.factory.TransactionStateRenderer
import app.account.factory.TransactionViewModel
import app.core.view.ViewUtils
import app.core.viewbinding.viewBinding
import co.selmeno.filmgardi.R
import javax.inject.Inject

class TransactionFragment :
    BaseDialogFragment<TransactionViewModel>(R.layout.fragment_transaction, true) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val binding: FragmentTransactionBinding by viewBinding(FragmentTransactionBinding::bind)
    /**
     * The factory lambda runs on first access, so reading viewModel before injection hits the
     * uninitialized lateinit viewModelFactory and throws.
     */
    val viewModel: TransactionViewModel by LazyDelegate(viewModels<TransactionViewModel> { viewModelFactory })

    /**
     * Holds the component built in initDialogContent, and is null after onDismissed.
     */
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
                // The scroll listener gets both the RecyclerView and the fragment. The refresh and
                // click listeners get only the fragment.
                addOnScrollListener(
                    TransactionScrollListener(
                        this,
                        this@TransactionFragment,
                    ),
                )
                // A null item animator turns off RecyclerView's add, remove and change animations
                // when the list updates.
                itemAnimator = null
                ViewUtils.configureList(this)
            }
        }
        // Collection is tied to viewLifecycleOwner rather than the fragment, and it starts before
        // the fetch below, so the state produced by that fetch reaches the renderer.
        viewModel.transactionState.collectWithLifecycle(viewLifecycleOwner, TransactionStateRenderer(this))
        // The current value is read once here, only to choose the page to request.
        val initialState = viewModel.transactionState.value
        // Start from the first page unless transactions are already loaded
        val page =
            if (initialState.transactionList.isNullOrEmpty()) {
                // A null or empty list, for example on the first open, requests page 1.
                1
            } else {
                // A list that already holds items requests the stored page again; for example,
                // with page 3 in state it fetches page 3 and not page 1.
                initialState.page
            }
        viewModel.fetchTransactions(page = page)
    }

    override fun onDismissed() {
        // Drops the reference to the component so the dismissed dialog no longer holds it.
        presenter = null
    }

    override fun initDialogContent() {
        // Each of the network, glide and preferences sub-components, and the top-level builder,
        // gets its own DaggerAppComponent made from AppContext.application.
        DaggerProfileComponent
            .builder()
            .appComponent(DaggerAppComponent.factory().create(AppContext.application))
            .networkComponent(
                DaggerNetworkComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .dispatchRepositoryProvider(DaggerDispatchComponent.create())
            .glideComponent(
                DaggerGlideComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .preferencesComponent(
                DaggerPreferencesComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .build()
            .apply {
                presenter = this
                // Injection fills viewModelFactory, which viewModel needs on first access.
                injectTransaction(this@TransactionFragment)
            }
    }
}
