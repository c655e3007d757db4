/*
 * Shows the face-photo guide step of account opening, choosing its texts and next screen from the
 * latest value of the view model's refreshEvent. Both onViewCreated and onStart read that value,
 * so a null response is treated like a disabled selfie step. The action button goes to the
 * user-image screen when the selfie step is enabled; otherwise it goes to one of two video-pick
 * screens depending on the user's disability type.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailsScreenBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class OpenAccountGuidFaceFragment : BaseFragment<OpenAccountViewModel, DetailsScreenBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding() = DetailsScreenBinding.inflate(
        layoutInflater
    )

    private var isFirstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.faceGuideTitle))
        setUpToolbar(Gravity.START)
        // A null value or a null selfiePhotoStepEnabled both make the flag false, selecting the
        // disabled texts.
        val openAccountResponce = viewModel.refreshEvent.value
        val isSelfieStepEnabled = openAccountResponce?.selfiePhotoStepEnabled == true
        binding.apply {
            noteText.text =
                getString(if (isSelfieStepEnabled) R.string.selfieEnabledNote else R.string.selfieDisabledNote)
            subtitleText.text =
                getString(if (isSelfieStepEnabled) R.string.selfieEnabledSubtitle else R.string.selfieDisabledSubtitle)
            titleText.setSafeClickListener {
                // Tapping the title passes this fixed guide address to openLink on the hosting
                // activity.
                val uri = "https://guide.example/account-opening-guide?section=videos"
                requireActivity().openLink(uri)
            }
        }


    }

    override fun onStart() {
        super.onStart()
        val openAccountResponce = viewModel.refreshEvent.value
        // Captured once per start, so the click below uses the flag as it was when the fragment
        // last started, not at click time.
        val isSelfieStepEnabled = openAccountResponce?.selfiePhotoStepEnabled == true
        binding.actionButton.setSafeClickListener {
            // The click can arrive after the fragment is detached, when getString and requireView
            // would fail.
            if (context != null) {
                if (isSelfieStepEnabled) {
                    val bundle = Bundle().apply {
                        putString("title", getString(R.string.userImageScreenTitle))
                        // Tells the user-image screen not to continue on to the video page.
                        putBoolean("shouldGoToVideoPage", false)
                    }
                    Navigation.findNavController(requireView()).navigateSafely(
                        R.id.userImageDestination,
                        bundle
                    )
                } else {
                    // Re-read at click time, unlike the flag; a null response falls through to the
                    // third screen.
                    val response = viewModel.refreshEvent.value
                    if (response?.userDisabilityType == DisabilityType.DEAF)
                        findNavController().navigateSafely(
                            VideoPickNavDirections.openSecondScreen()
                        )
                    else findNavController().navigateSafely(
                        VideoPickNavDirections.openThirdScreen()
                    )
                }
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
