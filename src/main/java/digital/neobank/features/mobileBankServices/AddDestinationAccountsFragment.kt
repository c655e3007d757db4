/*
 * Screen where the user enters a destination account number, has it verified through the view
 * model, and confirms the returned owner details in a dialog before saving it as a favorite
 * bank-account destination. Each edit strips spaces and normalizes the text: exactly 21 characters
 * hides the keyboard, and 21 or more enables submit. Submitting calls verifyAccountNumber, and the
 * result arrives on receiptsLiveData, which opens the confirm dialog. Confirming calls
 * addFavorite, and any later pinLiveData emission leaves the screen.
 */
package digital.neobank.features.mobileBankServices

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.core.extentions.normalize
import digital.neobank.core.extentions.setClickListenerWithDelay
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupPatternInput
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.PatternInputBinding

class AddDestinationAccountsFragment :
    BaseFragment<MobileBankServicesViewModel, PatternInputBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding() = PatternInputBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.add_iban_account),
            5,
            R.color.neutralLight
        )


        // The length checks below remove spaces before counting, so spaces in the pattern never
        // count toward the 21 characters.
        binding.etInputLayoutDestination.setupPatternInput(requireContext())

        binding.etInputLayoutDestination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, "1234 5678 9012 3456 7890 1" strips to 21 characters and hides the
                // keyboard once that length is reached.
                if (s.toString().replace(" ", "").normalize().length == 21) {
                    onAccountNumberComplete(view)
                }
                // Runs on every edit, so deleting back to 20 characters disables submit again.
                refreshSubmitButton()
            }
        })

        binding.submitButton.setOnClickListener { submitDestination(it) }

        // Verification results drive the confirm dialog; a null result is ignored in
        // onReceiptsFetched.
        viewModel.receiptsLiveData.observe(viewLifecycleOwner) { onReceiptsFetched(it) }
        viewModel.pinLiveData.observe(viewLifecycleOwner) { onNavigateBackEvent(it) }
    }

    /**
     * Any emission closes the screen, whatever its value, even false or null.
     */
    private fun onNavigateBackEvent(data: Boolean?) {
        activity?.onBackPressed()
    }

    /**
     * Uses >= rather than ==, so a 22-character entry still enables submit even though it never
     * hides the keyboard.
     */
    private fun refreshSubmitButton() {

        // Strips pattern spaces and normalizes digits, matching the 21-character completion
        // check above.
        binding.submitButton.isEnabled =
            binding.etInputLayoutDestination.text.toString().replace(" ", "").normalize().length >= 21
    }

    private fun onAccountNumberComplete(view: View) {
        hideKeyboard(view)
    }

    private fun submitDestination(it: View) {
        // Sends the field text as typed, spaces included, not the stripped form the length checks
        // use.
        viewModel.verifyAccountNumber(binding.etInputLayoutDestination.text.toString())
    }

    private fun onReceiptsFetched(response: BankAccountVerifyfDto?) {
        if (response != null) {
            // Interpolates the verified account number, owner name and bank name into the dialog
            // body text.
            val msg = "\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 ${response.accountNo} \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 ${response.displayName} " +
                    "\u0646\u0632\u062f \u0628\u0627\u0646\u06a9 ${response.bankName} \u200c\u0645\u06cc\u200c\u0628\u0627\u0634\u062f. \u0622\u06cc\u0627 \u0635\u062d\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0645\u06cc\u200c \u06a9\u0646\u06cc\u062f\u061f"
            showConfirmDialog(msg, response)
        }


    }

    /**
     * The right toolbar icon acts exactly like the back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }


    private fun showConfirmDialog(
        detailText: String,
        response: BankAccountVerifyfDto
    ) {
        val subtitle = getString(R.string.app_notes)
        val title = getString(R.string.do_you_confirm)
        val successIcon = R.drawable.success_icon

        val descriptionColor = R.color.confirm_button_text

        val alertDialogBuilder = AlertDialog.Builder(
            requireContext(),
            R.style.ConfirmDialogTheme
        )
        val customView = DialogOptionalBinding.inflate(LayoutInflater.from(requireContext()))


        alertDialogBuilder.setView(customView.root)

        // The app_notes string fills the dialog's title view, while do_you_confirm becomes the
        // confirm button label below.
        customView.txtOptionalDialogTitle.setText(subtitle)

        customView.btnOptionalDialogConfirm.apply {
            // Passing the current typeface keeps the font family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    descriptionColor
                )
            )

        }

        if (successIcon != 0) {
            customView.imgOptionalDialog.setImageResource(successIcon)
            customView.imgOptionalDialog.setVisible(true)
        }
        customView.btnOptionalDialogConfirm.text = title
        val menuTitle = requireContext().getString(R.string.cancel)
        customView.btnOptionalDialogCancel.text = menuTitle

        // Declared before the listeners so both can capture it; it is assigned before show, so it
        // is set by the time either button can be clicked.
        var alertDialog: AlertDialog? = null

        customView.btnOptionalDialogConfirm.setClickListenerWithDelay {
            // Null bank name, display name or account number become empty strings, because the
            // favorite needs non-null values for these fields.
            val dto = FavoriteDestiantionDto(
                null,
                null,
                response.bankName ?: "",
                response.displayName ?: "",
                response.accountNo ?: "",
                DestinationType.BANK_ACCOUNT,
                null,
            )
            viewModel.addFavorite(dto)
            alertDialog!!.dismiss()
        }

        customView.btnOptionalDialogCancel.setClickListenerWithDelay {
            // Cancel only closes the dialog; nothing is saved, and the user can edit and submit
            // again.
            alertDialog!!.dismiss()
        }

        customView.txtOptionalDialogDescription.text = detailText
        // The dialog can only close through its two buttons, not by tapping outside or pressing
        // back.
        alertDialogBuilder.setCancelable(false)
        alertDialog = alertDialogBuilder.create()
        alertDialog.show()

    }
}
