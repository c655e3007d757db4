package digital.neobank.features.carServices.inquiry

import digital.neobank.R

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollListBinding
import decoration.LineDividerDecoration
import digital.neobank.core.extentions.setEditTextDefaults
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnClickDebounced
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setTextWatcher
import digital.neobank.core.extentions.setVisibility
import digital.neobank.core.extentions.setVisibleState
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.bindButtonClick
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.inflateBinding
import digital.neobank.core.util.setFormattedText
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem
import digital.neobank.features.carServices.RequestNewCarServiceRequest
import digital.neobank.features.carServices.UserVehicleResponse
import digital.neobank.features.carServices.bindPlate
import digital.neobank.features.carServices.collectLatestLifecycleFlow
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

class CarServicesInquiryItemsFragment : BaseFragment<CarServicesViewModel, ScrollListBinding>() {

    private var selectedItem: ListCarServicesDtoCarServiceItem? = null
    private var secondaryItem: ListCarServicesDtoCarServiceItem? = null

    lateinit var adapter: CarServicesInquiryAdapter

    private var selectedOption: String = ""

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is created once per fragment instance, not per view, so it outlives view
        // recreation and is reattached in setupRecyclerView.
        adapter = CarServicesInquiryAdapter()

    }

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): ScrollListBinding {
        return ScrollListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(viewModel.getCarServiceTitle(), 5, R.color.toolbarColor)

        val items = arguments?.let {
            CarServicesInquiryItemsFragmentArgs.fromBundle(it).items
        }

        val hintMessage = arguments?.let {
            CarServicesInquiryItemsFragmentArgs.fromBundle(it).hintMessage
        }

        // selectedItem is always null on a fresh view, so the payment button starts disabled and
        // is enabled only by a row selection.
        binding.btnGroupPayment.setEnabledSelected(selectedItem != null)

        setupRecyclerView()

        bindHeader(items?.asList(), hintMessage, viewModel.getUserVehicle())

        observeCarServiceResponse()

        setupButtons()

        setOnRightClick {
            findNavController().navigateSafely(R.id.mainPage)
        }

    }

    private fun setupRecyclerView() {
        with(binding.rcItems) {
            adapter = this@CarServicesInquiryItemsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val dividerItemDecoration =
                LineDividerDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                setColor(
                    ContextCompat.g(
                        requireContext(),
                        R.color.dividerColor
                    )
                )
                setDivider(
                    this@CarServicesInquiryItemsFragment.resources
                        .getDimensionPixelSize(R.dimen.dividerThickness)
                )
                setLineAsGone(false)
            }

            addItemDecoration(dividerItemDecoration)
        }

        adapter.listener = object : CarServiceItemSelectListener {
            override fun onItemSelected(item: ListCarServicesDtoCarServiceItem) {

                // Rebuilds the list so exactly one entry, matched by id, has selected = true and
                // every other entry is cleared. Copies are used because the adapter compares a new
                // list against the one it holds.
                val updatedList = adapter.currentItems.map { listItem ->
                    if (listItem.id == item.id) {
                        listItem.copy(selected = true)
                    } else {
                        listItem.copy(selected = false)
                    }
                }

                binding.btnGroupPayment.setEnabledSelected(true)
                adapter.submitList(updatedList)
                // selectedItem is what submitRequest sends. It is set only here, so the payment
                // button does nothing until a row has been tapped.
                selectedItem = item
            }
        }
    }

    private fun bindHeader(
        carServiceItems: List<ListCarServicesDtoCarServiceItem>?,
        hintMessage: String?,
        userVehicle: UserVehicleResponse?
    ) {

        binding.tvTitle.setOptionalText(hintMessage)

        userVehicle?.let { binding.plateContainer.bindPlate(it) }

        // A null list leaves the adapter unchanged. An empty list clears it, and the button then
        // stays disabled.
        carServiceItems?.let { adapter.submitList(it) }
    }


    private fun submitRequest() {

        // Nothing is sent unless a selected item, the user's vehicle and the car service are all
        // present. If any of them is null the click is silently ignored.
        selectedItem?.let { item ->
            viewModel.getUserVehicle()?.let { userVehicle ->
                viewModel.getCarService()?.let { carService ->
                    val request = RequestNewCarServiceRequest(carService.id, item.id, userVehicle.id)
                    viewModel.requestNewCarService(request)
                }
            }
        }

    }

    private fun observeCarServiceResponse() {
        collectLatestLifecycleFlow(viewModel.pinEventsFlow) {
            // Ownership verification takes priority over the payment check. Only when it is not
            // needed does the response decide between the payment screen and the submitted screen.
            if (it.ownerVerificationNeeded == true) {
                showOptionsDialog { isOwnedByUser ->
                    if (isOwnedByUser) {
                        val action =
                            CarServicesInquiryItemsFragmentDirections.toCarServicesOwnershipAction()
                                .setIsOwnedByUser(true)
                        findNavController().navigateSafely(action)
                    } else {
                        findNavController().navigateSafely(R.id.notOwnedByUser)
                    }
                }
            } else {
                if (it.inquiryPaymentNeeded == true) {
                    // If the response has no id, the payment screen cannot be opened and nothing
                    // happens.
                    it.id?.let { id ->
                        val action =
                            CarServicesInquiryItemsFragmentDirections.toCarServicesInquiryPaymentAction(
                                id
                            )
                                .setStage("INQUIRY")
                        findNavController().navigateSafely(action)
                    }
                } else {
                    findNavController().navigateSafely(R.id.requestSubmitted)
                }
            }
        }
    }

    private fun showOptionsDialog(callback: (Boolean) -> Unit) {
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

        // selectedOption survives between dialog openings, so a previous answer comes back
        // preselected and the select button is shown at once.
        val currentOption = selectedOption

        val hint = getString(R.string.selectButtonLabel)

        var chosenOption: String? = null

        val radioData = ArrayList<KeepStateRadio>().apply {
            options.forEachIndexed { index, option ->
                addRadioOption(index, option, this)
            }
        }

        val keepStateAdapter = KeepStateRadioAdapter(currentOption)

        val themeId = R.style.dialogTheme
        val builder = AlertDialog.Builder(hostActivity, themeId)

        val dialogBinding = hostActivity.inflateBinding("inflate(...)")

        builder.setView(dialogBinding.root)

        dialogBinding.statusText.text = title

        dialogBinding.rcOptionalRadioDialog.run {
            adapter = keepStateAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // --- UI Visibility ---
        dialogBinding.conSearchLayout.setVisibility(false)
        dialogBinding.separatorSearchLine.setVisibility(false)
        dialogBinding.etSearch.setEditTextDefaults()
        dialogBinding.btnSelectCardItems.context.setFormattedText(
            R.string.selectButtonFormat,
            "getString(...)",
            hint,
            dialogBinding.btnSelectCardItems
        )

        // --- Search Setup ---
        keepStateAdapter.updateData(radioData, currentOption)

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                }
            }
        })

        bindButtonClick(dialogBinding, dialogBinding.sendButton)

        dialogBinding.etSearch.setTextWatcher(
            RadioSearchCallback(
                dialogBinding = dialogBinding,
                originalData = radioData,
                adapter = keepStateAdapter,
                currentSelectedRadio = currentOption,
                false
            )

        )

        if (currentOption.isNotEmpty()) {
            // This restores chosenOption only when the remembered text still equals one of the
            // current option labels. A changed label leaves it null, and the select button then
            // does nothing until a new choice is made.
            chosenOption = options.find { it == currentOption }
        }

        keepStateAdapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                chosenOption = data
                dialogBinding.btnSelectCardItems.setVisibleState(true)
            }
        })

        dialogBinding.btnSelectCardItems.setVisibleState(currentOption.isNotEmpty())
        dialogBinding.btnSelectCardItems.setOnClickDebounced {
            // The dialog is closed only after a choice exists. Ownership is decided by comparing
            // the chosen label text with the owned-by-user string, so both must come from the same
            // resource.
            chosenOption?.let {
                selectedOption = it
                callback(
                    it == getString(R.string.optionOwnedByUser)
                )
                // dialog is assigned only after create and before show, so it is set by the time
                // any button can be clicked.
                dialog?.dismiss()
            }
        }

        // The !! relies on the dialog having been assigned before the user can click cancel.
        dialogBinding.btnCancel.setOnClickDebounced(onClick = { dialog!!.dismiss() })
        dialogBinding.btnCancel.setOnClickDebounced(onClick = { dialog!!.dismiss() })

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
        // Falls back to an empty string when there is no vehicle, no type or no title, so the
        // dialog title is formatted with a blank vehicle name.
        return viewModel.getUserVehicle()?.vehicleType?.title.orEmpty()
    }

    private fun setupButtons() {
        binding.btnGroupPayment.setOnClickListener { submitRequest() }
    }

    override fun handleRightClick() {
        // Reaching ready content closes this screen by delegating to the activity's back handling.
        activity?.onBackPressed()
    }

}
