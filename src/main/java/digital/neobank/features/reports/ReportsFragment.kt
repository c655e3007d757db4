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
import extensions.AmountFormatter
import extensions.ViewExtensions
import bindings.FragmentReportsBinding
import reports.AccountsAdapter
import reports.ReportsViewModel

class ReportsFragment : BaseFragment<ReportsViewModel, FragmentReportsBinding>() {

    override fun X0() {
        super.X0()
        viewModel.loadData()
    }

    override fun getTitleResId(): Int = 0

    override fun getLayoutResId(): Int = 0

    private val accountsAdapter = AccountsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.str_reports))


        (activity as BaseActivity).getReloadEvent().observe(viewLifecycleOwner) {
            viewModel.loadData()
            (activity as MainActivity).onDataReloaded()
        }
        viewModel.getWalletBalance().observe(viewLifecycleOwner) { balance ->
            if (balance != null) {
                AmountFormatter.showAmount(binding.tvReportsWalletBalanceAmount, balance)
            }
        }
        binding.rvReportsAccounts.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvReportsAccounts.adapter = accountsAdapter
        // Each banks emission adds a fresh observer on getBankAccounts, so merges repeat; the bank
        // list captured is the one from when that observer was added.
        viewModel.getBanks().observe(viewLifecycleOwner) { banks ->
            val finalDigitalAccounts = ArrayList<BankAccount>()
            if (banks != null) {
                viewModel.getBankAccounts().observe(viewLifecycleOwner) { bankAccounts ->
                    mergeBankAccounts(finalDigitalAccounts, this, banks, bankAccounts)
                }
            }
        }



        ViewExtensions.onClick(binding.clWalletContainer) {
            getSharedViewModel().openWallet()
        }

        accountsAdapter.setOnAccountClickListener {
            // A missing type or logo is passed as an empty string.
            getSharedViewModel().showAccountDetails(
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
            // The list is cleared first so each bankAccounts emission replaces the previous
            // contents rather than appending.
            finalDigitalAccounts.clear()
            it?.forEach {
                // Matching is by bank name; accounts whose name matches no bank still get listed,
                // just without a bankDto.
                val element = accounts.firstOrNull { a -> a.name == it.bankName }
                if (element != null) {
                    it.bankDto = element
                }
                finalDigitalAccounts.add(it)
            }

            // An empty or null account list leaves the adapter showing whatever it held before.
            if (finalDigitalAccounts.isNotEmpty())
                fragment.accountsAdapter.setAccounts(finalDigitalAccounts)
        }
    }

    override fun createBinding(): FragmentReportsBinding =
        FragmentReportsBinding.inflate(layoutInflater)

    override fun initListeners() {
    }
}
