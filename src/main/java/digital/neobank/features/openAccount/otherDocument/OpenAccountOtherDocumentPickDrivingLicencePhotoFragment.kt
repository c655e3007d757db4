/*
 * Lets the user photograph the front and back of a driving licence, previews each side, uploads
 * both and then moves to the next account-opening step. Picker results come back through
 * onActivityResult under request code 344 for the front or 355 for the back. They are stored in
 * the view model's documentContents, keyed by the document type's string, and previewed from the
 * local file. Images already held by the view model arrive as addresses through frontImageState
 * and issueDateEvent. The submit button needs the check box ticked and both sides stored; pressing
 * it uploads the stored sides, and the observed upload events either reset a failed side or run
 * the completeness check that navigates on.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.findNavController
import app.ui.binding.CardsBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountOtherDocumentPickDrivingLicencePhotoFragment : BaseFragment<OpenAccountViewModel, CardsBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_icon

    override fun handleLeftClick() {}

    /**
     * The right toolbar icon acts as a back press on the host activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, missing data or a missing path extra leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                    val imagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                    // These codes must match the ones passed in openFrontImagePicker and
                    // openBackImagePicker; any other code stores nothing but still refreshes the
                    // button.
                    when (requestCode) {
                        344 -> {
                            // The stored value is a local file path, not an http address, so the
                            // upload paths later treat it as still needing upload.
                            viewModel.putDocumentContent(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT, imagePath!!)
                            loadLocalImage(imagePath, binding.iconOne)
                            updateFrontImageVisibility(imagePath)
                        }

                        355 -> {
                            viewModel.putDocumentContent(DOCUMENT_TYPE.DRIVER_LICENCE_BACK, imagePath!!)
                            loadLocalImage(imagePath, binding.iconTwo)
                            updateBackImageVisibility(imagePath)
                        }
                    }
                    // Recomputed after either side so the button enables only once both sides are
                    // stored and the box is ticked.
                    binding.actionButton.setButtonEnabled(isSubmitEnabled())

                }
            }
        }
    }

    override fun inflateBinding(): CardsBinding = CardsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.driving_licence_info), Gravity.RIGHT, R.color.toolbarColor)
        // Clearing first keeps entries from an earlier visit from counting toward isSubmitEnabled
        // or the upload step.
        viewModel.clearDocumentContents()
        // The front request is given frontImageState to publish into; the back request gets no
        // holder, and this fragment shows the back image from issueDateEvent instead.
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT, viewModel.frontImageState)
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.DRIVER_LICENCE_BACK)

        // Removing before observing keeps a single observer from this view on the holder, so
        // showFrontImage runs once per value.
        viewModel.frontImageState.removeObservers(viewLifecycleOwner)
        viewModel.frontImageState.observe(viewLifecycleOwner) {
            showFrontImage(it)
        }

        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(viewLifecycleOwner) {
            showBackImage(it)
        }

        setupClickListeners()
    }

    /**
     * Runs on each submit press: it uploads every stored side, including ones that already hold an
     * http address, then waits for the upload events.
     */
    private fun observeDocumentState() {
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString())) {
            viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()]?.let {
                // The front goes through uploadDocumentSecondary and the back through
                // uploadDocumentPrimary, both with the flag true, matching handleFrontImageClick
                // and handleBackImageClick.
                viewModel.uploadDocumentSecondary(it, DOCUMENT_TYPE.DRIVER_LICENCE_FRONT, true)
            }
        }
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString())) {
            viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]?.let {
                viewModel.uploadDocumentPrimary(it, DOCUMENT_TYPE.DRIVER_LICENCE_BACK, true)
            }
        }

        // Both events are handled the same way: an error resets the preview of the side named by
        // documentType, and a success re-runs checkDocumentsComplete, so navigation happens only
        // after both sides qualify.
        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        viewModel.bankListEvent.observe(viewLifecycleOwner) {
            if (it.isError) resetDocumentImage(it.documentType)
            else checkDocumentsComplete()
        }

        viewModel.configurationEvent.removeObservers(viewLifecycleOwner)
        viewModel.configurationEvent.observe(viewLifecycleOwner) {
            if (it.isError) resetDocumentImage(it.documentType)
            else checkDocumentsComplete()
        }
    }

    // Moves on once each side is either uploaded (an http address) or already in the allowed list
    private fun checkDocumentsComplete() {
        if ((
                        (viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()]?.startsWith("http") == true &&
                                viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]?.startsWith("http") == true) ||
                                (
                                        viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()]?.startsWith("http") == true &&
                                                viewModel.allowedUrls.contains(viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()])
                                        ) ||

                                (
                                        viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]?.startsWith("http") == true &&
                                                viewModel.allowedUrls.contains(viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()])
                                        ) ||

                                (
                                        viewModel.allowedUrls.contains(viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]) &&
                                                viewModel.allowedUrls.contains(viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()])
                                        )

                        )
        ) {
            showMissingDocumentDialog()
        }
    }

    /**
     * Despite the name, this navigates rather than showing a dialog: residence document wins over
     * disability document, and with no refreshEvent value or no required steps it goes to the next
     * document step. Without a view it does nothing.
     */
    private fun showMissingDocumentDialog() {
        view?.let { view ->
            val response = viewModel.refreshEvent.value
            response?.requiredExtraDocumentSteps?.let {
                if (it.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT)) {
                    view.findNavController().navigateSafely(R.id.action_to_residence_document)
                    // Returning here stops the fall-through navigation below, so only one
                    // destination is opened.
                    return
                } else if (it.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT)) {
                    view.findNavController().navigateSafely(R.id.action_to_disability_document)
                    return
                }
            }
            view.findNavController().navigateSafely(R.id.action_to_next_document_step)
        }
    }

    private fun setupClickListeners() {
        binding.descriptionText.setOnDebouncedClickListener {
            openDrivingLicenceGuide()
        }

        // Ticking or unticking re-evaluates the submit button.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoSubmitChanged(buttonView, isChecked)
        }

        binding.actionButton.setOnDebouncedClickListener {
            observeDocumentState()
        }

        // The empty placeholder and the retake icon both start the same permission-then-picker
        // flow; the back side is wired the same way below.
        binding.firstLayout.setOnDebouncedClickListener {
            launchFrontImageCamera()
        }

        binding.iconThree.setOnDebouncedClickListener {
            launchFrontImageCamera()
        }

        binding.secondLayout.setOnDebouncedClickListener {
            launchBackImageCamera()
        }

        binding.iconFour.setOnDebouncedClickListener {
            launchBackImageCamera()
        }
    }

    private fun openDrivingLicenceGuide() {
        requireActivity().openLink("https://guide.example/account-opening-guide?section=documents")
    }

    private fun onAutoSubmitChanged(button: CompoundButton, checked: Boolean) {
        binding.actionButton.setButtonEnabled(isSubmitEnabled())
    }

    /**
     * Only the presence of keys is checked, not whether the stored value has been uploaded yet.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.checkBox.isChecked && viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()) &&
                viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString())
    }

    /**
     * A stored local path gets its upload retried; with no entry, or an entry that is already an
     * http address, the front address is requested again into frontImageState.
     */
    private fun handleFrontImageClick() {
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()) &&
            viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()] != null &&
            !viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()]!!.startsWith("http")
        ) {
            viewModel.uploadDocumentSecondary(
                viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()]!!,
                DOCUMENT_TYPE.DRIVER_LICENCE_FRONT, true
            )
        } else {
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.DRIVER_LICENCE_FRONT, viewModel.frontImageState)
        }
    }

    private fun handleBackImageClick() {
        // Mirrors the front-side rule with uploadDocumentPrimary and loadDocumentUrl for the back
        // side.
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()) &&
            viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()] != null &&
            !viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]!!.startsWith("http")
        ) {
            viewModel.uploadDocumentPrimary(
                viewModel.documentContents[DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()]!!,
                DOCUMENT_TYPE.DRIVER_LICENCE_BACK, true
            )
        } else {
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.DRIVER_LICENCE_BACK)
        }
    }

    /**
     * Hides the row that updateFrontImageVisibility wires to the front retry, then shows it again
     * only when the path is null, so a missing front image shows the placeholder and the retry
     * row.
     */
    private fun showFrontImage(frontImagePath: String?) {
        binding.secondRow.root.setVisible(false)
        loadRemoteImage(frontImagePath, binding.iconOne)
        binding.actionButton.setButtonEnabled(isSubmitEnabled())
        updateFrontImageVisibility(frontImagePath)
    }

    private fun showBackImage(backImagePath: String?) {
        binding.firstRow.root.setVisible(false)
        loadRemoteImage(backImagePath, binding.iconTwo)
        binding.actionButton.setButtonEnabled(isSubmitEnabled())
        updateBackImageVisibility(backImagePath)
    }

    /**
     * Only the preview state is cleared; the documentContents entry stays, so the retry row's
     * click re-uploads it. A type matching neither side, or null, does nothing.
     */
    private fun resetDocumentImage(documentType: String?) {
        if (documentType == DOCUMENT_TYPE.DRIVER_LICENCE_FRONT.toString()) {
            updateFrontImageVisibility(null)
        } else if (documentType == DOCUMENT_TYPE.DRIVER_LICENCE_BACK.toString()) {
            updateBackImageVisibility(null)
        }
    }

    /**
     * Empty and null differ here: both hide the card and show the placeholder, but only null shows
     * the retry row. The click listener is reassigned on every call.
     */
    private fun updateFrontImageVisibility(frontImagePath: String?) {
        val hasContent = !frontImagePath.isNullOrEmpty()
        binding.firstCard.setVisible(hasContent)
        binding.iconThree.setVisible(hasContent)
        binding.firstLayout.setVisible(!hasContent)
        binding.secondRow.root.setVisible(frontImagePath == null)
        binding.secondRow.root.setOnClickListener { handleFrontImageClick() }
    }

    /**
     * The back side uses firstRow as its retry row, mirroring the front's use of secondRow.
     */
    private fun updateBackImageVisibility(backImagePath: String?) {
        val hasContent = !backImagePath.isNullOrEmpty()
        binding.secondCard.setVisible(hasContent)
        binding.iconFour.setVisible(hasContent)
        binding.secondLayout.setVisible(!hasContent)
        binding.firstRow.root.setVisible(backImagePath == null)
        binding.firstRow.root.setOnClickListener { handleBackImageClick() }
    }

    /**
     * Turns a local file path into a file Uri and loads it with a spinner and rounded corners from
     * imageRadius; a null path leaves the view unchanged.
     */
    private fun loadLocalImage(imagePath: String?, imageView: ImageView) {
        imagePath?.let {
            val uri = Uri.fromFile(File(it))
            imageView.loadUriImageWithSpinner(uri, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * Loads a remote address with the same corner radius; a null address leaves the previous image
     * in place.
     */
    private fun loadRemoteImage(imagePath: String?, imageView: ImageView) {
        imagePath?.let {
            imageView.loadUrlImage(imagePath, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * A denied permission is silently ignored, so the picker simply does not open.
     */
    private fun requestCameraPermission(action: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) action()
        }
    }

    private fun launchFrontImageCamera() {
        requestCameraPermission {
            openFrontImagePicker()
        }
    }

    private fun openFrontImagePicker() {
        // Request code 344 routes the result to the front branch in onActivityResult.
        navigator.openEvidenceImagePicker(
            this,
            344,
            resources.getString(R.string.driving_licence_front_title),
            getString(R.string.driving_licence_front_description),
            false
        )
    }

    private fun launchBackImageCamera() {
        requestCameraPermission {
            openBackImagePicker()
        }
    }

    private fun openBackImagePicker() {
        // Request code 355 routes the result to the back branch in onActivityResult.
        navigator.openEvidenceImagePicker(
            this,
            355,
            resources.getString(R.string.driving_licence_back_title),
            resources.getString(R.string.driving_licence_back_description),
            false
        )
    }
}
