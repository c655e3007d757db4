/*
 * Shows a waiting screen of the car service flow with title and message from navigation arguments.
 * The same fragment serves more than one navigation destination, and the current back stack entry
 * decides whether its single button is visible. The button, the toolbar's right action and system
 * back all pop to the start destination.
 */
package digital.neobank.features.carServices.payment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonTextBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.platform.BaseFragment

class CarServiceWaitingFragment : BaseFragment<CarServicesViewModel, ButtonTextBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0
    val navArgs: CarServiceWaitingFragmentArgs by navArgs()
    var dialog: AlertDialog? = null

    override fun inflateBinding() = ButtonTextBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Group payments get the fixed group title; otherwise the view model provides the current
        // car service title.
        setToolbar(
            if (navArgs.isGroupPayment) {
                getString(R.string.car_service_group_title)
            } else {
                viewModel.getCarServiceTitle()
            },
            Gravity.RIGHT,
            R.drawable.ic_toolbar
        )

        // The destination check is read at view creation, so it reflects whichever destination
        // displayed this fragment.
        binding.apply {
            // The confirm button is shown only for the confirm destination
            (
                    findNavController()
                        .currentBackStackEntry?.destination?.id == R.id.waitingConfirmDestination)
                .also { primaryButton.setVisible(it) }

            // Even when visible, this button only leaves the flow; it does not confirm anything
            // itself.
            primaryButton.setOnDebouncedClickListener {
                navigateBack()
            }

            titleText.text = navArgs.title
            messageText.text = navArgs.description
        }

        registerBackPressCallback {
            navigateBack()
        }
    }

    /**
     * Non-inclusive pop, so the start destination stays and becomes the visible screen.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }

}
