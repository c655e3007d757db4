/*
 * Collects a reference number for a document change, sends it through ProfileViewModel, and
 * answers the result with dialogs that either keep the user here or leave the screen. The document
 * type comes from the navigation arguments; it picks the toolbar title and is passed, as a string,
 * with the entered reference. Server errors are observed from onStart and failures from onResume,
 * and a request observer is attached on each submit tap. Each observer is removed before it is
 * registered again, so repeated lifecycle calls or taps never leave more than one active callback.
 */
package digital.neobank.features.profile.document.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.databinding.ProfileCheckForUpdateNationalCardBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.addTextChangeListener as setOnTextChanged
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupInputKeyboard as setupInput
import digital.neobank.core.extentions.showAlertDialog
import digital.neobank.core.extentions.showCustomNoticeDialog
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileCheckForUpdateNationalCardFragment : BaseFragment<ProfileViewModel, ProfileCheckForUpdateNationalCardBinding>() {
    /**
     * Stays 0 in this class, so getLeftIconRes always returns 0.
     */
    private var titleResId = 0
    /**
     * Holds a drawable used as the right toolbar icon, whose click goes back through
     * handleRightClick.
     */
    private val layoutResId = R.drawable.toolbar_icon

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = layoutResId
    override fun handleLeftClick() = Unit

    override fun inflateBinding(): ProfileCheckForUpdateNationalCardBinding =
        ProfileCheckForUpdateNationalCardBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // LiveData hands its current value to a new observer, so clearing it first stops a stale
        // error from reopening a dialog each time the screen starts.
        viewModel.serverError.value = null
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { showErrorDialog(it) }
    }

    override fun onResume() {
        super.onResume()
        // Observers are cleared for all three owners that could have been used, so only the
        // viewLifecycleOwner registration below stays active after each resume.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            etSmartNationalCardReference.setupInput(requireContext())
            setupTextAlignment()

            // Null when the fragment has no arguments; the title then falls back to the generic
            // document title.
            val docType =
                arguments?.let {
                    ProfileDocumentSelectNationalCardTypeFragmentArgs
                        .fromBundle(it)
                        .introType
                }

            textView1913.setVisible(true)
            helperText.text = getString(R.string.referenceHelper)
            btnSubmitSmartNationalCardReference.text = getString(R.string.submitButtonLabel)
            inputLayout.hint = getString(R.string.referenceHint)
            setTitleForDocumentType(docType)
            titleText.text = getString(R.string.referenceTitle)

            setupEditorActions(binding.etSmartNationalCardReference)

            // Each edit clears any error set by the Done action and re-checks whether submission
            // is allowed.
            binding.etSmartNationalCardReference.setOnTextChanged { updateSubmitButton(it) }
            // The type read at view creation is captured here and sent with every submit.
            btnSubmitSmartNationalCardReference.setOnSafeClick { observeChangeRequest(docType) }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupTextAlignment() {
        binding.etSmartNationalCardReference.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Done hides the keyboard and flags a short reference. For example, "12345" (5 characters)
     * shows shortReferenceError, while empty input shows nothing. Returning true consumes Done;
     * any other action returns false, leaving it to default handling.
     */
    private fun setupEditorActions(input: TextInputEditText) {
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(input)
                input.text?.length?.let {
                    if (it in 1..9)
                        binding.inputLayout.setError(getString(R.string.shortReferenceError))
                }
                true
            } else false
        }
    }

    /**
     * Returns early on null, which is the value onStart sets. Codes 1878 and 1885 clear the input
     * and keep the user here to enter it again. Codes 1879 and 1887 open the document check
     * dialog. Code 1886, code 4328 and any other code close the dialog and pop the back stack from
     * either button. Only the unmatched branch uses showAlertDialog on the context instead of the
     * activity's notice dialog.
     */
    private fun showErrorDialog(e: GeneralServerError?) {
        e ?: return
        when (e.code) {
            "1878" -> requireActivity().showCustomNoticeDialog(
                title = getString(R.string.errorDialogTitle),
                body = e.message.orEmpty(),
                iconRes = R.drawable.retry_dialog_icon,
                positiveLabel = getString(R.string.dialogButtonLabel),
                negativeLabel = getString(R.string.dialogButtonLabel),
                requiresAction = false,
                cancelable = false,
                colorResId = R.color.dialogConfirmText,
                styleResId = R.style.optionalDialog,
                onPositive = { dialog ->
                    binding.etSmartNationalCardReference.text?.clear()
                    dialog!!.dismiss()
                },
                onNegative = { dialog -> dialog!!.dismiss() }
            )

            "1879", "1887" -> showDocumentCheckDialog()

            "1885" -> requireActivity().showCustomNoticeDialog(
                title = getString(R.string.errorDialogTitle),
                body = e.message.orEmpty(),
                iconRes = R.drawable.retry_dialog_icon,
                positiveLabel = getString(R.string.dialogButtonLabel),
                negativeLabel = getString(R.string.dialogButtonLabel),
                requiresAction = false,
                cancelable = false,
                colorResId = R.color.dialogConfirmText,
                styleResId = R.style.optionalDialog,
                onPositive = { dialog ->
                    binding.etSmartNationalCardReference.text?.clear()
                    dialog!!.dismiss()
                },
                onNegative = { dialog -> dialog!!.dismiss() }
            )

            "1886" -> requireActivity().showCustomNoticeDialog(
                title = getString(R.string.errorDialogTitle),
                body = e.message.orEmpty(),
                iconRes = R.drawable.error_dialog_icon,
                positiveLabel = getString(R.string.dialogButtonLabel),
                negativeLabel = getString(R.string.dialogButtonLabel),
                requiresAction = false,
                cancelable = false,
                colorResId = R.color.dialogConfirmText,
                styleResId = R.style.optionalDialog,
                onPositive = { dialog ->
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                },
                onNegative = { dialog ->
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                }
            )

            "4328" -> requireActivity().showCustomNoticeDialog(
                title = getString(R.string.noticeDialogTitle),
                body = e.message.orEmpty(),
                iconRes = R.drawable.notice_dialog_icon,
                positiveLabel = getString(R.string.dialogButtonLabel),
                negativeLabel = getString(R.string.dialogButtonLabel),
                requiresAction = false,
                cancelable = false,
                colorResId = R.color.dialogConfirmText,
                styleResId = R.style.optionalDialog,
                onPositive = { dialog ->
                    findNavController().popBackStack()
                    dialog!!.dismiss()
                },
                onNegative = { dialog ->
                    findNavController().popBackStack()
                    dialog!!.dismiss()
                }
            )

            else -> requireContext().showAlertDialog(
                title = getString(R.string.errorDialogTitle),
                body = e.message.orEmpty(),
                iconRes = R.drawable.error_dialog_icon,
                positiveLabel = getString(R.string.errorDialogConfirm),
                negativeLabel = getString(R.string.errorDialogCancel),
                requiresAction = false,
                cancelable = false,
                colorResId = R.color.dialogConfirmText,
                styleResId = R.style.optionalDialog,
                onPositive = { dialog ->
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                },
                onNegative = { dialog ->
                    dialog!!.dismiss()
                    findNavController().popBackStack()
                }
            )
        }
    }

    /**
     * Forwards the failure to the base class handler with the flag set to false.
     */
    private fun showFailure(failure: Failure?) {
        handleExceptions(failure!!, false)
    }

    /**
     * Clearing the error here means a message shown on Done disappears as soon as the user types
     * again.
     */
    private fun updateSubmitButton(reference: String) {
        with(binding) {
            inputLayout.error = null
            btnSubmitSmartNationalCardReference.setButtonEnabled(isValidReference(reference))
        }
    }

    /**
     * The request is sent first, and then the single observer is attached. Removing the previous
     * observer means repeated taps don't stack callbacks, although each tap still sends a new
     * request.
     */
    private fun observeChangeRequest(type: ChangeUserDocumentType?) {
        viewModel.initializedNewRequestChangeUserDocument(type.toString(), binding.etSmartNationalCardReference.text.toString())
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { handleInitializedRequest(it) }
    }

    /**
     * The response content is ignored, so every emission, including null, shows the
     * submitted-request confirmation.
     */
    private fun handleInitializedRequest(response: InitializedNewRequestChangeUserDocumentResponse?) {
        showConfirmDialog()
    }

    /**
     * Only NATIONAL_CARD gets the national card title; any other type and null share the generic
     * document title. The title is right-aligned.
     */
    private fun setTitleForDocumentType(type: ChangeUserDocumentType?) {
        setToolbar(
            if (type == ChangeUserDocumentType.NATIONAL_CARD)
                getString(R.string.nationalCardTitle)
            else
                getString(R.string.documentTitle),
            Gravity.RIGHT,
            R.color.toolbarTitle
        )
    }

    /**
     * The dialog is not cancelable, so the user must press a button, and both buttons dismiss it
     * and leave the screen.
     */
    private fun showConfirmDialog() {
        requireActivity().showCustomNoticeDialog(
            title = getString(R.string.documentDialogTitle),
            body = getString(R.string.requestSubmittedMessage),
            iconRes = R.drawable.request_dialog_icon,
            positiveLabel = getString(R.string.dialogButtonLabel),
            negativeLabel = getString(R.string.dialogButtonLabel),
            requiresAction = false,
            cancelable = false,
            colorResId = R.color.dialogConfirmText,
            styleResId = R.style.optionalDialog,
            onPositive = { dialog ->
                dialog?.dismiss()
                findNavController().popBackStack()
            },
            onNegative = { dialog ->
                dialog?.dismiss()
                findNavController().popBackStack()
            }
        )
    }

    /**
     * Reached from codes 1879 and 1887; it leaves the screen the same way the confirmation dialog
     * does.
     */
    private fun showDocumentCheckDialog() {
        requireActivity().showCustomNoticeDialog(
            title = getString(R.string.documentDialogTitle),
            body = getString(R.string.documentCheckMessage),
            iconRes = R.drawable.error_dialog_icon,
            positiveLabel = getString(R.string.dialogButtonLabel),
            negativeLabel = getString(R.string.dialogButtonLabel),
            requiresAction = false,
            cancelable = false,
            colorResId = R.color.dialogConfirmText,
            styleResId = R.style.optionalDialog,
            onPositive = { dialog ->
                dialog?.dismiss()
                findNavController().popBackStack()
            },
            onNegative = { dialog ->
                dialog?.dismiss()
                findNavController().popBackStack()
            }
        )
    }

    /**
     * Only the length is checked, not the characters. "123456789" (9) is rejected and "1234567890"
     * (10) is accepted, matching the 1..9 range flagged on Done.
     */
    private fun isValidReference(reference: String): Boolean =
        reference.length >= 10
}
