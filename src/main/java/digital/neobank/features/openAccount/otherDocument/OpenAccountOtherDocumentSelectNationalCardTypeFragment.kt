/*
 * Lets the applicant say whether they have a national card and routes to the next screen. Tapping
 * either radio or its row goes through a selection helper that checks that radio, clears the
 * other, highlights its row and enables the submit button. Choosing the card opens the upload
 * activity. Choosing no card uploads an empty EXTRA_MELLI_CARD_FRONT document through the shared
 * OpenAccountViewModel and, once bankListEvent reports success, picks the next required document
 * from refreshEvent.
 */
package digital.neobank.features.openAccount.otherDocument

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.RadioOptionsBinding2
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class OpenAccountOtherDocumentSelectNationalCardTypeFragment :
    BaseFragment<OpenAccountViewModel, RadioOptionsBinding2>() {

    override fun inflateBinding() = RadioOptionsBinding2.inflate(layoutInflater)

    /**
     * Runs on every resume, so the listeners are reattached each time and submit stays enabled if
     * a radio is still checked.
     */
    override fun onResume() {
        super.onResume()
        binding.submitButton.setButtonEnabled(
            binding.firstRadio.isChecked || binding.secondRadio.isChecked
        )

        // Unchecked events are ignored because the helper for the other option has already cleared
        // this radio.
        binding.firstRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setOptionOneSelected()
        }
        binding.secondRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setOptionTwoSelected()
        }

        binding.firstGroup.setOnDebouncedClickListener { setOptionOneSelected() }
        binding.secondGroup.setOnDebouncedClickListener { setOptionTwoSelected() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.string_open_account), Gravity.START)

        binding.submitButton.setOnDebouncedClickListener {
            // secondRadio is the no-card choice; any other state, including firstRadio checked,
            // opens the national card upload activity.
            if (binding.secondRadio.isChecked) {
                // No national card: record an empty document and move on once it is saved
                viewModel.uploadDocumentSecondary("", DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT, false)
                // Navigation waits for a non-error event, so a failed save keeps the user here to
                // submit again.
                viewModel.bankListEvent.observe(viewLifecycleOwner) {
                    if (!it.isError) {
                        navigateToNextStep()
                    }
                }
            } else {
                view.findNavController().navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountUploadNationalCardActivity)
            }
        }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Checking firstRadio fires its listener, which calls this method once more; that nested call
     * finds the radio already checked and skips the assignment.
     */
    private fun setOptionOneSelected() {
        if (!binding.firstRadio.isChecked) binding.firstRadio.isChecked = true
        binding.secondRadio.isChecked = false
        binding.firstGroup.isSelected = true
        binding.secondGroup.isSelected = false
        binding.submitButton.setButtonEnabled(true)
    }

    /**
     * Mirrors setOptionOneSelected for secondRadio and secondGroup.
     */
    private fun setOptionTwoSelected() {
        if (!binding.secondRadio.isChecked) binding.secondRadio.isChecked = true
        binding.firstRadio.isChecked = false
        binding.secondRadio.isChecked = true
        binding.firstGroup.isSelected = false
        binding.secondGroup.isSelected = true
        binding.submitButton.setButtonEnabled(true)
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_arrow_left

    /**
     * Same priority routing as the birth certificate screen, with the birth certificate step
     * checked first. For example, steps containing EXTRA_BIRTH_CERTIFICATE_FIRST and
     * DRIVER_LICENCE_FRONT go to the birth certificate type screen. A null or empty step list, or
     * a missing refreshEvent value, leads to limitation, and a missing view stops navigation.
     */
    private fun navigateToNextStep() {
        val navController = view?.findNavController() ?: return
        val response = viewModel.refreshEvent.value
        val extraSteps = response?.requiredExtraDocumentSteps

        if (extraSteps != null) {
            when {
                extraSteps.contains(RequiredExtraDocumentStepsType.EXTRA_BIRTH_CERTIFICATE_FIRST) -> {
                    navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountOtherSelectBirthCertificateTypeFragment)
                }

                extraSteps.contains(RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT) -> {
                    navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountOtherDriverLicenceFrontPageFragment)
                }

                extraSteps.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT) -> {
                    navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountOtherResidenceDocumentFragment1)
                }

                extraSteps.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT) -> {
                    navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountOtherDisabilityDocumentFrontFragment)
                }

                else -> {
                    navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountSelectLimitationFragment)
                }
            }
        } else {
            navController.navigateSafely(R.id.action_openAccountSelectNationalCardTypeFragment_to_openAccountSelectLimitationFragment)
        }
    }


}
