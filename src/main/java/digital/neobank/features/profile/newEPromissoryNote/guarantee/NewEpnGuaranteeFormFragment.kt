/*
 * Screen that collects a treasury ID and an issuer national code and submits them to the shared
 * view model as a GUARANTEE action request. Text edits and national-code validation both feed
 * updateConfirmButton, which keeps confirm disabled until both inputs pass. After submit, results
 * come back through three LiveData streams: a success result navigates to the result destination,
 * a server error opens a non-cancelable dialog chosen by error code, and a failure goes to the
 * base class's exception handling. Every back path ends in navigateBack, which returns to the
 * guarantee screen on the back stack.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.NewEpnGuaranteeFormBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setNationalCodeValidation
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse
import digital.neobank.features.profile.ePromissoryNote.EpnActionType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeFormFragment : BaseFragment<EpnPromissoryNoteViewModel, NewEpnGuaranteeFormBinding>() {

    /**
     * Server error codes matched against GeneralServerError.code in showGuaranteeError; each group
     * sets the dialog title, the icon and what confirming does.
     */
    private val errorCodePrimary = "4020"
    private val errorCodeSecondary = "4021"
    private val errorCodeTertiary = "4019"
    private val errorCodeQuaternary = "4024"
    private val errorCodeQuinary = "4033"
    private val errorCodeWarning = "4081"

    override fun getLeftIconRes(): Int = currentStep

    override fun getRightIconRes(): Int = R.drawable.right_icon

    private var currentStep = 0
    /**
     * Starts true so confirm stays disabled until the validator reports a valid code.
     */
    private var isNationalCodeInvalid: Boolean = true

    override fun inflateBinding() = NewEpnGuaranteeFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.guaranteeFormTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback { onNavigateBackOnClose() }

        // Re-checks the confirm button after every edit to the treasury ID.
        binding.etTreasuryID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTreasuryIdChanged()
            }
        })
        // Invoked with checkLength = false; the callback stores the invalid flag and refreshes the
        // button, so validity follows the latest input.
        binding.etIssuerNationalCode.setNationalCodeValidation(
            binding.tilIssuerNationalCode,
            checkLength = false
        ) { _, isInvalid ->
            onNationalCodeValidated(isInvalid)
        }

        binding.btnConfirm.setOnDebouncedClickListener {
            submitGuarantee()
        }

        observeCreateResult()
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed from both owners before re-observing, so repeated onStart calls do
        // not stack duplicate observers; a newly attached LiveData observer also receives the
        // latest value if one was set, which calls onActionSuccess again.
        viewModel.actionResultLiveData.removeObservers(this)

        viewModel.actionResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.actionResultLiveData.observe(viewLifecycleOwner) {
            onActionSuccess(it)
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun onNationalCodeValidated(isInvalid: Boolean) {
        isNationalCodeInvalid = isInvalid
        updateConfirmButton()
    }

    // Confirm needs a treasury ID of at least 16 characters and a valid national code
    private fun updateConfirmButton() {
        // For example, a 15-character ID leaves the button disabled; at 16 characters it enables
        // only if the last validation found the code valid.
        binding.btnConfirm.setEnabledSelected(
            binding.etTreasuryID.text.toString().length >= 16 && !isNationalCodeInvalid
        )
    }

    private fun onTreasuryIdChanged() {
        updateConfirmButton()
    }

    private fun submitGuarantee() {
        val request = CreateEpnActionRequest(
            EpnActionType.GUARANTEE,
            null,
            binding.etIssuerNationalCode.getNormalizedText(),
            binding.etTreasuryID.getNormalizedText()
        )
        // The old failure observer is dropped before a new one is added, so repeated submits keep
        // a single observer; `it!!` throws if a null value is posted.
        viewModel.createEpnAction(request)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            showFailure(it!!)
        }
    }

    private fun observeCreateResult() {
        // Clearing the shared error first means an error left in the view model from earlier is
        // not shown as a dialog when this screen opens.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            showGuaranteeError(error)
        }
    }

    private fun onActionSuccess(response: CreateEpnActionResponse?) {
        findNavController().navigateSafely(R.id.actionResultDestination)
    }

    private fun showGuaranteeError(error: GeneralServerError?) {
        // Null values are ignored; the reset above posts exactly such a null to this observer.
        error?.let {
            when (it.code) {
                errorCodePrimary -> showOptionalDialog(
                    title = getString(R.string.errorDialogTitle),
                    message = it.message ?: "",
                    onConfirm = { navigateBackOnCancelAction() })

                errorCodeSecondary -> showOptionalDialog(
                    title = getString(R.string.alertDialogTitle),
                    message = it.message ?: "",
                    onConfirm = {
                        navigateBackOnSuccessAction()
                    },
                )

                // The four codes share the general title; the warning code gets the error icon and
                // its confirm keeps the user on this screen, while the other three get the default
                // icon and pop back. Any unlisted code gets the error icon and pops back.
                errorCodeWarning, errorCodeTertiary, errorCodeQuaternary, errorCodeQuinary -> showOptionalDialog(
                    title = getString(R.string.generalErrorTitle),
                    message = it.message ?: "",
                    iconRes = if (error.code == errorCodeWarning) R.drawable.error_dialog_icon else R.drawable.default_dialog_icon,
                    onConfirm = {
                        onServerErrorBack(error)
                    },
                )

                else -> showOptionalDialog(
                    title = getString(R.string.generalErrorTitle),
                    message = it.message ?: "",
                    iconRes = R.drawable.error_dialog_icon,
                    onConfirm = {
                        navigateBackOnCancelAction()
                    },
                )
            }
        }
    }

    private fun navigateBackOnCancelAction() {
        navigateBack()
    }

    private fun navigateBackOnSuccessAction() {
        navigateBack()
    }

    private fun onServerErrorBack(error: GeneralServerError) {
        // Navigates only for codes other than the warning code, so the form stays open for a
        // retry.
        if (error.code != errorCodeWarning) navigateBack()
    }

    private fun onNavigateBackOnClose() {
        navigateBack()
    }

    /**
     * Shared by the toolbar right click, the back-press callback and the dialog confirms.
     */
    private fun navigateBack() {
        // Pops up to the guarantee's description without removing it, so it becomes the visible screen.
        findNavController().popBackStack(R.id.ePNGuaranteeFragment, false)
    }

    private fun doNothing() {

    }

    private fun showFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    private fun showOptionalDialog(
        title: String,
        message: String?,
        @DrawableRes iconRes: Int = R.drawable.default_dialog_icon,
        onConfirm: (() -> Unit) = { doNothing() },
    ) {
        // Declared before the click listeners because they capture it; it is assigned by create()
        // before the dialog is shown, so any click sees a non-null dialog.
        var dialog: AlertDialog? = null

        val context = requireActivity()
        val message = message ?: ""
        val positiveText = getString(R.string.dialogConfirm)
        val negativeText = context.getString(R.string.dialogCancel)

        val colorPrimary = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val view = DialogOptionalBinding.inflate(context.getLayoutInflater())

        builder.setView(view.root)

        view.txtOptionalDialogTitle.text = title

        view.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, colorPrimary))
        }

        // A zero resource leaves the image view as the layout defines it.
        if (iconRes != 0) {
            view.imgOptionalDialog.setImageResource(iconRes)
            view.imgOptionalDialog.setVisible(true)
        }

        // With cancel hidden and setCancelable(false) below, back presses and outside taps cannot
        // close the dialog, so the confirm button is the only exit and onConfirm always runs when
        // the dialog closes.
        view.btnOptionalDialogCancel.setVisible(false)

        view.btnOptionalDialogConfirm.text = positiveText
        view.btnOptionalDialogCancel.text = negativeText

        view.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            onConfirm()
        }

        view.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Dismisses without calling onConfirm, so pressing cancel would leave the user on the
            // current screen.
            dialog?.dismiss()
        }

        view.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        dialog = builder.create()

        dialog.show()
    }
}
