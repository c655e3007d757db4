/*
 * Shows the driving licence's front and back photos stored in the shared ProfileDocumentViewModel,
 * and enables the submit button only when both sides are stored and the confirm checkbox is
 * ticked. onViewCreated reads documentId from the navigation arguments, redraws any stored photos,
 * and then wires the listeners in setupViews. Picked photos arrive through onActivityResult, which
 * saves each file path in the view model under its side before redrawing it and checking the
 * button again. Submitting navigates to the upload screen and passes documentId.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import bindings.DrivingLicencePhotoBinding
import digital.neobank.core.extentions.isCameraPermitted
import digital.neobank.core.extentions.isLocationPermitted
import digital.neobank.core.extentions.isStoragePermitted
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickDrivingLicencePhotoFragment : BaseFragment<ProfileDocumentViewModel, DrivingLicencePhotoBinding>() {

    private val layoutRes = R.layout.pick_photo_fragment
    /**
     * Never reassigned, so menuId() always returns 0 to BaseFragment.
     */
    private var menuId: Int = 0

    /**
     * Stays null until the arguments are parsed. The submit click force-unwraps it, so the
     * arguments must supply it before the button is pressed.
     */
    private var documentId: String? = null

    override fun createBinding(): DrivingLicencePhotoBinding =
        DrivingLicencePhotoBinding.inflate(layoutInflater)

    override fun layoutId(): Int {
        return layoutRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.drivingLicenceToolbarTitle), 5, R.anim.slide_in)

        arguments?.let {
            DrivingLicencePhotoFragmentArgs.fromBundle(it).let { data ->
                documentId = data.documentId
            }
        }

        // Runs before setupViews so photos stored in the view model before this view was created
        // appear at once, with their pick buttons already swapped out.
        showExistingImages()

        setupViews()
    }

    /**
     * Looks up each side by the enum's toString() key. A side with no entry leaves its part of the
     * layout unchanged.
     */
    private fun showExistingImages() {
        if (viewModel.documents().containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString())) {
            val path = viewModel.documents()[ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString()]
            val imageView = binding.imgPickFrontDrivingLicenceImage

            showImage(path, imageView)

            showFrontImage()
        }

        if (viewModel.documents().containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString())) {
            val path = viewModel.documents()[ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString()]
            val imageView = binding.imgPickBackDrivingLicenceImage

            showImage(path, imageView)

            showBackImage()
        }
    }
    
    private fun setupViews() {
        binding.guidLink.setOnSafeClickListener {
            findNavController().navigate(
                ProfileDocumentPickDrivingLicencePhotoFragmentDirections.actionProfileDocumentPickMelliCardPhotoFragmentToLearnMoreFragment()
            )
        }

        binding.checkboxConfirm.setOnCheckedChangeListener { compoundButton, b -> 
            updateSubmitButton(compoundButton, b)
        }

        binding.btnSubmitDrivingLicenceImages.setOnSafeClickListener {
            findNavController().navigate(ProfileDocumentPickDrivingLicencePhotoFragmentDirections.actionProfileDocumentPickDrivingLicencePhotoFragmentToProfileDocumentUploadAndRahavardFragment(
                documentId!!
            ))
        }

        // All three permissions, camera, storage and location, must be granted for the flag to be
        // true. The flag is recorded again every time the view is set up.
        if (isCameraPermitted(requireActivity()) && isStoragePermitted(requireActivity()) && isLocationPermitted(requireActivity())) {
            viewModel.setPermissionsGranted(true)

        } else {
            viewModel.setPermissionsGranted(false)

        }

        // Every state emission checks the submit button again, so the button follows document
        // changes that come through the view model.
        viewModel.state().observe(viewLifecycleOwner) {
            binding.btnSubmitDrivingLicenceImages.setButtonEnabled(isSubmitEnabled())
        }
    }

    /**
     * Both parameters are unused. The checkbox's current state is read inside isSubmitEnabled.
     */
    private fun updateSubmitButton(compoundButton: CompoundButton, isChecked: Boolean) {
        binding.btnSubmitDrivingLicenceImages.setButtonEnabled(isSubmitEnabled())
    }

    /**
     * Example: ticked with only the front stored gives false. Both sides stored but unticked also
     * gives false. Only all three conditions together give true.
     */
    private fun isSubmitEnabled() = (binding.checkboxConfirm.isChecked &&
            viewModel.documents().containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString()) &&
            viewModel.documents().containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString()))

    /**
     * Swaps the front pick button for the image container and its edit button. The front side's
     * edit button is the generic btnEdit.
     */
    private fun showFrontImage() {
        binding.containerPickFrontDrivingLicenceImage.setVisible(true)
        binding.btnEdit.setVisible(true)
        binding.btnPickFrontDrivingLicenceImage.setVisible(false)
    }

    private fun showBackImage() {
        binding.containerPickDrivingLicenceImage.setVisible(true)
        binding.btnPickBackDrivingLicenceImage.setVisible(false)
        binding.ibtnEditBackDrivingLicenceImage.setVisible(true)
    }

    /**
     * A null path does nothing. Otherwise the local file is loaded as a file Uri with corners
     * rounded by imageRadius, and toInt() truncates that radius to whole pixels.
     */
    private fun showImage(path: String?, imageView: ImageView) {
        path?.let {
            val uri = Uri.fromFile(File(it))

            imageView.loadImage(
                uri,
                resources.getDimension(R.dimen.imageRadius).toInt()
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without the path extra, are ignored and leave the stored
        // documents and the views untouched.
        if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
            val path =  data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            // 355: back side picked, 344: front side picked
            when(requestCode){
                355 ->{
                    // path!! throws if the extra holds null. The path is stored before redrawing
                    // so that the check at the end sees this side.
                    viewModel.setDocument(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK, path!!)

                    showImage(path, binding.imgPickBackDrivingLicenceImage)

                    showBackImage()
                }

                344 -> {
                    viewModel.setDocument(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT, path!!)

                    showImage(path, binding.imgPickFrontDrivingLicenceImage)

                    showFrontImage()
                }
            }

            // A request code other than 344 or 355 skips both branches and only checks the button
            // again.
            binding.btnSubmitDrivingLicenceImages.setButtonEnabled(isSubmitEnabled())
        }

    }

    /**
     * Nothing needs to happen on pause for this screen.
     */
    override fun onFragmentPause() {

    }

    override fun navigateBack() {
        // Delegates to the activity's back handling. Does nothing if the fragment is detached.
        activity?.onBackPressed()
    }

    override fun menuId(): Int {
        return menuId
    }
}
