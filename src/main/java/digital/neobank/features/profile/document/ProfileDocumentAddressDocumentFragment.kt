/*
 * Presents an address document screen with two buttons, one to change the document and one to keep
 * the current one. Once the view exists it titles the toolbar, reads the isLevelThree flag from
 * the arguments and passes it, together with this fragment, to the click action behind each
 * button.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentAddressBinding

class ProfileDocumentAddressDocumentFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentAddressBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.add_address_document), 5, R.anim.plus_anim)

        // Stays null when the fragment was created without an arguments bundle, and both click
        // actions then receive that null.
        val isLevelThree = this.arguments?.let {
            AddressDocumentFragmentArgs.fromBundle(it).isLevelThree
        }

        with(binding) {
            btnChangeDoc.setOnSingleClickListener(action = ChangeAddressDocumentClickAction(isLevelThree, this@ProfileDocumentAddressDocumentFragment))
            btnCurrentDoc.setOnSingleClickListener(action = CurrentAddressDocumentClickAction(this@ProfileDocumentAddressDocumentFragment, isLevelThree))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentAddressBinding.inflate(layoutInflater)

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun navigateBack() {
        activity?.onBackPressed()
    }

}
