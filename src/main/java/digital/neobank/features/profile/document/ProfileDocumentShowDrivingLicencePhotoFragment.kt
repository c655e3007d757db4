/*
 * Shows the driving licence's front and back photos and lets the user replace either side or
 * submit both. onViewCreated first binds the view model's front and back slots to the two driving
 * licence types. It then observes frontImgUrl and backImgUrl, and each one feeds loadPhoto for its
 * matching card view. Card taps call navigateToDrvLicenceFront or navigateToDrvLicenceBack, and
 * the submit button calls changeUserImage. When documentState turns true, the screen leaves
 * through handleRightClick.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import digital.neobank.core.extentions.loadUrlImageNoCallback as setImage
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileViewModel as ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentProfileDocumentShowDrivingLicencePhotoBinding
import digital.neobank.R

class ProfileDocumentShowDrivingLicencePhotoFragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentShowDrivingLicencePhotoBinding>() {

    override fun getRightIconRes(): Int = R.drawable.ico_back
    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.drivingLicenceTitle), Gravity.RIGHT, R.color.toolbarColor)

        // This is null when the fragment has no arguments. The == true test below then hides the
        // submit button, so the button shows only when allContentVerified was passed as true.
        val isShowSubmit =
            arguments?.let { DrivingLicenceShowArgs.fromBundle(it).allContentVerified }
        binding.btnSubmitDrivingLicenceImages.setVisible(isShowSubmit == true)
        // The front and back slots are bound to DRIVER_LICENCE_FRONT and DRIVER_LICENCE_BACK
        // before the URL observers below are added.
        viewModel.apply {
            setFrontDocumentType(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT)
            setBackDocumentType(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK)
        }

        // Clearing this owner's existing observers first keeps one observer per LiveData if this
        // code runs again for the same view.
        viewModel.frontImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.frontImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardFront.imgDocument)
        }

        viewModel.backImgUrl.removeObservers(viewLifecycleOwner)
        viewModel.backImgUrl.observe(viewLifecycleOwner) { url ->
            loadPhoto(url, binding.vCardBack.imgDocument)
        }

        // The toolbar back handler is reused here, so a true value closes the screen, and false or
        // null leaves it open.
        viewModel.documentState.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged == true) handleRightClick()
        }

        binding.vCardFront.root.setOnSafeClickListener {
            navigateToDrvLicenceFront()
        }

        binding.vCardBack.root.setOnSafeClickListener {
            navigateToDrvLicenceBack()
        }

        binding.btnSubmitDrivingLicenceImages.setOnSafeClickListener {
            viewModel.changeUserImage()
        }
    }

    /**
     * A null path skips loading and leaves the ImageView unchanged. The round value is the
     * previewImageSize dimension in pixels, truncated by toInt, so 12.7 becomes 12.
     */
    private fun loadPhoto(path: String?, imageView: ImageView) {
        if (path != null) {
            imageView.setImage(
                requireContext(),
                path,
                round = resources.getDimension(R.dimen.previewImageSize).toInt()
            )
        }
    }

    override fun handleLeftClick() {}

    /**
     * Pops this screen the same way as the system back action, and the documentState observer
     * calls it too.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentProfileDocumentShowDrivingLicencePhotoBinding =
        FragmentProfileDocumentShowDrivingLicencePhotoBinding.inflate(layoutInflater)
}
