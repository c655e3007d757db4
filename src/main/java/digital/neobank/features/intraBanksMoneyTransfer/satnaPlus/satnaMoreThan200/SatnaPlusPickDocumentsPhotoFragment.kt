/*
 * Lets the user attach photos of documents to a Satna-plus request, upload them, delete them, and
 * then record a video before moving on. Photos come back from an image picker opened with request
 * code 893. The result goes into the adapter and is uploaded through the view model, and the
 * observed upload result updates that row. The shared field selectedDocument decides whether a
 * picked photo replaces an existing row or adds a new one. Submit is enabled only when the
 * checkbox is ticked and the list is non-empty; it opens a video recorder with request code 3,
 * whose OK result triggers the navigation action toward SatnaPlusTermsAndRulesFragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding as DialogCommonWithButtonIconBinding
import digital.neobank.databinding.SatnaPlusPickDocumentsPhotoBinding
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class SatnaPlusPickDocumentsPhotoFragment : BaseFragment<IntraBankTransferViewModel, SatnaPlusPickDocumentsPhotoBinding>() {

    /**
     * Set by the item-click and document-changed listeners and cleared by both "add" buttons; a
     * non-null value makes the next picked photo replace that row and passes its id to the upload.
     */
    private var selectedDocument: PositiveDocumentModel? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_action

    override fun inflateBinding(): SatnaPlusPickDocumentsPhotoBinding = SatnaPlusPickDocumentsPhotoBinding.inflate(layoutInflater)

    /**
     * Built in onCreate, so one adapter lives for the whole fragment instance and keeps its rows
     * if the view is recreated.
     */
    private lateinit var adapter: PickDocumentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PickDocumentsAdapter()
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.satna_plus_pick_documents_title)
        setToolbar(title, Gravity.RIGHT, R.color.colorToolbar)
        setupDocumentList()
        setupListeners()
        (activity as BaseActivity).liveEvent.observe(this.viewLifecycleOwner) {
            syncDocuments()
        }
        // Only a non-empty userDocuments list replaces the adapter rows; a null or empty list
        // leaves the current rows, views and button untouched.
        viewModel.satnaPlusDetailsById.observe(this.viewLifecycleOwner) { res ->
            if (res.userDocuments != null && res.userDocuments.isNotEmpty()) {
                adapter.setDocuments(res.userDocuments)
                // Manage visibility of views
                updateViewsVisibility()
                binding.btnSubmitVerify.setButtonEnabled(canSubmit())
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as back navigation.
        activity?.onBackPressed()
    }

    // Request code 3 returns from the video recorder, 893 from the evidence image picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries the video extra moves on; cancel or missing data keeps
        // the user here.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                    "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"
                )
            ) {
                val videoPath = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                findNavController().navigateSafely(SatnaPlusPickDocumentsPhotoFragmentDirections.actionSatnaPlusPickDocumentsPhotoFragmentToSatnaPlusTermsAndRulesFragment()
                )
            }
        }
        if (requestCode == 893) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                    "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT"
                )
            ) {
                val evidencePath =
                    data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")!!
                // With a row selected, the photo replaces that row's image at its index; otherwise
                // it is appended as a new row.
                val pendingDocument = selectedDocument
                if (pendingDocument != null) {
                    val itemIndex = pendingDocument.index
                    adapter.setDocumentUploaded(evidencePath, itemIndex)
                } else {
                    adapter.addDocument(evidencePath)
                }
                // Manage visibility of views
                updateViewsVisibility()
                // The position is the selected row's index, or the last row after an append; for
                // example, with two rows an append makes itemCount 3, so position 2 is uploaded.
                uploadPickedDocument(
                    url = evidencePath,
                    selectedDocument?.index ?: (adapter.itemCount - 1)
                )
            }
        }
    }

    private fun setupDocumentList() {
        with(binding) {
            rvDocList.apply {
                adapter = this@SatnaPlusPickDocumentsPhotoFragment.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            // Tapping a row selects it and sends its current image again under its own index.
            adapter.setOnItemClickListener { pendingDocument ->
                selectedDocument = pendingDocument
                uploadPickedDocument(pendingDocument.image, pendingDocument.index)
            }
            // Delete goes through a confirmation dialog first, never straight to removal.
            adapter.setOnDeleteListener { pendingDocument ->
                showDocumentOptionsDialog(pendingDocument)
            }
        }
    }

    // Asks for confirmation before the document is deleted
    private fun showDocumentOptionsDialog(pendingDocument: PositiveDocumentModel) {
        // Declared before creation so the click handlers can capture it; it is assigned before
        // show(), so the buttons only run once it is set.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val titleDialog = getString(R.string.satna_plus_title)
        val subTitle = getString(R.string.title)
        val iconDialogRes = R.drawable.ic_delete_document
        val acceptText = getString(R.string.confirm)
        val rejectText = getString(R.string.cancel)
        val acceptColorRes = R.color.colorAccent
        val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialog)
        val dialogBinding = DialogCommonWithButtonIconBinding.inflate(hostActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = titleDialog
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, acceptColorRes))
        if (iconDialogRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconDialogRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = acceptText
        dialogBinding.btnOptionalDialogCancel.text = rejectText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            deletePickedDocument(pendingDocument)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = subTitle
        // Not cancelable, so the dialog closes only through confirm or cancel.
        dialogBuilder.setCancelable(false)
        val createdDialog = dialogBuilder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun deletePickedDocument(pendingDocument: PositiveDocumentModel) {
        // A document with a server id is deleted remotely, and its row is removed by the id
        // returned in the result's second value once that result arrives.
        if (viewModel.satnaPlusId.value != null && pendingDocument.id != null) {
            viewModel.deleteDocument(viewModel.satnaPlusId.value!!, pendingDocument.id!!)
            viewModel.deleteDocumentResult.observe(viewLifecycleOwner) { result ->
                adapter.removeDocumentById(result.second)
                updateViewsVisibility()
                binding.btnSubmitVerify.setButtonEnabled(canSubmit())
            }
            return
        }
        // A document with no id has not been stored on the server, so only its local row is
        // removed; with no request id, nothing happens in either case.
        if (viewModel.satnaPlusId.value != null && pendingDocument.id == null) {
            adapter.removeDocument(pendingDocument)
            updateViewsVisibility()
        }
    }

    private fun uploadPickedDocument(url: String?, position: Int) {
        // Without a file path or a request id the upload is skipped silently.
        if (url == null || viewModel.satnaPlusId.value == null) return
        val satnaPlusId = viewModel.satnaPlusId.value!!
        val selectedDocument = selectedDocument
        // A null satnaPlusDocumentId is sent for a new document; a selected row sends its id so
        // the server record is updated.
        viewModel.uploadDocument(
            url = url,
            satnaPlusId = satnaPlusId,
            satnaPlusDocumentId = selectedDocument?.id,
            position = position
        )
        // The result pair holds the response (null on failure) and the row position; failure marks
        // that row as errored, and a response with a documentUrl stores the server URL and id on
        // the row.
        viewModel.uploadDocumentRes.observe(viewLifecycleOwner) { result ->
            val res = result.first
            val itemPosition = result.second
            if (res == null) {
                adapter.showUploadError(itemPosition)
            } else if (res.documentUrl != null) {
                adapter.setDocumentUploaded(
                    url = res.documentUrl,
                    position = itemPosition,
                    documentId = res.satnaPlusDocumentId
                )
            }
            // Re-evaluated after every upload result, including failures.
            binding.btnSubmitVerify.setButtonEnabled(canSubmit())
        }
    }

    private fun requestCameraPermission(callback: () -> Unit) {
        // The callback runs only when permission is granted; a denial does nothing.
        requestPermission(PermissionType.CAMERA_PHOTO) { status ->
            if (status) {
                callback()
            }
        }
    }

    private fun requestVideoPermission(requestId: String) {
        requestPermission(PermissionType.CAMERA_VIDEO) { status ->
            if (status) {
                val bundle = Bundle()
                // The flow enum and request id travel to the video picker in this bundle under
                // these keys.
                bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.SATNA_PLUS)
                bundle.putString("ECTERA_REQUEST_ID", requestId)
                val title = resources.getString(R.string.satna_plus_pick_documents_title)
                // Falls back to an empty sentence when the created request has none.
                val uploadVideoSentence = viewModel.satnaPlusCreated.value?.uploadVideoSentence ?: ""
                navigator.openFaceVideoPicker(
                    this,
                    3,
                    title,
                    uploadVideoSentence,
                    getString(R.string.video_recorder_hint),
                    getString(R.string.satna_plus_pick_documents_title),
                    true, false, false, bundle
                )
            }
        }
    }

    private fun syncDocuments() {
        val requestId = viewModel.satnaPlusId.value
        if (requestId != null) {
            viewModel.fetchSatnaPlusRecord(requestId)
        }
    }

    /**
     * Both conditions are needed: for example, a ticked box with zero rows, or three rows with the
     * box unticked, keeps the button disabled.
     */
    private fun canSubmit(): Boolean =
        binding.optionCheckBox.isChecked && adapter.items.isNotEmpty()

    private fun setupListeners() {
        with(binding) {
            // Fetches the record once when the view is set up; the observer in onViewCreated then
            // fills the list.
            syncDocuments()
            // Ticking or unticking the box re-checks whether submit is allowed.
            optionCheckBox.setOnCheckedChangeListener { _, _ -> btnSubmitVerify.setButtonEnabled(canSubmit()) }
            btnSubmitVerify.setOnDebouncedClickListener {
                // Submitting does not send the documents; it asks for video permission and opens
                // the recorder.
                requestVideoPermission(viewModel.satnaPlusCreated.value?.satnaPlusId.toString())
            }
            guidLink.setOnDebouncedClickListener {
                activity?.apply {
                    val link = this@SatnaPlusPickDocumentsPhotoFragment.getString(R.string.guide_link)
                    openLink(link)
                }
            }
            // The empty-state image button starts a new document, so the selection is cleared
            // before the picker opens.
            includedBinding.btnImage.setOnDebouncedClickListener {
                selectedDocument = null
                requestCameraPermission {
                    navigator.openEvidenceImagePicker(this@SatnaPlusPickDocumentsPhotoFragment, 893, "", "", true)
                }
            }
            // Changing a row's photo keeps that row selected, so the picker result replaces it
            // instead of appending.
            adapter.setOnDocumentChangedListener { pendingDocument ->
                selectedDocument = pendingDocument
                requestCameraPermission {
                    navigator.openEvidenceImagePicker(this@SatnaPlusPickDocumentsPhotoFragment, 893, "", "", true)
                }
            }
            // Adding more documents also clears the selection so the result is appended.
            btnExtraAddDocs.setOnDebouncedClickListener {
                selectedDocument = null
                requestCameraPermission {
                    navigator.openEvidenceImagePicker(this@SatnaPlusPickDocumentsPhotoFragment, 893, "", "", true)
                }
            }
        }
    }

    private fun updateViewsVisibility() {
        // Manage visibility of views
        with(binding) {
            // The empty-state block and the list are mutually exclusive: the block shows with zero
            // rows, the list with one or more.
            includedBinding.root.setVisible(adapter.items.isEmpty())
            rvDocList.setVisible(adapter.items.isNotEmpty())
            // The extra-add button is enabled for 1 or 2 rows and hidden above 2; with 0 rows it
            // is visible but disabled, with 2 rows enabled, and with 3 rows hidden, so this button
            // never adds a fourth row.
            btnExtraAddDocs.setEnabledSelected(adapter.items.size in 1..2)
            btnExtraAddDocs.setVisible(!(adapter.items.size > 2))
        }
    }
}
