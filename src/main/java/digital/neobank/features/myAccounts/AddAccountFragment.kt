/*
 * Lets the user register one of their own bank accounts in two confirmation steps. The digits
 * typed in the Sheba field get an "IR" prefix and go to fetchAccountBrief. The accountBrief
 * LiveData then opens a dialog naming the holder and bank, and its confirm button sends the same
 * prefixed number to addBankAccount. The addAccountResult LiveData then opens a KYC notice whose
 * button pops this screen off the navigation stack. Both dialogs are built in the companion object
 * from the shared optional-dialog layout, with the cancel button hidden and back-press dismissal
 * turned off.
 */
package digital.neobank.features.myAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import digital.neobank.features.myAccounts.AccountClosingViewModel as MyAccountsViewModel

import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.AddAccountBinding
import digital.neobank.databinding.OptionalDialogBinding

import digital.neobank.R
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.features.mobileBankServices.AddBankAccountDto

import digital.neobank.core.extentions.onTextChange as afterTextChanged
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setTextFilter as setupInput
import digital.neobank.core.extentions.getNormalizedText as textValue

class AddAccountFragment : BaseFragment<MyAccountsViewModel, AddAccountBinding>() {

    override fun getLeftIconRes(): Int = 0

    /**
     * The right toolbar icon is the back arrow, and handleRightClick below passes its taps to the
     * activity's back press.
     */
    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.add_account))
        binding.etAddAccountShebaId.setupInput()
        binding.btnSubmitAddAccount.setOnDebouncedClickListener {
            // The field holds only the part after the country prefix, so "IR" is added here. The
            // confirm dialog later reads the field again instead of reusing this string.
            viewModel.fetchAccountBrief("IR" + binding.etAddAccountShebaId.textValue())
            hideKeyboard(view)
        }
        // Each emission from the ViewModel opens a new dialog. Null values are dropped inside the
        // dialog builders, and observing through viewLifecycleOwner stops delivery once the view
        // is destroyed.
        viewModel.addAccountResult.observe(viewLifecycleOwner) { showKycDialog(this, view, it) }
        viewModel.accountBrief.observe(viewLifecycleOwner) { showConfirmAddAccountDialog(this, it) }
        binding.etAddAccountShebaId.afterTextChanged {
            // The button is enabled only at 24 or more characters. For example, 23 typed digits
            // keep it disabled and the 24th enables it. The "IR" prefix is not counted because it
            // is added on submit.
            binding.btnSubmitAddAccount.setEnabledSelected(it.length >= 24)
        }
        setupViews()
    }

    /**
     * The dialog builders live in the companion, so they take the fragment as a parameter and
     * reach its viewModel, binding and strings through it.
     */
    companion object {
        private fun showKycDialog(fragment: AddAccountFragment, view: View, it: Boolean?) {
            // Only null is skipped, so a true or a false result both open this dialog.
            if (it == null) return
            // This is declared before the dialog exists so the confirm listener can dismiss it.
            // The listener can only run after create assigns it below.
            var kycDialog: AlertDialog? = null
            val ctx = fragment.requireActivity()
            val title = fragment.getString(R.string.str_kyc_title)
            val description = "\n" + fragment.getString(R.string.str_description_kyc)
            val yes = ctx.getString(R.string.str_got_it)
            val no = ctx.getString(R.string.cancel_txt)
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary1))
            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
            dialogBinding.imgOptionalDialog.setVisible(true)
            // The cancel button is hidden and setCancelable(false) is set below, so the confirm
            // button is the only way to close this dialog.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = yes
            dialogBinding.btnOptionalDialogCancel.text = no
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Pops this fragment before dismissing the dialog, leaving the add-account screen.
                androidx.navigation.Navigation.findNavController(view).popBackStack()
                kycDialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            }
            dialogBinding.tvOptionalDialogDescription.text = description
            builder.setCancelable(false)
            kycDialog = builder.create()
            kycDialog.show()
        }

        private fun showConfirmAddAccountDialog(fragment: AddAccountFragment, it: BankAccountBriefDto?) {
            if (it == null) return
            var addAccountConfirmDialog: AlertDialog? = null
            val ctx = fragment.requireActivity()
            val title = fragment.getString(R.string.str_confirm_add_account_title)
            // Dash-separated account numbers are shown with their parts in reverse order
            val messageForSheba = (it.accountNo ?: "").split("-").reversed().joinToString("-") { no -> no }
            // For "12-345-6", messageForSheba is "6-345-12". A number without dashes takes the
            // else branch and is shown exactly as returned. Both texts ask the user to confirm the
            // account number, holder title and bank.
            val message = if ((it.accountNo ?: "").contains("-")) "حساب به شماره ${messageForSheba} " +
                    " متعلق به ${it.title} " +
                    " در بانک ${it.bank}" +
                    " می باشد، آیا صحت این اطلاعات را تایید " +
                    " می کنید؟"
            else "حساب به شماره ${it.accountNo} " +
                    " متعلق به ${it.title} " +
                    " در بانک ${it.bank}" +
                    " می باشد، آیا صحت این اطلاعات را تایید " +
                    " می کنید؟"
            val yes = ctx.getString(R.string.str_got_it)
            val no = ctx.getString(R.string.cancel_txt)
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary1))
            dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
            dialogBinding.imgOptionalDialog.setVisible(true)
            // As in the KYC dialog, only the confirm button is shown.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = yes
            dialogBinding.btnOptionalDialogCancel.text = no
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Reads the field and prefixes "IR" again instead of using the account number
                // returned in the brief.
                fragment.viewModel.addBankAccount(AddBankAccountDto("IR" + fragment.binding.etAddAccountShebaId.textValue()))
                addAccountConfirmDialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                addAccountConfirmDialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogDescription.text = message
            builder.setCancelable(false)
            addAccountConfirmDialog = builder.create()
            addAccountConfirmDialog.show()
        }
    }

    fun onRefresh() {
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupViews() {
    }

    override fun inflateBinding() = AddAccountBinding.inflate(layoutInflater)

}
