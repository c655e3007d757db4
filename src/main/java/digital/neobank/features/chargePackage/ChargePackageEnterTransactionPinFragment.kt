/*
 * Takes the six-digit transaction PIN and sends the top-up purchase. The purchase is built from
 * the confirmed charge and SIM card type that the shared ChargePackageViewModel holds from the
 * earlier screens. The view model's observers then route each answer: a purchase result picks the
 * next screen, and a receipt address opens the invoice. A server error either marks the PIN as
 * wrong under the field or shows in a snackbar.
 */
package digital.neobank.features.chargePackage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.PinCodeBinding
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.createActionIntent
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * The mobile top-up's transaction PIN, after the pre-invoice's Pay: the PIN buys the confirmed charge
 * (amount, number, operator, SIM card type and paying account from the amount screen); a bought charge
 * opens its receipt, one still in progress the waiting screen. Written from its callers (the pre-invoice,
 * its compiled handlers; AppModulesKt holds its directions); the biometric release of a stored PIN that those handlers name is not.
 */
class ChargePackageEnterTransactionPinFragment :
    BaseFragment<ChargePackageViewModel, PinCodeBinding>() {

    /**
     * The server error code for a wrong PIN. onServerError compares it with each error's code as a
     * string.
     */
    private val wrongPinCode = "2103"

    override fun inflateBinding(): PinCodeBinding = PinCodeBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.back_button

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onStart() {
        super.onStart()
        // Observers that the activity or this fragment put on the shared failure messages are
        // removed so that this screen alone handles them. The it!! means a null message would
        // throw.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { handleExceptions(it!!, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transaction_pin_toolbar_title), Gravity.RIGHT)
        // The PIN layout's animation, header, consent checkbox and title are not used here.
        // Confirm starts disabled until a full PIN is typed.
        binding.animationView.setVisible(false)
        binding.headerText.setVisible(false)
        binding.agreeCheckBox.setVisible(false)
        binding.titleText.setVisible(false)
        binding.confirmButton.setEnabledSelected(false)

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.errorText.setVisible(false)
                // Any edit hides the last error. Confirm is enabled only at exactly six
                // characters, so five digits keep it off and a sixth turns it on.
                binding.confirmButton.setEnabledSelected(s.toString().length == 6)
            }
        })
        binding.confirmButton.setOnDebouncedClickListener { onSubmitPin() }
        binding.footerText.text = getString(R.string.resetTransactionPinTitle)
        binding.footerText.setOnClickListener { onOpenPinScreen() }

        viewModel.purchaseResultLive.observe(viewLifecycleOwner) { onPurchaseSucceeded(it) }
        viewModel.receiptUrlLive.observe(viewLifecycleOwner) { onWebUrlReceived(it) }
        // Any server error left from an earlier screen is cleared before observing, so LiveData's
        // replay of its last value cannot show a stale error here.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> error?.let { onServerError(it) } }
    }

    private fun onSubmitPin() {
        // Without a confirmed charge or a SIM card type, the tap does nothing.
        val dto = viewModel.confirmResultLive.value ?: return
        val simCardType = viewModel.simCardType ?: return
        // The request sends the account id as text, isTransactionPinSet as
        // isIrancellAwesomeCharge, and an empty PIN when the normalized text is null.
        viewModel.purchaseChargePackage(
            dto.amount,
            dto.number,
            dto.operatorType,
            simCardType,
            PurchaseChargePackageRequestDto(
                accountId = dto.accountId.toString(),
                isIrancellAwesomeCharge = viewModel.isTransactionPinSet,
                pin = binding.pinField.getNormalizedText() ?: ""
            )
        )
    }

    private fun onPurchaseSucceeded(response: PurchaseChargePackageResponseDto) {
        when (response.status) {
            // A bought charge first needs its receipt address. That address arrives through
            // receiptUrlLive, and onWebUrlReceived then opens the invoice with it.
            PurchaseChargePackageStatus.PURCHASED -> viewModel.loadReceipt(response.id)
            // The waiting screen gets the purchase id as text.
            PurchaseChargePackageStatus.IN_PROGRESS -> findNavController().navigateSafely(
                AppModulesKt.toChargePackageWaitForBuy().setId(response.id.toString())
            )
            PurchaseChargePackageStatus.FAILED -> showSnackbar(text = response.message)
        }
    }

    private fun onWebUrlReceived(url: String) {
        findNavController().navigateSafely(AppModulesKt.toChargePackageInvoice().setUrl(url))
    }

    private fun onServerError(error: GeneralServerError) {
        // On a wrong PIN the field is cleared for another try, and the server's message, or a
        // retry text, shows under it. Any other error goes to a snackbar with a generic fallback
        // text.
        if (error.code == wrongPinCode) {
            binding.pinField.setText("")
            binding.errorText.text = error.message ?: getString(R.string.retry_dialog_message)
            binding.errorText.setVisible(true)
        } else {
            showSnackbar(text = error.message ?: getString(R.string.txtServerError))
        }
    }

    // With no transaction PIN yet, the profile's PIN screen sets one (its deep link).
    private fun onOpenPinScreen() {
        requireActivity().startActivity(createActionIntent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("bankino://transaction-pin")
        })
    }
}
