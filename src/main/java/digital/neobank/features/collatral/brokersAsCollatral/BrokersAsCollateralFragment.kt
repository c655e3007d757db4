/*
 * Shows the user's fund collateral items as a paged, swipe-to-refresh list fed by the contract
 * events LiveData of CollateralViewModel. One adapter is created in onCreate, attached to the
 * RecyclerView in onViewCreated and detached in onDestroyView, so it outlives each view.
 * PagedListFragment gets that adapter through createPagingAdapter and calls the show*View hooks,
 * which stop the refresh spinner and toggle the empty view. Each event from the activity's
 * liveEvent asks the view model to refresh, and tapping an item opens its status screen.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.BrokersAsCollateralBinding as ListHeaderBinding2
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class BrokersAsCollateralFragment : PagedListFragment<CollateralViewModel, ListHeaderBinding2>() {

    /**
     * Kept for the fragment's lifetime rather than per view, so the same instance is reused when
     * the view is recreated; it is lateinit, so createPagingAdapter must not be called before
     * onCreate.
     */
    private lateinit var adapter: CollateralAdapter
    override fun getRightIconRes(): Int
        = R.drawable.ic_back

    override fun getLeftIconRes(): Int
        = R.drawable.ic_broker_collateral

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CollateralAdapter()
    }

    override fun handleLeftClick() {
        findNavController().navigateSafely(R.id.brokersToolbarAction)
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    /**
     * Shared by the swipe-refresh listener and the base class's retry path: it restarts the view
     * model's collection, then jumps to the top so the reloaded first page is what the user sees.
     */
    override fun onRetryRequested() {
        viewModel.restartCollection()
        binding.rcBrokerAsCollaterals.scrollToPosition(0)
    }

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewEmpty.setVisible(true)
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewEmpty.setVisible(false)
    }

    /**
     * Hides the base class progress indicator only while the swipe spinner is already showing, so
     * the two loading indicators are not visible together.
     */
    override fun showLoadingView() {
        if (binding.refreshLayout.isRefreshing) hideProgress()
    }

    override fun inflateBinding() = ListHeaderBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.brokersCollateralTitle),
            Gravity.RIGHT,
            R.color.brokersToolbar
        )

        setupRecyclerView()

        viewModel.getContractEvents()
            .observe(viewLifecycleOwner, Observer {
                // Submitting against the view lifecycle ties the paging collection to this view,
                // and the spinner is cleared as soon as a new PagingData arrives.
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
                binding.refreshLayout.isRefreshing = false
            })

        binding.refreshLayout.setOnRefreshListener { onRetryRequested() }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer { viewModel.refreshData() }
        )
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first; otherwise the adapter would keep
        // the destroyed RecyclerView referenced.
        binding.rcBrokerAsCollaterals.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.rcBrokerAsCollaterals.apply {
            adapter = this@BrokersAsCollateralFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter.setOnItemClickListener(object : CollateralItemListener {
            override fun onItemSelected(item: UserFundCollateralItem) {
                // The tapped item travels to the status screen as a navigation argument.
                findNavController().navigateSafely(BrokersAsCollateralFragmentDirections.actionToBrokerAsCollateralStatus(item)
                )
            }
        })
    }
}
