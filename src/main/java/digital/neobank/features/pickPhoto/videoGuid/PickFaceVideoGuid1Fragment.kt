/*
 * Shows the first face-video guide screen, configured entirely from the hosting activity's intent
 * extras. The title comes from one extra, and a flow value nested in a bundle extra decides
 * whether the part-5 section appears and which text it gets. When the user submits, a deaf flag
 * read at click time chooses between the body-language screen and the second guide screen. A link
 * button opens an external guide page, and the right toolbar icon acts as back.
 */
package digital.neobank.features.pickPhoto.videoGuid

import java.io.Serializable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.PickFaceVideoGuid1Binding
import androidx.navigation.ActionOnlyNavDirections

class PickFaceVideoGuid1Fragment : BaseFragment<PickPhotoViewModel, PickFaceVideoGuid1Binding>() {
    private var selectedIndex: Int = 0
    override fun getLeftIconRes(): Int = selectedIndex

    private val themeResId = R.drawable.ic_toolbar_back
    override fun getRightIconRes(): Int = themeResId

    override fun inflateBinding() = PickFaceVideoGuid1Binding.inflate(layoutInflater)

    /**
     * Left toolbar clicks are ignored on this screen.
     */
    override fun handleLeftClick() {

    }

    override fun onViewCreated(view: View, savedInstanchanedState: Bundle?) {
        super.onViewCreated(view, savedInstanchanedState)

        // A missing title extra gives an empty toolbar title.
        setToolbar(requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE") ?: "", Gravity.RIGHT, R.color.toolbar_title)

        // The flow enum sits inside a bundle extra; a missing bundle or key yields null, which is
        // treated as a non-signature flow.
        val fromWhichFlow: Serializable? =
            requireActivity().intent.getBundleExtra("EXTRA_FROM_WHICH_FLOW")?.getSerializable(
                "EXTRA_FROM_WHICH_FLOW_ENUM"
            )

        // The title text and the group's visibility both hinge on the same comparison, so part 5
        // is shown only for DOCUMENT_DIGITAL_SIGNATURE.
        binding.tvPart5Title.text = if (fromWhichFlow == FromWhichFlow.DOCUMENT_DIGITAL_SIGNATURE) getString(R.string.part5_signature) else getString(R.string.part5_default)
        binding.groupPart5.setVisible(fromWhichFlow == FromWhichFlow.DOCUMENT_DIGITAL_SIGNATURE)

        binding.btnSubmitUserImage.setOnDebouncedClickListener {
            // An absent flag defaults to false, which leads to the second guide screen.
            val isDeaf = requireActivity().intent.getBooleanExtra("EXTRA_IS_DEAF", false)
            if (isDeaf) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.actionPickFaceVideoGuid1ToBodyLanguageFragment))
            } else {
                findNavController().navigate(ActionOnlyNavDirections(R.id.actionPickFaceVideoGuid1ToPickFaceVideoGuid2Fragment))
            }
        }
        binding.guidLink.setOnDebouncedClickListener { requireActivity().openLink("https://app-guide.example/account-opening-guide?section=videos") }

    }

    override fun handleRightClick() {
        // Delegates to the activity's back handling, matching the back-arrow icon.
        activity?.onBackPressed()
    }
}
