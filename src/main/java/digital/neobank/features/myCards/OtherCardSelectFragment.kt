/*
 * Shows the user's saved destination cards so one can be picked, searched or deleted in bulk.
 * onCreate starts both loads. The bankList observer then hooks detailLive, so each card list
 * arrives in onCardsLoaded together with a bank list. That method attaches banks to cards, stores
 * the JSON for the add screen, installs the search watcher and sets the item listener. Selection
 * mode is shared state: it lives in the check-all box's visibility and in the adapter's
 * isSelectMode flag, and every toggle flips both. Deletion goes from dialog to
 * deleteDestinationCards to deleteCardsResult, which reloads and leaves selection mode.
 */
package digital.neobank.features.myCards

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import digital.neobank.platform.BaseFragment
import digital.neobank.features.cardToCard.OtherCardSelectFragmentDirections
import com.google.gson.Gson
import digital.neobank.databinding.FragmentOtherCardSelectBinding
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.normalizeForSearch as normalizeCharacters
import digital.neobank.core.extentions.setOnDebouncedClickListener as onSafeClick
import digital.neobank.core.extentions.showKeyboardDelayed as requestFocusAndShowKeyboard
import digital.neobank.core.extentions.setVisible as setGroupVisible
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.hideKeyboard

class OtherCardSelectFragment : BaseFragment<CardsViewModel, FragmentOtherCardSelectBinding>() {

    /**
     * Created in onCreate, so the same adapter and its items outlive view recreation and are
     * reattached in onViewCreated.
     */
    lateinit var otherCardSelectAdapter: OtherCardSelectAdapter

    lateinit var checkIndeterminate: ArrayList<Boolean>

    /**
     * Becomes true after the first onCardsLoaded and never resets, so a recreated view can show
     * the empty state at once.
     */
    var dataLoaded = false

    /**
     * JSON of the cards plus banks, handed to the add-destination screen; while still null the add
     * button does nothing.
     */
    private var listBankCardJson: String? = null

    /**
     * Full unfiltered card list with banks attached, used to restore the list when search is
     * closed.
     */
    private var bankCards: List<BankCardDto>? = ArrayList()

    /**
     * Kept so the previous watcher can be removed before onCardsLoaded adds a new one.
     */
    private var searchWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_destination_card), Gravity.RIGHT, R.color.colorSecondary4)

        setMiddleIcon(R.drawable.ic_search)

        val backAndTitleHeight = resources.getDimension(R.dimen.height_large)

        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            backAndTitleHeight,
            resources.displayMetrics
        )

        // System back and the toolbar/search back icons all go through handleBackAction, so they
        // unwind in the same order.
        registerBackPressCallback {
            handleBackAction()
        }

        // Clearing the text fires the watcher; with empty text it hides this icon and resubmits
        // the full list, if the search field is visible.
        binding.containerSearchSelect.imgCloseSearchOtherCarts.onSafeClick {

            binding.containerSearchSelect.etSearchOtherCarts.setText("")

        }

        binding.containerSearchSelect.imgBack.setOnClickListener {

            handleBackAction()

        }

        // If a load already finished with no cards, the empty view and hidden toolbar icons are
        // restored without waiting for new data.
        if (bankCards.isNullOrEmpty() && dataLoaded) {
            binding.llNoAccounts.setVisible(true)
            baseBinding.toolbar.rightImg.visibility = View.INVISIBLE
            baseBinding.toolbar.middleImg.visibility = View.INVISIBLE
        }

        binding.rvSelectOtherCards.adapter = otherCardSelectAdapter
        binding.rvSelectOtherCards.overScrollMode = View.OVER_SCROLL_NEVER

        viewModel.deleteCardsResult.observe(viewLifecycleOwner) { cards ->

            onCardsDeleted(cards)

        }

        viewModel.failureEvent.observe(viewLifecycleOwner) { failure ->

            onFailureChanged(failure)

        }

        // The listener reads the box's new checked state and applies it to every card.
        binding.containerSearchSelect.checkAllSelect.setOnClickListener {

            onCheckAllClicked(it)

        }

        viewModel.bankList.observe(viewLifecycleOwner) { listBank ->

            onBankListChanged(listBank)

        }

        // One button serves two roles: it deletes in selection mode and adds a card otherwise, see
        // onDeleteClicked.
        binding.btnSelectOtherCardsAddCard.setOnClickListener {

            onDeleteClicked(it)

        }

    }

    /**
     * Linear scan that stops at the first checked card; an empty list gives false.
     */
    fun isAnyCardChecked(list: List<BankCardDto>): Boolean {
        for (card in list) {
            if (card.isCheck) {
                return true
            }
        }
        return false
    }

    /**
     * In selection mode, cardName ends as the holder name of the last checked card in list order.
     * It only reaches the message when exactly one card is checked. For example, with three
     * checked cards the generic message is shown.
     */
    private fun onDeleteClicked(view: View) {

        if (otherCardSelectAdapter.isSelectMode) {

            var cardName = ""

            otherCardSelectAdapter.differList.currentList.forEach {
                if (it.isCheck) cardName = it.holderName ?: ""
            }

            var selectedItemCount =
                otherCardSelectAdapter.differList.currentList.count { isSelected -> isSelected.isCheck }


            showDeleteDialog(
                {
                    // Ids are gathered when the user confirms, not when the dialog opens, from the
                    // adapter's list at that moment.
                    val listCardId = arrayListOf<Long>()
                    otherCardSelectAdapter.differList.currentList.forEach {
                        if (it.isCheck) listCardId.add(it.id!!.toLong())
                    }
                    viewModel.deleteDestinationCards(listCardId)
                },
                isSingleDelete = selectedItemCount == 1,
                cardName = cardName
            )
        } else {
            // Outside selection mode the stored JSON is passed to the add screen, so the click
            // does nothing before the first load.
            val listBankCard =listBankCardJson
            if(listBankCard != null){
                val action = OtherCardSelectFragmentDirections
                    .actionToAddDestinationCardsFragment()
                    .setListBankCardDto(listBankCard)
                findNavController().navigate(action)
            }


        }

    }

    /**
     * After setting all cards, the button is enabled only if at least one card is checked, so with
     * an empty list it stays disabled.
     */
    private fun onCheckAllClicked(view: View) {
        if (!binding.containerSearchSelect.checkAllSelect.isChecked) {
            otherCardSelectAdapter.setAllChecked(false)
        } else {
            otherCardSelectAdapter.setAllChecked(true)
        }
        val hasCheckedRecipient = isAnyCardChecked(otherCardSelectAdapter.differList.currentList)
        binding.btnSelectOtherCardsAddCard.isEnabled = hasCheckedRecipient

    }

    /**
     * The right toolbar icon shows which action a right click will take: bin to enter selection
     * mode, cancel to leave it.
     */
    private fun setDeleteIcon(@DrawableRes iconRes: Int) {
        baseBinding.toolbar.rightImg.setImageResource(iconRes)
    }

    /**
     * The alpha animations run while visibility is set at once, so hiding takes effect without
     * waiting for the fade. The shared bottom button gets its label and tint here too.
     */
    private fun setSelectionBarState(
        isVisible: Boolean,
        alpha: Float,
        text: String,
        backgroundTint: Int
    ) {
        binding.containerSearchSelect.let { containerBinding ->
            containerBinding.checkAllSelect.animate().alpha(alpha)
            containerBinding.txtSelectAll.animate().alpha(alpha)
            containerBinding.checkAllSelect.setVisible(isVisible)
            containerBinding.txtSelectAll.setVisible(isVisible)
            binding.btnSelectOtherCardsAddCard.text = text
            binding.btnSelectOtherCardsAddCard.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), backgroundTint)
        }
    }

    /**
     * Resets only the views and the checks. Callers flip adapter.isSelectMode themselves, so the
     * two stay in step.
     */
    private fun exitSelectionMode() {

        setDeleteIcon(R.drawable.ico_bin)
        setSelectionBarState(
            isVisible = false,
            alpha = 0f,
            text = getString(R.string.add_new_card),
            backgroundTint = R.drawable.bg_contained_btn
        )
        // In add mode the button must be clickable whatever was checked before.
        binding.btnSelectOtherCardsAddCard.isEnabled = true
        binding.containerSearchSelect.checkAllSelect.isChecked = false
        otherCardSelectAdapter.clearChecked()
    }

    /**
     * Toolbar search and bin icons are shown only when the adapter holds at least one item.
     */
    private fun updateBottomBarVisibility() {
        if (otherCardSelectAdapter.itemCount != 0) {
            baseBinding.toolbar.rightImg.visibility = View.VISIBLE
            baseBinding.toolbar.middleImg.visibility = View.VISIBLE
        } else {
            baseBinding.toolbar.rightImg.visibility = View.INVISIBLE
            baseBinding.toolbar.middleImg.visibility = View.INVISIBLE

        }
    }

    private fun showDeleteDialog(
        onDeleteConfirmed: () -> Unit,
        isSingleDelete: Boolean = false,
        cardName: String = "",
    ) {
        // Single form: delete text, card name, then the are-you-sure text, joined with spaces;
        // otherwise the generic delete-all message.
        val deleteAllMessage = getString(R.string.str_question_delete_cards_all_)
        val deleteSingleMessage = getString(R.string.str_delete_cards_destination) + " " +
                cardName + " " + getString(R.string.str_are_you_sure)

        val dialogMessage =
            if (isSingleDelete) deleteSingleMessage
            else deleteAllMessage

        val ctx = requireContext()

        val titleTxt = getString(R.string.str_delete_cards)
        val confirmTxt = getString(R.string.str_just_confirm)
        val cancelTxt = ctx.getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = titleTxt
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorPrimary1
            )
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogConfirm.text = confirmTxt
        dialogBinding.btnOptionalDialogCancel.text = cancelTxt

        // The click lambdas capture this before it is assigned. It is set at create() below, and
        // buttons can only be clicked after show().
        lateinit var alertDialog: AlertDialog
        dialogBinding.btnOptionalDialogConfirm.onSafeClick {
            // The delete request starts before the dialog closes; the result comes back through
            // deleteCardsResult.
            onDeleteConfirmed()
            alertDialog.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.onSafeClick { alertDialog.dismiss() }

        dialogBinding.txtOptionalDialogMessage.text = dialogMessage
        alertDialog = builder.create()
        // Not cancelable, so only the two buttons close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun onFailureChanged(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * A null result is ignored. Deletion happens in selection mode, so enterSelectionMode takes
     * its exit branch and the flag flip sets isSelectMode back to false.
     */
    private fun onCardsDeleted(data: ResultDeleteCards?) {
        if (data != null) {

            loadCards()

            enterSelectionMode()

            otherCardSelectAdapter.isSelectMode = !otherCardSelectAdapter.isSelectMode

            otherCardSelectAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Acts as a toggle. It exits when the check-all box is showing; otherwise it enters with the
     * delete button disabled until a card is checked.
     */
    private fun enterSelectionMode() {
        if (binding.containerSearchSelect.checkAllSelect.isVisible) {
            exitSelectionMode()
        } else {

            setDeleteIcon(R.drawable.ic_cancell)
            setSelectionBarState(
                isVisible = true,
                alpha = 1f,
                text = getString(R.string.str_delete),
                backgroundTint = R.drawable.bg_contained_btn_primary
            )

            binding.btnSelectOtherCardsAddCard.isEnabled = false

        }

    }

    /**
     * Called from the detailLive observer with the bank list of the bankList emission that
     * registered it.
     */
    private fun onCardsLoaded(listBank: List<BankDto>, listCard: List<BankCardDto>?) {

        val bankCardDtoList = arrayListOf<BankCardDto>()

        bankCardDtoList.clear()

        // Each card gets the bank whose id matches its bankId. Unmatched cards are still listed
        // with their bank unchanged. The same card objects stay in listCard, so the search results
        // also carry banks.
        listCard?.forEach {

            val bankDto = listBank.find { bank ->

                bank.id == it.bankId

            }

            if (bankDto != null) {

                it.bank = bankDto

            }

            bankCardDtoList.add(it)

        }

        // The JSON holds both lists so the add screen can use the banks too.
        val listBankCard = ListBankCardDto(listCard!!, listBank)
        listBankCardJson = Gson().toJson(listBankCard)



        // The TextWatcher is replaced on every card load, so only the latest one reacts to each
        // keystroke, and it filters the card list it captured.
        searchWatcher?.let { binding.containerSearchSelect.etSearchOtherCarts.removeTextChangedListener(it) }
        searchWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {

                // The watcher acts only while the search field is visible, so text cleared while
                // search is hidden leaves the list alone.
                if (binding.containerSearchSelect.etSearchOtherCarts.isVisible) {

                    if (editable == null || (editable.isEmpty()) == true) binding.containerSearchSelect.imgCloseSearchOtherCarts.setVisibleOrInvisible(
                        false
                    )
                    else binding.containerSearchSelect.imgCloseSearchOtherCarts.setVisibleOrInvisible(
                        true
                    )
                    if (editable.toString().isNotEmpty()) {

                        val filteredList: MutableList<BankCardDto>

                        // Digits are converted to English and dashes are dropped. For example
                        // "6037-99" becomes "603799" and is matched against card numbers with
                        // their dashes removed. Input of just "-" becomes "", which isDigitsOnly
                        // accepts, so every card matches.
                        val search = editable.toString().toEnglishDigits().replace("-", "")

                        val isNumber = TextUtils.isDigitsOnly(search)
                        filteredList = if (isNumber) {
                            (listCard
                                ?: emptyList()).filter {
                                it.cardNumber.orEmpty().toEnglishDigits().replace("-", "").contains(search)
                            }.toMutableList()
                        } else {
                            (listCard ?: emptyList()).filter { recipient ->
                                recipient.holderName?.normalizeCharacters()?.contains(search.normalizeCharacters()) == true
                            }.toMutableList()
                        }.toMutableList()

                        otherCardSelectAdapter.submitItems(filteredList)

                        // An empty result shows the "no card found" text in the same view used for
                        // "no cards".
                        if (filteredList.isEmpty()) {
                            binding.txtNoCards.text =
                                getString(R.string.str_no_card_found)
                            binding.llNoAccounts.setVisible(true)

                        } else
                            binding.llNoAccounts.setVisible(false)

                    } else {

                        // Empty text restores the whole card list captured at load time.
                        otherCardSelectAdapter.submitItems(listCard ?: emptyList())
                        binding.llNoAccounts.setVisible(false)

                    }

                }

            }
        }
        binding.containerSearchSelect.etSearchOtherCarts.addTextChangedListener(searchWatcher)

        otherCardSelectAdapter.submitItems(bankCardDtoList)

        dataLoaded = true

        // With no cards, the empty text is shown and the search and bin icons are hidden, since
        // there is nothing to search or delete.
        if (bankCardDtoList.isNullOrEmpty()) {

            binding.txtNoCards.text =
                getString(R.string.str_there_is_no_cards)

            binding.llNoAccounts.setVisible(true)

            baseBinding.toolbar.rightImg.visibility = View.INVISIBLE
            baseBinding.toolbar.middleImg.visibility = View.INVISIBLE
        } else {
            binding.llNoAccounts.setVisible(false)

            baseBinding.toolbar.rightImg.visibility = View.VISIBLE
            baseBinding.toolbar.middleImg.visibility = View.VISIBLE

        }

        bankCards = bankCardDtoList

        // Replaced on every load, so the listener sees the current adapter and bindings.
        otherCardSelectAdapter.setOnItemActionListener(object : OtherCardSelectAdapter.OnItemActionListener {
            override fun onCheckChanged(checked: Boolean) {

                val listCards = otherCardSelectAdapter.differList.currentList

                // With fewer cards checked than shown, check-all is unchecked and indeterminate;
                // for example 2 of 5 checked.
                val cTrue = listCards.count { it.isCheck }

                if (cTrue != otherCardSelectAdapter.itemCount) {

                    binding.containerSearchSelect.checkAllSelect.isChecked = false
                    binding.containerSearchSelect.checkAllSelect.isIndeterminate =
                        true

                }

                // When no card is checked, check-all is unchecked again.
                val checkedFalse =
                    otherCardSelectAdapter.differList.currentList.count { accountCheckModel ->
                        !accountCheckModel.isCheck
                    }

                if (checkedFalse == otherCardSelectAdapter.itemCount)
                    binding.containerSearchSelect.checkAllSelect.isChecked = false

                // This value lasts only until the end of the method, where the button state is
                // recomputed from the whole list.
                if (!checked) {

                    binding.btnSelectOtherCardsAddCard.isEnabled = false

                } else {

                    // Only a full selection turns check-all into a plain checked state.
                    if (otherCardSelectAdapter.isAllChecked()) {

                        binding.containerSearchSelect.checkAllSelect.isIndeterminate =
                            false
                        binding.containerSearchSelect.checkAllSelect.isChecked = true

                    }

                }

                val hasCheckedRecipient = otherCardSelectAdapter.differList
                    .currentList
                    .any { it.isCheck }
                binding.btnSelectOtherCardsAddCard.isEnabled = hasCheckedRecipient

            }

            // Missing fields become empty strings, so the result stays five comma-separated parts.
            // For example a null holder gives "number,,year,month,cvv2". The activity then
            // finishes and navigateUp runs after it.
            override fun onItemClick(bankCart: BankCardDto) {

                val cardNumber: String = bankCart.cardNumber.orEmpty()
                val cardHolderName = bankCart.holderName ?: ""
                val expirationYear = bankCart.expirationYear ?: ""
                val expirationMonth = bankCart.expirationMonth ?: ""
                val cardCvv2 = bankCart.cvv2 ?: ""
                activity?.setResult(android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.parse(cardNumber + "," + cardHolderName + "," + expirationYear + "," + expirationMonth + "," + cardCvv2))); activity?.finish()

                findNavController().navigateUp()

            }
        })

    }

    /**
     * A null bank list is ignored. Each non-null one registers a detailLive observer that pairs
     * cards with that list.
     */
    private fun onBankListChanged(listBank: List<BankDto>?) {
        if (listBank != null) {
            viewModel.detailLive.observe(viewLifecycleOwner) { response ->
                onCardsLoaded(listBank, response)
            }
        }
    }

    private fun handleFailure(failure: Failure) {
        // ServerError is matched by type and NetworkConnection by equality; both get the retry
        // dialog, and anything else goes to the base handler.
        when (failure) {
            is Failure.ServerError, Failure.NetworkConnection -> {
                showAccessError()
            }

            else -> {
                handleExceptions(failure, true)
            }
        }
    }

    /**
     * Retry closes the dialog and reloads both lists. Cancel finishes the whole activity. The
     * dialog is cancelable, so back or an outside tap closes it with no reload.
     */
    private fun showAccessError() {
        val ctx = requireContext()

        val titleTxt = getString(R.string.str_error_in_access_service)
        val messageTxt = getString(R.string.str_error_in_access_service_message)
        val confirmTxt = getString(R.string.str_retry)
        val cancelTxt = ctx.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = titleTxt
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogConfirm.text = confirmTxt
        dialogBinding.btnOptionalDialogCancel.text = cancelTxt

        lateinit var alertDialog: AlertDialog
        dialogBinding.btnOptionalDialogConfirm.onSafeClick {
            alertDialog.dismiss()
            loadCards()
        }
        dialogBinding.btnOptionalDialogCancel.onSafeClick {
            requireActivity().finish()
        }

        dialogBinding.txtOptionalDialogMessage.text = messageTxt
        alertDialog = builder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * Starts both requests; results come back through bankList and detailLive, not through a
     * return value.
     */
    private fun loadCards() {

        viewModel.loadCardsNew()
        viewModel.loadBanks()


    }

    /**
     * The adapter is built before any view exists, so onViewCreated can attach it. The first load
     * starts here, once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherCardSelectAdapter = OtherCardSelectAdapter()
        checkIndeterminate = arrayListOf()

        loadCards()

    }

    /**
     * True reloads; false does nothing.
     */
    private fun onRefreshChanged(status: Boolean?) {
        if (status!!) {
            loadCards()

        }
    }

    /**
     * Observers registered with the fragment or the activity as owner are removed first, so each
     * start leaves a single refresh observer. failureMessage observers are removed but not
     * re-added here.
     */
    override fun onStart() {
        super.onStart()

        viewModel.refresh.removeObservers(this)

        viewModel.refresh.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        viewModel.refresh.observe(this) {

            onRefreshChanged(it)

        }

    }

    private fun handleBackAction() {
        // Back handling works in layers: first leave selection mode, then close search and restore
        // the full list, and only then navigate up (or leave the activity, where the picker is its only screen).
        val isSelectionMode = binding.containerSearchSelect.checkAllSelect.isVisible
        if (isSelectionMode) {
            // The adapter flag is flipped and redrawn before the views are reset, keeping it in
            // step with the check-all visibility.
            otherCardSelectAdapter.isSelectMode = !otherCardSelectAdapter.isSelectMode
            otherCardSelectAdapter.notifyDataSetChanged()
            exitSelectionMode()
            binding.llNoAccounts.setVisible(false)
            binding.containerSearchSelect.etSearchOtherCarts.setText("")
        } else if (binding.containerSearchSelect.imgBack.isVisible) {
            binding.containerSearchSelect.layoutSearch.setGroupVisible(false)
            binding.containerSearchSelect.layoutSelect.setGroupVisible(false)
            showToolbarLayout()

            // The list is restored directly, because the hidden search field's watcher no longer
            // filters.
            otherCardSelectAdapter.submitItems(bankCards ?: emptyList())

            hideKeyboard(requireContext(), requireView())
            binding.llNoAccounts.setVisible(false)
            binding.containerSearchSelect.etSearchOtherCarts.setText("")
            binding.btnSelectOtherCardsAddCard.setVisible(true)
        } else {
            // navigateUp returns false when nothing is left to pop, and then the activity is
            // closed.
            if (!findNavController().navigateUp()) requireActivity().finish()
        }
    }

    override fun handleLeftClick() {
        handleBackAction()

    }

    override fun getLeftIconRes() = R.drawable.ico_back

    override fun getRightIconRes() = R.drawable.ico_bin

    /**
     * Right icon toggles selection mode: views first, then the adapter flag and a redraw.
     */
    override fun handleRightClick() {

        enterSelectionMode()
        otherCardSelectAdapter.isSelectMode = !otherCardSelectAdapter.isSelectMode
        otherCardSelectAdapter.notifyDataSetChanged()

    }


    override fun inflateBinding() = FragmentOtherCardSelectBinding.inflate(layoutInflater)

    /**
     * Opening search leaves selection mode first, then shows the search group and keyboard. The
     * bottom button is hidden until back closes search.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handleMiddleClick() {
        binding.btnSelectOtherCardsAddCard.setVisible(false)
        if (!binding.containerSearchSelect.etSearchOtherCarts.isVisible) {
            if (binding.containerSearchSelect.checkAllSelect.isVisible) {
                exitSelectionMode()
                otherCardSelectAdapter.isSelectMode = !otherCardSelectAdapter.isSelectMode
                otherCardSelectAdapter.notifyDataSetChanged()

            }
            binding.containerSearchSelect.layoutSearch.setGroupVisible(true)
            binding.containerSearchSelect.etSearchOtherCarts.requestFocusAndShowKeyboard(requireContext())
        }


    }


}
