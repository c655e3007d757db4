/*
 * Handles the confirmation screen of the PIN change flow. Both bundle values are read once when
 * the view is created. Each tap on submit re-checks the typed PIN against step 2's value. A
 * response from the view model's transactionPinChangedState, whatever its content, closes the
 * whole flow.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ProfileChangeTransactionPinStep3Binding

/**
 * Last step of the PIN change flow: the new PIN again, which must equal step 2's "pin"; the change
 * then goes to the bank with the old PIN ("token"), and its success leaves the flow.
 */
class ProfileChangeTransactionPinStep3Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep3Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_change_transaction_pin))
        // orEmpty turns a missing argument into a String rather than null, so the comparison and
        // the request object always receive non-null values.
        val oldPin = arguments?.getString("token").orEmpty()
        val newPin = arguments?.getString("pin").orEmpty()
        binding.btnChangeTransactionPinStep3HidePin.setOnDebouncedClickListener { binding.pinInput.togglePinVisibility() }
        binding.pinInput.otpFillLestener = { binding.btnSubmitChangeTransactionPinStep3.setButtonEnabled(it) }
        binding.btnSubmitChangeTransactionPinStep3.setOnDebouncedClickListener {
            hideKeyboard(view)
            // For example, if step 2 entered 1234, typing 1243 here shows the mismatch text and
            // clears the input for another try. Typing 1234 hides the text and sends the request.
            val matches = binding.pinInput.getPin() == newPin
            binding.txtTransactionPinNotMatch.setVisible(!matches)
            // The request is built with the new PIN first and the old PIN second.
            if (matches) viewModel.changeTransactionPin(TransactionPinChangeRequestDto(newPin, oldPin)) else binding.pinInput.clearPin()
        }
        // The emitted value is not inspected, so any emission navigates away. Popping inclusively
        // to step 1 removes steps 1 to 3 from the back stack.
        viewModel.transactionPinChangedState.observe(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.profileChangeTransactionPinStep1Fragment, true)
        }
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileChangeTransactionPinStep3Binding =
        ProfileChangeTransactionPinStep3Binding.inflate(layoutInflater)

    var currentPage: Int = 0
}
