/*
 * Shows the user's point history as a paged list, with pull-to-refresh, a point total in the
 * header and a return-to-top button. Paging data goes from the view model's pointsHistoryFlow
 * through submitData into PointTransactionAdapter, whose load-state footer offers retries. The
 * point total arrives separately through the pointSummary LiveData. The four show*View overrides
 * each switch the same group of views for the empty, error, list and loading states.
 * Pull-to-refresh and refreshData both call refresh on the adapter; refreshData also restarts the
 * history flow in the view model.
 */
package digital.neobank.features.points

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.PointHistoryBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.PointDto
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.core.util.fadeIn
import digital.neobank.core.util.fadeOut
import digital.neobank.platform.PagedListFragment
import kotlinx.coroutines.flow.collectLatest

class PointHistoryFragment : PagedListFragment<PointsViewModel, PointHistoryBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override fun getRightIconRes(): Int = R.drawable.ic_point_history
    /**
     * A zero resource means no left icon, and handleLeftClick does nothing.
     */
    override fun getLeftIconRes(): Int = 0
    override fun handleLeftClick() {

    }

    /**
     * The fragment's one adapter instance serves as the paging adapter, the recycler adapter and
     * the retry footer's target.
     */
    private var pointHistoryAdapter = PointTransactionAdapter()

    override fun createPagingAdapter() = pointHistoryAdapter

    override fun onRetryRequested() {
    }

    /**
     * A swipe only reloads the adapter's pages; the view model's flow is not restarted, unlike
     * refreshData.
     */
    override fun onRefresh() {
        pointHistoryAdapter.refresh()
    }

    /**
     * Shows the no-points image and text, and hides both the list and emptyLayout.
     */
    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.rcPointHistory.isVisible = false
        binding.tvNoPoint.isVisible = true
        binding.appCompatImageViewNoPoint.isVisible = true
        binding.emptyLayout.isVisible = false
    }

    /**
     * Leaves emptyLayout as it was, unlike the other three states.
     */
    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
        binding.rcPointHistory.setVisible(false)
        binding.appCompatImageViewNoPoint.setVisible(false)
        binding.tvNoPoint.setVisible(false)
    }

    /**
     * Scrolls back to the top so refreshed data starts from its first item.
     */
    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.rcPointHistory.scrollToPosition(0)
        binding.rcPointHistory.isVisible = true
        binding.tvNoPoint.isVisible = false
        binding.appCompatImageViewNoPoint.isVisible = false
        binding.emptyLayout.isVisible = true
    }

    override fun showLoadingView() {
        // A load started by pull-to-refresh calls hideProgress; other loads skip that call.
        if (binding.refreshLayout.isRefreshing) {
            hideProgress()
        }

        binding.rcPointHistory.isVisible = false
        binding.tvNoPoint.isVisible = false
        binding.emptyLayout.isVisible = false
        binding.appCompatImageViewNoPoint.isVisible = false
    }

    private fun setupRecyclerView() {
        binding.rcPointHistory.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = pointHistoryAdapter
            // Replaces the plain adapter with a concatenation that appends RetryLoadStateAdapter
            // as a footer for load progress and retries.
            adapter = pointHistoryAdapter.withLoadStateFooter(
                    footer = RetryLoadStateAdapter(pointHistoryAdapter)
            )
        }
    }

    private fun refreshData() {
        pointHistoryAdapter.refresh()
        viewModel.startPointsHistoryFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.point_history_title), Gravity.RIGHT, R.color.point_history_background)
        setErrorBackground(R.color.point_history_background)
        setupRecyclerView()

        // The elvis branch runs handleBackPressIfRoot only when the back stack entry or its
        // destination is null.
        findNavController().currentBackStackEntry?.destination?.id
                ?: handleBackPressIfRoot()
        binding.refreshLayout.setOnRefreshListener(this@PointHistoryFragment)
        viewModel.loadPointSummary()

        viewModel.pointSummary.observe(viewLifecycleOwner, Observer<PointDto?> { pointDto ->
            if (pointDto != null) {
                binding.subtitleText.text = pointDto.point.toString()
                // Example: a total of 0 shows "0" and leaves emptyLayout unchanged; a total of 120
                // shows "120" and makes emptyLayout visible.
                if (pointDto.point != 0L) {
                    binding.emptyLayout.isVisible = true
                }
            }
        })

        // Runs after setupRecyclerView, so the refresh targets the adapter that is already
        // attached.
        refreshData()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels a submitData still running when a newer PagingData
                // arrives, so only the newest stream feeds the adapter.
                viewModel.pointsHistoryFlow.collectLatest { pagingData ->
                    pointHistoryAdapter.submitData(pagingData)
                }
            }
        }

        binding.flbReturnToTop.setOnDebouncedClickListener {
            // Jumps to the top first; the fade then hides the jump and shows the list again from
            // its first item.
            binding.rcPointHistory.scrollToPosition(0)
            // The list fades out and is hidden, then fades back in over 1000 ms, while the button
            // fades out over 50 ms.
            binding.rcPointHistory.fadeOut(0L, {}, {
                binding.rcPointHistory.setVisible(false)
                binding.rcPointHistory.fadeIn(1000L)
            })
            binding.flbReturnToTop.fadeOut(50L)
        }

        // The return-to-top button is shown only while scrolling up past the first items
        binding.rcPointHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls of 5 pixels or less either way leave the button as it is. Example: dy =
                // 12 hides it; dy = -12 with item 4 first visible shows it.
                if (dy > 5) {
                    binding.flbReturnToTop.setVisible(false)
                } else if (dy < -5) {

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Example: scrolling up with item 2 first visible hides the button, because
                    // the list is already near the top.
                    if (layoutManager.findFirstVisibleItemPosition() >= 3) {
                        binding.flbReturnToTop.setVisible(true)
                    } else {
                        binding.flbReturnToTop.setVisible(false)
                    }

                }
            }
        })
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // The right icon acts as the back action.
        activity?.onBackPressed()

    }

    override fun inflateBinding() =
        PointHistoryBinding.inflate(layoutInflater)
}
