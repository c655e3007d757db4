/*
 * Runs a debt-status inquiry and sends the user to a different screen depending on the result. The
 * inquiry is requested when the view is created. While the view is at least STARTED, two streams
 * are collected under debtJob: debt responses, which navigate by hasDebt, and transaction status
 * codes, which either request the status again or navigate to the alternate page. stopLoading
 * cancels debtJob so that no further emissions are handled. Server errors arrive through a
 * separate LiveData and open a dialog that cannot be cancelled.
 */
package digital.neobank.features.broker.termDeposit.inquiry

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.LottieCardBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TermDepositSamaCheckInquiryFragment : BaseFragment<TermDepositViewModel, LottieCardBinding>() {

    private var leftIconRes = 0
    /**
     * Holds the most recently created error dialog, so that a new error replaces the dialog on
     * screen instead of stacking a second one on top of it.
     */
    var dialog: AlertDialog? = null
    /**
     * Parent job of both collectors launched in observeDebtStatus, so cancelling it stops both at
     * once.
     */
    private var debtJob: Job? = null

    override fun inflateBinding() = LottieCardBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = R.drawable.ic_holder_info

    override fun handleLeftClick() = Unit

    override fun onStart() {
        super.onStart()
        // Each onStart creates a new Observer instance, so observers left from an earlier start
        // are removed first; without this, one failure would be handled once per past start.
        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.failureEvent.observe(viewLifecycleOwner, Observer(::handleFailure))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbarTitleRes), Gravity.RIGHT, R.color.toolbarColor)
        // The request is sent before collection starts; the asFlow conversion also delivers a
        // value the LiveData already holds, so an early result is not lost.
        viewModel.getDebtStatus()
        observeDebtStatus()
        observeRefreshEvents()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    private fun refreshStatus() {
        viewModel.getDebtStatus()
    }

    private fun observeDebtStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and launched again when it
            // returns, so debtJob is reassigned on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                debtJob = launch {
                    viewModel.observeDebtStatusLiveData().asFlow().onEach { handleDebtResponse(it) }.launchIn(this)
                    viewModel.observeTransactions().onEach { handleStatusCode(it) }.launchIn(this)
                }
            }
        }
    }

    private fun observeRefreshEvents() {
        // Clearing the value first stops a leftover error from an earlier inquiry from opening a
        // dialog as soon as the observer attaches, because the handler ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer(::showInquiryErrorDialog))
    }

    // Codes 4, 10 and 16 ask for the status again; 24 moves on to the waiting page.
    private fun handleStatusCode(code: Int?) {
        // Any other code, including null, is ignored and the inquiry keeps waiting.
        when (code) {
            4, 10, 16 -> refreshStatus()
            24 -> {
                binding.animationView.clearAnimation()
                stopLoading()
                findNavController().navigateSafely(TermDepositSamaCheckInquiryFragmentDirections.actionToSamaCheckAlternate())
            }
        }
    }

    private fun handleDebtResponse(response: CustomerDebtStatusResponse) {
        // hasDebt is nullable: true and false each navigate and stop loading, while null matches
        // neither branch and leaves the screen as it is.
        if (response.hasDebt == false) {
            findNavController().navigateSafely(TermDepositSamaCheckInquiryFragmentDirections.actionWithMessage(""))
            stopLoading()
        } else if (response.hasDebt == true) {
            findNavController().navigateSafely(TermDepositSamaCheckInquiryFragmentDirections.actionToSamaCheckNext())
            stopLoading()
        }
    }

    /**
     * Stops the animation and both collectors, so later emissions cannot trigger a second
     * navigation.
     */
    private fun stopLoading() {
        binding.animationView.clearAnimation()
        debtJob?.cancel()
    }

    private fun handleFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    /**
     * Null values, such as the one set in observeRefreshEvents, are skipped.
     */
    private fun showInquiryErrorDialog(generalServerError: GeneralServerError?) {
        if (generalServerError != null) {
            stopLoading()
            binding.animationView.pauseAnimation()
            val activity = requireActivity()
            val title = getString(R.string.inquiryErrorTitle)
            // A null server message is shown as empty text.
            val message = generalServerError.message ?: ""
            val iconRes = R.drawable.ic_inquiry_error
            val confirmText = getString(R.string.inquiryErrorConfirm)
            val cancelText = activity.getString(R.string.inquiryErrorCancel)
            val confirmColorRes = R.color.inquiryErrorConfirm
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = title
            val confirmButton = dialogBinding.btnOptionalDialogConfirm
            confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColorRes))
            if (iconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // The cancel button is hidden and the dialog is not cancelable, so confirming, which
            // navigates up and then dismisses the dialog, is the only way to leave it.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                findNavController().navigateUp()
                dialog?.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
            dialogBinding.txtOptionalDialogMessage.text = message
            builder.setCancelable(false)
            // An earlier dialog is dismissed before the field is replaced by the new one.
            dialog?.dismiss()
            dialog = builder.create()
            // create() returns a dialog that is not yet shown, so this check passes for each new
            // dialog.
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }
    }
}
