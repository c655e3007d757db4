/*
 * Shows the user's paged points history with swipe-to-refresh and a floating return-to-top button.
 * The view model's pointsHistoryFlow is collected and each PagingData is submitted to one
 * PointTransactionAdapter, which the base paging fragment also receives from createPagingAdapter.
 * The base then calls the show*View methods, which switch between the list and the no-point views
 * and stop the refresh spinner. Loading starts from refreshData and restarts whenever the
 * activity's liveEvent fires, and a swipe refreshes the adapter.
 */
package digital.neobank.features.pointingSystem.history

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.core.base.MappingViewHolder as BaseViewHolder
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClickWithDebounce
import digital.neobank.core.util.fadeIn
import digital.neobank.core.util.fadeOut
import digital.neobank.core.util.fadeOut as hideAnimated
import digital.neobank.core.util.RetryLoadStateAdapter as PagingLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.HistoryResponse
import digital.neobank.features.points.PointsViewModel as PointingSystemViewModel
import digital.neobank.features.points.PointTransactionAdapter as PointingSystemHistoryAdapter
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment as BasePagingFragment
import digital.neobank.databinding.PointingSystemHistoryBinding
import kotlinx.coroutines.flow.collectLatest

class PointingSystemHistoryFragment :
    BasePagingFragment<PointingSystemViewModel, PointingSystemHistoryBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private var adapter = PointingSystemHistoryAdapter()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns a fresh adapter before onViewCreated, so the list, its footer and the flow
        // collector all bind to this instance.
        adapter = PointingSystemHistoryAdapter()
    }

    /**
     * Gives the base class the same adapter instance the list shows, cast to the generic item type
     * the base expects.
     */
    override fun createPagingAdapter(): PagingDataAdapter<Any, BaseViewHolder<*>> =
        adapter as PagingDataAdapter<Any, BaseViewHolder<*>>

    override fun onRetryRequested() {

    }

    fun onPageEmpty() {

    }

    /**
     * The error state looks the same as the empty state: the list is hidden and both no-point
     * views are shown.
     */
    override fun showErrorView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rcPointHistory.visibility = View.GONE
        binding.tvNoPoint.visibility = View.VISIBLE
        binding.appCompatImageViewNoPoint.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        // Reloads paging from the first page, and the swipe spinner is stopped by whichever
        // show*View call follows.
        adapter.refresh()
    }

    override fun showEmptyView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rcPointHistory.setVisible(false)
        // The empty state hides the list and shows both no-point views on an empty result.
        binding.appCompatImageViewNoPoint.setVisible(true)
        binding.tvNoPoint.setVisible(true)
    }

    override fun showListView() {
        binding.swipeRefreshLayout.isRefreshing = false
        // Scrolls back to the first item each time the list state is shown, for example after a
        // swipe refresh.
        binding.rcPointHistory.scrollToPosition(0)
        binding.rcPointHistory.visibility = View.VISIBLE
        binding.tvNoPoint.visibility = View.GONE
        binding.appCompatImageViewNoPoint.visibility = View.GONE
    }

    override fun showLoadingView() {
        // While the swipe indicator is already spinning, the base progress view is hidden so that
        // only one loading indicator is shown. All content views are hidden in either case.
        if (binding.swipeRefreshLayout.isRefreshing) {
            hideProgress()
        }
        binding.rcPointHistory.visibility = View.GONE
        binding.tvNoPoint.visibility = View.GONE
        binding.appCompatImageViewNoPoint.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getString(R.string.points_history)
            .let { setToolbar(it, Gravity.RIGHT, R.color.color_surface_background) }
        setErrorBackground(R.color.color_surface_background)

        setupRecyclerView()
        // showProgress runs only when the current back stack entry has no destination id.
        if (findNavController().currentBackStackEntry?.destination?.id == null) {
            showProgress()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this@PointingSystemHistoryFragment)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Each liveEvent emission restarts the history flow, and observing with
            // viewLifecycleOwner stops this once the view is destroyed.
            viewModel.startPointsHistoryFlow()
        }

        refreshData()

        // collectLatest cancels a still-suspended submitData when a newer PagingData arrives, so
        // the adapter always follows the latest stream.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.pointsHistoryFlow.collectLatest {
                    this@PointingSystemHistoryFragment.adapter.submitData(it)
                }
            }
        }

        // Jumps back to the first item and replays the list's appearance animation
        binding.flbReturnToTop.onClickWithDebounce {
            // The list is scrolled first and then faded out with a zero duration. The callback
            // passed to fadeOut hides the list and fades it back in with 1000L, while the button
            // fades out with 50L.
            binding.rcPointHistory.run {
                scrollToPosition(0)
                fadeOut(0L, {}, {
                    binding.rcPointHistory.setVisible(false)
                    binding.rcPointHistory.fadeIn(1000L)
                })
                binding.flbReturnToTop.hideAnimated(50L)
            }
        }

        binding.rcPointHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Moves of 5 or less in either direction leave the button unchanged. For example,
                // dy = -8 with first visible item 2 hides the button, while the same dy with item
                // 3 shows it.
                when {
                    dy > 5 -> this@PointingSystemHistoryFragment.binding.flbReturnToTop.setVisible(
                        false
                    )
                    dy < -5 -> {
                        // The cast holds because setupRecyclerView installs a LinearLayoutManager.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 3) {
                            this@PointingSystemHistoryFragment.binding.flbReturnToTop.setVisible(
                                true
                            )
                        } else {
                            this@PointingSystemHistoryFragment.binding.flbReturnToTop.setVisible(
                                false
                            )
                        }
                    }
                    else -> Unit
                }
            }
        })
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right icon is the back arrow, so a tap runs the activity's back handling after the
        // base handler.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): PointingSystemHistoryBinding =
        PointingSystemHistoryBinding.inflate(layoutInflater)

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rcPointHistory.layoutManager = layoutManager
        binding.rcPointHistory.adapter = adapter
        // Replaces the adapter just set with one that adds a retry footer driven by the same
        // adapter's load states, while submitData still goes to the inner adapter.
        binding.rcPointHistory.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter(adapter))
        // The adapter's onRefresh callback opens the how-to-use-points screen with a freshly built
        // HistoryResponse.
        adapter.onRefresh = {
            navigateToUsePoints(HistoryResponse())
        }
    }

    private fun refreshData() {
        // Retries any failed load on the adapter, then asks the view model to start the history
        // flow for the first load.
        adapter.retry()
        viewModel.startPointsHistoryFlow()
    }

    private fun navigateToUsePoints(selectedItem: HistoryResponse) {
        findNavController().navigateSafely(
            PointingSystemHistoryFragmentDirections
                .actionPointingSystemHistoryFragmentToHowToUsePointsFragment()
        )
    }
}
