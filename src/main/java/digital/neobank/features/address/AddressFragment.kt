/*
 * Lets the user pick one address from a list that the view model loads, and submit it for one of
 * three flows chosen by the addressNavigation argument: a transaction report update, a card
 * renewal delivery, or the open-account delivery step. onCreate creates the adapter and starts the
 * load, and onViewCreated then wires the list, the buttons and the adapter listener, so the
 * adapter must exist before any view setup. Each emission of viewModel.addresses clears the
 * selection, and the adapter listener then marks one item and stores its id in addressId, which
 * the submit button sends. Each submit calls a view model method and observes a result LiveData
 * whose value drives the next call or a navigation. Editing a home address outside the
 * open-account flow opens a confirmation dialog instead of the edit screen.
 */
package digital.neobank.features.address

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.AddressBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse
import digital.neobank.features.accountTransactionReportExport.UpdateTransactionReportDetailsRequest
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse
import digital.neobank.features.myCards.PaymentMethod
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.platform.BaseFragment

/**
 * The nav args are held in args; the view model is BaseFragment's viewModel.
 */
class AddressFragment : BaseFragment<AddressViewModel, AddressBinding>() {

    private val layoutResId = R.drawable.toolbar_right_icon
    private val menuResId = 0
    /**
     * Empty means no address is selected; it is sent as-is on submit and is set to empty again
     * whenever a new list arrives.
     */
    private var addressId = ""
    private lateinit var addressAdapter: AddressAdapter
    /**
     * When non-null this takes priority over args.renewRequestId in the renew-card submit.
     */
    private var renewRequestId: String? = null

    private val args by navArgs<AddressFragmentArgs>()

    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes() = layoutResId

    override fun inflateBinding() = AddressBinding.inflate(layoutInflater)
    /**
     * Loading here rather than in onViewCreated starts it when the fragment is created, not again
     * each time its view is rebuilt; addressDetails carries only the toolbar name, so both English
     * names keep their empty defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAddressAdapter(AddressAdapter())

        viewModel.addressDetails = AddressDetails(args.addressToolbarName)
        viewModel.loadAddresses(false, isOpenAccountFlow(), args.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolbar(args.addressToolbarName, Gravity.RIGHT, R.color.colorN)
        viewModel.setOpenAccountState(isOpenAccountFlow(), args.id)

        setupRecyclerView()
        setupSubmitButton()
        setupWorkspaceButton()
        setupAddressListener()

    }

    /**
     * Exact string match: "TRANSACTION_REPORT", "RENEW_CARD" or any other value gives false.
     */
    private fun isOpenAccountFlow(): Boolean {
        return args.addressNavigation == "OPEN_ACCOUNT"
    }

    private fun setupWorkspaceButton() {
        binding.btnWorkspaceAddress.setOnDebouncedClickListener {
            onAddDeliveryAddress()
        }
    }

    /**
     * Saves a fresh empty DTO tagged DELIVERY_ADDRESS before navigating, so the edit screen is
     * opened in create mode (setIsUpdate(false)) rather than with a previously selected address.
     */
    private fun onAddDeliveryAddress() {
        val addressInfo = AddressInfoDto.createEmpty().copy(category = "DELIVERY_ADDRESS")
        viewModel.saveAddressInfo(addressInfo)
        val action = AddressFragmentDirections
            .actionToEditAddressFragment()
            .setIsUpdate(false)

        findNavController().navigateSafely(action)
    }



    private fun setupSubmitButton() {
        binding.topicText.text = args.addressTopic
        binding.descriptionText.text = args.addressDescription

        binding.btnSubmitAddress.setOnDebouncedClickListener {
            when {
                args.addressNavigation == "TRANSACTION_REPORT" -> {
                    submitTransactionReportUpdate(
                        args.id,
                        getAddressId(),
                        args.englishFirstName.ifEmpty { null },
                        args.englishLastName.ifEmpty { null }
                    )
                }
                args.addressNavigation ==  "RENEW_CARD"  -> {
                    val finalRenewId = renewRequestId ?: args.renewRequestId
                    viewModel.renewCardDeliveryAddress(
                        getAddressId(),
                        finalRenewId
                    )
                    // An observer is registered on every click; newCardAddress is an EventLiveData,
                    // so each response is handled once, by one of them, and none is replayed.
                    viewModel.newCardAddress.observe(viewLifecycleOwner) {
                        onCardDeliveryAddressResponse(it)
                    }
                }
                else -> {
                    val openAccountId = viewModel.getOpenAccountStateId()
                    viewModel.updateOpenAccountStep(
                        openAccountId,
                        "DELIVERY_ADDRESS",
                        getAddressId()
                    )
                    viewModel.updateOpenAccountResult.observe(viewLifecycleOwner) { onOpenAccountUpdated(it) }
                }
            }

        }
    }
    /**
     * Runs two requests in a row: the update result on transactionReportDetails triggers
     * loadTransactionReport(id), and the loaded report on transactionReport triggers navigation to
     * the report wage screen.
     */
    private fun submitTransactionReportUpdate(
        id: String,
        addressId: String,
        englishFirstName: String?,
        englishLastName: String?
    ) {
        val request = UpdateTransactionReportDetailsRequest(addressId, englishFirstName, englishLastName)
        viewModel.updateTransactionReport(id, request)
        viewModel.transactionReportDetails.observe(
            viewLifecycleOwner
        ) { onTransactionReportDetails(id, it) }
        viewModel.transactionReport.observe(
            viewLifecycleOwner
        ) { onReportWageResponse(it) }
    }

    /**
     * No navigation happens when the response or its paymentMethod is null; INTERNAL goes to one
     * destination and every other method to the other.
     */
    private fun onCardDeliveryAddressResponse(setDeliveryAddressResponse: NewCardSetDeliveryAddressResponse?) {
        if (setDeliveryAddressResponse != null) {
            setDeliveryAddressResponse.paymentMethod.let { paymentMethod ->
                if (paymentMethod != null) {
                    findNavController().navigateSafely(
                        if (PaymentMethod.INTERNAL == paymentMethod) {
                            R.id.resIdW0
                        } else {
                            R.id.resIdX0
                        }
                    )
                }
            }
        }
    }
    /**
     * The response itself is ignored; only the progress indicator is hidden.
     */
    private fun onOpenAccountUpdated(response: UpdateOpenAccountResponse?) {
        hideProgress()
    }

    private fun onTransactionReportDetails(id: String, it: TransactionReportDetailsResponse?) {
        viewModel.loadTransactionReport(id)

    }

    private fun onReportWageResponse(it: GetTransactionReportResponse?) {

        // The response is passed on even when it is null.
        val action = AddressFragmentDirections
            .actionToReportWage(it)
        findNavController().navigateSafely(action)
    }



    /**
     * Called for every emission of viewModel.addresses; a null emission arrives here as an empty
     * list.
     */
    private fun onAddressesSubmitted(addresses: List<AddressInfoDto>) {
        // ریست انتخاب چون لیست جدید لود شده
        addressId = ""

        // غیرفعال کردن دکمه Submit
        binding.btnSubmitAddress.setButtonEnabled(false)

        // کنترل نمایش دکمه workspace
        updateWorkspaceButtonVisibility(addresses)

        // ارسال لیست جدید به اداپتر
        getAddressAdapter().submitAddresses(addresses)
    }

    /**
     * Keeps a single selection: the picked id is stored and the list is rebuilt so only matching
     * items are flagged. Items are matched by id equality, so if the picked address has a null id,
     * every item with a null id is flagged, and addressId becomes empty, leaving submit enabled
     * with an empty id.
     */
    private fun setupAddressListener() {
        getAddressAdapter().setListenerNonNull(object : AddressActionListener {
            override fun onAddressSelected(addressInfoDto: AddressInfoDto) {
                viewModel.saveAddressInfo(addressInfoDto)
                binding.btnSubmitAddress.setButtonEnabled(true)
                setAddressId(addressInfoDto.id.orEmpty())

                // حذف انتخاب از همه و انتخاب فقط آیتم انتخاب‌شده
                val updatedList = getAddressAdapter().getCurrentList().map { item ->
                    if (item.id == addressInfoDto.id) {
                        item.copy(isSelected = true)
                    } else {
                        item.copy(isSelected = false)
                    }
                }
                getAddressAdapter().submitAddresses(updatedList)
            }

            // A HOME_ADDRESS outside the open-account flow is not edited here; the user gets the
            // confirmation dialog instead. Any other case stores the address in the view model
            // before navigating to the edit destination.
            override fun onAddressChanged(addressInfoDto: AddressInfoDto) {

                if (addressInfoDto.category == "HOME_ADDRESS" && !isOpenAccountFlow()) {
                    showConfirmDialog()
                } else {
                    viewModel.saveAddressInfo(addressInfoDto)
                    findNavController().navigateSafely(R.id.action_toEditAddressFragment_update
                    )
                }
            }
        })
    }
    private fun setupRecyclerView() {

        binding.rcAddress.apply {
            adapter = getAddressAdapter()
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
         // addressId lives on the fragment and outlives the view, so a rebuilt view re-enables
         // submit. If addresses already holds a value, though, the observer below receives it once
         // the view starts, and onAddressesSubmitted clears the id and disables the button again.
         if (getAddressId().isNotEmpty()) {
            binding.btnSubmitAddress.setButtonEnabled(true)
        }
        // Applies the button visibility immediately from any cached list, before the observer's
        // first delivery.
        viewModel.addresses.value?.let { addresses ->
            updateWorkspaceButtonVisibility(addresses)
        }

        viewModel.addresses.observe(viewLifecycleOwner, Observer { addresses ->
            onAddressesSubmitted(addresses.orEmpty())
        })
    }

    /**
     * The button is shown only when no address has category DELIVERY_ADDRESS: an empty list or
     * [HOME_ADDRESS] shows it, and [HOME_ADDRESS, DELIVERY_ADDRESS] hides it.
     */
    private fun updateWorkspaceButtonVisibility(addresses: List<AddressInfoDto>) {
        val hasDeliveryAddress = addresses.any { it.category == "DELIVERY_ADDRESS" }
        binding.btnWorkspaceAddress.setVisible(!hasDeliveryAddress)
    }

    private fun showConfirmDialog() {

        val title = getString(R.string.resourceIdRd)
        val description = getString(R.string.resourceIdQd)
        val iconResId = R.drawable.ic_warning_with_circle
        val positiveText = getString(R.string.resourceIdOd)
        val negativeText = requireActivity().getString(R.string.resourceIdV)
        val color: Int = R.color.colorJ

        // Declared before the click lambdas so they can capture it; it is assigned by
        // builder.create() before show(), so it is set by the time any button can be clicked.
        var dialog: AlertDialog? = null
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
        val viewBinding =
            DialogOptionalBinding.inflate(requireActivity().layoutInflater)
        builder.setView(viewBinding.root)
        viewBinding.txtOptionalDialogTitle.text = title
        viewBinding.btnOptionalDialogConfirm.also {
            it.setTypeface(it.typeface, Typeface.BOLD)
            it.setTextColor(ContextCompat.getColor(requireActivity(), color))
        }
        if (iconResId != 0) {
            viewBinding.imgOptionalDialog.setImageResource(iconResId)
            viewBinding.imgOptionalDialog.setVisible(true)
        }
        viewBinding.btnOptionalDialogConfirm.text = positiveText
        viewBinding.btnOptionalDialogCancel.text = negativeText
        viewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Any exception from sending the deep link is swallowed so the dismiss below still
            // runs.
            try {
                requireContext().sendDeepLinkIntent(
                    R.navigation.nav_graph, R.id.D40DeepLink, null, MainActivity::class.java
                )
            } catch (ex: Exception) {

            }
            dialog!!.dismiss()
        }
        viewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        viewBinding.txtOptionalDialogMessage.text = description
        // Back press and outside touches do not close the dialog; only the two buttons do.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * The toolbar's right click pops this screen off the back stack.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    fun getNavArgs() = args

    fun getAddressAdapter(): AddressAdapter {
        return addressAdapter
    }

    fun setAddressAdapter(adapter: AddressAdapter) {
        addressAdapter = adapter
    }

    /**
     * Empty when nothing is selected; the submit paths pass this value unchanged.
     */
    fun getAddressId(): String {
        return addressId
    }

    fun setAddressId(id: String) {
        addressId = id
    }


}
