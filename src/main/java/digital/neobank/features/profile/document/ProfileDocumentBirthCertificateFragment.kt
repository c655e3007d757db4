/*
 * Presents a birth certificate screen with a button to change the document and one to keep the
 * current one. When the view is created it sets the toolbar title, reads isLevelThree from the
 * arguments and gives it, with this fragment, to the click action of each button.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentBirthCertificateBinding

class ProfileDocumentBirthCertificateFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentBirthCertificateBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.change_certificate_lbl), 5, R.anim.plus_anim)

        // Without an arguments bundle this stays null, and null is what both click actions
        // receive.
        val isLevelThree = this.arguments?.let {
            BirthCertificateFragmentArgs.fromBundle(it).isLevelThree
        }

        with(binding) {
            // The two actions take their parameters in opposite order: the change action takes the
            // flag first, the current action takes the fragment first.
            btnChangeDoc.setOnSingleClickListener(action = ChangeBirthCertificateClickAction(isLevelThree, this@ProfileDocumentBirthCertificateFragment))
            btnCurrentDoc.setOnSingleClickListener(action = CurrentBirthCertificateClickAction(this@ProfileDocumentBirthCertificateFragment, isLevelThree))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentBirthCertificateBinding.inflate(layoutInflater)

    override fun navigateBack() {
        activity?.onBackPressed()
    }
}
