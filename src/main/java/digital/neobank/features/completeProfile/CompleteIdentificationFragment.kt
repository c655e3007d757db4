/*
 * Collects a user's identity details, checks the national code, and hands a ProfileDetailDto to
 * the ViewModel's submitProfile. onViewCreated wires the whole screen. Text watchers clear errors
 * and recompute the send button, the calendar button fills the birth date label, and the send
 * button validates before building the DTO from the current field text. The screen does not
 * navigate after submitting; it moves to the verification screen only when the ViewModel's
 * navigation LiveData emits. The edit-phone button ends the whole activity instead.
 */
package digital.neobank.features.completeProfile

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import calendar.DatePickerListener
import calendar.PersianCalendar
import digital.neobank.R
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import persiandate.PersianDateAdapter
import digital.neobank.core.extentions.isValidNationalCode
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setErrorState
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentCompleteIdentificationBinding

class CompleteIdentificationFragment : BaseFragment<CompleteProfileViewModel, FragmentCompleteIdentificationBinding>() {

    fun onRetry() {}

    override fun handleLeftClick() {
        // The toolbar's left (back icon) action behaves like the system back button.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentCompleteIdentificationBinding {
        return FragmentCompleteIdentificationBinding.inflate(layoutInflater)
    }

    override fun getRightIconRes(): Int = 0

    override fun getLeftIconRes(): Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.profile_detail))

        // Listeners are registered only after the binding exists, so any later typing hides the
        // form error and re-evaluates the send button.
        setupErrorHiders()
        setupInputWatchers()
        setupCalendarClick()

        // Observe navigation actions from ViewModel
        viewModel.navigationLiveData().observe(viewLifecycleOwner) {
            Navigation.findNavController(view)
                .navigate(R.id.action_identification_screen_to_identification_verification_screen)
        }

        binding.btnEditPhoneNumber.setDebouncedClickListener {
            // The opener learns that the profile was left incomplete.
            requireActivity().setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        binding.btnSendCompleteProfile.setDebouncedClickListener {
            // Nothing is sent when validation fails, because validateForm has already shown the
            // error and disabled the button.
            if (validateForm()) {
                // All values are the raw, untrimmed field text. The birth date is whatever the
                // label holds: the picker's output, or its initial text if no date was chosen.
                val profileDetail = ProfileDetailDto(
                    firstName = binding.etCompleteProfileFirstName.text.toString(),
                    lastName = binding.etCompleteProfileLastName.text.toString(),
                    nationalCode = binding.etCompleteProfileNationalId.text.toString(),
                    birthCertificateId = binding.etCompleteProfileCertificationId.text.toString(),
                    fatherName = binding.etCompleteProfileFatherName.text.toString(),
                    jalaliBirthDate = binding.tvCompleteProfileBirthDate.text.toString()
                )
                viewModel.submitProfile(profileDetail)
            }
        }
    }

    private fun setupInputWatchers() {
        // Each watcher clears that field's error highlight and recomputes the send button, so the
        // button can enable again after validateForm disabled it.
        binding.etCompleteProfileNationalId.onTextChange {
            binding.etCompleteProfileNationalId.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileCertificationId.onTextChange {
            binding.etCompleteProfileCertificationId.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileFirstName.onTextChange {
            binding.etCompleteProfileFirstName.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileLastName.onTextChange {
            binding.etCompleteProfileLastName.setErrorState(false)
            updateSendButtonState()
        }
        binding.etCompleteProfileFatherName.onTextChange {
            binding.etCompleteProfileFatherName.setErrorState(false)
            updateSendButtonState()
        }
    }

    /**
     * Only the national code is checked, so the other fields may be empty. errorMessage acts
     * purely as a flag; the visible text is always the generic invalid-form string.
     */
    private fun validateForm(): Boolean {
        var errorMessage = ""

        val nationalIdText = binding.etCompleteProfileNationalId.text.toString()
        if (!nationalIdText.isValidNationalCode()) {
            binding.etCompleteProfileNationalId.setErrorState(true)
            errorMessage = getString(R.string.str_invalid_national_id)
        }

        if (errorMessage.isNotEmpty()) {
            binding.layoutCompleteProfileError.visibility = View.VISIBLE
            binding.tvCompleteProfileError.visibility = View.VISIBLE
            binding.tvCompleteProfileError.text = getString(R.string.str_invalid_form_error)
            binding.btnSendCompleteProfile.setButtonEnabled(false)
            return false
        } else {
            // INVISIBLE keeps the error area's space in the layout, so the form does not shift
            // when the error appears or disappears.
            binding.layoutCompleteProfileError.visibility = View.INVISIBLE
            binding.tvCompleteProfileError.text = getString(R.string.str_invalid_form_error)
            binding.btnSendCompleteProfile.setButtonEnabled(true)
            return true
        }
    }

    /**
     * The button is enabled as soon as the national code field is non-empty; stricter checking of
     * the code waits for validateForm on click. The birth date has no effect on the result.
     */
    private fun updateSendButtonState(): Boolean {
        val isNationalIdValid = binding.etCompleteProfileNationalId.text.toString().isNotEmpty()

        val enabled = isNationalIdValid

        if (binding.tvCompleteProfileBirthDate.text.isNotEmpty()) {
            // ignore for enable logic
        }

        binding.btnSendCompleteProfile.setButtonEnabled(enabled)
        return enabled
    }

    private fun setupErrorHiders() {
        // An edit in any of the five fields hides the form-level error text left by a failed
        // validateForm.
        binding.etCompleteProfileNationalId.onTextChange { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileFirstName.onTextChange { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileLastName.onTextChange { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileFatherName.onTextChange { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
        binding.etCompleteProfileCertificationId.onTextChange { binding.tvCompleteProfileError.visibility = View.INVISIBLE }
    }

    // The birth date comes from sign-up's Persian date picker, shown as it is sent (year-MM-dd).
    private fun setupCalendarClick() {
        binding.btnCompleteProfileCalendar.setDebouncedClickListener {
            // The picker's maximum year is the current Persian year minus 17; for example, a
            // current year of 1403 gives 1386.
            PersianDatePickerDialog(activity).setTitle(getString(R.string.choose_date))
                .setPositiveButtonText(getString(R.string.done)).setMaxYear(PersianDateAdapter().year - 17)
                .setListener(object : DatePickerListener {
                    override fun onDateSelected(persianCalendar: PersianCalendar) {
                        // Month and day pass through padTwoDigits before being joined with
                        // hyphens, and this label text is later sent unchanged as jalaliBirthDate.
                        binding.tvCompleteProfileBirthDate.text = "${persianCalendar.getYear()}-${padTwoDigits(persianCalendar.getMonth().toString())}-${padTwoDigits(persianCalendar.getDay().toString())}"
                    }
                    override fun onDismiss() {}
                }).show()
        }
    }
}
