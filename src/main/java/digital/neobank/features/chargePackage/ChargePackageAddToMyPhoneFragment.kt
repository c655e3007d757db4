package digital.neobank.features.chargePackage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.FragmentChargePackageAddToMyPhoneBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * A number to add to the saved top-up numbers (the saved numbers' button outside selection mode): the
 * bank checks it, and its operator and SIM card screen saves it under a name. Written from its callers and
 * directions (in no file); the contact picker its compiled handlers name is not.
 */
class ChargePackageAddToMyPhoneFragment :
    BaseFragment<ChargePackageViewModel, FragmentChargePackageAddToMyPhoneBinding>() {

    override fun inflateBinding() = FragmentChargePackageAddToMyPhoneBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.back_button

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.myPhones), Gravity.RIGHT)
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A mobile number: 11 digits starting with 09
                binding.btnConfirm.setEnabledSelected(s.toString().matches(Regex("09\\d{9}")))
            }
        })
        binding.btnConfirm.setOnDebouncedClickListener {
            viewModel.validatePhoneNumber(binding.phoneInput.text.toString())
        }
        viewModel.phoneValidationLive.observe(viewLifecycleOwner) { onPhoneValidated(it) }
    }

    private fun onPhoneValidated(validation: PhoneNumberValidationDto) {
        findNavController().navigateSafely(
            ChargePackageAddToMyPhoneFragmentDirections.actionToSelectOperator()
                .setValidationPhoneNumberDto(Gson().toJson(validation))
        )
    }
}
