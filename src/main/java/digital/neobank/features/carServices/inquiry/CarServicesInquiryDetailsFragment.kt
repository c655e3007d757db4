/*
 * Shows the result of one car-service inquiry, passed in the navigation args: the debt, a
 * bill-details link, a last-payment summary, and a pay or retry button. Paying calls
 * markBillsForPayment, and each emission of markBillsTriggerFlow then opens the payment stage for
 * the inquiry id. Retrying or starting a new inquiry records pendingCarServiceId and fetches the
 * vehicle's services. One collector on carServicesListFlow then opens the items screen or calls
 * requestNewCarService. observeInquiry sends each newCarServiceEventsFlow event to the ownership
 * dialog, the inquiry payment or the processing screen. selectedOption carries the last ownership
 * answer from one dialog to the next within the same fragment instance.
 */
package digital.neobank.features.carServices.inquiry

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.InputScreenBinding
import digital.neobank.databinding.CarServicesInquiryDetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.carServices.CarServicePaymentMethod
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServiceRequestStatusType
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.ListCarServicesResponse
import digital.neobank.features.carServices.MarkCarServiceRequestBillsForPaymentRequest
import digital.neobank.features.carServices.RequestNewCarServiceRequest
import digital.neobank.features.carServices.bindPlate
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

/**
 * Fragment backed by CarServicesViewModel and CarServicesInquiryDetailsBinding; the toolbar icons
 * come from getLeftIconRes and getRightIconRes below.
 */
class CarServicesInquiryDetailsFragment : BaseFragment<CarServicesViewModel, CarServicesInquiryDetailsBinding>() {

    /**
     * details is nullable. When it is null, no inquiry fields or button listeners are bound, and
     * the payment-trigger and inquiry-payment navigations do nothing.
     */
    private val args: InquiryDetailsFragmentArgs by navArgs()
    /**
     * Drawable returned by getRightIconRes as the right toolbar icon; a click on it goes to
     * handleRightClick.
     */
    private val titleResId = R.drawable.ic_toolbar_right
    /**
     * Returned by getLeftIconRes; it keeps its initial 0 because nothing in this class assigns it
     * again.
     */
    private var menuResId = 0
    /**
     * Text of the option last confirmed in the ownership dialog. An empty string means nothing is
     * preselected and the confirm action starts disabled.
     */
    private var selectedOption = ""
    /**
     * Id of the most recently requested car service. The list collector reads it at each emission,
     * so a later request replaces the target of an earlier one.
     */
    private var pendingCarServiceId: String? = null
    /**
     * Lets startCarServiceRequest start its list collector only once per view; onViewCreated
     * resets it.
     */
    private var carServicesCollectorStarted = false


    override fun inflateBinding() = CarServicesInquiryDetailsBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    /**
     * Binds everything from args.details, then starts the payment-trigger and inquiry-event
     * collectors; startCarServiceRequest adds the list collector later, on demand.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before any click can call startCarServiceRequest, so a recreated view starts its
        // own collector on the first request.
        carServicesCollectorStarted = false
        setToolbar(viewModel.getCarServiceTitle(), Gravity.RIGHT, R.color.inquiry_toolbar)
        // Back goes through goBack, so it returns to vehicleStartDestination instead of the
        // previous screen.
        registerBackPressCallback(::goBack)
        // The plate is bound only when the view model already holds a vehicle.
        viewModel.userVehicle?.let { response -> binding.plateContainer.bindPlate(response) }
        args.details?.let { response: CarServiceRequestResponse ->
            with(binding) {
                // A null isInquirySuccessful counts as false in bindDebtAmount, so the debt row is
                // hidden.
                bindDebtAmount(response.totalUnpaidBillAmount, response.isInquirySuccessful)
                tvServiceTitle.text = response.inquiryServiceTitle.orEmpty()
                tvInquiryDate.text = response.inquiryDate.orEmpty()
                // A null hasBillDetails counts as false. The divider uses setVisibleOrGone while
                // the icon and label use setVisible.
                val hasBillDetails = response.hasBillDetails == true
                billDetailsDivider.setVisibleOrGone(hasBillDetails)
                imgBillDetails.setVisible(hasBillDetails)
                tvBillDetails.setVisible(hasBillDetails)
                imgBillDetails.setOnClickListener { showBillDetails(this@CarServicesInquiryDetailsFragment, response) }
                tvBillDetails.setOnClickListener { showBillDetails(this@CarServicesInquiryDetailsFragment, response) }
                bindPaymentResult(response)

                // On success, pay is enabled only when allowedToPayTotalBills is true. On failure,
                // or when the flag is null, the same button becomes an always-enabled retry and
                // the new-inquiry button is hidden.
                if (response.isInquirySuccessful == true) {
                    btnPay.setButtonEnabled(response.allowedToPayTotalBills == true)
                    btnPay.text = getString(R.string.pay_total_bills_format, viewModel.getCarServiceTitle())
                    btnNewInquiry.setVisible(true)
                } else {
                    btnPay.setButtonEnabled(true)
                    btnPay.text = getString(R.string.retry_inquiry)
                    btnNewInquiry.setVisible(false)
                }

                // This listener is attached in both branches; in the failure branch the button is
                // hidden.
                btnNewInquiry.setOnDebouncedClickListener { openCarServiceFromResponse(response, this@CarServicesInquiryDetailsFragment) }
                btnPay.setOnDebouncedClickListener { onPayInquiryClick(response) }
            }
        }

        // Any emission counts as the trigger. Its value is ignored, and the payment screen gets
        // the inquiry id from args.
        collectOnLifecycle(viewModel.markBillsTriggerFlow) {
            args.details?.id?.let { navigateToPaymentStageOf(this@CarServicesInquiryDetailsFragment, it) }
        }
        observeInquiry()
    }

    private fun CarServicesInquiryDetailsBinding.onFirstClick(event: () -> Unit) {
        event()
    }

    private fun CarServicesInquiryDetailsBinding.onSecondClick(event: () -> Unit) {
        event()
    }

    private fun CarServicesInquiryDetailsBinding.onThirdClick(event: () -> Unit) {
        event()
    }

    private fun CarServicesInquiryDetailsBinding.onFourthClick(event: () -> Unit) {
        event()
    }


    private fun goBack() {
        // Pops back to the vehicle's services (vehicleStartDestination), keeping that destination on the stack.
        findNavController().popBackStack(R.id.vehicleStartDestination, false)
    }

    private fun openCarServiceFromResponse(
        response: CarServiceRequestResponse,
        carServicesInquiryFragment: CarServicesInquiryDetailsFragment,
    ) {
        response.carServiceId?.let { carServicesInquiryFragment.startCarServiceRequest(it) }
    }

    private fun openInquiryFromResponse(it: CarServiceRequestResponse) {
        it.id?.let { requestId -> payInquiryBills(requestId) }
    }

    /**
     * Chooses the action for the main button. Example: success with the expiry warning opens the
     * confirm dialog (confirm pays, cancel starts a new request); success without it pays at once;
     * failure retries through startCarServiceRequest. A null id or carServiceId makes the chosen
     * branch do nothing.
     */
    private fun onPayInquiryClick(response: CarServiceRequestResponse) {
        if (response.isInquirySuccessful == true) {
            if (response.showExpiredInquiryWarningBeforePayment == true) {
                showConfirmDialog(
                    response.expiredInquiryWarningTitle.orEmpty(),
                    response.expiredInquiryWarningMessage.orEmpty(),
                    { openInquiryFromResponse(response) },
                    { openCarServiceFromResponse(response, this) },
                )
            } else {
                response.id?.let { requestId -> payInquiryBills(requestId) }
            }
        } else {
            response.carServiceId?.let { startCarServiceRequest(it) }
        }
    }

    /**
     * Stores the response in viewModel.lastRequest before navigating. toLong throws
     * NumberFormatException when the id is not a decimal number.
     */
    private fun showBillDetails(
        carServicesInquiryFragment: CarServicesInquiryDetailsFragment,
        response: CarServiceRequestResponse,
    ) {
        viewModel.lastRequest = response
        response.id?.let { carServicesInquiryFragment.navigateToBillDetails(it.toLong()) }
    }

    private fun navigateToBillDetails(requestId: Long) {
        findNavController().navigateSafely(CarServicesInquiryDetailsDirections.actionToBillDetails(requestId))
    }

    /**
     * All four last-payment views get the same event; the onFirstClick to onFourthClick wrappers
     * just invoke it.
     */
    private fun bindClickListeners(
        event: () -> Unit,
    ): Unit = with(binding) {
        lastPaymentCard.setOnClickListener { onFirstClick(event) }
        tvLastPaymentHeader.setOnClickListener { onSecondClick(event) }
        tvLastPaymentStatus.setOnClickListener { onThirdClick(event) }
        imgLastPaymentArrow.setOnClickListener { onFourthClick(event) }
    }


    private fun bindPaymentResult(response: CarServiceRequestResponse): Unit = with(binding) {
        // The five flags split the last payment by status and by whether it has bill details; with
        // no lastPayment all are false and no payment section is bound. The three "WithBills" flags
        // are the cases that open the partial payment screen.
        val paidWithoutBills = response.lastPayment != null && response.lastPayment.hasBillDetails == false && response.statusType == CarServiceRequestStatusType.PAYMENT_SUCCESSFUL
        val paidWithBills = response.lastPayment != null && response.lastPayment.hasBillDetails == true && response.statusType == CarServiceRequestStatusType.PAYMENT_SUCCESSFUL
        val failedWithoutBills = response.lastPayment != null && response.lastPayment.hasBillDetails == false && response.statusType == CarServiceRequestStatusType.PAYMENT_FAILED
        val failedWithBills = response.lastPayment != null && response.lastPayment.hasBillDetails == true && response.statusType == CarServiceRequestStatusType.PAYMENT_FAILED
        val partlyPaidWithBills = response.lastPayment != null && response.lastPayment.hasBillDetails == true && response.statusType == CarServiceRequestStatusType.PAYMENT_PARTIAL_SUCCESSFUL

        // Listeners are attached to all four rows regardless of state; navigateToResult itself
        // ignores clicks unless a "WithBills" flag holds and the navigation argument is present.
        bindClickListeners { navigateToResult(this@CarServicesInquiryDetailsFragment, paidWithBills, failedWithBills, partlyPaidWithBills) }

        // The failure group depends only on inquiryFailureDescription, whatever the last-payment
        // state is.
        failureGroup.setVisible(response.inquiryFailureDescription != null)
        response.inquiryFailureDescription?.let { tvInquiryFailure.text = it }

        // The card's visibility follows the presence of lastPayment; the bill-detail branch below
        // sets it visible again.
        lastPaymentCard.setVisible(response.lastPayment != null)

        // Order matters: a successful payment without bill details returns early with the compact
        // summary, while the bill-detail cases show the tag row and leave the click listeners
        // live; failedWithoutBills is checked last but cannot overlap the others since
        // hasBillDetails and statusType differ.
        if (paidWithoutBills) {
            showLastPayment(response, R.drawable.bg_last_payment_successful, R.string.last_payment_successful)
            return
        } else if (partlyPaidWithBills || failedWithBills || paidWithBills) {
            imgLastPaymentArrow.setVisible(true)
            tvLastPaymentHeader.setVisible(true)
            tvLastPaymentStatus.setVisible(true)
            lastPaymentCard.setVisible(true)
            lastPaymentDivider.setVisible(true)
            // The status text and colour change only when statusDetails has hasTag == true and a
            // non-null tagColor; otherwise the text keeps its layout value.
            response.statusDetails?.takeIf { it.hasTag == true }?.let { statusDetails ->
                statusDetails.tagColor?.let { tagColor ->
                    tvLastPaymentStatus.text = statusDetails.statusTitle.orEmpty()
                    tvLastPaymentStatus.setTextColor(ContextCompat.getColor(requireContext(), tagColor.tagColor))
                }
            }
        } else if (failedWithoutBills) {
            showLastPayment(response, R.drawable.bg_last_payment_failed, R.string.last_payment_failed)
            return
        }
    }

    /**
     * Fills the compact last-payment row. paymentDate comes from the response itself, not from
     * lastPayment.
     */
    private fun showLastPayment(
        response: CarServiceRequestResponse,
        iconBackgroundRes: Int,
        titleRes: Int,
    ): Unit = with(binding) {
        tvLastPaymentHeader.setVisible(true)
        imgLastPaymentIcon.setVisible(true)
        tvLastPaymentTitle.setVisible(true)
        tvLastPaymentDate.setVisible(true)
        imgLastPaymentIcon.setBackgroundResource(iconBackgroundRes)
        tvLastPaymentTitle.text = getString(titleRes)
        tvLastPaymentDate.text = response.paymentDate.orEmpty()
        // Example: with a failure description the plain divider is hidden and the failure divider,
        // icon and text are shown; without one it is the other way round and the text is empty.
        val hasFailure = response.lastPayment?.paymentFailureDescription != null
        lastPaymentDivider.setVisible(!hasFailure)
        lastPaymentFailureDivider.setVisible(hasFailure)
        imgLastPaymentFailure.setVisible(hasFailure)
        tvLastPaymentFailure.setVisible(hasFailure)
        tvLastPaymentFailure.text = response.lastPayment?.paymentFailureDescription.orEmpty()
    }

    /**
     * Gets a fresh copy of args through the passed fragment. The response is passed both as the
     * action argument and through setDetails.
     */
    private fun navigateToResult(
        fragment: CarServicesInquiryDetailsFragment,
        paidWithBills: Boolean,
        failedWithBills: Boolean,
        partlyPaidWithBills: Boolean,
    ) {
        val response = fragment.args.details
        if (response != null && (paidWithBills || failedWithBills || partlyPaidWithBills)) {
            fragment.findNavController().navigateSafely(
                CarServicesInquiryDetailsDirections.actionToPartialPayment(response).setDetails(response)
            )
        }
    }

    /**
     * Marks only this one request for payment, with TOTAL as the method. The resulting trigger
     * emission is handled by the collector in onViewCreated.
     */
    private fun payInquiryBills(requestId: String) {
        viewModel.markBillsForPayment(true, MarkCarServiceRequestBillsForPaymentRequest(null, listOf(requestId), CarServicePaymentMethod.TOTAL))
    }

    /**
     * Records the target id before fetching, so the collector below matches against the newest
     * request. The fetch is skipped when there is no vehicle or vehicle id.
     */
    private fun startCarServiceRequest(carServiceId: String) {
        pendingCarServiceId = carServiceId
        viewModel.userVehicle?.id?.let { viewModel.fetchCarServices(it) }
        // A single collector is started per view and reads the latest requested service id.
        if (carServicesCollectorStarted) return
        carServicesCollectorStarted = true
        // Looks up the service with the pending id and reads its flags from the list that was
        // fetched.
        collectOnLifecycle(viewModel.carServicesListFlow) { response: ListCarServicesResponse ->
            val id = response.carServices?.find { it.id == pendingCarServiceId }?.id
            val hasCarServiceItems = response.carServices?.find { it.id == id }?.hasCarServiceItems
            val carServiceItems = response.carServices?.find { it.id == id }?.carServiceItems
            val createRequestWithItemsHintMessage = response.carServices?.find { it.id == id }?.createRequestWithItemsHintMessage.orEmpty()
            // Services that have items open the items screen with the list and its hint. Otherwise
            // a new request is made for the vehicle, and the result arrives on
            // newCarServiceEventsFlow.
            if (hasCarServiceItems == true) {
                carServiceItems?.let {
                    findNavController().navigateSafely(CarServicesInquiryDetailsDirections.actionToInquiryItems(it.toTypedArray(), createRequestWithItemsHintMessage))
                }
            } else {
                viewModel.userVehicle?.let { viewModel.requestNewCarService(true, RequestNewCarServiceRequest(id, null, it.id)) }
            }
        }
    }

    /**
     * The when branches are checked in order, so an event that needs owner verification never
     * reaches the payment or processing branches.
     */
    private fun observeInquiry() {
        collectOnLifecycle(viewModel.newCarServiceEventsFlow) {
            when {
                it.ownerVerificationNeeded == true -> showOptionsDialogOf(this) { isMine: Boolean ->
                    navigateByOwnership(this, isMine)
                }

                // The inquiry payment uses stage "INQUIRY"; navigateToPaymentStage uses "PAYMENT"
                // for bill payment.
                it.inquiryPaymentNeeded == true -> args.details?.id?.let { id ->
                    findNavController().navigateSafely(
                        CarServicesInquiryDetailsDirections.actionToPayment(id).setStage("INQUIRY")
                    )
                }

                else -> {
                    // If the current destination is already inquiryResultDestination, it is popped
                    // back to without being removed. Otherwise the processing screen opens with
                    // the status title and description, and only when statusDetails is present.
                    if (findNavController().currentBackStackEntry?.destination?.id == R.id.inquiryResultDestination) {
                        findNavController().popBackStack(R.id.inquiryResultDestination, false)
                    } else it.statusDetails?.apply {
                        val directions = CarServicesInquiryDetailsDirections.actionToProcessing()
                        directions.setWaitForInquiryStatusTitle(statusTitle.orEmpty())
                        directions.setWaitForInquiryCountDescription(statusDescription.orEmpty())
                        findNavController().navigateSafely(directions)
                    }
                }
            }
        }
    }

    /**
     * Yes goes to OTP verification marked as owned by the user; no goes to
     * notVehicleOwnerDestination.
     */
    private fun navigateByOwnership(
        carServicesInquiryFragment: CarServicesInquiryDetailsFragment,
        isMine: Boolean,
    ) {
        if (isMine) {
            carServicesInquiryFragment.findNavController().navigateSafely(CarServicesInquiryDetailsDirections.actionToOtpVerification().setIsOwnedByUser(true))
        } else {
            carServicesInquiryFragment.findNavController().navigateSafely(R.id.notVehicleOwnerDestination)
        }
    }

    private fun showOptionsDialogOf(
        carServicesInquiryFragment: CarServicesInquiryDetailsFragment,
        event: (selected: Boolean) -> Unit,
    ) {
        carServicesInquiryFragment.showOptionsDialog(event)
    }

    // Asks about vehicle ownership; [event] receives true when the first option is confirmed.
    private fun showOptionsDialog(
        event: (selected: Boolean) -> Unit,
    ) {
        // The click listeners capture this variable while it is still null; it is assigned just
        // before show, so a dismiss clicked later finds the dialog.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val items = listOf(
            getString(R.string.vehicle_owner_option_yes),
            getString(R.string.vehicle_owner_option_no),
        )
        val messageValue = getString(R.string.vehicle_ownership_question, getVehicleTypeTitle())
        // A snapshot of the last answer, used for the adapter's initial selection and the search
        // callback.
        val selected = selectedOption
        val hintValue = getString(R.string.confirm_selection)
        var chosenItem: String? = null
        // Radios are indexed 0 and 1 in the order of items.
        val options = arrayListOf<KeepStateRadio>().also { list ->
            items.forEachIndexed { index, value -> list.add(KeepStateRadio(index, value)) }
        }
        val adapter = KeepStateRadioAdapter(selected)
        val builder = AlertDialog.Builder(activity, R.style.OptionsDialogTheme)
        val innerBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(innerBinding.root)
        innerBinding.apply {
            statusText.text = messageValue
            rvMessages.also { list ->
                list.adapter = adapter
                list.overScrollMode = View.OVER_SCROLL_NEVER
                list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
            }
            headerBar.setVisible(false)
            headerDivider.setVisible(false)
            etMessage.setFilterWithMaxLength()
            toolbarSubtitle.text = toolbarSubtitle.context.getString(R.string.select_button_format, hintValue)
            toolbarTitle.text = toolbarTitle.context.getString(R.string.cancel)
            adapter.updateData(options, selected)
            rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
            // The send button only clears the search text, which makes the search watcher refresh
            // the list.
            sendButton.setOnClickListener { etMessage.setText("") }
            etMessage.setSearchWatcher(RadioSearchCallback(innerBinding, options, adapter, selected, false))
            // A previous answer counts as chosen only when it equals an option's text exactly, so
            // confirm works without tapping again.
            if (selected.isNotEmpty()) {
                chosenItem = items.firstOrNull { it == selected }
            }
            // Each radio confirmation stores the chosen text and enables the confirm action.
            adapter.bindRadioSelectItem(object : StringConfirmationCallback {
                override fun onStringConfirmed(data: String) {
                    chosenItem = data
                    toolbarSubtitle.setEnabledSelected(true)
                }
            })
            toolbarSubtitle.setEnabledSelected(selected.isNotEmpty())
            // Does nothing until an option is chosen. Example: choosing the yes option stores it
            // in selectedOption, calls event(true), which leads to OTP verification, and then
            // dismisses.
            toolbarSubtitle.setOnDebouncedClickListener {
                chosenItem?.let { item ->
                    setSelectedOption(item)
                    event(item == getString(R.string.vehicle_owner_option_yes))
                    dialog?.dismiss()
                }
            }
            // Cancel dismisses without calling event and keeps selectedOption unchanged.
            toolbarTitle.setOnDebouncedClickListener { dialog?.dismiss()!! }
            toolbarTitle.setOnDebouncedClickListener { dialog?.dismiss()!! }
        }
        val alertDialog = builder.create()
        // The window flags and the no-title feature are set on the created dialog before show.
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog shown and dismissed is alertDialog, with the fullscreen flags and no-title
        // feature set above.
        val shownDialog = alertDialog
        dialog = shownDialog
        shownDialog.show()
    }

    /**
     * A two-button dialog that cannot be cancelled; each button runs its callback and then
     * dismisses.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val textR = getString(R.string.expired_inquiry_confirm)
        val textL = getString(R.string.expired_inquiry_cancel)
        val iconResId = R.drawable.ic_expired_inquiry_dialog
        val color = R.color.confirm_dialog_button
        val builder = AlertDialog.Builder(activity, R.style.ConfirmDialogTheme)
        val innerBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(innerBinding.root)
        innerBinding.apply {
            tvOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
            // iconResId is a fixed non-zero drawable, so the icon is always set and shown.
            if (iconResId != 0) {
                imgOptionalDialog.setImageResource(iconResId)
                imgOptionalDialog.setVisible(true)
            }
            btnOptionalDialogConfirm.text = textR
            btnOptionalDialogCancel.text = textL
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                onConfirm()
                dialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                onCancel()
                dialog?.dismiss()!!
            }
            tvOptionalDialogMessage.text = message
        }
        // With cancelable off, back and outside taps are ignored, so the dialog closes only
        // through its two buttons.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    /**
     * Empty when there is no vehicle, no type or no title; it is inserted into the ownership
     * question.
     */
    private fun getVehicleTypeTitle(): String {
        return viewModel.userVehicle?.vehicleType?.title.orEmpty()
    }

    /**
     * A null id does nothing; otherwise it opens the payment screen at stage "PAYMENT".
     */
    private fun navigateToPaymentStage(value: String?) {
        value?.let {
            findNavController().navigateSafely(CarServicesInquiryDetailsDirections.actionToPayment(it).setStage("PAYMENT"))
        }
    }

    private fun navigateToPaymentStageOf(
        fragment: CarServicesInquiryDetailsFragment,
        id: String,
    ) {
        fragment.navigateToPaymentStage(id)
    }

    private fun setSelectedOption(value: String) {
        selectedOption = value
    }

    /**
     * A null visible flag hides the debt row. A null amount sets the text to null. The divider is
     * collapsed, while the title, amount and icon are only hidden.
     */
    private fun bindDebtAmount(amount: Long?, visible: Boolean?): Unit = with(binding) {
        val isVisible = visible ?: false
        tvDebtAmount.text = amount?.formatAmount()
        tvDebtAmount.setVisible(isVisible)
        tvDebtTitle.setVisible(isVisible)
        imgDebtRial.setVisible(isVisible)
        debtDivider.setVisibleOrGone(isVisible)
    }

    /**
     * The right toolbar icon acts like back and pops to vehicleStartDestination.
     */
    override fun handleRightClick() {
        goBack()
    }
}
