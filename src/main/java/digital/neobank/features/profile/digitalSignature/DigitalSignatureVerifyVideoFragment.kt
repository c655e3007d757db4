/*
 * Shows the digital signature video verification screen, with its toolbar title and description
 * taken from string resources in onViewCreated. The submit button moves on to the password setup
 * destination, and the guide link opens the video guide screen through the base class navigateTo.
 * Back presses are handed to the activity.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.onSingleClick
import digital.neobank.databinding.SatnaPlusVerifyVideoBinding
import digital.neobank.platform.BaseFragment

class DigitalSignatureVerifyVideoFragment :
    BaseFragment<DigitalSignatureViewModel, SatnaPlusVerifyVideoBinding>() {
    override val titleResId = 0

    override val layoutResId = R.layout.fragment_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.digital_signature_title)
        setupToolbar(title, 5)
        binding.tvDescription.text = getString(R.string.digital_signature_verify_video_description)
        binding.btnSubmitUserImage.onSingleClick { onSubmitClick(view) }
        binding.guidLink.onSingleClick { onGOToGuideClick() }
    }

    private fun onSubmitClick(view: View) {
        // Uses the NavController found from the root view that onViewCreated passes in, rather
        // than a lookup from the fragment.
        view.findNavController().navigate(R.id.action_to_setPasswordFragment)
    }

    private fun onGOToGuideClick() {
        navigateTo(R.id.action_to_digitalSignatureVideoGuideFragment)
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun createBinding(): SatnaPlusVerifyVideoBinding =
        SatnaPlusVerifyVideoBinding.inflate(layoutInflater)
}
