package digital.neobank.features.profile.digitalSignature

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.normalizeText
import digital.neobank.core.extentions.setDelayedClickListener
import digital.neobank.core.extentions.setViewEnabled
import digital.neobank.core.extentions.setViewVisible
import digital.neobank.core.util.dastinelib.AndroidKeyStoreManager
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.core.util.dastinelib.KeyType
import digital.neobank.core.util.dastinelib.PersonalInfo
import digital.neobank.databinding.DetailBinding
import digital.neobank.databinding.InfoPopUpInfoBinding
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseFragment

class DigitalSignatureConfirmAndInsertUserInfoFragment : BaseFragment<DigitalSignatureViewModel, DetailBinding>() {

    private var signatureRequest: GeneratedCsr? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code used when opening the face video dialog
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Only the presence of the video path extra matters here. Its value is read but
                // not used before moving to the upload result screen.
                if (it.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    it.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    Navigation.findNavController(requireView()).navigate(
                        DigitalSignatureUploadNavigationActions.uploadResultAction()
                    )
                }
            }
        }
    }

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): DetailBinding = DetailBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // On resume the fields are refilled from the current request value, because observe only
        // fires on changes.
        viewModel.newRequestLiveData.value?.let { digitalSignatureData ->
            binding.note.text = digitalSignatureData.userFirstName
            binding.header.text = digitalSignatureData.userLastName
            binding.detail.text = digitalSignatureData.userNationalId
            binding.label.text = digitalSignatureData.userBirthDate
            binding.total.text = digitalSignatureData.userEnFirstName
            binding.code.text = digitalSignatureData.userEnLastName
        }

        // These run after the LiveData values, so the English names from getNameValues always
        // override userEnFirstName and userEnLastName here.
        val (firstName, lastName) = viewModel.getNameValues()
        binding.total.text = firstName
        binding.code.text = lastName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_title), 5, R.color.toolbar_icon_tint)

        // The action button stays disabled until the confirmation box is checked, and unchecking
        // disables it again.
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.actionButton.setViewEnabled(checked)
        }

        binding.icon2.setDelayedClickListener { editUserInfo() }

        viewModel.newRequestLiveData.observe(viewLifecycleOwner) { requestDigitalBankingResponse ->
            if (requestDigitalBankingResponse != null) fillUserInfoFields(requestDigitalBankingResponse)
        }

        binding.time.text = viewModel.otpLiveData.value?.profileName
        binding.price.text = viewModel.otpLiveData.value?.caName

        binding.icon1.setDelayedClickListener { editEnglishInfo(view) }
        binding.actionButton.setDelayedClickListener { requestSignature() }

        // Each CSR upload response can bring a video sentence, which starts the face video step.
        viewModel.wageLiveData.observe(viewLifecycleOwner) { getUserCSRDigitalSignatureResponse ->
            onVideoSentenceReceived(getUserCSRDigitalSignatureResponse)
        }
    }

    private fun fillUserInfoFields(newRequestUserDigitalSignatureResponse: NewRequestUserDigitalSignatureResponse?) {
        binding.note.text = newRequestUserDigitalSignatureResponse?.userFirstName
        binding.header.text = newRequestUserDigitalSignatureResponse?.userLastName
        binding.detail.text = newRequestUserDigitalSignatureResponse?.userNationalId
        binding.label.text = newRequestUserDigitalSignatureResponse?.userBirthDate
        binding.total.text =
            newRequestUserDigitalSignatureResponse?.userEnFirstName
        binding.code.text =
            newRequestUserDigitalSignatureResponse?.userEnLastName
    }

    /**
     * Once the base fragment reports content ready, this screen closes itself.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Personal info cannot be edited here. This only shows a dialog whose confirm button closes
     * the activity.
     */
    private fun editUserInfo() {
        showSuccessDialog()
    }

    /**
     * English names are edited on the upload screen, and onResume shows the changed names on
     * return.
     */
    private fun editEnglishInfo(view: View) {
        Navigation.findNavController(view).navigate(
            DigitalSignatureUploadNavigationActions.uploadAction()
        )
    }

    private fun requestSignature() {
        val userNationalId = viewModel.newRequestLiveData.value?.userNationalId
        // A null or empty national ID means no key alias can be built, so the error dialog is
        // shown and nothing is signed.
        if (userNationalId.isNullOrEmpty()) {
            showErrorDialog()
        } else {
            // The alias is per national ID, so each user gets their own key slot. Reusing a CSR
            // and deleting a key both rely on this exact string.
            val keyAlias = "BankinoDigitalSignatureKey" + userNationalId
            val existingSignature = signatureRequest
            // Reuse the previous CSR while the request and user info are unchanged and the key still exists
            if (existingSignature != null &&
                existingSignature.requestId == viewModel.otpLiveData.value?.id &&
                existingSignature.userInfo == viewModel.newRequestLiveData.value &&
                existingSignature.englishInfo == viewModel.getNameValues()
            ) {
                // The cached CSR only matches a key that is still in the keystore. If the key
                // under this alias is gone, fall through and generate a new one.
                if (DastineClient(requireContext()).getPublicKey(keyAlias) != null) {
                    val (firstName, lastName) = viewModel.getNameValues()
                    viewModel.getUserCsrDigitalSignature(
                        encodedCSR = existingSignature.csr,
                        firstEnglishName = firstName.orEmpty(),
                        lastEnglishName = lastName.orEmpty(),
                        publicKey = DastineClient(requireContext()).getPublicKey(keyAlias).toString(),
                        requestId = viewModel.otpLiveData.value?.id.orEmpty(),
                    )
                    return
                }
            }

            // Drop any old key under this alias before signing, so the new CSR is bound to a fresh
            // key pair. A failed delete, for example when no key exists yet, is ignored on
            // purpose.
            try {
                AndroidKeyStoreManager().deleteKey(keyAlias)
            } catch (e: Exception) {
            }
            val requestInfo = viewModel.newRequestLiveData.value
            val nameValues = viewModel.getNameValues()
            val personalInfo = PersonalInfo(
                requestInfo?.man.toString(),
                requestInfo?.iranian.toString(),
                requestInfo?.userFirstName?.normalizeText(),
                nameValues.first ?: "",
                requestInfo?.userLastName?.normalizeText(),
                nameValues.second ?: "",
                requestInfo?.userNationalId?.normalizeText(),
                requestInfo?.userBirthDate?.normalizeText(),
                requestInfo?.userBirthDate?.normalizeText(),
                requestInfo?.userBirthCertificateId?.normalizeText(),
                requestInfo?.country?.normalizeText(),
                requestInfo?.province?.normalizeText(),
                requestInfo?.city?.normalizeText(),
                requestInfo?.userPostcode?.normalizeText(),
                requestInfo?.address?.normalizeText(),
                requestInfo?.userPhoneNumber?.normalizeText(),
                requestInfo?.cardSerialNumber?.normalizeText(),
                requestInfo?.emailAddress,
            )
            val dastineClient = DastineClient(requireContext())
            val csr = dastineClient.sign(
                keyAlias = keyAlias,
                keyType = KeyType.RSA,
                keySize = 2048,
                personalInfo = personalInfo,
                applicationVersion = "[MobileSign]",
            )
            // Taken again after signing so the cache records the values current at this point.
            val guid = viewModel.otpLiveData.value?.id
            val userInfo = viewModel.newRequestLiveData.value
            val englishInfo = viewModel.getNameValues()

            // Remember what this CSR was built from, so a later tap with unchanged inputs can skip
            // key generation.
            signatureRequest = GeneratedCsr(
                requestId = guid,
                userInfo = userInfo,
                englishInfo = englishInfo,
                csr = csr!!,
            )

            val (generatedFirstName, generatedLastName) = viewModel.getNameValues()
            viewModel.getUserCsrDigitalSignature(
                encodedCSR = csr,
                firstEnglishName = generatedFirstName.orEmpty(),
                lastEnglishName = generatedLastName.orEmpty(),
                publicKey = dastineClient.getPublicKey(keyAlias).toString(),
                requestId = viewModel.otpLiveData.value?.id.orEmpty(),
            )
        }
    }

    private fun showErrorDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detailText = getString(R.string.digital_signature_error_title)
        val subtitleText = getString(R.string.digital_signature_error_description)
        val captionText = getString(R.string.digital_signature_error_confirm)
        val titleText = activity.getString(R.string.dismiss)
        val drawable = R.drawable.ic_dialog_info
        val color = R.color.dialog_confirm_text
        with(AlertDialog.Builder(activity, R.style.DialogTheme)) {
            val binding = InfoPopUpInfoBinding.inflate(activity.layoutInflater)
            setView(binding.root)
            binding.detailText.text = detailText
            binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
            binding.subtitleText.setTextColor(ContextCompat.getColor(activity, color))
            if (drawable != 0) {
                binding.iconImage.setImageResource(drawable)
                binding.iconImage.setViewVisible(true)
            }
            // Unlike the edit dialog, the dismiss option is hidden, so the only way out is the
            // confirm button, which finishes the activity.
            binding.titleText.setViewVisible(false)
            binding.subtitleText.text = captionText
            binding.titleText.text = titleText
            binding.subtitleText.setDelayedClickListener {
                dialog!!.dismiss()
                this@DigitalSignatureConfirmAndInsertUserInfoFragment.activity?.finish()
            }
            binding.titleText.setDelayedClickListener { dialog!!.dismiss() }
            binding.captionText.text = subtitleText
            // The dialog cannot be cancelled by back press or an outside tap. The only exits are
            // its own buttons.
            setCancelable(false)
            // dialog is assigned before the click listeners can run, so the non-null assertions in
            // them hold.
            dialog = create()
            dialog?.show()
        }
    }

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
            val binding = InfoPopUpInfoBinding.inflate(activity.layoutInflater)
            setView(binding.root)
            binding.detailText.text = detailText
            binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
            binding.subtitleText.setTextColor(ContextCompat.getColor(activity, color))
            if (drawable != 0) {
                binding.iconImage.setImageResource(drawable)
                binding.iconImage.setViewVisible(true)
            }
            binding.subtitleText.text = captionText
            binding.titleText.text = titleText
            binding.subtitleText.setDelayedClickListener {
                dialog!!.dismiss()
                this@DigitalSignatureConfirmAndInsertUserInfoFragment.activity?.finish()
            }
            binding.titleText.setDelayedClickListener { dialog!!.dismiss() }
            binding.captionText.text = subtitleText
            // The dialog cannot be cancelled by back press or an outside tap. The only exits are
            // its own buttons.
            setCancelable(false)
            // dialog is assigned before the click listeners can run, so the non-null assertions in
            // them hold.
            dialog = create()
            dialog?.show()
        }
    }

    private fun onVideoSentenceReceived(body: UploadUserCSRDataDigitalSignatureResponse) {
        // Without a video sentence nothing happens. With one, camera and video permission is asked
        // first.
        body.videoSentence?.let { sentence ->
            requestPermission(PermissionType.CAMERA_VIDEO) { isGranted ->
                showFaceVideoPicker(sentence, isGranted)
            }
        }
    }

    private fun showFaceVideoPicker(address: String, isCode: Boolean) {
        // When permission is denied, no dialog opens and the flow stops here.
        if (isCode) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.DIGITAL_SIGNATURE)
            // The request id comes from the CSR upload response, not from otpLiveData.
            bundle.putString("ECTERA_REQUEST_ID", viewModel.wageLiveData.value?.id)
            appSettings.showDialog(
                this, 1,
                resources.getString(R.string.face_video_dialog_title),
                address,
                getString(R.string.face_video_dialog_description),
                getString(R.string.digital_signature_title),
                true,
                extras = bundle,
            )
        }
    }
}
