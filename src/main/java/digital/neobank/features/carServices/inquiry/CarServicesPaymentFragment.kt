/*
 * Shows the payment details for one car service request or for a group of them, and lets the user
 * pay or top up first. On each resume the fragment asks the view model to fetch details, either
 * for the view model's requestIds in group mode or for the single requestID from the navigation
 * arguments. The view model's detailsEventsFlow then delivers the response, which fills the
 * vehicle and plate text, the fee list through FeeAdapter, the total, the balance views and the
 * action button. The button either goes to the transaction PIN screen or, when a top-up is
 * required, starts a top-up through the view model, sometimes after a confirmation dialog.
 */
package digital.neobank.features.carServices.inquiry

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.CarServicesPaymentBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.bindAmountViews
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.GetCarServicePaymentDetailsRequest
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.R

class CarServicesPaymentFragment : BankCardPaymentFragment<CarServicesViewModel,CarServicesPaymentBinding>() {

    val paymentArgs by navArgs<CarServicesPaymentFragmentArgs>()

    /**
     * Created once in onCreate rather than once per view, so it keeps its submitted list when the
     * view is recreated; onDestroyView detaches it from the RecyclerView.
     */
    lateinit var feeAdapter: FeeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.feeAdapter = FeeAdapter()
    }

    override fun onDestroyView() {
        // Detached before super so that the destroyed view's RecyclerView no longer references an
        // adapter that lives as long as the fragment.
        binding.rcFee.adapter = null
        super.onDestroyView()
    }

    /**
     * Fetching here rather than once means the details are requested again each time the screen
     * comes back to the foreground, for example after leaving it for a top-up. When group mode is
     * off and no request id is given, nothing is fetched and the screen shows no details.
     */
    override fun onResume() {
        super.onResume()
        if (paymentArgs.isGroupPayment) {
            // Group payment: get detailed items structure by requestIds
            viewModel.fetchPaymentDetails(
                GetCarServicePaymentDetailsRequest(
                    carServiceRequestIds = viewModel.requestIds,
                    stage = paymentArgs.stage
                )
            )
        } else if (paymentArgs.requestID.isNotEmpty()) {
            // Single request payment
            viewModel.fetchPaymentDetails(
                GetCarServicePaymentDetailsRequest(
                    carServiceRequestIds = listOf(paymentArgs.requestID),
                    stage = paymentArgs.stage
                )
            )
        }
    }

    override fun navigateToResult() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Group mode uses a fixed title string, while single mode asks the view model; the same
        // title fills both the toolbar and the service type text.
        val title = if (paymentArgs.isGroupPayment)
            getString(R.string.group_payment_title) 
        else 
            viewModel.getCarServiceTitle()
        // In single-request mode the title is the picked service's (empty when none is picked).
        setToolbar(title!!, Gravity.RIGHT, R.color.car_services_toolbar)
        binding.tvServiceType.text = title

        observePaymentDetails()
    }

    private fun observePaymentDetails() {
        // Runs for every details response; the click listener set below captures that response, so
        // the button acts on the latest emission.
        collectOnLifecycle(viewModel.detailsEventsFlow) { response ->
            
            binding.rcFee.apply {
                adapter = feeAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }


            // Uses the vehicle's own title first, then its type's title, then empty text; the
            // plate falls back to a dash.
            val vehicleTitle =
                response.userVehicle?.title ?: response.userVehicle?.vehicleType?.title
            binding.textFour.text = vehicleTitle ?: ""
            binding.textThree.text = response.userVehicle?.plate?.plateTitle ?: "-"


            // A null item list leaves the previously submitted fees on screen.
            response.paymentItems?.let { feeAdapter.submitItems(it) }
            binding.textOne.text = response.totalPaymentAmount?.formatAmount()



            binding.balanceLayout.bindAmountViews(
                context = requireContext(),
                newBalance = response.ipgTopUpAmount,
                isCharge = response.topUpRequired,
                requestAmount = response.availableBalance
            )

            // the service type views are shown only at the payment stage
            val isPayment = paymentArgs.stage == "PAYMENT"
            binding.tvServiceType.setVisible(isPayment)
            binding.tvServiceTypeTitle.setVisible(isPayment)
            binding.firstDivider.setVisible(isPayment)

            binding.actionButton.apply {
                // Enabled only when the total is known and above zero, so a null or 0 total
                // disables payment.
                isEnabled = response.totalPaymentAmount != null && response.totalPaymentAmount > 0L
                text = getString(
                    if (response.topUpRequired == true) R.string.btn_top_up_and_pay else R.string.btn_pay
                )
                // A null topUpRequired matches neither branch, so the click does nothing;
                // likewise, in the top-up branch nothing happens when the balance or the total is
                // missing.
                setDebouncedClickListener {
                    if (response.topUpRequired == false) {
                        // Without a top-up the user goes straight to PIN entry, carrying the stage
                        // and the group flag along.
                        val directions = CarServicesInquiryPaymentFragmentDirections
                            .actionToCarServiceTransactionPinFragment()
                            .setStage(paymentArgs.stage)
                            .setIsGroupPayment(paymentArgs.isGroupPayment)

                        findNavController().navigateSafely(directions)
                    } else if (response.topUpRequired == true) {
                        response.availableBalance?.let { available ->
                            response.totalPaymentAmount?.let { total ->
                                // absolute gap between the balance and the total amount
                                var topUpAmount = available - total
                                if (topUpAmount < 0L) {
                                    topUpAmount *= -1
                                }

                                // A gap under 10000 is replaced by a fixed top-up of 10000,
                                // offered through a confirmation dialog; larger gaps are topped up
                                // exactly. For example, a balance of 3000 and a total of 5000 give
                                // a gap of 2000, so the dialog offers 10000. A balance of 1000 and
                                // a total of 31000 give 30000, which is sent directly.
                                if (topUpAmount < 10000L) {
                                    // Declared before the dialog exists so the button listeners
                                    // can dismiss it; they only run after it has been assigned and
                                    // shown.
                                    var dialog: AlertDialog? = null
                                    val activity = requireActivity()
                                    val dialogTitle = getString(R.string.top_up_dialog_title)
                                    val dialogMessage = getString(R.string.top_up_dialog_message)
                                    val imageRes = R.drawable.ic_top_up_dialog
                                    val confirmCaption = getString(R.string.top_up_dialog_confirm)
                                    val cancelCaption = activity.getString(R.string.cancel)
                                    val confirmColor = R.color.optional_dialog_confirm
                                    val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
                                    val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
                                    builder.setView(dialogBinding.root)
                                    dialogBinding.tvOptionalDialogTitle.text = dialogTitle
                                    val confirmButton = dialogBinding.btnOptionalDialogConfirm
                                    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                                        ContextCompat.getColor(activity, confirmColor)
                                    )
                                    if (imageRes != 0) {
                                        dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                                        dialogBinding.imgOptionalDialog.setVisible(true)
                                    }
                                    dialogBinding.btnOptionalDialogConfirm.text = confirmCaption
                                    dialogBinding.btnOptionalDialogCancel.text = cancelCaption
                                    dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
                                        dialog?.dismiss()
                                        openTopUpWithAmount(paymentArgs.stage, 10000L)
                                    }
                                    dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
                                        dialog?.dismiss()
                                    }
                                    dialogBinding.tvOptionalDialogMessage.text = dialogMessage
                                    // Not cancelable, so only the two buttons close the dialog.
                                    builder.setCancelable(false)
                                    val createdDialog = builder.create()
                                    dialog = createdDialog
                                    createdDialog.show()
                                } else {
                                    openTopUpWithAmount(paymentArgs.stage, topUpAmount)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the deep link by stage: PAYMENT uses the payment link and every other stage uses the
     * inquiry link. The top-up is then started through the view model with the TOP_UP payment
     * type.
     */
    private fun openTopUpWithAmount(stage: String, amount: Long) {
        val deepLink = if (stage == "PAYMENT")
            "bankino://car-services-payment-topup"
        else
            "bankino://car-services-inquiry-topup"

        viewModel.startTopUp(
            amount = amount,
            deepLink = deepLink,
            feePaymentType = PaymentType.TOP_UP,
            requestIds = ""
        )
    }

    override fun getLeftIconRes() =
        0

    override fun getRightIconRes(): Int = R.drawable.ic_car_services_payment
    override fun showMessage(resultMessage: String) {}
    override fun showError(resultError: String) {}
    override fun inflateBinding() = CarServicesPaymentBinding.inflate(layoutInflater)
    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }
}
