/*
 * Lets the user type a smart national card reference and then moves on to the next screen with it.
 * On view creation it reads the optional document type from the navigation arguments and shows a
 * message chosen by that type. The input enables the submit button only while the text is at least
 * ten characters long. Submitting checks the same rule before navigating, passing both the typed
 * reference and the same document type. Status updates from the shared view model go to
 * handleStatus together with the root view and the submit button.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController

import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.core.extentions.setTextChangedListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showKeyboard
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment


import digital.neobank.databinding.ProfileDocumentSmartNationalCardInputBinding

class ProfileDocumentSmartNationalCardInputFragment :
    BaseFragment<ProfileDocumentViewModel, ProfileDocumentSmartNationalCardInputBinding>() {

    private var titleRes = 0
    private val layoutId = R.layout.profile_document_smart_national_card_input

    override fun getLayoutId(): Int = layoutId

    override fun getTitleRes(): Int = titleRes

    override fun createBinding() = ProfileDocumentSmartNationalCardInputBinding.inflate(layoutInflater)

    override fun B1() {
        super.B1()
        viewModel.resetEvent.r(null)
        // Any reset event hides the progress indicator, whatever value it carries.
        viewModel.resetEvent.observe(this) {
            hideProgress()
        }
    }

    override fun D1() {
        super.D1()
        // Observers registered under the activity or the fragment itself are dropped first, so
        // only the view-lifecycle observer below reacts to status changes.
        viewModel.status.removeObservers(requireActivity())
        viewModel.status.removeObservers(this)
        viewModel.status.observe(viewLifecycleOwner) { status ->
            handleStatus(
                binding.root,
                status,
                binding.btnSubmitSmartNationalCardReference,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showKeyboard(binding.etSmartNationalCardReference, requireContext())
        alignTextToEnd()
        val selectedDocumentType =
            arguments?.let {
                ProfileDocumentSmartNationalCardInputFragmentArgs.fromBundle(it).documentType
            }
        bindDocumentType(selectedDocumentType)
        binding.tvSmartNationalCardInstruction.text = getString(R.string.smart_national_card_description)

        // This runs again on every edit, so nine characters keep the button disabled and the tenth
        // enables it.
        binding.etSmartNationalCardReference.setTextChangedListener { text ->
            binding.btnSubmitSmartNationalCardReference.isEnabled = text.isReferenceValid()
        }

        binding.btnSubmitSmartNationalCardReference.setSafeClickListener {
            val reference = binding.etSmartNationalCardReference.text.toString()
            // The same ten-character rule guards navigation, so a shorter reference never leaves
            // this screen.
            if (reference.isReferenceValid()) {
                findNavController().navigate(
                    ProfileDocumentSmartNationalCardInputFragmentDirections
                        .actionMyProfileDocumentNationalCardFragmentToSmartNationalCardFragment(
                            nationalCardNumber = reference,
                            documentType = selectedDocumentType,
                        ),
                )
            }
        }
    }

    private fun alignTextToEnd() {
        binding.etSmartNationalCardReference.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    override fun onFirstLoad() {
        // no initial request
    }

    override fun onBackPress() {
        activity?.onBackPressed()
    }

    private fun bindDocumentType(documentType: ChangeUserDocumentType?) {
        val message: String
        // For NATIONAL_CARD the extra title is hidden and the edit-info text becomes the message.
        // Any other type, including null, shows that text as the title and uses the update message
        // instead.
        if (documentType == ChangeUserDocumentType.NATIONAL_CARD) {
            message = getString(R.string.email_edit_info)
            binding.tvNewNationalCardTitle.setVisible(false)
        } else {
            message = getString(R.string.document_type_edit_info_update)
            binding.tvNewNationalCardTitle.setVisible(true)
            binding.tvNewNationalCardTitle.text = getString(R.string.email_edit_info)
        }
        showMessage(message, Gravity.RIGHT, R.anim.message_anim)
    }

    /**
     * This counts characters only, so "1234567890" passes at length 10 and the kind of characters
     * is not checked.
     */
    private fun String.isReferenceValid() = length >= 10
}
