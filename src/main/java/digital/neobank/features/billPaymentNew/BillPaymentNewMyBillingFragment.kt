/*
 * Shows the user's saved bills as a list, lets them filter it by bill type through a dialog opened
 * from the toolbar's left icon, and starts a bill inquiry when a saved bill is tapped.
 * onViewCreated connects the view model's LiveData streams to the view: both saved-bill lists feed
 * updateBillListView, and the loading, error and message streams drive the host activity's
 * progress and snackbars. The billSelected flag is shared by the filter dialog, the list refresh
 * and the toolbar icon. It decides whether the icon clears the filter or opens the dialog, and
 * whether an empty list shows the no-result layout or the empty state. A tapped bill's identifier
 * and auto-payment data are kept, and a successful inquiry navigates to confirmation with them.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import digital.neobank.databinding.DialogSelectBillTypeBinding
import digital.neobank.databinding.FragmentBillPaymentNewMyBillingBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class BillPaymentNewMyBillingFragment :
    BaseFragment<BillPaymentNewViewModel, FragmentBillPaymentNewMyBillingBinding>() {

    /**
     * Assigned in setupRecyclerView, which must run before adapter.setOnItemSelected in
     * onViewCreated, or the lateinit access throws.
     */
    lateinit var adapter: BillListAdapter
    /**
     * True once a type has been confirmed in the filter dialog. It is reset by onBillTypesLoaded
     * and by tapping the filter icon again.
     */
    var billSelected = false
    /**
     * Taken from the last tapped bill and sent to confirmation as JSON, or as an empty string when
     * null.
     */
    var autoPaymentResponse: AutoPaymentResponseDto? = null
    /**
     * Set per bill type in applyMyBillingResponse and passed to the confirmation destination.
     * BRANCH bills set it to null.
     */
    var billIdentifier: String? = ""

    override fun handleLeftClick() {
    }


    override fun inflateBinding() = FragmentBillPaymentNewMyBillingBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = R.drawable.ic_filter

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BillPaymentNewActivity).hideContent()
        setToolbar(getString(R.string.my_bills), Gravity.RIGHT, R.color.list_background)
        (activity as BillPaymentNewActivity).showToolbar()
        binding.btnAddBill.text = getString(R.string.add_bill)
        // This is null when the fragment has no arguments. It is passed unchanged to the add-bill
        // action.
        val selectedType = arguments?.let { OtherBillsFragmentArgs.fromBundle(it).billType }
        // The same call is made when the filter is cleared from the toolbar icon.
        viewModel.setBillIdentifier("", true)
        // Each emission rebinds the left icon with a new dialog holder and captures that list of
        // types.
        viewModel.billTypes.observe(viewLifecycleOwner) {
            setupLeftImageClick(it)
        }
        // This path resets billSelected before rendering, so the icon returns to the plain filter.
        viewModel.myBillsLiveData().observe(viewLifecycleOwner) {
            onBillTypesLoaded(it)
        }
        // Unlike the path above, this one keeps the current billSelected state, so a filtered
        // result keeps the active icon and type labels.
        viewModel.billsLiveData().observe(viewLifecycleOwner) {
            refreshBillTypes(it)
        }
        viewModel.setLoading(false)
        viewModel.loadMyBills()
        setupRecyclerView()
        showEmptyState()
        viewModel.loading.observe(viewLifecycleOwner) {
            toggleActivityProgress(it)
        }
        viewModel.billErrorLiveData().observe(viewLifecycleOwner) {
            showStatusMessage(it)
        }
        // Called with the bill the user tapped in the list.
        adapter.setOnItemSelected {
            onMyBillingLoaded(it)
        }
        viewModel.billMessageLiveData().observe(viewLifecycleOwner) {
            showBillMessage(it)
        }
        binding.btnAddBill.setOnDebouncedClickListener {
            navigateToMyBilling(selectedType)
        }
    }

    /**
     * This works as a toggle. When a filter is active, a tap clears it and opens no dialog.
     * Otherwise a new dialog is built on every tap, and list must be non-null at that point.
     */
    private fun toggleBillTypeDialog(
        dialogRef: Ref.ObjectRef<AlertDialog?>,
        list: List<BillType>?
    ) {
        if (billSelected) {
            viewModel.setBillIdentifier("", true)
            baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_filter)
            billSelected = false
            return
        }

        // The select and cancel callbacks are created before the dialog exists, so they reach it
        // through dialogRef instead of a local variable.
        val dialog = createBillTypeDialog(
            getString(R.string.select_bill_type),
            list!!,
            onItemSelected = { selected ->
                onBillTypeSelected(dialogRef, selected)
            }
        ) {
            dismissBillTypeDialog(dialogRef)
        }
        // This must be stored before any callback runs, because both callbacks dismiss
        // dialogRef.element with a non-null assertion.
        dialogRef.element = dialog
        dialog.show()
    }

    private fun onBillTypeSelected(
        dialogRef: Ref.ObjectRef<AlertDialog?>,
        selected: BillType
    ) {
        // The flag is set before selectBillType, so any list update that follows sees the filter
        // as active.
        billSelected = true
        viewModel.selectBillType(selected.name)
        dialogRef.element!!.dismiss()
    }
    private fun dismissBillTypeDialog(dialogRef: Ref.ObjectRef<AlertDialog?>) {
        dialogRef.element!!.dismiss()
    }

    private fun navigateToMyBilling(selectedType: String?) {
        findNavController().navigate(
            BillPaymentNewMyBillingFragmentDirections.actionBillPaymentMyBillingToAddBillToMyBillingFragment(
                selectedType,
                null
            )
        )
    }

    /**
     * The 250 ms delay runs in a coroutine tied to the fragment's lifecycle. The Boolean picks the
     * success or failure text, and the String fills it in. For example, a pair of a type name and
     * false produces bill_status_failure with that name.
     */
    private fun showStatusMessage(value: Pair<String, Boolean>) {
        lifecycleScope.launchWhenCreated {
            delay(250L)
            val billTypeName = value.first
            val message = if (value.second) {
                getString(R.string.bill_status_success, billTypeName)
            } else {
                getString(R.string.bill_status_failure, billTypeName)
            }
            showSnackbar(R.color.message_background, message)
        }
    }

    private fun showBillMessage(value: Pair<String, String>) {
        lifecycleScope.launchWhenCreated {
            delay(250L)
            // The pair is passed to the format in reverse order: the second value first, then the
            // first.
            showSnackbar(R.color.message_background, getString(R.string.bill_message_format, value.second, value.first))
        }
    }

    /**
     * Renders the unfiltered saved bills. Bill types come from the view model's last
     * billListResponse and may be null.
     */
    private fun onBillTypesLoaded(bills: ArrayList<MyBillingResponseDto>?) {
        billSelected = false
        val billsResponse = viewModel.billListResponse.value
        updateBillListView(bills!!, billsResponse?.types)
    }

    /**
     * Renders a list update without touching billSelected.
     */
    private fun refreshBillTypes(bills: ArrayList<MyBillingResponseDto>?) {
        val billsResponse = viewModel.billListResponse.value
        updateBillListView(bills!!, billsResponse?.types)
    }

    private fun onMyBillingLoaded(response: MyBillingResponseDto) {
        autoPaymentResponse = response.autoPaymentResponse
        applyMyBillingResponse(response)
    }
    /**
     * Builds the filter dialog without showing it. Selecting a row only marks it; the confirm
     * button hands the marked type to onItemSelected, and cancel runs onCancel.
     */
    private fun createBillTypeDialog(
        title: String,
        types: List<BillType>,
        onItemSelected: (BillType) -> Unit,
        onCancel: () -> Unit = { }
    ): AlertDialog {
        val dialog = AlertDialog.Builder(requireContext(), R.style.BillTypeDialog)
        val view = DialogSelectBillTypeBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setView(view.root)
        view.tvTitle.text = title

        val adapter = BillTypeAdapter()
        view.rvBillTypes.layoutManager = LinearLayoutManager(requireContext())
        view.rvBillTypes.adapter = adapter
        adapter.submit(types)

        // If nothing is marked yet, selected() is null and the confirm tap does nothing.
        view.btnSelectCardItems.setOnDebouncedClickListener {
            adapter.selected()?.let(onItemSelected)
        }
        // The first row tapped enables the confirm button. Each tap moves the mark to the new row.
        adapter.setOnItemSelected { selected ->
            view.btnSelectCardItems.setEnabledSelected(true)
            adapter.select(selected)
            adapter.notifySelected(selected)
        }
        view.btnCancel.setOnDebouncedClickListener {
            onCancel()
        }
        val alertDialog = dialog.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This is requested after create() but before the caller shows the dialog.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The caller gets the configured dialog
        return alertDialog
    }

    private fun setupRecyclerView() {
        adapter = BillListAdapter(context = requireContext())
        binding.rvMyBills.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMyBills.adapter = adapter
        binding.rvMyBills.isNestedScrollingEnabled = true
    }

    /**
     * HAMRAHE_AVAL, TELECOM and NIGC keep the bill's identifier for confirmation. BRANCH clears it
     * but still sends the identifier to the inquiry. Any other type starts no inquiry.
     */
    private fun applyMyBillingResponse(response: MyBillingResponseDto?) {
        response ?: return
        response.billType?.let {
            when (it) {
                "HAMRAHE_AVAL" -> {
                    billIdentifier = response.billIdentifier
                    viewModel.inquireBill(response.billIdentifier, it, true)
                }
                "TELECOM" -> {
                    billIdentifier = response.billIdentifier
                    viewModel.inquireBill(response.billIdentifier, it, true)
                }
                "NIGC" -> {
                    billIdentifier = response.billIdentifier
                    viewModel.inquireBill(response.billIdentifier, it, true)
                }
                "BRANCH" -> {
                    billIdentifier = null
                    viewModel.inquireBill(response.billIdentifier, it, true)
                }
                else -> Unit
            }
        }
        // This observer is registered even when no inquiry was started. It is tied to the view
        // lifecycle.
        viewModel.billInquiryResult.observe(viewLifecycleOwner) {
            navigateToBillConfirmation(it)
        }
    }

    /**
     * Only a true result navigates. The result is cleared first, and the destination receives the
     * stored identifier and the auto-payment JSON.
     */
    private fun navigateToBillConfirmation(success: Boolean) {
        if (!success) return
        viewModel.clearBillInquiryResult()
        val directions = BillPaymentNewMyBillingFragmentDirections.actionToBillConfirmation(billIdentifier)
        // Gson serializes the whole auto-payment object. An empty string marks that no
        // auto-payment data exists.
        val json = if (autoPaymentResponse == null) "" else Gson().toJson(autoPaymentResponse)
        Navigation.findNavController(requireView()).navigate(
            directions.setBillAutoResponse(json)
        )
    }
    private fun toggleActivityProgress(visible: Boolean?) {
        (activity as BillPaymentNewActivity).setLoadingVisible(visible!!)
        (activity as BillPaymentNewActivity).hideContent()
    }
    private fun setupLeftImageClick(list: List<BillType>?) {
        val dialogRef = Ref.ObjectRef<AlertDialog?>()
        baseBinding.toolbar.leftImg.setOnDebouncedClickListener {
            toggleBillTypeDialog(dialogRef, list)
        }
    }

    /**
     * There are three outcomes. A non-empty list is shown on list_background. An empty filtered
     * list shows the no-filter-result layout. An empty unfiltered list shows the empty state on
     * empty_background and recolors the toolbar to match.
     */
    private fun updateBillListView(
        bills: ArrayList<MyBillingResponseDto>,
        types: ArrayList<BillType>?
    ) {
        binding.btnAddBill.visibility = View.VISIBLE
        binding.btnAddBill.setButtonEnabled(true)
        if (billSelected) {
            baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_filter_active)
        } else {
            baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_filter)
        }
        if (bills.size > 0) {
            hideEmptyState()
            binding.rvMyBills.visibility = View.VISIBLE
            binding.layoutNoFilterResult.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.GONE
            binding.layoutContent.setBackgroundColor(resources.getColor(R.color.list_background))
            setToolbar(getString(R.string.my_bills), Gravity.RIGHT, R.color.list_background)
            if (billSelected) {
                baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_filter_active)
            }
            // Type labels on the rows appear only while a filter is active.
            adapter.submit(bills = bills, showType = billSelected, billTypes = types)
            return
        }

        if (billSelected) {
            hideEmptyState()
            if (billSelected) baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_filter_active)
            binding.layoutNoFilterResult.visibility = View.VISIBLE
            binding.rvMyBills.visibility = View.GONE

        } else {
            binding.layoutNoFilterResult.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.rvMyBills.visibility = View.GONE
            binding.layoutContent.setBackgroundColor(resources.getColor(R.color.empty_background))
            setToolbar(getString(R.string.my_bills), Gravity.RIGHT, R.color.empty_background)
            showEmptyState()
        }
    }

    /**
     * The right toolbar icon works as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the view model's loading flag as this view goes away.
        viewModel.setLoading(false)
    }

    /** The empty state of my bills (no saved bill), over the list. */
    private fun showEmptyState() {
        binding.layoutEmptyState.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.layoutEmptyState.visibility = View.GONE
    }
}
