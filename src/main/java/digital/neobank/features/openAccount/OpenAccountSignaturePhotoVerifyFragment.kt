/*
 * Shows the signature photo step of account opening: the user picks a signature image, ticks four
 * checkboxes and submits it through the shared OpenAccountViewModel. The image path comes either
 * from the fragment arguments or from the picker result in onActivityResult, and both are stored
 * in evidenceImagePath. Every checkbox change recomputes the confirm button state from that path
 * and the four boxes. After a submit, observeFormResult listens for the view model's form result:
 * success clears the form state and goes back, while any other status shows an error dialog built
 * from the DocumentDtoForm field statuses.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import digital.neobank.platform.BaseBindingFragment
import digital.neobank.databinding.OpenAccountSignaturePhotoVerifyBinding
import digital.neobank.R
import digital.neobank.core.util.createDialog
import digital.neobank.core.extentions.loadUriImageWithSpinner as loadImage
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import java.io.File

class OpenAccountSignaturePhotoVerifyFragment : BaseBindingFragment<OpenAccountViewModel, OpenAccountSignaturePhotoVerifyBinding>() {

    /**
     * Path of the chosen signature image file, or null until one arrives; it controls both the
     * preview and whether confirm can be enabled.
     */
    private var evidenceImagePath: String? = null

    /**
     * Checks the fields in a fixed order (body, checksum, data, mimeType, type), and each later
     * field with ERROR status overwrites the message, so the last one wins; for example, if
     * checksum and type both fail, only the type message is shown.
     */
    fun showErrorDialog(result: DocumentDtoForm) {
        var error = ""
        if (result.body?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            error = result.body?.message ?: ""
        }
        if (result.checksum?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            error = result.checksum?.message ?: ""
        }
        if (result.data?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            error = result.data?.message ?: ""
        }
        if (result.mimeType?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            error = result.mimeType?.message ?: ""
        }
        if (result.type?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            error = result.type?.message ?: ""
        }

        // Declared before assignment so the confirm lambda can refer to the dialog; the lambda
        // only runs after show(), by which time dialog is set.
        var dialog: AlertDialog? = null
        dialog = requireActivity().createDialog(
            "خطا",
            error,
            {
                dialog!!.dismiss()
                // Confirming the error dismisses the dialog and asks the view model to load the
                // signature again.
                viewModel.loadSignature()
            }, {}, R.drawable.error_dialog_icon, getString(R.string.confirmLabel), null
        )
        dialog.show()
        viewModel.clearFormState()
    }

    override fun onResume() {
        super.onResume()
        (activity as OpenAccountActivity).reloadAccountState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_signature_sample))
        arguments?.let {
            // Uses the same key that the picker result uses in onActivityResult, so a path passed
            // in by the caller is treated like a freshly picked one.
            evidenceImagePath = it.getString(
                "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT",
                null
            )
        }

        binding.checkPhoto.setOnCheckedChangeListener { buttonView, isChecked ->
            onPhotoCheckChanged(buttonView, isChecked)
        }
        binding.checkDeclaration.setOnCheckedChangeListener { buttonView, isChecked ->
            onDeclarationCheckChanged(buttonView, isChecked)
        }
        binding.checkIdentity.setOnCheckedChangeListener { buttonView, isChecked ->
            onIdentityCheckChanged(buttonView, isChecked)
        }
        binding.checkConsent.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentCheckChanged(buttonView, isChecked)
        }
        // Sets the initial state; at this point no box has been ticked yet, so this depends on the
        // checkboxes' starting values.
        binding.btnConfirmSignaturePhoto.setEnabledState(areAllChecked())
        binding.btnConfirmSignaturePhoto.onClick {
            // Submits only when an image path came in through the arguments or the picker; the
            // button is only enabled once an image is present and all checkboxes are ticked.
            evidenceImagePath?.let { viewModel.submitEvidenceImage(it) }
            // Replaces any earlier observer for the form result.
            observeFormResult()
        }

        // The preview is loaded only when a path exists, with corners rounded by the medium_radius
        // dimension in pixels.
        if (evidenceImagePath != null) {
            binding.imageSignature.loadImage(
                Uri.fromFile(File(evidenceImagePath)),
                resources.getDimension(R.dimen.medium_radius).toInt()
            )
        }
        binding.btnPickSignaturePhoto.onClick {
            // Request code 455 must match the check in onActivityResult, or the picked image is
            // ignored.
            navigator.openEvidenceImagePicker(
                this,
                455,
                getString(R.string.str_signature_sample),
                getString(R.string.str_description_signature_image), false
            )
        }


    }

    // The confirm button is enabled only when an image is present and every checkbox is ticked
    private fun areAllChecked(): Boolean {
        return evidenceImagePath != null &&
                binding.checkPhoto.isChecked &&
                binding.checkDeclaration.isChecked &&
                binding.checkIdentity.isChecked &&
                binding.checkConsent.isChecked
    }

    private fun onPhotoCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmSignaturePhoto.setEnabledState(areAllChecked())
    }

    private fun onDeclarationCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmSignaturePhoto.setEnabledState(areAllChecked())
    }

    private fun onIdentityCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmSignaturePhoto.setEnabledState(areAllChecked())
    }

    private fun onConsentCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmSignaturePhoto.setEnabledState(areAllChecked())
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun createBinding(): OpenAccountSignaturePhotoVerifyBinding =
        OpenAccountSignaturePhotoVerifyBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0


    private fun observeFormResult() {
        // Removing the previous observers first keeps repeated confirm taps from stacking
        // handlers. LiveData hands its current value to a new observer straight away, which is why
        // null values are skipped below.
        viewModel.formResult.removeObservers(viewLifecycleOwner)
        viewModel.formResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                handleFormResult(it)
            }
        })
    }

    private fun handleFormResult(formResult: GeneralOpenAccountFormResult<*>) {
        when (formResult.status) {
            GeneralOpenAccountFormStatus.SUCCESS -> {
                viewModel.clearFormState()
                activity?.onBackPressed()
            }
            else -> {
                // Any status other than SUCCESS with a non-null result is cast to DocumentDtoForm;
                // a result of another type would make this cast throw.
                formResult.result?.let {
                    showErrorDialog(formResult.result as DocumentDtoForm)
                }
            }
        }
    }

    /**
     * Each box that was ticked fires its change listener, which recomputes the confirm button
     * state.
     */
    private fun uncheckAll() {
        binding.checkPhoto.isChecked = false
        binding.checkDeclaration.isChecked = false
        binding.checkIdentity.isChecked = false
        binding.checkConsent.isChecked = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results without the path extra leave the
        // current image and checkboxes as they are.
        if (requestCode == 455 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                evidenceImagePath = data.getStringExtra(
                    "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT"
                )
                binding.imageSignature.loadImage(
                    uri = Uri.fromFile(File(evidenceImagePath)),
                    round = resources.getDimension(R.dimen.medium_radius).toInt()
                )
                // A new image clears all confirmations, so the user has to tick every box again
                // for that image before confirming.
                uncheckAll()
            }
        }
    }

    override fun backIconRes(): Int = R.drawable.ico_back
}
