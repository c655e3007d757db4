/*
 * Shows the user's saved vehicles in a list and lets them either pick one to go on to service
 * types or add a new plate by choosing a vehicle type in a searchable radio dialog. Data arrives
 * through two view-model flows collected from onViewCreated. The vehicle list drives the list
 * itself, the empty hint and the toolbar info icon, while the vehicle-type list opens the chooser
 * dialog. Vehicle types are cached after the first emission, so later taps reopen the dialog
 * without a new fetch. The user's vehicles are refetched on every resume and whenever the hosting
 * activity's live event fires.
 */
package digital.neobank.features.carServices

import digital.neobank.R
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputScreenBinding
import app.ui.binding.ScrollListBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.util.createDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

class CarServicesMainFragment : BaseFragment<CarServicesViewModel, ScrollListBinding3>() {

    /**
     * Cache of the types last shown in the chooser; while it is empty, onVehicleTypesRequested
     * fetches instead of reopening the dialog.
     */
    private var vehicleTypes: List<VehicleTypeResponse> = listOf()
    /**
     * Title last confirmed in the chooser; when non-empty it becomes the preselected radio the
     * next time the dialog opens.
     */
    private var selectedVehicleTitle = ""

    /**
     * Kept so the dialog's buttons can dismiss it and so a second dialog is not shown while this
     * one is visible.
     */
    private var vehicleTypesDialog: AlertDialog? = null

    /**
     * Created in onCreate rather than per view, so the same adapter instance outlives view
     * recreation; onDestroyView detaches it from the list.
     */
    lateinit var adapter: VehicleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = VehicleListAdapter()
    }

    override fun onDestroyView() {
        // Detaching lets the RecyclerView of the destroyed view be released while the
        // fragment-scoped adapter lives on.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume lets vehicles added on the plate screens appear on return.
        viewModel.fetchUserVehicles()
    }

    /**
     * Zero means no left icon at first; renderVehicles sets or clears it once the vehicle list is
     * known.
     */
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.carServicesRightIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.carServicesTitle),
            Gravity.RIGHT,
            R.color.toolbarTitleColor,
        )

        setMiddleIcon(R.drawable.carServicesMiddleImage)

        onRightClick = {
            onTransactionsClicked()
        }

        collectUserVehicles()
        setupVehicleSelection()
        setupAddPlateButton()
        collectVehicleTypes()
        handleBackPressIfRoot()

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { refresh ->
            onRefreshRequested(refresh)
        }

    }

    override fun inflateBinding(): ScrollListBinding3 {
        return ScrollListBinding3.inflate(layoutInflater)
    }

    private fun collectVehicleTypes() {
        collectOnLifecycle(viewModel.vehicleTypesFlow) {
            showVehicleTypesDialog(it)
        }
    }

    /**
     * Example: the first tap with an empty cache calls fetchVehicleTypes, and the flow emission
     * then opens the dialog through collectVehicleTypes; later taps reuse the cached list
     * directly.
     */
    private fun onVehicleTypesRequested() {
        if (vehicleTypes.isEmpty()) {
            viewModel.fetchVehicleTypes()
        } else {
            showVehicleTypesDialog(vehicleTypes)
        }
    }

    private fun navigateByPlateType(plateType: PlateType) {
        val navController = findNavController()
        // Exhaustive over both plate types, each going to its own add-plate destination.
        when (plateType) {
            PlateType.CAR -> navController.navigateSafely(R.id.addCarPlateFragment)
            PlateType.MOTOR_CYCLE -> navController.navigateSafely(R.id.addMotorCyclePlateFragment)
        }
    }

    private fun navigateToServiceTypes() {
        val action = CarServicesNavDirections.toCarServicesTypesAction()
        findNavController().navigateSafely(action)
    }

    private fun showVehicleTypesDialog(vehicleTypes: List<VehicleTypeResponse>) {
        // Prevents stacking a second chooser when the flow emits or the button is tapped while one
        // is already open.
        if (vehicleTypesDialog?.isShowing == true) return

        // Caching here also covers the flow path, so the next request skips the fetch.
        this.vehicleTypes = vehicleTypes

        val activity = requireActivity()
        val topTitle = getString(R.string.vehicleTypeDialogTitle)
        // The server may send an empty list, in which case there is no first type and the default
        // value stays empty.
        val defaultValue = selectedVehicleTitle.ifEmpty { vehicleTypes.firstOrNull()?.title ?: "" }
        val itemLabels = vehicleTypes.map {
            it.title ?: ""
        }
        val confirmText = getString(R.string.searchPlaceholder)
        // Stays null until a radio is confirmed, unless the default label matches an item below;
        // confirm clicks do nothing while it is null.
        var selectedItem: String? = null
        val radioItems = ArrayList<KeepStateRadio>()
        itemLabels.forEachIndexed { index, label ->
            radioItems.add(KeepStateRadio(index, label))
        }
        val radioAdapter = KeepStateRadioAdapter(defaultValue)
        val builder = AlertDialog.Builder(activity, R.style.radioDialogStyle)
        val dialogBinding = InputScreenBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.statusText.text = topTitle
        dialogBinding.rvMessages.apply {
            adapter = radioAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        dialogBinding.headerBar.setVisible(false)
        dialogBinding.headerDivider.setVisible(false)
        dialogBinding.etMessage.text.clear()
        val confirmButton = dialogBinding.toolbarSubtitle
        confirmButton.text = confirmText
        dialogBinding.toolbarTitle.text = getString(R.string.infoDialogCancel)
        radioAdapter.updateData(radioItems, defaultValue)
        dialogBinding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Search text filters radioItems through RadioSearchCallback, which receives the same
        // adapter and default value as the list.
        dialogBinding.etMessage.setSearchWatcher(
            RadioSearchCallback(dialogBinding, radioItems, radioAdapter, defaultValue, false)
        )
        // Example: with selectedVehicleTitle empty and types titled A and B, defaultValue is A, so
        // selectedItem starts as A and confirm is marked enabled without a tap; with an empty type
        // list both stay empty and confirm starts disabled.
        if (defaultValue.isNotEmpty()) {
            selectedItem = itemLabels.firstOrNull { it == defaultValue }
        }
        radioAdapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selectedItem = data
                dialogBinding.toolbarSubtitle.setEnabledSelected(true)
            }
        })
        dialogBinding.toolbarSubtitle.apply {
            setEnabledSelected(defaultValue.isNotEmpty())
            setOnDebouncedClickListener {
                val selected = selectedItem
                if (selected != null) {
                    // The title is kept for the next opening, and the type is looked up by title,
                    // so duplicate titles resolve to the first match.
                    selectedVehicleTitle = selected
                    val selectedType =
                        vehicleTypes.firstOrNull { it.title == selectedVehicleTitle }
                    selectedType?.let {
                        viewModel.selectedVehicleType = it
                    }

                    // A type without a plate type is still stored on the view model but leads to
                    // no navigation; the dialog closes either way.
                    selectedType?.plateType?.let {
                        navigateByPlateType(it)
                    }

                    // The dialog field is assigned before show, so it is set by the time this
                    // button can be clicked.
                    vehicleTypesDialog!!.dismiss()
                }
            }
        }
        dialogBinding.toolbarTitle.setOnDebouncedClickListener {
            vehicleTypesDialog!!.dismiss()
        }
        dialogBinding.toolbarTitle.setOnDebouncedClickListener {
            vehicleTypesDialog!!.dismiss()
        }
        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        vehicleTypesDialog = dialog.createDialog(1, builder, "create(...)")
        vehicleTypesDialog?.show()

    }

    private fun collectUserVehicles() {
        collectOnLifecycle(viewModel.userVehiclesFlow) {
            renderVehicles(it)
        }
    }

    private fun renderVehicles(vehiclesListInfo: GetUserVehiclesListResponse?) {
        // A null response or null vehicle list counts as not empty, so the empty hint stays hidden
        // until the server reports zero vehicles.
        val isEmptyList = vehiclesListInfo?.userVehicles?.isEmpty() ?: false

        binding.label.apply {
            text = vehiclesListInfo?.emptyVehiclesListHintMessage ?: ""
            setVisible(isEmptyList)
        }

        // The info icon shows whenever the list is not known to be empty and is cleared and hidden
        // when it is.
        baseBinding.toolbar.leftImg.setImageResource(
            if (isEmptyList) 0 else R.drawable.infoLeftIcon
        )

        if (isEmptyList) {
            baseBinding.toolbar.leftImg.setVisible(false)
        } else {
            baseBinding.toolbar.leftImg.setVisible(true)
        }

        val vehicles = vehiclesListInfo?.userVehicles
        // Adapter and layout manager are attached again on each emission because onDestroyView
        // clears the adapter; submitList then hands over the new list.
        if (vehicles != null) {
            binding.list.apply {
                adapter = this@CarServicesMainFragment.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this@CarServicesMainFragment.adapter.submitList(vehicles)
            }
        }

        // Rebound on each render so the info box shows the message from the latest response.
        setOnLeftClick {
            onVehiclesListInfo(vehiclesListInfo)
        }
    }

    private fun setupVehicleSelection() {
        adapter.setListener(object : VehicleSelectionCallback {
            override fun onVehicleSelected(vehicle: UserVehicleResponse) {
                viewModel.setVehicle(vehicle)
                // The vehicle is stored on the view model even without an id, but only vehicles
                // with an id move on to the service types screen.
                if (vehicle.id != null) {
                    navigateToServiceTypes()
                }
            }
        })
    }

    private fun setupAddPlateButton() {
        binding.actionButton.setOnDebouncedClickListener {
            onVehicleTypesRequested()
        }
    }

    private fun onTransactionsClicked() {
        findNavController().navigateSafely(R.id.carServicesTransactionsFragment)
    }

    private fun onVehiclesListInfo(vehiclesListInfo: GetUserVehiclesListResponse?) {
        // A missing message still opens the box, with empty text.
        vehiclesListInfo?.vehiclesListInfoMessage.orEmpty().showInfoBox()
    }

    private fun onRefreshRequested(refresh: Boolean?) {
        // Whatever value the activity's event carries, the vehicle list is refetched.
        viewModel.fetchUserVehicles()
    }

    /**
     * The receiver string becomes the message body; only the confirm button is visible and the
     * dialog is not cancelable, so confirm is the way to close it.
     */
    private fun String.showInfoBox() {
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.carServicesTitle)
        val image = R.drawable.infoDialogImage
        val confirmText = ctx.getString(R.string.infoDialogConfirm)
        val cancelText = ctx.getString(R.string.infoDialogCancel)
        val textColor = R.color.infoDialogConfirmColor
        val builder = AlertDialog.Builder(ctx, R.style.infoDialogStyle)
        val dialogBinding = OptionalDialogBinding.inflate(ctx.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(ctx, textColor))
        }
        if (image != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(image)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        // dialog is assigned after create and before show, so the button handlers' non-null
        // assertions hold once a click is possible.
        val createdDialog = run { dialogBinding.tvOptionalDialogMessage.text = this; builder.setCancelable(false).create() }
        dialog = createdDialog
        createdDialog.show()
    }

}
