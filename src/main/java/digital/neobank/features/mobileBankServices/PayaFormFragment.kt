/*
 * Runs a bank transfer form. The user picks a source account and a destination sheba, enters an
 * amount, a reason and descriptions, and submits a transfer request through the shared view model.
 * Selections arrive either from picker screens through onActivityResult or from LiveData observers
 * on the view model. Each one fills form fields and reruns checkFormValid to enable or disable the
 * submit button. Binding a source account sets availableBalance and dailyLimit, which the amount
 * checks read later. Submitting observes submitResult and navigates to a summary screen chosen by
 * the view model's transfer type.
 */
package digital.neobank.features.mobileBankServices

import digital.neobank.platform.custom_views.RadioListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentPayaFormBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.OptionalRadioDialogBinding
import digital.neobank.R
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.core.extentions.setVisible as setVisibleIf
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeClick
import digital.neobank.core.extentions.setEnabledSelected as setEnabledIf
import digital.neobank.core.extentions.setEnabledSelected as setSelectedState
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImage
import digital.neobank.core.extentions.getNormalizedText as textAsString
import digital.neobank.core.extentions.toEnglishDigits as normalized
import digital.neobank.core.extentions.addTextChangeListener as addTextWatcher
import digital.neobank.core.extentions.setFormattedAmount as formatAmount
import digital.neobank.core.extentions.amountValue
import digital.neobank.core.extentions.setTextSafe
import digital.neobank.core.extentions.setLatinInput
import digital.neobank.core.extentions.setupSearch
import digital.neobank.core.extentions.showDescriptionDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.mobileBankServices.MobileBankServicesViewModel as MobileBankServiceViewModel

/**
 * Fragment whose view model and view binding types are given to BaseFragment; the left-click
 * handler shows an info dialog and the right-click handler goes back.
 */
class PayaFormFragment : BaseFragment<MobileBankServiceViewModel, FragmentPayaFormBinding>() {

    /**
     * Withdrawable balance of the bound source account; it stays 0.0 until bindSourceAccount runs,
     * so checkFormValid fails for any positive amount before then.
     */
    private var availableBalance: Double = 0.0
    /**
     * Daily PAYA limit of the source account, or null when none is known, in which case
     * isWithinDailyLimit accepts any amount.
     */
    private var dailyLimit: Double? = null

    override fun inflateBinding() = FragmentPayaFormBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        super.handleLeftClick()

        // Builds a non-cancelable info dialog whose only way out is the confirm button, since the
        // cancel button is hidden and its click does nothing.
        fun provideBaseActionDialogue(
            context: Context,
            negativeAction: String? = null,
            positiveAction: String,
        ): AlertDialog {
            // Declared before the builder so the confirm click lambda can reach the dialog; it is
            // assigned right after create, before any click can happen.
            var alertDialog: AlertDialog? = null
            val myAlertDialog = AlertDialog.Builder(
                context,
                R.style.full_screen_dialog_with_dim
            )

            val myAlertDialogBinding = OptionalDialogBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )

            myAlertDialog.setView(myAlertDialogBinding.root)
            myAlertDialogBinding.tvOptionalDialogTitle.text = getString(R.string.str_paya_transfer)
            myAlertDialogBinding.btnOptionalDialogConfirm.setTypeface(
                myAlertDialogBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )
            myAlertDialogBinding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary1
                )
            )
            myAlertDialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
            myAlertDialogBinding.imgOptionalDialog.setVisibleIf(true)
            myAlertDialogBinding.btnOptionalDialogCancel.setVisibleIf(false)

            myAlertDialogBinding.btnOptionalDialogConfirm.setText(positiveAction)
            myAlertDialogBinding.btnOptionalDialogCancel.setText(negativeAction)

            myAlertDialogBinding.btnOptionalDialogConfirm.setSafeClick {
                alertDialog!!.dismiss()
            }

            myAlertDialogBinding.btnOptionalDialogCancel.setSafeClick {

            }
            myAlertDialogBinding.tvOptionalDialogMessage.text =
                "\u25cf  \u0627\u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0628\u0647 \u0647\u0631\u06cc\u06a9 \u0627\u0632 \u0634\u0639\u0628 \u0628\u0627\u0646\u06a9\u0647\u0627\u06cc \u0639\u0636\u0648 \u0634\u0628\u06a9\u0647 \u0634\u062a\u0627\u0628 \n\n\u25cf  \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u062a\u0631\u0627\u06a9\u0646\u0634 \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u067e\u0627\u06cc\u0627 \u06cc\u06a9 \u0645\u06cc\u0644\u06cc\u0627\u0631\u062f \u0631\u06cc\u0627\u0644 \u0645\u06cc\u0628\u0627\u0634\u062f.  \n\n\u25cf   \u0634\u0645\u0627 \u062f\u0631 \u0647\u0631 \u0633\u0627\u0639\u062a\u06cc \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062d\u0648\u0627\u0644\u0647 \u0631\u0627 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f. \u062a\u0631\u0627\u06a9\u0646\u0634 \u0634\u0645\u0627 \u062f\u0631 \u0686\u0631\u062e\u0647 \u0647\u0627\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u062e\u062f\u0645\u062a \u067e\u0627\u06cc\u0627 \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc \u0634\u0648\u062f.\n * \u0622\u063a\u0627\u0632 \u0686\u0631\u062e\u0647 \u067e\u0627\u06cc\u0627 \u0635\u0628\u062d \u0647\u0627 \u0633\u0627\u0639\u0627\u062a 3:45 \u0648 9:45  \n* \u0622\u063a\u0627\u0632 \u0686\u0631\u062e\u0647 \u067e\u0627\u06cc\u0627 \u0639\u0635\u0631\u0647\u0627 \u0633\u0627\u0639\u0627\u062a 15:45 \u0648 17:45 "
            // setCancelable(false) blocks back presses and outside taps, so the dialog closes only
            // through the confirm button.
            myAlertDialog.setCancelable(false)
            val createdDialog = myAlertDialog.create()
            alertDialog = createdDialog
            return createdDialog
        }


        // The negative label goes onto the cancel button, which stays hidden, so only the positive
        // label is visible.
        val myAlertDialog = provideBaseActionDialogue(
            negativeAction = getString(R.string.cancel_txt),
            positiveAction = getString(R.string.str_got_it),
            context = requireActivity()
        )


        myAlertDialog.show()


    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The back icon delegates to the activity's back handling.
        activity?.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker screens return their selection as a comma-separated string in the intent data
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // For the account picker the field at index 3 is the account number, so the returned
            // string must split into at least four fields.
            val result = data?.data.toString().split(",")
            val accountNumber = result[3]
            viewModel.setSourceAccountNumber(accountNumber)


        } else if (requestCode == 342 && resultCode == Activity.RESULT_OK) {
            // For the sheba picker index 4 is the sheba number and index 2 the bank logo, so at
            // least five fields are needed.
            val response = data?.data.toString().split(",")
            val shebaNumber = response[4]
            val bankLogo = response[2]

            binding.imgSatnaFormDestinationBank.loadImage(bankLogo)
            viewModel.setDestinationBankLogo(bankLogo)
            // Setting the text fires the sheba text watcher first, which shows the confirm button
            // and hides the detail group; the programmatic click that follows then runs
            // updateDestinationSheba without the user pressing confirm.
            binding.etSatnaFormDestinationSheba.setText(shebaNumber)
            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())
            binding.btnSatnaFormConfirmDestinationSheba.callOnClick()


        }
    }


    /**
     * Submit is allowed only when every required field is filled, the terms box is checked and the
     * amount fits both the balance and the daily limit. Example: with availableBalance 500000, an
     * amount of 600000 returns false even if all fields are filled, while 500000 passes because
     * the comparison is inclusive. The owner text is filled only by bindDestinationAccount, so an
     * unconfirmed sheba keeps this false.
     */
    private fun checkFormValid(): Boolean {
        if (binding.etSatnaFormDestinationSheba.text.isNotEmpty()
            && binding.tvSatnaFormSourceAccountNo.text.isNotEmpty()
            && binding.etPayaSatnaTransactionReason.text.isNotEmpty()
            && binding.tvSatnaFormDestinatinAccountOwner.text.isNotEmpty()
            && binding.etSatnaFormAmount.textAsString().length > 0
            && binding.cbPayaSatnaTermsConfirm.isChecked
            && binding.etSatnaFormAmount.amountValue() <= availableBalance
            && isWithinDailyLimit()
        )
            return true
        else
            return false
    }

    /**
     * A null dailyLimit means no limit, so the result is true. Example: with a limit of 1000000,
     * an amount of 1000000 gives true and 1000001 gives false.
     */
    private fun isWithinDailyLimit(): Boolean {
        if (dailyLimit != null) {
            return binding.etSatnaFormAmount.amountValue() <= dailyLimit!!
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // A non-empty saved account number is applied to the source account once and then cleared,
        // so later resumes do not apply it again.
        if (viewModel.savedAccountNumber.length > 0) {
            viewModel.setSourceAccountNumber(viewModel.savedAccountNumber)
            viewModel.setSavedAccountNumber("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_paya))
        // The home's service ("paya", "satna", "internal") is the activity's extra: it picks the transfer the form submits.
        viewModel.setTransferService(requireActivity().intent.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS"))

        // Both loads start before their observers are registered; LiveData delivers its latest
        // value on registration, so results that arrive first still reach the form.
        viewModel.loadSourceAccounts()
        viewModel.loadBankList()
        // The reason views and the submit button are wired only after transactionReasons emits,
        // because the request needs the reason list to map a title to its code.
        viewModel.transactionReasons.observe(viewLifecycleOwner, Observer { reasons ->
            bindClickListeners(view, reasons)
        })

        // Request code 123 routes the picked account back to the first branch of onActivityResult.
        binding.btnSatnaFormSelectSourceAccount.setSafeClick {
            navigator.openAccountSelectionForResult(
                this,
                123,
                true,
                getString(R.string.str_select_source_account)
            )
        }

        // Request code 342 routes the picked sheba back to the second branch of onActivityResult.
        binding.btnSatnaFormSelectDestinationSheba.setSafeClick {
            navigator.openShebaSelectionForResult(
                this,
                342,
                true,
                getString(R.string.str_select_destination_sheba)
            )
        }
        // The destination observer is attached only once the bank list is known, so
        // bindDestinationAccount can match the account's sheba prefix to a bank logo.
        viewModel.bankList.observe(viewLifecycleOwner, Observer { banks ->
            observeDestinationAccount(banks)
        })

        binding.btnSatnaFormConfirmDestinationSheba.setSafeClick {
            updateDestinationSheba()
        }
        // Any edit invalidates a destination confirmed earlier: the detail group is hidden and the
        // confirm button shown until the new sheba is confirmed.
        binding.etSatnaFormDestinationSheba.addTextWatcher { sheba ->
            binding.btnSatnaFormConfirmDestinationSheba.setVisibleIf(true)
            binding.groupSatnaFormDestinationShebaDetail.setVisibleIf(false)
            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())

            // The field holds the sheba without its "IR" prefix, and digits are normalized to
            // English before counting. For example, 24 characters enable the confirm button, while
            // 23 keep it disabled and grayed.
            if (sheba.normalized().length > 23) {
                binding.btnSatnaFormConfirmDestinationSheba.isEnabled = true
                binding.btnSatnaFormConfirmDestinationSheba.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.colorAccent)
                )
            } else {
                binding.btnSatnaFormConfirmDestinationSheba.isEnabled = false
                binding.btnSatnaFormConfirmDestinationSheba.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.colorLightGray)
                )
            }
        }
        // The destination description is not one of checkFormValid's conditions, but rechecking
        // here keeps the button state current.
        binding.etSatnaFormDestinationDescription.addTextWatcher {


            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())
        }
        binding.etPayaSatnaTransactionReason.addTextWatcher {
            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())

        }
        // The amount field starts empty, so checkFormValid fails until an amount is typed.
        binding.etSatnaFormAmount.setTextSafe("")
        binding.etSatnaFormDestinationSheba.setRawInputType(2)
        binding.etSatnaFormDestinationSheba.setLatinInput()
        binding.tvSatnaFormTermAndCondition.setSafeClick {
            activity?.let {
                it.showDescriptionDialog(getString(R.string.str_paya_description))
            }
        }
        // Toggling the terms box rechecks validity, since isChecked is one of the required
        // conditions.
        binding.cbPayaSatnaTermsConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())
        }

        // Each emitted source account rebinds the balance, the limit and the labels through
        // bindSourceAccount.
        viewModel.sourceAccount.observe(viewLifecycleOwner, Observer { dto ->
            bindSourceAccount(dto)
        })

    }

    /**
     * The "IR" prefix is added here because the text field holds only what follows it; the submit
     * request in bindClickListeners adds the prefix the same way.
     */
    private fun updateDestinationSheba() {
        viewModel.setDestinationSheba("IR" + binding.etSatnaFormDestinationSheba.textAsString().normalized())
    }

    /**
     * Chooses the navigation action from the view model's transfer type: SATNA and INTERNAL have
     * their own destinations, and every other type goes to the PAYA summary.
     */
    private fun navigateToSummary(view: View, b: Boolean?) {
        view.findNavController().navigateSafely(
            if (viewModel.transferType == TransactionType.SATNA) R.id.action_paya_form_screen_to_satna_summery_screen
            else if (viewModel.transferType == TransactionType.INTERNAL) R.id.action_paya_form_screen_to_internal_submit
            else R.id.action_paya_form_screen_to_paya_summery_screen
        )

    }

    /**
     * Runs each time transactionReasons emits, so the click listeners on the reason views are
     * replaced with ones holding the newest list.
     */
    private fun bindClickListeners(view: View, reasons: List<TransactionReason>) {
        binding.tvPayaSatnaFormReasonTransactionLabel.setOnClickListener { showReasonPickerDialog(reasons) }
        binding.etPayaSatnaTransactionReason.setOnClickListener { showReasonPickerDialog(reasons) }
        // Each submit tap replaces the previous observer on submitResult, and a result already
        // held from an earlier submit is skipped.
        binding.btnSubmitSatnaForm.setSafeClick {
            // The reason code is found by matching the reason field's text against the titles; if
            // no title matches, the code sent is an empty string.
            viewModel.submitTransfer(
                PayaSatnaRequestDto(
                    binding.tvSatnaFormSourceAccountNo.text.toString(),
                    "IR" + binding.etSatnaFormDestinationSheba.textAsString(),
                    binding.etSatnaFormAmount.amountValue(),
                    binding.etSatnaFormPaymernRefrence.textAsString(),
                    binding.etSatnaFormSourceDescription.textAsString(),
                    binding.etSatnaFormDestinationDescription.textAsString(),
                    reasons.firstOrNull { it.title == binding.etPayaSatnaTransactionReason.textAsString() }?.code ?: ""
                )
            )
            viewModel.submitResult.removeObservers(viewLifecycleOwner)
            // LiveData hands its held value to a new observer at once, so without this flag a
            // result left from an earlier submit would trigger navigation before the current
            // submit answers.
            var skipHeldResult = viewModel.submitResult.value != null
            viewModel.submitResult.observe(viewLifecycleOwner, Observer { result ->
                if (skipHeldResult) {
                    skipHeldResult = false
                    return@Observer
                }
                navigateToSummary(view, result)
            })
        }
    }

    /**
     * Shows a searchable single-choice dialog of reason titles; a pick reaches the reason field
     * only when the select button is tapped.
     */
    private fun showReasonPickerDialog(reasons: List<TransactionReason>) {
        fun createReasonDialog(): AlertDialog {
            val title = getString(R.string.str_for_reason)
            // Stays null until the user taps a radio item, so the select button does nothing until
            // then, even though the first title starts marked as selected.
            var selectedItem: String? = null
            var dialog: AlertDialog? = null

            val source = reasons.map { it.title }
            // The first reason title is the initial selection, or an empty string when there are
            // no reasons.
            val selected = source.firstOrNull() ?: ""
            val radioItems = source.mapIndexed { index, s -> KeepStateRadio(index, s) }
            val adapter = RadioListAdapter(selected)

            val alertDialogBuilder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim_list)
            val binding = OptionalRadioDialogBinding.inflate(
                LayoutInflater.from(requireActivity())
            )
            alertDialogBuilder.setView(binding.root)
            binding.tvDialogTitle.text = title
            binding.rcOptionalRadioDialog.adapter = adapter
            binding.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
            binding.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(binding.rcOptionalRadioDialog.context, LinearLayoutManager.VERTICAL, false)
            binding.etSearch.setupSearch()
            adapter.replaceItems(radioItems, selected)
            binding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the keyboard when a drag starts, so the search keyboard does not cover
                    // the list while scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard(binding.rcOptionalRadioDialog)
                    }
                }
            })
            // Clearing the query fires the search watcher with an empty string, which every title
            // contains, so the full list comes back.
            binding.btnClose.setOnClickListener { binding.etSearch.setText("") }
            binding.searchLayout.visibility = View.VISIBLE
            // Filtering is a case-sensitive substring match on each title, and the initial
            // selection is passed again so it stays marked.
            binding.etSearch.addTextWatcher { query ->
                adapter.replaceItems(radioItems.filter { it.data.contains(query) }, selected)
            }
            adapter.assignRadioSelectItem(object : digital.neobank.platform.custom_views.StringSelectionCallback {
                override fun onStringSelected(itemString: String) {
                    selectedItem = itemString
                    binding.btnSelectCardItems.setSelectedState(true)
                    hideKeyboard(binding.rcOptionalRadioDialog)
                }
            })

            // Only a tapped pick is copied into the reason field, and the change fires that
            // field's watcher, which rechecks the form.
            binding.btnSelectCardItems.setSafeClick {
                if (selectedItem != null) {
                    this@PayaFormFragment.binding.etPayaSatnaTransactionReason.setText(selectedItem.toString())
                    dialog!!.dismiss()
                }
            }

            binding.btnCancel.setSafeClick {
                dialog!!.dismiss()
            }


            binding.btnCancel.setSafeClick {
                dialog!!.dismiss()
            }
            // The fullscreen flag and the no-title feature are applied before show is called.
            val alertDialog = alertDialogBuilder.create()
            alertDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog returned is the one with the fullscreen flag and no-title feature applied.
            dialog = alertDialog
            return alertDialog
        }

        createReasonDialog().show()
    }

    /**
     * Registers the destination account observer, capturing the bank list for logo lookup.
     */
    private fun observeDestinationAccount(banks: List<BankDto>) {
        viewModel.destinationAccount.observe(viewLifecycleOwner, Observer { dto ->
            bindDestinationAccount(dto, banks)
        })
    }

    /**
     * Fills in the destination owner, status and bank, and swaps the confirm button for the detail
     * group. It then rechecks validity, since the owner text is a required field.
     */
    private fun bindDestinationAccount(dto: BankAccountBriefDto, banks: List<BankDto>) {
        binding.tvSatnaFormDestinatinAccountOwner.text = dto.title
        binding.tvPayaSatnaDestinationAccountStatus.text = dto.status
        binding.tvPayaSatnaBank.text = dto.bank
        binding.btnSatnaFormConfirmDestinationSheba.setVisibleIf(false)
        binding.groupSatnaFormDestinationShebaDetail.setVisibleIf(true)
        binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())
        // Banks are matched by sheba prefix; when none matches, both the logo image and the view
        // model's logo keep their previous values.
        val bank = banks.find { it.shebaCodePrefix == dto.shebaPrefix }
        if (bank != null) {
            // A null logo is passed on as an empty string.
            binding.imgSatnaFormDestinationBank.loadImage(bank.logo ?: "")
            viewModel.setDestinationBankLogo(bank.logo ?: "")
        }
    }

    private fun bindSourceAccount(dto: BankAccountDetilDto) {
        // If withdrawableBalance is null, availableBalance is 0.0, which blocks any positive amount.
        availableBalance = dto.withdrawableBalance?.toDouble() ?: 0.0
        binding.tvPayaSatnaBankAccountName.text = dto.type
        binding.groupSatnaFormSourceAccountDetail.setVisibleIf(true)
        binding.tvSatnaFormSourceAccountNo.text = dto.accountNumber
        // dailyLimit is cleared first; firstOrNull gives null if the account has no daily PAYA
        // limit entry.
        dailyLimit = null
        // Only an entry whose processing type is PAYA and whose limit type is DAILY counts; list
        // items may be null, hence the safe calls.
        val dailyTransactionLimit = dto.transactionLimitList.firstOrNull {
            it?.transactionProcessingType == TransactionType.PAYA &&
                    it?.transactionLimitType == TransactionLimitType.DAILY
        }
        if (dailyTransactionLimit != null) {
            if (dailyTransactionLimit.amount != null) {
                // Only a non-null amount sets dailyLimit; otherwise the "no limit" label is shown
                // and dailyLimit stays null.
                dailyLimit = dailyTransactionLimit.amount
                binding.tvSatnaDailyTransactionLimitAmount.formatAmount(dailyTransactionLimit.amount)
            } else {
                binding.tvPayaSatnaTransactionLimitLabel2.text = getString(R.string.str_transaction_no_limit)
            }
        }
        // Shows the withdrawable balance, or 0.0 when it is null.
        binding.tvSatnaFormSourceAccountMaxWithdraw.formatAmount(dto.withdrawableBalance ?: 0.0)
        // The amount watcher rechecks validity and shows an error line when the amount exceeds the
        // balance or the daily limit.
        binding.etSatnaFormAmount.addTextWatcher {
            binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())

            val withdrawableBalance = dto.withdrawableBalance ?: 0.0
            val enteredAmount = binding.etSatnaFormAmount.amountValue()

            binding.tvErrorAccountBalance.setVisibleIf(enteredAmount > withdrawableBalance || !isWithinDailyLimit())

            // The balance is checked before the limit, so when both are exceeded the balance
            // message is shown. Example: with a balance of 2000000 and a limit of 1000000, an
            // amount of 3000000 shows the balance message, 1500000 shows the limit message, and
            // 800000 hides the error line.
            when {
                enteredAmount > withdrawableBalance -> binding.tvErrorAccountBalance.text = getString(R.string.str_transaction_amount_more_than_balance)
                !isWithinDailyLimit() -> binding.tvErrorAccountBalance.text = getString(R.string.str_transaction_amount_more_than_transaction_limit)
                else -> Unit
            }
        }
        // Rechecks validity because the balance, the limit and the source account number have just
        // changed.
        binding.btnSubmitSatnaForm?.setEnabledIf(checkFormValid())
    }

    /**
     * Icon resource for the left toolbar slot; this class's handleLeftClick shows the info dialog.
     */
    override fun getLeftIconRes(): Int {
        return R.drawable.ico_info
    }

    /**
     * Icon resource for the right toolbar slot; this class's handleRightClick goes back.
     */
    override fun getRightIconRes(): Int {
        return R.drawable.ico_back

    }
}
