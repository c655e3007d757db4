/*
 * Presents a driving licence screen with two buttons, one to change the document and one to keep
 * the current one. When the view is created it sets the toolbar title, reads isLevelThree through
 * DocumentFragmentArgs and passes it, with this fragment, to the click action of each button.
 */
package digital.neobank.features.profile.document

import android.os.Bundle
import android.view.View
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import t6.FragmentProfileDocumentDrivingLicenceBinding

class ProfileDocumentDrivingLicenceFragment : BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentDrivingLicenceBinding>() {

    override fun onRefresh() {}

    override fun getLayoutId(): Int = 0

    override fun getMenuId(): Int = R.menu.neo_bank_toolbar_default_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.add_driving_licence), 5, R.anim.plus_anim)

        // Null when the fragment has no arguments bundle; that null reaches both click actions
        // unchanged.
        val isLevelThree = this.arguments?.let {
            DocumentFragmentArgs.fromBundle(it).isLevelThree
        }

        with(binding) {
            btnChangeDoc.setOnSingleClickListener(action = ChangeDrivingLicenceClickAction(isLevelThree, this@ProfileDocumentDrivingLicenceFragment))
            btnCurrentDoc.setOnSingleClickListener(action = CurrentDrivingLicenceClickAction(this@ProfileDocumentDrivingLicenceFragment, isLevelThree))
        }
    }

    override fun inflateBinding() = FragmentProfileDocumentDrivingLicenceBinding.inflate(layoutInflater)

    /**
     * Silently does nothing if no activity is attached.
     */
    override fun navigateBack() {
        activity?.onBackPressed()
    }

}
