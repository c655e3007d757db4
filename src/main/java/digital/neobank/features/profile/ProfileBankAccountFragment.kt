/*
 * Shows the user's bank account as a list of rows and routes the actions taken from them. Account
 * details from ProfileViewModel build the share text, pick the card's bank by prefix and, once the
 * account result arrives, feed a freshly built row list to ProfileAccountsAdapter, which reports
 * taps back through ProfileBankAccountListener. Depending on the account status, a status tap
 * opens services, the rejected-request screen or a close-account dialog that leads to the closing
 * reasons screen. A balance observer shows a warning dialog for a zero balance, or opens the
 * freeze-reason screen when the view model's flag is true.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListContainerBinding
import app.ui.binding.LottieInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardStatusTag
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.mainPage.navigateSafelyTo
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class ProfileBankAccountFragment : BaseFragment<ProfileViewModel, ListContainerBinding>() {

    /**
     * Created in onCreate and attached to the RecyclerView in onViewCreated, so it must be set
     * before the view is built.
     */
    lateinit var adapter: ProfileAccountsAdapter

    /**
     * Rebuilt from scratch on every account result, then handed to the adapter; it is only valid
     * after the first emission of accountLiveData.
     */
    lateinit var listOfProfileBankAccountData: ArrayList<ProfileBankAccountItem>

    override fun getLeftIconRes(): Int = R.drawable.ic_share

    override fun getRightIconRes(): Int = R.drawable.ic_more_header

    override fun createBinding(): ListContainerBinding {
        return ListContainerBinding.inflate(layoutInflater)
    }

    /**
     * Account loading starts here, before the view exists, so its result may already be waiting
     * when the observers in onViewCreated attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadAccount()
        adapter = ProfileAccountsAdapter()
    }

    /**
     * Called on every account details emission, so the view model always holds the text for the
     * latest details.
     */
    private fun setAccountShareText(account: BankAccountDetilDto) {
        // Each number goes under its own label; null names or fields are appended as text.
        viewModel.setAccountText(
            getString(R.string.account_profile) + ": " + account.customerFirstName + " " + account.customerLastName +
                    "\n" + getString(R.string.shaba_profile) + " " + account.iban +
                    "\n" + getString(R.string.accountnumber_proifle) + " " + account.accountNumber +
                    "\n" + getString(R.string.card_number_profile) + " " + account.cardNumber
        )
    }

    /**
     * Shown when the reported balance is exactly 0.0; with the cancel button hidden and cancelable
     * off, the yes button is the only way to close it.
     */
    private fun showConfirmDialog() {
        // Kept nullable and assigned after create(): the click lambdas read it only when tapped,
        // by which time it holds the shown dialog.
        var confirmDialog: AlertDialog? = null

        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)

        val confirmDialogBinding = LottieInfoBinding.inflate(requireActivity().layoutInflater)

        builder.setView(confirmDialogBinding.root)

        confirmDialogBinding.detailText.text = getString(R.string.account)

        confirmDialogBinding.btnOptionalDialogConfirm.setTypeface(
            confirmDialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )

        confirmDialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        if (R.drawable.ic_warning != 0) {
            confirmDialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_warning)
            confirmDialogBinding.imgOptionalDialog.setVisible(true)
        }

        confirmDialogBinding.btnOptionalDialogCancel.setVisible(false)

        confirmDialogBinding.btnOptionalDialogConfirm.text = getString(R.string.yes)

        confirmDialogBinding.btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)

        // Only dismisses; confirming triggers no other action.
        confirmDialogBinding.btnOptionalDialogConfirm.setSafeClickListener {
            confirmDialog?.dismiss()
        }

        confirmDialogBinding.btnOptionalDialogCancel.setSafeClickListener {
            confirmDialog?.dismiss()
        }

        confirmDialogBinding.captionText.text = getString(R.string.gift_card_is_zero_confirmation_text)
        builder.setCancelable(false)
        confirmDialog = builder.create()

        confirmDialog.show()
    }

    /**
     * Asks before closing the account; confirming goes to the closing reasons screen, and
     * cancelling just dismisses.
     */
    fun showCancelDialog() {
        val title = getString(R.string.close_account)
        val sh = R.string.close_card_dialog_text
        val drawableId = R.drawable.ic_warning
        // Assigned after create() for the same reason as in showConfirmDialog: the listeners need
        // the built dialog.
        var cancelDialog: AlertDialog? = null

        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.AlertDialogTheme
        )

        val cancelDialogBinding = LottieInfoBinding.inflate(requireActivity().layoutInflater)

        builder.setView(cancelDialogBinding.root)
        cancelDialogBinding.detailText.text = title

        cancelDialogBinding.btnOptionalDialogConfirm.setTypeface(
            cancelDialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )

        cancelDialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        if (drawableId != 0) {
            cancelDialogBinding.imgOptionalDialog.setImageResource(drawableId)
            cancelDialogBinding.imgOptionalDialog.setVisible(true)
        }

        cancelDialogBinding.btnOptionalDialogConfirm.text = getString(R.string.close_account)

        cancelDialogBinding.btnOptionalDialogCancel.text = getString(R.string.cancel)

        // Navigation is started before dismissing, while the fragment is still the current
        // destination.
        cancelDialogBinding.btnOptionalDialogConfirm.setSafeClickListener {
            navigateToClosingReasons()
            cancelDialog?.dismiss()
        }

        cancelDialogBinding.btnOptionalDialogCancel.setSafeClickListener {
            cancelDialog?.dismiss()
        }

        cancelDialogBinding.captionText.text = getString(sh)
        // Back presses and outside taps cannot close it, so one of the two buttons must be used.
        builder.setCancelable(false)
        cancelDialog = builder.create()

        cancelDialog.show()
    }

    private fun navigateToClosingReasons() {
        // If no details have arrived yet, an empty DTO is passed so the navigation argument is
        // never null.
        val account = viewModel.accountDetailsLiveData.value ?: BankAccountDetilDto.empty()

        findNavController().navigateSafely(
            ProfileBankAccountFragmentDirections.actionProfileBankAccountFragmentToClosingReasonsFragment(account)
        )
    }

    /**
     * When getToastMessage returns null nothing is shared.
     */
    override fun handleLeftClick() {
        viewModel.getToastMessage()?.let { shareText(it) }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Opens the system share chooser with plain text.
     */
    private fun shareText(text: String) {
        try {
            val chooserTitle = "Share via"

            ShareCompat.IntentBuilder
                .from(requireActivity())
                .setType("text/plain")
                .setChooserTitle(chooserTitle)
                .setText(text)
                .startChooser()
        } catch (e: Exception) {
            // Any failure while building or starting the chooser is printed and swallowed, so the
            // fragment stays open.
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.accounts), 5, R.color.toolbarColor)

        // The adapter field is named explicitly because inside apply the bare name refers to the
        // RecyclerView's own adapter property.
        binding.rcProfileBankAccount.apply {
            adapter = this@ProfileBankAccountFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        (activity as BaseActivity<*>).getLiveEvent().observe(viewLifecycleOwner) {
            // Each event from the hosting activity reloads the account so the rows reflect its
            // latest state.
            viewModel.refreshAccount()
        }

        viewModel.accountDetailsLiveData.observe(viewLifecycleOwner) { account ->
            setAccountShareText(account)

            // Registered again on each details emission; every registration captures that
            // emission's account, so the bank lookup uses its card number.
            viewModel.cardLiveData.observe(viewLifecycleOwner) { item ->
                val cardNumber = account.cardNumber
                if (cardNumber != null && cardNumber.length > 0) {
                    // Skipped when the account has no card number.
                    findBankByCardPrefix(item, cardNumber)
                }
            }

            // A missing account number is passed on as an empty string.
            viewModel.setAccountNumber(account.accountNumber ?: "")

            // The rows are built only here, so both the details and the account result must have
            // arrived before the list appears.
            viewModel.accountLiveData.observe(viewLifecycleOwner) { result ->
                viewModel.setId(result.id ?: "")

                // The type numbers run 1 to 11 in display order, with the freeze row being 7; the
                // adapter receives them through these states.
                val freezeItem = ProfileBankAccountState(
                    type = 7,
                    title = getString(R.string.freez_balance),
                    value = account.freezAmount?.formatAmount() ?: "",
                    valueColor = R.color.freezeAmountText,
                    labelVisible = true,
                    typeIcon = R.drawable.ic_freezbalance,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val withdrawableItem = ProfileBankAccountState(
                    type = 6,
                    title = getString(R.string.withdrawable_balance),
                    value = account.withdrawableBalance?.formatAmount() ?: "",
                    labelVisible = false,
                    typeIcon = R.drawable.ic_balance,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                // The only row marked First and the only one with searchHint set; branchNameItem
                // below is marked Last, so these two bound the group.
                val customerIdItem = ProfileBankAccountState(
                    type = 1,
                    title = getString(R.string.id),
                    value = account.bankCustomerId ?: "",
                    labelVisible = true,
                    typeIcon = R.drawable.ic_copy,
                    isVisibleValue = true,
                    searchHint = true,
                    rowPosition = ProfileBankAccountRowPosition.First
                )

                val accountNumberItem = ProfileBankAccountState(
                    type = 2,
                    title = getString(R.string.account_number),
                    value = account.accountNumber ?: "",
                    labelVisible = true,
                    typeIcon = R.drawable.ic_copy,
                    isVisibleValue = true,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val ibanItem = ProfileBankAccountState(
                    type = 3,
                    title = getString(R.string.iban),
                    value = account.iban ?: "",
                    labelVisible = true,
                    typeIcon = R.drawable.ic_copy,
                    isVisibleValue = true,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                // Without a card number the row shows a placeholder label and the empty-card icon,
                // and its value is flagged not visible. For example, a null number becomes "" and
                // gives getString(R.string.card_number) as its value.
                val cardNumberItem = ProfileBankAccountState(
                    type = 4,
                    title = getString(R.string.account_profil_card_number),
                    value = cardNumberOrDefault(account.cardNumber ?: ""),
                    labelVisible = true,
                    typeIcon = cardNumberColor(account.cardNumber ?: ""),
                    isVisibleValue = hasText(account.cardNumber ?: ""),
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val balanceItem = ProfileBankAccountState(
                    type = 5,
                    title = getString(R.string.balance),
                    value = account.balance?.formatAmount() ?: "",
                    typeIcon = R.drawable.ic_balance,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val openingDateItem = ProfileBankAccountState(
                    type = 8,
                    title = getString(R.string.open_date),
                    value = account.openingDate ?: "",
                    isCircle = false,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val typeItem = ProfileBankAccountState(
                    type = 9,
                    title = getString(R.string.accountType),
                    value = account.type ?: "",
                    isCircle = false,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                val branchCodeItem = ProfileBankAccountState(
                    type = 10,
                    title = getString(R.string.branch_id),
                    value = account.branchCode ?: "",
                    isCircle = false,
                    rowPosition = ProfileBankAccountRowPosition.Middle
                )

                // The only row with updateBalance and the left drawable turned on.
                val branchNameItem = ProfileBankAccountState(
                    type = 11,
                    title = getString(R.string.branch_name),
                    value = account.branchName ?: "",
                    isCircle = false,
                    isVisibleLeftDrawable = true,
                    updateBalance = true,
                    rowPosition = ProfileBankAccountRowPosition.Last
                )

                val accountSettingItem = SettingProfileBankAccountState(
                    title = getString(R.string.account),
                    imageRes = R.drawable.ic_account,
                    profileState = ProfileState.Account
                )

                // The enum's name is compared as a string below; these strings match the
                // CreateProtectedRequestStatus entries that onError handles.
                val statusName = result.statusType?.name

                // Order here is display order: eleven detail rows, then the account settings row,
                // then the status row.
                listOfProfileBankAccountData = arrayListOf(
                    customerIdItem,
                    accountNumberItem,
                    ibanItem,
                    cardNumberItem,
                    balanceItem,
                    withdrawableItem,
                    freezeItem,
                    openingDateItem,
                    typeItem,
                    branchCodeItem,
                    branchNameItem,
                    accountSettingItem,
                    SettingProfileBankAccountState(
                        getString(R.string.account_status),
                        true,
                        R.drawable.ic_clock,
                        statusMessageFor(statusName ?: ""),
                        statusName ?: "",
                        true,
                        statusName == "WAIT_FOR_ASSESSMENT" || statusName == "REJECTED" || statusName == "WAIT_FOR_VERIFY",
                        ProfileState.Status
                    )
                )

                // Without a frozen amount the freeze row is dropped and the withdrawable row closes the group
                if (account.freezAmount == null || account.freezAmount == 0.0) {
                    // Removed by identity; the list still holds the same instance created above.
                    listOfProfileBankAccountData.remove(freezeItem)
                    withdrawableItem.isLastInGroup = true
                }

                // The card status is read once, at submit time; a later change to
                // renewCardStatusLiveData reaches the adapter only with the next account result.
                adapter.submitItems(
                    listOfProfileBankAccountData,
                    viewModel.renewCardStatusLiveData.value?.cardStatusTag,
                    viewModel.renewCardStatusLiveData.value?.isFirstActivation
                )
            }
        }

        // Bound after the observers are registered; the adapter calls back into
        // ProfileBankAccountListener for OTP and row actions.
        adapter.bindContractor(ProfileBankAccountListener())

        // The balance flag observer is registered inside the balance observer; each balance
        // emission replaces the previous flag observer.
        viewModel.accountBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            viewModel.balanceLiveData.removeObservers(viewLifecycleOwner)
            viewModel.balanceLiveData.observe(viewLifecycleOwner) { value ->
                if (balance.balance == 0.0) {
                    showConfirmDialog()
                } else if (value) {
                    findNavController().navigateSafelyTo(R.id.action_bankAccount_to_reasonFreezing)
                }
            }
        }
    }

    /**
     * A card number counts as present only when it is non-empty.
     */
    private fun hasText(value: String): Boolean {
        return value.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, and the bottom navigation is hidden while this
        // screen is shown; the host must be MainActivity.
        viewModel.refreshAccount()
        (activity as MainActivity).setBottomNavVisible(false)
    }

    /**
     * Uses the first six characters of the card number and selects the first bank whose
     * cardPrefixes contains them, case-sensitively. If no bank matches, nothing is selected.
     */
    private fun findBankByCardPrefix(item: List<BankDto>, number: String) {
        item.firstOrNull {
            it.cardPrefixes.contains(number.substring(0, 6), false)
        }?.let {
            viewModel.selectBank(it)
        }
    }

    /**
     * Returns an icon, not a color: the copy icon when a card number exists, otherwise the
     * empty-card icon.
     */
    private fun cardNumberColor(cardNumber: String): Int {
        return if (cardNumber.isNotEmpty()) {
            R.drawable.ic_copy
        } else {
            R.drawable.ic_empty_card
        }
    }

    /**
     * Assessment and verification both map to the reviewing text, and rejection maps to the
     * rejection reason. Any other name, including "", gives an empty message.
     */
    private fun statusMessageFor(value: String): String {
        return when (value) {
            "WAIT_FOR_ASSESSMENT" -> getString(R.string.reviewing_info)
            "REJECTED" -> getString(R.string.rejection_reason)
            "WAIT_FOR_VERIFY" -> getString(R.string.reviewing_info)
            else -> ""
        }
    }

    /**
     * Falls back to the card number label when the value is empty.
     */
    private fun cardNumberOrDefault(value: String): String {
        return if (value.isNotEmpty()) value else getString(R.string.card_number)
    }

    private inner class ProfileBankAccountListener : ProfileOtpCallback {

        /**
         * A code of -1 means the item text is a message to show in a snackbar, and no card flow
         * starts.
         */
        override fun onCodeSent(item: String, code: Int) {
            if (code == -1) {
                showSnackBar(R.color.colorPrimary, item)
                return
            }
            // Six card tags open the card status flow; the blocked tags, no-card, any other tag
            // and a missing status all fall through to the default card flow.
            when (viewModel.renewCardStatusLiveData.value?.cardStatusTag) {
                CardStatusTag.CARD_TAG_TRANSFER,
                CardStatusTag.CARD_TAG_REGISTERED,
                CardStatusTag.CARD_TAG_NATIONAL_NO,
                CardStatusTag.CARD_TAG_LINKED,
                CardStatusTag.CARD_TAG_ACTIVATE_NO,
                CardStatusTag.CARD_TAG_EXPIRED -> navigator.openCardStatusFlow()
                CardStatusTag.CARD_TAG_BLOCK_TEMP,
                CardStatusTag.CARD_TAG_BLOCK,
                CardStatusTag.CARD_TAG_NO_CART -> navigator.openDefaultCardFlow()
                else -> navigator.openDefaultCardFlow()
            }
        }

        override fun onError(navigation: ProfileState) {
            when (navigation) {
                ProfileState.Status -> {
                    // The status row exists only after accountLiveData emitted, so a tap on it
                    // finds a value here.
                    when (viewModel.accountLiveData.value!!.statusType) {
                        CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT -> {
                            // Assessment and verification lead to the same services screen.
                            findNavController().navigateSafelyTo(R.id.action_Account_detail_to_services)
                        }
                        CreateProtectedRequestStatus.WAIT_FOR_VERIFY -> {
                            findNavController().navigateSafelyTo(R.id.action_Account_detail_to_services)
                        }
                        CreateProtectedRequestStatus.REJECTED -> {
                            // Navigation waits for the request id; each tap on a rejected status
                            // replaces the previous observer.
                            viewModel.requestIdLiveData.removeObservers(viewLifecycleOwner)
                            viewModel.requestIdLiveData.observe(viewLifecycleOwner) { id ->
                                findNavController().navigateSafely(
                                    ProfileBankAccountFragmentDirections
                                        .actionProfileBankAccountFragmentToRejectedRequestFragment()
                                        .setId(id)
                                )
                            }
                        }
                        else -> {
                            showCancelDialog()
                        }
                    }
                }
                ProfileState.Account -> {
                    // Taps on the account settings row are passed to the view model.
                    viewModel.openAccountSettings()
                }
                // Idle taps are ignored.
                ProfileState.Idle -> {}
            }
        }
    }
}
