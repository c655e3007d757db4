/*
 * Lets the user pick photos of a birth certificate's first page and description page during
 * account opening, then uploads both and moves to the next required document screen. On creation
 * it asks the view model for stored document URLs and shows them. Picked files return through
 * onActivityResult under request code 893 or 665 and are stored in viewModel.documentContents,
 * keyed by document type. Submit is enabled only when the agreement box is ticked and both keys
 * are present. Submitting uploads each page and observes two view-model events. A success on
 * either runs checkPhotosAndProceed, which navigates once both pages count as complete.
 */
package digital.neobank.features.openAccount.otherDocument

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import app.ui.binding.ScrollLayoutBinding3
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import java.io.File

class OpenAccountOtherDocumentPickBirthCertificatePhotoFragment :
    BaseFragment<OpenAccountViewModel, ScrollLayoutBinding3>() {

    /**
     * Defaults to OLD when the fragment has no arguments; it picks both the toolbar title and the
     * sample images.
     */
    private var birthCertificateType: String = BirthCertificateType.OLD.toString()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.birthCertificatePhotosTitle), Gravity.START)
        // Runs before any load or pick on this screen, so the submit check below starts from
        // whatever the view model holds after clearing.
        viewModel.clearDocumentContents()
        binding.titleText.setVisible(false)
        binding.statusText.text = getString(R.string.birthCertificatePhotosHint)

        arguments?.let {
            // If arguments exist but lack this key, the !! throws, so callers that pass arguments
            // must always include it.
            birthCertificateType = it.getString("BIRTH_CERTIFICATE_TYPE")!!
        }

        // Calls setToolbar again after the generic title above, this time with a title chosen by
        // type.
        setToolbarForType(birthCertificateType)
        updateBirthCertificateTypeIcons(birthCertificateType)
        // Only the first-page request passes frontImageState, so its result reaches the observer
        // registered just below.
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST, viewModel.frontImageState)
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC)

        // Removing before observing keeps a single observer from this owner on the LiveData.
        viewModel.frontImageState.removeObservers(viewLifecycleOwner)
        viewModel.frontImageState.observe(viewLifecycleOwner) {
            // This hide is provisional: showFirstPageImage at the end of the block sets the
            // placeholder's visibility again from the same value.
            binding.includedTwo.root.setVisible(false)
            loadRemoteImage(it, binding.iconA)
            binding.submitButton.setButtonEnabled(isSubmitEnabled())
            showFirstPageImage(it)
        }

        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        // The description page's stored image arrives through this event and is handled the same
        // way as the first page, using iconB and includedOne.
        viewModel.issueDateEvent.observe(viewLifecycleOwner) {
            binding.includedOne.root.setVisible(false)
            loadRemoteImage(it, binding.iconB)
            binding.submitButton.setButtonEnabled(isSubmitEnabled())
            showDescriptionImage(it)
        }

        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks, a missing intent or a missing extra are ignored, and the submit state
        // is left as it was.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
            val filePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            // The codes pair each picker launch with its branch; any other code stores nothing but
            // still refreshes the submit button below.
            when (requestCode) {
                893 -> {
                    // The !! throws if the extra exists but holds null. Storing the path here is
                    // what lets isSubmitEnabled and observeDocuments see this page.
                    viewModel.putDocumentContent(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST, filePath!!)
                    loadLocalImage(filePath, binding.iconA)
                    showFirstPageImage(filePath)
                }

                665 -> {
                    viewModel.putDocumentContent(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC, filePath!!)
                    loadLocalImage(filePath, binding.iconB)
                    showDescriptionImage(filePath)
                }
            }

            binding.submitButton.setButtonEnabled(isSubmitEnabled())
        }
    }

    private fun setupClickListeners() {
        binding.footnoteText.setOnDebouncedClickListener {
            openGuideLink()
        }

        // Submit button with proper enabled state
        binding.submitButton.setOnDebouncedClickListener {
            observeDocuments()
        }
        // Sets the initial state, because no checkbox change or result has happened yet when
        // listeners are attached.
        binding.submitButton.setButtonEnabled(isSubmitEnabled())

        // Pick and edit buttons of both pages
        binding.leftPanel.setOnDebouncedClickListener {
            requestCameraPermissionFirst()
        }

        // The retry icon launches the same picker with the same request code as leftPanel, so a
        // new pick replaces the stored first-page path.
        binding.iconC.setOnDebouncedClickListener {
            requestCameraPermissionRetry()
        }

        binding.rightPanel.setOnDebouncedClickListener {
            requestCameraPermissionDescription()
        }

        binding.iconD.setOnDebouncedClickListener {
            requestCameraPermissionDescriptionRetry()
        }

        // Checkbox state change
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }
    }

    private fun openGuideLink() {
        requireActivity().openLink("https://app.example/account-opening-guide?section=documents")
    }

    // Re-uploads a local image that is not uploaded yet, otherwise reloads the stored document
    private fun onFirstPageImageClick() {
        val containsKey = viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString())
        val filePath = viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString()]
        // A value starting with http is taken as already stored remotely, so only other values,
        // such as local paths, are uploaded again.
        if (containsKey && filePath != null && !filePath.startsWith("http")) {
            viewModel.uploadDocumentSecondary(
                filePath,
                DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST,
                true
            )
        } else {
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST, viewModel.frontImageState)
        }
    }

    /**
     * This mirrors onFirstPageImageClick for the description page, using uploadDocumentPrimary and
     * the description's document URL instead.
     */
    private fun onDescriptionImageClick() {
        val containsKey = viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString())
        val filePath = viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString()]
        if (containsKey && filePath != null && !filePath.startsWith("http")) {
            viewModel.uploadDocumentPrimary(
                filePath,
                DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC,
                true
            )
        } else {
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC)
        }
    }

    // Sample images for the selected birth certificate type
    private fun updateBirthCertificateTypeIcons(birthType: String?) {
        // Any other value leaves the sample images as they were in the layout.
        when (birthType) {
            BirthCertificateType.OLD.toString() -> {
                binding.firstIcon.setImageResource(R.drawable.ic_birth_certificate_old_first)
                binding.secondIcon.setImageResource(R.drawable.ic_birth_certificate_old_second)
            }
            BirthCertificateType.NEW.toString() -> {
                binding.firstIcon.setImageResource(R.drawable.ic_birth_certificate_new_first)
                binding.secondIcon.setImageResource(R.drawable.ic_birth_certificate_new_second)
            }
        }
    }

    private fun setToolbarForType(type: String?) {
        // Compares against literal names, whereas updateBirthCertificateTypeIcons compares against
        // the enum's toString; an unmatched type gives an empty title.
        val title = when (type) {
            "NEW" -> getString(R.string.birthCertificateNewTitle)
            "OLD" -> getString(R.string.birthCertificateOldTitle)
            else -> ""
        }
        setToolbar(title, Gravity.START, R.color.colorBlack)
    }

    /**
     * A null path does nothing. Otherwise the path becomes a file Uri, and the corner radius is
     * the dimension resource truncated to whole pixels.
     */
    private fun loadLocalImage(filePath: String?, imageView: ImageView) {
        filePath?.let {
            val file = File(it)
            val uri = Uri.fromFile(file)
            imageView.loadUriImageWithSpinner(uri, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    private fun loadRemoteImage(url: String?, imageView: ImageView) {
        url?.let {
            imageView.loadUrlImage(it, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * The callback runs only when the grant flag is true; a denial ends silently.
     */
    private fun requestCameraPermission(callback: () -> Unit) {
        requestPermission(
            PermissionType.CAMERA_PHOTO, onGranted = {
                if (it) callback.invoke()
            }
        )
    }

    private fun requestCameraPermissionFirst() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                893,
                resources.getString(R.string.birthCertificateFirstPageTitle),
                getString(R.string.birthCertificateFirstPageHint),
                true
            )
        }
    }

    private fun requestCameraPermissionDescription() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                665,
                resources.getString(R.string.birthCertificateDescriptionTitle),
                resources.getString(R.string.birthCertificateDescriptionHint),
                true
            )
        }
    }

    /**
     * Only checks that both keys are present, not whether their values are local paths or URLs.
     * For example, a ticked box with only the first page stored gives false.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.agreeCheckBox.isChecked &&
                viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString()) &&
                viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString())
    }

    private fun updateSubmitButton() {
        binding.submitButton.setButtonEnabled(isSubmitEnabled())
    }

    private fun showFirstPageImage(imageUrl: String?) {
        // Null and empty both count as absent here.
        val isImagePresent = !imageUrl.isNullOrEmpty()

        binding.firstCard.setVisible(isImagePresent)
        binding.leftPanel.setVisible(!isImagePresent)
        // INVISIBLE rather than GONE keeps the edit icon's space in the layout when no image
        // exists.
        binding.iconC.visibility = if (isImagePresent) View.VISIBLE else View.INVISIBLE

        // Unlike isImagePresent, this tests only for null. An empty string hides the card and
        // shows leftPanel, but leaves this placeholder hidden.
        binding.includedTwo.root.setVisible(imageUrl == null)
        // The listener is attached again on every call; each call replaces the previous one, so a
        // click runs onFirstPageImageClick once.
        binding.includedTwo.root.setOnClickListener {
            onFirstPageImageClick()
        }

    }

    private fun requestCameraPermissionRetry() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                893,
                resources.getString(R.string.birthCertificateFirstPageTitle),
                getString(R.string.birthCertificateFirstPageHint),
                true
            )
        }
    }

    private fun showDescriptionImage(imageUrl: String?) {
        val isImagePresent = !imageUrl.isNullOrEmpty()
        binding.secondCard.setVisible(isImagePresent)
        binding.rightPanel.setVisible(!isImagePresent)
        binding.iconD.visibility = if (isImagePresent) View.VISIBLE else View.INVISIBLE
        // Same rule as the first page: the placeholder shows only for null, not for an empty
        // string.
        binding.includedOne.root.setVisible(imageUrl == null)
        binding.includedOne.root.setOnClickListener {
            onDescriptionImageClick()
        }
    }

    private fun requestCameraPermissionDescriptionRetry() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                665,
                resources.getString(R.string.birthCertificateDescriptionTitle),
                resources.getString(R.string.birthCertificateDescriptionHint),
                true
            )
        }
    }

    private fun observeDocuments() {
        // Upload first page if present
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString())) {
            // Uploads whatever is stored, whether a local path or a URL; the value is not checked
            // here as it is in onFirstPageImageClick.
            viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString()]?.let { filePath ->
                viewModel.uploadDocumentSecondary(filePath, DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST, true)
            }
        }
        // Upload desc if present
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString())) {
            viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString()]?.let { filePath ->
                viewModel.uploadDocumentPrimary(filePath, DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC, true)
            }
        }

        // This runs on every submit click, so removing first stops each click from adding another
        // handler for the same response.
        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        // The first page's upload response is read from bankListEvent, and the description's from
        // configurationEvent.
        viewModel.bankListEvent.observe(viewLifecycleOwner) {
            handleFirstPageResponse(it)
        }

        viewModel.configurationEvent.removeObservers(viewLifecycleOwner)
        viewModel.configurationEvent.observe(viewLifecycleOwner) {
            handleDescriptionResponse(it)
        }
    }

    private fun clearDocumentView(documentType: String?) {
        // Resets only the view for the page named in the response; other types are ignored. The
        // stored documentContents entry is left untouched, so submit stays enabled.
        when (documentType) {
            DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString() -> {
                showFirstPageImage(null)
            }
            DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString() -> {
                showDescriptionImage(null)
            }
        }
    }


    private fun handleFirstPageResponse(updateUserDocumentResponse: UpdateUserDocumentResponse) {
        updateUserDocumentResponse.apply {
            // An error clears that page's preview and shows its placeholder so it can be tried
            // again; a success only tries to proceed.
            if (isError)
                clearDocumentView(documentType)
            else
                checkPhotosAndProceed()
        }
    }

    private fun handleDescriptionResponse(updateUserDocumentResponse: UpdateUserDocumentResponse) {
        updateUserDocumentResponse.apply {
            if (isError) {
                clearDocumentView(documentType)
            } else {
                // Either handler may call checkPhotosAndProceed, so navigation waits for whichever
                // response arrives while both pages already qualify.
                checkPhotosAndProceed()
            }
        }
    }

    private fun checkPhotosAndProceed() {  // Only once each page is uploaded or listed in allowedUrls
        val firstUrl = viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_FIRST.toString()]
        val descUrl = viewModel.documentContents[DOCUMENT_TYPE.EXTRA_BIRTH_CERTIFICATE_DESC.toString()]
        // A page counts as complete if its stored value starts with http or is in allowedUrls. For
        // example, a first page whose value starts with http, plus a local description path not in
        // allowedUrls, does not navigate.
        val firstComplete = firstUrl?.startsWith("http") == true ||
                viewModel.allowedUrls.contains(firstUrl)
        val descComplete = descUrl?.startsWith("http") == true ||
                viewModel.allowedUrls.contains(descUrl)

        if (firstComplete && descComplete) {
            navigateToNextStep()
        }
    }

    private fun navigateToNextStep() {
        // Does nothing if the view is already gone; the variable holds the view, which is used to
        // find the NavController.
        view?.let {
            val activityReference = it
            // Reads the last refresh result synchronously; if it or its step list is null, the
            // flow goes straight to the company-seal screen.
            val responseData: GetLastOpenAccountResponse? = viewModel.refreshEvent.value

            responseData?.requiredExtraDocumentSteps?.let { requiredSteps ->
                when {
                    requiredSteps.contains(RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT) -> {
                        val navController = Navigation.findNavController(activityReference)
                        navController.navigateSafely(R.id.openAccountOtherDocumentPickDescPhotoFragment)
                        return
                    }

                    requiredSteps.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT) -> {
                        val navController = Navigation.findNavController(activityReference)
                        navController.navigateSafely(R.id.openAccountOtherDocumentPickEvidenceOfAddressFragment)
                        return
                    }

                    requiredSteps.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT) -> {
                        val navController = Navigation.findNavController(activityReference)
                        navController.navigateSafely(R.id.openAccountOtherDocumentDisabilityCertificateFragment)
                        return
                    }
                }
            }

            // Reached when no listed step matches, including an empty list.
            val navController = Navigation.findNavController(activityReference)
            navController.navigateSafely(R.id.openAccountOtherDocumentPickCompanySealFragment)
        }
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = ScrollLayoutBinding3.inflate(layoutInflater)
}
