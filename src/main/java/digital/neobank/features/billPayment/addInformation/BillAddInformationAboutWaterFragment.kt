/*
 * Shows the user's saved water bills and lets them open one or type a bill number to start a
 * water-bill inquiry. The adapter is created in onCreate, attached to the list in onViewCreated,
 * and fed every list the view model's bills emit. Bills are fetched again on each resume and on
 * each activity live event. A tapped row or the submit button stores auto-payment data on the
 * shared view model, then navigates to the inquiry screen with the bill id, identifier and name.
 */
package digital.neobank.features.billPayment.addInformation

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FormListBinding
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.billPayment.BillPaymentDirections
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutWaterFragment : BaseFragment<BillPaymentViewModel, FormListBinding>() {
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun getLeftIconRes(): Int = 0

    /**
     * Created in onCreate, so it exists before onViewCreated wires click listeners to it, and it
     * lives as long as the fragment rather than the view.
     */
    lateinit var adapter: BillItemAdapter

    override fun inflateBinding(): FormListBinding =
        FormListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empties the view model's bills before anything is shown, so the list starts blank until
        // the fetch in onResume returns.
        viewModel.clearBills()
        adapter = BillItemAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Running the fetch on every resume refreshes the list after returning from the inquiry
        // screen.
        fetchWaterBills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.resIdInfoWater),
            Gravity.RIGHT,
            R.color.waterToolbarColor
        )
        setupBillNumberWatcher()
        setupClickListeners()
        setupBillList()
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer { handleAutoPayment(it) }
        )
    }

    override fun onDestroyView() {
        // Detaching the fragment-scoped adapter lets the destroyed RecyclerView be released
        // instead of being kept reachable through the adapter's observer registration.
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    // ═══════════════════════════════════════════════════════════════
    // DATA FETCHING
    // ═══════════════════════════════════════════════════════════════

    private fun fetchWaterBills() {
        viewModel.fetchBills("WATER", false, false, true)
    }

    /**
     * The flag is not read; any live event from the activity simply triggers a refetch of the
     * water bills.
     */
    private fun handleAutoPayment(enable: Boolean) {
        fetchWaterBills()
    }

    // ═══════════════════════════════════════════════════════════════
    // UI SETUP
    // ═══════════════════════════════════════════════════════════════

    private fun setupBillList() {
        binding.apply {
            itemsList.apply {
                // The qualified reference is needed because inside itemsList.apply a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@BillAddInformationAboutWaterFragment.adapter
                layoutManager = LinearLayoutManager(context)
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            // Each emitted list is diffed by the adapter, so only changed rows are rebound.
            collectOnLifecycle(viewModel.bills) {
                adapter.submitList(it)
            }
        }
    }

    private fun setupClickListeners() {
        adapter.apply {
            setOnBillClickListener(object : BillResponseCallback {
                override fun onBillingResponse(item: MyBillingResponse) {
                    lifecycleScope.launch {
                        viewModel.autoPayment = item.autoPaymentResponse
                        // A bill picked from the saved list is marked as not needing auto-payment
                        // setup; the inquiry path decides this differently.
                        viewModel.autoPaymentEnabled = false
                        navigateToBillDetails(
                            item.billIdentifier,
                            item.id.toString(),
                            item.name ?: ""
                        )
                    }
                }
            })
        }

        binding.submitButton.setDebouncedClickListener {
            launchInquiry()
        }
    }

    private fun launchInquiry() {
        lifecycleScope.launch {
            val billNum = binding.inputField.getNormalizedText()
            // With saved identifiers A and B, typing B gives billInfo B and autoPaymentEnabled
            // false; typing C gives null and true, so auto-payment is offered only for bills not
            // already saved.
            val billInfo = viewModel.bills.first().firstOrNull { it.billIdentifier == billNum }
            viewModel.autoPaymentEnabled =
                viewModel.bills.first().find { it.billIdentifier == billNum } == null
            viewModel.autoPayment = billInfo?.autoPaymentResponse
            navigateToBillDetails(
                binding.inputField.getNormalizedText(),
                billInfo?.id.toString(),
                billInfo?.name ?: ""
            )
        }
    }

    private fun navigateToBillDetails(billNum: String, id: String, name: String) {
        val action = BillPaymentDirections
            .actionToBillWaterInquiry()
            .setBillId(id)
            .setBillIdentifier(billNum)
            .setName(name)
        findNavController().navigateSafely(action)
    }

    private fun setupBillNumberWatcher() {
        binding.inputField.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateInquiryButton(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })
        }
    }

    private fun updateInquiryButton(billNum: String) {
        // The length is read from the field itself, so a 3-character entry leaves the button off,
        // 4 to 13 characters turn it on, and 14 turn it off again.
        val length = binding.inputField.length()
        binding.submitButton.setEnabledSelected(length in 4..13)
    }
}
