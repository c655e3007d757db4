/*
 * Shows the failure screen of a car service payment and lets the user retry, open transactions or
 * go back. Title, message and button choice come from navigation arguments; the toolbar title
 * comes from the shared view model unless this is a group payment. The secondary button either
 * navigates to transactions, pops back to the payment destination, or resubmits a new car service
 * request built from the view model's current car service data. The outcome of that resubmission
 * arrives on the view model's event flow, and the collector decides which back stack entry to
 * return to.
 */
package digital.neobank.features.carServices.payment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DialogButtonsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.RequestNewCarServiceRequest
import androidx.lifecycle.asFlow
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class CarServicePaymentFailedFragment : BaseFragment<CarServicesViewModel, DialogButtonsBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0
    val navArgs: CarServicePaymentFailedFragmentArgs by navArgs()

    override fun inflateBinding() = DialogButtonsBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Group payments use a fixed string title; otherwise the view model supplies the title of
        // the car service currently held.
        setToolbar(
            if (navArgs.isGroupPayment) {
                getString(R.string.car_service_group_title)
            } else {
                viewModel.getCarServiceTitle()
            },
            Gravity.RIGHT,
            R.drawable.ic_toolbar
        )

        binding.titleText.text = navArgs.title
        binding.messageText.text = navArgs.description
        binding.primaryButton.setOnClickListener {
            navigateBack()
        }
        binding.secondaryButton.apply {
            // When the transaction button is requested, the text is left as the layout defines it;
            // otherwise it becomes either the retry label or the edit owner details label.
            if (!navArgs.isShowTransactionButton) {
                if (!navArgs.isShowEditOwnerDetailsButton) {
                    text = getString(R.string.payment_failed_action)
                } else {
                    text = getString(R.string.edit_owner_details)
                }
            }
            // The branch order matches the label choice above: the transaction flag wins over the
            // edit owner flag, and with neither set the button returns to the payment destination.
            setOnDebouncedClickListener {
                if (navArgs.isShowTransactionButton)
                    findNavController().navigateSafely(R.id.carServicesTransactionsFragment)
                else if (navArgs.isShowEditOwnerDetailsButton) {
                    var carServiceId: String = ""
                    var carServiceItemId: String = ""
                    var userVehicleId: String = ""
                    // The request is built from the current value of the car service data;
                    // any missing field becomes an empty string rather than aborting, so the
                    // submission still goes out with blanks.
                    viewModel.carServiceLiveData.value?.let {
                        carServiceId = it?.carServiceId ?: ""
                        carServiceItemId = it?.carServiceItemId ?: ""
                        userVehicleId = it?.userVehicle?.id ?: ""
                        val request = RequestNewCarServiceRequest(
                            carServiceId,
                            carServiceItemId,
                            userVehicleId
                        )
                        // Nothing is sent if the car service data has no current value, so the
                        // event collector below is never triggered in that case.
                        viewModel.requestNewCarService(true, request)
                    }


                } else findNavController().popBackStack(R.id.carServicesPaymentDestination, false)
            }
        }

        // Events come from the resubmission above: owner verification wins over inquiry payment,
        // and with neither flagged only this screen is popped.
        collectOnLifecycle(viewModel.newCarServiceEventsFlow) {
            if (it.ownerVerificationNeeded == true) {
                findNavController().popBackStack(R.id.carOwnerVerificationFragment, false)
            } else if (it.inquiryPaymentNeeded == true) {
                findNavController().popBackStack(R.id.carServicesPaymentDestination, false)
            } else {
                findNavController().popBackStack()
            }
        }

        // System back behaves like the toolbar's right action, so both leave the flow the same
        // way.
        registerBackPressCallback {
            navigateBack()
        }
    }

    /**
     * Pops everything above the start destination but keeps that destination itself, since the
     * inclusive flag is false.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }


}
