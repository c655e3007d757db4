/*
 * Introduces the signature video step and offers two exits. The submit button opens the face and
 * acceptance capture screen, and the guide link opens the second video guide screen. Both exits
 * pass on faceImageAddress and videoAddress from VideoGuideIntroArgs.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentProfileDocumentSignatureVideoGuild1Binding
import digital.neobank.R

class ProfileDocumentSignatureVideoGuild1Fragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentSignatureVideoGuild1Binding>() {

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.videoGuideTitle), 5, R.drawable.ico_back)

        // Both addresses are read once, when the view is created. A missing bundle gives null,
        // which orEmpty turns into an empty string when navigating.
        val faceImageAddress =
            arguments?.let { VideoGuideIntroArgs.fromBundle(it).faceImageAddress }

        val videoAddress =
            arguments?.let { VideoGuideIntroArgs.fromBundle(it).videoAddress }

        binding.btnSubmitUserImage.setOnSafeClickListener {
            findNavController().navigate(
                ProfileDocumentSignatureVideoGuild1FragmentDirections.actionProfileDocumentSignatureVideoGuild1FragmentToFaceAndAcceptanceCaptureFragment(
                    faceImageAddress.orEmpty(),
                    videoAddress.orEmpty()
                )
            )
        }

        binding.guidLink.setOnSafeClickListener {
            // The arguments are parsed again at tap time, and each missing address defaults to an
            // empty string.
            val args = arguments?.let { VideoGuideIntroArgs.fromBundle(it) }
            val action =
                ChangeUserDocumentFragmentDirections.actionChangeUserDocumentFragmentToProfileDocumentSignatureVideoGuid2Fragment(
                    videoAddress = args?.videoAddress ?: "",
                    faceImageAddress = args?.faceImageAddress ?: ""
                )
            findNavController().navigate(action)
        }
    }

    /**
     * The toolbar menu action does nothing here.
     */
    override fun onToolbarMenuClick() {}

    /**
     * The back icon pops this screen like the system back action.
     */
    override fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): FragmentProfileDocumentSignatureVideoGuild1Binding =
        FragmentProfileDocumentSignatureVideoGuild1Binding.inflate(layoutInflater)

}
