/*
 * Shows the car services available for one vehicle and turns taps on them into new requests,
 * status screens or payment screens. The vehicle id comes from the navigation arguments when it is
 * non-empty, otherwise from viewModel.userVehicle. fetchCarServices feeds carServicesListFlow,
 * which observeCarServices renders into the plate, the header, the list and the toolbar actions. A
 * service tap either navigates directly or calls requestNewCarService, whose result arrives on
 * newCarServiceEventsFlow and is routed by observeRequests. The delete and mark-bills collectors
 * start on first use and are tracked per view lifecycle by the two owner fields.
 */
package digital.neobank.features.carServices

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.util.createDialog
import digital.neobank.databinding.CarServicesTypesBinding
import digital.neobank.databinding.OptionalDialogBinding
import kotlinx.coroutines.launch
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback
import digital.neobank.R

/**
 * The adapter lives as long as the fragment instance, while the RecyclerView is rebuilt with each
 * view, so the two are connected in setupRecyclerView and disconnected in onDestroyView.
 */
class CarServicesTypesFragment : BaseFragment<CarServicesViewModel, CarServicesTypesBinding>() {

    /**
     * A non-empty vehicleId in these arguments always takes precedence over viewModel.userVehicle
     * when choosing which vehicle to fetch, request for or delete.
     */
    val navArgs by navArgs<CarServicesTypesFragmentArgs>()
    /**
     * Null until the first list response arrives, then overwritten by every response, with false
     * when the response omits it; it is read when the group payment button is clicked, not when
     * the button is rendered.
     */
    private var showExpiredInquiryWarning: Boolean? = null
    /**
     * Label of the last confirmed public/private choice, or empty when none has been made; it
     * pre-checks that option the next time the type dialog opens.
     */
    private var selectedType: String = ""
    /**
     * Compared by identity with viewLifecycleOwner so that repeated clicks on the same view start
     * only one collector, while a recreated view gets a fresh one.
     */
    private var markBillsCollectorOwner: LifecycleOwner? = null
    private var deleteCollectorOwner: LifecycleOwner? = null

    lateinit var adapter: CarServicesAdapter

    /**
     * Creating the adapter here rather than in onViewCreated means the same instance is reattached
     * after the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CarServicesAdapter()
    }

    override fun onDestroyView() {
        // Detaching before super lets the RecyclerView release the adapter, so the fragment-scoped
        // adapter is not left referring to a destroyed view.
        binding.rcCarServices.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.maintain_car_maintenance), Gravity.RIGHT, R.color.colorPrimary)

        // Reload the vehicle whenever the hosting activity signals a change
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Same vehicle-id precedence as the initial load below; with neither id available the
            // event is ignored.
            if (navArgs.vehicleId.isNotEmpty()) {
                viewModel.fetchCarServices(navArgs.vehicleId)
            }
            else viewModel.userVehicle?.id?.let {
                viewModel.fetchCarServices(it) }
        }

        val scannedVehicleId = navArgs.vehicleId
        // When there is neither a vehicleId argument nor a stored vehicle, nothing is fetched and
        // the list stays empty.
        if (scannedVehicleId.isNotEmpty()) {
            viewModel.fetchCarServices(navArgs.vehicleId)
        }
        else viewModel.userVehicle?.id?.let {
            viewModel.fetchCarServices(it) }

        setupRecyclerView()
        observeCarServices()
        observeRequests()
        registerBackPressCallback { goBack() }
    }

    override fun inflateBinding(): CarServicesTypesBinding = CarServicesTypesBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_trash
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_setting
    }

    /**
     * If this activity is the root of its task, popping would have nowhere to return to, so every
     * activity in the affinity is finished and CarServicesActivity is started again in a new task.
     * Otherwise the back stack is popped to the start destination, which itself is kept because
     * inclusive is false.
     */
    private fun goBack() {
        val currentActivity = activity
        if (currentActivity != null && currentActivity.isTaskRoot) {
            ActivityCompat.finishAffinity(requireActivity())
            startActivity(Intent(activity, CarServicesActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        findNavController().popBackStack(R.id.carServicesStartDestination, false)
    }

    private fun setupRecyclerView(){
        binding.rcCarServices.apply {
            adapter = this@CarServicesTypesFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun observeCarServices() {
        // Each emission re-renders the whole screen and rebinds the toolbar handlers, so those
        // handlers always act on the latest response.
        collectOnLifecycle(viewModel.carServicesListFlow) { response ->
            response.batchPaymentRequestIds?.let { viewModel.requestIds = it }
            showExpiredInquiryWarning = response.showExpiredInquiryWarningBeforeBatchPayment ?: false

            viewModel.userVehicle = response.userVehicle
            response.userVehicle?.let(::renderPlate)
            renderHeader(response)
            renderServices(response)
            // Passes 0 instead of an icon unless hasPaidBills is exactly true; a null value counts
            // as false.
            setMiddleIcon(if (response.hasPaidBills == true) R.drawable.ic_car_sevice_preview else 0)
            setOnLeftClick { findNavController().navigateSafely(R.id.carServicesPaidBillsAction) }
            onRightClick = {
                if (navArgs.vehicleId.isNotEmpty()) {
                    showVehicleDialog(navArgs.vehicleId, response.userVehicle)
                } else viewModel.userVehicle?.let {
                    showVehicleDialog(it.id, response.userVehicle)
                }
            }
        }
    }

    /**
     * Asks whether to remove the vehicle. The message uses the vehicle's own title when it has one
     * and otherwise its plate title; both variants include the vehicle type title. For example, a
     * null title with type "Sedan" formats the first string with "Sedan" and the plate title.
     */
    private fun showVehicleDialog(vehicleId: String?, userVehicleResponse: UserVehicleResponse?){
        val title = if (userVehicleResponse?.title == null) {
            val plateType = userVehicleResponse?.vehicleType?.title
            val plateNum = userVehicleResponse?.plate?.plateTitle
            getString(R.string.maintain_vehicle_register_success_message, plateType, plateNum)
        } else {
            val plateType = userVehicleResponse.vehicleType?.title
            getString(R.string.maintain_vehicle_register_success_message_2, plateType, userVehicleResponse.title)
        }
        // The listeners capture this variable before it holds the dialog; it is assigned before
        // show(), so any click sees the real dialog.
        var dialog: AlertDialog? = null
        val description = getString(R.string.maintain_vehicle_register_success_title_2)
        val btnTxt = getString(R.string.ok)
        val cancelTxt = getString(R.string.maintain_cancelation)

        val colorPrimary = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog)
        val binder = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
        builder.setView(binder.root)
        binder.tvOptionalDialogTitle.text = description

        binder.btnOptionalDialogConfirm.run {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(requireActivity(), colorPrimary))
        }

        if (R.drawable.ic_right_arrow != 0) {
            binder.imgOptionalDialog.setImageResource(R.drawable.ic_right_arrow)
            binder.imgOptionalDialog.setVisible(true)
        }

        binder.btnOptionalDialogConfirm.text = btnTxt
        binder.btnOptionalDialogCancel.text = cancelTxt

        binder.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // A null id only closes the dialog. Otherwise removal starts and this screen is left
            // once removeVehicleEvents emits; the first confirm of each view starts the collector.
            if (vehicleId != null) {
                viewLifecycleOwner.lifecycleScope.launch { viewModel.loadVehicleDelete(true, vehicleId) }
                if (deleteCollectorOwner !== viewLifecycleOwner) {
                    deleteCollectorOwner = viewLifecycleOwner
                    collectOnLifecycle(viewModel.deleteEventsFlow) {
                        goBack()
                    }
                }
            }
            dialog?.dismiss()
        }

        // Close click
        binder.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        // The message is set before create(), and the dialog is non-cancelable, so only its two
        // buttons close it.
        val createdDialog = run { binder.tvOptionalDialogMessage.text = title; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Full-screen picker offering two options. onSelected receives true only when the first
     * (public) option is confirmed. The confirm control, toolbarSubtitle, stays hidden until
     * either a previous choice exists or the user taps an option.
     */
    private fun showTypeSelectionDialog(onSelected: (isPublic: Boolean) -> Unit) {
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val options: List<String> = listOf(
            getString(R.string.maintain_veh_type_public),
            getString(R.string.maintain_veh_type_private),
        )

        val title = getString(R.string.maintain_veh_title_want_choose, getVehicleTypeTitle())
        val lastCheckedItem = selectedType
        val finalText = getString(R.string.maintain_veh_subtitle)
        // Holds the unconfirmed pick; it is copied to selectedType only on confirm, so closing
        // with the cancel control keeps the earlier choice.
        var temporarySelectedItem: String? = null
        val items = ArrayList<KeepStateRadio>()
        options.forEachIndexed { index, item ->
            items.add(KeepStateRadio(index, item))
        }

        val radioAdapter = KeepStateRadioAdapter(lastCheckedItem)
        val builder = AlertDialog.Builder(ctx, R.style.FullDialog)
        val binder = InputScreenBinding.inflate(ctx.layoutInflater)
        builder.setView(binder.root)

        binder.statusText.text = title
        binder.rvMessages.apply {
            adapter = radioAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }
        binder.headerBar.setVisible(false)
        binder.headerDivider.setVisible(false)
        binder.etMessage.setVisible(false)
        binder.toolbarSubtitle.text = getString(R.string.maintain_veh_select_button, finalText)
        binder.toolbarTitle.text = getString(R.string.maintain_cancelation)

        radioAdapter.updateData(items, lastCheckedItem)
        binder.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binder.etMessage.setSearchWatcher(
            RadioSearchCallback(
                binding = binder,
                radioList = items,
                adapter = radioAdapter,
                emptyMessage = lastCheckedItem,
                showEmptyWhenNoMatch = false
            )
        )
        // Restores the earlier choice only when it still equals one of the option labels exactly;
        // otherwise the value stays null and confirming does nothing until an option is tapped.
        if (lastCheckedItem.isNotEmpty()) {
            temporarySelectedItem = options.firstOrNull { it == lastCheckedItem }
        }
        radioAdapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(value: String) {
                temporarySelectedItem = value
                binder.toolbarSubtitle.setVisible(true)
            }
        })

        binder.toolbarSubtitle.setVisible(lastCheckedItem.isNotEmpty())
        binder.toolbarSubtitle.setOnDebouncedClickListener {
            val selected = temporarySelectedItem
            // A confirm tap with nothing picked is ignored and leaves the dialog open.
            if (selected != null) {
                selectedType = selected
                // For example, picking the public label gives options[0] == selected, so
                // onSelected(true) is called.
                onSelected(selected == options[0])
                dialog?.dismiss()
            }
        }

        binder.toolbarTitle.setOnDebouncedClickListener {
            dialog?.dismiss()!!
        }

        binder.toolbarTitle.setOnDebouncedClickListener {
            dialog?.dismiss()!!
        }

        val createdDialog = builder.create()
        createdDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val shownDialog = createdDialog.createDialog(1, builder, "create(...)")
        // The dialog returned by createDialog is the one stored for the dismiss handlers and the
        // one shown.
        dialog = shownDialog
        shownDialog.show()
    }
    /**
     * Generic confirm/cancel dialog. onConfirm runs before the dialog is dismissed, and the dialog
     * cannot be cancelled by back press or an outside tap.
     */
    private fun showConfirmDialog(title: String, message: String?, onConfirm : () -> Unit){
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val confirmTxt = getString(R.string.confirm)
        val cancelTxt = ctx.getString(R.string.cancel)

        val colorPrimary = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog)
        val binder = OptionalDialogBinding.inflate(ctx.layoutInflater)
        builder.setView(binder.root)
        binder.tvOptionalDialogTitle.text = title

        binder.btnOptionalDialogConfirm.run {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(ctx, colorPrimary))
        }

        binder.btnOptionalDialogConfirm.text = confirmTxt
        binder.btnOptionalDialogCancel.text = cancelTxt

        binder.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            dialog?.dismiss()
        }

        // Close click
        binder.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()!!
        }
        val createdDialog = run { binder.tvOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }
    private fun getVehicleTypeTitle(): String {
        // Empty when no vehicle has been loaded or the vehicle has no type title.
        return viewModel.userVehicle?.vehicleType?.title ?: ""
    }
    private fun renderPlate(vehicle: UserVehicleResponse) {
        binding.plateContainer.bindPlate(vehicle)
    }

    private fun renderHeader(response: ListCarServicesResponse) {
        // The button is enabled only for an explicit true; null disables it.
        binding.btnGroupPayment.isEnabled = (response.batchPaymentEnabled == true)
        // Falls back from the vehicle title to the vehicle type title and then to an empty string.
        binding.titleView.text =
            response.userVehicle?.title ?: response.userVehicle?.vehicleType?.title ?: ""

        // The handler keeps this response for the warning texts, but reads the
        // showExpiredInquiryWarning field at click time.
        binding.btnGroupPayment.setOnDebouncedClickListener {
            if (showExpiredInquiryWarning == true) {
                showConfirmDialog(
                    title = response.expiredInquiryWarningTitle ?: "",
                    message = response.expiredInquiryWarningMessage ?: ""
                ) {
                    onGroupPaymentClick()
                }
            } else {
                startGroupPayment()
            }
        }
    }

    private fun renderServices(response: ListCarServicesResponse) {
        // A null service list leaves the list shown earlier in place.
        if (response.carServices != null) {
            adapter.updateDetails(response.carServices)
            adapter.onServiceClick = { item -> onCarServiceClick(item) }
        }
    }

    /**
     * Stores the tapped service in the view model, and its lastRequest only when that is non-null,
     * so an earlier lastRequest survives otherwise. CREATE_REQUEST opens the item picker when the
     * service has items; otherwise it sends the request straight away and lets observeRequests
     * route the result. VIEW_LAST_REQUEST opens the waiting screen for pending statuses and the
     * details screen for finished ones.
     */
    private fun onCarServiceClick(item: ListCarServicesDtoCarService) {
        item.lastRequest?.let { viewModel.lastRequest = it }
        viewModel.carService = item
        if (item.navigationType == CarServiceNavigationType.CREATE_REQUEST) {
            if (item.hasCarServiceItems == true) {
                val serviceItems = item.carServiceItems?.toTypedArray()
                val directions = CarServicesNavigation.actionToCarServicesInquiryItems(
                    serviceItems ?: emptyArray(),
                    item.createRequestWithItemsHintMessage ?: ""
                )
                findNavController().navigate(directions)
            } else if (navArgs.vehicleId.isNotEmpty()) {
                viewModel.requestNewCarService(true, RequestNewCarServiceRequest(item.id, null, navArgs.vehicleId))
            } else {
                viewModel.userVehicle?.let {
                    viewModel.requestNewCarService(true, RequestNewCarServiceRequest(item.id, null, it.id))
                }
            }
        } else if (item.navigationType == CarServiceNavigationType.VIEW_LAST_REQUEST) {
            // A null lastRequest or any other status reaches else and nothing happens.
            when (item.lastRequest?.statusType) {
                CarServiceRequestStatusType.WAIT_FOR_INQUIRY,
                CarServiceRequestStatusType.WAIT_FOR_PAYMENT -> {
                    val statusDetails = item.lastRequest?.statusDetails
                    // Pending statuses without statusDetails do not navigate.
                    if (statusDetails != null) {
                        val nav = CarServicesNavigation.actionToCarServiceWaiting()
                            .setTitle(statusDetails.statusTitle ?: "")
                            .setDescription(statusDetails.statusDescription ?: "")
                        findNavController().navigateSafely(nav)
                    }
                }
                CarServiceRequestStatusType.INQUIRY_SUCCESSFUL,
                CarServiceRequestStatusType.INQUIRY_FAILED,
                CarServiceRequestStatusType.PAYMENT_PARTIAL_SUCCESSFUL,
                CarServiceRequestStatusType.PAYMENT_SUCCESSFUL,
                CarServiceRequestStatusType.PAYMENT_FAILED -> {
                    item.lastRequest?.let {
                        findNavController().navigateSafely(CarServicesNavigation.actionToCarServicesInquiryDetails(it))
                    }
                }
                else -> Unit
            }
        }
    }

    private fun onGroupPaymentClick() {
        startGroupPayment()
    }

    /**
     * Marks the bills of every id in viewModel.requestIds for payment with the TOTAL method.
     * Navigation to the payment screen does not happen here; it happens when markBillsTriggerFlow
     * emits. The collector is registered only on the first click for each view.
     */
    private fun startGroupPayment() {
        val descriptionMessage: String? = null

        val mark = MarkCarServiceRequestBillsForPaymentRequest(
            billIds = null,
            requestIds = viewModel.requestIds,
            paymentMethod = CarServicePaymentMethod.TOTAL
        )
        viewModel.markBillsForPayment(true, mark)

        if (markBillsCollectorOwner !== viewLifecycleOwner) {
            markBillsCollectorOwner = viewLifecycleOwner
            collectOnLifecycle(viewModel.markBillsTriggerFlow) {
                // A group payment has no single request id, so the literal "null" is passed
                val add = CarServicesNavigation.actionToCarServicesInquiryPayment(descriptionMessage.toString())
                    .setStage("PAYMENT")
                    .setGroupPayment(true)
                findNavController().navigateSafely(add)
            }
        }

    }

    private fun observeRequests() {
        // Routes a created request in priority order: owner verification first, then inquiry
        // payment, which needs a non-null id, and otherwise the processing screen when status
        // details are present. With none of these, nothing happens.
        collectOnLifecycle(viewModel.newCarServiceEventsFlow) { created ->
            when {
                created.ownerVerificationNeeded == true -> openOwnerVerificationFlow()

                created.inquiryPaymentNeeded == true -> {
                    val requestId = created.id
                    if (requestId != null) findNavController().navigateSafely(
                        CarServicesNavigation.actionToCarServicesInquiryPayment(requestId).setStage("INQUIRY"))
                }
                else -> {
                    val statusDetails = created.statusDetails
                    if (statusDetails != null) {
                        val statusTitle = statusDetails.statusTitle ?: ""
                        val statusDescription = statusDetails.statusDescription ?: ""
                        val nav = CarServicesNavigation.actionToCarServiceProcessing()
                            .setWaitForInquiryStatusTitle(statusTitle)
                            .setWaitForInquiryCountDescription(statusDescription)
                        findNavController().navigateSafely(nav)
                    }
                }
            }
        }
    }
    /**
     * Asks for the vehicle type before verification. Public leads to OTP verification marked as
     * owned by the user, and private leads to the car owner verification screen.
     */
    private fun openOwnerVerificationFlow() {
        showTypeSelectionDialog { isPublic ->
            if (isPublic) {
                findNavController().navigateSafely(
                    CarServicesNavigation.actionToCarServicesInquiryOtpVerification().setOwnedByUser(true))
            } else {
                findNavController().navigateSafely(R.id.carOwnerVerificationFragment)
            }
        }
    }
}
