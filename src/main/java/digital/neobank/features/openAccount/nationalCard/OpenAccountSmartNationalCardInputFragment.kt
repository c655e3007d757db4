/*
 * Collects and submits the reference number of a NEW type national card. Profile data from the
 * shared view model prefills the field when the stored type is NEW, and it is loaded only if
 * nothing is cached yet. Typing clears the field error and enables submit once the text has at
 * least 10 characters. The IME Done action hides the keyboard and flags lengths from 1 to 9.
 * Submitting sends the text with the type "NEW" and observes provinceEvent, and a non-null
 * response navigates to the submitted screen. Server errors open a non-cancelable dialog, and
 * failure events go to handleExceptions.
 */
package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import app.ui.binding.FormBinding9
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.MelliCardType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserNationalIdentityRequest
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.BaseFragment

class OpenAccountSmartNationalCardInputFragment : BaseFragment<OpenAccountViewModel, FormBinding9>() {

    override fun inflateBinding() = FormBinding9.inflate(layoutInflater)

    private var nationalCardReference: String? = null


    override fun onStart() {
        super.onStart()
        // LiveData hands its last value to a new observer, so clearing it first keeps an error
        // from an earlier visit from reopening the dialog. Removing earlier observers stops
        // repeated onStart calls from stacking them.
        viewModel.serverError.value = null
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { value: GeneralServerError? ->
            showServerErrorDialog(value)
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are cleared under all three owners so that each failure event reaches
        // handleExceptions only once after every resume. The !! assumes that failure events are
        // never null.
        viewModel.failureEvent.removeObservers(requireActivity())
        viewModel.failureEvent.removeObservers(this)
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)

        viewModel.failureEvent.observe(viewLifecycleOwner) { value ->
            handleExceptions(value!!, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page_title = getString(R.string.nationalCardPageTitle)
        setToolbar(page_title, Gravity.START)
        alignReferenceToEnd()
        showKeyboard(binding.input, requireContext())

        // A profile already loaded into the shared view model is reused, and the observer below
        // still receives that cached value.
        if (viewModel.profileData.value == null) {
            viewModel.loadAccountDetails()
        }

        viewModel.profileData.observe(viewLifecycleOwner) { profileDto -> setReferenceFromProfile(profileDto) }
        setupImeSubmit(binding.input)
        binding.input.onTextChange { reference -> onReferenceInput(reference) }

        bindSubmitButton()


    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun alignReferenceToEnd() {
        binding.input.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    private fun showServerErrorDialog(failure: GeneralServerError?) {
        if (failure == null) return
        // The click lambdas capture this variable, and it is assigned before show(), so the
        // dismiss calls with !! find a dialog when a button is tapped.
        var dialog: AlertDialog? = null
        val activityRef = requireActivity()
        val dialogTitle = getString(R.string.serverErrorDialogTitle)
        val message = failure.message ?: ""

        val iconRes = R.drawable.server_error_dialog_icon
        val positiveText = getString(R.string.serverErrorDialogConfirm)
        val negativeText = getString(R.string.serverErrorDialogCancel)
        val negativeColorId = R.color.dialogConfirmTextColor

        val builder = AlertDialog.Builder(activityRef, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activityRef.layoutInflater)

        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = dialogTitle

        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activityRef, negativeColorId))

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText

        // Confirm also clears the typed reference so that the user enters it again, while cancel
        // only closes the dialog and keeps the text.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            binding.input.text?.clear(); dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }

        dialogBinding.txtOptionalDialogMessage.text = message
        // With cancel disabled, back presses and outside taps do not close the dialog, so only its
        // two buttons do.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun onUpdateSucceeded(updateResponse: UpdateUserNationalIdentityResponse?) {
        // A null response is ignored. A response that arrives after the view is gone is dropped,
        // so requireView cannot throw here.
        if (updateResponse == null || view == null)
            return

        hideKeyboard(requireView())
        requireView().findNavController().navigateSafely(R.id.nationalCardSubmittedDestination)
    }

    private fun onReferenceInput(reference: String) {
        binding.inputLayout.error = null
        // Example: 9 characters keep submit disabled and 10 enable it. The error is cleared on
        // every change, so a short-length error disappears as soon as the user types.
        binding.button.setButtonEnabled(isReferenceValid(reference))
    }

    private fun submitNationalIdentity() {
        val rawReference = binding.input.text.toString()
        // The text is sent exactly as typed, with no trimming, together with the fixed card type
        // "NEW".
        val request = UpdateUserNationalIdentityRequest(rawReference, "NEW")
        viewModel.submitNationalIdentity(request)
        // Earlier observers are dropped on every submit, so onUpdateSucceeded runs once for one
        // response.
        viewModel.provinceEvent.removeObservers(viewLifecycleOwner)
        viewModel.provinceEvent.observe(viewLifecycleOwner) { updateResponse -> onUpdateSucceeded(updateResponse) }
    }

    private fun setReferenceText(text: String?) {
        if (text == null)
            return
        binding.input.setText(text)
    }

    private fun setupImeSubmit(referenceInput: TextInputEditText) {
        referenceInput.imeOptions = EditorInfo.IME_ACTION_DONE
        referenceInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(referenceInput)
                    // The length is null when the text is null, and `in 1..9` is false for null
                    // and for 0, so an empty field gets no error while, for example, 5 characters
                    // do. Returning true consumes Done for either length.
                    val referenceLength = referenceInput.text.let { value ->
                        if (value == null) null else value.length
                    }
                    if (referenceLength in 1..9) {
                        binding.inputLayout.error = getString(R.string.shortCardReferenceError)
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun isReferenceValid(reference: String): Boolean {
        // Only a minimum is checked, so 10 characters pass and so do 25.
        return reference.length >= 10
    }

    private fun setReferenceFromProfile(profileDto: UserProfileDto?) {
        if (profileDto == null)
            return

        // For any other card type the field keeps whatever it already holds.
        when (profileDto.melliCardType) {
            MelliCardType.NEW -> setReferenceText(profileDto.melliCardReferenceNumber)
            else -> Unit
        }
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    private fun bindSubmitButton() {
        binding.button.setOnDebouncedClickListener { submitNationalIdentity() }
    }
}
