/*
 * Shows the guide screen before the selfie step, with a link button and a capture button. The link
 * button opens a fixed guide web page through the activity. The capture button is bound on every
 * resume and opens the user-video destination, titled as a selfie, with shouldGoToVideoPage set to
 * false.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import jg.clickWithDebounce
import jg.openUrl
import ki.BaseFragment
import oh.navigateTo
import ug.FragmentOpenAccountGuidFaceBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountGuidFaceFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountGuidFaceBinding>() {

    override fun inflateBinding(): FragmentOpenAccountGuidFaceBinding {
        return FragmentOpenAccountGuidFaceBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)

        // The link handler is bound once, when the view is created, unlike the capture handler,
        // which is bound on resume.
        binding.f.clickWithDebounce(action = GuideLinkAction())
    }

    private inner class GuideLinkAction : () -> Unit {

        override fun invoke() {
            openGuideLink()
        }

        fun openGuideLink() {
            requireActivity().openUrl("https://guide.example/account-opening-guide?section=videos")
        }
    }

    override fun getMenuRes() = 0

    override fun getNavIconRes(): Int = R.drawable.ico_back

    override fun navigateBack() {
        activity?.let {
            it.onBackPressed()
        }
    }

    private var shouldShowGuide = true

    override fun onResume() {
        super.onResume()

        // This binding runs on each resume, so returning to the screen binds the handler again.
        binding.b.clickWithDebounce(action = SelfieCaptureAction())
    }

    inner class SelfieCaptureAction : () -> Unit {
        override fun invoke() {
            openSelfieCapture()
        }

        private fun openSelfieCapture() {
            // This guard skips navigation when the view is gone, since requireView would otherwise
            // throw IllegalStateException.
            if (view != null) {
                Navigation.findNavController(requireView()).navigateTo(
                    R.id.action_get_user_image_screen_to_get_user_video_screen,
                    Bundle().apply {
                        putString("title", getString(R.string.str_selfi_pic))
                        putBoolean("shouldGoToVideoPage", false)
                    })
            }
        }
    }

}
