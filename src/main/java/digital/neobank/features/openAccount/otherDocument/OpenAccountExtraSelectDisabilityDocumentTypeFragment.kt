package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.OptionsBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setGroupListener
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

/**
 * Lets the user choose between a residence document and no document; submit stays disabled until
 * one of the two radios is checked.
 */
class OpenAccountExtraSelectDisabilityDocumentTypeFragment :
    BaseFragment<OpenAccountViewModel, OptionsBinding>() {
    override val menuResId: Int = 0

    override val themeResId: Int
        get() = R.style.openAccountTheme

    override fun initObservers() {}

    override fun inflateBinding() = OptionsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.disabilityDocumentTypeTitle), 5, R.color.toolbarBackground)

        binding.optionRadioOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectResidenceOption()
        }
        binding.optionRadioTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectNoDocumentOption()
        }

        // Tapping anywhere in the row selects the same option as its radio button.
        binding.groupResidenceDocument.setGroupListener {
            selectResidenceOption()
        }

        binding.groupNoDocument.setGroupListener {
            selectNoDocumentOption()
        }

        binding.btnSubmitExtraType.setDebouncedClickListener {
            if (binding.optionRadioOne.isChecked) {
                Navigation.findNavController(view).safeNavigate(R.id.actionToDisabilityDocumentPhoto)
            } else if (binding.optionRadioTwo.isChecked) {
                // No document: report an empty disability document, then move on once it is accepted
                viewModel.uploadDocumentSide("", false, DOCUMENT_TYPE.DISABILITY_DOCUMENT)
                // A new observer is added on every submit tap without removing earlier ones, so an
                // earlier non-error response can trigger navigation as soon as this one attaches.
                viewModel.bankListEvent.observe(viewLifecycleOwner) { response ->
                    if (!response.isError) {
                        Navigation.findNavController(view)
                            .safeNavigate(R.id.actionToNextStepWithoutDisabilityDocument)
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates submit on resume so a selection restored with the view keeps the button
        // enabled.
        binding.btnSubmitExtraType.setEnabledState(
            binding.optionRadioOne.isChecked || binding.optionRadioTwo.isChecked
        )
    }

    /**
     * The two radios are kept mutually exclusive by hand, so exactly one is checked after either
     * selector runs.
     */
    private fun selectResidenceOption() {
        binding.optionRadioOne.isChecked = true
        binding.optionRadioTwo.isChecked = false
        binding.btnSubmitExtraType.setEnabledState(true)
    }

    private fun selectNoDocumentOption() {
        binding.optionRadioOne.isChecked = false
        binding.optionRadioTwo.isChecked = true
        binding.btnSubmitExtraType.setEnabledState(true)
    }
}
