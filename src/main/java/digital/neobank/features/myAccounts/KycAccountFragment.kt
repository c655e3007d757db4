/*
 * Collects a verification value for one bank account and sends it through the shared view model.
 * The account number, sheba and bank logo come from the navigation arguments, and the sheba and
 * logo are shown in the destination row. The submit button is enabled only while the input has at
 * least three characters. A click sends the input together with the account number. Each kycResult
 * emission then shows a success snackbar and pops this screen.
 */
package digital.neobank.features.myAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.KycAccountBinding
import digital.neobank.R
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClickListener
import digital.neobank.core.extentions.getNormalizedText as textValue
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImage
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setEnabledSelected as enable

class KycAccountFragment : BaseFragment<AccountClosingViewModel, KycAccountBinding>() {
    private var menuResId: Int = 0

    private fun onKycSubmitted(view: View) {
        showSnackbar(text = getString(R.string.str_success_kyc))
        Navigation.findNavController(view).popBackStack()
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        setToolbar(getString(R.string.str_verify_account))
        // accountNumber and bankLogo must be present in the arguments, because both are unwrapped
        // with !! below.
        val accountNumber = arguments?.let { KycAccountFragmentArgs.fromBundle(it).accountNumber }
        val shebaNumber = arguments?.let { KycAccountFragmentArgs.fromBundle(it).sheba }
        val bankName = arguments?.let{KycAccountFragmentArgs.fromBundle(it).bankName}
        val bankLogo = arguments?.let{KycAccountFragmentArgs.fromBundle(it).bankLogo}
        binding.reqularRowDestination.tvRowDestinationNumber.text = shebaNumber
        binding.btnSubmitKycAccount.setDebouncedClickListener {
            viewModel.addBankAccountKyc(AddBankAccountKycDto(binding.etKycAccount.textValue(), accountNumber!!))
            hideKeyboard(view)
        }
        // The emitted value is ignored, so any emission counts as success and closes the screen.
        viewModel.kycResult().observe(viewLifecycleOwner) {
            onKycSubmitted(view)
        }
        binding.reqularRowDestination.imgRowDestination.loadImage(bankLogo!!)
        // For example, "12" leaves the button disabled and "123" enables it; deleting back to two
        // characters disables it again.
        binding.etKycAccount.onTextChange {
            binding.btnSubmitKycAccount.enable(it.length >= 3)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): KycAccountBinding {
        return KycAccountBinding.inflate(layoutInflater)
    }

    /**
     * menuResId stays 0, because this class never assigns it.
     */
    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

}
