/*
 * Shows saved transfer destinations of three types (card number, Sheba, bank account), where one
 * entry can be picked and handed back to the previous screen, or several can be checked and
 * deleted. The view model's banksList emits a pair of banks and favorites. Each emission goes
 * through bindState, which returns the screen to its normal mode and re-wires the chips, search
 * field, toolbar actions and action button to that pair. The searchMode flag switches the action
 * button between opening the add-destination screen and deleting the checked entries after a
 * confirmation dialog. A finished delete reloads the list, so the whole cycle runs again.
 */
package digital.neobank.features.smartTransaction

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentStandingOrderDestinationsNumbersBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible as changeVisibility
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.visibleOrInvisible as toggle
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.filterFavoritesByType
import digital.neobank.core.util.getTypeLabel
import digital.neobank.core.util.isFavoritesEmpty
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.searchFavorites
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SmartTransactionDestinationNumbersFragment :
    BaseFragment<SmartTransactionViewModel, FragmentStandingOrderDestinationsNumbersBinding>() {

    // Scrolls the list back to the top when new items are inserted.
    class ScrollToTopObserver(
        private val fragment: SmartTransactionDestinationNumbersFragment,
    ) : RecyclerView.AdapterDataObserver() {

        /**
         * Only insertions trigger the jump to the top; removals and changes leave the scroll
         * position alone.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Reaches back through the fragment's binding, so this observer must only fire while
            // the fragment's view exists.
            fragment.binding.rcFavoriteShebaList.scrollToPosition(0)
        }
    }

    /**
     * Created in onCreate, before onViewCreated wires it to the RecyclerView, so it exists by the
     * time any list data arrives.
     */
    lateinit var adapter: FavoriteDestinationAdapter

    /**
     * The chip-selected destination type; null means every type is shown.
     */
    private var selectedType: DestinationType? = null
    private var titleRes: Int = R.drawable.ic_toolbar_left
    private val subtitleRes: Int = R.drawable.ic_toolbar_right

    /**
     * True while multi-select delete mode is active, false in the normal add mode;
     * updateSearchMode is the only place that writes it.
     */
    private var searchMode = false
    /**
     * Holds every favorite, unfiltered by type or query, rebuilt by refreshList; the delete button
     * reads checked flags from here, not from the adapter's current items.
     */
    lateinit var selectionList: List<FavoriteDestiantionDto>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FavoriteDestinationAdapter()
        // Starts the load early, so banksList may already hold data when the observer below is
        // attached.
        viewModel.loadBanksList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()

        // The state is force-unwrapped and cast, so a null emission or a value of another shape
        // throws here.
        viewModel.banksList.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST") bindState(state!! as Pair<List<BankDto>, List<FavoriteDestiantionDto>>)
        }
    }

    private fun bindState(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {
        // Order matters: updateSearchMode runs refreshList, which assigns selectionList, before
        // setupAddButton installs the click handler that reads it.
        updateEmptyState(state)

        // نمایش اولیه همیشه non-search
        updateSearchMode(state, searchMode = false)

        setupRecycler(state)
        setupChipFilter(state)
        setupSearchField(state)
        setupNavigation(state)
        setupSelectAll()
        setupAddButton(state)
    }

    private fun setupTitle() {
        setToolbar(
            getString(R.string.destination_numbers_title),
            Gravity.RIGHT,
            R.color.page_toolbar
        )
    }

    private fun setupRecycler(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) = with(binding) {
        rcFavoriteShebaList.apply {
            adapter = this@SmartTransactionDestinationNumbersFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Fills the list filtered only by the current chip type. The copies get isVisible
            // false, because includeUnchecked defaults to false.
            this@SmartTransactionDestinationNumbersFragment.adapter.submitItems(
                filterFavorites(state, type = selectedType)
            )
        }

        adapter.setListener(object : SmartTransactionFavoriteListener {
            // Recomputes the tri-state "select all" box from the adapter's items. For example,
            // with 3 items and 1 checked it shows indeterminate, with 3 of 3 checked it shows
            // checked, and an empty list falls into the unchecked branch.
            override fun onFavoriteToggled(check: Boolean) {

                val items = adapter.getItems()
                val checkedCount = items.count { it.isCheck }
                val totalCount = items.size
                val cb = this@SmartTransactionDestinationNumbersFragment.binding.layoutSearchSelect.checkAllSelect

                when {
                    checkedCount == totalCount && totalCount > 0 -> {
                        cb.isChecked = true
                        cb.isIndeterminate = false
                    }

                    checkedCount == 0 -> {
                        cb.isChecked = false
                        cb.isIndeterminate = false
                    }

                    else -> {
                        cb.isChecked = false
                        cb.isIndeterminate = true
                    }
                }

                // Delete is only possible once at least one item is checked.
                this@SmartTransactionDestinationNumbersFragment.binding.btnAddFavoriteShebaAccount.isEnabled =
                    checkedCount > 0
            }

            // A tap in normal mode returns the number, normalized, to whichever screen listens for
            // request key "248", then leaves this screen.
            override fun onFavoriteSelected(item: FavoriteDestiantionDto) {
                val result = Bundle().apply {
                    putString(
                        "EXTRA_INTRA_ACCOUNT_NUMBER",
                        item.number.normalizeNumber()
                    )
                }
                // The listening screen must use the same request key and read the same bundle key.
                setFragmentResult("248", result)
                findNavController().popBackStack()
            }
        })
    }

    private fun setupChipFilter(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) = with(binding) {

        layoutSearchSelect.tvSelectAll.text = getString(R.string.select_header_title)

        // Any id other than the three typed chips, including chipAll, maps to null, which clears
        // the type filter.
        chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                chipAll.id -> null
                chipCardNumber.id -> DestinationType.CARD_NUMBER
                chipSheba.id -> DestinationType.SHEBA
                chipBankAccount.id -> DestinationType.BANK_ACCOUNT
                else -> null
            }
            filterByType(state, type)
        }
    }

    private fun setupSearchField(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) = with(binding.layoutSearchSelect) {
        // Closing the search hides its layout, clears the text through setSearchVisible, and
        // registers an observer that scrolls to the top on later insertions.
        btnCloseSearch.setOnClickListener {
            setSearchVisible(false)
            adapter.registerAdapterDataObserver(
                ScrollToTopObserver(this@SmartTransactionDestinationNumbersFragment)
            )
        }

        imgCloseSearchOtherCarts.setOnClickListener {
            clearSearchText()
        }

        etSearchOtherCarts.apply {
            hint = getString(R.string.search_hint)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
                override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
                // Each edit filters the favorites by the typed text and the current chip type,
                // then updates the clear icon and the empty message from the result.
                override fun afterTextChanged(s: Editable?) {
                    val filtered = filterFavorites(
                        state,
                        query = s.toString(),
                        type = selectedType,
                        includeUnchecked = false
                    )

                    adapter.submitItems(filtered)
                    imgCloseSearchOtherCarts.toggle(s.toString().isNotEmpty())
                    binding.llNoAccounts.setVisible(filtered.isEmpty())
                }
            })
        }
    }

    private fun setupNavigation(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {
        // The BaseFragment toolbar hooks: the left action toggles multi-select mode, and the
        // middle action (the icon set through showRightIcon) opens search.
        onLeftClick = {
            toggleSelectAll(state)
        }

        onMiddleClick = {
            showSearchState(state)
        }
    }

    private fun showSearchState(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {
        // Opening search always leaves multi-select mode; the clear icon stays hidden until text
        // is typed.
        setSearchVisible(true)
        binding.layoutSearchSelect.imgCloseSearchOtherCarts.toggle(false)
        updateSearchMode(state, searchMode = false)
    }

    private fun setupSelectAll() {
        val checkAll = binding.layoutSearchSelect.checkAllSelect
        checkAll.setOnClickListener {
            // Sets isCheck on the adapter's items directly as well, so the button state below is
            // computed from the same flags. With an empty list, any() is false and the button
            // stays disabled.
            adapter.setAllChecked(checkAll.isChecked)
            val items = adapter.getItems()
            items.forEach { it.isCheck = checkAll.isChecked }
            binding.btnAddFavoriteShebaAccount.isEnabled = items.any { it.isCheck }
        }
    }

    private fun setupAddButton(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {
        binding.btnAddFavoriteShebaAccount.setOnDebouncedClickListener {

            if (searchMode) {
                // For example, with one checked Sheba entry the dialog names that entry and its
                // own type. With two checked entries it shows a plural message chosen by the chip
                // type, or a generic one when the chip is All.
                val isSingle = selectionList.count { it.isCheck } == 1
                val firstChecked = selectionList.firstOrNull { it.isCheck }
                val name = firstChecked?.holderName ?: ""
                val type = if (isSingle) firstChecked?.type else selectedType
                // A missing id is sent as 0L and is not dropped from the list.
                val ids = selectionList.filter { it.isCheck }.map { it.id ?: 0L }

                showConfirmDialog(isSingle, name, type) {
                    submitFavorites(ids)
                }
            } else {
                // The add screen gets the bank list through the shared view model before the
                // navigation.
                viewModel.setBanks(state.first)
                findNavController().navigateSafely(R.id.addDestinationNumbersFragment)
            }
        }

        // Runs on every bindState call, so it is re-registered each time the list reloads.
        observeSelections()
    }

    private fun submitFavorites(ids: List<Long>) {
        viewModel.deleteDestinations(ids)
    }

    private fun observeSelections() {
        // The reload makes banksList emit again, and bindState then returns the screen to normal
        // mode with fresh data.
        viewModel.deleteDestinationsResult.observe(viewLifecycleOwner) {
            viewModel.loadBanksList()
        }
    }

    private fun filterByType(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        type: DestinationType?
    ) {
        // clearSearchText itself does nothing unless the field is visible.
        if (binding.layoutSearchSelect.etSearchOtherCarts.visibility != View.VISIBLE) {
            clearSearchText()
        }

        selectedType = type

        // In multi-select mode, filtering is done on selectionList, so the entries keep the
        // isVisible flag set by refreshList and their checked state.
        if (searchMode) {
            val filtered = selectionList.filterFavoritesByType(selectedType)
            adapter.submitItems(filtered)
            binding.llNoAccounts.setVisible(filtered.isEmpty())
            return
        }

        // With search open, the typed query and the new type are applied together, so switching
        // chips keeps the search.
        val isSearchVisible = binding.layoutSearchSelect.etSearchOtherCarts.visibility == View.VISIBLE

        val result = if (isSearchVisible) {
            filterFavorites(
                state,
                query = binding.layoutSearchSelect.etSearchOtherCarts.getNormalizedText().toString(),
                type = selectedType,
                includeUnchecked = false
            )
        } else {
            // Only reached when searchMode is false, so the entries get isVisible false.
            filterFavorites(
                state,
                type = type,
                includeUnchecked = searchMode
            )
        }

        adapter.submitItems(result)

        val isEmpty = result.isEmpty()
        binding.llNoAccounts.setVisible(isEmpty)

        // Resource 0 leaves the toolbar image empty, so both icons disappear when the filtered
        // list has nothing to show.
        val leftRes =
            if (isEmpty) 0 else R.drawable.ic_toolbar_left

        showLeftIcon(leftRes)

        val rightRes =
            if (!isEmpty) R.drawable.ic_toolbar_right_action else 0

        showRightIcon(rightRes)
    }

    private fun toggleSelectAll(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {
        // The visibility of the select-all box is used as the mode test: if it is shown, the
        // screen leaves multi-select mode; otherwise it closes search and enters multi-select
        // mode.
        if (binding.layoutSearchSelect.checkAllSelect.visibility == View.VISIBLE) {

            showLeftIcon(R.drawable.ic_toolbar_left_normal)
            updateSearchMode(state, searchMode = false)
            showRightIcon(R.drawable.ic_toolbar_right_action)

        } else {

            setSearchVisible(false)
            showLeftIcon(R.drawable.ic_toolbar_left_selecting)
            showRightIcon(0)
            updateSearchMode(state, searchMode = true)
        }
    }

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = subtitleRes

    /**
     * setText triggers the TextWatcher, which refilters the list with an empty query.
     */
    private fun clearSearchText() {
        val et = binding.layoutSearchSelect.etSearchOtherCarts
        if (et.visibility == View.VISIBLE) {
            et.setText("")
        }
    }

    private fun updateSearchMode(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        searchMode: Boolean
    ) {
        // The empty message here reflects all favorites; refreshList, at the end, sets it again
        // from the filtered view.
        binding.llNoAccounts.setVisible(state.second.isEmpty())

        // In multi-select mode the button starts disabled until onFavoriteToggled or select-all
        // finds a checked item.
        binding.btnAddFavoriteShebaAccount.isEnabled = !searchMode

        setActionButton(
            getString(if (searchMode) R.string.delete_selected else R.string.add_destination),
            if (searchMode) R.drawable.bg_button_selecting else R.drawable.bg_button_normal,
            if (searchMode) null else R.drawable.ic_add
        )

        binding.layoutSearchSelect.checkAllSelect.isChecked = false
        binding.layoutSearchSelect.layoutSelect.setVisible(searchMode)

        // Must be stored before refreshList, which reads it to set isVisible on the rebuilt list.
        this.searchMode = searchMode

        // With no favorites, the chips keep the hidden state set by updateEmptyState.
        if (state.second.isNotEmpty()) {
            binding.chipGroup.setVisible(!searchMode)
            binding.divider.setVisible(!searchMode)
        }

        refreshList(state)
    }

    private fun setSearchVisible(visible: Boolean) {

        if (visible) {
            hideToolbarLayout()
        } else {
            showToolbarLayout()
        }

        if (!visible) {
            clearSearchText()
        }

        // The keyboard is hidden on both opening and closing.
        hideKeyboard(binding.layoutSearchSelect.etSearchOtherCarts)

        binding.layoutSearchSelect.layoutSearch.changeVisibility(visible)
    }

    private fun refreshList(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>
    ) {

        // isVisible on every copy mirrors the mode: true in multi-select mode, false otherwise.
        selectionList = filterFavorites(
            state = state,
            query = "",
            type = null,
            includeUnchecked = searchMode
        )

        // In multi-select mode the message depends on the unfiltered list. For example, two card
        // entries with the Sheba chip checked hide the message, while the adapter receives an
        // empty list.
        binding.llNoAccounts.setVisible(
            if (searchMode) selectionList.isEmpty()
            else selectionList.filterFavoritesByType(selectedType).isEmpty()
        )

        val safeList = selectionList.filterFavoritesByType(selectedType)

        adapter.submitItems(safeList)
    }

    /**
     * Shows the empty message when there are no favorites at all, or when the checked chip's type
     * has no entries. For example, with only card numbers saved and the Sheba chip checked,
     * filterEnabled is true and both toolbar icons are cleared.
     */
    private fun updateEmptyState(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {

        val favoritesEmpty = state.isFavoritesEmpty()

        val visibility = !favoritesEmpty

        val result = state.second

        val filteredBankAccountList =
            result.none { it.type == DestinationType.BANK_ACCOUNT } && binding.chipBankAccount.isChecked

        val filteredShebaList =
            result.none { it.type == DestinationType.SHEBA } && binding.chipSheba.isChecked

        val filteredCardNumberList =
            result.none { it.type == DestinationType.CARD_NUMBER } && binding.chipCardNumber.isChecked

        val filterEnabled =
            result.isEmpty() ||
                    filteredBankAccountList ||
                    filteredShebaList ||
                    filteredCardNumberList

        binding.llNoAccounts.setVisible(filterEnabled)

        // The chips and divider stay visible unless state.isFavoritesEmpty() reports no favorites.
        binding.chipGroup.setVisible(visibility)

        binding.divider.setVisible(visibility)

        showLeftIcon(if (filterEnabled) 0 else R.drawable.ic_toolbar_left)

        showRightIcon(if (filterEnabled) 0 else R.drawable.ic_toolbar_right_action)
    }

    private fun showLeftIcon(res: Int) {
        baseBinding.toolbar.leftImg.setImageResource(res)
    }

    /**
     * The "right" icon sits in BaseFragment's middle slot, the one whose click opens search.
     */
    private fun showRightIcon(res: Int) {
        setMiddleIcon(res)
    }

    private fun setActionButton(
        text: String,
        backgroundColorRes: Int,
        iconRes: Int?
    ) = with(binding.btnAddFavoriteShebaAccount) {
        this.text = text
        // A null icon becomes 0, which removes the button icon in multi-select mode.
        setIconResource(iconRes ?: 0)
        backgroundTintList =
            ContextCompat.getColorStateList(requireActivity(), backgroundColorRes)
    }

    private fun showConfirmDialog(
        isSingle: Boolean,
        name: String,
        type: DestinationType?,
        onConfirm: () -> Unit
    ) {

        val message = if (isSingle) {
            // The single-item message is formatted with the type label and the holder name; the
            // label is null when the type is null.
            val label = type?.let { it.getTypeLabel() }
            getString(R.string.delete_single_destination_message, label, name)
        } else {
            getString(
                when (type) {
                    DestinationType.CARD_NUMBER -> R.string.delete_card_numbers_message
                    DestinationType.SHEBA -> R.string.delete_shebas_message
                    DestinationType.BANK_ACCOUNT -> R.string.delete_bank_accounts_message
                    else -> R.string.delete_destinations_message
                }
            )
        }

        // The click lambdas capture this variable before the dialog is created. It is assigned
        // before show(), so it is already set by the time a button can be clicked.
        var alertDialog: AlertDialog? = null

        val context = requireContext()
        val title = getString(R.string.delete_dialog_title)
        val imageRes = R.drawable.img_delete_dialog
        val confirmText = getString(R.string.confirm_delete)
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(context, R.style.OptionalDialog)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title

        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))

        // imageRes is a fixed non-zero resource, so the image is always shown.
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The confirm action runs before the dismiss, which is the order the deletion starts
            // in.
            onConfirm()
            alertDialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }

        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside touches cannot close the dialog; only the two buttons do.
        builder.setCancelable(false)
        val dialog = builder.create()

        alertDialog = dialog

        dialog.show()
    }

    /**
     * Searches the pair by query and type, then returns copies with isVisible set to
     * includeUnchecked, so the lists in the state itself are not modified.
     */
    private fun filterFavorites(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        query: String = "",
        type: DestinationType? = null,
        includeUnchecked: Boolean = false
    ): List<FavoriteDestiantionDto> {

        return state.searchFavorites(
            query,
            type
        ).map { item ->
            item.copy(isVisible = includeUnchecked)
        }
    }

    override fun inflateBinding(): FragmentStandingOrderDestinationsNumbersBinding =
        FragmentStandingOrderDestinationsNumbersBinding.inflate(layoutInflater)

    /**
     * The toolbar's right action just leaves the screen, and no fragment result is set.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
