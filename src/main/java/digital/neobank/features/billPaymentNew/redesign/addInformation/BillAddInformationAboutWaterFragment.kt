/*
 * Shows the water bills from the view model in a RecyclerView and offers two ways to reach bill
 * payment: tapping a listed bill, or typing a bill number and pressing inquiry. Both ways set the
 * view model's new-bill flag and auto-payment response first, then navigate with the bill's id,
 * identifier and name. The list is fetched again on every resume and on each emission of the host
 * activity's liveEvent. The adapter is built in onCreate, so it already exists when onViewCreated
 * wires the click listener and the list.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.BillAddInformationAboutWaterBinding
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.textValue
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.MainPageNavigator
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class BillAddInformationAboutWaterFragment :
    BaseFragment<BillPaymentViewModel, BillAddInformationAboutWaterBinding>() {
    override fun getMenuRes(): Int = 0
    override fun getLayoutRes(): Int = R.layout.fragment_bill_add_information_about_water

    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    lateinit var adapter: BillAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, unlike requestWaterBills, which runs on every resume.
        viewModel.fetchInitialData()
        adapter = BillAdapter()
    }

    override fun inflateBinding(): BillAddInformationAboutWaterBinding {
        return BillAddInformationAboutWaterBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        requestWaterBills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.bill_add_information_water_title), 5, R.drawable.ic_toolbar)
        setupBillNumberWatcher()
        setupClickListeners()
        setupBillsList()

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so these extra fetches stop when the view is
            // destroyed.
            requestWaterBills()
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    private fun updateInquiryButtonState(s: String) {
        // The length comes from the field itself, so "until 14" makes 13 characters enable the
        // button and 14 disable it.
        val billNumberLength = binding.etBillNumber.textValue().length
        // Inquiry is enabled for bill numbers of 4 to 13 characters
        val isValid = billNumberLength in 4 until 14
        binding.btnInquiry.setEnabledSelected(isValid)
    }

    private fun requestWaterBills() {
        viewModel.fetchBills("WATER", false, false, true)
    }

    private fun setupBillNumberWatcher() {
        binding.etBillNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the button state always matches the current text.
                updateInquiryButtonState(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupBillsList() {
        binding.rcBills.apply {
            // The adapter is attached before the flow is collected, so the first emission already
            // has a view to fill.
            setupBillsAdapter()
            collectBills()
        }
    }

    private fun setupClickListeners() {
        setupItemClickListener()
        setupInquiryButton()
    }

    private fun setupItemClickListener() {
        adapter.setItemClickListener(object : BillItemClickListener {
            override fun onItemClick(item: MyBillingResponse) {
                lifecycleScope.launch {
                    // Both values are set before navigating so the payment screen finds this
                    // bill's state rather than an earlier one's.
                    viewModel.setAutoPaymentResponse(item.autoPaymentResponse)
                    viewModel.setNewBill(isNewBill = false)
                    navigateToBillPayment(
                        item.billIdentifier,
                        item.id.toString(),
                        item.name ?: ""
                    )
                }
            }
        })
    }

    private fun setupInquiryButton() {
        binding.btnInquiry.setOnDebouncedClickListener {
            startBillLookup(this)
        }
    }

    private fun setupBillsAdapter() {
        binding.rcBills.apply {
            adapter = this@BillAddInformationAboutWaterFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun collectBills() {
        // Each emission of billsFlow replaces the adapter's whole list through submitList.
        collectFlow(
            flow = viewModel.billsFlow(),
            action = adapter::submitList
        )
    }

    private fun startBillLookup(fragment: BillAddInformationAboutWaterFragment) {
        with(fragment) {
            lifecycleScope.launch {
                val billNumber = binding.etBillNumber.textValue()
                val foundBill =
                    viewModel.billsFlow().first().firstOrNull { it.billIdentifier == billNumber }
                // This reads the flow again, and a number with no match counts as new. For
                // example, typing "12345" with no listed bill gives isNewBill true and a null
                // auto-payment response.
                val isNewBill = !viewModel.billsFlow().first().any {
                    it.billIdentifier == billNumber
                }
                viewModel.setNewBill(isNewBill)
                viewModel.setAutoPaymentResponse(foundBill?.autoPaymentResponse)
                navigateToBillPayment(
                    billNumber,
                    foundBill?.id.toString(),
                    foundBill?.name ?: ""
                )
            }
        }
    }

    private fun navigateToBillPayment(
        billNumber: String,
        billId: String,
        billName: String
    ) {
        // The builder carries id, identifier and name to the destination, and MainPageNavigator
        // performs the move with this fragment's nav controller.
        val action = BillAddInformationDirections.builder()
            .setId(billId)
            .setBillIdentifier(billNumber)
            .setName(billName)
        MainPageNavigator.navigate(findNavController(), action)
    }
}
