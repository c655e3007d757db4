/*
 * Shows information about the digital signature, with a button to the terms and rules screen and a
 * text that opens the guide link. When the view model's sentence event emits, it shows the digital
 * signature message in a snackbar after a short delay.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentDigitalSignatureInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigitalSignatureInfoFragment: BaseFragment<DigitalSignatureViewModel,FragmentDigitalSignatureInfoBinding >() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): FragmentDigitalSignatureInfoBinding {
        return FragmentDigitalSignatureInfoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_title), Gravity.RIGHT, R.color.digital_signature_info_toolbar)

        binding.button.setOnSafeClick {
            // Navigation goes through the controller found from the fragment's root view.
            Navigation.findNavController(view).navigate(R.id.action_digitalSignatureInfoFragment_to_digitalSignatureTermAndRulesFragment)
        }
        binding.tenthText.setOnSafeClick {
            activity?.openLink(getString(R.string.digital_signature_guide_url))
        }

        // The emitted value is ignored, and each emission schedules its own snackbar.
        viewModel.sentenceEvent().observe(viewLifecycleOwner) { digitalSignatureInfo() }
    }

    override fun handleRightClick() {
        // The right icon moves up in the navigation graph rather than finishing the activity.
        findNavController().navigateUp()
    }

    private fun digitalSignatureInfo() {
        // The scope is tied to the view lifecycle, so the delayed message is cancelled once the
        // view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission waits 250 ms before showing its snackbar. Two emissions close together
            // give two snackbars, because an earlier job is not cancelled.
            delay(250)
            showSnackbar(R.color.digital_signature_message, getString(R.string.digital_signature_message))
        }
    }

}
