/*
 * Shows a looping animation while a car-service payment or a group bill payment is being settled,
 * then moves to a result screen once the server reports an outcome. A counter flow from the view
 * model drives polling: some ticks ask the view model for a status inquiry, and a later tick opens
 * a waiting screen. Results come back through two view-model flows, one for group payments and one
 * for single car-service bills, each paired with a force flag. Navigation arguments choose the
 * path and supply the header texts, and server errors open a blocking dialog that leads back to
 * the car-services start destination.
 */
package digital.neobank.features.carServices.payment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LottieStatusBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServiceRequestStatusType
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.InquiryPaymentStatusType
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import digital.neobank.R

class CarServiceProcessingFragment : BaseFragment<CarServicesViewModel, LottieStatusBinding>() {

    /**
     * Supplies isGroupPayment, which picks the inquiry path and is passed to every result screen,
     * plus paymentRequestId and the waiting texts.
     */
    private val args: CarServiceProcessingFragmentArgs by navArgs()
    /**
     * Holds the collector of the polling counter so the polling can be cancelled apart from the
     * rest of the view scope.
     */
    private var pollingJob: Job? = null
    /**
     * Keeps the error dialog that is currently shown, so a new error first dismisses it and at
     * most one of these dialogs is kept at a time.
     */
    var dialog: AlertDialog? = null

    /**
     * Nothing in this class reassigns this value, so getLeftIconRes returns 0 throughout.
     */
    private var themeRes: Int = 0
    private val titleRes: Int = R.drawable.ic_toolbar_right

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = titleRes

    override fun inflateBinding(): LottieStatusBinding =
        LottieStatusBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Group payments use a fixed bill-payment title, and single car-service payments take the
        // title from the view model.
        val toolbarTitle = if (args.isGroupPayment)
            getString(R.string.bill_payment_title)
        else
            viewModel.getCarServiceTitle()
        setToolbar(toolbarTitle!!, Gravity.RIGHT, R.color.colorPrimary900)

        bindHeader()
        // Any exception from turning on looping is dropped, so the rest of the setup still runs.
        try {
            binding.animationView.loop(true)
        } catch (e: Exception) {
        }
        // System back does the same as the toolbar's right icon and returns to the car-services
        // start destination.
        registerBackPressCallback { navigateBack() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so the counter is collected only while this screen's view
            // exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                pollingJob = launch {
                    // Ticks 1, 4, 7 and 10 inquire the status, tick 12 shows the waiting screen
                    viewModel.getPollingCounterFlow().collect { status ->
                        if (status == 1 || status == 4 || status == 7 || status == 10)
                            // Only tick 10 passes true, so a WAITING result from ticks 1, 4 or 7
                            // is ignored, while the same result on tick 10 opens the waiting
                            // screen.
                            pollPaymentStatus(status == 10)
                        else if (status == 12)
                            // Tick 12 opens the waiting screen with the argument texts no matter
                            // what the inquiries have returned.
                            showWaitingDialog(
                                args.waitForInquiryStatusTitle,
                                args.waitForInquiryCountDescription
                            )
                    }
                }
            }
        }

        observeResults()
        observePaymentStatuses()
    }

    private fun bindHeader() {
        binding.titleText.text = args.waitForInquiryStatusTitle
        binding.subtitleText.text = args.waitForInquiryCountDescription
    }

    /**
     * Group payments inquire by the paymentRequestId argument. Single payments use the id of the
     * current car-service request, and if that request or its id is null, the tick inquires
     * nothing.
     */
    private fun pollPaymentStatus(forceStatus: Boolean) {
        if (args.isGroupPayment)
            viewModel.getPaymentEventsFlow(
                args.paymentRequestId.toLong(),
                forceStatus
            )
        else
            viewModel.carServiceLiveData.value?.id?.let { id ->
                viewModel.fetchPaidBills(id.toLong(), forceStatus)
            }
    }

    private fun stopWaiting() {
        binding.animationView.clearAnimation()
        pollingJob?.cancel()
    }

    private fun observePaymentStatuses() {
        // Group-payment results. A null statusType is skipped, so polling goes on until a known
        // status arrives.
        collectOnLifecycle(viewModel.paymentInquiryFlow) { (paymentResponse, forceStatus) ->
            val statusType = paymentResponse.statusType
            if (statusType != null) {
                when (statusType) {
                    InquiryPaymentStatusType.SUCCESS -> {
                        val statusTitle = paymentResponse.statusTitle.orEmpty()
                        val statusDescription = paymentResponse.statusDescription.orEmpty()
                        // Unlike the bill-event success below, this path also turns on the
                        // transaction button.
                        findNavController().navigateSafely(
                            CarServiceProcessingFragmentDirections.paymentSuccessAction()
                                .setTitle(statusTitle)
                                .setDescription(statusDescription)
                                .setGroupPayment(args.isGroupPayment)
                                .setShowTransactionButton(true),
                        )
                    }

                    InquiryPaymentStatusType.WAITING -> {
                        if (forceStatus) {
                            // The waiting screen's title comes from statusDescription, and its
                            // description comes from waitingCountDescription.
                            val statusTitle = paymentResponse.statusDescription.orEmpty()
                            val statusDescription = paymentResponse.waitingCountDescription.orEmpty()
                            showWaitingDialog(statusTitle, statusDescription)
                        }
                    }

                    InquiryPaymentStatusType.FAILED -> {
                        val statusTitle = paymentResponse.statusTitle.orEmpty()
                        val statusDescription = paymentResponse.statusDescription.orEmpty()
                        findNavController().navigateSafely(
                            CarServiceProcessingFragmentDirections.failedPaymentAction()
                                .setTitle(statusTitle)
                                .setShowEditOwnerDetailsButton(false)
                                .setGroupPayment(args.isGroupPayment)
                                .setShowTransactionButton(true)
                                .setDescription(statusDescription),
                        )
                    }
                }
            }
        }

        // Single car-service results. Missing status details give empty texts rather than blocking
        // navigation.
        collectOnLifecycle(viewModel.billEventsStateFlow) { (billEvent, forceStatus) ->
            when (billEvent.statusType) {
                // A successful inquiry and a successful payment both open the same success screen.
                CarServiceRequestStatusType.INQUIRY_SUCCESSFUL,
                CarServiceRequestStatusType.PAYMENT_SUCCESSFUL -> {
                    val title = billEvent.statusDetails?.statusTitle.orEmpty()
                    val description = billEvent.statusDetails?.statusDescription.orEmpty()
                    findNavController().navigateSafely(
                        CarServiceProcessingFragmentDirections.paymentSuccessAction()
                            .setTitle(title)
                            .setGroupPayment(args.isGroupPayment)
                            .setDescription(description),
                    )
                }
                // Waiting statuses open the waiting screen only on the forced tick. On other ticks
                // polling simply continues.
                CarServiceRequestStatusType.WAIT_FOR_INQUIRY,
                CarServiceRequestStatusType.WAIT_FOR_PAYMENT -> {
                    if (forceStatus) {
                        val title = billEvent.statusDetails?.statusTitle.orEmpty()
                        val description = billEvent.statusDetails?.statusDescription.orEmpty()
                        showWaitingDialog(title, description)
                    }
                }
                // A partial success sends the whole event to the partial-payment screen instead of
                // showing a title and description.
                CarServiceRequestStatusType.PAYMENT_PARTIAL_SUCCESSFUL -> {
                    openRequestResult(billEvent)
                }
                CarServiceRequestStatusType.INQUIRY_FAILED,
                CarServiceRequestStatusType.PAYMENT_FAILED -> {
                    val title = billEvent.statusDetails?.statusTitle.orEmpty()
                    val description = billEvent.statusDetails?.statusDescription.orEmpty()
                    billEvent.let {
                        findNavController().navigateSafely(
                            CarServiceProcessingFragmentDirections.failedPaymentAction()
                                .setTitle(title)
                                .setGroupPayment(args.isGroupPayment)
                                .setShowEditOwnerDetailsButton(billEvent.showEditOwnerDetailsButton ?: false)
                                .setDescription(description),
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeResults() {
        // The LiveData is cleared before observing because LiveData gives its last value to a new
        // observer. Without this, an error left from an earlier screen would open the dialog at
        // once.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            showErrorDialog(error)
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // Pops back to the car-services start destination and keeps that destination on the stack.
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }

    private fun openRequestResult(response: CarServiceRequestResponse?) {
        // A null response does nothing. setFromProcessing(true) lets the partial-payment screen
        // know it was opened from here.
        response?.let {
            findNavController().navigateSafely(
                CarServiceProcessingFragmentDirections.partialPaymentAction(it).setFromProcessing(true),
            )
        }
    }

    private fun showWaitingDialog(title: String, description: String) {
        // The animation is paused before leaving, since the waiting screen replaces this one.
        binding.animationView.pauseAnimation()
        findNavController().navigateSafely(
            CarServiceProcessingFragmentDirections.waitingAction()
                .setTitle(title)
                .setGroupPayment(args.isGroupPayment)
                .setDescription(description),
        )
    }

    private fun showErrorDialog(e: GeneralServerError?) {
        // The error is cleared to null in observeResults, so null values reach this method and are
        // skipped.
        if (e == null) return
        binding.animationView.pauseAnimation()
        val activity = requireActivity()
        val title = getString(R.string.error_dialog_title)
        val message = e.message ?: ""
        // The icon is a fixed non-zero resource, so the icon check below always passes and the
        // image is shown.
        val icon = R.drawable.ic_04
        val confirmText = getString(R.string.error_dialog_confirm)
        val cancelText = activity.getString(R.string.bback)
        val confirmColor = R.color.colorPrimary700

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so confirm is the only way out, and it dismisses the dialog
        // and navigates back.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            navigateBack()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = message
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it,
        // which leaves the user on the confirm path.
        builder.setCancelable(false)
        // Any earlier error dialog is dismissed before the reference is replaced, so it does not
        // stay on screen without a reference.
        dialog?.dismiss()
        dialog = builder.create()
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }
}
