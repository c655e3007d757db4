/*
 * Shows the car service items passed in through navigation arguments, lets the user pick one, and
 * sends a new car service request for that item with the view model's current vehicle and service.
 * Tapping a row rebuilds the adapter's list so only that row is marked selected, stores the row,
 * and enables the payment button, which builds and submits the request. Each event from
 * newCarServiceEventsFlow picks the next screen: an ownership question dialog when owner
 * verification is needed, the payment screen when an inquiry payment is needed, and the processing
 * screen otherwise. The dialog remembers the last confirmed answer in selectedOption and
 * preselects it when it opens again.
 */
package digital.neobank.features.carServices.inquiry

import digital.neobank.R

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.CarServicesInquiryItemsBinding as ScrollListBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClickDebounced
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setSearchWatcher as setTextWatcher
import digital.neobank.core.extentions.setVisible as setVisibility
import digital.neobank.core.extentions.setVisible as setVisibleState
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.createDialog
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem
import digital.neobank.features.carServices.RequestNewCarServiceRequest
import digital.neobank.features.carServices.UserVehicleResponse
import digital.neobank.features.carServices.bindPlate
import digital.neobank.core.util.collectOnLifecycle as collectLatestLifecycleFlow
import digital.neobank.platform.custom_views.ClearInputClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

class CarServicesInquiryItemsFragment : BaseFragment<CarServicesViewModel, ScrollListBinding>() {

    /**
     * Set only by the adapter's selection listener. While it is null, submitRequest sends nothing.
     */
    private var selectedItem: ListCarServicesDtoCarServiceItem? = null
    private var secondaryItem: ListCarServicesDtoCarServiceItem? = null

    /**
     * Created in onCreate rather than per view, so it belongs to the fragment instance and is
     * reattached each time the view is built.
     */
    lateinit var adapter: CarServicesInquiryAdapter

    /**
     * Text of the last ownership option confirmed in the dialog. An empty value means none has
     * been confirmed yet, and the dialog then starts with its confirm control hidden.
     */
    private var selectedOption: String = ""

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment, so an adapter and its submitted list can outlive a destroyed
        // view.
        adapter = CarServicesInquiryAdapter()

    }

    override fun handleLeftClick() {
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter before the view goes away so the destroyed
        // RecyclerView does not stay referenced from it.
        binding.rcItems.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(): ScrollListBinding {
        return ScrollListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(viewModel.getCarServiceTitle(), Gravity.RIGHT, R.color.toolbarColor)

        // Both values come from the navigation arguments. Without arguments both are null, and
        // bindHeader then leaves the title and list untouched.
        val items = arguments?.let {
            CarServicesInquiryItemsFragmentArgs.fromBundle(it).items
        }

        val hintMessage = arguments?.let {
            CarServicesInquiryItemsFragmentArgs.fromBundle(it).hintMessage
        }

        // On a first view selectedItem is null, so the button starts disabled. If the view is
        // recreated after a selection, the button comes back enabled.
        binding.btnGroupPayment.setEnabledSelected(selectedItem != null)

        setupRecyclerView()

        bindHeader(items?.asList(), hintMessage, viewModel.userVehicle)

        observeCarServiceResponse()

        setupButtons()

        // The middle toolbar action jumps straight to the main page instead of going back.
        onMiddleClick = {
            findNavController().navigateSafely(R.id.mainPage)
        }

    }

    private fun setupRecyclerView() {
        with(binding.rcItems) {
            adapter = this@CarServicesInquiryItemsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val dividerItemDecoration =
                MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                setDividerColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dividerColor
                    )
                )
                setDividerThickness(
                    this@CarServicesInquiryItemsFragment.resources
                        .getDimensionPixelSize(R.dimen.dividerThickness)
                )
                // Also draws a divider under the last row, not only between rows.
                setLastItemDecorated(true)
            }

            addItemDecoration(dividerItemDecoration)
        }

        adapter.setListener(object : CarServiceItemSelectListener {
            override fun onItemSelected(item: ListCarServicesDtoCarServiceItem) {

                // Copies every item so the submitted list holds new instances with updated flags.
                // For ids 1, 2 and 3 with id 2 tapped, the flags become false, true and false.
                val updatedList = adapter.getCurrentItems().map { listItem ->
                    if (listItem.id == item.id) {
                        listItem.copy(isSelected = true)
                    } else {
                        listItem.copy(isSelected = false)
                    }
                }

                binding.btnGroupPayment.setEnabledSelected(true)
                adapter.submitList(updatedList)
                // Keeps the tapped instance, not the copy. submitRequest reads only its id.
                selectedItem = item
            }
        })
    }

    private fun bindHeader(
        carServiceItems: List<ListCarServicesDtoCarServiceItem>?,
        hintMessage: String?,
        userVehicle: UserVehicleResponse?
    ) {

        binding.tvTitle.setOptionalText(hintMessage)

        userVehicle?.let { binding.plateContainer.bindPlate(it) }

        // The list is submitted only when navigation items were provided.
        carServiceItems?.let { adapter.submitList(it) }
    }


    private fun submitRequest() {

        // The request needs a selected item, a user vehicle and a car service. If any of them is
        // null, the click sends nothing. The ids are passed in the order service, item, vehicle.
        selectedItem?.let { item ->
            viewModel.userVehicle?.let { userVehicle ->
                viewModel.carService?.let { carService ->
                    val request = RequestNewCarServiceRequest(carService.id, item.id, userVehicle.id)
                    viewModel.requestNewCarService(true, request)
                }
            }
        }

    }

    private fun observeCarServiceResponse() {
        collectLatestLifecycleFlow(viewModel.newCarServiceEventsFlow) {
            // Comparing with true treats a null flag the same as false.
            if (it.ownerVerificationNeeded == true) {
                // The callback receives true only when the confirmed option text equals the
                // owned-by-user string.
                showOptionsDialog { isOwnedByUser ->
                    if (isOwnedByUser) {
                        val action =
                            CarServicesInquiryItemsFragmentDirections.toCarServicesInquiryOtpVerificationAction()
                                .setIsOwnedByUser(true)
                        findNavController().navigateSafely(action)
                    } else {
                        findNavController().navigateSafely(R.id.carOwnerVerificationFragment)
                    }
                }
            } else {
                if (it.inquiryPaymentNeeded == true) {
                    // Navigation to payment needs the response id. When the id is null, no
                    // navigation happens at all.
                    it.id?.let { id ->
                        val action =
                            CarServicesInquiryItemsFragmentDirections.toCarServicesInquiryPaymentAction(
                                id
                            )
                                .setStage("INQUIRY")
                        findNavController().navigateSafely(action)
                    }
                } else {
                    findNavController().navigateSafely(R.id.to_car_service_processing_action)
                }
            }
        }
    }

    private fun showOptionsDialog(callback: (Boolean) -> Unit) {
        // Assigned only after the dialog is built. The dismiss handlers read it when clicked,
        // which happens after show.
        var dialog: Dialog? = null

        val hostActivity = requireActivity()

        val options: List<String> = listOf(
            getString(R.string.optionOwnedByUser),
            getString(R.string.optionNotOwnedByUser)
        )

        val title = getString(
            R.string.ownershipQuestionTitle,
            getVehicleTypeTitle()
        )

        // A snapshot of the last confirmed answer. It preselects the radio list and decides
        // whether the confirm control starts visible.
        val currentOption = selectedOption

        val hint = getString(R.string.selectButtonLabel)

        // The answer picked but not yet confirmed. It is committed to selectedOption only through
        // the toolbarSubtitle click.
        var chosenOption: String? = null

        val radioData = ArrayList<KeepStateRadio>().apply {
            options.forEachIndexed { index, option ->
                addRadioOption(index, option, this)
            }
        }

        // Seeded with the previous answer so that option appears checked when the dialog opens.
        val keepStateAdapter = KeepStateRadioAdapter(currentOption)

        val themeId = R.style.dialogTheme
        val builder = AlertDialog.Builder(hostActivity, themeId)

        val dialogBinding = InputScreenBinding.inflate(hostActivity.layoutInflater)

        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rvMessages.run {
            adapter = keepStateAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // --- UI Visibility ---
        dialogBinding.headerBar.setVisibility(false)
        dialogBinding.headerDivider.setVisibility(false)
        dialogBinding.etMessage.setVisibility(false)
        dialogBinding.toolbarSubtitle.text = getString(
            R.string.selectButtonFormat,
            hint
        )
        dialogBinding.toolbarTitle.text = getString(R.string.cancel)

        // --- Search Setup ---
        keepStateAdapter.updateData(radioData, currentOption)

        dialogBinding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                }
            }
        })

        dialogBinding.sendButton.setOnClickListener(ClearInputClickListener(dialogBinding))

        // Filters radioData by the typed text and pushes the matches into keepStateAdapter.
        dialogBinding.etMessage.setTextWatcher(
            RadioSearchCallback(
                binding = dialogBinding,
                radioList = radioData,
                adapter = keepStateAdapter,
                emptyMessage = currentOption,
                showEmptyWhenNoMatch = false
            )

        )

        // Pre-fills the pending choice with the previous answer. Confirming without tapping a
        // radio then reuses it.
        if (currentOption.isNotEmpty()) {
            chosenOption = options.find { it == currentOption }
        }

        keepStateAdapter.bindRadioSelectItem(object : StringConfirmationCallback {
            // Picking a radio only records the choice and reveals the confirm control. The dialog
            // stays open.
            override fun onStringConfirmed(data: String) {
                chosenOption = data
                dialogBinding.toolbarSubtitle.setVisibleState(true)
            }
        })

        // The confirm control starts visible only when a previous answer exists.
        dialogBinding.toolbarSubtitle.setVisibleState(currentOption.isNotEmpty())
        dialogBinding.toolbarSubtitle.setOnClickDebounced {
            // Does nothing until an option has been chosen. Ownership is decided by string
            // equality with optionOwnedByUser, so the option list and this check must use the same
            // resource.
            chosenOption?.let {
                selectedOption = it
                callback(
                    it == getString(R.string.optionOwnedByUser)
                )
                dialog?.dismiss()
            }
        }

        dialogBinding.toolbarTitle.setOnClickDebounced { dialog!!.dismiss() }
        dialogBinding.toolbarTitle.setOnClickDebounced { dialog!!.dismiss() }

        // The built dialog goes through createDialog, and its result is stored in dialog before
        // being shown.
        builder.create().apply {
            // --- Fullscreen Flag ---
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }.let {
            it.createDialog(1, builder, "create(...)")
        }.also {
            dialog = it
        }.apply {
            show() // Show the dialog
        }

    }

    private fun getVehicleTypeTitle(): String {
        // Returns an empty string when there is no vehicle, type or title, so the ownership title
        // is still formatted.
        return viewModel.userVehicle?.vehicleType?.title.orEmpty()
    }

    private fun setupButtons() {
        binding.btnGroupPayment.setOnClickListener { submitRequest() }
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }

}
