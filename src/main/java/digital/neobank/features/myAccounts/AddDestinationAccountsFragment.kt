/*
 * Lets the user save a bank account as a favourite transfer destination. Text typed in the
 * destination field is sent unchanged to verifyAccount once it reaches 21 characters. The
 * verifiedAccount LiveData then opens a confirmation dialog showing the account number, holder and
 * bank. Confirming passes those values to addFavoriteDestination as a BANK_ACCOUNT destination,
 * and any emission of addDestinationResult closes the screen with a back press. The dialog and
 * close handlers sit in the companion object Shown and take the fragment as a parameter.
 */
package digital.neobank.features.myAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.AddDestinationAccountsBinding
import digital.neobank.databinding.OptionalDialogBinding

import digital.neobank.features.myAccounts.AccountClosingViewModel as DestinationAccountsViewModel

import digital.neobank.R
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.FavoriteDestiantionDto

import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class AddDestinationAccountsFragment : BaseFragment<DestinationAccountsViewModel, AddDestinationAccountsBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_add_destination_account), Gravity.RIGHT, R.color.colorPrimary3)
        // Only afterTextChanged does any work here; it recomputes the submit button's state after
        // every edit.
        binding.etInputLayoutDestination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        // This is a plain click listener rather than the debounced one, so every tap calls
        // verifyAccount.
        binding.btnAddDestinationAccount.setOnClickListener {
            // The raw text is sent with no "IR" prefix and without the normalized-text helper used
            // in AddAccountFragment.
            viewModel.verifyAccount(binding.etInputLayoutDestination.text.toString())
        }
        viewModel.verifiedAccount.observe(viewLifecycleOwner) { showVerifyResult(this, it) }
        viewModel.addDestinationResult.observe(viewLifecycleOwner) { handleClose(this, it) }
    }

    private fun updateSubmitButton() {
        // For example, 20 characters keep the button disabled and 21 enable it. This runs only
        // from the text watcher, so the button's state is first set after the first edit.
        binding.btnAddDestinationAccount.isEnabled = binding.etInputLayoutDestination.text?.length!! >= 21
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = AddDestinationAccountsBinding.inflate(layoutInflater)

    companion object Shown {
        private fun showVerifyResult(
            fragment: AddDestinationAccountsFragment,
            dto: BankAccountVerifyfDto?
        ) {
            // A null verification result is ignored, and the dialog is built only when an account
            // was returned.
            dto?.let {
                // This is declared early so both button listeners can dismiss the dialog. It is
                // assigned by create before either listener can fire.
                var addDestinationAccountConfirmDialog: AlertDialog? = null
                val ctx = fragment.requireContext()
                val title = fragment.getString(R.string.str_confirm_add_bank_title)
                val message =
                    "شماره حساب ${it.accountNo}" +
                            " متعلق به ${it.displayName}" +
                            " نزد بانک ${it.bankName}" +
                            " \u200cمی\u200cباشد. آیا صحت اطلاعات داده شده را تایید " +
                            "می\u200c کنید؟"
                val justConfirm = fragment.getString(R.string.str_just_confirm)
                val cancel = ctx.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary1))
                dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_color_64)
                dialogBinding.imgOptionalDialog.setVisible(true)
                // Unlike the own-account dialogs, the cancel button stays visible here and
                // dismisses the dialog without saving.
                dialogBinding.btnOptionalDialogConfirm.text = justConfirm
                dialogBinding.btnOptionalDialogCancel.text = cancel
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // A missing bank name, display name or account number is passed as an empty
                    // string. The three null arguments and the BANK_ACCOUNT type are fixed for
                    // every destination saved here.
                    fragment.viewModel.addFavoriteDestination(
                        FavoriteDestiantionDto(
                            null,
                            null,
                            it.bankName ?: "",
                            it.displayName ?: "",
                            it.accountNo ?: "",
                            DestinationType.BANK_ACCOUNT,
                            null
                        )
                    )
                    addDestinationAccountConfirmDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    addDestinationAccountConfirmDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogDescription.text = message
                // Back press and taps outside the dialog cannot dismiss it, so the user must press
                // one of the two buttons.
                builder.setCancelable(false)
                addDestinationAccountConfirmDialog = builder.create()
                addDestinationAccountConfirmDialog.show()
            }
        }

        // The result value is never read, so any emission, whether true, false or null, leaves the
        // screen.
        private fun handleClose(fragment: AddDestinationAccountsFragment, it: Boolean?) {
            fragment.activity?.onBackPressed()
        }
    }
}
