/*
 * Shows the national card's front and back photos, lets the user replace either side, and
 * optionally submits both. onViewCreated binds the front and back slots to MELLI_CARD_FRONT and
 * MELLI_CARD_BACK. It then observes frontImgUrl and backImgUrl, and each one feeds loadPhoto for
 * its own card view. Card taps call navigateToMelliCardFront or navigateToMelliCardBack, and the
 * submit button calls changeUserImage. The screen closes through onToolbarBackClick when
 * documentState becomes true.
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

import digital.neobank.databinding.FragmentProfileDocumentShowNationalCardPhotoBinding
import digital.neobank.R

class ProfileDocumentShowNationalCardPhotoFragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentShowNationalCardPhotoBinding>() {

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.nationalCardTitle), 5, R.drawable.ico_back)

        // The arguments may be absent, which gives null here. The == true test then hides the
        // submit button.
        val isShowSubmit =
            arguments?.let { NationalCardShowArgs.fromBundle(it).allContentVerified }

        binding.btnSubmitNationalCardImages.setVisible(isShowSubmit == true)

        // Both document types are set here, before the image URL observers are registered.
        viewModel.apply {
            setFrontDocumentType(ChangeUserDocumentInfoType.MELLI_CARD_FRONT)
            setBackDocumentType(ChangeUserDocumentInfoType.MELLI_CARD_BACK)
        }

        // Each URL LiveData has this owner's observers removed before a new one is added, so
        // repeated setup does not stack observers.
        viewModel.frontImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.frontImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardFront.imgDocument)
        }

        viewModel.backImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.backImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardBack.imgDocument)
        }

        // A true value closes the screen, and false or null keeps it open.
        viewModel.documentState.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged == true) onToolbarBackClick()
        }

        binding.vCardFront.root.setOnSafeClickListener {
            navigateToMelliCardFront()
        }

        binding.vCardBack.root.setOnSafeClickListener {
            navigateToMelliCardBack()
        }

        binding.btnSubmitNationalCardImages.setOnSafeClickListener {
            viewModel.changeUserImage()
        }
    }

    /**
     * A null URL is ignored. placeholderAnim is the previewImageSize dimension converted to an
     * Int, so fractions are dropped: 24.5 becomes 24.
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

    override fun getViewBinding(): FragmentProfileDocumentShowNationalCardPhotoBinding =
        FragmentProfileDocumentShowNationalCardPhotoBinding.inflate(layoutInflater)

}
