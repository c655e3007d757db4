/*
 * Shows the e-promissory note guideline screen with a titled toolbar and three tappable entries.
 * The first text opens the guideline web link. The action button and the second text each navigate
 * to a different my-EPN destination, and the right toolbar icon returns to the previous screen.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding2
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewMyEpnGuidFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollLottieBinding2>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_v2_register_epn

    override fun inflateBinding(): ScrollLottieBinding2 {
        return ScrollLottieBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.guideline_epn)
        // The title is right-aligned in black, matching the right-side icon set by
        // getRightIconRes.
        setToolbar(title, Gravity.RIGHT, R.color.black)
        binding.textFirst.setOnDebouncedClickListener {
            copyGuidLink()
        }
        binding.actionButton.setOnDebouncedClickListener {navigateToBankinoEpnHistory()}
        binding.textSecond.setOnDebouncedClickListener {navigateToAllEpnHistory()}
}
    private fun copyGuidLink() {
        // Opens the epn_url address through the host activity. When the fragment is not attached,
        // activity is null and nothing happens.
        activity?.let { link -> link.openLink(getString(R.string.epn_url)) }
    }
    override fun handleRightClick() {
        // The right icon acts as back and pops this screen off the navigation stack.
        findNavController().navigateUp()
    }
    private fun navigateToBankinoEpnHistory() {
    // Goes to the secondary my-EPN destination, while navigateToAllEpnHistory goes to the primary
    // one.
    val directions =MyEpnNavActions.openMyEpnSecondary()
        findNavController().navigateSafely(directions)
    }

    private fun navigateToAllEpnHistory() {
        val directions =MyEpnNavActions.openMyEpn()
        findNavController().navigateSafely(directions)
    }
}
