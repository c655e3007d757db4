/*
 * Presents a national card screen with buttons to change the card or keep the current one. It sets
 * the toolbar title, reads isLevelThree from the arguments, enables the change button only for
 * that level, and passes the flag with this fragment to the click action of each button.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentNationalCardBinding

class ProfileDocumentNationalCardFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentNationalCardBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.change_national_card), 5, R.anim.plus_anim)

        // Null when no arguments bundle is present.
        val isLevelThree = this.arguments?.let {
            NationalCardFragmentArgs.fromBundle(it).isLevelThree
        }

        // Enabled only when the flag is exactly true; false or null (no arguments) disable it, and
        // the current-document button is not touched.
        binding.btnChangeDoc.setButtonEnabled(isLevelThree == true)

        with(binding) {
            btnChangeDoc.setOnSingleClickListener(action = ChangeNationalCardClickAction(isLevelThree, this@ProfileDocumentNationalCardFragment))
            btnCurrentDoc.setOnSingleClickListener(action = CurrentNationalCardClickAction(this@ProfileDocumentNationalCardFragment, isLevelThree))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentNationalCardBinding.inflate(layoutInflater)

    override fun navigateBack() {
        activity?.onBackPressed()
    }

}
