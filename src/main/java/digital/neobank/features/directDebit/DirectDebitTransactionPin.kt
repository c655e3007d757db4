package digital.neobank.features.directDebit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.GuarantorTransactionPinBinding
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

/**
 * The transaction PIN before a mandate's contract is signed (the contract's submit, contractToDetailsAction). No file
 * held it; written from what names it: the compiled lambdas' steps (the PIN submitted, the PIN the bank confirmed, the
 * bank's error) and the view model's calls it leads to (confirmTransactionPin, then the digest signed with the
 * customer's digital signature and signMandate); a sent signature opens the signing's processing screen.
 */
class DirectDebitTransactionPin : BaseFragment<DirectDebitViewModel, GuarantorTransactionPinBinding>() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_back

    override fun inflateBinding() = GuarantorTransactionPinBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionPinTitle), Gravity.RIGHT, R.color.toolbarColor)
        binding.submitButton.setButtonEnabled(false)
        // the layout's PIN settings link: this screen opens no settings from it
        binding.fifthText.setVisible(false)
        binding.pinField.onTextChange {
            binding.fourthText.setVisible(false)
            binding.submitButton.setButtonEnabled(it.length == 6)
        }
        binding.submitButton.setOnDebouncedClickListener { submitPin(view) }
        viewModel.transactionPinCreation.observe(viewLifecycleOwner) { pinConfirmed() }
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> submitError(error) }
        viewModel.signMandateResponse.observe(viewLifecycleOwner) {
            findNavController().navigateSafely(R.id.pinToProcessingAction)
        }
    }

    private fun submitPin(view: View) {
        hideKeyboard(view)
        viewModel.confirmTransactionPin(TransactionPinSetRequestDto(binding.pinField.getNormalizedText().orEmpty()))
    }

    private fun pinConfirmed() {
        val digest = viewModel.mandateDigest.value ?: return
        val signed = DigitalSignatureVerifier.sign2(requireContext(), digest.digest.orEmpty(), viewModel.jwt.orEmpty(), digest.signHashAlgorithm)
        viewModel.signMandate(digest.mandateId?.toLongOrNull() ?: 0L, digest.signRequestId ?: 0L, signed)
    }

    private fun submitError(error: GeneralServerError?) {
        // 2103: the PIN is not the customer's; it is typed again.
        if (error?.code == "2103") {
            binding.pinField.setText("")
            binding.fourthText.setVisible(true)
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
