/*
 * Shows a static waiting screen during broker-as-collateral signing. It sets the toolbar title and
 * a right back icon and observes no view-model data. Both the toolbar's right icon and the system
 * back button finish the host activity instead of returning to an earlier step.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture

import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.R
import app.ui.binding.AnimationBinding
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralWaitingDigitalSignatureFragment :
    BaseFragment<CollateralViewModel, AnimationBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_new_back_speech_icon

    override fun inflateBinding(): AnimationBinding =
        AnimationBinding.inflate(layoutInflater)

    /**
     * Only UI chrome is set up here; the screen stays until the user leaves it through a back
     * action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupBackPress()
    }

    override fun handleRightClick() {
        finishActivity()
    }

    // region Setup

    private fun setupToolbar() {
        setToolbar(
            getString(R.string.request_broker_as_colateral),
            Gravity.RIGHT,
            R.color.Neutral20
        )
    }

    private fun setupBackPress() {
        registerBackPressCallback {
            finishActivity()
        }
    }

    // endregion

    private fun finishActivity() {
        // Finishing the activity leaves the whole signing flow, because every back path on this
        // screen closes the activity and none pops the navigation stack.
        requireActivity().finish()
    }
}
