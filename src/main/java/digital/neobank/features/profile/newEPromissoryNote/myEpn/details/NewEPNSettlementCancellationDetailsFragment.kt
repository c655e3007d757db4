/*
 * Shows the epn settlement-cancellation details screen. It inflates its view binding and sets a
 * right-aligned toolbar title. The back icon on the right pops the navigation stack.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.EpnSettlementCancellationDetailsBinding
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNSettlementCancellationDetailsFragment :
    BaseFragment<EpnPromissoryNoteViewModel, EpnSettlementCancellationDetailsBinding>() {

    /**
     * Nothing in this class changes this value from 0, so showBottomNavigation always returns 0.
     */
    private var bottomNavigationState = 0

    fun showBottomNavigation(): Int {
        return bottomNavigationState
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_new_epn_settlement_cancellation_details
    }

    override fun getLeftIconRes(): Int = 0

    /**
     * The back drawable sits on the right, which is why handleRightClick, not a left-click
     * handler, does the navigation.
     */
    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun inflateBinding(): EpnSettlementCancellationDetailsBinding {
        return EpnSettlementCancellationDetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.epn_settlement_cancellation_details_title), Gravity.RIGHT,
            R.color.toolbar_title
        )
    }

    override fun handleRightClick() {
        // navigateUp returns to the previous destination in the nav graph.
        findNavController().navigateUp()
    }
}
