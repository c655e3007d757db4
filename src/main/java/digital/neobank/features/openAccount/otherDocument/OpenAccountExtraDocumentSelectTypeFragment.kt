/*
 * Offers three mutually exclusive options for an extra document and sends the user onward from the
 * selected one. Each radio button and its option row turn the other two off and enable the submit
 * button, and onResume works out that enabled state again from the current checks. On submit, the
 * first two options navigate directly to their own screens. The third calls
 * uploadDocumentSecondary with DRIVER_LICENCE_BACK and, once bankListEvent reports a non-error
 * result, picks the next screen from the requiredExtraDocumentSteps held in refreshEvent.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import androidx.navigation.Navigation
import app.ui.binding.PaymentOptionsBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import android.os.Bundle
import android.view.Gravity
import android.view.View

class OpenAccountExtraDocumentSelectTypeFragment :
    BaseFragment<OpenAccountViewModel, PaymentOptionsBinding>() {

    private val titleResId = R.drawable.extra_document_icon
    /**
     * Nothing in this class reassigns it, so getLeftIconRes keeps returning 0.
     */
    private var menuResId = 0

    /**
     * Tapping the right toolbar icon acts as a back press; tapping the left icon does nothing.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    override fun handleLeftClick() {}

    override fun inflateBinding(): PaymentOptionsBinding {
        return PaymentOptionsBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // Enabled exactly when one of the three options is checked; on a fresh screen with none
        // checked, the button starts disabled.
        binding.button.setButtonEnabled(
            binding.firstRadioButton.isChecked || binding.secondRadioButton.isChecked || binding.thirdRadioButton.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.extraDocumentTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Only the transition to checked does anything. When this listener unchecks the other two
        // buttons, their listeners receive false and skip their bodies, so the selection settles
        // without a loop.
        binding.firstRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstRadioButton.isChecked = true
                binding.secondRadioButton.isChecked = false
                binding.thirdRadioButton.isChecked = false

                binding.button.setButtonEnabled(true)
            }
        }

        binding.secondRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstRadioButton.isChecked = false
                binding.secondRadioButton.isChecked = true
                binding.thirdRadioButton.isChecked = false

                binding.button.setButtonEnabled(true)
            }
        }

        binding.thirdRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstRadioButton.isChecked = false
                binding.secondRadioButton.isChecked = false
                binding.thirdRadioButton.isChecked = true

                binding.button.setButtonEnabled(true)
            }
        }

        // Tapping an option row selects its radio button and clears the other two, matching what
        // checking the button directly does.
        binding.firstOptionLayout.setOnDebouncedClickListener {
            binding.firstRadioButton.isChecked = true
            binding.secondRadioButton.isChecked = false
            binding.thirdRadioButton.isChecked = false

            binding.button.setButtonEnabled(true)
        }

        binding.secondOptionLayout.setOnDebouncedClickListener {
            binding.firstRadioButton.isChecked = false
            binding.secondRadioButton.isChecked = true
            binding.thirdRadioButton.isChecked = false

            binding.button.setButtonEnabled(true)
        }

        binding.thirdOptionLayout.setOnDebouncedClickListener {
            binding.firstRadioButton.isChecked = false
            binding.secondRadioButton.isChecked = false
            binding.thirdRadioButton.isChecked = true

            binding.button.setButtonEnabled(true)
        }

        // With no option checked, no branch matches and the tap has no effect.
        binding.button.setOnDebouncedClickListener {
            view?.let {
                when {
                    // The first option opens the driving licence screen and the second the
                    // passport screen; neither makes an upload here.
                    binding.firstRadioButton.isChecked -> Navigation.findNavController(it).navigateSafely(R.id.actionSelectTypeFragmentToShowDrivingLicenceFragment)

                    binding.secondRadioButton.isChecked -> Navigation.findNavController(it).navigateSafely(R.id.actionSelectTypeFragmentToShowPassportFragment)

                    binding.thirdRadioButton.isChecked -> {
                        viewModel.uploadDocumentSecondary(
                            "", DOCUMENT_TYPE.DRIVER_LICENCE_BACK, false
                        )
                        // An error result causes no navigation and leaves the user on this screen.
                        viewModel.bankListEvent.observe(viewLifecycleOwner) { response ->
                            if (!response.isError) {
                                // The fragment's current view, which may already be gone
                                this.view?.let { currentView ->
                                    val lastOpenAccountResponse =
                                        viewModel.refreshEvent.value as GetLastOpenAccountResponse?

                                    val requestStep = lastOpenAccountResponse?.requiredExtraDocumentSteps

                                    // The order of the checks sets priority: RESIDENCE_DOCUMENT is
                                    // tested before DISABILITY_DOCUMENT. Example: steps
                                    // [DISABILITY_DOCUMENT, RESIDENCE_DOCUMENT] go to the
                                    // address-type selection, [DISABILITY_DOCUMENT] alone goes to
                                    // the extra-limit selection, and an empty list goes to the
                                    // success screen.
                                    if (requestStep != null) {
                                        if (requestStep.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT)) {
                                            Navigation.findNavController(currentView).navigateSafely(
                                                R.id.actionSelectTypeFragmentToSelectAddressTypeFragment
                                            )
                                        } else if (requestStep.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT)) {
                                            Navigation.findNavController(currentView).navigateSafely(
                                                R.id.actionSelectTypeFragmentToSelectExtraLimitTypeFragment
                                            )
                                        } else {
                                            Navigation.findNavController(currentView).navigateSafely(
                                                R.id.actionSelectTypeFragmentToTransferDocumentSuccessFragment
                                            )
                                        }
                                    } else {
                                        // A null response or null step list is handled like a list
                                        // with neither step, so the flow goes to the success
                                        // screen.
                                        Navigation.findNavController(currentView).navigateSafely(
                                            R.id.actionSelectTypeFragmentToTransferDocumentSuccessFragment
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
