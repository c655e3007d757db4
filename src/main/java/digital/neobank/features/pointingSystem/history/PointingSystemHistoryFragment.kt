package digital.neobank.features.pointingSystem.history

import digital.neobank.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.core.base.BaseViewHolder
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.onClickWithDebounce
import digital.neobank.core.util.fadeIn
import digital.neobank.core.util.fadeOut
import digital.neobank.core.util.hideAnimated
import digital.neobank.core.util.PagingLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.HistoryResponse
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BasePagingFragment
import digital.neobank.databinding.PointingSystemHistoryBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * Paged list of point history with pull-to-refresh, empty and error views, and a return-to-top
 * button that appears while scrolling up.
 */
class PointingSystemHistoryFragment :
    BasePagingFragment<PointingSystemViewModel, PointingSystemHistoryBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private var adapter = PointingSystemHistoryAdapter()

    override fun getMenuResId(): Int = 0

    override fun getTitleResId(): Int = R.layout.fragment_pointing_system

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh adapter on every create means an adapter is never reused across fragment
        // instances; the field initializer is replaced here.
        adapter = PointingSystemHistoryAdapter()
    }

    /**
     * Unchecked cast so the base class can drive the typed history adapter through its generic
     * paging hooks.
     */
    override fun getPagingAdapter(): PagingDataAdapter<Any, BaseViewHolder<*>> =
        adapter as PagingDataAdapter<Any, BaseViewHolder<*>>

    override fun onPageReset() {

    }

    override fun onPageEmpty() {

    }

    override fun showErrorState() {
        // Stops the refresh spinner, otherwise it keeps spinning after a failed load.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rcPointHistory.visibility = View.GONE
        binding.tvNoPoint.visibility = View.VISIBLE
        binding.appCompatImageViewNoPoint.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        adapter.retry()
    }

    override fun showEmptyState() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rcPointHistory.setVisible(false)
        // The empty state hides the list and both no-point views, so nothing is visible on an
        // empty result.
        binding.appCompatImageViewNoPoint.setVisible(false)
        binding.tvNoPoint.setVisible(false)
    }

    override fun showContentState() {
        binding.swipeRefreshLayout.isRefreshing = false
        // Scrolls back to the first item so new content shows from the top.
        binding.rcPointHistory.M1(0)
        binding.rcPointHistory.visibility = View.VISIBLE
        binding.tvNoPoint.visibility = View.GONE
        binding.appCompatImageViewNoPoint.visibility = View.GONE
    }

    override fun hideAllStates() {
        if (binding.swipeRefreshLayout.s()) {
            hideLoading()
        }
        binding.rcPointHistory.visibility = View.GONE
        binding.tvNoPoint.visibility = View.GONE
        binding.appCompatImageViewNoPoint.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getString(R.string.points_history)
            .toDefaultAppBar(5, R.color.color_surface_background)
        setPageBackgroundColor(R.color.color_surface_background)

        setupRecyclerView()
        // Shows the loading indicator only when the lookup through the nav controller yields no
        // destination id.
        if (findNavController().Q()?.destination?.id == null) {
            showLoading()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this@PointingSystemHistoryFragment)

        (activity as BaseActivity).getReloadEvent().observe(viewLifecycleOwner) {
            viewModel.refreshPointHistory()
        }

        refreshData()

        viewLifecycleOwner.lifecycleScope.b {
            // Collection restarts whenever the view is at least CREATED; collectLatest drops an
            // older page stream when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getPointHistoryFlow().collectLatest {
                    this@PointingSystemHistoryFragment.adapter.submitData(it)
                }
            }
        }

        // Jumps back to the first item and replays the list's appearance animation
        binding.flbReturnToTop.onClickWithDebounce {
            binding.rcPointHistory.run {
                M1(0)
                // Fades the list out, then hides it and fades it back in over 1000 ms, so the jump
                // to the top reads as a reload.
                0L.fadeOut({}, {
                    binding.rcPointHistory.setVisible(false)
                    binding.rcPointHistory.fadeIn(1000L)
                })
                binding.flbReturnToTop.hideAnimated(50L)
            }
        }

        binding.rcPointHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when {
                    // A 5 px threshold in both directions, so small jitter neither shows nor hides
                    // the button.
                    dy > 5 -> this@PointingSystemHistoryFragment.binding.flbReturnToTop.setVisible(
                        false
                    )
                    dy < -5 -> {
                        // The button appears only when scrolling up at index 3 or beyond, so it
                        // stays hidden near the top.
                        if ((recyclerView.layoutManager as LinearLayoutManager).B2() >= 3) {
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

    override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    override fun createBinding(): PointingSystemHistoryBinding =
        PointingSystemHistoryBinding.inflate(layoutInflater)

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rcPointHistory.layoutManager = layoutManager
        binding.rcPointHistory.adapter = adapter
        // Replaces the adapter set on the line above with one that appends a load-state footer;
        // the plain assignment has no lasting effect.
        binding.rcPointHistory.adapter = adapter.Y(PagingLoadStateAdapter(adapter))
        adapter.setOnItemClickListener { selectedItem ->
            navigateToUsePoints(selectedItem)
        }
    }

    private fun refreshData() {
        adapter.retry()
        viewModel.refreshPointHistory()
    }

    /**
     * The tapped item is not passed on; every row opens the same how-to-use-points screen.
     */
    private fun navigateToUsePoints(selectedItem: HistoryResponse) {
        findNavController().navigateSafely(
            PointingSystemHistoryFragmentDirections
                .actionPointingSystemHistoryFragmentToHowToUsePointsFragment()
        )
    }
}
