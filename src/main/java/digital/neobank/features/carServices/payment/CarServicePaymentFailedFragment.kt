package digital.neobank.features.carServices.payment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DialogButtonsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.RequestNewCarServiceRequest
import digital.neobank.features.carServices.launch
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Terminal screen shown after a failed car service payment; every exit path pops back toward the
 * car services start destination unless a button routes elsewhere.
 */
class CarServicePaymentFailedFragment : BaseFragment<CarServicesViewModel, DialogButtonsBinding>() {

    override val menuResId: Int = 0
    override val layoutRes: Int = R.layout.car_service_status
    val navArgs: CarServicePaymentFailedFragmentArgs by navArgs()

    override fun inflateBinding() = DialogButtonsBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            if (navArgs.isGroupPayment) {
                getString(R.string.car_service_group_title)
            } else {
                viewModel.getCarServiceTitle()
            },
            5,
            R.drawable.ic_toolbar
        )

        binding.titleText.text = navArgs.title
        binding.messageText.text = navArgs.description
        binding.primaryButton.setOnClickListener {
            navigateBack()
        }
        binding.secondaryButton.apply {
            // With the transaction button shown, the layout's own label is kept; otherwise the
            // label switches between edit owner details and the retry action.
            if (!navArgs.showTransactionButton) {
                if (!navArgs.showEditOwnerDetailsButton) {
                    text = getString(R.string.payment_failed_action)
                } else {
                    text = getString(R.string.edit_owner_details)
                }
            }
            setOnDebouncedClickListener {
                if (navArgs.showTransactionButton)
                    findNavController().navigateSafely(R.id.failedTransactionDestination)
                else if (navArgs.showEditOwnerDetailsButton) {
                    var carServiceId: String = ""
                    var carServiceItemId: String = ""
                    var userVehicleId: String = ""
                    // The request is built from the latest value of the vehicle type state flow;
                    // any missing field becomes an empty string rather than aborting, so the
                    // submission still goes out with blanks.
                    launch<CarServiceRequestResponse?>(viewModel.getVehicleTypeIdStateFlow()) {
                        carServiceId = it?.carServiceId ?: ""
                        carServiceItemId = it?.carServiceItemId ?: ""
                        userVehicleId = it?.userVehicle?.id ?: ""
                        val request = RequestNewCarServiceRequest(
                            carServiceId,
                            carServiceItemId,
                            userVehicleId
                        )
                        viewModel.submitCarServiceRequest(request)
                    }


                } else findNavController().popBackStack(R.id.paymentFailedFallbackDestination, false)
            }
        }

        // The submit response decides where to return: owner verification takes priority over
        // inquiry payment, and with neither flag set this screen is just popped.
        launch<CarServiceRequestResponse>(viewModel.getPinEventsFlow()) {
            if (it.ownerVerificationNeeded == true) {
                findNavController().popBackStack(R.id.ownerVerificationDestination, false)
            } else if (it.inquiryPaymentNeeded == true) {
                findNavController().popBackStack(R.id.inquiryPaymentDestination, false)
            } else {
                findNavController().popBackStack()
            }
        }

        handleBackPress {
            navigateBack()
        }
    }

    /**
     * Pops to the start destination, keeping it; the primary button, back press and content-ready
     * all share this exit.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }


}
