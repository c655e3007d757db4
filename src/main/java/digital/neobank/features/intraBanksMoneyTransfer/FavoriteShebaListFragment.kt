/*
 * Shows the user's saved sheba destinations and supports three modes: a plain list where tapping
 * an item returns it to the previous screen, a search mode that filters the list as the user
 * types, and a selection mode for deleting several entries. Data starts at
 * viewModel.accountStatus: observeBankList then observes getFavoriteDestinations, and
 * onFavoriteListUpdated attaches a matching BankDto to each favorite, submits the list, rebuilds
 * the search watcher and attaches the adapter listener. The fragment tracks its mode through the
 * adapter's selectionEnabled flag and the visibility of checkAllSelect and imgBack, and handleBack
 * reads that visibility to decide which mode to leave. Deletion and adding both end in
 * refreshFavoriteDestinations, which sends a fresh list down the same path.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.faNumberToEn
import digital.neobank.core.extentions.persianToEnglishCharacters
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showKeyboard
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.visibleGroup
import digital.neobank.core.extentions.visibleOrInvisible
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.hideKeyboard
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ScrollFooterBinding
import digital.neobank.platform.BaseFragment

class FavoriteShebaListFragment : BaseFragment<IntraBankTransferViewModel, ScrollFooterBinding>() {
    /**
     * Created in onCreate, so it lives with the fragment instance rather than with each view;
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var favoriteShebaAdapter: IntraBankAccountAdapter
    /**
     * Set to true once a non-null favorites list has been displayed; nothing in this class reads
     * it.
     */
    var loaded = false
    /**
     * Full, unfiltered list that handleBack puts back into the adapter when leaving search or
     * selection mode. It is replaced in onFavoriteListUpdated by the same buffer that the next
     * emission clears and refills.
     */
    private var allFavorites: MutableList<FavoriteDestiantionDto> = arrayListOf()
    /**
     * Kept so that the previous watcher can be removed before a new one is added; otherwise each
     * list update would stack another watcher that filters an older list.
     */
    private var searchWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        favoriteShebaAdapter = IntraBankAccountAdapter()
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_search
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_select_list
    }

    /**
     * handleSelectAll shows or hides the select bar based on its current visibility, then
     * selectionEnabled is flipped. A full redraw is needed because the flag lives on the adapter,
     * not in the list items, so diffing would see no change.
     */
    override fun handleLeftClick() {
        handleSelectAll()
        val isSelectCanRevert = (favoriteShebaAdapter.selectionEnabled == false)
        favoriteShebaAdapter.selectionEnabled = isSelectCanRevert
        favoriteShebaAdapter.notifyDataSetChanged()
    }

    /**
     * Opens search mode. The early return keeps a second tap from re-running setup while the field
     * is already shown. Any active selection is cleared first, so search always starts with
     * nothing checked.
     */
    override fun handleRightClick() {
        binding.btnAddFavoriteShebaAccount.setVisible(false)
        favoriteShebaAdapter.selectionEnabled = false
        if (binding.bottomBar.etSearchOtherCarts.visibility == View.VISIBLE) {
            return
        }
        if (binding.bottomBar.checkAllSelect.visibility == View.VISIBLE) {
            resetSelection()
            favoriteShebaAdapter.selectionEnabled = false
            favoriteShebaAdapter.notifyDataSetChanged()
        }
        binding.bottomBar.layoutSearch.visibleGroup(true)
        binding.bottomBar.etSearchOtherCarts.showKeyboard(requireContext())
        hideToolbar()
    }

    /**
     * Back leaves one layer at a time: selection mode first, then search mode (imgBack visible),
     * and only then pops the screen. Clearing the text fires the search watcher, which submits its
     * own full list and hides the empty view, so both branches end with every favorite shown.
     */
    private fun handleBack() {
        if (binding.bottomBar.checkAllSelect.visibility == View.VISIBLE) {
            favoriteShebaAdapter.selectionEnabled = (favoriteShebaAdapter.selectionEnabled == false)
            favoriteShebaAdapter.notifyDataSetChanged()
            resetSelection()
            binding.llNoAccounts.setVisible(false)
            binding.bottomBar.etSearchOtherCarts.setText("")
            favoriteShebaAdapter.submitList(allFavorites)
            binding.bottomBar.layoutSearch.visibleGroup(false)
            binding.bottomBar.layoutSelect.visibleGroup(false)
        } else if (binding.bottomBar.imgBack.visibility == View.VISIBLE) {
            showToolbarLayout()
            favoriteShebaAdapter.submitList(allFavorites)
            hideKeyboard(requireContext(), requireView())
            binding.llNoAccounts.setVisible(false)
            binding.bottomBar.etSearchOtherCarts.setText("")
            binding.bottomBar.layoutSearch.visibleGroup(false)
            binding.bottomBar.layoutSelect.visibleGroup(false)
            binding.btnAddFavoriteShebaAccount.setVisible(true)
        } else findNavController().popBackStack()
    }

    override fun inflateBinding(): ScrollFooterBinding {
        return ScrollFooterBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can get a new view while keeping its fields, so the old list is
        // dropped before new data arrives.
        allFavorites.clear()
        setToolbar(getString(R.string.favorite_sheba_list), startIconsCount = 5, highlightColor = R.color.toolbar_highlight)
        binding.bottomBar.etSearchOtherCarts.setHint(getString(R.string.search_hint))
        setMiddleImage(R.drawable.ic_favorite_sheba)
        binding.rcFavoriteShebaList.setAdapter(favoriteShebaAdapter)
        binding.bottomBar.imgCloseSearchOtherCarts.setOnDebouncedClickListener { clearSearchText() }
        binding.bottomBar.imgBack.setOnClickListener { onBackClick(it) }
        // Routes system back through handleBack, so it closes search or selection before leaving
        // the screen.
        registerBackPressCallback { handleBack() }
        viewModel.accountStatus.observe(viewLifecycleOwner) { observeBankList(it) }
        // Copies the checkbox state to every item, then enables the bottom button only if at least
        // one item ended up checked.
        binding.bottomBar.checkAllSelect.setOnClickListener {
            if (binding.bottomBar.checkAllSelect.isChecked == false) {
                favoriteShebaAdapter.setAllChecked(false)
            } else
                favoriteShebaAdapter.setAllChecked(true)

            binding.btnAddFavoriteShebaAccount.isEnabled = hasCheckedItems(favoriteShebaAdapter.differ.currentList)
        }
        viewModel.pinVerification.observe(viewLifecycleOwner) { onDeleteResult(it) }
        // The bottom button adds a destination outside selection mode and deletes inside it.
        binding.btnAddFavoriteShebaAccount.setOnClickListener {
            if (favoriteShebaAdapter.selectionEnabled == false) {
                findNavController().navigate(R.id.action_favoriteShebaListFragment_to_addFavoriteShebaFragment)
                // Any result under this key only triggers a reload; the bundle contents are
                // ignored.
                parentFragmentManager.setFragmentResultListener("123487", this) { requestKey, bundle ->
                    onResultReceived(requestKey, bundle)
                }
            } else {
                // The name of the last checked account is shown when exactly one is selected
                var shebaName: String? = ""
                // The loop overwrites on every checked item, so with exactly one checked it ends
                // holding that item's name.
                favoriteShebaAdapter.differ.currentList.forEach {
                    if (it.isCheck) shebaName = it.holderName
                }
                // Single is true only for a count of exactly one; for example, two checked items
                // show the generic multi-delete message.
                showDeleteDialog(
                    { deleteSelected() },
                    favoriteShebaAdapter.differ.currentList.count { it.isCheck } == 1,
                    shebaName
                )
            }
        }
        // A looked-up account arrives here and is offered in a confirmation dialog; null values
        // are ignored.
        viewModel.submitStatusLive.observe(viewLifecycleOwner) { showConfirmDialog(it) }
    }

    override fun handleRightClick() {
        // Runs the base handling and then handleBack, so this path leaves the current mode the
        // same way back does.
        super.handleRightClick()
        handleBack()
    }

    private fun onResultReceived(requestKey: String, bundle: Bundle) {
        viewModel.refreshFavoriteDestinations()
    }

    /**
     * A null bank list shows nothing. Each non-null emission registers a new favorites observer
     * with its own empty buffer, so bank data is always present before favorites are matched.
     */
    private fun observeBankList(banks: List<BankDto>?) {
        val dtoFavorite: ArrayList<FavoriteDestiantionDto> = arrayListOf()
        banks?.let {
            viewModel.getFavoriteDestinations().observe(viewLifecycleOwner) {
                onFavoriteListUpdated(dtoFavorite, banks, it)
            }
        }
    }

    private fun showConfirmDialog(dto: BankAccountBriefDto?) {
        dto?.let {
            // Declared before creation so the callbacks can refer to it; they only run after show,
            // by which time it is assigned.
            lateinit var dialog: Dialog
            dialog = ShebaDialogs.createShebaDialog(
                requireActivity(),
                bankInfo = dto.sheba,
                dto.status,
                dto.title,
                onConfirm = { addSelectedDestination(dto, dialog) },
                onCancel = { dialog.dismiss() }
            )
            dialog.show()
        }
    }

    private fun addSelectedDestination(dto: BankAccountBriefDto, dialog: Dialog) {
        // Builds a new favorite with no id and type SHEBA from the looked-up account, then closes
        // the dialog whatever the call does.
        viewModel.transferToFavorite(
            favoriteDestiantionDto = FavoriteDestiantionDto(
                null, null, dto.bank, dto.title,
                dto.sheba, DestinationType.SHEBA, null
            )
        )
        dialog.dismiss()
    }


    private fun onBackClick(view: View) {
        handleBack()
    }

    private fun onFavoriteListUpdated(
        dtoFavorite: ArrayList<FavoriteDestiantionDto>,
        banks: List<BankDto>,
        it: List<FavoriteDestiantionDto>?
    ) {
        // When the list is null, nothing is displayed, but allFavorites and the adapter listener
        // below are still updated.
        it?.let { accounts ->
            dtoFavorite.clear()

            // Each favorite takes the first bank whose shebaCodePrefix equals its own, for example
            // a bank list with two banks sharing a prefix yields the earlier one. Items with no
            // match keep whatever bankDto they already had. Items are changed in place.
            accounts.forEach { favoriteItem ->
                val matchedBank =
                    banks.firstOrNull { bank -> bank.shebaCodePrefix == favoriteItem.shebaCodePrefix }
                if (matchedBank != null) {
                    favoriteItem.bankDto = matchedBank
                }
                dtoFavorite.add(favoriteItem)
            }
            if (accounts.isEmpty()) {
                hideMiddleIcon()
                hideLeftImage()
            } else {
                showLeftImage()
                showMiddleIcon()
            }
            searchWatcher?.let { binding.bottomBar.etSearchOtherCarts.removeTextChangedListener(it) }
            searchWatcher = object : TextWatcher {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Filters the accounts captured for this update, not allFavorites. The query only
                // goes through faNumberToEn: if it is then all digits it is matched against
                // number, otherwise against holderName after persianToEnglishCharacters. For
                // example, Persian digits for 12 become "12" and match any number containing 12.
                // An empty query restores the captured list.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().length == 0) {
                        binding.bottomBar.imgCloseSearchOtherCarts.visibleOrInvisible(false)
                        binding.llNoAccounts.setVisible(false)
                    } else {
                        binding.bottomBar.imgCloseSearchOtherCarts.visibleOrInvisible(true)
                    }
                    if (s.toString().length == 0) favoriteShebaAdapter.submitList(accounts)
                    else {
                        val removeUnit = s.toString().faNumberToEn()
                        val searchedList: List<FavoriteDestiantionDto> =
                            if (TextUtils.isDigitsOnly(removeUnit)) {
                                accounts.filter { it.number.contains(removeUnit) }
                            } else {
                                accounts.filter {
                                    it.holderName.persianToEnglishCharacters()
                                        .contains(removeUnit)
                                }
                            }
                        favoriteShebaAdapter.submitList(searchedList)
                        if (searchedList.isEmpty()) {
                            binding.llNoAccounts.setVisible(true)
                            binding.message.text = getString(R.string.no_account_found)
                        } else
                            binding.llNoAccounts.setVisible(false)
                    }
                }
            }
            binding.bottomBar.etSearchOtherCarts.addTextChangedListener(searchWatcher)
            binding.rcFavoriteShebaList.setVisible(dtoFavorite.isNotEmpty())
            binding.llNoAccounts.setVisible(dtoFavorite.isEmpty())
            // A copy is submitted so that clearing and refilling dtoFavorite on the next emission
            // cannot change the list the adapter is diffing.
            favoriteShebaAdapter.submitList(dtoFavorite.toList())
            loaded = true
            // INVISIBLE rather than GONE keeps the toolbar layout stable while search and select
            // are unavailable for an empty list.
            if (dtoFavorite.isEmpty()) {
                binding.message.text = getString(R.string.no_account_found)
                binding.llNoAccounts.setVisible(true)
                requireViewBinding().toolbar.imgLeftIcon.visibility = View.INVISIBLE
                requireViewBinding().toolbar.imgRightIcon.visibility = View.INVISIBLE
            } else {
                binding.llNoAccounts.setVisible(false)
                requireViewBinding().toolbar.imgLeftIcon.visibility = View.VISIBLE
                requireViewBinding().toolbar.imgRightIcon.visibility = View.VISIBLE
            }
        }
        allFavorites = dtoFavorite
        // Reattached on every update so the callbacks always use the current fragment state.
        favoriteShebaAdapter.attachContractor(
            object : FavoriteShebaListener {
                override fun onDestinationSelected(bank: FavoriteDestiantionDto) {
                    val bundle = Bundle()
                    val transactionPattern = getString(R.string.sheba_prefix)
                    // The result is one comma-joined string: number without the prefix, holder
                    // name, bank logo or an empty string, id, then the stripped number again. For
                    // example, prefix plus 123 with id 5 and no bank gives "123,holder,,5,123".
                    // The receiver must split on commas in this order.
                    bundle.putString(
                        "EXTRA_INTRA_ACCOUNT_NUMBER",
                        "${bank.number.replace(transactionPattern, "")}," +
                                "${bank.holderName},${bank.bankDto?.logo ?: ""},${bank.id},${bank.number.replace(transactionPattern, "")}"
                    )
                    parentFragmentManager.setFragmentResult("248", bundle)
                    findNavController().popBackStack()
                }

                override fun onSaveChanged(save: Boolean) {
                    // Keeps the checkbox tri-state in step with the items. With 3 items and 1
                    // checked, it becomes unchecked and indeterminate. With 0 checked, it is
                    // unchecked. When a save makes all 3 checked, it becomes checked and not
                    // indeterminate. The button is enabled only while something is checked.
                    if (favoriteShebaAdapter.differ.currentList.filter { it.isCheck }.count() != favoriteShebaAdapter.itemCount) {
                        binding.bottomBar.checkAllSelect.isChecked = false
                        binding.bottomBar.checkAllSelect.isIndeterminate = true
                    }
                    if (favoriteShebaAdapter.differ.currentList.filter { !it.isCheck }.count() == favoriteShebaAdapter.itemCount) {
                        binding.bottomBar.checkAllSelect.isChecked = false
                    }
                    if (!save) {
                        binding.btnAddFavoriteShebaAccount.isEnabled = false
                    } else if (favoriteShebaAdapter.isAllChecked()) {
                        binding.bottomBar.checkAllSelect.isIndeterminate = false
                        binding.bottomBar.checkAllSelect.isChecked = true
                    }
                    binding.btnAddFavoriteShebaAccount.isEnabled =
                        hasCheckedItems(favoriteShebaAdapter.differ.currentList)

                }
            }
        )
    }

    private fun onDeleteResult(result: ResultDeleteCards?) {
        // A non-null result reloads the list. The select bar is still visible at this point, so
        // handleSelectAll leaves selection mode, and selectionEnabled is flipped back off.
        result?.let {
            viewModel.refreshFavoriteDestinations()
            handleSelectAll()
            favoriteShebaAdapter.selectionEnabled = (favoriteShebaAdapter.selectionEnabled == false)
            favoriteShebaAdapter.notifyDataSetChanged()
        }
    }

    private fun handleSelectAll() {
        // Checkbox visibility decides the direction. Entering selection mode swaps the icon and
        // restyles the button for deletion, and disables it until an item is checked.
        with(binding) {
            if (bottomBar.checkAllSelect.visibility == View.VISIBLE) {
              resetSelection()
            } else {
                setSelectIconResource(R.drawable.ic_close_select)
                val transferMessage = getString(R.string.delete_selected)
                updateSelectBar(isBarVisible = true, selectAlpha = 1.0f, transferMessage, R.drawable.bg_delete_button)
                btnAddFavoriteShebaAccount.isEnabled = false
            }
        }
    }
/**
 * Alpha is animated and visibility is set together, so a hidden bar also fades to 0 for the next
 * time it appears. The bottom button's text and tint follow the current mode.
 */
private fun updateSelectBar( isBarVisible:Boolean,
                             selectAlpha:Float,
                             transferText:String,
                             buttonColorRes:Int) {
    with(binding) {
        bottomBar.checkAllSelect.animate().alpha(selectAlpha)
        bottomBar.txtSelectAll.animate().alpha(selectAlpha)
        bottomBar.checkAllSelect.setVisible(isBarVisible)
        bottomBar.txtSelectAll.setVisible(isBarVisible)
        btnAddFavoriteShebaAccount.text = transferText
        btnAddFavoriteShebaAccount.backgroundTintList = ContextCompat.getColorStateList(requireActivity(), buttonColorRes)
    }
}

    /**
     * Returns to add mode: select icon, add text and primary background, button enabled, and every
     * item unchecked.
     */
    private fun resetSelection() {
        setSelectIconResource(R.drawable.ic_select_list)
        val getMessage = getString(R.string.add_favorite_sheba)
        updateSelectBar(isBarVisible =false, selectAlpha = 0.0f, getMessage, R.drawable.bg_primary_button)
        binding.btnAddFavoriteShebaAccount.isEnabled = true
        binding.bottomBar.checkAllSelect.isChecked = false
        favoriteShebaAdapter.deselectAll()
    }


    private fun setSelectIconResource(iconResId: Int) {
        requireViewBinding().toolbar.imgLeftIcon.setImageResource(iconResId)
    }

    /**
     * The dialog cannot be cancelled by outside touches or back, so only its two buttons close it.
     * Confirm runs the callback before dismissing.
     */
    private fun showDeleteDialog(callback: () -> Unit, single: Boolean = false, targetName: String? = "") {
        val message = when (single) {
            true -> "${getString(R.string.delete_account_prefix)} $targetName ${getString(R.string.delete_account_suffix)}"
            false -> getString(R.string.delete_selected_accounts_message)
        }
        lateinit var dialog: AlertDialog
        val context = requireContext()
        val title = getString(R.string.delete_title)
        val confirmText = getString(R.string.delete_confirm)
        val iconRes = R.drawable.ic_delete_dialog
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            callback()
            dialog.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    private fun clearSearchText() {
        binding.bottomBar.etSearchOtherCarts.setText("")
    }

    /**
     * An empty list gives false.
     */
    fun hasCheckedItems(list: List<FavoriteDestiantionDto>): Boolean {
        return list.any { it.isCheck == true }
    }

    private fun deleteSelected() {
        // Every checked item must have a non-null id, otherwise the non-null assertion throws
        // NullPointerException before anything is deleted.
        val destinationIds =
            favoriteShebaAdapter.differ.currentList.filter { it.isCheck }.map { it.id!! }
        viewModel.deleteSatnaPlusDestinationAccounts(destinationIds)
    }
}
