/*
 * Shows the mandate history as a paged list with pull-to-refresh. The adapter is created once in
 * onCreate and outlives each view. onViewCreated wires up the toolbar, the RecyclerView and the
 * paging LiveData, whose pages are submitted to the adapter. Pull-to-refresh, retry and each event
 * from the host activity's liveEvent all call observePagedData again. The list, empty and error
 * callbacks stop the refresh spinner.
 */
package digital.neobank.features.advocacy.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.AdvocacyHistoryBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.features.advocacy.AdvocacyViewModel
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class AdvocacyHistoryFragment :
    PagedListFragment<AdvocacyViewModel, AdvocacyHistoryBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.history_toolbar_icon

    /**
     * Set in onCreate, so it exists before onViewCreated and createPagingAdapter use it, and it
     * survives view recreation.
     */
    lateinit var adapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = HistoryAdapter()
        // Called once per fragment instance here, before any view exists.
        viewModel.observePagedData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.advocacyHistoryTitle), Gravity.RIGHT, R.color.historyToolbarColor)
        setErrorBackground(R.color.historyToolbarColor)
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) { refresh ->
                observeRefresh(refresh)
            }

        binding.rcAdvocacyHistory.adapter = adapter
        binding.rcAdvocacyHistory.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rcAdvocacyHistory.layoutManager = LinearLayoutManager(
            binding.rcAdvocacyHistory.context,
            RecyclerView.VERTICAL,
            false,
        )
        binding.refreshLayout.setOnRefreshListener { onRefreshAction() }
        // Observed with the view lifecycle, so pages stop being submitted once the view is
        // destroyed.
        viewModel.getPagingData().observe(viewLifecycleOwner) { pagingData ->
            observePagingData(pagingData)
        }
    }

    override fun inflateBinding(): AdvocacyHistoryBinding =
        AdvocacyHistoryBinding.inflate(layoutInflater)

    /**
     * Restarts the data request before retrying the adapter.
     */
    override fun onRetryRequested() {
        viewModel.observePagedData()
        adapter.retry()
    }

    /**
     * The adapter holds ProxyAccountMandateHistoryItem rows; the unchecked cast only fits the base
     * class's Any-typed signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> =
        adapter as PagingDataAdapter<Any, MappingViewHolder<*>>

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Does nothing, so the refresh spinner keeps its current state while data loads.
     */
    override fun showLoadingView() = Unit

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The Boolean value is ignored; every event reloads the data.
     */
    private fun observeRefresh(refresh: Boolean) {
        viewModel.observePagedData()
    }

    private fun observePagingData(data: PagingData<ProxyAccountMandateHistoryItem>) {
        // Submitting new paging data replaces the earlier stream the adapter was collecting.
        adapter.submitData(viewLifecycleOwner.lifecycle, data)
    }

    private fun onRefreshAction() {
        viewModel.observePagedData()
    }
}
