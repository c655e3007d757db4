/*
 * Shows the saved bills from the view model's bills flow in a list, next to a field for typing a
 * bill number, and sends the user to the inquiry screen with an identifier, id and name. Tapping a
 * listed bill and pressing inquiry after typing a number both end in navigateToInquiry. Each path
 * first sets the view model's new-bill flag and auto payment response. The adapter is built in
 * onCreate before onViewCreated wires it up. Bills of type "NIGC" are fetched again on every
 * resume and whenever the activity's liveEvent emits.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import digital.neobank.R

import res.ResIds
import res.ToolbarRes
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.getTextValue
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.util.getTextLength
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.GasBillBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutGasFragment : BaseFragment<BillPaymentViewModel, GasBillBinding>() {

    /**
     * Assigned in onCreate and read by setupBillSelection and setupBillsList during onViewCreated,
     * so it must exist before the view is created or lateinit access throws.
     */
    lateinit var adapter: BillAdapter

    override fun getHeaderRes(): Int = 0

    override fun getTitleRes(): Int = ResIds.INQUIRY_AND_PAYMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, while fetchNigcBills below runs on every resume.
        viewModel.loadBills()
        adapter = BillAdapter()
    }

    override fun createBinding() = GasBillBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        fetchNigcBills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.recharge), 5, ToolbarRes.FLAG_NIGC)
        setupBillSelection()
        setupBillNumberWatcher()
        setupClearIcon()
        setupBillsList()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            fetchNigcBills()
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    private fun setInquiryEnabled(enabled: Boolean) {
            binding.btnInquiry.setEnabledSelected(enabled)
    }

    private fun fetchNigcBills() {
        // All arguments are fixed here, so every refetch from this screen asks for the same bill
        // type without forcing an update.
        viewModel.fetchBills(
            billType = "NIGC",
            forceUpdate = false,
            isInit = false,
            isAutoCharge = true
        )
    }

    private fun setupBillNumberWatcher() {
        binding.etNumberId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every character counts toward the length, so "12345" (5) enables inquiry and a
                // 14-character entry disables it.
                val len = s.toString().length
                // Inquiry is allowed for bill numbers of 4 to 13 characters
                setInquiryEnabled(len in 4..13)
            }
        })
    }

    private fun setupBillsList() {
        binding.rcBills.apply {
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@BillAddInformationAboutGasFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each emission of bills replaces the adapter's contents, so the list follows the view
        // model's latest value.
        collectFlow(viewModel.bills) { bills ->
            adapter.setBills(bills)
        }
    }

    private fun setupClearIcon() {
        binding.tilNumberId.setEndIconOnClickListener {
            // An empty field is left untouched.
            if (binding.etNumberId.getTextLength() > 0) {
                binding.etNumberId.setText("")
            }
        }
    }

    private fun setupBillSelection() {
        adapter.setOnBillClickListener { bill ->
            lifecycleScope.launch {
                viewModel.setAutoPaymentResponse(bill.autoPaymentResponse)
                // A tapped bill always comes from the saved list, so it is never new.
                viewModel.setNewBill(false)
                navigateToInquiry(
                    billIdentifier = bill.billIdentifier,
                    id = bill.id.toString(),
                    name = bill.name.orEmpty()
                )
            }
        }
        binding.btnInquiry.setOnDebouncedClickListener { checkBillNumber() }
    }

    private fun checkBillNumber() {
        lifecycleScope.launch {
            val billNumber = binding.etNumberId.getTextValue()
            // first() suspends until bills has a value and then takes only that one.
            val billsResult = viewModel.bills.first()
            // True only when no saved bill has exactly the typed identifier. With saved bills
            // "1234" and "5678", typing "1234" gives false, and an empty list always gives true.
            val isNewBill = billsResult.none { it.billIdentifier == billNumber }

            viewModel.setNewBill(isNewBill)

            // Repeats the match to get the bill itself; it is null exactly when isNewBill is true,
            // so the auto payment response is then set to null.
            val selectedBill = viewModel.bills.first().find { it.billIdentifier == billNumber }
            viewModel.setAutoPaymentResponse(selectedBill?.autoPaymentResponse)

            navigateToInquiry(
                billIdentifier = billNumber,
                id = selectedBill?.id.toString(),
                name = selectedBill?.name.orEmpty()
            )
        }
    }

    private fun navigateToInquiry(
        billIdentifier: String,
        id: String,
        name: String
    ) {
        // All three values travel as arguments of the inquiry destination; nothing else is handed
        // over here except what was set on the view model beforehand.
        findNavController().navigateSafely(
            BillInquiryDirections.builder()
                .setBillIdentifier(billIdentifier)
                .setId(id)
                .setName(name)
        )
    }
}
