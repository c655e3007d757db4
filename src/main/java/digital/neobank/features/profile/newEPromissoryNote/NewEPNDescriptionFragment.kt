/*
 * Shows the promissory note description screen. Its toolbar has an info icon, and four clickable
 * views either navigate or open links. Each click goes through a debounced listener, so rapid
 * repeat taps do not fire twice.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedDialogBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNDescriptionFragment() : BaseFragment<EpnPromissoryNoteViewModel, AnimatedDialogBinding>() {
    /**
     * This is never reassigned in this class, so getRightIconRes always returns 0.
     */
    private var rightIconRes = 0

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getRightIconRes() = rightIconRes

    override fun getLeftIconRes() = R.drawable.ic_info_button

    override fun inflateBinding() = AnimatedDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.newEpnDescriptionTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Each listener is wired to a handler; the handler names do not match the views they
        // serve.
        binding.button.setOnDebouncedClickListener { onBackToHome() }
        binding.text2.setOnDebouncedClickListener { onClearInput() }
        binding.text3.setOnDebouncedClickListener { onSecondaryToastClick() }
        binding.text4.setOnDebouncedClickListener { onShowInfoClick() }
    }

    private fun onShowInfoClick() {
        activity?.let {
            // Opening the link needs a host activity, so the tap does nothing once the fragment is
            // detached.
            it.openLink(
                getString(R.string.epnInfoUrl)
            )
        }
    }

    private fun onSecondaryToastClick() {
        activity?.let {
            it.openLink(
                getString(R.string.epnSecondaryUrl)
            )
        }
    }


    private fun onClearInput() {
        navigator.openDigitalSignature("")
    }

    private fun onBackToHome() {
        // This moves to the next step of the flow through the epnNextStep action.
        findNavController().navigateSafely(R.id.epnNextStep)
    }
}
