/*
 * Shows the signature-based guide for recording the face video. On creation it copies a
 * description extra from the activity intent into the view model's picked id. The view then shows
 * that value, and the capture button is enabled only while the shown text is non-empty. Pressing
 * the button writes the signature description and the body-language flag into the activity intent,
 * then navigates by camera library in the same way as the body-language guide.
 */
package digital.neobank.features.pickPhoto.KYC

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollDetailBinding10
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class PickFaceVideoDeafVideoGuidBySignatureFragment : BaseFragment<PickPhotoViewModel, ScrollDetailBinding10>() {
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated, so bindDescription can read the value; a missing
        // extra is stored as an empty string, which leaves the button disabled.
        requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION").also {
            viewModel.setPickedId(it ?: "")
        }
    }

    override fun inflateBinding(): ScrollDetailBinding10 {
        return ScrollDetailBinding10.inflate(layoutInflater)
    }



    override fun onResume() {
        super.onResume()
        binding.run {
            // Re-checks the shown text on each resume so the button state matches it, for example
            // after coming back from the capture screen.
            button.setButtonEnabled(textFive.text.isNotEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title =
            requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE") ?: ""


        setToolbar(title)
        setUpToolbar(Gravity.START)
        bindDescription()

        binding.button.setOnClickListener(View.OnClickListener {
            startCapture()
        })
    }

    private fun bindDescription() {
        // When the view model has no picked id, the text and button keep their layout defaults
        // until onResume re-checks the text.
        if (viewModel.getPickedId() != null) {
            binding.run {
                textFive.text = viewModel.getPickedId()
                button.setButtonEnabled(textFive.text.isNotEmpty())
            }
        }
    }

    private fun navigateToCapture() {
        val description = getString(R.string.signatureGuideDescription)
        requireActivity().intent.putExtra("EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION", description)
        // The capture screen reads this extra from the same activity intent, so it must be set
        // before navigating.
        requireActivity().intent.putExtra("EXTRA_PICK_FACE_IS_KYC_BY_BODY_LANGUAGE", true)
        // DEFAULT goes to the face-video guide; any other library goes to the CameraX screen.
        val library = viewModel.getCameraLibrary()
        findNavController().navigateSafely(
            if (library == CameraLibrary.DEFAULT) {
                R.id.actionSignatureGuideToPickFaceVideoGuid
            } else {
                R.id.actionSignatureGuideToPickVideoCameraX
            }
        )
    }

    private fun startCapture() {
        navigateToCapture()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

}
