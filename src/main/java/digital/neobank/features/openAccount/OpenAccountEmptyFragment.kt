/*
 * Shows a blank frame screen under the open-account toolbar title and reuses the behavior of
 * BankCardPaymentFragment. Its message, error and result callbacks are overridden with empty
 * bodies, so those events show nothing and navigate nowhere.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.FrameBinding
import digital.neobank.R
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment

class OpenAccountEmptyFragment
    : BankCardPaymentFragment<OpenAccountViewModel, FrameBinding>() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding(): FrameBinding =
        FrameBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.on_account_number), Gravity.RIGHT, R.color.toolbar_color)
    }

    override fun handleRightClick() {
        // Tapping the right toolbar icon behaves like the system back button.
        activity?.onBackPressed()
    }

    override fun showMessage(resultMessage: String) {}

    override fun showError(resultError: String) {
    }

    override fun navigateToResult() {
    }
}
