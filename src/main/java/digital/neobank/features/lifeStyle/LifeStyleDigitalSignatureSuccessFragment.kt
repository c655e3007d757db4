/*
 * Shows the final screen after a mandate signing step and returns the user to the lifestyle entry
 * screen. There are three ways out: the toolbar home icon, the back button, and the confirm button
 * of a warning dialog. Each of them goes through clearAndNavigateHome, which first clears the
 * shared view model's mandate details and then pops the back stack to lifeStyleEntry. The action
 * button does not navigate by itself; it only opens the dialog, and leaving happens when the
 * dialog's confirm button is tapped.
 */
package digital.neobank.features.lifeStyle

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding2
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class LifeStyleDigitalSignatureSuccessFragment : BaseFragment<LifeStyleViewModel, ScrollLottieBinding2>() {

    override fun inflateBinding() = ScrollLottieBinding2.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_home_blue

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.str_mandate_completed)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_title)

        // Back press uses the same exit as the home icon, so the details are cleared and the stack
        // is popped whichever way the user leaves.
        registerBackPressCallback { clearAndNavigateHome() }

        binding.actionButton.apply {
            text = getString(R.string.res_ok)
            setOnDebouncedClickListener { showConfirmationDialog() }
        }
    }

    override fun handleRightClick() {
        clearAndNavigateHome()
    }

    private fun clearAndNavigateHome() {
        // Clearing before popping means any observer of mandateDetails gets null rather than this
        // finished mandate; the waiting fragment's observer skips null values.
        viewModel.mandateDetails.value = null
        // Passing false keeps lifeStyleEntry on the stack and removes only the screens above it.
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    private fun showConfirmationDialog() {
        with(requireActivity()) {

            val dialogTitle = getString(R.string.text_optional_dialog_detail_title)
            val dialogMessage = getString(R.string.text_optional_dialog_detail_message)
            val resIdDrawable = R.drawable.ic_warning
            val dialogConfirmLabel = getString(R.string.res_ok)
            val dialogCancelLabel = getString(R.string.dialog_cause_cancel_order)
            val colorId = R.color.optional_dialog_confirm

            // Declared before the listeners so their lambdas can capture it; it is assigned only
            // after create(), and the safe calls let the lambdas read the nullable var.
            var dialog: AlertDialog? = null

            val builder = AlertDialog.Builder(this, R.style.theme_rounded_corner_dialog)
            val dialogBinding =
                DialogOptionalBinding.inflate(LayoutInflater.from(this@with))

            builder.setView(dialogBinding.root)

            dialogBinding.txtOptionalDialogTitle.text = dialogTitle
            dialogBinding.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@with, colorId))
            }
            if (resIdDrawable != 0) {
                with(dialogBinding.imgOptionalDialog) {
                    setImageResource(resIdDrawable)
                    setVisible(true)
                }
            }
            dialogBinding.btnOptionalDialogCancel.setVisible(false)

            dialogBinding.btnOptionalDialogConfirm.text = dialogConfirmLabel
            dialogBinding.btnOptionalDialogCancel.text = dialogCancelLabel

            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Navigation runs first and the dialog is dismissed afterwards through the
                // captured reference.
                clearAndNavigateHome()
                dialog?.dismiss()
            }

            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = dialogMessage
            // With cancelable off, the dialog closes only through its button listeners, not by
            // back press or an outside tap.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog?.show()

        }
    }
}
