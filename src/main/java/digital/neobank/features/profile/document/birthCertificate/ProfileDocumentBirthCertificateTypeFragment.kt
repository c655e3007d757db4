/*
 * Lets the user pick whether a birth certificate is the new or old kind, then opens the photo
 * screen for a document change request. onViewCreated reads the request id and intro type from the
 * navigation arguments into two fields that submitBirthCertType uses later. When the intro type is
 * BIRTH_CERT, no request exists yet, so submitting first asks the view model to start one and
 * waits for its response. Otherwise the id that was passed in is reused directly.
 */
package digital.neobank.features.profile.document.birthCertificate

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.birthcertificate.BirthCertificateTypeFragmentArgs
import digital.neobank.databinding.FragmentProfileDocumentBirthCertificateTypeBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentBirthCertificateTypeFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentBirthCertificateTypeBinding>() {

    /**
     * Both fields are filled only from the arguments in onViewCreated and stay null without
     * arguments. In that case the non-BIRTH_CERT branch of submit does nothing.
     */
    private var documentType: ChangeUserDocumentType? = null
    private var documentId: String? = null

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {

    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.birthCertificateTypeTitle), Gravity.RIGHT, R.color.toolbarColor)
        documentId = arguments?.run {
            BirthCertificateTypeFragmentArgs.fromBundle(this).requestId
        }

        documentType = arguments?.run {
            BirthCertificateTypeFragmentArgs.fromBundle(this).introType
        }

        updateHeader(documentType)

        // The two rows act as a radio group by hand: tapping one checks its radio and clears the
        // other, and either pick enables submit.
        binding.groupNewBirthCertificate.setOnDebouncedClickListener {
            binding.radioFirst.isChecked = true
            binding.radioSecond.isChecked = false
            binding.btnSubmitBirthCertificateType.setButtonEnabled(true)
        }

        binding.groupOldBirthCertificate.setOnDebouncedClickListener {
            binding.radioFirst.isChecked = false
            binding.radioSecond.isChecked = true
            binding.btnSubmitBirthCertificateType.setButtonEnabled(true)
        }

        binding.btnSubmitBirthCertificateType.setOnDebouncedClickListener(::submitBirthCertType)


     }

    private fun updateHeader(documentType: ChangeUserDocumentType?) {
        val title: String
        // For BIRTH_CERT the toolbar shows the certificate title and the header is hidden. Any
        // other type, including null, shows the type title in the toolbar and the certificate
        // title as a header.
        if (documentType == ChangeUserDocumentType.BIRTH_CERT) {
            title = getString(R.string.birthCertificateTitle)
            binding.header.setVisible(false)
        } else {
            title = getString(R.string.birthCertificateTypeTitle)
            binding.header.setVisible(true)
            binding.header.text = getString(R.string.birthCertificateTitle)
        }
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
    }

    private fun submitBirthCertType() {
        // Anything but the first radio maps to OLD. Submit is only enabled once a row has been
        // picked, because onResume disables it while neither radio is checked.
        val certType = if (binding.radioFirst.isChecked)
            BirthCertificateType.NEW
        else
            BirthCertificateType.OLD

        if (documentType == ChangeUserDocumentType.BIRTH_CERT) {
            // A new change request is started first; its id is used for the photo screen
            viewModel.initializedNewRequestChangeUserDocument("BIRTH_CERT", null)
            // Earlier observers are removed before a new one is added, so repeated taps do not
            // pile up observers that each navigate. The observer also removes itself on its first
            // response, so only one navigation happens.
            viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
            viewModel.documentChangeRequestState.observe(viewLifecycleOwner, Observer<InitializedNewRequestChangeUserDocumentResponse> { response ->
                viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                val id = response.id
                val docType = response.documentType
                if (id != null && docType != null)
                    // valueOf throws IllegalArgumentException if the response string matches no
                    // ChangeUserDocumentType constant. A missing id or type simply skips
                    // navigation.
                    gotoPhotoScreen(certType, id, ChangeUserDocumentType.valueOf(docType))
            })
        } else {
            // The fields are copied to locals so the null checks can smart-cast the mutable
            // fields.
            val id = documentId
            val type = documentType
            if (id != null && type != null)
                gotoPhotoScreen(certType, id, type)
        }
    }

    private fun gotoPhotoScreen(certType: BirthCertificateType, requestId: String, documentType: ChangeUserDocumentType) {
        val navController = findNavController()
        navController.navigate(SelectBirthCertTypeScreenDirections.toPickBirthCertPhoto(requestId, documentType, certType))
    }

     override fun onResume() {
         super.onResume()
         // The button state is recomputed on resume so it matches the radios after returning from
         // the photo screen, and it starts disabled when nothing is checked.
         binding.btnSubmitBirthCertificateType.setButtonEnabled(binding.radioFirst.isChecked ||
                 binding.radioSecond.isChecked)
     }

     override fun handleRightClick() {
        activity?.onBackPressed()
     }

    override fun inflateBinding(): FragmentProfileDocumentBirthCertificateTypeBinding {
        return FragmentProfileDocumentBirthCertificateTypeBinding.inflate(layoutInflater)
    }
 }
