/*
 * Shows the first video guide for the deaf flow, with three labels whose key terms are highlighted
 * and a link to an external guide page. The submit button checks a deaf flag in the activity
 * intent and navigates to the body-language screen only when that flag is set. Without the flag
 * the click does nothing. The left toolbar icon has no action, and the right one goes back.
 */
package digital.neobank.features.pickPhoto.videoGuid

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.PickFaceVideoDeafGuid1Binding
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment
import androidx.navigation.ActionOnlyNavDirections

class PickFaceVideoDeafGuid1Fragment :
    BaseFragment<PickPhotoViewModel, PickFaceVideoDeafGuid1Binding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    /**
     * With no left icon resource and this empty handler, the left toolbar slot does nothing.
     */
    override fun handleLeftClick() {
    }

    override fun inflateBinding(): PickFaceVideoDeafGuid1Binding {
        return PickFaceVideoDeafGuid1Binding.inflate(layoutInflater)
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE")
            ?: ""
        // Unlike the KYC screens, the title here is right-aligned and tinted with toolbarTint.
        setToolbar(title, Gravity.RIGHT, R.color.toolbarTint)


        val label1 =
            binding.label1 to getString(R.string.guideLabel1Highlight)
        label1.highlightSearchTermWithColor(R.color.labelHighlight)
        val label2 =
            binding.label2 to getString(R.string.guideLabel2Highlight)
        label2.highlightSearchTermWithColor(R.color.labelHighlight)
        val label3 =
            binding.label3 to getString(R.string.guideLabel3Highlight)
        label3.highlightSearchTermWithColor(R.color.labelHighlight)

        binding.btnSubmitUserImage.setDebouncedClickListener {
            navigateToBodyLanguageIfDeaf()
        }

        binding.guidLink.setDebouncedClickListener {
            requireActivity().openLink("https://app.example/account-opening-guide?section=videos")
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun navigateToBodyLanguageIfDeaf() {
        // The flag defaults to false when the extra is absent, so the user then stays on this
        // screen.
        val isDeaf = requireActivity().intent.getBooleanExtra("EXTRA_IS_DEAF", false)
        if (isDeaf) {
            val directions = ActionOnlyNavDirections(R.id.actionPickFaceVideoGuid1ToBodyLanguageFragment)
            // Calls navigate directly rather than navigateSafely; NavController throws if this
            // action is not reachable from the current destination.
            findNavController().navigate(directions)
        }
    }
}
