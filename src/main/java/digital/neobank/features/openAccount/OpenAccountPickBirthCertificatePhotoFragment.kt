/*
 * Lets the user photograph or pick the first page and the description page of a birth certificate,
 * upload both through the view model, and then move on to the signature screen. On creation it
 * loads any images already stored server-side and mirrors their LOADING, SUCCESS and ERROR states
 * into loaders, pick buttons, retry placeholders and previews. Picked files arrive in
 * onActivityResult, and their paths are saved in the view model. On submit, the front path is
 * uploaded first if it differs from the last uploaded value, then the back path, then it
 * navigates. The submit button's enabled state comes from canSubmit, re-run after picks, state
 * changes, checkbox toggles and layout passes.
 */
package digital.neobank.features.openAccount

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.navigation.Navigation.findNavController
import digital.neobank.R
import digital.neobank.core.util.Status
import java.io.File
import jg.enable
import jg.hasAccess
import jg.hasCameraPermission
import jg.hasStoragePermission
import jg.isNullOrEmpty
import jg.loadImage
import jg.loadImageFromUri
import jg.onSingleClick
import jg.openUrlInBrowser
import jg.visible
import ki.BaseFragment
import oh.safeNavigate
import ug.FragmentOpenAccountPickBirthCertificatePhotoBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountPickBirthCertificatePhotoFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountPickBirthCertificatePhotoBinding>() {

    override fun toolbarBackIcon(): Int {
        return R.drawable.ico_back
    }

    override fun toolbarEndIcon(): Int {
        return 0
    }

    override fun onBackButtonClicked() {
        activity?.onBackPressed()
    }

    override fun createViewBinding() = FragmentOpenAccountPickBirthCertificatePhotoBinding.inflate(layoutInflater)

    /**
     * Holds the string form of a BirthCertificateType; it stays OLD unless the arguments bundle
     * overrides it in onViewCreated, and showSampleImages uses it to choose the sample drawables.
     */
    private var birthCertificateType: String = BirthCertificateType.OLD.toString()
    private var isFirstLaunch = true

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        with(data) {
            // Ignores cancelled pickers and results without the path extra, so neither side's
            // state changes unless a file was actually chosen.
            if (resultCode == RESULT_OK && this != null && this.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                val pickedImageUri = this.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                // 893: first page image, 665: description page image
                when {
                    requestCode == 893 && resultCode == RESULT_OK -> {
                        with(pickedImageUri) {
                            // The file path is turned into a file Uri only for the preview; the
                            // raw path string is what the view model keeps, and that string is
                            // later compared with the uploaded value on submit.
                            val imageUri: Uri =
                                Uri.fromFile(File(this!!))
                            loadPickedImage(imageUri, binding.imgPickBirthCertificateFirstPageImage)
                            viewModel.saveFrontImagePath(this)
                            showFirstPageContainer()
                            hideFirstPageButton()
                            showFirstPageSampleImage()
                        }
                    }
                    requestCode == 665 && resultCode == RESULT_OK -> {
                        with(pickedImageUri) {
                            val imageUri: Uri =
                                Uri.fromFile(File(this!!))
                            loadPickedImage(imageUri, binding.imgBirthCertificateDescriptionImage)
                            viewModel.saveBackImagePath(this)
                            showDescriptionContainer()
                            hideDescriptionButton()
                            showDescriptionSampleImage()
                        }
                    }
                }
                // Runs after either request code, because a new pick can complete the set of
                // images that canSubmit requires.
                binding.btnSubmitNationalCardImages.enable(canSubmit())
            }
        }
    }

    /**
     * Assigned in onViewCreated, then added in onResume and removed in onPause, so onViewCreated
     * must run before the first onResume touches it.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.str_open_account)
        setToolbarTitle(title)
        setToolbarTitleGravity(Gravity.START)

        // re-evaluates the submit button on every layout pass
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The listener skips this check while the box is unchecked; the checkbox's own
            // listener handles enabling and disabling in that case.
            if (binding.checkboxConfirm.isChecked)
                binding.btnSubmitNationalCardImages.enable(canSubmit())
        }


        // Loads the stored front image only when nothing is held yet or the last attempt ended in
        // ERROR, so a LOADING or SUCCESS value kept by the view model is reused when the view is
        // recreated.
        if (viewModel.frontImage().value != null){
            if (viewModel.frontImage().value?.status == Status.ERROR){
                viewModel.loadFrontImage()
            }
        }else{
            viewModel.loadFrontImage()
        }

        // Applies the same null-or-ERROR rule to the description (back) image.
        if (viewModel.backImage().value != null){
            if (viewModel.backImage().value?.status == Status.ERROR){
                viewModel.loadBackImage()
            }
        }else{
            viewModel.loadBackImage()
        }


        arguments?.let {
            // When an arguments bundle exists it must contain BIRTH_CERTIFICATE_TYPE, because !!
            // throws a NullPointerException on a missing value.
            birthCertificateType = it.getString(BIRTH_CERTIFICATE_TYPE)!!
        }


        binding.guidLink.onSingleClick {
            requireActivity().openUrlInBrowser("https://portal.example/account-opening-guide?section=documents")
        }

        // Runs after the argument is read, so the samples match the passed type and not the OLD
        // default.
        showSampleImages(birthCertificateType)

        observeUploadStates()

    }

    private fun showDescriptionSampleImage() {
        binding.img9086.visible(true)
    }

    private fun showFirstPageSampleImage() {
        binding.img09786d.visible(true)
    }

    /**
     * An empty string means no image is stored for this side, so nothing is loaded and the view
     * keeps its current content.
     */
    private fun loadDescriptionImage(imageUrl: String) {
        if(imageUrl.isNotEmpty()){
            binding.imgBirthCertificateDescriptionImage.loadImage(
                imageUrl,
                resources.getDimension(R.dimen.medium_radius).toInt()
            )
        }
    }

    private fun showSampleImages(birthCertificateType: String) {
        // A string that matches neither OLD nor NEW leaves the layout's own sample images
        // unchanged.
        when (birthCertificateType) {
            BirthCertificateType.OLD.toString() -> {
                binding.imgSample1.setImageResource(R.drawable.certificate_old_sample1)
                binding.imgSample2.setImageResource(R.drawable.certificate_old_sample2)
            }
            BirthCertificateType.NEW.toString() -> {
                binding.imgSample1.setImageResource(R.drawable.certificate_new_sample1)
                binding.imgSample2.setImageResource(R.drawable.certificate_new_sample2)
            }
        }
    }

    private fun loadFirstPageImage(image: String) {
        if(image.isNotEmpty()){
            binding.imgPickBirthCertificateFirstPageImage.loadImage(
                image,
                resources.getDimension(R.dimen.medium_radius).toInt()
            )
        }
    }

    /**
     * Used for locally picked files; server-side images go through loadFirstPageImage and
     * loadDescriptionImage instead, with the same corner radius.
     */
    private fun loadPickedImage(
        image: Uri,
        imageView: ImageView
    ) {
        imageView.loadImageFromUri(
            image,
            resources.getDimension(R.dimen.medium_radius).toInt()
        )
    }

    private fun hideBackLoader() {
        binding.loadingBack.visible(false)
    }

    private fun hideDescriptionButton() {
        binding.btnPickBirthCertificateDescriptionImage.visible(false)
    }

    private fun hideFirstPageButton() {
        binding.btnBirthCertificateFirstPageImage.visible(false)
    }

    private fun hideFrontLoader() {
        binding.loadingFront.visible(false)
    }

    /**
     * Hides the retry placeholder and shows the pick button again; the LOADING handlers call it
     * right after the loader is shown.
     */
    private fun showDescriptionPicker() {
        binding.placeHolderBack.root.visible(false)
        binding.btnPickBirthCertificateDescriptionImage.visible(true)
    }

    private fun showFirstPagePicker() {
        binding.placeHolderFront.root.visible(false)
        binding.btnBirthCertificateFirstPageImage.visible(true)
    }

    /**
     * Every condition must hold: both preview views have content, both server results exist, each
     * side has a non-empty uploaded value or a non-empty local path, and the box is checked. For
     * example, front data "" with frontImagePath "/p.jpg" passes that side, but "" for both fails.
     * A null data value also passes, because null != "" is true.
     */
    private fun canSubmit(): Boolean =
        !binding.imgBirthCertificateDescriptionImage.isNullOrEmpty() &&
                !binding.imgPickBirthCertificateFirstPageImage.isNullOrEmpty() &&
                viewModel.frontImage().value != null
                && (viewModel.frontImage().value?.data != "" || viewModel.frontImagePath() != "") &&
                viewModel.backImage().value != null
                && (viewModel.backImage().value?.data != "" || viewModel.backImagePath() != "")
                && binding.checkboxConfirm.isChecked

    /**
     * Navigation waits for imagesSubmitted to emit true; a false value keeps the user on this
     * screen.
     */
    private fun navigateToSignatureScreen() {
        viewModel.submitImages()
        viewModel.imagesSubmitted().observe(viewLifecycleOwner) {
            if (it) {
                view?.let { rootView ->
                    findNavController(rootView).safeNavigate(
                        R.id.action_get_birth_certificate_images_screen_to_get_signature_image_screen
                    )
                }
            }
        }
    }

    /**
     * These observers show the images already stored on the server. SUCCESS with empty data means
     * nothing is stored yet, so the pick button stays. An ERROR shows a placeholder whose retry
     * reloads from the server, because the needsUpload argument is true.
     */
    private fun observeUploadStates() {
        viewModel.frontImage().observe(viewLifecycleOwner) { uploadResult ->
            uploadResult?.let {

                when (it.status) {

                    Status.LOADING -> {

                        showFrontLoader()
                        showFirstPagePicker()

                    }

                    Status.SUCCESS -> {

                        hideFirstPageButton()
                        hideFrontLoader()
                        binding.btnSubmitNationalCardImages.enable(canSubmit())

                        // A null data value takes no action here, so the front side keeps whatever
                        // views the earlier steps left visible.
                        uploadResult.data?.let { image ->
                            if (image.isEmpty()) {

                                showFirstPageButton()
                            } else {

                                showFirstPageContainer()
                                showFirstPageSampleImage()
                                loadFirstPageImage(image)
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding.btnSubmitNationalCardImages.enable(canSubmit())
                        hideFrontLoader()
                        showFrontPlaceholder(null, true)
                    }

                    else -> {}

                }
            }

        }

        viewModel.backImage().observe(viewLifecycleOwner) { uploadResult ->
            uploadResult?.let {
                when (it.status) {

                    Status.LOADING -> {

                        showBackLoader()
                        showDescriptionPicker()

                    }

                    Status.SUCCESS -> {

                        hideDescriptionButton()
                        hideBackLoader()
                        binding.btnSubmitNationalCardImages.enable(canSubmit())

                        // Unlike the front handler, null data reaches the else branch: the
                        // container and sample are shown, but loadDescriptionImage is skipped.
                        if (uploadResult.data?.isEmpty() == true)
                            showDescriptionButton()
                        else {

                            uploadResult.data?.let { image -> loadDescriptionImage(image) }
                            showDescriptionContainer()
                            showDescriptionSampleImage()

                        }
                    }

                    Status.ERROR -> {
                        hideBackLoader()
                        binding.btnSubmitNationalCardImages.enable(canSubmit())
                        showBackPlaceholder(null, true)
                    }

                    else -> {}

                }
            }

        }
    }

    /**
     * Watches backImageUpload, the upload of the description image. The parameter is the back
     * path, handed to the placeholder so that retry can upload it again.
     */
    private fun observeFrontImageState(backImageUri: String?) {
        // The observer is tied to the view lifecycle, and any earlier one is removed first so
        // repeated submit clicks keep a single observer.
        viewModel.backImageUpload().removeObservers(viewLifecycleOwner)
        viewModel.backImageUpload().observe(viewLifecycleOwner) {

            when (it?.status) {

                Status.LOADING -> {
                    showBackLoader()
                    showDescriptionPicker()
                }

                Status.SUCCESS -> {
                    hideBackLoader()
                    // Navigation only happens when this back upload was part of a full submit, not
                    // a single-side retry, and the front upload did not fail.
                    if (!viewModel.isBackUploadOnly() && viewModel.frontImageUpload().value?.status != Status.ERROR) navigateToSignatureScreen()
                }


                Status.ERROR -> {
                    hideBackLoader()
                    binding.btnSubmitNationalCardImages.enable(canSubmit())

                    // Passing false makes the placeholder's retry upload this path again instead
                    // of reloading from the server; a null path makes retry do nothing.
                    showBackPlaceholder(backImageUri, false)
                }

                else -> {}

            }

        }
    }

    /**
     * Watches frontImageUpload and chains the back upload from it, so both sides go up one after
     * another from a single submit.
     */
    private fun observeBackImageState(frontImageUri: String?) {
        viewModel.frontImageUpload().removeObservers(viewLifecycleOwner)
        viewModel.frontImageUpload().observe(viewLifecycleOwner) {

            when (it?.status) {

                Status.LOADING -> {
                    showFrontLoader()
                    showFirstPagePicker()
                }

                Status.SUCCESS -> {

                    // The back image is uploaded next only when a local back path exists, differs
                    // from the last uploaded back value, and this is not a front-only upload. For
                    // example, "/b.jpg" against an uploaded "/b.jpg" skips the second upload.
                    if (viewModel.backImagePath() != "" && viewModel.backImagePath() != viewModel.backImageUpload().value?.data && !viewModel.isFrontUploadOnly()) {
                        viewModel.uploadBackImage(viewModel.backImagePath(), false)
                        observeFrontImageState(viewModel.backImagePath())
                    } else {

                        // When no back upload follows, the front upload is closed in the view
                        // model first; navigation then happens unless only the front was being
                        // uploaded.
                        viewModel.finishFrontImageUpload()

                        if (!viewModel.isFrontUploadOnly()) navigateToSignatureScreen()

                    }
                }

                Status.ERROR -> {

                    // A failed front upload still starts the pending back upload, so the
                    // description page is not held back by the front error.
                    if (viewModel.backImagePath() != "" && viewModel.backImagePath() != viewModel.backImageUpload().value?.data && !viewModel.isFrontUploadOnly()) {
                        viewModel.uploadBackImage(viewModel.backImagePath(), false)
                        observeFrontImageState(viewModel.backImagePath())
                    } else {
                        viewModel.finishFrontImageUpload()
                    }
                    binding.btnSubmitNationalCardImages.enable(canSubmit())
                    hideFrontLoader()
                    // The front path goes to the placeholder with needsUpload false, so retry
                    // calls uploadFrontImage with that path and true.
                    showFrontPlaceholder(frontImageUri, false)
                }

                else -> {}

            }

        }
    }


    private fun showDescriptionContainer() {
        binding.containerBirthDateDescriptionImage.visible(true)
    }

    private fun showBackLoader() {
        hideDescriptionButton()
        binding.loadingBack.visible(true)
    }

    private fun showDescriptionButton() {
        binding.btnPickBirthCertificateDescriptionImage.visible(true)
    }

    private fun showFirstPageButton() {
        binding.btnBirthCertificateFirstPageImage.visible(true)
    }

    private fun showFirstPageContainer() {
        binding.containerBirthCertificateFirstPageImage.visible(true)
    }

    private fun showFrontLoader() {
        hideFirstPageButton()
        binding.loadingFront.visible(true)
    }

    /**
     * Callers here pass the back image path, or null, as frontImageUri. With backImageNeedsUpload
     * true, retry reloads the stored image from the server; otherwise it uploads the given path
     * again with true as the second argument.
     */
    private fun showBackPlaceholder(frontImageUri: String?, backImageNeedsUpload: Boolean) {
        binding.placeHolderBack.root.visible(true)
        binding.btnPickBirthCertificateDescriptionImage.visible(false)

        binding.placeHolderBack.btnRetry.onSingleClick {
            if (backImageNeedsUpload)
                viewModel.loadBackImage()
            else {
                if (frontImageUri != null)
                    viewModel.uploadBackImage(frontImageUri, true)
            }
        }

        // The container stays visible so the placeholder appears in place of the image area, while
        // the pick button stays hidden.
        binding.containerBirthDateDescriptionImage.visible(true)

    }

    /**
     * Mirrors showBackPlaceholder for the first page. The backImageUri parameter receives the
     * front path from observeBackImageState, or null from the load observer.
     */
    private fun showFrontPlaceholder(
        backImageUri: String?,
        frontImageNeedsUpload: Boolean
    ) {
        binding.placeHolderFront.root.visible(true)
        binding.btnBirthCertificateFirstPageImage.visible(false)

        binding.placeHolderFront.btnRetry.onSingleClick {

            if (frontImageNeedsUpload)
                viewModel.loadFrontImage()
            else {
                if (backImageUri != null)
                    viewModel.uploadFrontImage(backImageUri, true)
            }
        }

        binding.containerBirthCertificateFirstPageImage.visible(true)
    }

    override fun onPause() {

        super.onPause()
        // Paired with the add in onResume, so each resume registers the layout listener only once.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()

        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Both storage and camera permission must be granted before hasAccess is consulted; if
        // either is missing, the flag is false.
        if (requireActivity().hasStoragePermission() && requireActivity().hasCameraPermission()
        )
            viewModel.setHasPermissions(
                requireActivity().hasAccess()
            )
        else
            viewModel.setHasPermissions(false)

        // Each emitted permission value re-binds the four pick and edit buttons, so their click
        // handlers always use the latest flag in it.
        viewModel.hasPermissions().observe(
            viewLifecycleOwner
        ) {

            // Request code 893 routes the result to the first-page branch of onActivityResult.
            // Without permission, the host is cast to OpenAccountActivity, so the fragment must be
            // hosted by that activity.
            binding.btnBirthCertificateFirstPageImage.onSingleClick {
                if (it)
                    navigator.pickImage(
                        this,
                        893,
                        resources.getString(R.string.str_birth_certificate_first_page),
                        getString(R.string.str_birth_certificate_pick_image_description),
                        true
                    )
                else (activity as OpenAccountActivity).requestImagePermissions()
            }

            binding.btnEditBirthCertificateFirstPageImage.onSingleClick {
                if (it)
                    navigator.pickImage(
                        this,
                        893,
                        resources.getString(R.string.str_birth_certificate_first_page),
                        getString(R.string.str_birth_certificate_pick_image_description),
                        true
                    )
                else (activity as OpenAccountActivity).requestImagePermissions()
            }

            // Request code 665 routes the result to the description-page branch of
            // onActivityResult.
            binding.btnPickBirthCertificateDescriptionImage.onSingleClick {
                if (it)
                    navigator.pickImage(
                        this,
                        665,
                        resources.getString(R.string.str_birth_certificate_description_page),
                        resources.getString(R.string.str_birth_certificate_pick_image_description_page_description),
                        true
                    )
                else (activity as OpenAccountActivity).requestImagePermissions()
            }

            binding.btnEditBirthDateDescriptionImage.onSingleClick {
                if (it)
                    navigator.pickImage(
                        this,
                        665,
                        resources.getString(R.string.str_birth_certificate_description_page),
                        resources.getString(R.string.str_birth_certificate_pick_image_description_page_description),
                        true
                    )
                else (activity as OpenAccountActivity).requestImagePermissions()
            }

        }

        // Re-runs canSubmit on every toggle; unchecking always disables the button, since the
        // check is one of its conditions.
        binding.checkboxConfirm.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmitNationalCardImages.enable(canSubmit())
        }


        // A side is uploaded only when its local path is non-empty and differs from its last
        // uploaded value. For example, new paths "/a.jpg" and "/b.jpg" start
        // uploadFrontImage("/a.jpg", false). The front observer then uploads "/b.jpg", and the
        // back observer navigates on success. When both sides are already up to date, it navigates
        // directly.
        binding.btnSubmitNationalCardImages.onSingleClick {
            if (viewModel.frontImagePath() == "" || viewModel.frontImagePath() == viewModel.frontImageUpload().value?.data) {
                if (viewModel.backImagePath() == "" || viewModel.backImagePath() == viewModel.backImageUpload().value?.data) navigateToSignatureScreen()
                else {
                    viewModel.uploadBackImage(viewModel.backImagePath(), false)
                    observeFrontImageState(viewModel.backImagePath())
                }
            } else {
                viewModel.uploadFrontImage(viewModel.frontImagePath(), false)
                observeBackImageState(viewModel.frontImagePath())
            }

        }


    }
}
