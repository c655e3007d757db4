package digital.neobank.features.mobileBankServices

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.ContentPinFieldFormBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * The transfer's PIN step, which the summaries open when the customer has a transaction PIN
 * (MobileBankTransactionPinArgs: the transfer's type and number, whether to save the destination):
 * the typed PIN confirms the transfer and its receipt follows. No file held the screen (its compiled
 * lambdas name it); it is written here in its shortest form.
 */
class MobileBankTransactionPinFragment : BaseFragment<MobileBankServicesViewModel, ContentPinFieldFormBinding>() {

    override fun inflateBinding() = ContentPinFieldFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The bank's refusal of the PIN is this screen's to show, as on the other PIN screens, not the activity's.
        viewModel.failureMessage.removeObservers(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = MobileBankTransactionPinArgs.fromBundle(requireArguments())
        setToolbar(getString(R.string.str_transaction_pin))
        binding.txtErrorTransaction.setVisible(false)
        binding.btnSubmitEnterTransactionPin.setButtonEnabled(false)
        binding.cardToCardViewEnterTransactionPin.addTextChangeListener { pin ->
            binding.txtErrorTransaction.setVisible(false)
            binding.btnSubmitEnterTransactionPin.setButtonEnabled(pin.length >= 4)
        }
        binding.btnSubmitEnterTransactionPin.setOnDebouncedClickListener {
            viewModel.confirmTransaction(args.transactionId, args.saveDestination, TransactionType.valueOf(args.transactionType),
                binding.cardToCardViewEnterTransactionPin.text.toString())
        }
        // A wrong PIN (the bank's 2103): the field is cleared and the error shows under it.
        viewModel.serverError.observe(viewLifecycleOwner) {
            if (it?.code == "2103") {
                binding.cardToCardViewEnterTransactionPin.setText("")
                binding.txtErrorTransaction.setVisible(true)
            }
        }
        viewModel.pinCheckLiveData.observe(viewLifecycleOwner) {
            if (it != null) findNavController().navigateSafely(R.id.payaResultDestination)
        }
    }
}
