/*
 * Shows the success screen of a car service payment, with title and message from navigation
 * arguments and the toolbar title chosen the same way as on the failure screen. The view is bound
 * inside a collector on the view model's car service data. Each new value re-sets the texts and
 * replaces the click listeners, so the details button always opens the inquiry details for the
 * latest value. Back and the toolbar's right action both return to the start destination.
 */
package digital.neobank.features.carServices.payment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DetailPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesViewModel
import androidx.lifecycle.asFlow
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class CarServicePaymentSuccessFragment : BaseFragment<CarServicesViewModel, DetailPanelBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0
    val navArgs: CarServicePaymentSuccessFragmentArgs by navArgs()

    override fun inflateBinding() = DetailPanelBinding.inflate(layoutInflater)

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
            Gravity.RIGHT,
            R.drawable.ic_toolbar
        )
        registerBackPressCallback {
            navigateBack()
        }

        // The listeners are registered inside this collector, so no button reacts until the live
        // data has emitted at least once.
        collectOnLifecycle<CarServiceRequestResponse?>(viewModel.carServiceLiveData.asFlow()) { request ->
            binding.apply {
                titleText.text = navArgs.title ?: ""
                messageText.text = navArgs.description ?: ""
                primaryButton.setOnDebouncedClickListener {
                    // The request captured here may be null, because the flow is typed as nullable
                    // and is passed on unchanged.
                    findNavController().navigateSafely(CarServicePaymentDirections.toInquiryDetails(request)
                    )
                }

                secondaryButton.apply {
                    // The transactions button is hidden unless the argument asks for it, and its
                    // click listener is set either way.
                    setVisible(navArgs.isShowTransactionButton)
                    setOnClickListener {
                        findNavController().navigateSafely(R.id.carServicesTransactionsFragment)
                    }

                }
            }


        }
    }

    /**
     * Keeps the start destination on the stack and removes everything above it.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }
}
