/*
 * Shows a confirmation screen with a title and description, then submits the open-account request
 * when the action button is tapped. The title and description come from navigation arguments, or
 * else from the view model's last network error event. A successful response, and any of five
 * known server error codes, restarts OpenAccountActivity at its step view. Any other server error
 * opens a non-cancelable error dialog with the server's message. Failures from failureMessage go
 * to the base fragment's exception handling. Back press and the right toolbar icon leave the
 * screen either by finishing the activity or by popping the navigation stack, depending on
 * clearBackStack.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ScreenDetailBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AttributionTracker
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment

class OpenAccountConfirmFragment
    : BaseFragment<OpenAccountViewModel, ScreenDetailBinding>() {

    // Supplies title, description and clearBackStack; read lazily, so it is only used once the
    // fragment has its arguments.
    private val navArgs by navArgs<OpenAccountConfirmFragmentArgs>()
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    // Set in onViewCreated and read by bindSubmissionDetails; a value left null makes the matching
    // label empty.
    private var submissionTitle: String? = null
    private var submissionDescription: String? = null

    override fun inflateBinding(): ScreenDetailBinding =
        ScreenDetailBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // Observers from the activity, the fragment and its view are all cleared first, so each
        // onStart leaves exactly one failureMessage observer, tied to the current view.
        viewModel.failureMessage.removeObservers(requireActivity())

        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)

        // The failure is force-unwrapped, so a null emission from failureMessage would throw here.
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleSubmitFailure(failure!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.on_account_number), Gravity.RIGHT)

        submissionTitle = navArgs.title
        submissionDescription = navArgs.description

        // Both arguments must be non-null to be used; if either is missing, the stored network
        // error event supplies both values, and if that is null too the labels are not bound at
        // all.
        if (submissionTitle != null && submissionDescription != null) {
            bindSubmissionDetails()
        } else if (viewModel.networkErrorEvent.value != null) {
            submissionTitle = viewModel.networkErrorEvent.value?.submissionTitle
            submissionDescription = viewModel.networkErrorEvent.value?.submissionDescription
            bindSubmissionDetails()
        }

        binding.actionButton.setOnDebouncedClickListener {
            // The request id is read from the repository at tap time, not when the screen opens.
            viewModel.submitOpenAccountByGeneratedCodeActivation(viewModel.repository.getRequestId())
            // The earlier observer is removed on every confirm click, so repeated taps don't stack
            // observers on the same lifecycle owner.
            viewModel.submitOpenAccountResponse.removeObservers(viewLifecycleOwner)
            viewModel.submitOpenAccountResponse.observe(viewLifecycleOwner) { response ->
                handleSubmitSuccess(response)
            }
        }

        // Clearing the stored value first means the new observer immediately receives null, which
        // handleSubmitError ignores, instead of a server error left over from an earlier
        // submission.
        viewModel.serverError.value = null
        // Observed with the view lifecycle, so this observer is removed with a destroyed view.
        viewModel.serverError.observe(viewLifecycleOwner, Observer<GeneralServerError?> { generalServerError ->
            handleSubmitError(generalServerError)
        })

        // System back follows the same rule as the toolbar's right icon.
        registerBackPressCallback { navigateBack() }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun handleSubmitSuccess(response: SubmitOpenAccountResponse) {
        navigateToOpenStep()

        // Tracked only on a real success; a known error code also reaches the open step but
        // records no event.
        AttributionTracker.trackEvent("cthdk")
    }

    private fun bindSubmissionDetails() {
        // The divider shows only for a non-null, non-empty title; the description gets no such
        // check.
        binding.dividerE.setVisible(submissionTitle != null && submissionTitle != "")
        binding.labelA.text = submissionTitle
        binding.labelB.text = submissionDescription
    }

    private fun handleSubmitError(generalServerError: GeneralServerError?) {
        if (generalServerError != null) {
            // Known codes continue to the open-account steps; any other code shows an error dialog.
            when (generalServerError.code) {
                // Each code is compared with a string resource; a code equal to
                // openStepErrorCode3, for example, navigates exactly as a success does, only
                // without the tracking event.
                getString(R.string.openStepErrorCode1) ->
                    navigateToOpenStep()
                getString(R.string.openStepErrorCode2) ->
                    navigateToOpenStep()
                getString(R.string.openStepErrorCode3) ->
                    navigateToOpenStep()
                getString(R.string.openStepErrorCode4) ->
                    navigateToOpenStep()
                getString(R.string.openStepErrorCode5) ->
                    navigateToOpenStep()

                else -> {
                    // Declared before the dialog is built so the button listeners can capture it;
                    // it is assigned before show(), so the !! in the listeners holds by the time a
                    // click can happen.
                    var errorDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    // A null server message shows an empty message body.
                    val message = generalServerError.message ?: ""
                    val imageRes = R.drawable.ic_error_dialog
                    val confirmText = hostActivity.getString(R.string.error)
                    val cancelText = hostActivity.getString(R.string.close)
                    val confirmColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, confirmColor)
                    )
                    if (imageRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // With the cancel button hidden and setCancelable(false), the confirm button
                    // is the only way to close the dialog.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    errorDialog = dialog
                    dialog.show()
                }
            }
        }
    }

    private fun handleSubmitFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    private fun navigateToOpenStep() {
        // The openStepView extra is set to true for the receiving activity, and CLEAR_TOP removes
        // any activities above an existing OpenAccountActivity in the task.
        val intent = Intent(context, OpenAccountActivity::class.java)
        intent.putExtra("openStepView", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The activity?. call makes this a no-op once the fragment is detached.
        activity?.startActivity(intent)
    }

    private fun navigateBack() {
        // When true, the whole hosting activity is closed rather than only this destination.
        if (navArgs.clearBackStack)
            activity?.finish()
        else
            findNavController().navigateUp()
    }
}
