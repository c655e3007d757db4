package digital.neobank.features.profile.digitalSignature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import app.ui.binding.RefreshableRecyclerBinding
import digital.neobank.core.extentions.changeEnabled
import digital.neobank.core.extentions.changeVisibility
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.profile.digitalSignature.DigitalSignatureViewModel
import digital.neobank.features.profile.digitalSignature.SignRequestItem
import digital.neobank.features.profile.digitalSignature.SignRequestTypeListResponse
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import digital.neobank.R

class DigitalSignatureDocumentHistoryFragment :
    PagedListFragment<DigitalSignatureViewModel, RefreshableRecyclerBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.ic_filter
    override fun getRightIconRes(): Int = R.drawable.ic_back_dark

    private var dialog: AlertDialog? = null
    private var isSearchMode: Boolean = false
    private lateinit var adapter: SignRequestPagingAdapter

    override fun createPagingAdapter(): PagingDataAdapter<SignRequestItem, RecyclerView.ViewHolder> =
        adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SignRequestPagingAdapter()
    }

    override fun inflateBinding(): RefreshableRecyclerBinding =
        RefreshableRecyclerBinding.inflate(layoutInflater)

    override fun onRetryRequested() {
        // Reloads the unfiltered list and retries the failed page load, so a retry always drops
        // any active sign type filter.
        viewModel.loadSignRequests("")
        adapter.retry()
    }

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewNotFound.changeVisibility(true)
        // The filtered empty state keeps the filter icon visible so the filter can be cleared; the
        // unfiltered empty state hides it because there is nothing to filter.
        if (isSearchMode) {
            showNoSearchResults()
        } else {
            hideLeftImage()
            showNoDocumentsState()
        }
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewNotFound.changeVisibility(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // During pull-to-refresh the swipe spinner is already showing, so the separate progress
        // indicator is hidden.
        if (binding.refreshLayout.isRefreshing) hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.describe_rapid_support_center),
            5,
            R.color.white,
        )
        setErrorBackground(R.color.white)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadSignRequests("") }
        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadSignRequests("")
        }
        setupRecyclerView()
        observeLiveData()
        viewModel.loadSignRequests("")
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setLeftImage(i: Int) {
        requireViewBinding().toolbar.leftImg.setImageResource(i)
    }

    private fun setupRecyclerView() {
        binding.rcHistoryList.apply {
            adapter = this@DigitalSignatureDocumentHistoryFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        adapter.apply {
            setOnItemClick { selectedItem -> observeSignRequestClick(selectedItem) }
        }.also {
            // The footer-wrapped adapter replaces the plain one set just above, so the list must
            // attach through withLoadStateFooter for retry rows to show.
            binding.rcHistoryList.adapter = it.withLoadStateFooter(
                footer = RetryLoadStateAdapter(it)
            )
        }
    }

    private fun navigateToDetails(item: SignRequestItem) {
        DigitalSignatureDocumentHistoryFragmentDirections.actionDigitalSignatureDocumentHistoryFragmentToDigitalSignatureDocumentDetailsFragment(
            item,
        ).also {
            findNavController().safeNavigate(it)
        }
    }

    private fun observeLiveData() {
        viewModel.pagingErrorLive.observe(viewLifecycleOwner) { observerPagingData(it) }
        setOnLeftClick { loadSignTypes() }
    }

    // first: the page data, second: whether a sign type filter is applied
    private fun observerPagingData(response: Pair<PagingData<SignRequestItem>, Boolean>) {
        isSearchMode = response.second
        // The empty view is reset on every emission and shown again below only if no items are
        // present.
        binding.viewNotFound.changeVisibility(false)

        requireViewBinding().toolbar.leftImg.changeVisibility(true)
        if (isSearchMode) {
            setLeftImage(R.drawable.ic_search_setting)
        } else {
            setLeftImage(R.drawable.ic_filter)
        }

        adapter.submitData(
            viewLifecycleOwner.lifecycle,
            response.first
        )

        // itemCount is read right after submitData, which hands the page over asynchronously, so
        // an empty result here can also mean the first page has not arrived yet.
        if (adapter.itemCount <= 0) {
            binding.viewNotFound.changeVisibility(true)
            if (isSearchMode) showNoSearchResults() else {
                showNoDocumentsState()
                requireViewBinding().toolbar.leftImg.changeVisibility(false)
            }
        }
    }

    private fun observeSignRequestClick(item: SignRequestItem) {
        item.signResponseContentItem?.let { contentItems ->
            if (contentItems.size > 1) {
                navigateToDetails(item)
            } else contentItems.firstOrNull()
                ?.signedDocumentUrl?.let { documentUrl ->
                    activity?.openLinkInNewTask(documentUrl)
                }
        }
    }

    private fun showSignTypeDialog(response: SignRequestTypeListResponse) {
        dialog = createSignTypeDialog(response).also {
            it.show()
        }
    }

    private fun createSignTypeDialog(
        response: SignRequestTypeListResponse,
    ): AlertDialog {
        val signTypes = ArrayList<ItemModel>()

        response.items?.forEach { item ->
            signTypes.add(
                ItemModel(
                    item.id,
                    item.persianTitle ?: ""
                )
            )
        }

        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.ScrollDialogTheme)

        val listSearchDialogBinding = ListItemBinding.inflate(LayoutInflater.from(requireContext()))
        alertDialogBuilder.setView(listSearchDialogBinding.root)

        listSearchDialogBinding.emptyText.text = getString(R.string.message_select_sign_type)

        val adapter = ItemSelectAdapter()

        listSearchDialogBinding.rcOptionalRadioDialog.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        adapter.replaceItems(signTypes)
        adapter.setOnSelect { item ->
            listSearchDialogBinding.btnSelectCardItems.changeEnabled(true)
            adapter.setSelectedItem(item)
        }

        alertDialogBuilder.create().apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        listSearchDialogBinding.btnSelectCardItems.setSafeOnClickListener {
            // Filtering runs only if an item was selected; the dialog is dismissed either way.
            adapter.getSelectedItem()?.id?.let { selectedItemId ->
                viewModel.filterSignRequests(selectedItemId, true)
            }
            // Dismisses through the field set in showSignTypeDialog, which is assigned only after
            // this dialog is created.
            dialog?.dismiss()
        }
        listSearchDialogBinding.btnCancel.setSafeOnClickListener {
            dialog?.dismiss()
        }

        // A second create() builds the dialog that is actually returned, so the fullscreen and
        // no-title settings above apply to a different dialog instance.
        return alertDialogBuilder.create()
    }

    private fun loadSignTypes() {
        // In search mode the filter icon acts as a reset: it reloads the unfiltered list instead
        // of opening the type dialog.
        if (!isSearchMode) {
            viewModel.pagingDataLiveData.value?.let {
                showSignTypeDialog(it)
            } ?: run {
                viewModel.requestLastSignature()
                viewModel.pagingDataLiveData.observe(viewLifecycleOwner) {
                    observerSignTypesLoading(it)
                }
            }
        } else {
            viewModel.loadSignRequests("")
        }
    }

    private fun observerSignTypesLoading(response: SignRequestTypeListResponse?) {
        // Assumes the emitted type list is never null; a null emission throws here.
        showSignTypeDialog(response!!)
    }

    private fun showNoDocumentsState() {
        binding.titleText.text = getString(R.string.text_empty_document_list)
        binding.iconView.setImageResource(R.drawable.ic_empty)
    }

    private fun showNoSearchResults() {
        binding.titleText.text = getString(R.string.text_no_such_document_yet)
        binding.iconView.setImageResource(R.drawable.ic_archive)
    }
}
