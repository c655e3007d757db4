/*
 * Presents a passport screen with buttons to change the document or keep the current one. When the
 * view is created it sets the toolbar title, reads isLevelThree through DocumentFragmentArgs and
 * passes it, with this fragment, to the click action of each button.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentPassportBinding

class ProfileDocumentPassportFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentPassportBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.add_passport), 5, R.anim.plus_anim)

        // Stays null without an arguments bundle, and both click actions then get null.
        val isLevelThree = this.arguments?.let {
            DocumentFragmentArgs.fromBundle(it).isLevelThree
        }

        with(binding) {
            btnChangeDoc.setOnSingleClickListener(action = ChangePassportClickAction(isLevelThree, this@ProfileDocumentPassportFragment))
            btnCurrentDoc.setOnSingleClickListener(action = CurrentPassportClickAction(this@ProfileDocumentPassportFragment, isLevelThree))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentPassportBinding.inflate(layoutInflater)

    override fun navigateBack() {
        // Has no effect when the fragment is detached from its activity.
        activity?.onBackPressed()
    }

}
