/*
 * Runs the account-opening step where the user supplies front and back photos of a national card,
 * each side showing a loading spinner, a retry placeholder, a pick button or the chosen image.
 * Each side's state comes from two view model sources: the image LiveData (a server-side value)
 * and a locally picked path (frontImagePath or backImagePath). onViewCreated registers the
 * LiveData observers and retry buttons, then calls observeCardImages to wire submit, permissions,
 * pick buttons and consent. Picked files come back through onActivityResult, keyed by request
 * code. Submit is enabled only once both sides have an image and the consent box is checked.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.Navigation
import digital.neobank.R
import java.io.File
import jg.hasCameraPermission
import jg.hasGalleryPermission
import jg.hasStoragePermission
import jg.loadImage
import jg.loadImagePath
import jg.openUrl
import jg.setEnabledState
import jg.setOnThrottledClickListener
import jg.setVisible
import ki.BaseFragment
import oh.navigateSafe
import ug.OpenAccountPickNationalCardPhotoBinding
import uh.OpenAccountAddressTypeSelectionViewModel
import uh.PlaceHolderViewHelper

/**
 * Extends BaseFragment typed on the view model and view binding, which supply the viewModel and
 * binding used throughout; createBinding inflates the layout.
 */
class OpenAccountPickNationalCardPhotoFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountPickNationalCardPhotoBinding>() {


    private fun setEditBackImageVisible(visible: Boolean = true) {
        binding.ibtnEditBackNationalCardImage.setVisible(visible)
    }

    /**
     * Shows or hides btnEdit, which this code uses as the front side's edit control.
     */
    private fun setEditFrontImageVisible(visible: Boolean = true) {
        binding.btnEdit.setVisible(visible)
    }

    /**
     * Changes the submit button's enabled state through setEnabledState rather than its
     * visibility.
     */
    private fun setSubmitButtonVisible(visible: Boolean) {
        binding.btnSubmitNationalCardImages.setEnabledState(visible)
    }

    /**
     * Draws the image with corners rounded by the medium_radius dimension, then re-evaluates
     * submit because this image may complete the front/back pair.
     */
    private fun loadImageIntoView(uri: Uri, view: ImageView) {
        view.loadImage(uri, resources.getDimension(R.dimen.medium_radius).toInt())
        setSubmitButtonVisible(isSubmitEnabled())
    }

    private fun hideBackLoading() {
        binding.loadingPickBackNationalCardImage.setVisible(false)
    }

    private fun hideBackPickButton(){
        binding.btnPickBackNationalCardImage.setVisible(false)
    }

    private fun hideFrontPickButton(){
        binding.btnPickFrontNationalCardImage.setVisible(false)
    }

    private fun hideFrontLoading() {
        binding.loadingPickFrontNationalCardImage.setVisible(false)
    }

    private fun hideBackPlaceholder(){
        // Passes the placeholder binding together with a text label to PlaceHolderViewHelper;
        // false hides it.
        PlaceHolderViewHelper.setVisible(binding.placeHolderBack,"binding.placeHolderBack.root",false)
    }


    private fun hideFrontPlaceholder(){
        PlaceHolderViewHelper.setVisible(binding.placeHolderFront,"binding.placeHolderFront.root",false)
    }
    

    /**
     * Each side counts as present if its LiveData holds a non-null, non-empty value or its local
     * path is not the empty string, and consent must also be checked. Example: front LiveData "a",
     * back LiveData null, back path "" gives false; once a back file is picked, the result depends
     * only on cbConsent.
     */
    private fun isSubmitEnabled(): Boolean {
        if ((viewModel.frontImageLiveData.value != null && viewModel.frontImageLiveData.value != "") || viewModel.frontImagePath != "") {
            if ((viewModel.backImageLiveData.value != null && viewModel.backImageLiveData.value != "") || viewModel.backImagePath != "")
            {
                if (!binding.cbConsent.isChecked)
                    return false
                else
                    return true
            }
            else
                return false
        }
        else
            return false
    }

    private fun navigateToSignatureScreen() {
        // Clears signature state before observing so that only a fresh true from
        // navigateToSignatureLiveData triggers navigation.
        viewModel.clearSignatureState()
        viewModel!!.apply {
            navigateToSignatureLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    // Navigates only while the fragment still has a view, because the
                    // NavController is looked up from it.
                    view?.let { v ->
                        Navigation.findNavController(v).navigateSafe(R.id.action_get_national_card_images_screen_to_get_signature_image_screen)
                    }
                }
            }
        }
    }

    private fun observeCardImages() {
        binding.btnSubmitNationalCardImages.setOnThrottledClickListener {
            // When neither local path is set, both images are taken to be on the server already,
            // so the flow goes straight to the signature step.
            if ((viewModel.frontImagePath.isNullOrEmpty() && viewModel.backImagePath.isNullOrEmpty())) {
                //already uploaded
                navigateToSignatureScreen()
            } else {
                // Both sides picked locally: submitCardImage is called with the front path and
                // true.
                if (!viewModel.frontImagePath.isNullOrEmpty() && !viewModel.backImagePath.isNullOrEmpty()) {
                    viewModel.submitCardImage(viewModel.frontImagePath,true)
                } else {
                    // Only the back was picked locally, so it is sent through uploadCardImage;
                    // otherwise only the front was picked and is submitted with
                    // navigateAfterUpload set.
                    if (viewModel.frontImagePath.isNullOrEmpty())
                        viewModel.uploadCardImage(viewModel.backImagePath,true,true)
                    else
                        viewModel.submitCardImage(viewModel.frontImagePath, navigateAfterUpload = true)
                }
            }
        }
        // Reports permissions as granted only when camera, storage and gallery permissions are all
        // held. Any single missing permission reports false.
        if (hasCameraPermission(requireActivity())) {
            if (hasStoragePermission(requireActivity())) {
                if (hasGalleryPermission(requireActivity())) {
                    viewModel.setPermissionsGranted(true)
                } else
                    viewModel.setPermissionsGranted(false)
            } else {
                viewModel.setPermissionsGranted(false)
            }
        } else {
            viewModel.setPermissionsGranted(false)
        }
        // The four pick and edit listeners are registered again on every emission so each one
        // captures the latest canPick. When canPick is false, the host activity's card photo
        // editor opens instead of the picker. The cast requires the host to be
        // OpenAccountActivity.
        viewModel.canPickImagesLiveData.observe(viewLifecycleOwner) {
            val canPick = it
            binding.btnPickFrontNationalCardImage.setOnThrottledClickListener {
                if (canPick)
                    // Request code 344 tags a front-side pick; onActivityResult matches on it.
                    imagePickerHelper.openImagePicker(
                        this,
                        344,
                        resources.getString(R.string.str_national_card_front_image),
                        getString(R.string.str_pick_front_national_card_desc)
                    )
                else
                    (activity as OpenAccountActivity).openCardPhotoEditor()
            }

            binding.btnEditFrontNationalCardImage.setOnThrottledClickListener {
                if (canPick)
                    imagePickerHelper.openImagePicker(
                        this,
                        344,
                        resources.getString(R.string.str_national_card_front_image),
                        getString(
                            R.string.str_pick_front_national_card_desc
                        )
                    )
                else
                    (activity as OpenAccountActivity).openCardPhotoEditor()
            }

            binding.btnPickBackNationalCardImage.setOnThrottledClickListener {
                if (canPick)
                    // Request code 355 tags a back-side pick; onActivityResult matches on it.
                    imagePickerHelper.openImagePicker(
                        this,
                        355,
                        resources.getString(R.string.str_national_card_back_image),
                        resources.getString(R.string.str_pick_back_national_card_desc)
                    )
                else
                    (activity as OpenAccountActivity).openCardPhotoEditor()
            }
            binding.btnEditBackNationalCardImage.setOnThrottledClickListener {
                if (canPick)
                imagePickerHelper.openImagePicker(
                    this,
                    355,
                    resources.getString(R.string.str_national_card_back_image),
                    resources.getString(R.string.str_pick_back_national_card_desc)
                )
            else
                (activity as OpenAccountActivity).openCardPhotoEditor()
            }

        }
        // Toggling consent only re-evaluates the submit state and does not touch the images.
        binding.cbConsent.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentCheckedChanged(buttonView, isChecked)
        }
    }

    private fun onConsentCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        setSubmitButtonVisible(isSubmitEnabled())
    }


    private fun showBackImageContainer() {
        binding.containerPickBackNationalCardImage.setVisible(true)
    }


    /**
     * The container must be visible for the spinner inside it to show, and the pick button is
     * hidden so the two never appear together.
     */
    private fun showBackLoadingState() {
        hideBackPickButton()
        binding.containerPickBackNationalCardImage.setVisible( true)
        binding.loadingPickBackNationalCardImage.setVisible(true)
    }

    /**
     * The reverse of the loading state: the image container is hidden and the pick button shown.
     */
    private fun showBackPickButton() {
        binding.containerPickBackNationalCardImage.setVisible(false)
        binding.btnPickBackNationalCardImage.setVisible(true)
    }

    private fun showFrontPickButton(){
        binding.containerPickFrontNationalCardImage.setVisible(false)
        binding.btnPickFrontNationalCardImage.setVisible(true)
    }

    private fun showFrontImageContainer() {
        binding.containerPickFrontNationalCardImage.setVisible(true)
    }


    private fun showFrontLoadingState() {
        hideFrontPickButton()
        binding.containerPickFrontNationalCardImage.setVisible(true)
        binding.loadingPickFrontNationalCardImage.setVisible(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel!!.apply {
            // Requests the card images only when neither side has a value yet. If the LiveData
            // already holds values, no request is sent and the observers below replay them.
            if (frontImageLiveData.value == null && backImageLiveData.value == null) {
                requestCardImages(true)
            }
            frontImageLiveData.observe(viewLifecycleOwner) {
                val data = it
                // A null or empty front value means no image is available. The retry placeholder
                // is shown inside the container with the spinner hidden.
                if (it.isNullOrEmpty()) {
                    setEditFrontImageVisible()
                    hideFrontLoading()
                    PlaceHolderViewHelper.setVisible(binding.placeHolderFront,
                        "binding.placeHolderFront.root",true)
                    binding.containerPickFrontNationalCardImage.setVisible(true)
                } else {
                    // Any other value switches the front side to image mode and re-evaluates
                    // submit.
                    showFrontImageContainer()
                    hideFrontPlaceholder()
                    hideFrontPickButton()
                    hideFrontLoading()
                    setSubmitButtonVisible(isSubmitEnabled())
                    when {
                        data == null -> {
                            setEditFrontImageVisible()
                        }
                        data.isEmpty() -> {
                            showFrontPickButton()
                        }
                        else -> {
                            // The value is treated as an image path and drawn with the same corner
                            // radius used for picked files.
                            binding.imgPickFrontNationalCardImage.loadImagePath(
                                data,
                                resources.getDimension(R.dimen.medium_radius).toInt()
                            )
                            setEditFrontImageVisible()
                        }

                    }
                }
            }

            // With no local front path, retry reloads the image from the view model. With a local
            // path, retry submits that file again.
            binding.placeHolderFront.btnRetry.setOnThrottledClickListener {
                if (viewModel.frontImagePath.isNullOrEmpty())
                    reloadFrontImage()
                else
                    viewModel.submitCardImage(viewModel.frontImagePath)
            }
            // The back side mirrors the front: reload when nothing was picked locally, otherwise
            // upload the local back path with flags true and false.
            binding.placeHolderBack.btnRetry.setOnThrottledClickListener {
                if (viewModel.backImagePath.isNullOrEmpty())
                    viewModel.reloadBackImage(true)
                else
                    viewModel.uploadCardImage(viewModel.backImagePath,true,false)
            }

            viewModel.backImageLiveData.observe(viewLifecycleOwner) {
                val data = it
                // A null or empty back value shows the back placeholder inside its container and
                // hides the spinner.
                if (it.isNullOrEmpty()) {
                    setEditBackImageVisible()
                    hideBackLoading()
                    PlaceHolderViewHelper.setVisible(binding.placeHolderBack,
                        "binding.placeHolderBack.root",true)
                    binding.containerPickBackNationalCardImage.setVisible(true)
                } else {
                    // Any other value switches the back side to image mode. The pick button is
                    // hidden after submit is re-evaluated.
                    showBackImageContainer()
                    hideBackPlaceholder()
                    hideBackLoading()
                    setSubmitButtonVisible(isSubmitEnabled())
                    hideBackPickButton()
                    when {
                        data == null -> {
                            setEditBackImageVisible()
                        }
                        data.isEmpty() -> {
                            showBackPickButton()
                        }
                        else -> {
                            // The value is treated as an image path and drawn with the
                            // medium_radius corner size.
                            binding.imgPickBackNationalCardImage.loadImagePath(
                                data,
                                resources.getDimension(R.dimen.medium_radius).toInt()
                            )
                            setEditBackImageVisible()
                        }
                        
                    }
                }
            }
            // A true signature-completed signal leads into the same navigation path as submit.
            signatureCompletedLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    navigateToSignatureScreen()
                }
            }

            // On a null or empty front error value, the front placeholder is shown, consent is
            // cleared and submit is disabled. Clearing the checkbox also runs
            // onConsentCheckedChanged.
            frontErrorLiveData.observe(viewLifecycleOwner){
                if (it.isNullOrEmpty()){
                    PlaceHolderViewHelper.setVisible(binding.placeHolderFront,"binding.placeHolderFront.root",true)
                    binding.containerPickFrontNationalCardImage.setVisible(true)
                    binding.cbConsent.isChecked = false
                    binding.btnSubmitNationalCardImages.setEnabledState( false)

                }
            }
            // Same reset for the back side: placeholder shown, consent cleared, submit disabled.
            backErrorLiveData.observe(viewLifecycleOwner){
                if (it.isNullOrEmpty()){
                    binding.containerPickBackNationalCardImage.setVisible(true)
                    PlaceHolderViewHelper.setVisible(binding.placeHolderBack,"binding.placeHolderBack.root",true)
                    binding.cbConsent.isChecked = false
                    binding.btnSubmitNationalCardImages.setEnabledState( false)

                }
            }

        }
        setToolbarTitle(getString(R.string.str_open_account))
        // Opens the account-opening guide page in response to a throttled click.
        binding.guidLink.setOnThrottledClickListener {
            openUrl(
                requireActivity(),
                "https://docs.example/account-opening-guide?section=documents"
            )
        }
        setNavigationGravity(gravity = Gravity.START)
        // Runs after the LiveData observers are registered, so submit, pick and consent listeners
        // are wired once the initial state is in place.
        observeCardImages()
    }

    override fun createBinding(): OpenAccountPickNationalCardPhotoBinding {
        return OpenAccountPickNationalCardPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Back navigation is handed to the host activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry the picked-image extra are handled. The extra's value
        // must be non-null, since path!! throws otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                if (requestCode == 344 && resultCode == Activity.RESULT_OK) {
                    val uri = Uri.fromFile(File(path!!))
                    // The path is stored in the view model first, so the isSubmitEnabled call
                    // inside loadImageIntoView sees the new local front path.
                    viewModel.setFrontImagePath(path)
                    loadImageIntoView(uri,binding.imgPickFrontNationalCardImage)
                    showFrontImageContainer()
                    hideFrontPickButton()
                    setEditFrontImageVisible()
                    // Also enables submit directly when consent is checked and no placeholder or
                    // pick button is visible on either side, meaning both sides currently show an
                    // image.
                    if (binding.cbConsent.isChecked && (binding.placeHolderBack.root.visibility!= View.VISIBLE) && (binding.btnPickBackNationalCardImage.visibility != View.VISIBLE)
                        && (binding.placeHolderFront.root.visibility!= View.VISIBLE) && (binding.btnPickFrontNationalCardImage.visibility != View.VISIBLE))
                        binding.btnSubmitNationalCardImages.setEnabledState( true)
                }
                else if (requestCode == 355 && resultCode == Activity.RESULT_OK) {
                    val uri = Uri.fromFile(File(path!!))
                    // Storing the back path before loading lets the submit check count the back
                    // side as present.
                    viewModel.setBackImagePath(path)
                    loadImageIntoView(uri,binding.imgPickBackNationalCardImage)
                    showBackImageContainer()
                    hideBackPickButton()
                    setEditBackImageVisible()
                    // Same direct enable as the front branch, requiring consent and an image shown
                    // on both sides.
                    if (binding.cbConsent.isChecked && (binding.placeHolderBack.root.visibility!= View.VISIBLE) && (binding.btnPickBackNationalCardImage.visibility != View.VISIBLE)
                        && (binding.placeHolderFront.root.visibility!= View.VISIBLE) && (binding.btnPickFrontNationalCardImage.visibility != View.VISIBLE))
                        binding.btnSubmitNationalCardImages.setEnabledState( true)
                }
            }
        }
    }

    override fun getToolbarMenuId(): Int {
        return 0
    }

    /**
     * Uses the back arrow drawable as the toolbar navigation icon.
     */
    override fun getNavigationIconRes(): Int {
        return R.drawable.ico_back
    }

}
