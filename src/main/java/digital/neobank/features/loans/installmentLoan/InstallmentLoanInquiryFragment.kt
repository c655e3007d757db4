/*
 * Shows a looping animation while a loan inquiry runs, and sends the user to the next screen as
 * results arrive from the shared InstallmentLoanViewModel. A status-code flow decides when to ask
 * for the assessment (codes 4 and 10) or to move to a waiting screen (code 22). The assessment
 * result leads to the confirmed or rejected screen, and a guarantor response leads to the
 * confirmed screen with a different next step. Server errors are routed by code to a one-time
 * failure dialog, the rejected screen, or a non-cancelable optional dialog. Other failures go to
 * the base class's handleExceptions.
 */
package digital.neobank.features.loans.installmentLoan

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LottieCardBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto
import digital.neobank.features.advanceMoney.IntroduceGuarantorResponse
import digital.neobank.features.advanceMoney.StatusType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanInquiryFragment :
    BaseFragment<InstallmentLoanViewModel, LottieCardBinding>() {

    /**
     * Built on the first 1940 error and never set back to null in this class, so a later 1940
     * error in the same fragment instance shows no new dialog.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Shared by the 1944 branch and the fallback branch of showServerError; once assigned, both
     * branches return early, so at most one such dialog appears per fragment instance.
     */
    var optionalDialog: AlertDialog? = null
    /**
     * Stays 0 and is handed out as the left icon resource; handleLeftClick does nothing.
     */
    private val themeResId = 0

    override fun getLeftIconRes(): Int = themeResId
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun handleLeftClick() { }

    override fun inflateBinding(): LottieCardBinding {
        return LottieCardBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed under all three owners before one is added on the view owner, so
        // repeated onStart calls leave a single failure observer.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installment_loan_inquiry_title), Gravity.RIGHT, R.color.toolbar_tint)

        (getActivity() as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
        binding.animationView.loop(true)

        // Clearing the current view owner's observers before adding one means each assessment
        // value is handled once, even if the view is set up again.
        viewModel.assessmentLiveData.removeObservers(viewLifecycleOwner)
        viewModel.assessmentLiveData.observe(viewLifecycleOwner) { onAssessmentResponse(it) }

        viewModel.introduceGuarantorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.introduceGuarantorLiveData.observe(viewLifecycleOwner) { onGuarantorIntroduced(it) }
        // The flow is collected only while the view lifecycle is active, and each emitted Int goes
        // to onStatusCode.
        viewModel.countDownFlow().asLiveData().observe(viewLifecycleOwner) { onStatusCode(it) }

        observeServerErrors()
    }

    private fun observeServerErrors() {
        // LiveData hands its current value to a new observer, so an error left over from an
        // earlier screen on this ViewModel would be replayed; resetting it to null makes the first
        // delivery a null, which showServerError ignores.
        viewModel.serverError.value = null

        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? -> showServerError(it) }
    }

    private fun showServerError(e: GeneralServerError?) {
        if (e != null) {
            // Codes are compared as strings, and 1940 opens the failure dialog with the server
            // message.
            if (e.code.equals("1940")) {
                showErrorDialog(e.message)

            } else if (e.code.equals("1941")) {
                // A 1941 error with a null message leads nowhere; the fragment stays on the
                // animation.
                e.message?.let { msg ->
                    InstallmentLoanInquiryFragmentDirections.actionToRejectedFragment(msg).let { action ->
                        findNavController().navigateSafely(action)
                    }
                }

            } else if (e.code.equals("1944")) {
                // The animation stops before the dialog opens and is not resumed anywhere in this
                // class.
                binding.animationView.pauseAnimation()

                // The guard returns whenever a dialog was ever assigned, even if it has been
                // dismissed, so a second 1944 or fallback error is dropped.
                if (optionalDialog?.isShowing == true || optionalDialog != null) {
                    return
                }
                val builder = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
                val errorBuilder = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
                builder.setView(errorBuilder.root)
                errorBuilder.txtOptionalDialogTitle.setText(getString(R.string.inquiry_error_dialog_title))
                errorBuilder.btnOptionalDialogConfirm.setTypeface(errorBuilder.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                errorBuilder.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.optional_dialog_confirm
                    )
                )
                // Generated resource ids are non-zero, so the image is set and shown every time.
                if (R.drawable.ic_optional_dialog != 0) {
                    errorBuilder.imgOptionalDialog.setImageResource(R.drawable.ic_optional_dialog)
                    errorBuilder.imgOptionalDialog.setVisible(true)
                }
                // With the cancel button hidden and setCancelable(false), the confirm button is
                // the only way out of this dialog.
                errorBuilder.btnOptionalDialogCancel.setVisible(false)
                errorBuilder.btnOptionalDialogConfirm.text = getString(R.string.reject_guarantors_description)
                errorBuilder.btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
                errorBuilder.btnOptionalDialogConfirm.setOnSafeClick {
                    // 1944 goes to the loans' home (actionToLoanHome), the request's screens popped. Unknown codes
                    // instead return to installmentLoanFragment.
                    findNavController().navigate(InstallmentLoanInquiryFragmentDirections.actionToLoanHome())
                    // The dialog is dismissed after navigation starts, and it is never cleared, so
                    // the guard above keeps blocking repeats.
                    optionalDialog?.dismiss()
                }

                errorBuilder.btnOptionalDialogCancel.setOnSafeClick {
                    optionalDialog?.dismiss()
                }
                errorBuilder.txtOptionalDialogMessage.text = e.message ?: ""
                builder.setCancelable(false)
                optionalDialog = builder.create()
                // A dialog that was just created is not showing, so show() runs right away.
                if (optionalDialog?.isShowing == false)
                    optionalDialog?.show()

            } else {
                // This branch catches every other code, including a null code, and uses the same
                // dialog as 1944, except for where confirm navigates.
                binding.animationView.pauseAnimation()

                if (optionalDialog?.isShowing == true || optionalDialog != null) {
                    return
                }
                val builder = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
                val errorBuilder = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
                builder.setView(errorBuilder.root)
                errorBuilder.txtOptionalDialogTitle.setText(getString(R.string.inquiry_error_dialog_title))
                errorBuilder.btnOptionalDialogConfirm.setTypeface(errorBuilder.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                errorBuilder.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.optional_dialog_confirm
                    )
                )
                if (R.drawable.ic_optional_dialog != 0) {
                    errorBuilder.imgOptionalDialog.setImageResource(R.drawable.ic_optional_dialog)
                    errorBuilder.imgOptionalDialog.setVisible(true)
                }
                errorBuilder.btnOptionalDialogCancel.setVisible(false)
                errorBuilder.btnOptionalDialogConfirm.text = getString(R.string.reject_guarantors_description)
                errorBuilder.btnOptionalDialogCancel.text = requireActivity().getString(R.string.cancel)
                errorBuilder.btnOptionalDialogConfirm.setOnSafeClick {
                    optionalDialog?.dismiss()
                    // Pops everything above loanRequestDestination and keeps that destination,
                    // because inclusive is false.
                    findNavController().popBackStack(R.id.loanRequestDestination, false)
                }

                errorBuilder.btnOptionalDialogCancel.setOnSafeClick {
                    optionalDialog?.dismiss()
                }
                errorBuilder.txtOptionalDialogMessage.text = e.message ?: ""
                builder.setCancelable(false)
                optionalDialog = builder.create()
                if (optionalDialog?.isShowing == false)
                    optionalDialog?.show()
            }
        }
    }

    private fun showFailure(failure: Failure?) {
        // A null failure value throws here instead of being ignored.
        handleExceptions(failure!!, false)
    }

    /**
     * Unlike the optional dialog, both buttons are visible, and the back button or an outside tap
     * cannot close it.
     */
    private fun showErrorDialog(message : String?) {
        if (errorDialog == null) {
            val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
            val dialogBinder = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
            dialogBuilder.setView(dialogBinder.root)
            dialogBinder.txtOptionalDialogTitle.setText(getString(R.string.inquiry_failed_dialog_title))
            dialogBinder.btnOptionalDialogConfirm.setTypeface(dialogBinder.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinder.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.optional_dialog_confirm
                )
            )
            if (R.drawable.ic_optional_dialog != 0) {
                dialogBinder.imgOptionalDialog.setImageResource(R.drawable.ic_optional_dialog)
                dialogBinder.imgOptionalDialog.setVisible(true)
            }
            dialogBinder.btnOptionalDialogConfirm.text =
                getString(R.string.inquiry_failed_dialog_confirm)
            dialogBinder.btnOptionalDialogCancel.text = getString(R.string.cancel)

            dialogBinder.btnOptionalDialogConfirm.setOnSafeClick {
                // Confirm goes back one screen, while cancel goes back to loanRequestDestination.
                errorDialog!!.dismiss()
                findNavController().popBackStack()
            }

            dialogBinder.btnOptionalDialogCancel.setOnSafeClick {
                errorDialog!!.dismiss()
                findNavController().popBackStack(R.id.loanRequestDestination, false)
            }
            dialogBinder.txtOptionalDialogMessage.text = message ?: ""
            dialogBuilder.setCancelable(false)
            errorDialog = dialogBuilder.create()
            errorDialog?.show()
        }

    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon goes back one screen after the base handling.
        findNavController().popBackStack()
    }

    private fun onAssessmentResponse(it: AssessmentOnProductResponseDto) {
        // Only CONFIRMED and REJECTED act; any other status leaves the fragment waiting on the
        // animation.
        if (it.statusType == StatusType.CONFIRMED) {
            getString(R.string.inquiry_confirmed_message).let { message ->
                InstallmentLoanInquiryFragmentDirections.actionToConfirmedInquiry(message, R.id.installmentLoanNextStepFragment.toLong()).let { action ->
                    findNavController().navigateSafely(action)
                }
            }
        } else if (it.statusType == StatusType.REJECTED) {
            // A null rejection message is sent as an empty string, unlike the 1941 path, which
            // skips navigation.
            InstallmentLoanInquiryFragmentDirections.actionToRejectedFragment(it.message ?: "").let { action ->
                findNavController().navigateSafely(action)
            }
        }
    }

    private fun onGuarantorIntroduced(it: IntroduceGuarantorResponse) {
        // The installment flag is cleared before navigating; a null message throws at the !!
        // below.
        viewModel.setIsInstallmentLoan(false)
        InstallmentLoanInquiryFragmentDirections.actionToConfirmedInquiry(
            it.message!!,
            R.id.guarantorNextStepFragment.toLong()
        ).let { action ->
            findNavController().navigateSafely(action)
        }
    }

    private fun onStatusCode(it: Int?) {
        // For example, an emission of 10 with requestedProductId 57 calls getAssessment(57L); if
        // the steps value or its id is null, nothing happens. Codes other than 4, 10 and 22, and
        // null, are ignored.
        when (it) {
            4 ->{
                viewModel.advanceMoneyStepsLiveData.value?.requestedProductId?.toLong()?.let { id ->
                    viewModel.getAssessment(id)
                }
            }
            // Same as code 4: both codes ask for the assessment, and its result arrives later
            // through assessmentLiveData.
            10 -> {
                viewModel.advanceMoneyStepsLiveData.value?.requestedProductId?.toLong()?.let { id ->
                        viewModel.getAssessment(id)
                    }
            }
            22 -> {
                // The animation is cleared, then the waiting screen opens with
                // installmentLoanFragment's id as its Long argument.
                binding.animationView.clearAnimation()
                InstallmentLoanInquiryFragmentDirections.actionToWaitingForInquiry(R.id.installmentLoanFragment.toLong()).let { action ->
                    findNavController().navigateSafely(action)
                }
            }
        }
    }

}
