/*
 * Shows a loan request cancellation screen with two info lines, a help link and a cancel button.
 * The button opens a confirmation dialog that cannot be dismissed by back press or outside touch.
 * Confirming asks the shared InstallmentLoanViewModel to fetch advance money details. Declining
 * pops the back stack to a fixed destination. Whenever cancellationLiveData emits, the hosting
 * activity is finished.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.view.LayoutInflater
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ProductListBinding
import digital.neobank.databinding.OptionalDialogBinding

class VaminoRequestCancellationFragment :
    BaseFragment<InstallmentLoanViewModel, ProductListBinding>() {

    val args: VaminoRequestCancellationFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.request_cancellation_right_icon

    override fun inflateBinding() = ProductListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.requestCancellationTitle),
            Gravity.RIGHT,
            R.color.requestCancellationToolbar
        )
        binding.rcInfo.setupOptionList(
            arrayOf(
                getString(R.string.requestCancellationInfoFirst),
                getString(R.string.requestCancellationInfoSecond)
            ),
            false,
            true
        )
        binding.tvHelp.setOnDebouncedClickListener {
            showErrorMessage()
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. Any
        // emitted value, including null, ends the activity, because finishActivity never reads it.
        viewModel.cancellationLiveData().observe(viewLifecycleOwner) { section ->
            finishActivity(section)
        }
        binding.btnCancellation.setOnDebouncedClickListener {
            showCancellationDialog()
        }
    }

    /**
     * The right toolbar icon works as a back action by delegating to the activity's back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun showCancellationDialog() {
        buildCancellationDialog(
            onConfirm = { loadCancellationReason() },
            onCancel = { navigateToResultScreen() }
        )
    }

    private fun buildCancellationDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // The variable starts as null because the button listeners must capture it before the
        // dialog exists. It is assigned right after create() and before show(), so the !! in the
        // listeners only runs once it holds the dialog.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.requestCancellationTitle)
        val message = getString(R.string.requestCancellationMessage)
        val icon = R.drawable.request_cancellation_dialog_icon
        val confirmText = getString(R.string.requestCancellationConfirm)
        val cancelText = context.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        with(OptionalDialogBinding.inflate(LayoutInflater.from(context))) {
            builder.setView(root)
            tvOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
            // When no icon resource is given, the image view stays in its inflated visibility.
            if (icon != 0) {
                imgOptionalDialog.setImageResource(icon)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText
            // The callback runs before dismiss, so work started in onConfirm or onCancel begins
            // while the dialog is still showing.
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                onConfirm()
                dialog!!.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                onCancel()
                dialog!!.dismiss()
            }
            // With setCancelable(false), only the two buttons can close the dialog.
            val created = run { tvOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
            dialog = created
            created.show()
        }
    }

    private fun loadCancellationReason() {
        // This only triggers the fetch. The outcome arrives through the view model's LiveData, not
        // through a return value.
        viewModel.fetchAdvanceMoneyDetail(viewModel.advanceMoneyId ?: "")
    }

    private fun showErrorMessage() {
        activity?.openLink(getString(R.string.vaminoHelpLink))
    }

    private fun navigateToResultScreen() {
        // Passing false for inclusive keeps cancellationReturnDestination on the stack, so it
        // becomes the visible screen.
        findNavController().popBackStack(R.id.cancellationReturnDestination, false)
    }

    private fun finishActivity(section: Boolean?) {
        requireActivity().finish()
    }

}
