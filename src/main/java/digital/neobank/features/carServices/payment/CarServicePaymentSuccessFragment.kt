package digital.neobank.features.carServices.payment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DetailPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.launch
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Terminal screen shown after a successful car service payment.
 */
class CarServicePaymentSuccessFragment : BaseFragment<CarServicesViewModel, DetailPanelBinding>() {

    override val menuResId: Int = 0
    override val layoutRes: Int = R.layout.car_service_status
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
            5,
            R.drawable.ic_toolbar
        )
        handleBackPress {
            navigateBack()
        }

        // Button handlers are bound inside the collector so the confirm click always passes the
        // most recent value; each emission rebinds them and rewrites the texts.
        launch<CarServiceRequestResponse?>(viewModel.getVehicleTypeIdStateFlow()) {
            binding.apply {
                // Null title or description is shown as empty text.
                titleText.text = navArgs.title ?: ""
                messageText.text = navArgs.description ?: ""
                btnConfirm.setOnDebouncedClickListener {
                    findNavController().navigateSafely(CarServicePaymentDirections.actionCarServicePaymentSuccessFragmentToCarServiceInquiryDetailsFragment(
                            it
                        )
                    )
                }

                secondaryButton.apply {
                    // The transaction button is hidden unless the navigation argument asks for it,
                    // though its click handler is always attached.
                    setVisible(navArgs.showTransactionButton)
                    setOnClickListener {
                        findNavController().navigateSafely(R.id.transactionDestination)
                    }

                }
            }


        }
    }

    /**
     * Pops to the start destination, keeping it; back press and content-ready both lead here.
     */
    private fun navigateBack() {
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }
}
