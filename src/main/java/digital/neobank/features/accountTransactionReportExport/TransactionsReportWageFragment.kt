/*
 * Shows the fee for exporting a transactions report and lets the user pay it and submit the
 * request. Every onStart asks the view model to load the fee info, and its LiveData drives the
 * rest: the item list, the wallet and payment amounts, and the submit button's click logic. A
 * click either submits at once or starts a gateway top-up for the shortfall. Submission happens
 * either from that click or when the validation LiveData turns true, and the report-details
 * LiveData then navigates to the follow-up list.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.FragmentTransactionsReportWageBinding
import digital.neobank.core.extentions.setFormattedAmount as setAmount
import digital.neobank.core.extentions.setAmountWithState as setAmountHighlighted
import digital.neobank.core.extentions.setButtonEnabled as setEnable
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.WageDto
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment as BaseBankCardPaymentFragment
import digital.neobank.features.followAccounts.WageAdapter
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel as TransactionsReportViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.R

class TransactionsReportWageFragment :
    BaseBankCardPaymentFragment<TransactionsReportViewModel, FragmentTransactionsReportWageBinding>() {

    private val navArgs by navArgs<TransactionsReportWageFragmentArgs>()
    override fun getRightIconRes(): Int = R.drawable.ico_back

    private val args get() = navArgs
    @JvmName("wageBinding") private fun getBinding() = binding
    @JvmName("wageViewModel") private fun getViewModel() = viewModel
    private var selectedPeriod = 0
    /**
     * The left toolbar icon is whatever setSelectedPeriod last stored, and it is 0 until that is
     * called.
     */
    override fun getLeftIconRes() = selectedPeriod
    private var balanceSufficient: Boolean = false
    private var totalPaymentAmount: Double? = null

    fun setSelectedPeriod(period: Int) {
        selectedPeriod = period
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right icon is the back arrow, so its click acts as a back press.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactions_report_wage_title), Gravity.RIGHT, R.drawable.ic_toolbar)

        var selectedFileType: WageDto? = null
        // The button stays disabled until fee info arrives and bindWage enables it. A null
        // emission leaves it disabled.
        getBinding().btnRenewSubmitWage.setEnable(false)

        val wageAdapter = setupAdapter()

        getViewModel().getWageInfo().observe(viewLifecycleOwner) {
            selectedFileType = it
            // A null balance or total is treated as 0.0, which makes the wallet rows hidden and
            // the payment shown as "0".
            it?.let { it1 -> bindWage(view, it1.userWalletBalance ?: 0.0, it1.totalPaymentAmount ?: 0.0, it) }
            it?.let { it2 -> applyWageDto(it2, wageAdapter) }
        }

        observeWallet()
        // Only a true value submits. False or null emissions are ignored.
        getViewModel().getValidationPassed().observe(viewLifecycleOwner) { if (it == true) submitReport() }
        // The submitted request is followed in the printed statements' list.
        getViewModel().getReportDetailsUpdateView().observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.accountTransactionPrintReportsFollowUpFragment)
        }
    }

    /**
     * Sends the details id as text, using an empty string when the id is null.
     */
    private fun submitReport() = getViewModel().fetchReportDetailsForUpdate(args.details.id?.toString().orEmpty())

    // Both labels are joined when the transaction type covers credit and debit
    private fun buildTransactionLabel(): String = when {
        args.transactionType.contains("CREDIT") && args.transactionType.contains("DEBIT") ->
            "${getString(R.string.transaction_type_debit)}${getString(R.string.transaction_type_separator)} ${getString(R.string.transaction_type_credit)}"
        args.transactionType.contains("CREDIT") -> getString(R.string.transaction_type_credit)
        else -> getString(R.string.transaction_type_debit)
    }

    private fun setupAdapter(): WageAdapter {
        val adapter = WageAdapter()
        getBinding().rvWageItems.layoutManager = LinearLayoutManager(activity)
        getBinding().rvWageItems.adapter = adapter
        return adapter
    }

    private fun observeWallet() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
        }
    }

    /**
     * The listener captures the balance and total from the latest emission and compares them only
     * at click time. A balance equal to the total counts as sufficient. Example: balance 30,000
     * and total 100,000 request a 70,000 top-up. The difference goes through toLong, so any
     * fraction is dropped (70,000.9 becomes 70,000).
     */
    private fun bindSubmitButton(view: View, walletBalance: Double, totalPayment: Double) {
        getBinding().btnRenewSubmitWage.setSafeOnClickListener {
            balanceSufficient = walletBalance >= totalPayment
            // Enough balance submits the request; too little asks the gateway to top up the
            // difference, and its return link (the activity's validationPassed) submits it.
            if (balanceSufficient) submitReport()
            else getViewModel().requestPaymentWithIPG((totalPayment - walletBalance).toLong(),
                "sampleapp://txn-report-charge-wallet-topup", PaymentType.TRANSACTIONS_REPORT, args.details.id?.toString().orEmpty())
        }
    }

    /**
     * Every fee emission re-enables the button and binds its click again. The four wallet views
     * are shown only for a positive balance. Example: balance 30,000 and total 100,000 show 70,000
     * to pay and a highlighted balance. Balance 100,000 or more takes the else branch and shows 0
     * to pay.
     */
    private fun bindWage(view: View, walletBalance: Double, totalPayment: Double, fileSize: WageDto) {
        getBinding().btnRenewSubmitWage.setEnable(true)
        bindSubmitButton(view, walletBalance, totalPayment)
        getBinding().dashLine.setVisible(walletBalance > 0)
        getBinding().tvWalletBalance.setVisible(walletBalance > 0)
        getBinding().tvRenewWalletValue.setVisible(walletBalance > 0)
        getBinding().imgWalletBalance.setVisible(walletBalance > 0)


        if (walletBalance - totalPayment < 0) {
            // Inside this branch the difference is always positive, so the clamp to 0.0 never
            // changes it.
            val renewPayment = (totalPayment - walletBalance).let { if (it > 0) it else 0.0 }
            getBinding().tvRenewPaymentValue.setAmount(renewPayment)
            getBinding().tvRenewWalletValue.setAmountHighlighted(walletBalance)
        } else {
            getBinding().tvRenewWalletValue.setAmount(walletBalance)
            getBinding().tvRenewPaymentValue.text = "0"
        }
    }

    private fun applyWageDto(wage: WageDto, wageAdapter: WageAdapter) {
        if (wage.items != null) {
            // Null entries are dropped before submitting. Null items leave the adapter's current
            // list in place.
            wageAdapter.submitWages(wage.items!!.filterNotNull())
        }
        totalPaymentAmount = wage.totalPaymentAmount
    }

    override fun navigateToResult() {
    }

    override fun showError(resultError: String) {
    }

    override fun showMessage(resultMessage: String) {
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the amounts are fetched again each time the fragment becomes
        // started, not only on first creation.
        getViewModel().loadWageInfo()
    }

    override fun inflateBinding() = FragmentTransactionsReportWageBinding.inflate(layoutInflater)
}
