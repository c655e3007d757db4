/*
 * Shows the digital-signature terms screen: ticking the checkbox enables the action button, and
 * pressing that button asks the view model for an OTP. When the view model's new-request event
 * emits, the screen navigates onward. Failures from the view model reach BaseFragment's exception
 * handling, and server errors open a blocking dialog. A server error with code "3701" gets a
 * two-choice dialog that either navigates to the confirm-info step or finishes the activity; any
 * other error gets a single-button dialog. Tapping the title opens the terms link held in string
 * resources.
 */
package digital.neobank.features.profile.digitalSignature

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ScrollViewBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment

/**
 * Inherits viewModel, binding, setToolbar and handleExceptions from BaseFragment, typed to
 * DigitalSignatureViewModel and ScrollViewBinding.
 */
class DigitalSignatureTermAndRulesFragment : BaseFragment<DigitalSignatureViewModel, ScrollViewBinding>() {

	override fun getRightIconRes(): Int = R.drawable.ic_question

	override fun getLeftIconRes(): Int = 0

	override fun inflateBinding(): ScrollViewBinding = ScrollViewBinding.inflate(layoutInflater)

	override fun onStart() {
		super.onStart()
		// Removes any failure observer bound to the activity, this fragment or its view, so a failure is
		// shown once, by this screen, rather than by each registered owner.
		viewModel.failureMessage.removeObservers(requireActivity())
		viewModel.failureMessage.removeObservers(this)
		viewModel.failureMessage.removeObservers(viewLifecycleOwner)
		// This is registered after the removals above, so a stop and start of the fragment does
		// not stack a second observer on the same view owner.
		viewModel.failureMessage.observe(viewLifecycleOwner) { handleFailure(it!!) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setToolbar(getString(R.string.signature_registration), Gravity.RIGHT, R.color.toolbar_color)

		// Each check change passes its new state on, so the action button is enabled exactly while
		// the box is ticked.
		binding.checkBox.setOnCheckedChangeListener { button, isChecked -> setSignButtonEnabled(button, isChecked) }
		binding.actionButton.setOnSafeClick { submitSignatureRequest() }
		// Navigation waits for this event rather than happening on the button press itself.
		viewModel.newRequestResponseEvent().observe(viewLifecycleOwner) { navigateToTransactionPin(view, it) }
		binding.titleText.setOnSafeClick { openTermsLink() }
		// Clearing the value first stops LiveData from replaying an earlier server error to the
		// new observer and reopening its dialog; showServerErrorDialog ignores the null.
		viewModel.serverError.value = null
		viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> showServerErrorDialog(view, error) }
	}

	override fun handleRightClick() {
		// The right toolbar icon acts as a back press.
		activity?.onBackPressed()
	}

	private fun handleFailure(message: Failure) {
		// Delegates to BaseFragment, passing false as its second argument.
		handleExceptions(message, false)
	}

	private fun submitSignatureRequest() {
		// This only starts the request; moving on happens when newRequestResponseEvent emits.
		viewModel.requestOtp()
	}

	private fun setSignButtonEnabled(button: CompoundButton, flag: Boolean) {
		binding.actionButton.setEnabledSelected(flag)
	}

	private fun navigateToTransactionPin(view: View, response: NewRequestUserDigitalSignatureResponse?) {
		val action = DigitalSignatureNavigationActions.getTermsAndRulesAction()
		Navigation.findNavController(view).navigate(action)
	}

	private fun showServerErrorDialog(view: View, error: GeneralServerError?) {
		// A null error, including the reset done in onViewCreated, opens no dialog.
		error ?: return
		// Only the exact code "3701" selects the two-choice dialog; every other code, including a
		// null one, falls to the single-button branch.
		if (error.code == "3701") {
			// Confirm leads to the phone number step, cancel closes the whole flow
			var dialog: AlertDialog? = null
			val title = getString(R.string.signature_request_error_title)
			// A null server message is shown as empty text.
			val message = error.message ?: ""
			val context = requireContext()
			val confirmText = getString(R.string.change_phone_number)
			val cancelText = getString(R.string.exit)
			val icon = R.drawable.ic_dialog_alert
			val confirmColor = R.color.dialog_confirm_text
			val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
			val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
			builder.setView(dialogBinding.root)
			dialogBinding.txtOptionalDialogTitle.text = title
			val confirmButton = dialogBinding.btnOptionalDialogConfirm
			confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
			dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
			if (icon != 0) {
				dialogBinding.imgOptionalDialog.setImageResource(icon)
				dialogBinding.imgOptionalDialog.setVisible(true)
			}
			dialogBinding.btnOptionalDialogConfirm.text = confirmText
			dialogBinding.btnOptionalDialogCancel.text = cancelText
			dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
				dialog?.dismiss()
				Navigation.findNavController(view).navigate(DigitalSignatureNavigationActions.getConfirmInfoAction())
			}
			dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
				dialog?.dismiss()
				// Cancel closes the host activity rather than just this screen.
				activity?.finish()
			}
			dialogBinding.txtOptionalDialogMessage.text = message
			// The dialog is not cancelable, so neither back nor an outside tap dismisses it; the
			// user must choose one of the two buttons.
			builder.setCancelable(false)
			val created = builder.create()
			dialog = created
			created.show()
		} else {
			// Single-button error dialog
			var dialog: AlertDialog? = null
			val hostActivity = requireActivity()
			val title = getString(R.string.error)
			val message = error.message ?: ""
			val icon = R.drawable.ic_dialog_alert
			val confirmText = hostActivity.getString(R.string.confirm)
			val cancelText = hostActivity.getString(R.string.cancel)
			val confirmColor = R.color.dialog_confirm_text
			val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
			val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
			builder.setView(dialogBinding.root)
			dialogBinding.txtOptionalDialogTitle.text = title
			val confirmButton = dialogBinding.btnOptionalDialogConfirm
			confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
			dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
			if (icon != 0) {
				dialogBinding.imgOptionalDialog.setImageResource(icon)
				dialogBinding.imgOptionalDialog.setVisible(true)
			}
			// The cancel button is hidden, so confirm is the only way to close this non-cancelable
			// dialog, even though the cancel button still gets a label and listener.
			dialogBinding.btnOptionalDialogCancel.setVisible(false)
			dialogBinding.btnOptionalDialogConfirm.text = confirmText
			dialogBinding.btnOptionalDialogCancel.text = cancelText
			// dialog is assigned before show(), so it is already set by the time either button can
			// be clicked.
			dialogBinding.btnOptionalDialogConfirm.setOnSafeClick { dialog!!.dismiss() }
			dialogBinding.btnOptionalDialogCancel.setOnSafeClick { dialog!!.dismiss() }
			dialogBinding.txtOptionalDialogMessage.text = message
			builder.setCancelable(false)
			val created = builder.create()
			dialog = created
			created.show()
		}
	}

	private fun showConfirmationDialog(
		title: String,
		message: String,
		onConfirm: () -> Unit,
		confirmText: String,
		cancelText: String,
		context: Context,
		showCancel: Boolean = false
	) {
		var dialog: AlertDialog? = null
		val icon = R.drawable.ic_dialog_alert
		val confirmColor = R.color.dialog_confirm_text
		val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
		val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
		builder.setView(dialogBinding.root)
		dialogBinding.txtOptionalDialogTitle.text = title
		val confirmButton = dialogBinding.btnOptionalDialogConfirm
		confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
		dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
		if (icon != 0) {
			dialogBinding.imgOptionalDialog.setImageResource(icon)
			dialogBinding.imgOptionalDialog.setVisible(true)
		}
		if (!showCancel) {
			dialogBinding.btnOptionalDialogCancel.setVisible(false)
		}
		dialogBinding.btnOptionalDialogConfirm.text = confirmText
		dialogBinding.btnOptionalDialogCancel.text = cancelText
		dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
			dialog?.dismiss()
			onConfirm()
		}
		dialogBinding.btnOptionalDialogCancel.setOnSafeClick { dialog?.dismiss() }
		dialogBinding.txtOptionalDialogMessage.text = message
		builder.setCancelable(true)
		val created = builder.create()
		dialog = created
		created.show()
	}

	private fun openTermsLink() {
		// The text of the terms string resource is handed to the host activity's openLink
		// extension.
		requireActivity().openLink(resources.getString(R.string.facility_usage_conditions))
	}

}
