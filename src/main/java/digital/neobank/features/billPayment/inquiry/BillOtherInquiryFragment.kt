/*
 * Shows the result of a bill inquiry for the bill id and payment id passed as navigation
 * arguments, and lets the user either retry the inquiry or go on to payment confirmation. Each
 * onStart calls requestInquiry, which asks the view model's payBill for data. Responses arrive on
 * progressSteps and fill the payment-details header, the owner name and the submit button, while
 * inquiryResult emissions switch the button into retry mode. Server errors arrive on serverError
 * and are shown in a single non-cancelable message dialog.
 */
package digital.neobank.features.billPayment.inquiry

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.filterNotNull
import app.resources2.ResourceIds4
import app.ui.binding.ProfileBinding6
import android.view.LayoutInflater
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.bindPaymentDetails
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.showPaymentFields
import digital.neobank.features.billPayment.getBillTypeLabel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class BillOtherInquiryFragment : BaseFragment<BillPaymentViewModel, ProfileBinding6>() {

    /**
     * Arguments supply billType, which must be a BillTypes constant name, plus billId and
     * paymentId, which every payBill call reuses.
     */
    private val args by navArgs<BillOtherInquiryFragmentArgs>()
    /**
     * Holds the last message dialog so showMessageDialog can refuse to stack a second one and the
     * button listeners can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun onStart() {
        super.onStart()
        // The inquiry is sent again every time the fragment becomes visible, including when the
        // user returns to it from the back stack.
        requestInquiry()
    }

    override fun inflateBinding(): ProfileBinding6 {
        return ProfileBinding6.inflate(layoutInflater)
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf throws IllegalArgumentException if args.billType does not exactly match a
        // BillTypes constant name.
        val billType = BillTypes.valueOf(args.billType)
        setToolbar(billType.getBillTypeLabel(requireContext()), Gravity.RIGHT, R.color.toolbarColor)

        bindBillType()
        observeActivityEvent()
        observeInquiry()
        observeViewModel()

        collectOnLifecycle(viewModel.inquiryResult) {
            // Inquiry failed: show the error views and turn the submit button into a retry action.
            binding.title.setVisible(true)
            binding.image.setVisible(true)
            binding.header.showPaymentFields()
            binding.button.setEnabledSelected(true)
            binding.button.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.buttonRetryTint)
            // This replaces any listener that setupSubmitButton attached, so while retry mode
            // lasts a tap only re-sends the inquiry.
            binding.button.setOnDebouncedClickListener {
                requestInquiry()
            }
            setSubmitButtonState(
                enabled = true,
                textRes = R.string.retry,
                colorRes = R.color.buttonRetryTint
            )
        }
    }

    private fun requestInquiry() {
        viewModel.payBill(args.billId, args.paymentId)
    }

    private fun bindBillType() {
        val billType = BillTypes.valueOf(args.billType)
        binding.avatar.setImageResource(billType.icon)
        binding.body.setText(billType.faName)
        binding.subtitle.setText(args.billId)
    }

    private fun observeInquiry() {
        // filterNotNull drops null emissions, so only actual responses reach the header and the
        // button.
        collectOnLifecycle(viewModel.progressSteps.filterNotNull()) { resp ->
            setupSubmitButton(resp)
            val paymentDetailsBinding = binding.header
            // A missing paymentId or amount is shown as an empty string, and a null paid flag is
            // treated as not paid.
            val paymentId = resp.paymentId ?: ""
            paymentDetailsBinding.bindPaymentDetails(
                paymentId = paymentId,
                amount = resp.amount ?: "",
                date = resp.expirationDate,
                isPaidBefore = resp.paid ?: false
            )
            // Show only bill owner name from myBilling
            resp.myBilling?.let { billing ->
                billing.name?.let { billOwner ->
                    binding.body.setText(billOwner)
                }
            }

            binding.title.setVisible(false)
            binding.image.setVisible(false)

            // paid == false is false when paid is null, so an unknown status disables submit.
            // Example: paid=false and amount="150000" enables the button, while amount "0", a null
            // amount or paid=true disables it.
            val canSubmit = resp.paid == false && resp.amount != "0" && resp.amount != null
            setSubmitButtonState(canSubmit)
        }
    }

    private fun observeActivityEvent() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.payBill(args.billId, args.paymentId)
        }
    }

    private fun setupSubmitButton(response: InquiryBillResponse) {
        // The listener captures the response from setup time, so navigation uses that snapshot
        // even if a later response arrives before the tap.
        binding.button.setOnDebouncedClickListener {
            val billId = args.billId
            val paymentId = args.paymentId

            // The branch is chosen by the button's current text. Submit text navigates, and any
            // other text, such as retry, re-sends the inquiry, so setSubmitButtonState's textRes
            // decides what a tap does.
            if (binding.button.text != getString(R.string.submitButtonText)) {
                viewModel.payBill(billId, paymentId)

            } else {
                navigateToConfirm(response)
            }
        }
    }

    private fun navigateToConfirm(response: InquiryBillResponse) {
        // Builds the balance-check request from the view model's account id and this inquiry
        // response, and that request is the only argument passed to the confirm screen.
        val balanceCheckRequest = getBalanceCheckRequest(viewModel.accountId, "", response)
        viewModel.setBillingRequest(
            billIdentifier = "",
            billName = "",
            billType = "",
            isChargeType = false
        )
        val action =
            BillOtherInquiryFragmentDirections.actionToBillPaymentConfirmFragment(
                balanceCheckRequest
            )
        findNavController().navigateSafely(action)
    }

    /**
     * The defaults give the normal submit appearance, so success calls only need to vary enabled.
     */
    private fun setSubmitButtonState(
        enabled: Boolean,
        textRes: Int = R.string.submitButtonText,
        colorRes: Int = R.color.buttonDefaultTint
    ) = binding.button.run {
        setVisible(true)
        setEnabledSelected(enabled)
        setText(getString(textRes))
        backgroundTintList =
            ContextCompat.getColorStateList(requireActivity(), colorRes)
    }

    @SuppressLint("ResourceType")
    private fun observeViewModel() {
        // Clears any stale failure value and detaches its observers for this view lifecycle.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        // Resetting to null before observing means the value LiveData delivers on registration is
        // null and skipped, so an old error does not reopen a dialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { err: digital.neobank.core.util.GeneralServerError? ->
            if (err != null) {
                when (err.code) {
                    "3501", "3502", "3512", "3530", "3526" -> {
                        showMessageDialog(err.message ?: "", {
                            findNavController().popBackStack()
                        })
                    }

                    else -> {
                        showMessageDialog(err.message ?: "")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Observers registered under the activity or the fragment itself are removed before a new
        // one bound to the view lifecycle is added.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    private fun showMessageDialog(
        message: String,
        action: () -> Unit = {}
    ) {
        // Returns early while a dialog is still on screen, so repeated errors do not open
        // overlapping dialogs.
        dialog?.let { if (it.isShowing) return }
        val context = requireActivity()

        val title = getString(R.string.dialogTitle)
        val dialogButton = context.getString(R.string.dialogConfirm)
        val dialogNegativeButton = context.getString(R.string.dialogCancel)
        val color = R.color.dialogConfirmColor
        val resIdDialog = R.drawable.dialog_icon

        val dialogBuilder = AlertDialog
            .Builder(context, R.style.DialogTheme)

        val dialogLayout = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(dialogLayout.root)
        dialogLayout.txtOptionalDialogTitle.text = title
        dialogLayout.btnOptionalDialogConfirm.setTypeface(
            dialogLayout.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogLayout.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, color))
        // Only when an icon resource is set does the image view get that drawable and become
        // visible.
        if (resIdDialog != 0) {
            dialogLayout.imgOptionalDialog.setImageResource(resIdDialog)
            dialogLayout.imgOptionalDialog.setVisible(true)
        }
        // The cancel button stays hidden, so confirm is the only way to close the dialog.
        dialogLayout.btnOptionalDialogCancel.setVisible(false)
        dialogLayout.btnOptionalDialogConfirm.text = dialogButton
        dialogLayout.btnOptionalDialogCancel.text = dialogNegativeButton
        dialogLayout.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The caller's action runs before dismissal. For the listed error codes this pops the
            // back stack.
            action()
            dialog!!.dismiss()
        }
        dialogLayout.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        // setCancelable(false) blocks dismissal by the back key or by tapping outside, and the
        // dialog reference is stored before show so the button listeners can find it.
        dialog = run { dialogLayout.txtOptionalDialogMessage.text = message; dialogBuilder.setCancelable(false).create() }
        dialog?.show()
    }
}
