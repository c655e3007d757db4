/*
 * Lets the user pick one of two options in an extra-document step and routes onward from that
 * choice. Two radio buttons and their surrounding sections are kept mutually exclusive by hand,
 * and any selection enables the submit button. Submitting with the first option navigates straight
 * to another screen. Submitting with the second calls the view model's uploadDocumentSecondary
 * with RESIDENCE_DOCUMENT, then waits on bankListEvent and, on a non-error result, reads the
 * required extra steps from refreshEvent to choose the next destination.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import androidx.navigation.Navigation
import app.ui.binding.OptionsScrollBinding
import digital.neobank.core.extentions.setOnClickListener as addOnClickListener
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

class OpenAccountExtraDocumentSelectAddressTypeFragment :
    BaseFragment<OpenAccountViewModel, OptionsScrollBinding>() {

    private val titleResId = R.drawable.extra_document_icon
    /**
     * Returned as the left toolbar icon; nothing in this class reassigns it, so getLeftIconRes
     * keeps returning 0.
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

    override fun inflateBinding(): OptionsScrollBinding {
        return OptionsScrollBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // The button state is worked out again on each resume, so it is enabled only when a choice
        // is already checked. For example, returning here with the second option still selected
        // keeps it enabled, while with neither checked it stays disabled.
        binding.btnCompactOptionsScroll.setButtonEnabled(binding.rbOneOptScroll.isChecked || binding.rbTwoOptScroll.isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.extraDocumentTitle), Gravity.RIGHT, R.color.toolbarColor)

        // The isChecked guard keeps the two listeners from bouncing: unchecking the other button
        // fires its listener with false, and that listener then does nothing. Setting this button
        // to true again changes nothing, because it is already checked.
        binding.rbOneOptScroll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbOneOptScroll.isChecked = true
                binding.rbTwoOptScroll.isChecked = false

                binding.btnCompactOptionsScroll.setButtonEnabled(true)
            }
        }

        binding.rbTwoOptScroll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbOneOptScroll.isChecked = false
                binding.rbTwoOptScroll.isChecked = true

                binding.btnCompactOptionsScroll.setButtonEnabled(true)
            }
        }

        // Tapping anywhere on a section selects its radio button, with the same effect as checking
        // that button directly.
        binding.sectionOne.addOnClickListener {
            binding.rbOneOptScroll.isChecked = true
            binding.rbTwoOptScroll.isChecked = false

            binding.btnCompactOptionsScroll.setButtonEnabled(true)
        }

        binding.sectionTwo.addOnClickListener {
            binding.rbOneOptScroll.isChecked = false
            binding.rbTwoOptScroll.isChecked = true

            binding.btnCompactOptionsScroll.setButtonEnabled(true)
        }

        // If neither option is checked, the when matches no branch and the tap does nothing.
        binding.btnCompactOptionsScroll.setOnDebouncedClickListener {
            view?.let {
                when {
                    binding.rbOneOptScroll.isChecked -> Navigation.findNavController(it).navigateSafely(R.id.actionSelectAddressTypeFragmentToAddResidenceDocumentFragment)

                    binding.rbTwoOptScroll.isChecked -> {
                        viewModel.uploadDocumentSecondary(
                            "", DOCUMENT_TYPE.RESIDENCE_DOCUMENT, false
                        )
                        // Any observer from an earlier submit tap is replaced.
                        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
                        // Navigation waits for the upload result; an error result leaves the user
                        // on this screen without navigating.
                        viewModel.bankListEvent.observe(viewLifecycleOwner) { response ->
                            if (!response.isError) {
                                // The fragment's current view, which may already be gone
                                this.view?.let { currentView ->
                                    val lastOpenAccountResponse =
                                        viewModel.refreshEvent.value as GetLastOpenAccountResponse?

                                    val requestStep = lastOpenAccountResponse?.requiredExtraDocumentSteps

                                    // Example: a step list containing DISABILITY_DOCUMENT leads to
                                    // the extra-limit selection; a null response, a null step list
                                    // or a list without that step leads to the success screen.
                                    if (requestStep != null && requestStep.contains(
                                            RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT
                                        )
                                    ) {
                                        Navigation.findNavController(currentView).navigateSafely(R.id.actionSelectAddressTypeFragmentToSelectExtraLimitTypeFragment)
                                    } else {
                                        Navigation.findNavController(currentView).navigateSafely(R.id.actionSelectAddressTypeFragmentToTransferDocumentSuccessFragment)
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
