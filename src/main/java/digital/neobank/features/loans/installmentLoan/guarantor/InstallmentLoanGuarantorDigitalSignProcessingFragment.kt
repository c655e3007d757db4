/*
 * Waiting screen while the guarantor's signature is processed. It listens to four view-model
 * sources: server error events, the sign status flow, generic failures and the sign success
 * result. Status 22 or a non-null success stops the animation and moves forward. Server codes 4016
 * and 4030 open the failed screen. Any other server error shows a non-cancellable dialog, and its
 * confirm button pops back to guarantorStepFragment.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieButtonBinding3
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.SignSubmitContractResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorDigitalSignProcessingFragment :
    BaseFragment<
            InstallmentLoanViewModel,
            LottieButtonBinding3,
            >() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = LottieButtonBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment restarts. Removing observers for both the
        // fragment and its view first keeps a single observer, so one error does not open several
        // dialogs.
        viewModel.serverErrorEvent().apply {
            removeObservers(this@InstallmentLoanGuarantorDigitalSignProcessingFragment)
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, Observer {
                showServerError(it)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.guarantor_digital_sign_title),
            Gravity.RIGHT,
            R.color.toolbar_tint
        )

        // Null emissions are skipped, so only a real status value reaches navigateOnStatus.
        viewModel.signStatusFlow.asLiveData().observe(viewLifecycleOwner, Observer {
            it?.let { navigateOnStatus(it) }
        })

        viewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            showFailure(it)
        })

        observeSignResult()
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun observeSignResult() {
        viewModel.let {
            // Clearing the value before observing matters because LiveData replays its current
            // value to a new observer. A success left from an earlier signing would otherwise
            // navigate forward as soon as this screen opens.
            it.signSuccessLiveData.value = null
            it.signSuccessLiveData.observe(viewLifecycleOwner, Observer { result ->
                if (result != null) onSignSuccess(result)
            })
        }
    }

    /**
     * Holds the most recently created error dialog so the confirm and cancel actions can dismiss
     * it.
     */
    var dialog: AlertDialog? = null

    private fun showServerError(serverError: GeneralServerError?) {
        serverError?.let {
            binding.animationView.cancelAnimation()
            // Codes are compared as strings. Any code not listed, including null, falls through to
            // the dialog.
            when (it.code) {
                // these codes open the failed screen instead of the error dialog
                "4016", "4030" -> {
                    navigateToFailed()
                }

                else -> {
                    val activity = requireActivity()
                    val title = getString(R.string.error_dialog_title)
                    // A null server message gives a dialog with an empty message line.
                    val message = serverError.message ?: ""
                    val confirmText = getString(R.string.dialog_confirm)
                    val cancelText = activity.getString(R.string.dialog_cancel)
                    val dialogBuilder = AlertDialog.Builder(activity, R.style.dialog_theme)
                    val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, R.color.primary)
                    )
                    dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_dialog_error)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                    // With the cancel button hidden and setCancelable(false), confirm is the only
                    // way to close the dialog.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnSafeClick(ConfirmDialogAction())
                    dialogBinding.btnOptionalDialogCancel.setOnSafeClick(CancelDialogAction())
                    dialogBinding.txtOptionalDialogMessage.text = message
                    dialogBuilder.setCancelable(false)
                    // Each error builds a new dialog and replaces the reference. A newly created
                    // dialog is not yet showing, so the check lets it be shown.
                    dialog = dialogBuilder.create()

                    if (dialog?.isShowing == false) {
                        dialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Used as the click handler. It dismisses the dialog and then leaves the processing screen by
     * popping back to the guarantor step.
     */
    inner class ConfirmDialogAction : () -> Unit {
        override fun invoke() {
            dialog?.dismiss()
            navigateBack()
        }
    }

    inner class CancelDialogAction : () -> Unit {
        override fun invoke() {
            dialog?.dismiss()
        }
    }

    private fun navigateBack() {
        // inclusive false keeps guarantorStepFragment and removes everything above it, including
        // this screen.
        findNavController().popBackStack(R.id.guarantorStepFragment, false)
    }

    private fun navigateToFailed() {
        val action = DigitalSignNavDirections.actionToSignFailed()
        findNavController().navigateSafely(action)
    }

    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    private fun navigateOnStatus(status: Int) {
        // Only status 22 acts. Any other value leaves the animation running and the screen in
        // place.
        if (status == 22) {
            binding.animationView.cancelAnimation()
            findNavController().navigateSafely(R.id.action_sign_status_changed)
        }
    }

    private fun onSignSuccess(response: SignSubmitContractResponse?) {
        viewModel.signStatusFlow.asLiveData()
            .removeObservers(viewLifecycleOwner)
        // The animation is stopped before navigating, as on the status and failure paths.
        binding.animationView.cancelAnimation()
        findNavController().navigateSafely(R.id.action_sign_submitted)
    }
}
