/*
 * Shows a paged, pull-to-refresh list of sign requests that can be filtered by sign type from the
 * toolbar's left icon. Every load goes through viewModel.requestTypeSubscribe: an empty string
 * asks for the unfiltered list, and a type id with true asks for a filtered one. Each paging event
 * delivers page data with a filter flag, and that flag sets isSearchMode, the left icon and the
 * empty-state text. When the list is unfiltered, the left icon opens a sign-type dialog; when it
 * is filtered, the same icon clears the filter. Tapping a request opens a details screen or the
 * request's single signed document.
 */
package digital.neobank.features.profile.digitalSignature.history

import android.os.Bundle
import android.view.Gravity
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
import digital.neobank.databinding.DialogOptionalRadioBinding as ListItemBinding
import app.ui.binding.RefreshableRecyclerBinding
import digital.neobank.core.extentions.setEnabledSelected as changeEnabled
import digital.neobank.core.extentions.setVisible as changeVisibility
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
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

    /**
     * Holds the dialog from the latest showSignTypeDialog call, so that the dialog's buttons can
     * dismiss it through this field.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set from each paging event's flag. It decides which empty-state text appears and whether the
     * left icon filters or clears.
     */
    private var isSearchMode: Boolean = false
    private lateinit var adapter: SignRequestPagingAdapter

    /**
     * Returns the lateinit adapter, so it relies on onCreate having already run.
     */
    override fun createPagingAdapter(): PagingDataAdapter<*, *> =
        adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SignRequestPagingAdapter()
    }

    override fun inflateBinding(): RefreshableRecyclerBinding =
        RefreshableRecyclerBinding.inflate(layoutInflater)

    /**
     * Retry reloads the unfiltered list and also retries the adapter's failed page, so any active
     * sign-type filter is dropped.
     */
    override fun onRetryRequested() {
        viewModel.requestTypeSubscribe("")
        adapter.retry()
    }

    /**
     * In search mode the left icon stays visible so the user can clear the filter; otherwise it is
     * hidden, because there is nothing to filter.
     */
    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.footerLayout.changeVisibility(true)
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
        binding.footerLayout.changeVisibility(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // When the pull-to-refresh spinner is already showing, the fragment's own progress
        // indicator is hidden so that only one indicator appears.
        if (binding.refreshLayout.isRefreshing) hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.describe_rapid_support_center),
            Gravity.RIGHT,
            R.color.white,
        )
        setErrorBackground(R.color.white)
        // A swipe refresh and any activity live event both reload the unfiltered list. The cast
        // requires the host activity to be a BaseActivity.
        binding.refreshLayout.setOnRefreshListener { viewModel.requestTypeSubscribe("") }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.requestTypeSubscribe("")
        }
        setupRecyclerView()
        observeLiveData()
        viewModel.requestTypeSubscribe("")
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setLeftImage(i: Int) {
        baseBinding.toolbar.leftImg.setImageResource(i)
    }

    /**
     * The plain adapter set first is then replaced by the version wrapped with the load-state
     * footer, so the list ends up showing the wrapped adapter with its retry footer.
     */
    private fun setupRecyclerView() {
        binding.itemList.apply {
            adapter = this@DigitalSignatureDocumentHistoryFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        adapter.apply {
            onItemClick = { selectedItem -> observeSignRequestClick(selectedItem) }
        }.also {
            binding.itemList.adapter = it.withLoadStateFooter(
                footer = RetryLoadStateAdapter(it)
            )
        }
    }

    private fun navigateToDetails(item: SignRequestItem) {
        DigitalSignatureDocumentHistoryFragmentDirections.actionToDigitalSignatureDocumentDetailsFragment(
            item,
        ).also {
            findNavController().safeNavigate(it)
        }
    }

    private fun observeLiveData() {
        viewModel.pagingDataEvent().observe(viewLifecycleOwner) { observerPagingData(it) }
        setOnLeftClick { loadSignTypes() }
    }

    // first: the page data, second: whether a sign type filter is applied
    private fun observerPagingData(response: Pair<PagingData<SignRequestItem>, Boolean>) {
        // The flag chooses the left icon: a search-settings image when a filter is applied, the
        // filter image otherwise.
        isSearchMode = response.second
        binding.footerLayout.changeVisibility(false)

        baseBinding.toolbar.leftImg.changeVisibility(true)
        if (isSearchMode) {
            setLeftImage(R.drawable.ic_search_setting)
        } else {
            setLeftImage(R.drawable.ic_filter)
        }

        adapter.submitData(
            viewLifecycleOwner.lifecycle,
            response.first
        )

        // An item count of zero or less shows the footer empty state. Outside search mode the left
        // icon is also hidden, because an empty unfiltered list has nothing to filter.
        if (adapter.itemCount <= 0) {
            binding.footerLayout.changeVisibility(true)
            if (isSearchMode) showNoSearchResults() else {
                showNoDocumentsState()
                baseBinding.toolbar.leftImg.changeVisibility(false)
            }
        }
    }

    /**
     * For example, a request with 3 content items opens the details screen, and one with 1 item
     * opens that item's URL directly. A null or empty list does nothing.
     */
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

    /**
     * Each type becomes an ItemModel of its id and persianTitle, and a null title is shown as an
     * empty string. The confirm button is enabled only once the user picks an item.
     */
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

        listSearchDialogBinding.tvDialogTitle.text = getString(R.string.message_select_sign_type)

        val adapter = ItemSelectAdapter()

        listSearchDialogBinding.rcOptionalRadioDialog.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        adapter.replaceItems(signTypes)
        adapter.onSelect = { item ->
            listSearchDialogBinding.btnSelectCardItems.changeEnabled(true)
            adapter.selectedItem = item
        }

        val signTypeDialog = alertDialogBuilder.create().apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // With a selection, confirm requests the filtered list by passing true. Without a
        // selection, it only dismisses the dialog. The dismiss goes through the field, which
        // showSignTypeDialog set to this dialog.
        listSearchDialogBinding.btnSelectCardItems.setSafeOnClickListener {
            adapter.selectedItem?.id?.let { selectedItemId ->
                viewModel.requestTypeSubscribe(selectedItemId, true)
            }
            dialog?.dismiss()
        }
        listSearchDialogBinding.btnCancel.setSafeOnClickListener {
            dialog?.dismiss()
        }

        // The returned dialog is the one configured above with the fullscreen and no-title
        // settings.
        return signTypeDialog
    }

    /**
     * When unfiltered, a cached type list opens the dialog at once. Otherwise it calls
     * requestLastSignature and observes the type list event only once. Removing observers first
     * stops repeated taps from stacking observers, and removing them inside the callback makes it
     * fire only once. When filtered, the list reloads unfiltered.
     */
    private fun loadSignTypes() {
        if (!isSearchMode) {
            viewModel.requestTypeListEvent().value?.let {
                showSignTypeDialog(it)
            } ?: run {
                viewModel.requestLastSignature()
                viewModel.requestTypeListEvent().removeObservers(viewLifecycleOwner)
                viewModel.requestTypeListEvent().observe(viewLifecycleOwner) {
                    viewModel.requestTypeListEvent().removeObservers(viewLifecycleOwner)
                    observerSignTypesLoading(it)
                }
            }
        } else {
            viewModel.requestTypeSubscribe("")
        }
    }

    /**
     * Expects a non-null response; a null value delivered by the event throws here.
     */
    private fun observerSignTypesLoading(response: SignRequestTypeListResponse?) {
        showSignTypeDialog(response!!)
    }

    /**
     * The empty-state text and icon shown when the unfiltered list has no documents.
     */
    private fun showNoDocumentsState() {
        binding.titleText.text = getString(R.string.text_empty_document_list)
        binding.iconView.setImageResource(R.drawable.ic_empty)
    }

    /**
     * The empty-state text and icon shown when a sign-type filter matches nothing.
     */
    private fun showNoSearchResults() {
        binding.titleText.text = getString(R.string.text_no_such_document_yet)
        binding.iconView.setImageResource(R.drawable.ic_archive)
    }
}
