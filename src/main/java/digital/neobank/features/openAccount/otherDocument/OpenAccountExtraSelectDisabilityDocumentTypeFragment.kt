/*
 * Lets the user pick one of two disability-document options, then either opens a photo step or
 * reports that no document exists. A tap on either radio button or on its surrounding group goes
 * through one of two select helpers, which keep exactly one option checked and enable the submit
 * button. On submit, the first option navigates to the photo screen. The second uploads an empty
 * path for the disability type and navigates only when bankListEvent later delivers a response
 * without error.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.OptionsBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnClickListener as setGroupListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class OpenAccountExtraSelectDisabilityDocumentTypeFragment :
    BaseFragment<OpenAccountViewModel, OptionsBinding>() {
    val menuResId: Int = 0

    val themeResId: Int
        get() = R.style.openAccountTheme

    fun initObservers() {}

    override fun inflateBinding() = OptionsBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.disabilityDocumentTypeTitle), Gravity.RIGHT, R.color.toolbarBackground)

        // Only the checked transition calls a helper, so the unchecking done inside the helpers
        // triggers nothing further.
        binding.optionRadioOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectResidenceOption()
        }
        binding.optionRadioTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectNoDocumentOption()
        }

        // Taps on the surrounding group select the same option as the matching radio, so the whole
        // row acts as one target.
        binding.groupFirst.setGroupListener {
            selectResidenceOption()
        }

        binding.groupSecond.setGroupListener {
            selectNoDocumentOption()
        }

        binding.submitButton.setDebouncedClickListener {
            // With neither radio checked the click does nothing, and onResume keeps the button
            // disabled in that case.
            if (binding.optionRadioOne.isChecked) {
                Navigation.findNavController(view).navigateSafely(R.id.actionToDisabilityDocumentPhoto)
            } else if (binding.optionRadioTwo.isChecked) {
                // No document: report an empty disability document, then move on once it is accepted
                viewModel.uploadDocumentSecondary("", DOCUMENT_TYPE.DISABILITY_DOCUMENT, false)
                // An error response leaves the user on this screen; only a response with isError
                // false moves on.
                viewModel.bankListEvent.observe(viewLifecycleOwner) { response ->
                    if (!response.isError) {
                        Navigation.findNavController(view)
                            .navigateSafely(R.id.actionToNextStepWithoutDisabilityDocument)
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Recomputes the enabled state from the radios on every resume. Neither radio checked means
     * the submit button stays disabled until a helper runs.
     */
    override fun onResume() {
        super.onResume()
        binding.submitButton.setButtonEnabled(
            binding.optionRadioOne.isChecked || binding.optionRadioTwo.isChecked
        )
    }

    /**
     * Both radios are set explicitly so that exactly one is checked after either helper returns.
     */
    private fun selectResidenceOption() {
        binding.optionRadioOne.isChecked = true
        binding.optionRadioTwo.isChecked = false
        binding.submitButton.setButtonEnabled(true)
    }

    private fun selectNoDocumentOption() {
        binding.optionRadioOne.isChecked = false
        binding.optionRadioTwo.isChecked = true
        binding.submitButton.setButtonEnabled(true)
    }
}
