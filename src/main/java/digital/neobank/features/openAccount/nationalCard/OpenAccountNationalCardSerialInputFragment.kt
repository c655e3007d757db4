/*
 * Collects the serial number of a new-style national card during account opening and submits it
 * with type "NEW". On view creation it asks the view model to load account details and prefills
 * the field from the profile's card reference. Each text change clears the field error and enables
 * submit only at 10 or more characters. Submitting sends the request and then observes the
 * province event; a non-null response hides the keyboard and routes to the next enabled step, read
 * from the refresh event. Server errors and failures have their own observers, and old observers
 * are removed before each new one is registered.
 */
package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.r0_2
import binding.DialogOptionalBinding
import app.ui.binding.LoginFormBinding
import digital.neobank.core.extentions.configureInput
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserNationalIdentityRequest
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse
import digital.neobank.platform.BaseFragment

class OpenAccountNationalCardSerialInputFragment :
    BaseFragment<OpenAccountViewModel, LoginFormBinding>() {

    override fun inflateBinding() = LoginFormBinding.inflate(layoutInflater)

    override val leftIconRes = 0
    override val rightIconRes = R.drawable.toolbar_icon

    /**
     * This runs on every resume, so existing observers of the server error event are removed
     * before observing again. Without that, each resume would add one more observer, and a single
     * error would open several dialogs.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getServerErrorEvent().r(null)
        viewModel.getServerErrorEvent().removeObservers(this)
        viewModel.getServerErrorEvent().observe(this) { showServerError(it) }
    }

    /**
     * Failure observers are removed for the activity, the fragment and the view lifecycle owner
     * before one is attached to the view lifecycle. This leaves a single path into handleFailure
     * after each start.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getFailureEvent().removeObservers(requireActivity())
        viewModel.getFailureEvent().removeObservers(this)
        viewModel.getFailureEvent().removeObservers(viewLifecycleOwner)
        viewModel.getFailureEvent().observe(viewLifecycleOwner) {
            handleFailure(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.nationalCardTitle)
        setupToolbar(title)
        setTitleGravity(Gravity.START)

        alignSerialTextEnd()
        binding.etNationalCardCode.configureInput(requireContext())
        viewModel.loadAccountDetails()
        // A null profile or a missing card reference leaves the field as it is; otherwise the
        // stored reference is written into the field.
        viewModel.getProfileData().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val reference = it.melliCardReferenceNumber ?: return@observe
            binding.etNationalCardCode.setText(reference)
        }
        binding.etNationalCardCode.onTextChange(::onSerialTextChanged)
        setupSubmitClick()
    }

    private fun alignSerialTextEnd() {
        binding.etNationalCardCode.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
    }

    private fun onSerialTextChanged(it: String) {
        binding.tilNationalCardCode.error = null
        binding.btnSubmitNationalCode.setEnabledState(isValidSerial(it))
    }

    private fun setupSubmitClick() {
        binding.btnSubmitNationalCode.setOnSafeClickListener { submitNationalCard() }
    }

    /**
     * Observers are removed before observing so that only one handler exists. Repeated presses
     * then do not navigate once per earlier press.
     */
    private fun submitNationalCard() {
        viewModel.submitNationalIdentity(
            UpdateUserNationalIdentityRequest(binding.etNationalCardCode.text.toString(), "NEW"),
        )
        viewModel.getProvinceEvent().removeObservers(viewLifecycleOwner)
        viewModel.getProvinceEvent()
            .observe(viewLifecycleOwner) { it -> handelNationalIdentity(it) }
    }

    /**
     * Builds a dialog that cannot be cancelled and shows the server message, or an empty message
     * when there is none, with only the confirm button visible. dialog is assigned after create
     * and before show, so the click lambdas that dismiss it always find the created dialog.
     */
    private fun showServerError(error: GeneralServerError?) {
        if (error == null) return
        var dialog: AlertDialog? = null
        val context = requireContext()
        val message = error.message ?: ""
        val icon = R.drawable.error_dialog_icon
        val confirmText = context.getString(R.string.dialogConfirm)
        val cancelText = context.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener { dialog!!.dismiss() }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * The right toolbar icon acts as a back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Ignores a null response and stops once the view is gone, since hiding the keyboard and
     * navigating both need the view.
     */
    private fun handelNationalIdentity(response: UpdateUserNationalIdentityResponse?) {
        if (response == null) return
        if (view == null) return
        if (view == null) return
        hideKeyboard(view)
        navigateUserToNextStep()
    }

    /**
     * The flags are checked in order, so the first enabled step wins: with signature and selfie
     * photo both true, the user goes to the signature step. The values are the refresh event's
     * current value; when it is null, every comparison is false and the default step is chosen.
     */
    private fun navigateUserToNextStep() {
        val currentView = view ?: return
        when {
            viewModel.getRefreshEvent().value?.signaturePhotoStepEnabled == true -> r0_2.l(currentView).navigateTo(
                R.id.signaturePhotoStep
            )

            viewModel.getRefreshEvent().value?.selfiePhotoStepEnabled == true -> r0_2.l(currentView).navigateTo(
                R.id.selfiePhotoStep
            )

            // A selfie video step sends deaf users to a separate destination; any other disability
            // type, or none, takes the standard video step.
            viewModel.getRefreshEvent().value?.selfieVideoStepEnabled == true -> {
                if (viewModel.getRefreshEvent().value?.userDisabilityType == DisabilityType.DEAF) {
                    r0_2.l(currentView).navigateTo(R.id.deafSelfieVideoStep)
                } else {
                    r0_2.l(currentView).navigateTo(R.id.selfieVideoStep)
                }
            }

            else -> r0_2.l(currentView).navigateTo(R.id.defaultNextStep)
        }
    }


    /**
     * Only the length is checked: 9 characters keep submit disabled, and 10 or more enable it
     * whatever the characters are.
     */
    private fun isValidSerial(st: String): Boolean {
        return st.length >= 10
    }

}
