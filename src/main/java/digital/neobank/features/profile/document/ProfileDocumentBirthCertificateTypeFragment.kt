/*
 * Lets the user choose between a new and an old birth certificate before submitting. It reads a
 * certificate reference and a document type from the arguments, and the type decides the toolbar
 * title and whether a header is shown. Tapping either option group checks its radio, clears the
 * other and enables submit, while onResume recomputes the submit state from the radios; submitting
 * is handed to a click action holding this fragment.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setGroupClickListener
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentBirthCertificateTypeBinding

class ProfileDocumentBirthCertificateTypeFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentBirthCertificateTypeBinding>() {

    /**
     * Filled from the arguments in onViewCreated; null when no arguments bundle was supplied.
     */
    private var documentType: ChangeUserDocumentType? = null
    private var certificateReference: String? = null

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This title is provisional: updateHeader below calls setupToolbar again with a title
        // chosen by document type.
        setupToolbar(getString(R.string.change_certificate_type), 5, R.anim.plus_anim)
         certificateReference = this.arguments?.let {
            BirthCertificateTypeFragmentArgs.fromBundle(it).certificateReference
        }

        documentType = this.arguments?.let {
            BirthCertificateTypeFragmentArgs.fromBundle(it).documentType
        }

        updateHeader(documentType)

        with(binding) {
            groupNewBirthCertificate.setGroupClickListener {
                // Both radios are set explicitly so exactly one is checked after either group is
                // tapped.
                binding.rbNewBirthCertificate.isChecked = true
                binding.rbOldBirthCertificate.isChecked = false
                binding.btnSubmitBirthCertificateType.setButtonEnabled(true)
            }
            groupOldBirthCertificate.setGroupClickListener {
                binding.rbNewBirthCertificate.isChecked = false
                binding.rbOldBirthCertificate.isChecked = true
                binding.btnSubmitBirthCertificateType.setButtonEnabled(true)
            }
            btnSubmitBirthCertificateType.setOnSingleClickListener(action = SubmitBirthCertificateTypeClickAction(this@ProfileDocumentBirthCertificateTypeFragment))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentBirthCertificateTypeBinding.inflate(layoutInflater)

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Enabled only if a radio is checked, so on a first resume with neither checked, submit
        // stays disabled.
        binding.btnSubmitBirthCertificateType.setButtonEnabled(this@ProfileDocumentBirthCertificateTypeFragment.binding.rbNewBirthCertificate.isChecked || this@ProfileDocumentBirthCertificateTypeFragment.binding.rbOldBirthCertificate.isChecked)
    }

    private fun updateHeader(type: ChangeUserDocumentType?) {
        // For BIRTH_CERT the header is hidden and the toolbar reads change_certificate_lbl; any
        // other type, null included, shows the header with that label and titles the toolbar
        // change_certificate_type.
        val headerTitle = if (type == ChangeUserDocumentType.BIRTH_CERT) {
            binding.header.setVisible(false)
            getString(R.string.change_certificate_lbl)
        } else {
            binding.header.setVisible(true)
            binding.header.text = getString(R.string.change_certificate_lbl)
            getString(R.string.change_certificate_type)
        }

        setupToolbar(headerTitle, 5, R.anim.plus_anim)
    }
}
