/*
 * Shows the first guide step before a user supplies a video for a changed document. onViewCreated
 * reads requestId, documentType and documentId from the navigation arguments and retitles the
 * toolbar by document type. It wires the submit button to forward those three values in a bundle
 * to the second guide step. The guide link opens the general video guide.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.onSingleClick
import digital.neobank.databinding.ProfileDocumentVideoGuid1Binding
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentVideoGuid1Fragment :
    BaseFragment<ProfileDocumentViewModel, ProfileDocumentVideoGuid1Binding>() {
    override val titleResId = 0

    override val layoutResId = R.layout.fragment_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.identification_data_title)
        setupToolbar(title, 5, iconResId = R.drawable.toolbar_back_icon)

        // Each value is null when the fragment has no arguments, and the bundle is parsed once for
        // each field.
        val requestId = arguments?.let { ProfileDocumentVideoGuid1FragmentArgs.fromBundle(it).requestId }
        val documentType = arguments?.let { ProfileDocumentVideoGuid1FragmentArgs.fromBundle(it).documentType }
        val documentId = arguments?.let { ProfileDocumentVideoGuid1FragmentArgs.fromBundle(it).documentId }

        showDocumentHint(documentType)

        binding.btnSubmitUserImage.onSingleClick {
            onSubmitClick(requestId, documentType, documentId)
        }
        binding.guidLink.onSingleClick { onGuidLinkClick() }
    }

    private fun onSubmitClick(
        requestId: String?,
        documentType: ChangeUserDocumentType?,
        documentId: String?
    ) {
        // The keys match the argument names that ProfileDocumentVideoGuid2FragmentArgs reads back
        // in the next step, and null values are passed through as they are.
        findNavController().navigate(
            R.id.action_to_profileDocumentVideoGuid2Fragment,
            bundleOf(
                "requestId" to requestId,
                "documentType" to documentType,
                "documentId" to documentId
            )
        )
    }

    private fun onGuidLinkClick() {
        findNavController().navigate(R.id.action_to_profileDocumentVideoGuideFragment)
    }

    // Shows the toolbar title that matches the chosen document type.
    private fun showDocumentHint(documentType: ChangeUserDocumentType?) {
        // With no document type, the toolbar keeps the identification data title set in
        // onViewCreated.
        if (documentType == null) return
        // For example, BIRTH_CERT gives the birth certificate title, and any type not listed falls
        // back to the identification data title.
        val title = when (documentType) {
            ChangeUserDocumentType.NATIONAL_CARD -> {
                getString(R.string.national_card_title)
            }
            ChangeUserDocumentType.BIRTH_CERT -> {
                getString(R.string.birth_cert_title)
            }
            ChangeUserDocumentType.IDENTIFICATION_DATA -> {
                getString(R.string.identification_data_title)
            }
            ChangeUserDocumentType.DISABILITY_DOCUMENT -> {
                getString(R.string.disability_document_title)
            }
            else -> {
                getString(R.string.identification_data_title)
            }
        }
        setupToolbar(title, 5, iconResId = R.drawable.toolbar_back_icon)
    }

    /**
     * Left empty, because this screen loads nothing from the view model.
     */
    override fun onDataReady() {}

    /**
     * Override this to handle back press of this fragment.
     */
    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun createBinding(): ProfileDocumentVideoGuid1Binding =
        ProfileDocumentVideoGuid1Binding.inflate(layoutInflater)
}
