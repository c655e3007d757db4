package digital.neobank.features.completeProfile

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import hh.CompleteProfileViewModel
import jg.isValidNationalId
import jg.onTextChanged
import jg.setButtonEnabled
import jg.setDebouncedClickListener
import jg.setErrorState
import jg.textOf
import ki.BaseFragment
import ug.FragmentCompleteIdentificationBinding

class CompleteIdentificationFragment : BaseFragment<CompleteProfileViewModel, FragmentCompleteIdentificationBinding>() {

    override fun onRetry() {}

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentCompleteIdentificationBinding {
        return FragmentCompleteIdentificationBinding.inflate(layoutInflater)
    }

    override val menuId: Int = 0

    override val backIconRes: Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_detail))

        // Both helpers attach text-change listeners to the same fields, so each edit runs both;
        // setup order does not matter because neither reads the other's state.
        setupErrorHiders()
        setupInputWatchers()
        setupCalendarClick()

        // Observe navigation actions from ViewModel
        viewModel.navigationLiveData().observe(viewLifecycleOwner) {
            Navigation.findNavController(view)
                .navigate(R.id.action_identification_screen_to_identification_verification_screen)
        }

        // Turning the profile state off and finishing the activity leaves this flow entirely
        // instead of popping back to an earlier screen.
        binding.btnEditPhoneNumber.setDebouncedClickListener {
            router.updateProfileState(false)
            activity?.finish()
        }

        binding.btnSendCompleteProfile.setDebouncedClickListener {
            // validateForm also sets the error banner and button state, so it runs before the DTO
            // is built on every click.
            if (validateForm()) {
                val profileDetail = ProfileDetailDto(
                    firstName = binding.etCompleteProfileFirstName.textOf(),
                    lastName = binding.etCompleteProfileLastName.textOf(),
                    nationalCode = binding.etCompleteProfileNationalId.textOf(),
                    birthCertificateId = binding.etCompleteProfileCertificationId.textOf(),
                    fatherName = binding.etCompleteProfileFatherName.textOf(),
                    jalaliBirthDate = viewModel.phoneNumber().value ?: ""
                )
                viewModel.submitProfile(profileDetail)
            }
        }
    }

    private fun setupInputWatchers() {
        binding.etCompleteProfileNationalId.onTextChanged {
            binding.etCompleteProfileNationalId.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileCertificationId.onTextChanged {
            binding.etCompleteProfileCertificationId.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileFirstName.onTextChanged {
            binding.etCompleteProfileFirstName.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileLastName.onTextChanged {
            binding.etCompleteProfileLastName.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileFatherName.onTextChanged {
            binding.etCompleteProfileFatherName.setErrorState(false)
            updateSendButtonState()
        }
    }

    private fun validateForm(): Boolean {
        // An empty string means no field failed; any failing check sets a non-empty message, which
        // then selects the error branch.
        var errorMessage = ""

        val nationalIdText = binding.etCompleteProfileNationalId.textOf()
        // Only the national ID is checked here; name, certificate and father name fields pass
        // whatever they hold, including empty text.
        if (!isValidNationalId(nationalIdText)) {
            binding.etCompleteProfileNationalId.setErrorState(true)
            errorMessage = getString(R.string.str_invalid_national_id)
        }

        if (errorMessage.isNotEmpty()) {
            binding.layoutCompleteProfileError.visibility = View.VISIBLE
            // The banner shows the generic form error, not errorMessage, so the specific national
            // ID text is never displayed.
            binding.tvCompleteProfileError.text = getString(R.string.str_invalid_form_error)
            binding.btnSendCompleteProfile.setButtonEnabled(false)
            return false
        } else {
            // INVISIBLE keeps the banner's space in the layout, so the form does not shift when
            // the error toggles.
            binding.layoutCompleteProfileError.visibility = View.INVISIBLE
            binding.tvCompleteProfileError.text = getString(R.string.str_invalid_form_error)
            binding.btnSendCompleteProfile.setButtonEnabled(true)
            return true
        }
    }

    /**
     * Called on every text change of any field; the button is enabled once the national ID has any
     * text, even an invalid one.
     */
    private fun updateSendButtonState(): Boolean {
        val isNationalIdValid = binding.etCompleteProfileNationalId.textOf().isNotEmpty()

        val enabled = isNationalIdValid

        // The birth date text is read but has no effect on the enabled state.
        if (binding.tvCompleteProfileBirthDate.text.isNotEmpty()) {
            // ignore for enable logic
        }

        binding.btnSendCompleteProfile.setButtonEnabled(enabled)
        return enabled
    }

    private fun setupErrorHiders() {
        // Hides only the error text; layoutCompleteProfileError stays visible until the next
        // validateForm succeeds.
        binding.etCompleteProfileNationalId.onTextChanged { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileFirstName.onTextChanged { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileLastName.onTextChanged { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileFatherName.onTextChanged { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileCertificationId.onTextChanged { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
    }

    private fun setupCalendarClick() {
        binding.btnCompleteProfileCalendar.setDebouncedClickListener {
            // Clicks are consumed without any action
        }
    }
}
