/*
 * Shows the electricity bill screen, where the user either taps a saved bill or types a bill
 * number and asks for an inquiry; both paths end in navigateToBillResult with an identifier, id
 * and name. Bills are loaded in onCreate and shown from viewModel.billsFlow() in the list. The
 * adapter must exist before onViewCreated wires its click listener and attaches it to the list.
 * The branch picker is reopened on every resume and on each activity error event.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.BillAddInformationAboutElectricityBinding
import digital.neobank.core.extentions.collect
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.trimmedText
import digital.neobank.features.accountTransactionReportExport.DialogHelper
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.MainPageNavigator
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import digital.neobank.R

class BillAddInformationAboutElectricityFragment : BaseFragment<BillPaymentViewModel, BillAddInformationAboutElectricityBinding>() {

    /**
     * Created in onCreate, so it outlives view recreation. It is reused when the view is rebuilt
     * from the back stack.
     */
    lateinit var adapter:BillAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.loadBills()
        adapter= BillAdapter()
    }

    override fun inflateBinding(): BillAddInformationAboutElectricityBinding = BillAddInformationAboutElectricityBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        showBranchPicker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.bill_electricity), 5, R.drawable.ic_electric_flash)
        setupBillSelection()
        setupBillList()
        setupNumberWatcher()
        setupClearListener()

        (activity as BaseActivity).errorEvent().observe(viewLifecycleOwner){
            showBranchPicker()
        }
    }

    override fun getMenuResId(): Int = 0

    override fun getTitleResId(): Int = R.string.bill_electricity

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showBranchPicker()
    {
        // Passes the picker key and three flags unchanged to the view model.
        viewModel.openPicker("BRANCH", false, false, true)
    }

    private fun setInquiryEnabled(enabled: Boolean) =
        binding.btnInquiry.setEnabledSelected(enabled)

    private fun setupNumberWatcher() {
        binding.etNumberId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val len = s.toString().length
                // Uses the untrimmed length, so spaces count, while the inquiry uses trimmedText.
                // For example, 3 characters disables the button, 4 or 13 enable it, and 14
                // disables it again.
                setInquiryEnabled(len in 4..13)
            }
        })
    }

    private fun setupBillList() {
        binding.rcBills.adapter = adapter
        binding.rcBills.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rcBills.layoutManager =
            LinearLayoutManager(binding.rcBills.context, LinearLayoutManager.VERTICAL, false)

        // Each emission replaces the whole adapter list.
        collect(viewModel.billsFlow()) { adapter.submitList(it) }
    }
    private fun setupClearListener() {
        binding.tilNumber.setEndIconOnClickListener {
            clearNumberInput(it)
        }
    }
    private fun clearNumberInput(it: View) {
        // The field is cleared only when DialogHelper.validate returns a positive count; otherwise
        // the text is kept.
        if (DialogHelper.validate(binding.etNumberId, "etNumberId", binding.etNumberId) > 0) {
            binding.etNumberId.setText("")
        }
    }

    private fun setupBillSelection() {
        adapter.setOnItemClickListener(object : BillItemClickListener {
            override fun onItemClick(item: MyBillingResponse) {
                // Sets auto-payment and loading before navigating, so the result screen sees these
                // values.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setAutoPayment(item.autoPaymentResponse)
                    viewModel.setLoading(false)
                    navigateToBillResult(item.billIdentifier , item.id.toString(),item.name.orEmpty())
                }
            }
        })

        binding.btnInquiry.setOnDebouncedClickListener {
            lifecycleScope.launch {
                val number = binding.etNumberId.trimmedText
                // Reads only the current first emission of the flow. Loading is switched on only
                // when the typed number matches no saved bill.
                val exists = viewModel.billsFlow().first().any { it.billIdentifier == number }
                viewModel.setLoading(!exists)
                // Uses the same match as exists, so item is null exactly when exists is false.
                val item = viewModel.billsFlow().first().firstOrNull { it.billIdentifier == number }
                viewModel.setAutoPayment(item?.autoPaymentResponse)

                // With no match, the name is empty and the id is the result of Kotlin's toString
                // on a null receiver.
                navigateToBillResult(number ,item?.id.toString(),item?.name.orEmpty())
            }
        }
    }
    private fun navigateToBillResult(number: String,id : String, name: String) {
        // Builds the result-screen arguments and hands them to MainPageNavigator, which navigates
        // with this fragment's NavController.
        val action = BillResultDirections.builder()
            .setBillIdentifier(number)
            .setBillId(id)
            .setName(name)
        MainPageNavigator.navigate(findNavController(), action)

    }
}
