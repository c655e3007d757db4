/*
 * Shows the single photo of the residence document and lets the user replace it or submit it.
 * onViewCreated binds only the front slot, to RESIDENCE_DOCUMENT, and observes frontImgUrl into
 * loadPhoto. A tap on the card calls navigateToResidence, and the submit button calls
 * changeUserImage. Once documentState becomes true, the screen goes back through
 * onToolbarBackClick.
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

import digital.neobank.databinding.FragmentProfileDocumentShowResidenceCertPhotoBinding
import digital.neobank.R

class ProfileDocumentShowMileViaPhotoFragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentShowResidenceCertPhotoBinding>() {

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.mileViaTitle), 5, R.drawable.ico_back)

        // This is null without arguments, so the submit button stays hidden unless
        // allContentVerified is true.
        val isShowSubmit =
            arguments?.let { MileViaShowArgs.fromBundle(it).allContentVerified }
        binding.btnSubmitAddressDocuments.setVisible(isShowSubmit == true)

        viewModel.apply {
            setFrontDocumentType(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT)
        }

        // Removing this owner's observers first leaves a single observer if this code runs again
        // for the same view.
        viewModel.frontImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.frontImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardFront.imgDocument)
        }

        viewModel.documentState.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged == true) onToolbarBackClick()
        }

        binding.vCardFront.root.setOnSafeClickListener {
            navigateToResidence()
        }

        binding.btnSubmitAddressDocuments.setOnSafeClickListener {
            viewModel.changeUserImage()
        }
    }

    /**
     * A null path leaves the image untouched. placeholderAnim receives previewImageSize truncated
     * to whole pixels.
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

    /**
     * The toolbar menu action does nothing on this screen.
     */
    override fun onToolbarMenuClick() {}

    override fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): FragmentProfileDocumentShowResidenceCertPhotoBinding =
        FragmentProfileDocumentShowResidenceCertPhotoBinding.inflate(layoutInflater)
}
