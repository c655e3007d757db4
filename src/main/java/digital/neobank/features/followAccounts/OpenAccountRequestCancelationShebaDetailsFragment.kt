/*
 * Shows the sheba details of an account whose opening request can be cancelled, and sends that
 * cancellation. Each emission of the bank list replaces the getCardSuccess observer. That observer
 * then fills the account texts, picks the bank logo by matching the sheba's bank code against each
 * bank's prefix, and wires the button to cancel by sheba. A separate observer on the cancel
 * details shows a non-cancelable dialog, and its confirm button opens SignUpActivity. Account
 * details are only bound after a bank list has arrived, because the account observer is created
 * inside the bank list callback.
 */
package digital.neobank.features.followAccounts

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankDto
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.MetricsBinding
import digital.neobank.features.register.SignUpActivity
import digital.neobank.platform.BaseFragment

class OpenAccountRequestCancelationShebaDetailsFragment : BaseFragment<FollowAccountsViewModel, MetricsBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = MetricsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbar(
            title = getString(R.string.cancel_open_account_request_title),
            side = Gravity.RIGHT,
            backgroundColor = R.color.toolbar_background,
        )
        // Both LiveData sources are observed with the view lifecycle, so their callbacks stop when
        // the view is destroyed.
        viewModel.getAccounts().observe(viewLifecycleOwner) { banks -> observeBanksList(banks) }
        viewModel.getCancelOpenAccountDetails().observe(viewLifecycleOwner) { response -> showCancelResponse(response) }
    }

    /**
     * The right toolbar icon behaves like a system back press.
     */
    override fun handleRightClick() { activity?.onBackPressed() }

    private fun observeBanksList(banks: List<BankDto>?) {
        // The cardSuccess observer is replaced on each accounts emission, so only the latest banks are used.
        viewModel.getCardSuccess.removeObservers(viewLifecycleOwner)
        viewModel.getCardSuccess.observe(viewLifecycleOwner) { account -> bindAccountDetails(banks, account) }
    }

    private fun bindAccountDetails(banks: List<BankDto>?, account: BankAccountBriefDto) {
        binding.textThree.text = account.bank
        binding.textOne.text = account.title
        // The replace call removes every "IR" in the string. For example, "IR12017..." becomes
        // "12017..." before it is placed into the format string.
        val shortSheba = account.sheba.replace("IR", "")
        val shebaResId = R.string.sheba_number_format
        val sheba = getString(shebaResId, shortSheba)
        binding.textFive.text = sheba
        // Match the bank whose sheba code prefix equals the sheba's digits at 5..6
        val selectedBank = banks!!.find { bank ->
            val shebaBankCode = account.sheba.substring(5, 7)
            // Trimming lets a padded prefix such as " 17 " match; a null prefix gives null, which
            // never equals the two-character code.
            val bankPrefix = bank.shebaCodePrefix?.trim()
            shebaBankCode == bankPrefix
        }
        // When no bank matches, no image is loaded. A matched bank without a logo passes an empty
        // URL together with the placeholder.
        selectedBank?.let { binding.image.loadUrlImageWithCallback(it.logo ?: "", R.drawable.ic_bank_placeholder) }
        // The listener is replaced on each account emission, so a click always cancels the most
        // recently shown sheba.
        binding.button.setOnDebouncedClickListener { requestCancelBySheba(account) }
    }

    private fun requestCancelBySheba(account: BankAccountBriefDto) {
        viewModel.cancelOpenAccount(account.sheba)
    }

    private fun showCancelResponse(shebaInfo: CancelOpenAccountResponse) {
        // A local holder lets the confirm lambda reach the dialog that is created later. It is
        // assigned before show(), so it is set by the time a click can happen.
        var dialogHolder: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.cancel_open_account_title)
        val caption = getString(R.string.cancel_open_account_message)
        val icon = R.drawable.ic_cancel_request_dialog
        val doneText = getString(R.string.dialog_confirm)
        val cancelText = ctx.getString(R.string.dialog_close)
        val doneTextColor = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
        val bindingDialog: DialogOptionalBinding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        dialogBuilder.setView(bindingDialog.root)
        bindingDialog.txtOptionalDialogTitle.text = title
        bindingDialog.btnOptionalDialogConfirm.setTypeface(bindingDialog.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bindingDialog.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, doneTextColor))
        if (icon != 0) {
            bindingDialog.imgOptionalDialog.setImageResource(icon)
            bindingDialog.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button is visible; the cancel button still gets its text and an empty
        // listener.
        bindingDialog.btnOptionalDialogCancel.setVisible(false)
        bindingDialog.btnOptionalDialogConfirm.text = doneText
        bindingDialog.btnOptionalDialogCancel.text = cancelText
        // Dismissing first keeps the dialog from lingering over the fragment while SignUpActivity
        // starts.
        bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogHolder!!.dismiss()
            navigateToSignUp()
        }
        bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        bindingDialog.txtOptionalDialogMessage.text = caption
        dialogBuilder.setCancelable(false)
        dialogHolder = dialogBuilder.create()
        dialogHolder?.show()
    }

    private fun navigateToSignUp() {
        val loginActivity = Intent(requireActivity(), SignUpActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if SignUpActivity is already in the task, the activities
        // above it are cleared; otherwise a new instance is started.
        loginActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(loginActivity)
    }
}
