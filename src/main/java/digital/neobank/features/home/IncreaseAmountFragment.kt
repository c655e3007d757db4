/*
 * Lets the user enter a top-up amount and starts a card payment through the view model's IPG
 * request. The screen reuses a login form layout: its mobile field takes the amount and its submit
 * button sends it. Each text change runs updateAmountHelper, which controls the helper text and
 * whether submit is enabled.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LoginFormBinding
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.openAccount.PaymentType

class IncreaseAmountFragment : BankCardPaymentFragment<HomeViewModel, LoginFormBinding>() {
    override fun inflateBinding() = LoginFormBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = placeholderResId
    override fun getRightIconRes(): Int = titleResId
    override fun handleLeftClick() {}

    private var placeholderResId = 0
    private val titleResId: Int = R.drawable.res_id_de


    /**
     * Hides the keyboard each time the screen starts, not only when it is first created.
     */
    override fun onStart() {
        super.onStart()
        hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.resourceIdTitle), Gravity.RIGHT)
        binding.mobileEditText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

        binding.submitButton.setButtonEnabled(false)

        // The amount is read from the field when the button is tapped. Submit is enabled only
        // after updateAmountHelper has seen a positive amount.
        binding.submitButton.setOnDebouncedClickListener {
            viewModel.requestPaymentWithIPG(
                amount = binding.mobileEditText.text.toString().toEnglishDigits().toLong(),
                type = "bankino://charge-wallet-topup",
                paymentType = PaymentType.TOP_UP,
                userRequestId = ""
            )
        }

        // The field is emptied before the listener below is attached, so this reset does not run
        // updateAmountHelper. Submit stays disabled from the call above.
        binding.mobileEditText.setText("")

        binding.mobileEditText.addTextChangeListener { userInput ->
            updateAmountHelper(userInput)
        }
    }

    /**
     * For example, typing 12000 sets the helper text to the formatted 12000 and enables submit.
     * Deleting every digit takes the else branch, which disables submit and clears the helper
     * text.
     */
    private fun updateAmountHelper(s: String) {
        if (s.isNotEmpty()) {
            binding.mobileInputLayout.error = ""
            binding.mobileInputLayout.helperText =
                s.toEnglishDigits().toLong().formatAmount()

            // Only a positive parsed amount passes this check, so a zero amount keeps the
            // button disabled.
            binding.submitButton.setButtonEnabled(s.toEnglishDigits().toDouble() > 0)

        } else {
            binding.submitButton.setButtonEnabled(false)
            binding.mobileInputLayout.error = ""
            binding.mobileInputLayout.helperText = ""
        }
    }

    /**
     * Left empty, so the base class's move to a result does nothing on this screen.
     */
    override fun navigateToResult() {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun showError(resultError: String) {
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The toolbar's right (back) icon closes the screen by going back.
        activity?.onBackPressed()
    }
}
