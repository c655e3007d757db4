/*
 * Shows a gas bill entry screen that lists the user's saved bills and leads to the gas inquiry
 * screen. The user can tap a saved bill or type an identifier and submit. Both paths set
 * auto-payment state on the view model and then call navigateToConfirm with the bill identifier,
 * saved-bill id and name. The view model's bills flow feeds the adapter and is read once more at
 * submit time to match the typed identifier. Bills are cleared in onCreate and fetched again on
 * every onResume and whenever the host activity's liveEvent fires.
 */
package digital.neobank.features.billPayment.addInformation

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormListBinding
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutGasFragment : BaseFragment<BillPaymentViewModel, FormListBinding>() {
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    lateinit var adapter: BillItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops any bills the view model already holds; the fetch in onResume fills the list
        // again.
        viewModel.clearBills()
        // The adapter is created here because setupInquiryButton and setupBillsList in
        // onViewCreated both use it.
        adapter = BillItemAdapter()
    }

    override fun inflateBinding() = FormListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the list is fetched again after coming back
        // from the inquiry screen.
        loadBills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.gasBillTitle), Gravity.RIGHT, R.color.toolbarColor)
        setupInquiryButton()
        setupNumberWatcher()
        setupEndIconClick()
        setupBillsList()
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ::reloadBillsAction
        )
    }

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, so it is detached here to stop the
        // destroyed RecyclerView staying referenced.
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun setInquiryButtonEnabled(enabled: Boolean) {
        binding.submitButton.setEnabledSelected(enabled)
    }

    private fun loadBills() {
        viewModel.fetchBills("NIGC", false, false, true)
    }

    private fun setupNumberWatcher() {
        binding.inputField.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // blank
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // blank
            }

            override fun afterTextChanged(s: Editable?) {
                // Checks the raw text length, inclusive at both ends: 3 characters disables the
                // button, 4 and 13 enable it, and 14 disables it.
                setInquiryButtonEnabled(s.toString().length in 4..13)
            }
        })
    }

    private fun setupBillsList() {
        with(binding.itemsList) {
            adapter = this@BillAddInformationAboutGasFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Each list emitted by viewModel.bills replaces the adapter's contents.
        collectOnLifecycle(viewModel.bills) { adapter.submitList(it) }
    }

    private fun setupEndIconClick() {
        binding.inputLayout.setEndIconOnClickListener(::onClearButtonClick)
    }

    private fun setupInquiryButton() {
        adapter.setOnBillClickListener(object : BillResponseCallback {
            override fun onBillingResponse(item: MyBillingResponse) {
                lifecycleScope.launch {
                    viewModel.autoPayment = item.autoPaymentResponse
                    // A tapped saved bill keeps its own auto-payment data and leaves auto-payment
                    // off. launchInquiry turns it on only when the typed identifier is not a saved
                    // bill.
                    viewModel.autoPaymentEnabled = false
                    navigateToConfirm(
                        billId = item.billIdentifier,
                        myBillId = item.id.toString(),
                        name = item.name ?: "",
                    )
                }
            }
        })
        binding.submitButton.setOnSafeClick(::launchInquiry)
    }

    private fun navigateToConfirm(
        billId: String,
        myBillId: String,
        name: String,
    ) {
        val action =
            BillAddInformationAboutGasFragmentDirections.actionToBillGasInquiry()
                .setBillIdentifier(billId)
                .setMyBillId(myBillId)
                .setName(name)
        findNavController().navigateSafely(action)
    }

    private fun onClearButtonClick(ignoredIconView: View) {
        // Skips setText when the field is already empty.
        if (binding.inputField.length() > 0) {
            binding.inputField.setText("")
        }
    }

    private fun launchInquiry() {
        lifecycleScope.launch {
            val billId = binding.inputField.getNormalizedText()
            // Reads the current bills once with first(). If the typed identifier matches a saved
            // bill, autoPaymentEnabled becomes false and that bill's auto-payment, id and name are
            // passed on. With no match, autoPaymentEnabled is true, autoPayment is null and the
            // name is empty.
            val hasMatch = viewModel.bills.first().any { it.billIdentifier == billId }
            viewModel.autoPaymentEnabled = !hasMatch
            val matched = viewModel.bills.first().firstOrNull { it.billIdentifier == billId }
            viewModel.autoPayment = matched?.autoPaymentResponse
            navigateToConfirm(
                billId = binding.inputField.getNormalizedText(),
                myBillId = matched?.id.toString(),
                name = matched?.name ?: "",
            )
        }
    }

    private fun reloadBillsAction(ignoredValue: Boolean?) {
        // Does the same fetch as onResume.
        loadBills()
    }
}
