/*
 * Shows the bill payment home screen: a four-column grid of bill categories and a vertical list of
 * recent bills, where tapping an item opens the matching inquiry screen. Bill types are requested
 * when the fragment is created and again whenever the host activity's liveEvent emits. Each time
 * types arrive, the grid is filled, a recent-bill refresh is requested and the recent bills flow
 * is collected to fill the list and toggle the footer. Before navigating from a recent bill, the
 * fragment writes autoPayment and autoPaymentEnabled on the shared view model for the next screen
 * to read.
 */
package digital.neobank.features.billPayment

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.RecyclerListBinding6
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.RtlGridLayoutManager
import digital.neobank.R.color
import digital.neobank.R.drawable
import digital.neobank.R.id
import digital.neobank.R.string

class BillPaymentMainPageFragment : BaseFragment<BillPaymentViewModel, RecyclerListBinding6>() {
    override fun getLeftIconRes(): Int = drawable.ic_toolbar_left
    override fun getRightIconRes(): Int = drawable.ic_toolbar_right

    /**
     * Both adapters are created in setupRecyclerViews; until then the safe calls on them do
     * nothing.
     */
    private var billTypeAdapter: BillTypeImageAdapter? = null
    private var recentBillAdapter: BillPaymentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // each time the view is recreated.
        viewModel.loadBillInquiryTypes()
    }

    override fun handleLeftClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_BillPaymentMainPageFragment_to_billPaymentMyBillsFragment))
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back; the left one opens my bills and the middle one
        // opens transactions.
        activity?.onBackPressed()
    }

    override fun inflateBinding() = RecyclerListBinding6.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(string.bill_payment_title), side = Gravity.RIGHT, backgroundColor = color.toolbar_background)
        setMiddleIcon(drawable.ic_toolbar_middle)

        setupRecyclerViews()

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, Observer(::handleMainPageEvent))

        // Recent bills are collected from inside the types callback, so the list is not observed
        // until bill types have arrived.
        collectOnLifecycle(viewModel.billInquiryTypes) { billTypes ->
            billTypeAdapter?.fillData(billTypes.types)
            viewModel.refreshBillInquiry()
            collectOnLifecycle(viewModel.recentBills) { bills ->
                binding.footerView.setVisible(bills.items?.isNotEmpty() == true)
                bills.items?.let { items ->
                    recentBillAdapter?.updateItems(items)
                }
            }
        }
    }

    override fun handleMiddleClick() {
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_BillPaymentMainPageFragment_to_billPaymentTransactionsFragment))
    }

    private fun handleMainPageEvent(event: Boolean?) {
        // The event value is ignored; any emission, including null or false, reloads the bill
        // types.
        viewModel.loadBillInquiryTypes()
    }

    private fun setupRecyclerViews() {
        // Category grid with four columns.
        val billTypeLayoutManager = RtlGridLayoutManager(requireContext(), 4)
        billTypeAdapter = BillTypeImageAdapter()

        binding.primaryList.apply {
            adapter = billTypeAdapter
            layoutManager = billTypeLayoutManager
        }
        billTypeAdapter?.onItemClick = {
            handleBillTypeSelected(it)
        }

        recentBillAdapter = BillPaymentAdapter()

        binding.secondaryList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = recentBillAdapter
            isNestedScrollingEnabled = false
        }

        recentBillAdapter?.onItemClick = {
            handleRecentBillSelected(it)
        }
    }

    private fun handleBillTypeSelected(type: BillType) {
        navigateToBillType(type.name)
    }

    private fun handleRecentBillSelected(bill: RecentBillResponse) {
        navigateToRecentBill(bill)
    }

    /**
     * Maps the type name to a destination; a null name or an unlisted one such as "IRANCELL" does
     * nothing. Note that "BRANCH" opens the electricity inquiry and "NIGC" the gas inquiry.
     */
    private fun navigateToBillType(type: String?) {
        type?.let {
            when (it) {
                "TELECOM" -> findNavController().navigateSafely(R.id.action_to_bill_telephone_inquiry)
                "MOBILE" -> findNavController().navigateSafely(R.id.action_to_bill_mobile_inquiry)
                "WATER" -> findNavController().navigateSafely(R.id.action_to_bill_water_inquiry)
                "BRANCH" -> findNavController().navigateSafely(R.id.action_to_bill_electricity_inquiry)
                "NIGC" -> findNavController().navigateSafely(R.id.action_to_bill_gas_inquiry)
                "OTHER", "SHAHRDARI" -> {
                    // "OTHER" and "SHAHRDARI" share one screen, and the raw name is passed as its
                    // type argument so that screen can tell them apart.
                    findNavController().navigateSafely(
                        BillPaymentDirections
                            .actionToOtherBillsAddInformation()
                            .setType(it)
                    )
                }
                else -> {}
            }
        }
    }

    private fun navigateToRecentBill(bill: RecentBillResponse) {
        // Bills with no billType are ignored. For any other bill, autoPayment is overwritten
        // before the branch, even for types that have no screen and fall to else.
        bill.billType?.let { billType ->
            viewModel.autoPayment = bill.myBillingResponse?.autoPaymentResponse
            when (billType) {
                // The three mobile operators share the mobile inquiry screen; for example, RIGHTEL
                // goes there with "RIGHTEL" as its operator type.
                BillTypes.HAMRAHE_AVAL, BillTypes.IRANCELL, BillTypes.RIGHTEL -> navigateToMobileBill(bill)
                BillTypes.TELECOM -> navigateToTelecomBill(bill)
                BillTypes.WATER -> navigateToWaterBill(bill)
                BillTypes.BRANCH -> navigateToBranchBill(bill)
                BillTypes.NIGC -> navigateToNigcBill(bill)
                else -> {}
            }
        }
    }

    private fun navigateToMobileBill(bill: RecentBillResponse) {
        if (bill.billIdentifier != null) {
            // Auto-payment is offered only for a bill that is not yet saved (no
            // myBillingResponse). A bill without billIdentifier neither navigates nor touches this
            // flag.
            viewModel.autoPaymentEnabled = bill.myBillingResponse == null
            findNavController().navigateSafely(
                BillPaymentDirections
                    .actionToBillMobileInquiry()
                    .apply {
                        setBillIdentifier(bill.billIdentifier)
                        // A saved bill's numeric id is passed as a string.
                        bill.myBillingResponse?.let { setMyBillId(it.id.toString()) }
                        // Falls back to an empty string if billType is null, although the caller
                        // has already required it to be non-null.
                        setOperatorType(bill.billType?.name ?: "")
                        // A name on the saved bill takes precedence: the recent bill's own name is
                        // passed only when the saved one has none.
                        if (bill.myBillingResponse?.name == null)
                            bill.name?.let { setName(it) }
                    }
            )
        }
    }

    private fun navigateToTelecomBill(bill: RecentBillResponse) {
        if (bill.billIdentifier != null) {
            // Same flag rule as the mobile case; telephone inquiry takes no operator type.
            viewModel.autoPaymentEnabled = bill.myBillingResponse == null
            findNavController().navigateSafely(
                BillPaymentDirections
                    .actionToBillTelephoneInquiry()
                    .apply {
                        setBillIdentifier(bill.billIdentifier)
                        bill.myBillingResponse?.let { setMyBillId(it.id.toString()) }
                        if (bill.myBillingResponse?.name == null)
                            bill.name?.let { setName(it) }
                    }
            )
        }
    }

    private fun navigateToWaterBill(bill: RecentBillResponse) {
        if (bill.billIdentifier != null) {
            viewModel.autoPaymentEnabled = bill.myBillingResponse == null
            findNavController().navigateSafely(
                BillPaymentDirections
                    .actionToBillWaterInquiry()
                    .apply {
                        setBillIdentifier(bill.billIdentifier)
                        // The water screen receives the saved id through setBillId, whereas every
                        // other bill screen uses setMyBillId.
                        bill.myBillingResponse?.let { setBillId(it.id.toString()) }
                        if (bill.myBillingResponse?.name == null)
                            bill.name?.let { setName(it) }
                    }
            )
        }
    }

    private fun navigateToBranchBill(bill: RecentBillResponse) {
        if (bill.billIdentifier != null) {
            // Electricity case, reached from BillTypes.BRANCH, with the same arguments as
            // telephone.
            viewModel.autoPaymentEnabled = bill.myBillingResponse == null
            findNavController().navigateSafely(
                BillPaymentDirections
                    .actionToBillElectricityInquiry()
                    .apply {
                        setBillIdentifier(bill.billIdentifier)
                        bill.myBillingResponse?.let { setMyBillId(it.id.toString()) }
                        if (bill.myBillingResponse?.name == null)
                            bill.name?.let { setName(it) }
                    }
            )
        }
    }

    private fun navigateToNigcBill(bill: RecentBillResponse) {
        if (bill.billIdentifier != null) {
            // Gas case, reached from BillTypes.NIGC, with the same arguments as telephone.
            viewModel.autoPaymentEnabled = bill.myBillingResponse == null
            findNavController().navigateSafely(
                BillPaymentDirections
                    .actionToBillGasInquiry()
                    .apply {
                        setBillIdentifier(bill.billIdentifier)
                        bill.myBillingResponse?.let { setMyBillId(it.id.toString()) }
                        if (bill.myBillingResponse?.name == null)
                            bill.name?.let { setName(it) }
                    }
            )
        }
    }
}
