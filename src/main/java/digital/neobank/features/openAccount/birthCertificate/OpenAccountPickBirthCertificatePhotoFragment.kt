/*
 * Shows the first-page and description-page photos of a birth certificate during account opening,
 * lets the user replace them through an image picker, uploads them and then moves to the next
 * onboarding step. onViewCreated asks the view model for stored document addresses, and observers
 * on frontImageState and issueDateEvent draw them. New pictures come back through onActivityResult
 * as local paths, kept in the view model's documentContents map under DOCUMENT_TYPE names. Submit
 * uploads each stored page and watches bankListEvent and configurationEvent. Each successful
 * response re-checks both pages, and navigation happens only once both count as uploaded.
 */
package digital.neobank.features.openAccount.birthCertificate

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.navigation.findNavController


import app.ui.binding.ScrollLayoutBinding3

import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

import java.io.File

class OpenAccountPickBirthCertificatePhotoFragment : BaseFragment<OpenAccountViewModel, ScrollLayoutBinding3>() {

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the OLD type's string form unless the fragment arguments supply another one;
     * updateTypeIcons compares it against the enum's string forms.
     */
    private var birthCertificateType: String = BirthCertificateType.OLD.toString()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    /**
     * The right toolbar icon acts as a back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.birthCertificatePhotosTitle), Gravity.START)

        viewModel.clearDocumentContents()

        // Check if birth certificate type was passed from previous step
        arguments?.let {
            // When an arguments bundle exists, it must carry BIRTH_CERTIFICATE_TYPE, because the
            // !! throws on a missing value; with no bundle at all, the OLD default stays.
            birthCertificateType = it.getString("BIRTH_CERTIFICATE_TYPE")!!
        }

        // Update icons based on the birth certificate type
        updateTypeIcons(birthCertificateType)

        // Load the documents of the first and description pages
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, viewModel.frontImageState)
        // Unlike the first page, no LiveData is passed here; the description image is received
        // through the issueDateEvent observer below.
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC)

        // Old observers are removed before observing, so a recreated view does not leave a second
        // observer that would run the handler twice per value.
        viewModel.frontImageState.removeObservers(viewLifecycleOwner)
        viewModel.frontImageState.observe(viewLifecycleOwner) { imagePath ->
            handleBirthDateResult(imagePath)
        }

        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(viewLifecycleOwner) { imagePath ->
            handleIssueDateResult(imagePath)
        }

        bindClickListeners()
    }

    /**
     * Hides the first page's retry view before drawing the remote image; showFirstPageImage shows
     * it again if imagePath is null.
     */
    private fun handleBirthDateResult(imagePath: String?) {
        binding.includedTwo.root.setVisible(false)
        loadImageFromPath(imagePath, binding.firstIcon)
        binding.submitButton.setButtonEnabled(isSubmitEnabled())
        showFirstPageImage(imagePath)
    }

    /**
     * Mirror of handleBirthDateResult for the description page, using includedOne and secondIcon.
     */
    private fun handleIssueDateResult(imagePath: String?) {
        binding.includedOne.root.setVisible(false)
        loadImageFromPath(imagePath, binding.secondIcon)
        binding.submitButton.setButtonEnabled(isSubmitEnabled())
        showDescriptionImage(imagePath)
    }

    /**
     * Any value other than the OLD or NEW string leaves both icons as the layout set them.
     */
    private fun updateTypeIcons(type: String?) {
        if (type == BirthCertificateType.OLD.toString()) {
            binding.iconC.setImageResource(R.drawable.ic_birth_certificate_old_first)
            binding.iconF.setImageResource(R.drawable.ic_birth_certificate_old_second)
        } else if (type == BirthCertificateType.NEW.toString()) {
            binding.iconC.setImageResource(R.drawable.ic_birth_certificate_new_first)
            binding.iconF.setImageResource(R.drawable.ic_birth_certificate_new_second)
        }
    }

    /**
     * The four picker entry points are paired: each panel and icon opens the same picker for its
     * page. Checking the box only re-evaluates isSubmitEnabled.
     */
    private fun bindClickListeners() {
        binding.footnoteText.setOnDebouncedClickListener { openAccountGuide(this) }

        binding.submitButton.setOnDebouncedClickListener { observeDocuments(this) }

        // First page:
        binding.leftPanel.setOnDebouncedClickListener { requestFirstPageCamera(this) }
        binding.iconE.setOnDebouncedClickListener { requestFirstPageGallery(this) }

        // Description page:
        binding.rightPanel.setOnDebouncedClickListener { requestDescriptionCamera(this) }
        binding.iconD.setOnDebouncedClickListener { requestDescriptionGallery(this) }

        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton(this)
        }
    }

    private fun updateSubmitButton(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.binding.submitButton.setButtonEnabled(fragment.isSubmitEnabled())
    }

    /**
     * Picks the next screen in a fixed order: signature photo, then selfie photo, then selfie
     * video (the deaf variant for DisabilityType.DEAF), else the final step. A missing
     * refreshEvent value makes every `== true` test fail, so it goes to the final step. Returns
     * quietly if the view is already gone.
     */
    private fun navigateToNextStep() {
        val rootView = view ?: return
        val isSignatureStep = viewModel.refreshEvent.value?.signaturePhotoStepEnabled
        if (isSignatureStep == true) {
            rootView.findNavController().navigateSafely(R.id.actionToSignaturePhoto)
        } else {
            val isIdentityPhoto = viewModel.refreshEvent.value?.selfiePhotoStepEnabled
            val isVideo = viewModel.refreshEvent.value?.selfieVideoStepEnabled

            if (isIdentityPhoto == true) {
                rootView.findNavController().navigateSafely(R.id.actionToSelfiePhoto)
            } else if (isVideo == true) {
                val disabilityType = viewModel.refreshEvent.value?.userDisabilityType
                if (disabilityType == DisabilityType.DEAF)
                    rootView.findNavController().navigateSafely(R.id.actionToDeafSelfieVideo)
                else
                    rootView.findNavController().navigateSafely(R.id.actionToSelfieVideo)
            } else {
                rootView.findNavController().navigateSafely(R.id.actionToFinalStep)
            }
        }
    }

    /**
     * Starts the upload of each page that has an entry in documentContents, then listens for the
     * results. The first page goes through uploadDocumentSecondary and bankListEvent; the
     * description page goes through uploadDocumentPrimary and configurationEvent. Each submit
     * click replaces the previous observers instead of adding to them.
     */
    private fun observeDocuments(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        // First page:
        if (fragment.viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())) {
            fragment.viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())?.let {
                fragment.viewModel.uploadDocumentSecondary(it, DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, true)
            }
        }

        // Description page:
        if (fragment.viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())) {
            fragment.viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())?.let {
                fragment.viewModel.uploadDocumentPrimary(it, DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC, true)
            }
        }

        // First page uploading:
        fragment.viewModel.bankListEvent.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.bankListEvent.observe(fragment.viewLifecycleOwner) { response ->
            if (response.isError) {
                // A failed upload clears that page's preview and shows its retry view; the other
                // page is left alone.
                fragment.handleUploadError(response.documentType)
            } else {
                // Runs after each successful response, so with two pages it may run twice; only
                // the call that sees both pages ready navigates.
                fragment.checkDocumentsAndProceed()
            }
        }

        // Description page uploading:
        fragment.viewModel.configurationEvent.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.configurationEvent.observe(fragment.viewLifecycleOwner) { response ->
            if (response.isError) {
                fragment.handleUploadError(response.documentType)
            } else {
                fragment.checkDocumentsAndProceed()
            }
        }
    }

    /**
     * Passing null, not an empty string, matters: showXImage shows the retry view only for null. A
     * documentType that matches neither page is ignored.
     */
    private fun handleUploadError(documentType: String?) {
        when (documentType) {
            DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString() ->
                showFirstPageImage(null)
            DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString() ->
                showDescriptionImage(null)
        }
    }

    // Moves on once each page is either uploaded (remote address) or listed in allowedUrls
    private fun checkDocumentsAndProceed() {
        // A page counts as ready if its stored value starts with "http" or is listed in
        // viewModel.allowedUrls. For example, if the first page holds "http…" and the description
        // holds a local path that is not in allowedUrls, all four clauses fail and the screen
        // stays. If that path is in allowedUrls, the second clause passes and the user moves on.
        val firstImage = viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())
        val descImage = viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())

        if (firstImage != null && firstImage.startsWith("http") && descImage != null && descImage.startsWith("http") ||
            firstImage != null && firstImage.startsWith("http") && viewModel.allowedUrls.contains(descImage) ||
            descImage != null && descImage.startsWith("http") && viewModel.allowedUrls.contains(firstImage) ||
            viewModel.allowedUrls.contains(descImage) && viewModel.allowedUrls.contains(firstImage)
        ) {
            navigateToNextStep()
        }
    }

    // Get picked images from the picker screen and set them to the right view:
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, and results without the address extra, change nothing.
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
            val filePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            when (requestCode) {
                // 893 is the request code that showFirstPagePickDialog and
                // showFirstPagePermissionDialog pass to the picker. Storing the path here is what
                // makes isSubmitEnabled and the upload see the first page.
                893 -> {
                    viewModel.putDocumentContent(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, filePath!!)
                    loadImageFromFile(filePath, binding.firstIcon)
                    showFirstPageImage(filePath)
                }
                // 665 is the code used by both description-page picker calls.
                665 -> {
                    viewModel.putDocumentContent(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC, filePath!!)
                    loadImageFromFile(filePath, binding.secondIcon)
                    showDescriptionImage(filePath)
                }
            }

            // Runs for any request code with a successful result, so the button state always
            // matches the current map.
            binding.submitButton.setButtonEnabled(isSubmitEnabled())
        }
    }

    /**
     * Checks only whether the keys are present, not what they hold, so an entry still counts even
     * if its value is null.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.agreeCheckBox.isChecked
                && viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())
                && viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())
    }

    /**
     * Used as the retry action for the first page. If there is no local file to send (no entry, a
     * null value, or an address already starting with "http"), it reloads the stored address into
     * frontImageState. Otherwise it uploads the local path again. The view parameter is not read.
     */
    private fun pickFirstPageImage(fragment: OpenAccountPickBirthCertificatePhotoFragment, view: View) {
        val documentExists = fragment.viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())
        val imagePath = fragment.viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())
        if (!documentExists || imagePath == null || imagePath.startsWith("http")) {
            fragment.viewModel.loadDocumentUrl(DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, fragment.viewModel.frontImageState)
        } else if (!imagePath.startsWith("http")) {
            fragment.viewModel.uploadDocumentSecondary(imagePath, DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST, true)
        }
    }

    /**
     * A null or empty path hides the preview card and shows the capture panel. iconE becomes
     * INVISIBLE rather than GONE, so it keeps its space. The retry view appears only for exactly
     * null: an empty string hides the card and the retry view alike.
     */
    private fun showFirstPageImage(filePath: String?) {
        val enabled = !filePath.isNullOrEmpty()
        binding.firstCard.setVisible(enabled)
        binding.leftPanel.setVisible(!enabled)
        binding.iconE.setVisibility(if (enabled) View.VISIBLE else View.INVISIBLE)
        binding.includedTwo.root.setVisible(filePath == null)
        // The listener is set again on every call; each call replaces the earlier one.
        binding.includedTwo.root.setOnClickListener {
            pickFirstPageImage(this, binding.includedTwo.root)
        }
    }

    /**
     * Description-page twin of pickFirstPageImage. It reloads through loadDocumentUrl without a
     * target LiveData and re-uploads through uploadDocumentPrimary.
     */
    private fun pickDescriptionImage(fragment: OpenAccountPickBirthCertificatePhotoFragment, view: View) {
        val documentExists = fragment.viewModel.documentContents.containsKey(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())
        val imagePath = fragment.viewModel.documentContents.get(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC.toString())
        if (!documentExists || imagePath == null || imagePath.startsWith("http")) {
            fragment.viewModel.loadDocumentUrl(DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC)
        } else if (!imagePath.startsWith("http")) {
            fragment.viewModel.uploadDocumentPrimary(imagePath, DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC, true)
        }
    }

    /**
     * Same visibility rules as showFirstPageImage, applied to secondCard, rightPanel, iconD and
     * includedOne.
     */
    private fun showDescriptionImage(filePath: String?) {
        val enabled = !filePath.isNullOrEmpty()
        binding.secondCard.setVisible(enabled)
        binding.rightPanel.setVisible(!enabled)
        binding.iconD.setVisibility(if (enabled) View.VISIBLE else View.INVISIBLE)
        binding.includedOne.root.setVisible(filePath == null)
        binding.includedOne.root.setOnClickListener {
            pickDescriptionImage(this, binding.includedOne.root)
        }
    }

    /**
     * Used for picker results, which are local file paths: the path is wrapped in a file Uri and
     * loaded with a spinner. A null path is skipped.
     */
    private fun loadImageFromFile(filePath: String?, imageView: ImageView) {
        filePath?.let {
            val uri = Uri.fromFile(File(it))
            imageView.loadUriImageWithSpinner(uri, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * Used for values delivered by the view model's LiveData, which are loaded as URLs. Both
     * loaders use the imageRadius dimension, converted to an integer, as the corner radius.
     */
    private fun loadImageFromPath(filePath: String?, imageView: ImageView) {
        filePath?.let {
            imageView.loadUrlImage(it, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * A denied permission calls nothing, so the user stays on this screen with no picker opened.
     */
    private fun requestCameraPermission(callback: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) callback()
        }
    }

    // --- First page permission callbacks ---

    private fun requestFirstPageCamera(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.requestCameraPermission {
            showFirstPagePickDialog(fragment)
        }
    }

    /**
     * The request code must match the 893 branch in onActivityResult, or the chosen image is
     * dropped.
     */
    private fun showFirstPagePickDialog(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.navigator.openEvidenceImagePicker(
            fragment,
            893,
            fragment.resources.getString(R.string.birthCertificateFirstPageTitle),
            fragment.getString(R.string.birthCertificateFirstPageHint),
            true
        )
    }

    private fun requestFirstPageGallery(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.requestCameraPermission {
            showFirstPagePermissionDialog(fragment)
        }
    }

    /**
     * Same picker call as showFirstPagePickDialog, with the same code, title and hint.
     */
    private fun showFirstPagePermissionDialog(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.navigator.openEvidenceImagePicker(
            fragment,
            893,
            fragment.resources.getString(R.string.birthCertificateFirstPageTitle),
            fragment.getString(R.string.birthCertificateFirstPageHint),
            true
        )
    }

    // --- Description page permission callbacks ---

    private fun requestDescriptionCamera(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.requestCameraPermission {
            showDescriptionPickDialog(fragment)
        }
    }

    private fun showDescriptionPickDialog(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.navigator.openEvidenceImagePicker(
            fragment,
            665,
            fragment.resources.getString(R.string.birthCertificateDescriptionTitle),
            fragment.resources.getString(R.string.birthCertificateDescriptionHint),
            true
        )
    }

    private fun requestDescriptionGallery(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.requestCameraPermission {
            showDescriptionPermissionDialog(fragment)
        }
    }

    private fun showDescriptionPermissionDialog(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.navigator.openEvidenceImagePicker(
            fragment,
            665,
            fragment.resources.getString(R.string.birthCertificateDescriptionTitle),
            fragment.resources.getString(R.string.birthCertificateDescriptionHint),
            true
        )
    }

    /**
     * Opens a fixed account-opening guide page through the activity's openLink helper, for the
     * footnote text.
     */
    private fun openAccountGuide(fragment: OpenAccountPickBirthCertificatePhotoFragment) {
        fragment.requireActivity().openLink("https://openaccount.example/account-opening-guide?section=documents")
    }

    /**
     * Supplies the binding that BaseFragment uses to populate `binding`; every view reference in
     * this fragment comes from ScrollLayoutBinding3.
     */
    override fun inflateBinding(): ScrollLayoutBinding3 = ScrollLayoutBinding3.inflate(layoutInflater)
}
