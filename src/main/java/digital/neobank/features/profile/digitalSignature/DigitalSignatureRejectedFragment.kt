/*
 * Shows the rejected state of the digital signature in the profile layout, with a red toolbar. Its
 * action button opens the rejection reasons screen, and the debounced listener ignores rapid
 * repeat taps. The right toolbar icon pops the back stack.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileLayoutBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class DigitalSignatureRejectedFragment : BaseFragment<DigitalSignatureViewModel, ProfileLayoutBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var leftIcon = 0

    override fun inflateBinding() = ProfileLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.digital_signature), Gravity.RIGHT, R.color.red)
        binding.btnAction.setOnDebouncedClickListener {
            navigateToRejectReasons(view)
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getLeftIconRes(): Int = leftIcon

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private fun navigateToRejectReasons(view: View) {
        view.findNavController().navigate(R.id.action_digitalSignatureRejectedFragment_to_digitalSignatureRejectReasonsFragment)
    }
}
