/*
 * Shows the second video guide and sends the user on to video capture. It highlights key terms in
 * four labels and opens an external guide from one of them. The camera library is read from the
 * view model once, when the view is created, and every later click of the action button uses that
 * value. The default library leads to the face-video screen; any other library leads to the
 * CameraX screen.
 */
package digital.neobank.features.pickPhoto.videoGuid

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedScrollBinding3
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class PickFaceVideoGuid2Fragment : BaseFragment<PickPhotoViewModel, AnimatedScrollBinding3>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    private var pendingTitle: String? = null


    override fun handleLeftClick() {
    }

    override fun inflateBinding(): AnimatedScrollBinding3 {
        return AnimatedScrollBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val title =
            requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE") ?: ""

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
        val label5 =
            binding.label5 to getString(R.string.guideFooterHighlight)
        // The footer label uses footerHighlight, unlike the three guide labels above it.
        label5.highlightSearchTermWithColor(R.color.footerHighlight)

        // Read once here rather than at click time, so a library change while this view exists is
        // not seen until the view is recreated.
        val library = viewModel.getCameraLibrary()
        binding.actionButton.setDebouncedClickListener {
            navigateByLibrary(library)
        }

        binding.label4.setDebouncedClickListener {
            requireActivity().openLink("https://app.example/account-opening-guide?section=videos")
        }
    }

    private fun navigateByLibrary(library: CameraLibrary) {
        // Both branches share one navigateSafely call, which takes only the chosen action id.
        findNavController().navigateSafely(
            if (library == CameraLibrary.DEFAULT) {
                R.id.actionGuid2ToPickFaceVideo
            } else {
                R.id.actionGuid2ToPickVideoCameraX
            }
        )
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back; unlike the KYC screens, there is no super call
        // first.
        activity?.onBackPressed()
    }
}
