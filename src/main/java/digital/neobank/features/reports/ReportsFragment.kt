/*
 * Shows the wallet balance and the user's bank accounts on the reports screen. Accounts and banks
 * come from the view model separately, and each account is paired with its bank by name before it
 * reaches the adapter. Tapping the wallet opens the wallet report, and tapping an account opens
 * its transactions.
 */
package digital.neobank.features.reports

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.FragmentReportsBinding

class ReportsFragment : BaseFragment<ReportsViewModel, FragmentReportsBinding>() {

    /**
     * The reload is requested when the fragment is destroyed, after the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.loadData()
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    private val accountsAdapter = AccountsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_reports))


        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadData()
            (activity as MainActivity).refreshMainState()
        }
        // Null balances are skipped, so the last amount shown stays on screen.
        viewModel.walletBalance.observe(viewLifecycleOwner) { balance ->
            if (balance != null) {
                binding.tvReportsWalletBalanceAmount.setFormattedAmount(balance)
            }
        }
        binding.rvReportsAccounts.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvReportsAccounts.adapter = accountsAdapter
        // Each banks emission replaces the previous getBankAccounts observer, so merges use the
        // latest bank list.
        viewModel.getBanks().observe(viewLifecycleOwner) { banks ->
            val finalDigitalAccounts = ArrayList<BankAccount>()
            if (banks != null) {
                viewModel.getBankAccounts().removeObservers(viewLifecycleOwner)
                viewModel.getBankAccounts().observe(viewLifecycleOwner) { bankAccounts ->
                    mergeBankAccounts(finalDigitalAccounts, this, banks, bankAccounts)
                }
            }
        }



        binding.clWalletContainer.setOnDebouncedClickListener {
            startActivity(android.content.Intent(requireContext(), ReportWalletActivity::class.java))
        }

        accountsAdapter.setOnAccountClickListener {
            // A missing type or logo is sent as an empty string.
            navigator.openAccountTransactions(
                it.accountNo,
                it.type ?: "",
                it.id,
                it.bankDto?.logo ?: ""
            )
        }
    }

    companion object {
        @JvmStatic
        private fun mergeBankAccounts(
            finalDigitalAccounts: MutableList<BankAccount>,
            fragment: ReportsFragment,
            accounts: List<BankDto>,
            it: List<BankAccount>?
        ) {
            // One list serves every accounts emission under the same bank list, so it is emptied
            // first to avoid duplicates.
            finalDigitalAccounts.clear()
            it?.forEach {
                // An account matches the first bank with an equal name; an account with no match
                // is still added and keeps whatever bankDto it already had.
                val element = accounts.firstOrNull { a -> a.name == it.bankName }
                if (element != null) {
                    it.bankDto = element
                }
                finalDigitalAccounts.add(it)
            }

            // An empty or null account list never reaches the adapter, so the accounts shown
            // before stay visible.
            if (finalDigitalAccounts.isNotEmpty())
                fragment.accountsAdapter.setAccounts(finalDigitalAccounts)
        }
    }

    override fun inflateBinding(): FragmentReportsBinding =
        FragmentReportsBinding.inflate(layoutInflater)

    fun initListeners() {
    }
}
