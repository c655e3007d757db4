/*
 * Shows a fund's contract screen, with a header button, three text blocks and a list of contract
 * items filled when the view model's contractEvent emits. On view creation it reads fundDsCode
 * from the arguments, asks the view model for the fund preview, and wires observers for the
 * contract, the summary event and server errors; onStart re-attaches the failure observer each
 * time. The header button either opens a Sejam approval dialog, whose confirm step loads the fund
 * account and navigates to the OTP screen when fundOtpEvent emits, or calls verifyFund directly.
 * The companion helpers take the fragment as a parameter and build every dialog from the same
 * optional-dialog layout, and several of those dialogs finish the host activity.
 */
package digital.neobank.features.broker

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ListSectionBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BrokerContractFragment : BaseFragment<BrokerViewModel, ListSectionBinding>() {

    private val leftIconResId: Int = 0
    private val rightIconResId = R.drawable.ic_24px
    /**
     * One adapter instance lives as long as the fragment, not its view, and is reattached to
     * itemList in each onViewCreated; onContractLoaded feeds it and contractAdapter returns it.
     */
    private val adapter = ChargePackageInvoiceFragmentTask()

    /**
     * These helpers are static and reach the view, view model and activity only through the
     * fragment argument, so they must run while the fragment is attached, because requireActivity
     * throws otherwise.
     */
    companion object {
        // Runs on each contractEvent emission, so a later emission overwrites all three texts and
        // passes the new item list to updateItems.
        private fun onContractLoaded(
            fragment: BrokerContractFragment,
            dto: GetBrokerContractResponseDto,
        ) {
            fragment.binding.secondText.text = dto.contractText
            fragment.binding.thirdText.text = dto.contractTextHeader
            fragment.binding.firstText.text = dto.contractItemsHeader
            fragment.adapter.updateItems(dto.fundContractItems)
        }

        // Any fundSummaryEvent emission, whose payload is only Unit, shows the generic server
        // error dialog, and that dialog's OK button finishes the activity.
        private fun onSummaryError(
            fragment: BrokerContractFragment,
            value: Unit,
        ) {
            val title = fragment.getString(R.string.server_error_title)
            val message = fragment.getString(R.string.server_error)
            fragment.showErrorDialog(title, message)
        }

        private fun onFailure(fragment: BrokerContractFragment, failure: Failure?) {
            // Any null failure emitted by viewModel.failureEvent throws here.
            fragment.handleExceptions(failure!!, false)
        }

        // Picks the header button's action from the latest fundDetailEvent value. Only when
        // checkSejamResult and registerWithSejam are both true does it show the approval dialog
        // and return. For example, checkSejamResult true with registerWithSejam false or null, or
        // no value yet, falls through to verifyFund instead.
        private fun onActionClicked(
            fragment: BrokerContractFragment,
            fundDsCode: String?,
        ) {
            val checkSejamResponse = fragment.viewModel.fundDetailEvent.value
            if (checkSejamResponse?.checkSejamResult == true &&
                fragment.viewModel.fundDetailEvent.value?.registerWithSejam == true
            ) {
                val fundDetailsResponse = fragment.viewModel.loadedFundDetails.value
                val fundName = fundDetailsResponse?.name.orEmpty()

                // Assigned only after create(). The button listeners read it with !!, which holds
                // because clicks can only arrive after dialog.show(), and by then it is set.
                var shownDialog: Dialog? = null
                val hostActivity = fragment.requireActivity()
                val title = fragment.getString(R.string.broker_sejam_inquiry_sejam_approvement_title)
                val message = fragment.getString(R.string.broker_sejam_inquiry_sejam_approvement_message, fundName)
                val iconRes = R.drawable.ic_broker_sejam
                val confirmText = fragment.getString(R.string.broker_sejam_inquiry_sejam_button_title)
                val cancelText = hostActivity.getString(R.string.global_cancel)
                val confirmColor = R.color.snowWhite
                val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // Confirm dismisses the dialog first, then loads the fund account with fundDsCode,
                // using an empty code when it is null.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    shownDialog!!.dismiss()
                    fragment.viewModel.loadFundAccount(fundDsCode ?: "")
                    // Any earlier view-scoped observer is removed first, so repeated confirm clicks
                    // keep a single observer. It navigates to the OTP screen whenever fundOtpEvent
                    // emits.
                    fragment.viewModel.fundOtpEvent.removeObservers(fragment.viewLifecycleOwner)
                    fragment.viewModel.fundOtpEvent.observe(fragment.viewLifecycleOwner) {
                        fragment.findNavController().navigateSafely(
                            BrokerContractFragmentDirections.actionToBrokerSejamOtpFragment(
                                fundDsCode ?: ""
                            )
                        )
                    }
                }
                // Cancelling the approval closes the whole host activity, not just the dialog.
                // Here activity is read null-safely, unlike the requireActivity calls elsewhere.
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    shownDialog!!.dismiss()
                    fragment.activity?.finish()
                }
                // With setCancelable(false), back presses and outside taps do not dismiss the
                // dialog, so its buttons are the only way out.
                val dialog: Dialog = builder.apply { dialogBinding.txtOptionalDialogMessage.text = message; setCancelable(false) }.create()
                shownDialog = dialog
                dialog.show()
                return
            }

            // Without Sejam approval the fund is verified directly; a null code does nothing at
            // all.
            fundDsCode?.let { fragment.viewModel.verifyFund(it) }
        }

        // Back press finishes the host activity rather than popping the navigation stack.
        private fun onBack(fragment: BrokerContractFragment) {
            fragment.finishActivity()
        }

        // Null values, including the reset done in observeServerErrors, are ignored. Codes 3453,
        // 3447 and 3452 get a dialog whose OK button finishes the activity, and any other code
        // gets a dialog that looks the same but only dismisses. Both hide the cancel button and
        // show error.message, or an empty message when it is null.
        private fun onServerError(fragment: BrokerContractFragment, error: GeneralServerError?) {
            error ?: return
            val isKnownFundError = error.code == "3453"
            val msg = error.message.orEmpty()

            if (isKnownFundError || error.code == "3447" || error.code == "3452") {
                var shownDialog: Dialog? = null
                val hostActivity = fragment.requireActivity()
                val title = fragment.getString(R.string.server_error_title)
                val iconRes = R.drawable.ic_warning_dialog
                val confirmText = hostActivity.getString(R.string.ok)
                val cancelText = hostActivity.getString(R.string.global_cancel)
                val confirmColor = R.color.snowWhite
                val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // With cancel hidden, OK is the only visible action, and it finishes the activity.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    shownDialog!!.dismiss()
                    fragment.requireActivity().finish()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    shownDialog!!.dismiss()
                    fragment.requireActivity().finish()
                }
                val dialog: Dialog = builder.apply { dialogBinding.txtOptionalDialogMessage.text = msg; setCancelable(false) }.create()
                shownDialog = dialog
                dialog.show()
            } else {
                var shownDialog: Dialog? = null
                val hostActivity = fragment.requireActivity()
                val title = fragment.getString(R.string.server_error_title)
                val iconRes = R.drawable.ic_warning_dialog
                val confirmText = hostActivity.getString(R.string.ok)
                val cancelText = hostActivity.getString(R.string.global_cancel)
                val confirmColor = R.color.snowWhite
                val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // In this branch the dialog only closes, and the screen stays open.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { shownDialog!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { shownDialog!!.dismiss() }
                val dialog: Dialog = builder.apply { dialogBinding.txtOptionalDialogMessage.text = msg; setCancelable(false) }.create()
                shownDialog = dialog
                dialog.show()
            }
        }
    }

    override fun inflateBinding(): ListSectionBinding =
        ListSectionBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = leftIconResId

    override fun getRightIconRes(): Int = rightIconResId

    /**
     * LiveData replays its current value to a new observer, so clearing it first keeps an error
     * left from an earlier view from reopening a dialog. The null that is replayed instead is
     * dropped by onServerError.
     */
    private fun observeServerErrors() {
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> onServerError(this@BrokerContractFragment, it) }
    }

    override fun onStart() {
        super.onStart()
        // Observers attached with the activity, fragment or view as owner are removed first, so a
        // failure is handled only once, by this view-scoped observer. This runs on every onStart.
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this@BrokerContractFragment)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.failureEvent.observe(viewLifecycleOwner) { onFailure(this@BrokerContractFragment, it) }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so the observers are removed when the view is
     * destroyed and added again on the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleText = getString(R.string.fund_contract_header_title)
        setToolbar(titleText, Gravity.RIGHT)
        binding.headerInclude.button.text = getString(R.string.cell_fund_rule)
        binding.headerInclude.button.setButtonEnabled(true)

        // With no arguments, fundDsCode is null, so no preview is loaded and the header button
        // later skips verifyFund. Arguments with a null fundDsCode give an empty code instead, and
        // that code is still passed to loadFundPreview.
        val fundDsCode = arguments?.let { BrokerSejamInquiryFragmentArgs.fromBundle(it).fundDsCode ?: "" }
        fundDsCode?.let { viewModel.loadFundPreview(it) }
        registerBackPressCallback {
            onBack(this@BrokerContractFragment)
        }

        binding.itemList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.thirdText.applyStyleFirst(requireContext())
        binding.firstText.applyStyleFirst(requireContext())
        binding.itemList.adapter = adapter
        binding.itemList.isNestedScrollingEnabled = false

        // The contract text and its items come from contractEvent, not from fundSummaryEvent.
        viewModel.contractEvent.observe(viewLifecycleOwner) { onContractLoaded(this@BrokerContractFragment, it) }
        // The click handler captures fundDsCode from this call, so every click uses the code read
        // when the view was created.
        binding.headerInclude.button.setOnDebouncedClickListener {
            onActionClicked(this@BrokerContractFragment, fundDsCode)
        }
        viewModel.fundSummaryEvent.observe(viewLifecycleOwner) { onSummaryError(this@BrokerContractFragment, it) }

        observeServerErrors()
    }

    /**
     * After the base handling runs, the right toolbar action always closes the host activity.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        finishActivity()
    }

    private fun finishActivity() = requireActivity().finish()

    /**
     * Returns the same instance bound to itemList, not a copy.
     */
    fun contractAdapter(): ChargePackageInvoiceFragmentTask {
        return adapter
    }

    /**
     * Builds the optional-dialog layout with an attention icon and a single OK button. It is
     * non-cancelable (setCancelable(false)).
     */
    private fun showErrorDialog(title: String = "", message: String = "") {
        var shownDialog: Dialog? = null
        val hostActivity = requireActivity()
        val iconRes = R.drawable.ic_pay_attention
        val confirmText = getString(R.string.ok)
        val cancelText = hostActivity.getString(R.string.global_cancel)
        val confirmColor = R.color.snowWhite
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Finishes the activity before dismissing, so OK both closes the dialog and leaves the
        // screen.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            requireActivity().finish()
            shownDialog!!.dismiss()
        }

        // The cancel button is hidden above, and its listener does nothing.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

        val dialog: Dialog = builder.apply { dialogBinding.txtOptionalDialogMessage.text = message; setCancelable(false) }.create()
        shownDialog = dialog
        dialog.show()
    }
}
