/*
 * Introduces the electronic promissory note feature and sends the user on to its next steps. The
 * certificate button hands this fragment's view model and the ProfileNavigation.main host id to
 * zoomCall; the btnSanaCodeRegister button and the guidLink view both open GUID_LINK in a custom
 * tab; the purchase button navigates to ePNPCQNavigation. Toolbar back and system back both finish
 * the host activity.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentEpnDescriptionBinding
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.platform.BaseFragment
import navigation.NavControllerFinder
import resources.ToolbarRes

class EPNDescriptionFragment : BaseFragment<EpnViewModel, FragmentEpnDescriptionBinding>() {

    override fun getMenuId(): Int = 0

    override fun onBackPressed() {
        close()
    }

    override fun getLayoutId() = R.layout.promissory_note

    override fun inflateBinding() = FragmentEpnDescriptionBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.promissoryNoteDescriptionTitle), 5, ToolbarRes.toolbar_ln_v1)
        setBackPressedAction { close() }
        // The view model and the nav host id are passed so zoomCall can work with this screen's
        // state and navigation.
        setSafeClickListener(binding.btnDigitalSignatureCertoficate) {
            zoomCall(
                viewModel = viewModel,
                context = this@EPNDescriptionFragment,
                navHostId = ProfileNavigation.main
            )
        }
        // This button and the link below open the same GUID_LINK.
        setSafeClickListener(binding.btnSanaCodeRegister) {
            openUrlInCustomTabs(requireActivity(), GUID_LINK)
        }
        setSafeClickListener(binding.guidLink) {
            openUrlInCustomTabs(requireActivity(), GUID_LINK)
        }
        setSafeClickListener(binding.btnPromissoryNotesPurchase) {
            // Navigation goes through the controller found for this fragment, leaving this screen
            // on the back stack beneath the new destination.
            NavControllerFinder.find(this).navigate(R.id.ePNPCQNavigation)
        }
    }

    private fun close() = requireActivity().finish()
}
