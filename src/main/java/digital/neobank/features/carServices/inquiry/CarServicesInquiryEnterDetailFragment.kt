package digital.neobank.features.carServices.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.CarServicesInquiryEnterDetailBinding as FormBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setRtlAlignment
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.core.extentions.validateNationalId
import digital.neobank.core.extentions.validatePhoneNumber
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.bindPlate
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class CarServicesInquiryEnterDetailFragment :
    BaseFragment<CarServicesViewModel, FormBinding>() {

    lateinit var adapter: CarServicesInquiryAdapter
    /**
     * Starts true so the confirm button is disabled before the phone validator has reported
     * anything.
     */
    private var phoneHasError = true
    /**
     * Starts true for the same reason: an unchecked national code must not enable the confirm
     * button.
     */
    private var nationalIdHasError = true

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.inquiry_toolbar_icon

    override fun inflateBinding(): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in the view setup so that the same adapter instance is reused
        // when the view is recreated.
        adapter = CarServicesInquiryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty title when the view model has none.
        setToolbar(viewModel.getCarServiceTitle(), Gravity.RIGHT, R.color.toolbarColor)

        setupPhoneInput()
        setupNationalIdInput()
        applyRtlAlignment()
        setupConfirmButton()
        // Skipped when the view model holds no vehicle; the plate and vehicle type are then left
        // unbound.
        bindUserVehicle()
    }

    override fun onResume() {
        super.onResume()
        val input = binding.etPhoneNumber
        // Open the keyboard on the phone field while it is still empty
        if (input.getNormalizedText().isEmpty()) {
            // The 250 ms delay gives the view time to settle before the keyboard is requested.
            input.showKeyboard(requireContext(), 250L)
        }
    }

    private fun bindUserVehicle() {
        viewModel.userVehicle?.let { response ->
            binding.plateContainer.bindPlate(response)
            binding.errorText.setText(
                getString(
                    R.string.vehicleTypeLabel,
                    response.vehicleType?.title
                )
            )
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    // ── Setup steps ──────────────────────────────────────────────

    /**
     * Step 1 — Attaches validation to the phone-number input.
     */
    private fun setupPhoneInput() {
        binding.etPhoneNumber.validatePhoneNumber(binding.tvInputPhoneNumber) { value, hasError ->
            onPhoneValidityChanged(value, hasError)
        }
    }

    /**
     * Called when phone validation state changes. Tracks the error
     * flag and recalculates the enabled state of the confirm button.
     */
    private fun onPhoneValidityChanged(value: String, hasError: Boolean) {
        phoneHasError = hasError
        updateConfirmButtonState()
    }

    /**
     * Step 2 — Same pattern as phone input but for the
     * national-code field.
     */
    private fun setupNationalIdInput() {
        binding.etNationalId.validateNationalId(binding.tvInputNationalId) { value, hasError ->
            onNationalIdValidityChanged(value, hasError)
        }
    }

    /**
     * Called when national-code validation state changes. Tracks the
     * error flag and recalculates the confirm button enabled state.
     */
    private fun onNationalIdValidityChanged(value: String, hasError: Boolean) {
        nationalIdHasError = hasError
        updateConfirmButtonState()
    }

    /**
     * Step 3 — Applies RTL alignment to both input fields.
     */
    private fun applyRtlAlignment() {
        binding.etNationalId.setRtlAlignment(true)
        binding.etPhoneNumber.setRtlAlignment(true)
    }

    /**
     * Step 4 — Click listener on the confirm button that navigates
     * to the next step.
     */
    private fun setupConfirmButton() {
        // A single-click listener prevents a double tap from navigating twice.
        binding.btnConfirmAndContinue.setOnDebouncedClickListener { navigateToOtpVerification() }
    }

    // ── Helpers ──────────────────────────────────────────────────

    /**
     * Enables or disables the confirm button based on the current
     * validation state of both input fields.
     */
    private fun updateConfirmButtonState() {
        // The button stays disabled until both validators have reported no error; both flags start
        // true, so an untouched field keeps it off.
        binding.btnConfirmAndContinue.setEnabledSelected(!phoneHasError && !nationalIdHasError)
    }

    /**
     * Reads the values from both input fields, builds the
     * navigation arguments, and navigates to the next screen.
     */
    private fun navigateToOtpVerification() {
        // Values are read at click time rather than cached from the validator callbacks, so the
        // latest text is sent.
        val phoneNumber = binding.etPhoneNumber.getNormalizedText()
        val nationalCode = binding.etNationalId.getNormalizedText()

        findNavController().navigateSafely(CarServicesInquiryEnterDetailFragmentDirections
                .actionToCarServicesInquiryOtpVerificationFragment()
                .setOwnerPhoneNumber(phoneNumber)
                .setOwnerNationalCode(nationalCode)
                .setIsOwnedByUser(false)
        )
    }
}
