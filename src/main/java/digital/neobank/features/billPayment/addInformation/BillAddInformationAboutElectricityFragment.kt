/*
 * Shows the user's saved bills in a list and takes a typed bill identifier, and both lead to the
 * electricity inquiry screen. Tapping a saved bill passes its identifier, id, name and
 * auto-payment data. Submitting a typed identifier looks it up in the current bills list to fill
 * the same arguments. The view model's autoPayment and autoPaymentEnabled fields are set just
 * before each navigation. Bills are cleared once per fragment instance and fetched again on resume
 * and on each activity liveEvent.
 */
package digital.neobank.features.billPayment.addInformation

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormListBinding
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class BillAddInformationAboutElectricityFragment :
    BaseFragment<BillPaymentViewModel, FormListBinding>() {

    override fun inflateBinding() = FormListBinding.inflate(layoutInflater)

    /**
     * Created in onCreate, so one adapter instance lives across view recreations. Reading it
     * before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: BillItemAdapter

    override fun getLeftIconRes(): Int = 0

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getRightIconRes(): Int = R.drawable.ic_close

    override fun onResume() {
        // Requests branch data again on each onResume call, as well as on every liveEvent from the
        // hosting activity.
        super.onResume()
        requestBranchData()
    }

    private fun requestBranchData() {
        viewModel.fetchBills("BRANCH", false, false, true)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs once per fragment instance, not when the view is rebuilt from the back stack, so
        // any old bills list is emptied before the first fetch in onResume.
        viewModel.clearBills()
        adapter = BillItemAdapter()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbar(
            getString(R.string.add_information_about_bill),
            Gravity.RIGHT,
            R.color.toolbarBackground
        )
        // setupInquiry and setupBillsList use adapter, so both must run after onCreate has created it.
        setupInquiry()
        setupBillsList()
        setupNumberInput()
        setupEndIconClick()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { _: Boolean ->
            requestBranchData()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so it no longer stays attached to a
        // destroyed RecyclerView.
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

    private fun setInquiryButtonEnabled(enabled: Boolean) {
        binding.submitButton.setEnabledSelected(enabled)
    }

    private fun setupNumberInput() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Checks the raw text length, while submit sends getNormalizedText(). With "12345" (5)
            // the button is enabled. With "123" (3) or a 14-character string it is disabled.
            override fun afterTextChanged(s: Editable?) {
                // Inquiry is allowed only for identifiers of 4 to 13 characters
                setInquiryButtonEnabled(s.toString().length in 4..13)
            }
        })
    }

    private fun setupBillsList() {
        binding.itemsList.apply {
            adapter = this@BillAddInformationAboutElectricityFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        }
        // Each emitted list replaces the adapter contents through submitList while the lifecycle
        // allows collection.
        collectOnLifecycle(
            viewModel.bills
        ) { bills -> adapter.submitList(bills) }
    }

    private fun setupEndIconClick() {
        binding.inputLayout.setEndIconOnClickListener { view ->
            clearNumberField(view)
        }
    }

    private fun clearNumberField(view: View) {
        // Clearing the field makes the length 0, below 4, so the watcher disables the submit
        // button.
        if (binding.inputField.length() > 0) {
            binding.inputField.setText("")
        }
    }

    private fun setupInquiry() {
        adapter.setOnBillClickListener { item ->
            lifecycleScope.launch(Dispatchers.Main) {
                // A tapped bill is already saved, so its own auto-payment data is reused and auto
                // payment is switched off.
                viewModel.autoPayment = item.autoPaymentResponse
                viewModel.autoPaymentEnabled = false
                val action =
                    BillAddInformationAboutElectricityFragmentDirections.actionToBillElectricityInquiry()
                        .setBillIdentifier(item.billIdentifier)
                        .setMyBillId(item.id.toString())
                        .setName(item.name ?: "")
                findNavController().navigateSafely(action)
            }
        }
        binding.submitButton.setOnDebouncedClickListener {
            lifecycleScope.launch {
                val billIdentifier = binding.inputField.getNormalizedText()
                // Only identifiers that are not among the saved bills get auto payment enabled
                viewModel.autoPaymentEnabled = !viewModel.bills.first()
                    .any { it.billIdentifier == billIdentifier }
                // Reads the first emitted list again for a second lookup of the same identifier.
                val bill = viewModel.bills.first().firstOrNull {
                    it.billIdentifier == billIdentifier
                }
                viewModel.autoPayment = bill?.autoPaymentResponse
                val action =
                    BillAddInformationAboutElectricityFragmentDirections.actionToBillElectricityInquiry()
                        .setBillIdentifier(binding.inputField.getNormalizedText())
                        .setMyBillId(bill?.id.toString())
                        .setName(bill?.name ?: "")
                findNavController().navigateSafely(action)
            }
        }
    }
}
