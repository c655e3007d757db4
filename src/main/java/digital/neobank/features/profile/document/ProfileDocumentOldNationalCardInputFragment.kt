/*
 * Collects an old national card reference and submits it. It reads a document type from the
 * arguments, right-aligns the input, sets the field label, attaches a ReferenceTextValidator built
 * with this fragment to run after each text change, and binds submit to a click action that
 * receives the document type and the fragment.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.afterTextChanged
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentOldNationalCardInputBinding

class ProfileDocumentOldNationalCardInputFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentOldNationalCardInputBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.change_certificate_type), 5, R.anim.plus_anim)

        // Null when no arguments bundle is present; passed to the submit action as is.
        val documentType = this.arguments?.let {
            OldNationalCardInputFragmentArgs.fromBundle(it).documentType
        }

        applyTextAlignment()
        binding.tvOldNationalCardReferenceLabel.text = getString(R.string.old_national_card_ref_lbl)

        binding.etnOldNationalCardReference.afterTextChanged(ReferenceTextValidator(this))

        with(binding) {
            btnSubmitOldNationalCardReference.setOnSingleClickListener(action = SubmitOldNationalCardClickAction(documentType, this@ProfileDocumentOldNationalCardInputFragment))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentOldNationalCardInputBinding.inflate(layoutInflater)

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun applyTextAlignment() {
        // End alignment depends on layout direction: right in left-to-right layouts, left in
        // right-to-left ones.
        binding.etnOldNationalCardReference.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Checks length only: "123456789" (9 characters) fails and "1234567890" (10) passes, whatever
     * the characters are.
     */
    private fun isValidReference(reference: String): Boolean {
        return reference.length >= 10
    }
}
