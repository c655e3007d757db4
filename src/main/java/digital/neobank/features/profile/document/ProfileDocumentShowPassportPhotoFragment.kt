/*
 * Shows the passport photo and lets the user replace it or submit it. Only the front slot is used:
 * it is bound to PASSPORT and fed from frontImgUrl through loadPhoto. Tapping the card calls
 * navigateToPassportFront, and btnSubmit calls changeUserImage. When documentState turns true, the
 * screen returns through onToolbarBackClick.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import digital.neobank.core.extentions.setImage
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentProfileDocumentShowPassportPhotoBinding
import digital.neobank.R

class ProfileDocumentShowPassportPhotoFragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentShowPassportPhotoBinding>() {

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.passportTitle), 5, R.drawable.ico_back)

        // This is null when no arguments were passed, in which case btnSubmit stays hidden. The
        // button shows only for a true allContentVerified.
        val isShowSubmit =
            arguments?.let { PassportShowArgs.fromBundle(it).allContentVerified }
        binding.btnSubmit.setVisible(isShowSubmit == true)

        viewModel.apply {
            setFrontDocumentType(ChangeUserDocumentInfoType.PASSPORT)
        }

        // Any observer this view owner already added is removed first, so only one loads the
        // passport image.
        viewModel.frontImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.frontImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardFront.imgDocument)
        }

        // The back handler is reused so that a true state closes the screen.
        viewModel.documentState.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged == true) onToolbarBackClick()
        }

        binding.vCardFront.root.setOnSafeClickListener {
            navigateToPassportFront()
        }

        binding.btnSubmit.setOnSafeClickListener {
            viewModel.changeUserImage()
        }
    }

    /**
     * Nothing loads for a null path. previewImageSize is truncated to an Int before it is passed
     * as placeholderAnim.
     */
    private fun loadPhoto(path: String?, imageView: ImageView) {
        if (path != null) {
            imageView.setImage(
                requireContext(),
                path,
                placeholderAnim = resources.getDimension(R.dimen.previewImageSize).toInt()
            )
        }
    }

    override fun onToolbarMenuClick() {}

    override fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): FragmentProfileDocumentShowPassportPhotoBinding =
        FragmentProfileDocumentShowPassportPhotoBinding.inflate(layoutInflater)
}
