/*
 * Lists saved favorite destinations for standing orders. One tap on a row sends its normalized
 * number back to the previous screen. In select mode, checked rows can be deleted after a confirm
 * dialog. onCreate starts the load, and each emission of getDestinations runs onStateLoaded, which
 * rebuilds the empty state, mode, list, chips, search, toolbar callbacks and action button from
 * that one state pair. The pair's first list holds banks, passed on when adding a destination. Its
 * second holds the favorites, which are filtered by the shared selectedType, the search text and
 * selectMode before reaching the adapter.
 */
package digital.neobank.features.standingOrder.smart

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import digital.neobank.databinding.FragmentStandingOrderDestinationsNumbersBinding

import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showCustomDialog
import digital.neobank.core.extentions.setVisible as showOrHide
import digital.neobank.core.extentions.getNormalizedText as textValue
import digital.neobank.core.extentions.setVisible as visibleOrGone
import digital.neobank.core.extentions.toggleKeyboard
import digital.neobank.core.extentions.visibleOrInvisible
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.getTypeLabel
import digital.neobank.core.util.filterFavoritesByType
import digital.neobank.core.util.isFavoritesEmpty
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.searchFavorites
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter as FavoriteDestinationsAdapter
import digital.neobank.features.smartTransaction.SmartTransactionFavoriteListener as FavoriteDestinationsListener
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment

import java.util.ArrayList


class StandingOrderDestinationsNumbersFragment :
    BaseFragment<StandingOrderViewModel, FragmentStandingOrderDestinationsNumbersBinding>() {

    /**
     * The left icon starts as the select icon; setupCallbacks wires a left click to toggleSearch,
     * which switches select mode on and off.
     */
    override fun getLeftIconRes() = R.drawable.ic_select_items
    override fun getRightIconRes() = R.drawable.ico_back
    /**
     * A null value means no type filter; the All chip, and any unmatched chip id, map to null.
     */
    private var selectedType: DestinationType? = null
    lateinit var adapter: FavoriteDestinationsAdapter
    /**
     * Assigned only in refreshList, from every favorite regardless of type or query.
     * filterSelectionList and the action button read it, and both are wired only after
     * onStateLoaded has run bindAccountsState, so it is set before either can use it.
     */
    lateinit var selectionList: List<FavoriteDestiantionDto>
    /**
     * True while rows show check boxes and the action button deletes instead of adding;
     * bindAccountsState is the only place it changes.
     */
    private var selectMode = false

    override fun inflateBinding(): FragmentStandingOrderDestinationsNumbersBinding =
        FragmentStandingOrderDestinationsNumbersBinding.inflate(layoutInflater)

    /**
     * The adapter and the first load belong to the fragment instance, not the view, so a recreated
     * view reuses the same adapter and only observes again.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = FavoriteDestinationsAdapter()
        viewModel.loadDestinations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Every new state reruns the whole setup in onStateLoaded, including after a delete
        // triggers a reload.
        viewModel.getDestinations().observe(viewLifecycleOwner) { state ->
            onStateLoaded(state)
        }
    }


    private fun setupToolbar() {
        setToolbar(getString(R.string.destinations_numbers_title), Gravity.RIGHT, R.color.toolbar_title)
    }

    /**
     * The watcher keeps the state it was built with and filters that snapshot, not a later reload.
     */
    private fun setupSearchField(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        val b = binding.layoutSearchSelect
        b.btnCloseSearch.setOnClickListener { closeSearch() }
        b.imgCloseSearchOtherCarts.setOnClickListener { clearSearchText() }

        b.etSearchOtherCarts.hint = getString(R.string.search_destination_hint)
        b.etSearchOtherCarts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, i: Int, b: Int, c: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each keystroke rebuilds from all favorites with the current type, never in
                // select mode. For example, typing into an empty field with the Card chip checked
                // gives only card rows that match the text, without check boxes.
                val filtered = buildFilteredList(state, query = editable.toString(), type = selectedType)
                adapter.submitItems(filtered)
                b.imgCloseSearchOtherCarts.visibleOrInvisible(editable.toString().isNotEmpty())
                binding.llNoAccounts.visibleOrGone(filtered.isEmpty())
            }
        })
    }

    private fun setupFavoriteList(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        binding.rcFavoriteShebaList.apply {
            adapter           = this@StandingOrderDestinationsNumbersFragment.adapter
            overScrollMode    = View.OVER_SCROLL_NEVER
            layoutManager     = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Fills the list once with the current type filter before any chip or search event
        // arrives.
        adapter.submitItems(buildFilteredList(state, type = selectedType))

        adapter.setListener(object : FavoriteDestinationsListener {
            // Sends the number back under the "248" result key, so the screen that listens for
            // that key receives it. Popping right after means the result is delivered as this
            // fragment leaves.
            override fun onFavoriteSelected(item: FavoriteDestiantionDto) {
                val bundle = Bundle().apply {
                    putString(
                        "EXTRA_INTRA_ACCOUNT_NUMBER",
                        item.number.normalizeNumber()
                    )
                }
                setFragmentResult("248", bundle)
                findNavController().popBackStack()
            }

            // The count comes from the adapter's current rows, so the check-all box follows what
            // is shown. For example, 2 of 3 checked gives an unchecked, indeterminate box. 3 of 3
            // gives checked. 0 rows falls to the count == 0 case, so it stays unchecked and never
            // shows as all checked. The action button is enabled while at least one row is
            // checked.
            override fun onFavoriteToggled(isChecked: Boolean) {
                val list    = adapter.getItems()
                val count   = list.count { it.isCheck }
                val total   = list.size
                val checkAll = binding.layoutSearchSelect.checkAllSelect
                when {
                    count == total && total > 0 -> {
                        checkAll.isChecked       = true
                        checkAll.setIndeterminate(false)
                    }
                    count == 0                  -> {
                        checkAll.isChecked       = false
                        checkAll.setIndeterminate(false)
                    }
                    else                        -> {
                        checkAll.isChecked       = false
                        checkAll.setIndeterminate(true)
                    }
                }
                binding.btnAddFavoriteShebaAccount.isEnabled = count > 0
            }
        })
    }


    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Called on every chip change. In select mode it filters the stored selectionList, which keeps
     * the rows' check-box visibility. Otherwise it rebuilds from the state, using the search text
     * only while the field is visible. It then clears both toolbar icons when nothing matches.
     */
    private fun filterDestinations(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        type: DestinationType?
    ) {
        if (binding.layoutSearchSelect.etSearchOtherCarts.visibility != View.VISIBLE) clearSearchText()
        selectedType = type

        if (selectMode) {
            filterSelectionList(type)
        } else {
            if (binding.layoutSearchSelect.etSearchOtherCarts.visibility == View.VISIBLE) {
                val query    = binding.layoutSearchSelect.etSearchOtherCarts.textValue()
                val filtered = buildFilteredList(state, query, selectedType)
                adapter.submitItems(filtered)
                binding.llNoAccounts.visibleOrGone(filtered.isEmpty())
                setFirstIcon(if (filtered.isEmpty()) 0 else R.drawable.ic_select_items)
                setSecondIcon(if (filtered.isNotEmpty()) R.drawable.ic_search else 0)
            } else {
                // selectMode is always false in this branch, so the rows come back without check
                // boxes.
                val filtered = buildFilteredList(state, type = selectedType, asSelectMode = selectMode)
                adapter.submitItems(filtered)
                binding.llNoAccounts.visibleOrGone(filtered.isEmpty())
                setFirstIcon(if (filtered.isEmpty()) 0 else R.drawable.ic_select_items)
                setSecondIcon(if (filtered.isNotEmpty()) R.drawable.ic_search else 0)
            }
        }
    }

    /**
     * Only the type filter applies here; any search text is ignored while in select mode.
     */
    private fun filterSelectionList(type: DestinationType?) {
        val filtered = selectionList.filterFavoritesByType(type)
        adapter.submitItems(filtered)
        binding.llNoAccounts.visibleOrGone(filtered.isEmpty())
    }

    /**
     * Each row is copied so that isVisible (its check box shown) is asSelectMode. With the default of false, every
     * row comes back without its box. For example, three matches built with asSelectMode = true give
     * three rows whose boxes show, unchecked.
     */
    private fun buildFilteredList(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        query: String = "",
        type: DestinationType? = null,
        asSelectMode: Boolean = false
    ): List<FavoriteDestiantionDto> {
        val row = state.searchFavorites(query, type)
        return row.map { it.copy(isVisible = asSelectMode) }
    }


    /**
     * The listener keeps this state, so chip changes filter the snapshot from the most recent
     * onStateLoaded call.
     */
    private fun setupChipGroupListener(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        val b = binding
        b.layoutSearchSelect.tvSelectAll.text = getString(R.string.select_all)
        b.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                b.chipAll.id -> null
                b.chipCardNumber.id -> DestinationType.CARD_NUMBER
                b.chipSheba.id -> DestinationType.SHEBA
                b.chipBankAccount.id -> DestinationType.BANK_ACCOUNT
                else -> null
            }
            filterDestinations(state, type)
        }
    }

    /**
     * The chip group and divider show only when isFavoritesEmpty() returns false. The empty view
     * shows when there are no favorites, or when a checked chip's type has no entries.
     */
    private fun updateEmptyState(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        val hasData = state.isFavoritesEmpty()
        val erorrIsVisible = !hasData
        val b = binding
        val dataList = state.second

        // For example, with only card entries and the Sheba chip checked, shabaEmpty is true. The
        // empty view then shows and both toolbar icons are cleared.
        val shabaEmpty =
            if (dataList.any { it.type == DestinationType.SHEBA }) false
            else binding.chipSheba.isChecked

        val cardEmpty =
            if (dataList.any { it.type == DestinationType.CARD_NUMBER }) false
            else binding.chipCardNumber.isChecked

        val accountEmpty =
            if (dataList.any { it.type == DestinationType.BANK_ACCOUNT }) false
            else binding.chipBankAccount.isChecked

        val selectedTypeEmpty = dataList.isEmpty() || shabaEmpty || cardEmpty || accountEmpty
        b.llNoAccounts.visibleOrGone(selectedTypeEmpty)

        b.chipGroup.visibleOrGone(erorrIsVisible)
        b.divider.visibleOrGone(erorrIsVisible)
        setFirstIcon(if (selectedTypeEmpty) 0 else R.drawable.ic_select_items)
        setSecondIcon(if (selectedTypeEmpty) 0 else R.drawable.ic_search)
    }


    /**
     * A resource of 0 removes the image, which is how the select icon is hidden when the list is
     * empty.
     */
    private fun setFirstIcon(res: Int) {
        baseBinding.toolbar.leftImg.setImageResource(res)
    }

    private fun setSecondIcon(res: Int) {
        setMiddleIcon(res)
    }

    /**
     * A null iconRes becomes 0, which removes any icon left from the add state.
     */
    private fun setActionButton(text: String, bgColor: Int, iconRes: Int? = null) {
        binding.btnAddFavoriteShebaAccount.text                 = text
        binding.btnAddFavoriteShebaAccount.setIconResource(iconRes ?: 0)
        binding.btnAddFavoriteShebaAccount.backgroundTintList   = ContextCompat.getColorStateList(requireContext(), bgColor)
    }

    /**
     * Always drops select mode, so search and multi-select never run together; the clear icon
     * stays hidden until text is typed.
     */
    private fun openSearch(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        setSearchVisible(true)
        binding.layoutSearchSelect.imgCloseSearchOtherCarts.visibleOrInvisible(false)
        bindAccountsState(state, false)
    }

    private fun closeSearch() {
        setSearchVisible(false)
        // Brings the list back to its first item once the adapter reports the change
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.rcFavoriteShebaList.scrollToPosition(0)
            }
        })
    }

    private fun clearSearchText() {
        if (binding.layoutSearchSelect.etSearchOtherCarts.visibility == View.VISIBLE) {
            binding.layoutSearchSelect.etSearchOtherCarts.setText("")
        }
    }

    /**
     * Leaving search also empties the field, which makes the text watcher rebuild the unfiltered
     * list. The keyboard is toggled on both opening and closing.
     */
    private fun setSearchVisible(visible: Boolean) {
        if (visible) hideToolbarLayout() else showToolbarLayout()
        if (!visible) clearSearchText()
        toggleKeyboard(binding.layoutSearchSelect.etSearchOtherCarts)
        binding.layoutSearchSelect.layoutSearch.showOrHide(visible)
    }

    /**
     * A visible check-all box is read as being in select mode. In that case, select mode ends and
     * the select and search icons return. Otherwise search closes, the left icon becomes a close
     * icon, the search icon is removed and select mode starts.
     */
    private fun toggleSearch(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        val searching = binding.layoutSearchSelect.checkAllSelect.visibility == View.VISIBLE
        if (searching) {
            setFirstIcon(R.drawable.ic_select_list)
            bindAccountsState(state, false)
            setSecondIcon(R.drawable.ic_search)
        } else {
            setSearchVisible(false)
            setFirstIcon(R.drawable.ic_close)
            setSecondIcon(0)
            bindAccountsState(state, true)
        }
    }

    /**
     * The listener reads isChecked after the click has already toggled the box, so all rows follow
     * the box's new state. The button is enabled only if any row ends up checked.
     */
    private fun setupCheckAllClick(){
        val checkAll = binding.layoutSearchSelect.checkAllSelect
        checkAll.setOnClickListener {
            adapter.setAllChecked(checkAll.isChecked)
            adapter.getItems().forEach {
                it.isCheck = checkAll.isChecked
            }
            binding.btnAddFavoriteShebaAccount.isEnabled = adapter.getItems().any { it.isCheck }
        }
    }

    /**
     * One selection uses that row's own type and holder name in the message. For several
     * selections, the type comes from the current chip. For example, two rows with the Sheba chip
     * checked pick the Sheba-specific message. Rows without an id are sent as 0.
     */
    private fun onSelectionReady(selected: List<FavoriteDestiantionDto>) {
        val singleSelected = selected.size == 1
        buildDialog(
            single = singleSelected,
            name   = selected.firstOrNull()?.holderName.orEmpty(),
            type   = if (singleSelected) selected.firstOrNull()?.type
            else selectedType,
            selectedDestinationsNumbers = selected
                .map { it.id ?: 0L }
                .let(::ArrayList)
        )
    }

    /**
     * The banks are handed to the view model before navigating, so the add screen can read them
     * from there.
     */
    private fun onNewDestination(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        viewModel.setDestinations(state.first)
        findNavController().navigateSafely(R.id.addDestinationFragment)
    }

    /**
     * Leaves select mode when isSearching is false. selectMode must be set before refreshList
     * runs, because refreshList reads it both to set isVisible on every row and to pick which
     * empty-state rule applies.
     */
    private fun bindAccountsState(
        state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>,
        isSearching: Boolean
    ) {
        val b = binding
        b.llNoAccounts.visibleOrGone(state.second.isEmpty())
        b.btnAddFavoriteShebaAccount.isEnabled = !isSearching

        setActionButton(
            text    = getString(if (isSearching) R.string.delete_selected else R.string.add_destination),
            bgColor = if (isSearching) R.drawable.bg_button_delete else R.drawable.bg_button_primary,
            iconRes = if (isSearching) null else R.drawable.ic_add,
        )

        binding.layoutSearchSelect.checkAllSelect.isChecked = false
        binding.layoutSearchSelect.layoutSelect.visibleOrGone(isSearching)
        selectMode = isSearching
        if (state.second.isNotEmpty()) {
            binding.chipGroup.visibleOrGone(!isSearching)
            binding.divider.visibleOrGone(!isSearching)
        }
        refreshList(state)
    }

    /**
     * In select mode, the empty view depends on all favorites. Otherwise it depends on the
     * type-filtered rows. The adapter always gets the type-filtered rows. For example, in select
     * mode with 5 favorites and none of the chip's type, the empty view stays hidden while the
     * list shows no rows.
     */
    private fun refreshList(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        selectionList = buildFilteredList(state, "", null, selectMode)
        binding.llNoAccounts.visibleOrGone(
            if (selectMode) selectionList.isEmpty()
            else selectionList.filterFavoritesByType(selectedType).isEmpty()
        )
        adapter.submitItems(selectionList.filterFavoritesByType(selectedType))
    }

    /**
     * The type label and name fill the single-row message; the multi-row messages take no
     * arguments.
     */
    private fun buildDialog(
        single: Boolean,
        name: String,
        type: DestinationType?,
        selectedDestinationsNumbers: ArrayList<Long>
    ) {
        val message = if (single) {
            getString(
                R.string.delete_single_destination_message,
                type?.let { it.getTypeLabel() },
                name
            )
        } else {
            val typeStringId = when (type) {
                DestinationType.CARD_NUMBER -> R.string.delete_card_destinations_message
                DestinationType.BANK_ACCOUNT -> R.string.delete_account_destinations_message
                DestinationType.SHEBA -> R.string.delete_sheba_destinations_message
                else -> R.string.delete_destinations_message
            }
            getString(typeStringId)
        }

        showCustomDialog(
            title = getString(R.string.delete_destinations_title),
            message = message,
            iconRes = R.drawable.ic_delete_warning,
            confirmation = getString(R.string.confirm),
            dismiss = getString(R.string.cancel),
            titleColor = R.color.dialog_confirm_text,
            confirmAction = {
                saveSelectedNumbers(selectedDestinationsNumbers)
            }
        )
    }

    /**
     * Passes the ids on to the view model; the list is refreshed by the delete-result observer,
     * not here.
     */
    private fun saveSelectedNumbers(selectedDestinationsNumbers: ArrayList<Long>) {
        val currentViewModel: StandingOrderViewModel = viewModel
        currentViewModel.deleteDestinations(selectedDestinationsNumbers)
    }

    /**
     * Each delete result starts a new load, which reaches onStateLoaded through the destinations
     * observer.
     */
    private fun observeEvents() {
        val viewModel: StandingOrderViewModel = viewModel
        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            viewModel.loadDestinations()
        }
    }

    /**
     * updateEmptyState runs before bindAccountsState, so the latter's empty-view and chip
     * visibility win. bindAccountsState sets selectionList before the button and chip listeners
     * can read it.
     */
    private fun onStateLoaded(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        updateEmptyState(state)
        bindAccountsState(state, false)
        setupFavoriteList(state)
        setupChipGroupListener(state)
        setupSearchField(state)
        setupCallbacks(state)
        setupCheckAllClick()
        setupAddButton(state)
    }

    /**
     * The action's meaning is decided at click time from selectMode: delete the checked rows of
     * selectionList, or add a new destination.
     */
    private fun setupAddButton(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>) {
        binding.btnAddFavoriteShebaAccount.setOnDebouncedClickListener {
            if (selectMode) {
                onSelectionReady(selectionList.filter { it.isCheck })
            } else {
                onNewDestination(state)
            }
        }
        observeEvents()
    }

    /**
     * Both toolbar callbacks keep this state, so they act on the latest loaded state.
     */
    private fun setupCallbacks(state: Pair<List<BankDto>, List<FavoriteDestiantionDto>>){
        onLeftClick = { toggleSearch(state) }
        onMiddleClick = { openSearch(state) }
    }

}
