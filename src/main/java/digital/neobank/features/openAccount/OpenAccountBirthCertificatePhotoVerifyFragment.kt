/*
 * Shows a picked birth-certificate photo with three checkboxes that must all be ticked before the
 * user can confirm and upload the image through the view model. The document type from the
 * arguments chooses the page (first or description), which sets the condition texts, the picker
 * request code and which upload call is made. Each checkbox change recomputes the confirm button's
 * state from all three boxes, and every newly picked image unticks them. Upload outcomes arrive
 * through view-model LiveData: success submits the matching form and goes back, and failure shows
 * an error dialog.
 */
package digital.neobank.features.openAccount

import digital.neobank.platform.BaseBindingFragment
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.extentions.loadUriImageWithSpinner as loadImage
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickAction
import java.io.File
import digital.neobank.databinding.OpenAccountBirthCertificatePhotoVerifyBinding
import digital.neobank.core.util.createDialog

class OpenAccountBirthCertificatePhotoVerifyFragment : BaseBindingFragment<OpenAccountViewModel, OpenAccountBirthCertificatePhotoVerifyBinding>() {

    /**
     * Local path of the photo to show and upload. It is set from the fragment arguments and
     * replaced by each successful picker result.
     */
    private var imagePath: String? = null
    /**
     * Compared as a string with DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST; any other value is treated
     * as the description page everywhere.
     */
    private var documentType: String = DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString()

    /**
     * True only when all three boxes are ticked; every place that sets the confirm button's
     * enabled state uses this result.
     */
    private fun areAllConditionsChecked(): Boolean {
        return binding.checkCondition1.isChecked &&
                binding.checkCondition2.isChecked &&
                binding.checkCondition3.isChecked
    }

    private fun observeFirstFormResult() {
        // Both the observer and its removal are tied to viewLifecycleOwner, so the handler also
        // goes away when the view is destroyed.
        viewModel.firstFormResult.removeObservers(viewLifecycleOwner)
        viewModel.firstFormResult.observe(viewLifecycleOwner) { handleFirstFormResult(it) }
    }

    /**
     * A null result is ignored. SUCCESS submits the first form and pops back. Any other status
     * reads the payload as a DocumentDtoForm and shows its error, doing nothing when the payload
     * is null.
     */
    private fun handleFirstFormResult(result: GeneralOpenAccountFormResult<*>?) {
        result?.also {
            if (result.status == GeneralOpenAccountFormStatus.SUCCESS) {
                viewModel.submitFirstForm()
                activity?.onBackPressed()
            } else {
                (result.result as DocumentDtoForm?)?.also {
                    showErrorDialog(it)
                }
            }
        }
    }

    private fun observeSecondFormResult() {
        viewModel.secondFormResult.removeObservers(viewLifecycleOwner)
        viewModel.secondFormResult.observe(viewLifecycleOwner) { handleSecondFormResult(it) }
    }

    /**
     * Same flow as handleFirstFormResult, except that SUCCESS submits the second form.
     */
    private fun handleSecondFormResult(result: GeneralOpenAccountFormResult<*>?) {
        result?.also {
            if (result.status == GeneralOpenAccountFormStatus.SUCCESS) {
                viewModel.submitSecondForm()
                activity?.onBackPressed()
            } else {
                (result.result as DocumentDtoForm?)?.also {
                    showErrorDialog(it)
                }
            }
        }
    }

    /**
     * The three condition handlers ignore their arguments and recompute from every box, so
     * unticking any one of them disables the button again.
     */
    private fun onFirstConditionChanged(button: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmBirthCertificatePhoto.setEnabledState(areAllConditionsChecked())
    }

    private fun onSecondConditionChanged(button: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmBirthCertificatePhoto.setEnabledState(areAllConditionsChecked())
    }

    private fun onThirdConditionChanged(button: CompoundButton?, isChecked: Boolean) {
        binding.btnConfirmBirthCertificatePhoto.setEnabledState(areAllConditionsChecked())
    }

    override fun createBinding(): OpenAccountBirthCertificatePhotoVerifyBinding = OpenAccountBirthCertificatePhotoVerifyBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    fun showErrorDialog(result: DocumentDtoForm) {
        // Fields are checked in the order body, checksum, data, mimeType, type, and each later
        // ERROR overwrites the message, so the last erroring field wins. With checksum and type
        // both in ERROR, the dialog shows type's message. With none in ERROR, it shows an empty
        // message.
        var message: String = when (result.body?.status) {
            GeneralOpenAccountFieldChangeStatus.ERROR -> result.body?.message ?: ""
            else -> ""
        }
        if (result.checksum?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.checksum?.message ?: ""
        }
        if (result.data?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.data?.message ?: ""
        }
        if (result.mimeType?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.mimeType?.message ?: ""
        }
        if (result.type?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.type?.message ?: ""
        }
        // Declared before assignment so the confirm callback can reach its own dialog. The
        // callback runs only after createDialog has returned and the dialog has been assigned.
        var dialog: AlertDialog? = null
        dialog = requireActivity().createDialog(
                "خطا",
                message,
                {
                    dialog!!.hide()
                    // The view model's form error is cleared only when the user confirms the
                    // dialog.
                    viewModel.clearFormError()
                }, {}, R.drawable.error_dialog_icon, getString(R.string.confirmLabel), null
        )
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The cast requires this fragment to be hosted by OpenAccountActivity. The account state
        // reloads on every resume, including the return from the picker.
        val parentActivity = activity as OpenAccountActivity
        parentActivity.reloadAccountState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_birth_certificate_image))

        // Get arguments
        arguments?.let {
            // Arguments are read before updateConditionTexts so the texts match the document type;
            // a missing type keeps the first-page default.
            imagePath = it.getString("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", null)
            documentType = it.getString("EXTRA_NATIONAL_IMAGE_TYPE",
                    DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString())
        }

        updateConditionTexts()

        // Set up checkbox listeners
        binding.checkCondition1.setOnCheckedChangeListener { button, isChecked -> onFirstConditionChanged(button, isChecked) }
        binding.checkCondition2.setOnCheckedChangeListener { button, isChecked -> onSecondConditionChanged(button, isChecked) }
        binding.checkCondition3.setOnCheckedChangeListener { button, isChecked -> onThirdConditionChanged(button, isChecked) }

        // Set initial state for confirm button
        binding.btnConfirmBirthCertificatePhoto.setEnabledState(areAllConditionsChecked())

        // Set up click listeners
        binding.btnConfirmBirthCertificatePhoto.setOnClickAction {
            // A first-page upload observes secondFormResult and a description-page upload observes
            // firstFormResult. Each tap replaces the earlier tap's observer, so no tap can run the
            // success handler more than once.
            if (documentType == DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString()) {
                // Uploads the current imagePath, which comes from either the arguments or the
                // latest picker result.
                viewModel.uploadFirstImage(imagePath!!)
                observeSecondFormResult()
            } else {
                viewModel.uploadSecondImage(imagePath!!)
                observeFirstFormResult()
            }
        }

        // Display the image if available
        if (imagePath != null) {
            // The medium_radius dimension is truncated to whole pixels before it is passed to the
            // loader.
            binding.imageBirthCertificate.loadImage(
                    Uri.fromFile(File(imagePath)),
                    resources.getDimension(R.dimen.medium_radius).toInt()
            )
        }

        binding.btnPickBirthCertificatePhoto.setOnClickAction {
            if (documentType == DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString()) {
                // The request code here must equal the one checked in onActivityResult, because
                // that match is how the returned image is routed. The two pickers differ only in
                // code and title.
                navigator.openEvidenceImagePicker(
                        this,
                        893,
                        resources.getString(R.string.str_birth_certificate_first_page),
                        getString(R.string.str_birth_certificate_pick_image_description),
                        true
                )
            } else {
                navigator.openEvidenceImagePicker(
                        this,
                        665,
                        resources.getString(R.string.str_birth_certificate_description_page),
                        resources.getString(R.string.str_birth_certificate_pick_image_description),
                        true
                )
            }
        }
    }

    /**
     * Setting each box to false fires its listener, which disables the confirm button until the
     * conditions are ticked again.
     */
    private fun clearConditions() {
        binding.checkCondition1.isChecked = false
        binding.checkCondition2.isChecked = false
        binding.checkCondition3.isChecked = false
    }

    private fun updateConditionTexts() {
        if (documentType == DOCUMENT_TYPE.BIRTH_CERTIFICATE_FIRST.toString()) {
            binding.tvConditionsTitle.setText(R.string.str_birth_certificate_photo_conditions)
            binding.tvCondition1.setText(resources.getString(R.string.str_birth_certificate_photo_condition_1))
            binding.tvCondition2.setText(resources.getString(R.string.str_birth_certificate_photo_condition_2))
            binding.tvCondition3.setText(resources.getString(R.string.str_birth_certificate_photo_condition_3))
        } else {
            binding.tvConditionsTitle.setText(R.string.str_birth_certificate_desc_photo_conditions)
            binding.tvCondition1.setText(resources.getString(R.string.str_birth_certificate_desc_photo_condition_1))
            binding.tvCondition2.setText(resources.getString(R.string.str_birth_certificate_desc_photo_condition_2))
            binding.tvCondition3.setText(resources.getString(R.string.str_birth_certificate_desc_photo_condition_3))
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with the image-path extra is handled. A cancelled pick or a missing extra
        // keeps the previous image and the ticked boxes.
        if (requestCode == 893 && resultCode == RESULT_OK) {
            if (data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
                imagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                binding.imageBirthCertificate.loadImage(
                        Uri.fromFile(File(imagePath)),
                        resources.getDimension(R.dimen.medium_radius).toInt()
                )
                // Unticks the boxes after a new image loads so confirmations given for the old
                // photo do not carry over.
                clearConditions()
            }
        } else if (requestCode == 665 && resultCode == RESULT_OK) {
            if (data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
                imagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                binding.imageBirthCertificate.loadImage(
                        Uri.fromFile(File(imagePath)),
                        resources.getDimension(R.dimen.medium_radius).toInt()
                )
                clearConditions()
            }
        }
    }
}
