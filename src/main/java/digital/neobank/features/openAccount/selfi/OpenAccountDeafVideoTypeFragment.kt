/*
 * Lets the applicant choose between the signature and body-language video guides through two
 * tappable groups that act as radio options. Tapping a group checks one radio, unchecks the other
 * and enables the primary button. The primary button then navigates according to which radio is
 * checked.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.RadioOptionsBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setOnClickListener as setGroupClickListener
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class OpenAccountDeafVideoTypeFragment :
    BaseFragment<OpenAccountViewModel, RadioOptionsBinding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.openAccountAuthenticationTitle), Gravity.START)
        // contentGroup selects option two, which leads to the body-language guide. detailsGroup
        // below selects option one, which leads to the signature guide.
        binding.contentGroup.setGroupClickListener {
            binding.optionOneRadio.isChecked = false
            binding.optionTwoRadio.isChecked = true
            // The enabled state is only set here in code; neither group click disables the button
            // again.
            binding.primaryButton.setButtonEnabled(true)
        }

        binding.detailsGroup.setGroupClickListener {
            binding.optionOneRadio.isChecked = true
            binding.optionTwoRadio.isChecked = false
            binding.primaryButton.setButtonEnabled(true)
        }

        binding.primaryButton.setDebouncedClickListener {
            // Only optionOneRadio is tested, so any state where it is unchecked, including both
            // radios unchecked, goes to the body-language guide.
            if (binding.optionOneRadio.isChecked) {
                findNavController().navigate(R.id.actionToSignatureGuide)
            } else {
                findNavController().navigate(R.id.actionToBodyLanguageGuide)
            }
        }
    }

    override fun onResume() {
        // Adds nothing beyond the base class behaviour.
        super.onResume()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    override fun inflateBinding(): RadioOptionsBinding =
        RadioOptionsBinding.inflate(layoutInflater)
}
