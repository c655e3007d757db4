/*
 * Lets the applicant choose one of three birth certificate options while opening an account, then
 * routes to the next screen. Tapping a radio button or its surrounding row goes through one of
 * three selection helpers, which check that radio, uncheck the other two, highlight its row and
 * enable the confirm button. On confirm, the old or new choice opens the upload page with "OLD" or
 * "NEW" as an argument. The third choice uploads an empty EXTRA_BIRTH_CERTIFICATE_DESC document
 * through the shared OpenAccountViewModel and, once bankListEvent reports success, picks the next
 * step from the extra document steps held in refreshEvent.
 */
package digital.neobank.features.openAccount.otherDocument

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.ScrollRadioGroupBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class OpenAccountOtherDocumentSelectBirthCertificateTypeFragment :
    BaseFragment<OpenAccountViewModel, ScrollRadioGroupBinding>() {

    override fun inflateBinding() = ScrollRadioGroupBinding.inflate(layoutInflater)

    /**
     * Listeners are attached on every resume rather than once in onViewCreated, and the button's
     * enabled state is recomputed from whatever radio is already checked, so a choice still
     * checked when the screen resumes keeps confirm usable.
     */
    override fun onResume() {
        super.onResume()
        binding.confirmButton.setButtonEnabled(
            binding.optionOneRadio.isChecked || binding.optionTwoRadio.isChecked || binding.optionThreeRadio.isChecked
        )

        // Each radio and its row call the same helper, so both give the same result; unchecked
        // events are ignored because the helper that checked another radio has already cleared
        // this one.
        binding.optionThreeRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setOldTypeSelected()
        }
        binding.optionOneRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setNewTypeSelected()
        }
        binding.optionTwoRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setNoDocumentSelected()
        }

        binding.thirdGroup.setOnDebouncedClickListener { setOldTypeSelected() }
        binding.firstGroup.setOnDebouncedClickListener { setNewTypeSelected() }
        binding.secondGroup.setOnDebouncedClickListener { setNoDocumentSelected() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.string_open_account), Gravity.START)

        binding.confirmButton.setOnDebouncedClickListener {
            // Maps the checked radio to the argument value: optionThreeRadio gives "OLD",
            // optionOneRadio gives "NEW", and any other state, such as optionTwoRadio checked,
            // gives an empty string that takes the no-document path.
            val finalOption = if (binding.optionThreeRadio.isChecked) {
                "OLD"
            } else if (binding.optionOneRadio.isChecked) {
                "NEW"
            } else {
                ""
            }
            if (finalOption.isEmpty()) {
                // No birth certificate: record an empty document and move on once it is saved
                viewModel.uploadDocumentSecondary("", DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC, false)
                // Only a non-error event moves on, so a failed save leaves the user on this
                // screen, where confirm can be tapped again.
                viewModel.bankListEvent.observe(viewLifecycleOwner) {
                    if (!it.isError) {
                        navigateToNextStep()
                    }
                }
            } else {
                val bundle = Bundle()
                // The chosen type is passed under BIRTH_CERTIFICATE_TYPE to the first birth
                // certificate upload page.
                bundle.putString("BIRTH_CERTIFICATE_TYPE", finalOption)
                view.findNavController().navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountOtherDocumentUploadBirthCertificatePageOneFragment2, bundle)
            }
        }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Makes the old-type option the only checked and highlighted one. Checking the radio fires its
     * listener, which calls this method once more; that nested call finds the radio already
     * checked and skips the assignment.
     */
    private fun setOldTypeSelected() {
        if (!binding.optionThreeRadio.isChecked) binding.optionThreeRadio.isChecked = true
        binding.optionOneRadio.isChecked = false
        binding.optionTwoRadio.isChecked = false
        binding.thirdGroup.isSelected = true
        binding.firstGroup.isSelected = false
        binding.secondGroup.isSelected = false
        binding.confirmButton.setButtonEnabled(true)
    }

    /**
     * Same pattern as setOldTypeSelected, applied to optionOneRadio and firstGroup.
     */
    private fun setNewTypeSelected() {
        if (!binding.optionOneRadio.isChecked) binding.optionOneRadio.isChecked = true
        binding.optionThreeRadio.isChecked = false
        binding.optionTwoRadio.isChecked = false
        binding.firstGroup.isSelected = true
        binding.thirdGroup.isSelected = false
        binding.secondGroup.isSelected = false
        binding.confirmButton.setButtonEnabled(true)
    }

    /**
     * Same pattern, applied to optionTwoRadio and secondGroup.
     */
    private fun setNoDocumentSelected() {
        if (!binding.optionTwoRadio.isChecked) binding.optionTwoRadio.isChecked = true
        binding.optionThreeRadio.isChecked = false
        binding.optionOneRadio.isChecked = false
        binding.optionTwoRadio.isChecked = true
        binding.firstGroup.isSelected = false
        binding.thirdGroup.isSelected = false
        binding.secondGroup.isSelected = true
        binding.confirmButton.setButtonEnabled(true)
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_arrow_left

    /**
     * Picks the next screen in a fixed priority: driver licence front, then residence document,
     * then disability document, otherwise limitation. For example, steps containing both
     * RESIDENCE_DOCUMENT and DISABILITY_DOCUMENT lead to the residence page. Returns without
     * navigating if the view is gone.
     */
    private fun navigateToNextStep() {
        val navController = view?.findNavController() ?: return
        // refreshEvent is read once, not observed, so a missing response or a null step list falls
        // through to the limitation screen.
        val response = viewModel.refreshEvent.value
        val extraSteps = response?.requiredExtraDocumentSteps

        if (extraSteps != null) {
            when {
                extraSteps.contains(RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT) -> {
                    navController.navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountOtherDriverLicenceFrontPageFragment)
                }

                extraSteps.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT) -> {
                    navController.navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountOtherResidenceDocumentFragment1)
                }

                extraSteps.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT) -> {
                    navController.navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountOtherDisabilityDocumentFrontFragment)
                }

                else -> {
                    navController.navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountSelectLimitationFragment)
                }
            }
        } else {
            navController.navigateSafely(R.id.action_openAccountOtherChooseStepFragment_to_openAccountSelectLimitationFragment)
        }
    }


}
