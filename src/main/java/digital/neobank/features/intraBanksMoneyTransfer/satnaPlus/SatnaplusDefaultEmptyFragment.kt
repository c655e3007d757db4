/*
 * Acts as a routing screen that restarts the container_nav graph at a start destination for the
 * satna-plus flow. The choice comes from the activity's EXTRA_STANA_TYPE boolean extra when
 * present, or otherwise from a notification action of type "satna-plus". The viewModel records
 * that choice through setSignatureRequired before navigation. If neither source applies, the
 * empty-state layout stays on screen.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.EmptyStateBinding
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class SatnaplusDefaultEmptyFragment :
    BaseFragment<IntraBankTransferViewModel, EmptyStateBinding>() {
    private var menuResId = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.satna_plus_title), Gravity.RIGHT,
            R.color.toolbarTextSecondary
        )

        // Events are observed without further handling
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, { })

        // hasExtra is checked first so that an absent extra falls through to the notification
        // path, rather than being read as the default false.
        if (requireActivity().intent.hasExtra("EXTRA_STANA_TYPE")) {
            val type = requireActivity().intent.getBooleanExtra("EXTRA_STANA_TYPE", false)
            navigateByStatusType(type)
        } else
            handleSatnaPlusAction()
    }

    /**
     * The right toolbar icon acts like the system back press of the host activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = R.drawable.ic_notification

    override fun inflateBinding(): EmptyStateBinding =
        EmptyStateBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    /**
     * Only a non-null notification action whose actionType is "satna-plus" triggers routing, and
     * it always routes as true (the OTP start). Any other action leaves this screen in place.
     */
    private fun handleSatnaPlusAction() {
        val notificationPayload = getNotificationAction()
        if (notificationPayload != null && notificationPayload.actionType == "satna-plus") {
            notificationPayload.id
            val statusType = true
            navigateByStatusType(statusType)
        }
    }

    /**
     * The current entry is popped first, then the graph's start destination is replaced and the
     * graph is navigated to again. A value of true restarts at navSatnaPlusOtpFragment and false
     * at navSatnaplusEmptyFragment, with the same value passed to setSignatureRequired.
     */
    private fun navigateByStatusType(statusType: Boolean) {
        val navController = requireActivity().findNavController(R.id.container_nav)
        navController.popBackStack()

        if (statusType) {
            navController.graph.setStartDestination(R.id.navSatnaPlusOtpFragment)
            viewModel.setSignatureRequired(statusType)
        } else {
            viewModel.setSignatureRequired(statusType)
            navController.graph.setStartDestination(R.id.navSatnaplusEmptyFragment)
        }

        // Navigating to the graph's own id opens whatever start destination was set just above.
        navController.navigate(navController.graph.id)
    }
}
