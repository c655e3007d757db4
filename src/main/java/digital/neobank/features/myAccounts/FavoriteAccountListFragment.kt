/*
 * Shows the user's saved destination accounts in a list where they can search, enter a select mode
 * to delete several at once, or tap one to hand it back to the calling activity. When the view
 * model emits the bank list, an observer on the favourite accounts is registered; every
 * favourite-account emission is merged with the banks by sheba prefix, stored in the fragment and
 * submitted to the adapter. The toolbar's left icon toggles delete mode, the middle icon opens the
 * search bar, and back or the right icon unwinds whichever mode is open before leaving the screen.
 * Delete and verification results come back through view-model observers.
 */
package digital.neobank.features.myAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.core.extentions.setVisible as beVisibleGroupIf
import digital.neobank.core.extentions.setVisible as beVisibleIf
import digital.neobank.core.extentions.setOnDebouncedClickListener as ignoreMultiClick
import digital.neobank.core.extentions.setVisibleOrInvisible as showIf
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.platform.BaseFragment
import digital.neobank.core.util.hideKeyboard
import digital.neobank.features.myAccounts.AccountClosingViewModel as FavoriteAccountViewModel
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FavoriteAccountListBinding

class FavoriteAccountListFragment : BaseFragment<FavoriteAccountViewModel, FavoriteAccountListBinding>() {

    override fun getLeftIconRes() = R.drawable.ico_bin
    override fun getRightIconRes(): Int = R.drawable.ico_back
    lateinit var adapter: FavoriteAccountAdapter
    /**
     * Last merged account list, the same list instance that mergeBankDetails clears and refills,
     * used to restore the full list when search closes; it starts empty, so before the first load
     * it reads as empty.
     */
    private var accounts: List<FavoriteDestiantionDto>? = ArrayList()
    /**
     * Becomes true after the first merge, so that an empty list shown when the view is recreated
     * can be told apart from one that simply has not arrived yet.
     */
    var accountsLoaded = false
    /**
     * Watcher currently attached to the search field, kept so the next merge can remove it before
     * adding a new one.
     */
    private var searchWatcher: TextWatcher? = null
    override fun inflateBinding() = FavoriteAccountListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FavoriteAccountAdapter()
    }

    private fun loadAccounts() {
            viewModel.fetchFavoriteAccounts()
    }

    /**
     * Requests the favourite accounts on every start, so returning from the add-account screen
     * shows the new entry.
     */
    override fun onStart() {
        super.onStart()
        loadAccounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_destination_account), Gravity.RIGHT, R.color.colorSecondary4)
        setMiddleIcon(R.drawable.ic_search)
        binding.rcFavoriteAccountList.adapter = adapter
        binding.containerSearchSelect.imgCloseSearchOtherCarts.ignoreMultiClick {
            binding.containerSearchSelect.etSearchOtherCarts.setText("")
        }
            binding.containerSearchSelect.imgBack.setOnClickListener {
                handleSelectOrBack()
            }
        registerBackPressCallback {
            handleSelectOrBack()
        }
        // When the view is rebuilt after accounts were already loaded and found empty, the
        // empty-state panel and hidden toolbar icons are restored at once, without waiting for
        // another emission.
        if (accounts.isNullOrEmpty() && accountsLoaded) {
            binding.llNoAccounts.beVisibleIf(true)
            baseBinding.toolbar.leftImg.visibility = View.INVISIBLE
            baseBinding.toolbar.middleImg.visibility = View.INVISIBLE
        }
        // Everything list-related starts here: the bank list arriving triggers the
        // favourite-account observer inside bindAccountList.
        viewModel.banks.observe(viewLifecycleOwner) { bindAccountList(this, it) }

        // The checkbox has already flipped when the click arrives, so its new state decides
        // whether every row is checked or cleared; the action button then follows whether any row
        // ends up checked.
        binding.containerSearchSelect.checkAllSelect.setOnClickListener {
            if (!binding.containerSearchSelect.checkAllSelect.isChecked) {
                adapter.setAllChecked(false)
            } else {
                adapter.setAllChecked(true)
            }
            binding.btnAddDestinationAccount.isEnabled = hasCheckedAccounts(adapter.differList.currentList)
        }
        // The same button adds an account in normal mode and deletes the checked rows in delete
        // mode.
        binding.btnAddDestinationAccount.ignoreMultiClick {
            if (!adapter.isDeleteMode) {
                findNavController().navigate(R.id.action_favoriteAccountListFragment_to_addDestinationAccountsFragment)
            } else {
                // Holds the holder name of the last checked row in list order; the dialog only
                // uses it when exactly one row is checked, e.g. rows A unchecked, B checked, C
                // unchecked gives B.
                var pateintName = ""
                for (item in adapter.differList.currentList) {
                    if (item.isCheck) {
                        pateintName = item.holderName
                    }
                }
                val checkedAccounts = adapter.differList.currentList.count { it.isCheck }
                // The ids are collected inside the callback, so they reflect the rows checked when
                // the user confirms, not when the dialog opened.
                showDeleteDialog(onDelete = {
                    val checkedIds = adapter.differList.currentList
                        .filter { it.isCheck }
                        .map { it.id!! }
                    viewModel.deleteFavoriteAccounts(checkedIds)
                }, isSingleAccount = checkedAccounts == 1, pateintName)
            }
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) { onDeleteResult(this, it) }
        viewModel.verifiedAccount.observe(viewLifecycleOwner) { onAccountVerified(this, it) }
    }

    /**
     * Unwinds one level per call: select mode first, then the search bar, and only when neither is
     * showing does it leave the screen.
     */
    private fun handleSelectOrBack() {
        // The select-all checkbox is only visible in delete mode, so its visibility stands in for
        // that mode here; leaving it toggles the adapter flag back and clears every check and the
        // search text.
        if (binding.containerSearchSelect.checkAllSelect.isVisible) {
            adapter.isDeleteMode = !adapter.isDeleteMode
            adapter.notifyDataSetChanged()
            exitSelectModeIcons()
            binding.llNoAccounts.beVisibleIf(false)
            binding.containerSearchSelect.etSearchOtherCarts.text = Editable.Factory.getInstance().newEditable("")
            binding.containerSearchSelect.layoutSearch.beVisibleGroupIf(false)
            binding.containerSearchSelect.layoutSelect.beVisibleGroupIf(false)

        } else if (binding.containerSearchSelect.imgBack.isVisible) {
            showToolbarLayout()
            adapter.submitList((accounts ?: emptyList()).toList())
            hideKeyboard(requireContext(), requireView())
            binding.llNoAccounts.beVisibleIf(false)
            binding.containerSearchSelect.etSearchOtherCarts.text = Editable.Factory.getInstance().newEditable("")
            binding.containerSearchSelect.layoutSearch.beVisibleGroupIf(false)
            binding.containerSearchSelect.layoutSelect.beVisibleGroupIf(false)
            binding.btnAddDestinationAccount.beVisibleIf(true)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * enterDeleteMode decides the toolbar and button state from the checkbox's current visibility,
     * and the adapter flag is then toggled to match, so repeated taps alternate between entering
     * and leaving delete mode.
     */
    override fun handleLeftClick() {
        enterDeleteMode()
        adapter.isDeleteMode = !adapter.isDeleteMode

        adapter.notifyDataSetChanged()
    }

    /**
     * The add button is hidden before the early return, so it stays hidden when search is already
     * open.
     */
    override fun handleMiddleClick() {
        binding.btnAddDestinationAccount.beVisibleIf(false)
        if (binding.containerSearchSelect.etSearchOtherCarts.isVisible) return
        // Opening search while in delete mode first leaves delete mode, so the two bars never show
        // together.
        if (binding.containerSearchSelect.checkAllSelect.isVisible) {
            exitSelectModeIcons()
            adapter.isDeleteMode = !adapter.isDeleteMode
            adapter.notifyDataSetChanged()
        }
        binding.containerSearchSelect.layoutSearch.beVisibleGroupIf(true)
        val etSearchOtherCart = binding.containerSearchSelect.etSearchOtherCarts
        etSearchOtherCart.showKeyboard(requireContext())
        hideToolbarLayout()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        handleSelectOrBack()
    }

    /**
     * Acts as a toggle on the select-all checkbox visibility: entering shows the cancel icon and
     * select-all controls and relabels the button as delete, disabled until a row is checked.
     */
    private fun enterDeleteMode() {
        if (binding.containerSearchSelect.checkAllSelect.isVisible) {
            exitSelectModeIcons()
        } else {
            setHeaderIcon(R.drawable.ic_cancell)
            val allText = getString(R.string.str_delete)
            setActionButton(
                visible = true,
                alpha = 1.0f,
                text = allText,
                backgroundRes = R.drawable.bg_contained_btn_primary
            )
            binding.btnAddDestinationAccount.isEnabled = false
        }
    }

    /**
     * Restores the normal toolbar icon, hides select-all, relabels and re-enables the add button
     * and unchecks every row; it does not touch the adapter's delete-mode flag, which callers
     * toggle themselves.
     */
    private fun exitSelectModeIcons() {
        setHeaderIcon(R.drawable.ico_bin) // آیکون پیش‌فرض
        val defaultText = getString(R.string.str_add_destination_account)
        setActionButton(
            visible = false,
            alpha = 0.0f,
            text = defaultText,
            backgroundRes = R.drawable.bg_contained_btn
        )
        binding.btnAddDestinationAccount.isEnabled = true
        binding.containerSearchSelect.checkAllSelect.isChecked = false
        adapter.clearChecked()
    }
    /**
     * The alpha animation and the visibility change both apply, so hiding fades the view while the
     * visibility helper hides it straight away.
     */
    private fun setActionButton(visible: Boolean, alpha: Float, text: String, backgroundRes: Int) {
        binding.containerSearchSelect.checkAllSelect.animate().alpha(alpha)
        binding.containerSearchSelect.txtSelectAll.animate().alpha(alpha)
        binding.containerSearchSelect.checkAllSelect.beVisibleIf(visible)
        binding.containerSearchSelect.txtSelectAll.beVisibleIf(visible)
        binding.btnAddDestinationAccount.text = text
        binding.btnAddDestinationAccount.backgroundTintList = ContextCompat.getColorStateList(
            requireActivity(), backgroundRes
        )
    }
    private fun setHeaderIcon(deleteIconRes: Int) {
        baseBinding.toolbar.leftImg.setImageResource(deleteIconRes)
    }
    /**
     * The callback runs only on confirm; cancel just closes the dialog.
     */
    private fun showDeleteDialog(
        onDelete: () -> Unit,
        isSingleAccount: Boolean = false,
        patientName: String = ""
    ) {
        val dialogBoxTitle = getString(R.string.str_question_delete_account_all_)

        // With one account the body names its holder between two strings; with several it reuses
        // the generic question string.
        val dialogBody = if (isSingleAccount) {
            getString(R.string.str_are_you_sure_delete_account) + " " + patientName + " " + getString(
                R.string.str_are_you_sure
            )
        } else {
            dialogBoxTitle
        }
        // The click lambdas read this variable, which is assigned after they are built; clicks can
        // only happen after show(), by which time it is set.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.str_deleting_account)
        val confirmText = getString(R.string.str_just_confirm)
        val cancelText = context.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        root.imgOptionalDialog.beVisibleIf(true)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.ignoreMultiClick {
            onDelete()
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.ignoreMultiClick {
            dialog!!.dismiss()
        }
        root.txtOptionalDialogMessage.text = dialogBody
        // Back presses and taps outside do not close the dialog, so the user must choose confirm
        // or cancel.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
    /**
     * True when at least one row is checked; an empty list gives false, which keeps the delete
     * button disabled.
     */
    fun hasCheckedAccounts(accounts: List<FavoriteDestiantionDto>): Boolean {
        return accounts.any { it.isCheck }
    }


    companion object {
        /**
         * Runs on every favourite-account emission with the bank list that was current when the
         * observer was registered; it rebuilds the shared list, stores it, replaces the search
         * watcher and refreshes the empty state and toolbar.
         */
        private fun mergeBankDetails(
            finalAccounts: MutableList<FavoriteDestiantionDto>,
            fragment: FavoriteAccountListFragment,
            banks: List<BankDto>,
            b: List<FavoriteDestiantionDto>?
        ) {
            // Clearing the same list instance that fragment.accounts points to makes earlier
            // references see the new contents too.
            finalAccounts.clear()
            // Accounts whose prefix matches no bank are still kept, only without bank details,
            // e.g. 3 accounts with one unknown prefix still gives 3 rows.
            b?.forEach { account ->
                val bank = banks.find { it.shebaCodePrefix == account.shebaCodePrefix }
                if (bank != null) {
                    // اطلاعات بانک را در شی FavoriteDestiantionDto ذخیره کنید
                    account.bankDto = bank
                }
                finalAccounts.add(account)
            }

            // The left and middle icons are hidden when there are no accounts, since neither
            // delete nor search has anything to act on; a null list counts as empty.
            if (b?.isEmpty() == true || b.isNullOrEmpty()) {
                fragment.hideLeftImage()
                fragment.hideMiddleIcon()
            } else {
                fragment.showLeftImage()
                fragment.showMiddleIcon()
            }
            fragment.accounts = finalAccounts

            // Result list of the current search; it is rebuilt on each keystroke.
            var filterAccountNumber: ArrayList<FavoriteDestiantionDto>? = null

            // Each call replaces the watcher on the search field, so a search runs once, against
            // the list of the latest emission.
            fragment.searchWatcher?.let { fragment.binding.containerSearchSelect.etSearchOtherCarts.removeTextChangedListener(it) }
            fragment.searchWatcher =
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Empty text hides the clear icon, and non-empty text shows it; the panel
                        // visibility set here is then overridden by the filtering branches below.
                        if (editable.toString().isEmpty()) {
                            fragment.binding.containerSearchSelect.imgCloseSearchOtherCarts.showIf(false)
                            fragment.binding.llNoAccounts.beVisibleIf(true)

                        } else {
                            fragment.binding.llNoAccounts.beVisibleIf(false)
                            fragment.binding.containerSearchSelect.imgCloseSearchOtherCarts.showIf(true)

                        }
                        // Filtering runs over b, the accounts of this emission, rather than the
                        // merged list, which holds the same account objects.
                        if (editable.toString().isNotEmpty()) {
                            val accs = b.orEmpty()
                            val tempSearch = editable.toString().normalizeForSearch()
                            // Example: query "1234" is digits only, so an account number "12/345"
                            // is matched after its slashes are removed as "12345"; a query with
                            // any letter is matched against the normalized holder name instead.
                            filterAccountNumber = ArrayList()
                            // digits search the account number, anything else the holder name
                            if (TextUtils.isDigitsOnly(tempSearch)) {
                                accs.forEach { account ->
                                    if (account.number.replace("/", "").contains(tempSearch)) {
                                        filterAccountNumber!!.add(account)

                                    }
                                }

                            } else {
                                accs.forEach { account ->
                                    if (account.holderName.normalizeForSearch().contains(tempSearch)) {
                                        filterAccountNumber!!.add(account)
                                    }
                                }
                            }
                            // Only matching rows are submitted, so a select-all done while
                            // searching covers just those rows.
                            val filteredAccounts: List<FavoriteDestiantionDto> =
                                filterAccountNumber.orEmpty()

                            fragment.adapter.submitList(filteredAccounts)

                            // No match shows the panel with the "no matching number" text,
                            // replacing the "no account recorded" text set at load time.
                            if (filterAccountNumber == null || filterAccountNumber!!.isEmpty()) {
                                fragment.binding.llNoAccounts.beVisibleIf(true)
                                fragment.binding.txtNoAccounts.text =
                                    fragment.getString(R.string.str_no_accounts_number)
                            } else {
                                fragment.binding.llNoAccounts.beVisibleIf(false)
                            }

                        } else {

                            // Clearing the query puts back every account from this emission and
                            // hides the empty panel even if the earlier branch showed it.
                            fragment.adapter.submitList(b ?: emptyList())

                            fragment.binding.llNoAccounts.beVisibleIf(false)
                        }
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }
                }
            fragment.binding.containerSearchSelect.etSearchOtherCarts.addTextChangedListener(fragment.searchWatcher)

            // Marks the list as loaded, so a view rebuilt later knows an empty list is real.
            fragment.accountsLoaded = true
            fragment.binding.rcFavoriteAccountList.beVisibleIf(finalAccounts.isNotEmpty())
            fragment.binding.llNoAccounts.beVisibleIf(finalAccounts.isEmpty())

            // An empty list shows the "no account recorded" text and hides the delete and search
            // icons; otherwise both icons are shown again.
            if (finalAccounts.isNullOrEmpty()) {
                fragment.binding.txtNoAccounts.text =
                    fragment.getString(R.string.str_no_account_recorded)
                fragment.baseBinding.toolbar.leftImg.visibility = View.INVISIBLE
                fragment.baseBinding.toolbar.middleImg.visibility = View.INVISIBLE
            } else {
                fragment.baseBinding.toolbar.leftImg.visibility = View.VISIBLE
                fragment.baseBinding.toolbar.middleImg.visibility = View.VISIBLE
            }

            // A copy is submitted so that later clears of the shared list do not alter what the
            // adapter already diffs against.
            fragment.adapter.submitList(finalAccounts.toList())

        }

        /**
         * Called for each bank-list emission; a null list does nothing, otherwise it shows the
         * empty panel until accounts merge, registers the favourite-account observer and installs
         * the row listener.
         */
        private fun bindAccountList(
            fragment: FavoriteAccountListFragment,
            it: List<BankDto>?
        ) {
            // This list is created per bank emission and shared by every merge that the observer
            // below triggers.
            var finalAccounts = mutableListOf<FavoriteDestiantionDto>()

            it?.let { b ->
                fragment.binding.llNoAccounts.beVisibleIf(true)
                // favourite accounts are matched to this bank list whenever they arrive
                fragment.viewModel.favoriteAccounts.observe(fragment.viewLifecycleOwner) { accountList ->
                    mergeBankDetails(finalAccounts, fragment, b, accountList)
                }

                // The listener keeps the select-all checkbox and the action button in step with
                // the individual row checks.
                fragment.adapter.setListener(object : FavoriteAccountAdapter.Listener {
                    override fun onCheckedChanged(isCardRowsChecked: Boolean) {
                        val countNumberCheck =
                            fragment.adapter.differList
                                .currentList
                                .count { accounts ->
                                    accounts.isCheck
                                }

                        // Any unchecked row makes select-all unchecked and indeterminate, e.g. 3
                        // rows with 2 checked.
                        if (countNumberCheck != fragment.adapter.itemCount) {
                            fragment.binding.containerSearchSelect.checkAllSelect.isChecked = false
                            fragment.binding.containerSearchSelect.checkAllSelect.isIndeterminate =
                                true
                        }

                        // With no row checked, select-all is simply unchecked; its indeterminate
                        // flag set above is left as it is.
                        val countUnNumberCheck =
                            fragment.adapter.differList
                                .currentList
                                .count { accounts ->
                                    !accounts.isCheck
                                }

                        if (countUnNumberCheck == fragment.adapter.itemCount)
                            fragment.binding.containerSearchSelect.checkAllSelect.isChecked = false

                        // When a check is added and every row is now checked, select-all becomes
                        // fully checked; the final line sets the button state either way, from
                        // whether any row is checked.
                        if (!isCardRowsChecked) fragment.binding.btnAddDestinationAccount.isEnabled =
                            false
                        else if (fragment.adapter.isAllChecked()) {
                            fragment.binding.containerSearchSelect.checkAllSelect.isIndeterminate =
                                false
                            fragment.binding.containerSearchSelect.checkAllSelect.isChecked = true
                        }
                        fragment.binding.btnAddDestinationAccount.isEnabled =
                            fragment.hasCheckedAccounts(fragment.adapter.differList.currentList)
                    }

                    // Tapping a row returns it to the calling activity instead of opening a
                    // details screen.
                    override fun onItemClick(favoriteDestiantionDto: FavoriteDestiantionDto) {
                        val orderNew = fragment.viewModel
                        var data = ""
                        val account = favoriteDestiantionDto.number
                        val holderName = favoriteDestiantionDto.holderName
                        val bankLogo = favoriteDestiantionDto.bankDto?.logo ?: ""
                        val accountId = favoriteDestiantionDto.id
                        val accountNumber = favoriteDestiantionDto.number

                        // Concatenating the data into a single string
                        data = "$account,$holderName,$bankLogo,$accountId,$accountNumber"

                        // The result carries the comma-joined fields parsed as a URI, in the order
                        // number, holder name, bank logo or empty, id, number again; the activity
                        // is then finished and the back stack popped as well.
                        fragment.activity?.setResult(Activity.RESULT_OK, Intent().setData(android.net.Uri.parse(data))); fragment.activity?.finish()
                        fragment.findNavController().popBackStack()

                    }
                })

            }
        }

        /**
         * A null result is ignored; otherwise the list is reloaded and delete mode is left,
         * because enterDeleteMode sees select-all visible and exits, and the adapter flag is
         * toggled back.
         */
        private fun onDeleteResult(fragment: FavoriteAccountListFragment, it: ResultDeleteCards?) {
            it?.let {
                fragment.loadAccounts()
                fragment.enterDeleteMode()
                fragment.adapter.isDeleteMode = !fragment.adapter.isDeleteMode

                fragment.adapter.notifyDataSetChanged()
            }
        }

        /**
         * After an account is verified, a dialog shows its number and display name; confirming
         * saves it as a favourite bank-account destination built from the verified bank name,
         * display name and account number, with empty strings in place of nulls.
         */
        private fun onAccountVerified(fragment: FavoriteAccountListFragment, it: BankAccountVerifyfDto?) {
            it?.let {
                var errorDialog: AlertDialog? = null
                errorDialog = VerifyAccountDialogFactory.create(
                    fragment.requireActivity(),
                    it.accountNo ?: "",
                    it.displayName ?: "",
                    onConfirm = {
                        fragment.viewModel.addFavoriteAccount(FavoriteDestiantionDto(null, null, it.bankName ?: "", it.displayName ?: "", it.accountNo ?: "", DestinationType.BANK_ACCOUNT, null))
                        errorDialog!!.dismiss()
                    },
                    onDismiss = {
                        errorDialog!!.dismiss()
                    }
                )
                // Both callbacks dismiss through the variable, which is set by this point because
                // the dialog only gets clicks after it is shown.
                errorDialog.show()
            }
        }
    }

}
