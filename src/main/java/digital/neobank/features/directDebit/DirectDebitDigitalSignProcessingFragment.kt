/*
 * Drives the screen shown while a direct-debit mandate is being digitally signed, routing to the
 * waiting, failed or success screen or showing an error dialog. On view creation it starts a
 * coroutine that collects the view model's counter flow, then observes the signing-status and
 * server-error LiveData. Counter values and final statuses lead to navigation, and server errors
 * lead to the failed screen or a dialog. Two pieces of state are shared: `signingJob`, which the
 * completion path cancels before leaving, and `dialog`, which holds the one error dialog currently
 * in use. Server errors are cleared before they are observed, so only errors raised after the
 * screen opens are shown.
 */
package digital.neobank.features.directDebit

import digital.neobank.databinding.OptionalDialogBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieButtonBinding3 as LottieButtonBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DirectDebitDigitalSignProcessingFragment :
    BaseFragment<DirectDebitViewModel, LottieButtonBinding>() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_close

    override fun handleLeftClick() {}

    /**
     * The close icon and the system back press both pop to the direct-debit list.
     */
    override fun handleRightClick() {
        navigateBack()
    }

    override fun inflateBinding() = LottieButtonBinding.inflate(layoutInflater)

    /**
     * Holds the collector of the current `repeatOnLifecycle` run. It is reassigned each time that
     * block restarts and cancelled only by `cancelSigningJob`.
     */
    private var signingJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.resourceIdToolbarTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        registerBackPressCallback(::navigateBackOnCancel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED, and its child collector
            // is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                signingJob = launch {
                    // Each emitted value is checked in turn. For example, 4 triggers
                    // `cancelMandate`, 12 opens the waiting screen, and a value such as 2 does
                    // nothing.
                    viewModel.countUpTimer().collect { status ->
                        // these digest states send the current sign request id again
                        if (status == 1 || status == 4 || status == 7 || status == 10) {
                            // When `mandateDigest` is null, or has no sign request id, 0L is sent
                            // instead.
                            viewModel.cancelMandate(
                                (viewModel.mandateDigest.value as CreateMandateDigest?)?.signRequestId
                                    ?: 0L
                            )
                        } else if (status == 12) {
                            navigateToWaiting()
                        }
                    }
                }
            }
        }
        // Status changes are handled by `handleSigningStatus`, which only reacts to the three
        // final states.
        viewModel.signingStatus.observe(viewLifecycleOwner, ::handleSigningStatus)
        observeMandateDigest()
    }

    private fun observeMandateDigest() {
        viewModel.serverError.apply {
            // Resetting to null first means the new observer receives null, which `showError`
            // ignores, instead of an error left over from an earlier screen.
            setValue(null)
            observe(viewLifecycleOwner) { error: GeneralServerError? ->
                showError(error)
            }
        }
    }

    private fun handleSigningStatus(status: SigningStatus?) {
        when (status) {
            // Null and PROCESSING are ignored here; the screen waits for a final status.
            null -> {}

            SigningStatus.PROCESSING -> {}

            SigningStatus.WAIT_FOR_CLIENT_SIGN -> {
                navigateToWaiting()
            }

            SigningStatus.FAILED -> {
                navigateToFailed()
            }

            SigningStatus.SIGN_COMPLETED -> {
                // The digest collector is cancelled first so a late status cannot trigger
                // navigation after we have left for the success screen.
                cancelSigningJob()
                findNavController().navigateSafely(R.id.signToSuccessAction)
            }

        }
    }

    /**
     * Does nothing on null. Otherwise it pauses the animation, then either opens the failed screen
     * for the two listed codes or shows a non-cancelable dialog whose confirm button pops back to
     * the list.
     */
    private fun showError(error: GeneralServerError?) {
        if (error != null) {
            binding.animationView.pauseAnimation()
            if (error.code == "4016" || error.code == "4030") navigateToFailed()
            else {
                val activity = requireActivity()
                val title = getString(R.string.resourceIdDetail3)
                val message = error.message ?: ""
                val iconRes = R.drawable.ic_error
                val confirmText = getString(R.string.resourceIdConfirm)
                val cancelText = activity.getString(R.string.resourceIdTryAgain)
                val confirmTextColor = R.color.contactNumberEt
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(activity, confirmTextColor)
                )
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // The cancel button is hidden, so confirm is the only visible way out of the
                // dialog; its text and listener are still set.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog?.dismiss()
                    navigateBack()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog?.dismiss()
                }
                // A missing error message becomes an empty string, so the dialog still shows its
                // title and icon.
                val createdDialog = run { dialogBinding.tvOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                // Any earlier dialog is dismissed before the field is replaced, so repeated errors
                // never stack dialogs on screen.
                dialog?.dismiss()
                dialog = createdDialog
                if (createdDialog != null && !createdDialog.isShowing) {
                    dialog?.show()
                }
            }
        }
    }

    private fun navigateBack() {
        // Passing false keeps the list destination itself on the back stack, so it becomes the
        // visible screen.
        findNavController().popBackStack(R.id.directDebitListDestination, false)
    }

    private fun navigateToWaiting(){
        // The animation is paused before leaving, matching the error path.
        binding.animationView.pauseAnimation()
        findNavController().navigateSafely(
            DirectDebitSignDirections.waitingDirections()
        )
    }

    private fun navigateToFailed(){
        findNavController().navigateSafely(
            DirectDebitSignDirections.failedDirections()
        )
    }

    private fun navigateBackOnCancel(){
        navigateBack()
    }

    private fun cancelSigningJob(){
        // Stops the counter collector so a late value cannot trigger a second navigation, then
        // clears the animation.
        signingJob?.cancel()
        binding.animationView.clearAnimation()

    }

    /**
     * Shared between `showError` and the dialog button listeners, which dismiss whichever dialog
     * it currently references.
     */
    var dialog: AlertDialog? = null
}
