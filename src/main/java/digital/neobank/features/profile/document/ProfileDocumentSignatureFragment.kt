/*
 * Shows the profile signature document. When allContentVerified is passed as true, it also offers
 * a button that calls navigateToSignature to change it. Unlike the photo screens, it sets no
 * document type and observes nothing on the view model. The toolbar back action pops the screen.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View

import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentProfileDocumentSignatureBinding
import digital.neobank.R

class ProfileDocumentSignatureFragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentSignatureBinding>() {

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.signatureTitle), 5, R.drawable.ico_back)

        // Without arguments this is null, and the == true test keeps the change button hidden.
        val isShowSubmit =
            arguments?.let { SignatureShowArgs.fromBundle(it).allContentVerified }
        binding.btnChangeDoc.setVisible(isShowSubmit == true)

        binding.btnChangeDoc.setOnSafeClickListener {
            navigateToSignature()
        }
    }

    override fun onToolbarMenuClick() {}

    override fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): FragmentProfileDocumentSignatureBinding =
        FragmentProfileDocumentSignatureBinding.inflate(layoutInflater)
}
