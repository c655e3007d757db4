/*
 * Shows the video-recording guide for deaf users: a description, three step texts with highlighted
 * terms, and a link to an external guide page. The submit button continues to the video guide
 * screen only when the last open-account response in refreshEvent marks the user as deaf.
 * Otherwise the tap does nothing.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.VideoGuidBinding
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely as navigateByDirections
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class OpenAccountVideoDeafGuid1Fragment : BaseFragment<OpenAccountViewModel, VideoGuidBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.res_id_de

    override fun inflateBinding() = VideoGuidBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Set on every resume, replacing the previous listener, so the button keeps a single
        // handler.
        binding.btnSubmitUserImage.setOnDebouncedClickListener { navigateToBodyLanguage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.resourceIdON))
        setUpToolbar(Gravity.START)
        binding.descriptionText.text = getString(R.string.resourceIdPn)
        // Each step text is paired with its string resource and passed to
        // highlightSearchTermWithColor with the highlight color.
        Pair(binding.step1Text, getString(R.string.resourceIdGuideStep1)).highlightSearchTermWithColor(
            R.color.highlight
        )
        Pair(binding.step2Text, getString(R.string.resourceIdGuideStep2)).highlightSearchTermWithColor(
            R.color.highlight
        )
        Pair(binding.step3Text, getString(R.string.resourceIdGuideStep3)).highlightSearchTermWithColor(
            R.color.highlight
        )
        binding.guidLink.setOnDebouncedClickListener { openGuideLink() }
    }

    private fun openGuideLink() {
        // Hands a fixed guide page to openLink on the host activity.
        requireActivity().openLink("https://app.example/account-opening-guide?section=videos")
    }

    private fun navigateToBodyLanguage() {
        // findNavController needs the fragment's view, so a tap that arrives after the view is
        // destroyed is ignored.
        if (view == null) return
        // A missing response or any other disability type leaves the user on this screen.
        val refreshEvent = viewModel.refreshEvent.value as GetLastOpenAccountResponse?
        if (refreshEvent?.userDisabilityType == DisabilityType.DEAF) {
            findNavController().navigateByDirections(
                OpenAccountVideoDeafGuidDirections.actionToVideoGuidScreen()
            )
        }
    }

    /**
     * The right icon acts like the system back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
