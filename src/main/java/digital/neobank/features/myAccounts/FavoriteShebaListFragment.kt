/*
 * Shows the user's saved sheba destinations, lets them pick one to hand back to the calling
 * activity, search them, add new ones and delete several at once. onViewCreated wires the screen;
 * setupListeners calls viewModel.refresh, waits for the bank list, then for each
 * favoriteDestinations emission bindBankResults attaches the matching BankDto, submits the list
 * and installs a fresh search watcher. The screen has three modes: normal, search (imgBack
 * visible) and selection for deletion (checkAllSelect visible). handleBackPressed leaves them in
 * that order, and favoriteList keeps the unfiltered list so either mode can restore it. Deletion
 * goes from the action button through a confirm dialog to viewModel.deleteDestinations, and its
 * result refreshes the list and leaves selection mode.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import digital.neobank.core.util.DestinationType
import digital.neobank.features.intraBanksMoneyTransfer.createShebaDialog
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
import digital.neobank.core.util.AccountReadType
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.platform.BaseFragment
import digital.neobank.core.util.normalizeForSearch as normalizeText
import digital.neobank.core.extentions.setVisible as setGroupVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.hideKeyboard
import digital.neobank.features.myAccounts.AccountClosingViewModel as FavoriteShebaViewModel
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteShebaListener
import digital.neobank.features.intraBanksMoneyTransfer.CampaignWithBalanceViewModel as FavoriteShebaAdapter
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FavoriteShebaListBinding

class FavoriteShebaListFragment :
    BaseFragment<FavoriteShebaViewModel, FavoriteShebaListBinding>() {

    /**
     * After the first bank emission this is the same list object that bindBankResults refills, so
     * it always reflects the latest unfiltered destinations and is what the back handling restores
     * into the adapter.
     */
    private var favoriteList: MutableList<FavoriteDestiantionDto>? = mutableListOf()
    var isLoaded: Boolean = false
    /**
     * Holds the watcher currently on the search field, so that each bindBankResults call can
     * remove the old one before adding a new one; without this every rebind would stack another
     * watcher filtering an older list.
     */
    private var searchWatcher: TextWatcher? = null
    /**
     * The bin icon on the left enters delete mode through handleLeftClick; showDeleteMode swaps it
     * for a cancel icon and resetSelectionMode puts it back.
     */
    override fun getLeftIconRes(): Int
        { return R.drawable.ico_bin}
    override fun getRightIconRes(): Int
        { return R.drawable.ico_back}

    override fun inflateBinding(): FavoriteShebaListBinding {
        return FavoriteShebaListBinding.inflate(layoutInflater)
    }

    lateinit var favoriteShebaAdapter: FavoriteShebaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the same adapter and its selection
        // state survive view recreation; setupAdapter reattaches it to the new RecyclerView.
        favoriteShebaAdapter = FavoriteShebaAdapter()
    }

    /**
     * setupUi must run first because it registers the back callback and toolbar that the later
     * steps and observers rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupAdapter()
        setupListeners()
        setupSearch()
    }


    private fun setupUi() {
        // Because favoriteList shares its object with the list bindBankResults fills, clearing it
        // here empties the displayed source until the observers deliver data again.
        favoriteList?.clear()
        setToolbar(getString(R.string.str_destination_sheba_number), Gravity.RIGHT, R.color.colorSecondary4)
        binding.containerSearchSelect.etSearchOtherCarts.hint = getString(R.string.name_and_sheba_number)
        setMiddleIcon(R.drawable.ic_search)
        binding.containerSearchSelect.imgBack.setOnClickListener { onBackButtonClick(it) }
        // Hardware back, the search bar's back arrow and the toolbar's right icon all end in
        // handleBackPressed, so the three modes unwind the same way.
        registerBackPressCallback { handleBackPressed() }
    }

    private fun setupAdapter() {
        binding.rcFavoriteShebaList.adapter = favoriteShebaAdapter
    }


    /**
     * Selection mode is checked before search mode, so one back press leaves only the innermost
     * mode, and navigation up happens only when neither is open.
     */
    private fun handleBackPressed() {
        when {
            binding.containerSearchSelect.checkAllSelect.isVisible -> {
                /* مود انتخاب چندتایی */
                favoriteShebaAdapter.selectionEnabled = !favoriteShebaAdapter.selectionEnabled
                // Every row is redrawn so the checkboxes follow the flipped selectionEnabled flag.
                favoriteShebaAdapter.notifyDataSetChanged()
                resetSelectionMode()
                binding.llNoAccounts.setVisible(false)
                // Clearing the text also fires the search watcher, whose empty-text branch hides
                // the close icon and resubmits the full list.
                binding.containerSearchSelect.etSearchOtherCarts.setText("")
                // A copy of favoriteList is submitted, so the adapter gets a new list object
                // rather than the one bindBankResults keeps refilling.
                favoriteShebaAdapter.submitList((favoriteList ?: emptyList()).toList())
                binding.containerSearchSelect.layoutSearch.setGroupVisible(false)
                binding.containerSearchSelect.layoutSelect.setGroupVisible(false)
            }

            binding.containerSearchSelect.imgBack.isVisible -> {
                /* کلیک روی آیکن جستجو
          *   و حالت جستجوی باز */
                showToolbarLayout()
                favoriteShebaAdapter.submitList((favoriteList ?: emptyList()).toList())
                // Leaving search also hides the keyboard that handleMiddleClick opened and brings
                // back the add button it hid.
                hideKeyboard(requireContext() , requireView())
                binding.llNoAccounts.setVisible(false)
                binding.containerSearchSelect.etSearchOtherCarts.setText("")
                binding.containerSearchSelect.layoutSearch.setGroupVisible(false)
                binding.containerSearchSelect.layoutSelect.setGroupVisible(false)
                binding.btnAddFavoriteShebaAccount.setVisible(true)
            }
            /* حالت عادی */
            else -> {
                findNavController().navigateUp()
            }
        }
    }


    private fun onBackButtonClick(view: View) {
        handleBackPressed()
    }

    /**
     * showDeleteMode either enters or leaves delete mode depending on whether checkAllSelect is
     * showing, and the adapter's selection flag is flipped along with it.
     */
    override fun handleLeftClick() {
        showDeleteMode()
        favoriteShebaAdapter.selectionEnabled = !favoriteShebaAdapter.selectionEnabled
        favoriteShebaAdapter.notifyDataSetChanged()
    }

    /**
     * Opens search; the add button is hidden and row selection is switched off even when the field
     * is already open and the method returns early.
     */
    override fun handleMiddleClick() {
        binding.btnAddFavoriteShebaAccount.setVisible(false)
        favoriteShebaAdapter.selectionEnabled = false
        if (binding.containerSearchSelect.etSearchOtherCarts.visibility == View.VISIBLE) return
        // If selection mode is open it is torn down first, so search and multi-select never show
        // at the same time.
        if (binding.containerSearchSelect.checkAllSelect.isVisible) {
            resetSelectionMode()
            favoriteShebaAdapter.selectionEnabled = false
            favoriteShebaAdapter.notifyDataSetChanged()
        }
        binding.containerSearchSelect.layoutSearch.setGroupVisible(true)
        binding.containerSearchSelect.etSearchOtherCarts.showKeyboard(requireContext())
        hideToolbarLayout()
    }

    private fun setupListeners() {
        // The refresh is requested before the observers are attached; LiveData still delivers the
        // latest value to them once they attach.
        viewModel.refresh()
        viewModel.banks.observe(viewLifecycleOwner) { banks ->
            val finalAccounts = mutableListOf<FavoriteDestiantionDto>()

            if (banks != null) {
                // Destinations are observed only once a non-null bank list exists, so
                // bindBankResults always has banks to match against.
                viewModel.favoriteDestinations.observe(viewLifecycleOwner) { bankCardDto ->
                    bindBankResults(finalAccounts, banks, bankCardDto)
                }
                favoriteList = finalAccounts

                favoriteShebaAdapter.attachContractor(object : FavoriteShebaListener {
                    override fun onDestinationSelected(bank: FavoriteDestiantionDto) {
                        // The str_ir prefix text is removed from the number before it is returned.
                        val sheba = bank.number
                            .replace(getString(R.string.str_ir), "")
                        val type = bank.holderName
                        val logo = bank.bankDto?.logo ?: ""
                        val bankCode = bank.id
                        val bankName= bank.number.replace(getString(R.string.str_ir), "")
                        // Five fields joined by commas in the order sheba, holder name, logo, id,
                        // bank name; here the bank name field carries the same stripped number as
                        // the first field, e.g. "N,H,L,7,N" for number N, holder H, logo L and id
                        // 7.
                        val result = "$sheba,$type,$logo,$bankCode,$bankName"
                        // The result is set on the host activity and the activity is finished, and
                        // the fragment also navigates up.
                        activity?.setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(result))); activity?.finish()
                        findNavController().navigateUp()
                    }

                    // Keeps the check-all box in step with the rows: with three rows and one
                    // checked it shows unchecked and indeterminate; with all three checked in
                    // selection mode it shows checked.
                    override fun onSaveChanged(isSelectionMode: Boolean) {
                        if((favoriteShebaAdapter.differ.currentList.count { it!!.isCheck }) != favoriteShebaAdapter.itemCount){
                            binding.containerSearchSelect.checkAllSelect.setChecked(false)
                            binding.containerSearchSelect.checkAllSelect.setIndeterminate(true)
                        }
                        if((favoriteShebaAdapter.differ.currentList.count { !it!!.isCheck }) == favoriteShebaAdapter.itemCount) {
                            binding.containerSearchSelect.checkAllSelect.setChecked(false)
                        }
                        if (isSelectionMode){
                            if (favoriteShebaAdapter.isAllChecked()){
                                binding.containerSearchSelect.checkAllSelect.setIndeterminate(false)
                                binding.containerSearchSelect.checkAllSelect.setChecked(true)
                            }
                        }else{
                            binding.btnAddFavoriteShebaAccount.isEnabled = false
                        }
                        // The final enabled state depends only on whether any row is checked,
                        // whatever the branches above set.
                        binding.btnAddFavoriteShebaAccount.isEnabled =
                            favoriteShebaAdapter.differ.currentList.hasCheckedItems()
                    }

                })
            }
        }


        // The check-all box's new state is copied to every row, and the delete button is enabled
        // only if that leaves a row checked.
        binding.containerSearchSelect.checkAllSelect.setOnClickListener{
            if(!binding.containerSearchSelect.checkAllSelect.isChecked)
                favoriteShebaAdapter.setAllChecked(false)
            else
                favoriteShebaAdapter.setAllChecked(true)
            binding.btnAddFavoriteShebaAccount.isEnabled = favoriteShebaAdapter.differ.currentList.hasCheckedItems()
        }

        viewModel.bankAccountSelected.observe(viewLifecycleOwner) { briefAccount ->
            if (briefAccount != null) {
                // Declared lateinit so the confirm and cancel lambdas can dismiss the dialog; they
                // run only after the assignment below has completed.
                lateinit var dialog: AlertDialog

                // A selected bank account is offered as a new favorite of type SHEBA with no
                // BankDto; bindBankResults fills in the bank later by sheba prefix.
                dialog = createShebaDialog(
                    requireActivity(),
                    briefAccount.sheba,
                    briefAccount.status,
                    briefAccount.title,
                    onConfirm = {
                        viewModel.addFavoriteDestination(FavoriteDestiantionDto(holderName = briefAccount.title,number =  briefAccount.sheba ,bankName = briefAccount.bank, type = DestinationType.SHEBA, bankDto = null))
                        dialog.dismiss()
                    },
                    onCancel = {
                        dialog.dismiss()
                    }
                )
                dialog.show()
            }
        }

        // The one button adds a destination in normal mode and deletes the checked rows in
        // selection mode.
        binding.btnAddFavoriteShebaAccount.setOnClickListener {
            if (!favoriteShebaAdapter.selectionEnabled) {
                findNavController().navigate(R.id.action_favoriteShebaListFragment_to_addDestinationShebaFragment)
            } else {
                val destinations = favoriteShebaAdapter.differ.currentList
                var holderName = ""
                // Ends up holding the name of the last checked row; it is shown only when exactly
                // one row is checked.
                destinations.forEach { item ->
                    if (item!!.isCheck) holderName = item.holderName
                }
                val isSingleSelected = destinations.count { it!!.isCheck } == 1
                showDeleteConfirmDialog( {
                    // The checked rows are read again when the user confirms, not when the dialog
                    // opened, and every selected item must have a non-null id.
                    val selectedItems = favoriteShebaAdapter.differ.currentList.filter { it!!.isCheck }
                    val ids = selectedItems.map { it!!.id!! }
                    viewModel.deleteDestinations(ids)
                },isSingleSelected, holderName)
            }
        }

        // A non-null delete result reloads the data; showDeleteMode sees checkAllSelect visible
        // and resets selection mode, and the adapter flag is flipped back.
        viewModel.deleteCardsResult.observe(viewLifecycleOwner) { resultDeleteCards ->
            if (resultDeleteCards != null) {
                viewModel.refresh()
                showDeleteMode()
                favoriteShebaAdapter.selectionEnabled = !favoriteShebaAdapter.selectionEnabled
                favoriteShebaAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Fills finalAccounts from the latest destinations, sets toolbar icons and the empty state,
     * and rebuilds the search filter around this batch.
     */
    private fun bindBankResults(
        finalAccounts: MutableList<FavoriteDestiantionDto>,
        banks: List<BankDto>,
        resultBankCards: List<FavoriteDestiantionDto>?
    ) {
      // Cleared first, so each new emission replaces the list rather than appending to it.
      finalAccounts.clear()
        resultBankCards?.forEach { account ->
            val code = account.shebaCodePrefix
            // The first bank whose sheba prefix equals the destination's supplies the BankDto;
            // destinations with no match are still listed, keeping their existing bankDto.
            val bankDto = banks.find { it.shebaCodePrefix == code }

            if (bankDto != null) {
                account.bankDto = bankDto
                finalAccounts.add(account)
            } else {
                finalAccounts.add(account)
            }
        }

        // Search and delete icons are hidden when there is nothing to search or delete.
        if (resultBankCards.isNullOrEmpty()) {
              hideMiddleIcon()
              hideLeftImage()
        }else{
            showLeftImage()
            showMiddleIcon()
        }
        // The previous watcher captured an older resultBankCards, so it must come off before the
        // new one goes on.
        searchWatcher?.let { binding.containerSearchSelect.etSearchOtherCarts.removeTextChangedListener(it) }
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                if(editable.toString().isEmpty()){
                    binding.containerSearchSelect.imgCloseSearchOtherCarts.setVisibleOrInvisible(false)
                    binding.llNoAccounts.setVisible(false)
                }else{
                    binding.containerSearchSelect.imgCloseSearchOtherCarts.setVisibleOrInvisible(true)
                }

                if(editable.toString().isNotEmpty()) {
                    // Digits are converted to English digits so that locale digits typed by the
                    // user can match the stored number.
                    val query = editable.toString().toEnglishDigits()
                    // A digits-only query matches anywhere in the number, e.g. "12" keeps every
                    // number containing 12; any other query is matched against the normalized
                    // holder name.
                    val filteredList = if (TextUtils.isDigitsOnly(query)) {
                        resultBankCards!!.filter { it.number.contains(query) }
                    } else {
                        // The filter runs over this call's resultBankCards, whose items were given
                        // their bankDto above, so filtered rows still show their bank.
                        resultBankCards!!.filter {
                            it.holderName.normalizeText()
                                .contains(
                                query.normalizeText()
                            )
                        }
                    }
                    favoriteShebaAdapter.submitList(filteredList)
                    if(filteredList.isEmpty()){
                        binding.llNoAccounts.setVisible(true)
                        binding.txtNoSheba.text  = getString(R.string.str_no_sheba_number)
                    } else {
                        binding.llNoAccounts.setVisible(false)
                    }
                } else {
                    // An empty query restores the whole batch.
                    favoriteShebaAdapter.submitList(resultBankCards ?: emptyList())
                }
            }

        }
        searchWatcher = watcher
        binding.containerSearchSelect.etSearchOtherCarts.addTextChangedListener(watcher)
        // The list or the empty-state layout is shown depending on whether any destination
        // arrived.
        binding.rcFavoriteShebaList.setVisible(finalAccounts.isNotEmpty())
        binding.llNoAccounts.setVisible(finalAccounts.isEmpty())
        favoriteShebaAdapter.submitList(finalAccounts.toList())
        isLoaded = true
        if (finalAccounts.isEmpty()){
            binding.txtNoSheba.text = getString(R.string.str_no_sheba_number)
            binding.llNoAccounts.setVisible(true)
            // The toolbar images are changed through baseBinding directly, in addition to the hide
            // and show calls above.
            baseBinding.toolbar.leftImg.setVisibility(View.INVISIBLE)
            baseBinding.toolbar.middleImg.setVisibility(View.INVISIBLE)
        } else {
            binding.llNoAccounts.setVisible(false)
            baseBinding.toolbar.leftImg.setVisibility(View.VISIBLE)
            baseBinding.toolbar.middleImg.setVisibility(View.VISIBLE)
        }
    }
    private fun setupSearch() {
        // Clearing the text lets the search watcher restore the full list and hide this icon.
        binding.containerSearchSelect.imgCloseSearchOtherCarts.setOnDebouncedClickListener {
            binding.containerSearchSelect.etSearchOtherCarts.setText("")
        }
    }

    /**
     * Alpha is animated while visibility changes at once, so on hiding the check-all views
     * disappear without waiting for the fade.
     */
    private fun setActionButton(visible: Boolean, alpha: Float, text: String, backgroundTintColor: Int) {
        binding.containerSearchSelect.checkAllSelect.animate().alpha(alpha)
        binding.containerSearchSelect.txtSelectAll.animate().alpha(alpha)
        binding.containerSearchSelect.checkAllSelect.setVisible(visible)
        binding.containerSearchSelect.txtSelectAll.setVisible(visible)

        with(binding.btnAddFavoriteShebaAccount) {
            setText(text)
            backgroundTintList = ContextCompat.getColorStateList(
                requireActivity(), backgroundTintColor
            )
        }
    }

    /**
     * Only the toolbar's left image is changed, which is the bin or cancel toggle.
     */
    private fun setBottomIcon(icon: Int) {
        baseBinding.toolbar.leftImg.setImageResource(icon)
    }
    /**
     * Acts as a toggle: with check-all hidden it enters delete mode with the delete button
     * disabled until a row is checked, otherwise it resets.
     */
    private fun showDeleteMode() {
        if (!binding.containerSearchSelect.checkAllSelect.isVisible) {
            setBottomIcon(R.drawable.ic_cancell)
            setActionButton(true,1f-0f,getString(R.string.str_delete),R.drawable.bg_contained_btn_primary)
            binding.btnAddFavoriteShebaAccount.isEnabled = false
        }else{
            resetSelectionMode()
        }
    }

    /**
     * Restores the bin icon and the enabled add button, and clears every checkmark both on the
     * check-all box and in the adapter.
     */
    private fun resetSelectionMode() {
        setBottomIcon(R.drawable.ico_bin)
        setActionButton(false,0f,getString(R.string.str_add_destination_sheba_number),R.drawable.bg_contained_btn)
        binding.btnAddFavoriteShebaAccount.isEnabled = true
        binding.containerSearchSelect.checkAllSelect.setChecked(false)
        favoriteShebaAdapter.deselectAll()
    }

    /**
     * With one checked row the message names that holder; otherwise the delete-all message is
     * used.
     */
    private fun showDeleteConfirmDialog(action: () -> Unit , isSingle : Boolean = false , holderName : String = "") {
        val message:String
        if(!isSingle){
            message = getString(R.string.str_question_delete_all_)
        }else{
            message = "${getString(R.string.str_delete_card_sheba_destination)} $holderName ${getString(R.string.str_are_you_sure)}"
        }
        lateinit var dialog: AlertDialog
        val context = requireContext()
        val title = getString(R.string.str_delete_sheba)
        val confirmText = getString(R.string.str_just_confirm)
        val cancelText = context.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            action()
            dialog.dismiss()
        }
        root.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog.dismiss()
        }
        root.txtOptionalDialogMessage.text = message
        // The dialog cannot be cancelled by back or an outside touch, so only its two buttons
        // close it, and only confirm runs the action.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * The toolbar's right icon is the back arrow, so it shares the back-press handling.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        handleBackPressed()
    }

    /**
     * True when at least one row is checked, false for an empty list; every element is assumed
     * non-null.
     */
    fun List<FavoriteDestiantionDto?>.hasCheckedItems(): Boolean {
        return any { it!!.isCheck }
    }

}
