/*
 * Shows the user's identity details for a digital signature request and lets the user turn them
 * into a signed certificate request and a face video. Identity fields come from the view model's
 * sign request event, and English names come from its names() pair. The action button builds a key
 * pair and CSR through DastineClient, or reuses a cached one, and passes it to uploadUserCsr. The
 * upload response arrives on userCsrEvent. If it carries a video sentence, the face video picker
 * opens with request code 1, and its result is handled in onActivityResult, which navigates to the
 * upload result screen.
 */
package digital.neobank.features.profile.digitalSignature

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.core.util.dastinelib.AndroidKeyStoreManager
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.core.util.dastinelib.KeyType
import digital.neobank.core.util.dastinelib.PersonalInfo
import app.ui.binding.DetailBinding3
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseFragment

class DigitalSignatureConfirmAndInsertUserInfoFragment : BaseFragment<DigitalSignatureViewModel, DetailBinding3>() {

    /**
     * The last CSR generated here, stored with the request id, user info and English names it was
     * built from. It is null until the first generation in this fragment instance, so the first
     * tap on the action button always creates a new key and CSR.
     */
    private var signatureRequest: GeneratedCsr? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code used when opening the face video dialog
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Navigation happens only when the result intent exists and carries the face video
            // extra. A missing intent or extra leaves the user on this screen.
            data?.let {
                if (it.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    it.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    Navigation.findNavController(requireView()).navigate(
                        DigitalSignatureUploadNavigationActions.getUploadResultAction()
                    )
                }
            }
        }
    }

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): DetailBinding3 = DetailBinding3.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Refills the fields from the event's current value, so values changed while another
        // screen was in front are shown on return.
        viewModel.signRequestEvent().value?.let { digitalSignatureData ->
            binding.amount.text = digitalSignatureData.userFirstName
            binding.balance.text = digitalSignatureData.userLastName
            binding.currency.text = digitalSignatureData.userNationalId
            binding.message.text = digitalSignatureData.userBirthDate
            binding.target.text = digitalSignatureData.userEnFirstName
            binding.text.text = digitalSignatureData.userEnLastName
        }

        // Runs after the block above, so the English names from names() overwrite the English
        // names from the response. For example, if the response holds "Ali" and names() returns
        // ("Aly", null), the first field shows "Aly" and the last-name field ends up empty.
        val (firstName, lastName) = viewModel.names()
        binding.target.text = firstName
        binding.text.text = lastName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_title), Gravity.RIGHT, R.color.toolbar_icon_tint)

        // The action button's enabled and selected state follows the checkbox. The button reacts
        // to the box only once the box is toggled.
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.actionButton.setEnabledSelected(checked)
        }

        // Opens the edit-info dialog. Its confirm button closes the whole host activity.
        binding.symbol.setOnDebouncedClickListener { editUserInfo() }

        // Null emissions are skipped, so earlier text stays in place.
        viewModel.signRequestEvent().observe(viewLifecycleOwner) { requestDigitalBankingResponse ->
            if (requestDigitalBankingResponse != null) fillUserInfoFields(requestDigitalBankingResponse)
        }

        // Profile and CA names are read once when the view is created. They are not observed, so
        // later values of that event are not shown.
        binding.summary.text = viewModel.newRequestResponseEvent().value?.profileName
        binding.status.text = viewModel.newRequestResponseEvent().value?.caName

        binding.solidActionView.setOnDebouncedClickListener { editEnglishInfo(view) }
        binding.actionButton.setOnDebouncedClickListener { requestSignature() }

        // Each emission is the response to uploadUserCsr and starts the face video step.
        viewModel.userCsrEvent().observe(viewLifecycleOwner) { getUserCSRDigitalSignatureResponse ->
            onVideoSentenceReceived(getUserCSRDigitalSignatureResponse)
        }
    }

    /**
     * A null argument clears all six fields, because every safe call yields null text.
     */
    private fun fillUserInfoFields(newRequestUserDigitalSignatureResponse: NewRequestUserDigitalSignatureResponse?) {
        binding.amount.text = newRequestUserDigitalSignatureResponse?.userFirstName
        binding.balance.text = newRequestUserDigitalSignatureResponse?.userLastName
        binding.currency.text = newRequestUserDigitalSignatureResponse?.userNationalId
        binding.message.text = newRequestUserDigitalSignatureResponse?.userBirthDate
        binding.target.text =
            newRequestUserDigitalSignatureResponse?.userEnFirstName
        binding.text.text =
            newRequestUserDigitalSignatureResponse?.userEnLastName
    }

    /**
     * The toolbar's right icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun editUserInfo() {
        showSuccessDialog()
    }

    private fun editEnglishInfo(view: View) {
        Navigation.findNavController(view).navigate(
            DigitalSignatureUploadNavigationActions.getUploadAction()
        )
    }

    /**
     * Needs a non-empty national ID, which is used in the key alias. It then either reuses the
     * cached CSR or deletes the old key and generates a new pair and CSR, and uploads the CSR with
     * the public key.
     */
    private fun requestSignature() {
        val userNationalId = viewModel.signRequestEvent().value?.userNationalId
        // No key or CSR is made without a national ID. The error dialog's only button finishes the
        // activity.
        if (userNationalId.isNullOrEmpty()) {
            showErrorDialog()
        } else {
            // Each national ID gets its own alias, for example the fixed prefix followed by
            // "0012345678".
            val keyAlias = "BankinoDigitalSignatureKey" + userNationalId
            val existingSignature = signatureRequest
            // Reuse the previous CSR while the request and user info are unchanged and the key still exists
            if (existingSignature != null &&
                existingSignature.requestId == viewModel.newRequestResponseEvent().value?.id &&
                existingSignature.userInfo == viewModel.signRequestEvent().value &&
                existingSignature.englishInfo == viewModel.names()
            ) {
                // The cached CSR is useful only while its key pair is still in the keystore. If
                // the key is gone, control falls through and a new key and CSR are generated.
                if (DastineClient(requireContext()).getPublicKey(keyAlias) != null) {
                    val (firstName, lastName) = viewModel.names()
                    viewModel.uploadUserCsr(
                        userCsr = existingSignature.csr,
                        userEnglishFirstname = firstName.orEmpty(),
                        userEnglishLastname = lastName.orEmpty(),
                        userPublicKey = DastineClient(requireContext()).getPublicKey(keyAlias).toString(),
                        requestId = viewModel.newRequestResponseEvent().value?.id.orEmpty(),
                    )
                    // Skips the key deletion and regeneration below.
                    return
                }
            }

            try {
                // Removes any key under this alias so sign works on a fresh pair. Any exception
                // from deletion is swallowed, so generation still runs.
                AndroidKeyStoreManager().deleteKey(keyAlias)
            } catch (e: Exception) {
            }
            val requestInfo = viewModel.signRequestEvent().value
            val nameValues = viewModel.names()
            // Arguments are positional. The man and iranian values become the string "null" when
            // the request info is null. Missing English names become empty strings. Every field
            // except the two flags, the English names and the email goes through
            // normalizeForSearch.
            val personalInfo = PersonalInfo(
                requestInfo?.man.toString(),
                requestInfo?.iranian.toString(),
                requestInfo?.userFirstName?.normalizeForSearch(),
                nameValues.first ?: "",
                requestInfo?.userLastName?.normalizeForSearch(),
                nameValues.second ?: "",
                requestInfo?.userNationalId?.normalizeForSearch(),
                requestInfo?.userBirthDate?.normalizeForSearch(),
                requestInfo?.userBirthDate?.normalizeForSearch(),
                requestInfo?.userBirthCertificateId?.normalizeForSearch(),
                requestInfo?.country?.normalizeForSearch(),
                requestInfo?.province?.normalizeForSearch(),
                requestInfo?.city?.normalizeForSearch(),
                requestInfo?.userPostcode?.normalizeForSearch(),
                requestInfo?.address?.normalizeForSearch(),
                requestInfo?.userPhoneNumber?.normalizeForSearch(),
                requestInfo?.cardSerialNumber?.normalizeForSearch(),
                requestInfo?.emailAddress,
            )
            val dastineClient = DastineClient(requireContext())
            // Produces the CSR for an RSA key of 2048 bits under the alias.
            val csr = dastineClient.sign(
                keyAlias = keyAlias,
                keyType = KeyType.RSA,
                keySize = 2048,
                personalInfo = personalInfo,
                applicationVersion = "[MobileSign]",
            )
            // These inputs are stored with the CSR so the next tap can compare them against the
            // current state.
            val guid = viewModel.newRequestResponseEvent().value?.id
            val userInfo = viewModel.signRequestEvent().value
            val englishInfo = viewModel.names()

            // The cache is set before uploading. If the upload fails and the user taps again with
            // unchanged inputs, this CSR and key are reused instead of being regenerated.
            signatureRequest = GeneratedCsr(
                requestId = guid,
                userInfo = userInfo,
                englishInfo = englishInfo,
                csr = csr!!,
            )

            val (generatedFirstName, generatedLastName) = viewModel.names()
            // A null request id is sent as an empty string. The public key is sent as its
            // toString() form.
            viewModel.uploadUserCsr(
                userCsr = csr,
                userEnglishFirstname = generatedFirstName.orEmpty(),
                userEnglishLastname = generatedLastName.orEmpty(),
                userPublicKey = dastineClient.getPublicKey(keyAlias).toString(),
                requestId = viewModel.newRequestResponseEvent().value?.id.orEmpty(),
            )
        }
    }

    /**
     * Error dialog with only a confirm button, which dismisses the dialog and finishes the host
     * activity. The cancel button is hidden, and the dialog cannot be cancelled, so back or an
     * outside tap does not close it.
     */
    private fun showErrorDialog() {
        // Assigned only after the listeners are set up. Clicks can arrive only after show(), by
        // which time the variable holds the created dialog.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detailText = getString(R.string.digital_signature_error_title)
        val subtitleText = getString(R.string.digital_signature_error_description)
        val captionText = getString(R.string.digital_signature_error_confirm)
        val titleText = activity.getString(R.string.dismiss)
        val drawable = R.drawable.ic_dialog_info
        val color = R.color.dialog_confirm_text
        with(AlertDialog.Builder(activity, R.style.DialogTheme)) {
            val binding = DialogOptionalBinding.inflate(activity.layoutInflater)
            setView(binding.root)
            binding.txtOptionalDialogTitle.text = detailText
            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
            // The drawable is fixed and non-zero here, so the image is always set and shown.
            if (drawable != 0) {
                binding.imgOptionalDialog.setImageResource(drawable)
                binding.imgOptionalDialog.setVisible(true)
            }
            binding.btnOptionalDialogCancel.setVisible(false)
            binding.btnOptionalDialogConfirm.text = captionText
            binding.btnOptionalDialogCancel.text = titleText
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                this@DigitalSignatureConfirmAndInsertUserInfoFragment.activity?.finish()
            }
            binding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
            binding.txtOptionalDialogMessage.text = subtitleText
            setCancelable(false)
            dialog = create()
            dialog?.show()
        }
    }

    /**
     * Same layout as the error dialog, but both buttons are shown. Confirm dismisses the dialog
     * and finishes the host activity, while cancel only dismisses it.
     */
    private fun showSuccessDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detailText = getString(R.string.edit_user_info_title)
        val subtitleText = getString(R.string.edit_user_info_description)
        val captionText = getString(R.string.edit_user_info_confirm)
        val titleText = activity.getString(R.string.dismiss)
        val drawable = R.drawable.ic_dialog_info
        val color = R.color.dialog_confirm_text
        with(AlertDialog.Builder(activity, R.style.DialogTheme)) {
            val binding = DialogOptionalBinding.inflate(activity.layoutInflater)
            setView(binding.root)
            binding.txtOptionalDialogTitle.text = detailText
            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
            if (drawable != 0) {
                binding.imgOptionalDialog.setImageResource(drawable)
                binding.imgOptionalDialog.setVisible(true)
            }
            binding.btnOptionalDialogConfirm.text = captionText
            binding.btnOptionalDialogCancel.text = titleText
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                this@DigitalSignatureConfirmAndInsertUserInfoFragment.activity?.finish()
            }
            binding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
            binding.txtOptionalDialogMessage.text = subtitleText
            setCancelable(false)
            dialog = create()
            dialog?.show()
        }
    }

    /**
     * Does nothing when the response has no video sentence. Otherwise it asks for camera/video
     * permission and passes the sentence and the grant result on.
     */
    private fun onVideoSentenceReceived(body: UploadUserCSRDataDigitalSignatureResponse) {
        body.videoSentence?.let { sentence ->
            requestPermission(PermissionType.CAMERA_VIDEO) { isGranted ->
                showFaceVideoPicker(sentence, isGranted)
            }
        }
    }

    /**
     * isCode holds the permission grant result. When it is false, no picker opens.
     */
    private fun showFaceVideoPicker(address: String, isCode: Boolean) {
        if (isCode) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.DIGITAL_SIGNATURE)
            // Carries the id of the latest upload response to the picker, together with the flow
            // marker.
            bundle.putString("ECTERA_REQUEST_ID", viewModel.userCsrEvent().value?.id)
            // Request code 1 here is the code that onActivityResult checks for before navigating.
            navigator.openFaceVideoPickerForResult(
                requireActivity(), 1,
                resources.getString(R.string.face_video_dialog_title),
                address,
                getString(R.string.face_video_dialog_description),
                getString(R.string.digital_signature_title),
                true, false, null,
                bundle,
            )
        }
    }
}
