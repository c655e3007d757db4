/*
 * Lets the user attach a set number of document images for the document chosen in the shared
 * ProfileViewModel, then submits them. onCreate builds one numbered slot per required document and
 * restores earlier uploads. onViewCreated binds the list, fills slots from server URLs and wires
 * the guide link, the consent checkbox and the submit button. Tapping a slot records its position,
 * asks for camera permission and opens the image picker, and onActivityResult writes the returned
 * address into that slot. Submitting rebuilds the view model's upload list from filled slots and
 * calls submitDocuments, and documentUploadState then moves to the step screen.
 */
package digital.neobank.features.profile.document.drugStore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentProfileDocumentUploadDrugStoreBinding
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.DocumentRequestItem
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentUploadDrugStoreFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentUploadDrugStoreBinding>() {
    /**
     * Created in onCreate, so it lives longer than the view; onDestroyView detaches it from the
     * RecyclerView.
     */
    lateinit var adapter: ReceiptActions
    /**
     * Copied from viewModel.pickedDocumentId in onViewCreated; while it is null, register never
     * calls submitDocuments.
     */
    private var requestId: String? = null
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun getLeftIconRes(): Int = 0
    /**
     * One slot per required document, numbered from 1, whose list index matches the adapter
     * position that the picker writes back to.
     */
    private var documentItems = arrayListOf<DocumentRequestItem>()
    /**
     * Tags of the form "<type>_1", "<type>_2"; they reach the view model only when the current
     * destination is profileDocumentUploadOtherChangeFragment.
     */
    private val fileType = arrayListOf<String>()
    /**
     * Set in selectImage before the picker opens, so the returned image lands in the slot that was
     * tapped last.
     */
    private var selectedPosition = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Changes nothing unless the result is RESULT_OK and carries the address extra.
            data?.takeIf { it.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") }
                ?.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")?.let { imgAddress ->
                    when (requestCode) {
                        // request code used when opening the pick image dialog
                        344 -> {
                            // isUrl is set to false so register passes this slot to
                            // addDocumentUpload as a local picked image, not a server URL.
                            documentItems[selectedPosition].apply {
                                hasImage = true
                                isUrl = false
                                uri = imgAddress
                            }
                            adapter.submitList(documentItems, viewModel.pickedDocument?.title ?: "")
                            // A slot now holds an image, so only the checkbox decides, which
                            // matches checker.
                            binding.btnSubmit.isEnabled = binding.optionCheckBox.isChecked
                        }
                    }
                }
        }
    }


    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ReceiptActions()
        // Runs in onCreate, so the slots survive view recreation; if pickedDocumentCount is null,
        // the list stays empty and no slot can be shown or submitted.
        initDocumentItems()
    }

    override fun inflateBinding(): FragmentProfileDocumentUploadDrugStoreBinding {
        return FragmentProfileDocumentUploadDrugStoreBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = viewModel.pickedDocument?.title ?: ""
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)
        requestId = viewModel.pickedDocumentId
        binding.rcDocs.run {
            adapter = this@ProfileDocumentUploadDrugStoreFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Documents with a null url are dropped and at most requiredCount are used, filling slots
        // from the first. For example, with a count of 2 and three documents that have URLs, the
        // first two fill slots 1 and 2.
        viewModel.batchDocumentsState.observe(viewLifecycleOwner) { documents ->
            viewModel.pickedDocumentCount?.let { requiredCount ->
                documents.filter { it.url != null }
                    .take(requiredCount)
                    .forEachIndexed { index, document ->
                        documentItems[index].apply {
                            uri = document.url ?: ""
                            hasImage = true
                            isUrl = true
                        }
                    }
            }
            adapter.submitList(documentItems, viewModel.pickedDocument?.title ?: "")
            // Server images may have filled slots, so the submit button state is checked again.
            checker(binding.optionCheckBox)
        }
        // Shows the slots right away, without waiting for batchDocumentsState to emit.
        adapter.submitList(documentItems, viewModel.pickedDocument?.title ?: "")
        adapter.setListener(object : IndexCallback {
            override fun onIndexSelected(position: Int) {
                // Uses the toolbar title captured above to build the picker dialog's texts.
                selectImage(position, title)
            }
        })
        binding.tvGuid.setOnDebouncedClickListener {
            clicker()
        }
        binding.optionCheckBox.setOnClickListener {
            checker(it)
        }
        binding.secondText.text = getString(R.string.upload_document_hint, title)

        binding.btnSubmit.setOnDebouncedClickListener {
            register()
        }
        viewModel.documentUploadState
            .observe(viewLifecycleOwner) {
                navigateToNextStep(it)
            }
    }

    override fun onDestroyView() {
        // Drops the view's hold on the fragment-owned adapter before the view goes away.
        binding.rcDocs.adapter = null
        super.onDestroyView()
    }

    /**
     * For example, a count of 3 with type X gives fileType X_1, X_2, X_3 and items numbered 1, 2,
     * 3.
     */
    private fun initDocumentItems() {
        viewModel.pickedDocumentCount?.let { requiredCount ->
            repeat(requiredCount) { index ->
                fileType.add("${viewModel.pickedDocument?.type}_${index + 1}")
                documentItems.add(DocumentRequestItem(index + 1))
            }

            if (currentDestinationId() == R.id.profileDocumentUploadOtherChangeFragment) {
                viewModel.setDocumentFileTypes(fileType)
            }

            // Earlier picks from viewModel.uploadedDocumentItems are restored only on this
            // destination, copied in order up to the required count.
            if (currentDestinationId() == R.id.profileDocumentUploadDrugStoreFragment) {
                viewModel.uploadedDocumentItems()
                    .take(requiredCount)
                    .forEachIndexed { index, item ->
                        documentItems[index].apply {
                            uri = item.uri
                            hasImage = item.hasImage
                            isUrl = item.isUrl
                        }
                    }
            }
        }
    }

    private fun currentDestinationId(): Int {
        // Returns -1 when there is no back stack entry, which matches neither destination check.
        return findNavController().currentBackStackEntry?.destination?.id ?: -1
    }

    private fun ifCameraPermissionGranted(onPermissionGranted: () -> Unit) {
        // The callback runs only when permission is granted; on denial the picker is not opened.
        requestPermission(PermissionType.CAMERA_PHOTO) {
            if (it) onPermissionGranted()
        }
    }

    private fun selectImage(position: Int, title: String) {
        selectedPosition = position
        ifCameraPermissionGranted {
            openPickImageChooserDialog(title)
        }
    }

    private fun register() {
        // Cleared first so that pressing submit again does not add duplicate entries.
        viewModel.documentInfoList.clear()
        val optionType = viewModel.pickedDocument?.type?.toString()
        // Numbers follow the order of the filled slots, not their slot numbers: if slots 1 and 3
        // are filled, they are sent as "1" and "2". Nothing is added while the document type is
        // null.
        documentItems.filter { it.hasImage }.forEachIndexed { index, item ->
            val number = (index + 1).toString()
            if (optionType != null) {
                viewModel.addDocumentUpload(
                    optionType,
                    item.uri,
                    item.isUrl,
                    number
                )
            }
        }
        // Submits only when a request id exists and at least one slot holds an image.
        requestId?.let {
            if (documentItems.any { item -> item.hasImage })
                viewModel.submitDocuments(it)
        }
    }

    private fun navigateToNextStep(item: UploadDocumentChangeUserDocumentResponse) {
        val documentType = item.documentType
        // A response without a documentType leaves the user on this screen.
        if (documentType != null) {
            val nextStep =
                ProfileDocumentUploadDrugStoreFragmentDirections.actionToStepScreen(documentType)
            findNavController().navigateSafely(nextStep)
        }
    }

    private fun clicker() {
        val openAccountGuidePage = "https://app.example/account-opening-guide?section=documents"
        navigator.openUrl(openAccountGuidePage)
    }

    private fun checker(view: View) {
        // Submit needs both the consent checkbox and at least one filled slot.
        binding.btnSubmit.isEnabled =
            binding.optionCheckBox.isChecked && documentItems.any { it.hasImage }
    }

    private fun openPickImageChooserDialog(
        documentTypeTitle: String,
    ) {
        // Request code 344 matches the branch in onActivityResult, and passing this fragment sends
        // the result back here.
        navigator.openEvidenceImagePicker(
            this,
            344,
            getString(R.string.pick_document_image_title, documentTypeTitle),
            getString(R.string.pick_document_image_message, documentTypeTitle),
            true
        )
    }
}
