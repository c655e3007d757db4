package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClick
import digital.neobank.features.mainPage.navigate
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewMyEpnGuidFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollLottieBinding>() {

    override val leftIconRes = 0

    override val rightIconRes = R.drawable.ic_v2_register_epn

    override fun inflateBinding(): ScrollLottieBinding {
        return ScrollLottieBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.guideline_epn)
        // The number 5 is passed to setToolbar as given.
        setToolbar(title, 5, R.color.black)
        binding.guidLink.setOnDebouncedClick(actionListener = {
            copyGuidLink()
        })
        binding.btnBankinoEpn.setOnDebouncedClick( actionListener = {navigateToBankinoEpnHistory()})
        binding.btnAllEpn.setOnDebouncedClick( actionListener = {navigateToAllEpnHistory()})
}
    private fun copyGuidLink() {
        // The link opens only while the fragment is attached to an activity. Otherwise the click
        // does nothing.
        activity?.let { link -> openLink(link, getString(R.string.epn_url)) }
    }
    /**
     * Once the content is ready, this screen pops itself off the back stack.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }
    private fun navigateToBankinoEpnHistory() {
    // This opens the Bankino-only history. The button below opens the full EPN history.
    val directions =MyEpnNavActions.openMyEpnJd()
        navigate(findNavController(), directions)
    }

    private fun navigateToAllEpnHistory() {
        val directions =MyEpnNavActions.openMyEpn()
        navigate(findNavController(), directions)
    }
}
