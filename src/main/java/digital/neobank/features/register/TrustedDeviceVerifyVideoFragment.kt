/*
 * Shows the trusted-device video screen. It sets the toolbar and description text, reads the
 * transaction id from the fragment arguments and passes it with the root view to the submit
 * listener. The guide link listener receives this fragment.
 */
package digital.neobank.features.register

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.SatnaPlusVerifyVideoBinding
import digital.neobank.core.extentions.onClick
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class TrustedDeviceVerifyVideoFragment : BaseFragment<TrustedDeviceViewModel, SatnaPlusVerifyVideoBinding>() {

    override fun getToolbarIcon() = R.drawable.ic_toolbar_back

    override fun getSecondaryIcon(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.trusted_device_video_title), 5)
        binding.txtVideoDescription.text = getString(R.string.trusted_device_video_description)
        // When the fragment has no arguments bundle, the id is null; fromBundle is called only
        // when a bundle exists.
        val transactionId = this.arguments?.let { TrustedDeviceVerifyVideoArgs.fromBundle(it).transactionId }

        binding.btnSubmitUserImage.onClick(action = SubmitTrustedDeviceClickListener(transactionId, view))
        binding.guidLink.onClick(action = GuidLinkClickListener(this))
    }

    override fun createBinding(): SatnaPlusVerifyVideoBinding =
        SatnaPlusVerifyVideoBinding.inflate(layoutInflater)

    override fun onBackClicked() {
        activity?.onBackPressed()
    }
}
