/*
 * Shows the result of a bill inquiry for the bill named in the navigation arguments and lets the
 * user either pay it or run the inquiry again. onViewCreated binds the static bill type details
 * and starts the observers, and onResume runs viewModel.inquiryBill. A result arrives on the
 * inquiry-result flow and fills the bill item and submit button, while a failure arrives on the
 * inquiry-error flow and turns the button into a retry. Server errors open a single non-cancelable
 * dialog, kept in alertDialog so a second dialog does not open over one already showing.
 */
package digital.neobank.features.billPaymentNew.redesign.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import digital.neobank.databinding.FragmentBillOtherInquiryBinding
import digital.neobank.databinding.OptionalDialogBinding

import digital.neobank.R
import digital.neobank.core.extentions.collectLifecycleFlow
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.InquiryBillResponse
import digital.neobank.features.billPaymentNew.redesign.createBalanceCheckRequest
import digital.neobank.features.billPaymentNew.redesign.getInquiryTitle
import digital.neobank.features.billPaymentNew.redesign.populateBillItem
import digital.neobank.features.billPaymentNew.redesign.resetBillItem
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class BillOtherInquiryFragment : BaseFragment<BillPaymentViewModel, FragmentBillOtherInquiryBinding>() {

    private val args: BillOtherInquiryFragmentArgs by navArgs()
    /**
     * The last dialog built by showErrorDialog; its isShowing state decides whether a new error
     * may open another dialog.
     */
    private var alertDialog: AlertDialog? = null

    override fun getMenuResId(): Int = 0

    override fun getNavigationIconResId(): Int = R.drawable.ic_back

    /**
     * Because the inquiry runs on every resume, coming back to this screen from a later one
     * fetches the bill state again.
     */
    override fun onResume() {
        super.onResume()
        inquireBill()
    }

    override fun getViewBinding() = FragmentBillOtherInquiryBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Clears server-error observers held by the activity, the fragment and the view before
        // adding one tied to the view, so repeated onStart calls leave one callback instead of
        // several.
        viewModel.getServerErrorEvent().removeObservers(requireActivity())
        viewModel.getServerErrorEvent().removeObservers(this)
        viewModel.getServerErrorEvent().removeObservers(viewLifecycleOwner)
        viewModel.getServerErrorEvent().observe(viewLifecycleOwner) { error ->
            onServerErrorCallback(error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws IllegalArgumentException if args.billType is not the exact name of a
        // BillTypes constant.
        val billType = BillTypes.valueOf(args.billType)
        showToolbar(
            getInquiryTitle(billType, requireContext()),
            5, R.color.toolbar_title
        )
        bindBillType()
        observeErrors()
        observeInquiry()
        observeState()
        // On an inquiry failure, shows the error views, clears the bill item and makes submit a
        // retry whose click re-inquires directly, whatever the button text says.
        collectLifecycleFlow(viewModel.getInquiryError()) {
            binding.apply {
                tvErrorInquiry.setVisible(true)
                imgErrorInquiry.setVisible(true)
                billItem.resetBillItem()
                submit.apply {
                    setEnabledSelected(true)
                    backgroundTintList = ContextCompat.getColorStateList(requireActivity(), R.drawable.retry_button_tint)
                    setOnDebouncedClickListener {
                        inquireBill()
                    }
                }
                setSubmitButton(true, R.string.inquiry_again, R.drawable.retry_button_tint)
            }
        }
    }

    override fun onBackPress() {
        findNavController().popBackStack()
    }

    @SuppressLint("ResourceType")
    private fun observeState() {
        // Clears the payment event and its view observers; each value then posted on the
        // re-inquiry event runs the inquiry again with the same bill and payment ids.
        viewModel.getPaymentEvent().value = null
        viewModel.getPaymentEvent().removeObservers(viewLifecycleOwner)
        viewModel.getReInquiryEvent().value = null
        viewModel.getReInquiryEvent().observe(viewLifecycleOwner) {
            viewModel.inquiryBill(
                args.billId,
                args.paymentId
            )
        }
    }

    private fun observeInquiry() {
        // Each result rebinds the submit click to the newest response, so payment always uses the
        // most recent inquiry data.
        collectLifecycleFlow(viewModel.getInquiryResult()) { response ->
            bindSubmitButton(response)
            binding.apply {
                val itemBinding = billItem
                itemBinding.populateBillItem(
                    response.paymentId ?: "",
                    response.amount ?: "",
                    response.expirationDate,
                    response.paid ?: false
                )
                // The bill name from the response replaces the type name only when myBilling and
                // its name are both present; otherwise the faName set in bindBillType stays.
                response.myBilling?.name?.also {
                    tvBillName.text = it
                }
                tvErrorInquiry.setVisible(false)
                imgErrorInquiry.setVisible(false)
                // Paying is enabled only for an unpaid, non-zero, known amount: paid=false with
                // amount "1200" enables it, while paid=null, paid=true, amount "0" or amount null
                // disable it. In every case the title goes back to pay_bill.
                setSubmitButton(response.paid == false && response.amount != "0" && response.amount != null)
            }
        }
    }

    private fun observeErrors() {
        (activity as BaseActivity).getFailureEvent().observe(viewLifecycleOwner) {
            // The !! throws if the activity posts a null failure.
            handleExceptions(it!!, false)
        }
    }

    private fun inquireBill() {
        viewModel.inquiryBill(
            args.billId,
            args.paymentId
        )
    }

    private fun bindBillType() {
        binding.apply {
            val billType = BillTypes.valueOf(args.billType)
            imgBillType.setImageResource(billType.icon)
            tvBillName.text = billType.faName
            tvBillId.text = args.billId
        }
    }

    private fun bindSubmitButton(response: InquiryBillResponse) {
        binding.apply {
            submit.apply {
                setOnDebouncedClickListener {
                    onSubmitClickCallback(response)
                }
            }
        }
    }

    private fun setSubmitButton(
        isEnabled: Boolean,
        titleRes: Int = R.string.pay_bill,
        bgRes: Int = R.drawable.submit_button_tint
    ) {
        binding.submit.apply {
            setEnabledSelected(isEnabled)
            text = getString(titleRes)
            backgroundTintList = ContextCompat.getColorStateList(
                requireActivity(), bgRes
            )
        }
    }

    /**
     * Chooses the action from the button label. After a result the label is always pay_bill, so
     * the click leads to confirmation; any other label runs the inquiry again.
     */
    private fun onSubmitClickCallback(response: InquiryBillResponse) {
        if (binding.submit.text == getString(R.string.pay_bill))
            navigateToConfirm(response)
        else
            viewModel.inquiryBill(
                args.billId,
                args.paymentId
            )
    }

    private fun navigateToConfirm(response: InquiryBillResponse) {
        // Builds the balance-check request from the current payment source and this response, then
        // sets the stored payment details to empty strings and false before moving to the confirm
        // screen with that request.
        createBalanceCheckRequest(
            viewModel.getPaymentSource(), "", response
        ).also {

            viewModel.apply {
                setPaymentDetails(
                    "",
                    "",
                    "",
                    false
                )
            }
            val action =
                BillOtherInquiryFragmentDirections.actionToConfirm(it)
            findNavController().navigateSafely(action)
        }
    }

    private fun onServerErrorCallback(it: GeneralServerError?) {
        // A null error is ignored, so no dialog opens.
        if (it == null) return
        // For these error codes, confirming the dialog leaves this screen.
        if (it.code == "3501" || it.code == "3502" || it.code == "3512" || it.code == "3530" || it.code == "3526") {
            // For these codes, confirming the dialog also pops this fragment off the back stack.
            showErrorDialog(
                it.message.orEmpty()
            ) {
                findNavController().popBackStack()
            }
        } else {
            showErrorDialog(it.message.orEmpty())
        }
    }

    private fun showErrorDialog(
        errorMessage: String,
        onConfirm: () -> Unit = {}
    ) {
        // A new dialog is built only when none exists or the last one is no longer showing. While
        // one is visible, later errors are dropped and their messages never appear.
        if (
            alertDialog == null ||
            !(alertDialog?.isShowing ?: false)
        ) {
            val hostActivity = requireActivity()
            val title = getString(R.string.general_error_title_hint)
            val icon = R.drawable.ic_error_dialog
            val buttonTitle = hostActivity.getString(R.string.try_again)
            val cancelTitle = hostActivity.getString(R.string.cancel)
            val confirmTextColor = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
            val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
            }
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
            // icon is a fixed drawable id, so this branch always runs and the image is always
            // shown.
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Hiding cancel, together with setCancelable(false), leaves the confirm button as the
            // only way to close the dialog.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = buttonTitle
            dialogBinding.btnOptionalDialogCancel.text = cancelTitle
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // onConfirm runs before dismiss, so for the pop-back codes the fragment leaves the
                // back stack first and the dialog closes after.
                onConfirm()
                alertDialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                alertDialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = errorMessage
            builder.setCancelable(false)
            alertDialog = builder.create()
            alertDialog?.show()
        }
    }
}
