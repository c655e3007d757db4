/*
 * Shows the user's cheques in a pull-to-refresh paged list backed by CollateralViewModel. The
 * adapter is built once in onCreate. Each onResume reloads the cheques when an auth token exists
 * and re-subscribes to the paging LiveData, whose emissions reach the adapter through submitData.
 * Tapping a row fetches its details and navigates once the details event fires. The close button
 * and back press leave through a deep link to the collateral activity.
 */
package digital.neobank.features.collatral.cheque

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SwipeRefreshBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.collatral.ChequeRequest
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.R

class ChequeMyChequeListFragment :
    PagedListFragment<CollateralViewModel, SwipeRefreshBinding>() {

    /**
     * Created in onCreate rather than with the view, so the same adapter outlives view recreation.
     */
    private lateinit var adapter: ChequeListAdapter

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_close

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ChequeListAdapter()
    }

    override fun createPagingAdapter(): PagingDataAdapter<ChequeRequest, *> = adapter

    /**
     * Restarts the view model's cheque load and also asks the adapter to retry its failed page
     * load.
     */
    override fun onRetryRequested() {
        viewModel.reloadCheques()
        adapter.retry()
    }

    override fun showEmptyView() {
        binding.refreshLayout.setRefreshing(false)
        binding.footerLayout.setVisible(true)
        showEmptyState()
    }

    override fun showErrorView() {
        binding.refreshLayout.setRefreshing(false)
    }

    override fun showListView() {
        binding.refreshLayout.setRefreshing(false)
        binding.footerLayout.setVisible(false)
    }

    override fun showLoadingView() {
        // While the pull-to-refresh spinner is already visible, the separate progress indicator is
        // hidden so only one indicator shows.
        if (binding.refreshLayout.isRefreshing) {
            hideProgress()
        }
    }

    override fun onResume() {
        super.onResume()

        val app = activity?.applicationContext as AndroidApplication
        // Cheques are reloaded only when an auth token is present. The cast requires the
        // application to be AndroidApplication.
        if (!app.authToken.isNullOrEmpty()) {
            viewModel.reloadCheques()
        }

        // Old observers are dropped first because onResume runs on every return to the screen, and
        // each extra observer would submit the same data again.
        viewModel.getChequesPagingData().removeObservers(viewLifecycleOwner)
        viewModel.getChequesPagingData().observe(viewLifecycleOwner) { onGetCheques(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.my_cheques_title)
        setToolbar(title, Gravity.RIGHT, R.color.pageBackground)

        // True when the screen was reached from the collateral provider page.
        val isFromDeepLink = findNavController()
            .previousBackStackEntry?.destination?.id == R.id.collateralProviderPageFragment

        // The back arrow is hidden only when this activity is the task root, the screen was not
        // opened from the provider page and no fromWhere is set. In every other case, back goes to
        // the collateral activity.
        if (activity?.isTaskRoot == true && !isFromDeepLink && viewModel.getFromWhere() == null) {
            hideLeftImage()
        } else {
            registerBackPressCallback { onBackPressed() }
        }

        setErrorBackground(R.color.pageBackground)

        binding.refreshLayout.setOnRefreshListener { viewModel.reloadCheques() }

        (activity as BaseActivity)
            .liveEvent
            .observe(viewLifecycleOwner) { onReloadChequeList(it) }

        setupRecyclerView()
    }

    override fun handleRightClick() = openCollateralActivity()

    private fun onBackPressed() = openCollateralActivity()

    private fun onReloadChequeList(reload: Boolean?) {
        viewModel.reloadCheques()
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        adapter = this@ChequeMyChequeListFragment.adapter
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Set before any row binds, since onBindViewHolder copies this handler onto each holder.
        this@ChequeMyChequeListFragment.adapter.onItemClick = ::onChequeClick
        // Replaces the plain adapter assigned above with one that adds a RetryLoadStateAdapter
        // footer showing load states.
        binding.recyclerView.adapter =
            this@ChequeMyChequeListFragment.adapter.withLoadStateFooter(RetryLoadStateAdapter(this@ChequeMyChequeListFragment.adapter))
    }

    private fun onChequeClick(
        chequeRequest: ChequeRequest
    ) {
        // A cheque without an id is requested with an empty string. Navigation waits for the
        // details event.
        viewModel.fetchChequeDetails(chequeRequest.id ?: "")
        viewModel.getChequeDetailsEvent().observe(viewLifecycleOwner) { openChequeDetails(it) }
    }

    private fun onGetCheques(paging: PagingData<ChequeRequest>?) {
        adapter.submitData(viewLifecycleOwner.lifecycle, paging!!)
    }

    private fun openChequeDetails(chequeRequest: ChequeRequest?) {
        findNavController().navigateSafely(
            R.id.action_chequeMyChequeListFragment_to_chequeDetailsFragment,
        )
    }

    private fun openCollateralActivity() {
        guardedClick {
            // The fromWhere value, which may be null, is passed under the same key to the
            // collateral provider page.
            val bundle = Bundle().apply { putString("fromWhere", viewModel.getFromWhere()) }
            try {
                requireContext().sendDeepLinkIntent(
                    R.navigation.navCollateral,
                    R.id.collateralProviderPageFragment,
                    bundle,
                    CollateralActivity::class.java,
                )
            } catch (e: Exception) {
                // a failed navigation to the collateral screen is ignored
            }
        }
    }

    private fun showEmptyState() = with(binding) {
        emptyText.text = getString(R.string.empty_cheque_list)
        imageView.setImageResource(R.drawable.empty_brand_list)
    }

    override fun inflateBinding() = SwipeRefreshBinding.inflate(layoutInflater)
}
