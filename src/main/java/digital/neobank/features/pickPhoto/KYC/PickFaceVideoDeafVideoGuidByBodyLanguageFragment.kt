/*
 * Shows a guide screen for recording a face video with body language. It reads the toolbar title
 * from the hosting activity's intent and highlights a term in the footer. When the action button
 * is pressed, it writes a description and a body-language flag back into that same intent, then
 * navigates to capture. The activity intent is the state these guide screens share, so the extras
 * must be written before navigating for the next screen to read them. The camera library reported
 * by the view model picks the destination.
 */
package digital.neobank.features.pickPhoto.KYC

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollDetailBinding9
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class PickFaceVideoDeafVideoGuidByBodyLanguageFragment : BaseFragment<PickPhotoViewModel, ScrollDetailBinding9>() {
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding(): ScrollDetailBinding9 {
        return ScrollDetailBinding9.inflate(layoutInflater)
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing title extra falls back to an empty string, so the toolbar shows no text rather
        // than failing.
        val title = requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE") ?: ""
        // Pairs the footer view with the term to highlight; the extension then colours that term
        // inside the view's own text.
        val footerText = binding.footerText to this.getString(R.string.guideFooterHighlight)
        footerText.highlightSearchTermWithColor(R.color.footerHighlight)


        setToolbar(title)
        setUpToolbar(Gravity.START)

        binding.actionButton.setOnClickListener(View.OnClickListener {
            startCapture()
        })


    }

    private fun startCapture() {
        navigateToCapture()
    }

    private fun navigateToCapture() {
        val description = getString(R.string.bodyLanguageGuideDescription)
        requireActivity().intent.putExtra("EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION", description)
        // The body-language guide sets this flag to true (the signature guide sets it to true too).
        // Keep the two screens consistent if either one changes.
        requireActivity().intent.putExtra("EXTRA_PICK_FACE_IS_KYC_BY_BODY_LANGUAGE", true)
        // Only CameraLibrary.DEFAULT leads to the face-video guide; any other library value goes
        // to the CameraX capture screen.
        val library = viewModel.getCameraLibrary()
        findNavController().navigateSafely(
            if (library == CameraLibrary.DEFAULT) {
                R.id.actionBodyLanguageGuideToPickFaceVideoGuid
            } else {
                R.id.actionBodyLanguageGuideToPickVideoCameraX
            }
        )
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // After the base handling, the right toolbar icon acts as back navigation.
        activity?.onBackPressed()
    }

}
