/*
 * Collects the open-account request's signature photo and sends it. A path comes either from the
 * URL that nationalCodeState publishes after loadSignature, or from a file the evidence image
 * picker returns through onActivityResult. Either one is stored in signaturePath. Submit is
 * enabled only while the box is checked and a path is held. Submit uploads that path as
 * SIGNATURE_PHOTO. A configurationEvent that is not an error then moves to the next step.
 */
package digital.neobank.features.openAccount

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImage
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.OpenAccountSignaturePhotoBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import java.io.File

/**
 * The open-account request's signature photo (the steps screen's signatureScreen; the first commit
 * holds only its compiled lambdas): the signature the bank has, else one picked with the evidence
 * photo picker, is sent as the request's SIGNATURE_PHOTO once the box is checked; then back to the
 * steps, which open the next step.
 */
class OpenAccountSignaturePhotoFragment :
    BaseFragment<OpenAccountViewModel, OpenAccountSignaturePhotoBinding>() {

    /**
     * An empty path means no signature yet, and it keeps submit disabled.
     */
    private var signaturePath = ""

    override fun inflateBinding() = OpenAccountSignaturePhotoBinding.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.signaturePhotoTitle), Gravity.START)
        viewModel.nationalCodeState.observe(viewLifecycleOwner) { url ->
            if (signaturePath.isEmpty() && url.isNotEmpty()) {
                signaturePath = url
                binding.imgSignature.loadUrlImageWithCallback(url, 0)
                updateSubmitState()
            }
        }
        viewModel.loadSignature()
        binding.btnPickSignatureImage.setOnDebouncedClickListener {
            // The picker opens only once camera permission is granted. A denial leaves the screen
            // as it is.
            requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
                if (granted) navigator.openEvidenceImagePicker(
                    this, SIGNATURE_REQUEST_CODE, getString(R.string.signaturePhotoTitle),
                    getString(R.string.pickSignatureImageHint), false
                )
            }
        }
        // Toggling the box re-evaluates submit against the current path.
        binding.checkBox.setOnCheckedChangeListener { _, _ -> updateSubmitState() }
        binding.btnSubmitSignature.setOnDebouncedClickListener {
            // The path sent is whichever was stored last, either the loaded URL or a local file
            // path.
            viewModel.uploadDocumentPrimary(signaturePath, DOCUMENT_TYPE.SIGNATURE_PHOTO, true)
        }
        viewModel.configurationEvent.observe(viewLifecycleOwner) { response ->
            if (!response.isError) findNavController().navigateSafely(R.id.actionToNextStep)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        // Other request codes, a cancelled picker or a missing path extra return early. For
        // example, a cancelled pick keeps the loaded URL and the button's state.
        if (requestCode != SIGNATURE_REQUEST_CODE || resultCode != Activity.RESULT_OK || path == null) return
        signaturePath = path
        binding.imgSignature.loadUriImage(Uri.fromFile(File(path)), 0)
        updateSubmitState()
    }

    private fun updateSubmitState() {
        binding.btnSubmitSignature.setButtonEnabled(binding.checkBox.isChecked && signaturePath.isNotEmpty())
    }

    companion object {
        /**
         * The request code that onActivityResult checks to recognise the picker's answer.
         */
        private const val SIGNATURE_REQUEST_CODE = 433
    }
}
