package digital.neobank.features.home

import digital.neobank.R

import android.os.Bundle
import android.view.View
import app.ui.binding.LoginFormBinding
import digital.neobank.core.extentions.addTextWatcher
import digital.neobank.core.extentions.format
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnClickListenerWithDelay
import digital.neobank.core.extentions.setTextSafely
import digital.neobank.core.extentions.toDigits
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.openAccount.PaymentType
import app.resources2.ResourceIds

class IncreaseAmountFragment : BankCardPaymentFragment<HomeViewModel, LoginFormBinding>() {
    override fun inflateBinding() = LoginFormBinding.inflate(layoutInflater)
    override val leftIconRes: Int get() = placeholderResId
    override val rightIconRes: Int get() = titleResId
    override fun handleLeftClick() {}

    private var placeholderResId = 0
    private val titleResId: Int = ResourceIds.resIdDe


    override fun onStart() {
        super.onStart()
        // Keyboard is hidden each time the fragment becomes visible.
        hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.resourceIdTitle), 5)
        binding.etIncreaseAmount.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

        // Payment stays disabled until the text watcher sees non-empty input.
        binding.btnPayment.setButtonEnabled(false)

        // Amount is re-read from the field at click time, with its digits extracted, and sent as a
        // top-up gateway payment returning to the wallet top-up callback.
        binding.btnPayment.setOnClickListenerWithDelay {
            viewModel.requestPaymentWithIPG(
                amount = binding.etIncreaseAmount.text.toString().toDigits().toLong(),
                callBackUrl = "bankino://charge-wallet-topup",
                typeIPG = PaymentType.TOP_UP,
                source = ""
            )
        }

        binding.etIncreaseAmount.setTextSafely("")

        binding.etIncreaseAmount.addTextWatcher { userInput ->
            updateAmountHelper(userInput)
        }
    }

    private fun updateAmountHelper(s: String) {
        if (s.isNotEmpty()) {
            binding.passwordLayout.error = ""
            // Helper text shows the entered amount reformatted from its digits; input with no
            // digits would make toLong throw here.
            binding.passwordLayout.helperText =
                s.toDigits().toLong().format()

            // Any parsed amount passes this check, since digit strings never yield a negative
            // value, so the button enables as soon as input is non-empty.
            binding.btnPayment.setButtonEnabled(s.toDigits().toDouble() >= 0)

        } else {
            binding.btnPayment.setButtonEnabled(false)
            binding.passwordLayout.error = ""
            binding.passwordLayout.helperText = ""
        }
    }

    override fun navigateToResult() {
    }

    override fun showMessage(resultMessage: String) {
    }

    override fun showError(resultError: String) {
    }

    override fun onContentReady() {
        super.onContentReady()
        // Once content is ready the screen closes itself by going back.
        activity?.onBackPressed()
    }
}
