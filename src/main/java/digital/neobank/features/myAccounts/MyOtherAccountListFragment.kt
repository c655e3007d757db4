/*
 * Lists the user's accounts, each matched to its bank, and hands the picked account back to the
 * calling activity as a result. On each start the view model loads accounts. When its bank list
 * arrives, the fragment begins observing the accounts and pairs each one with the bank whose sheba
 * code prefix equals the account's. The merged list goes to the adapter. Picking a row packs its
 * fields into the result intent and finishes the activity.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.MyAccountListBinding

class MyOtherAccountListFragment : BaseFragment<AccountClosingViewModel, MyAccountListBinding>() {

    private var themeRes = 0
    fun getThemeResId() = themeRes

    fun setThemeRes(theme: Int) {
        themeRes = theme
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private val iconBackResId = R.drawable.ico_back

    override fun getRightIconRes(): Int = iconBackResId

    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The title comes from the view model, so whoever sets up AccountClosingViewModel decides
        // what this screen is called.
        setToolbar(viewModel.toolbarTitle)
        binding.rcSelectAccount.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding.rcSelectAccount.adapter = accountAdapter

        // The emitted list is the bank list used for matching, not the accounts themselves.
        viewModel.accountList.observe(viewLifecycleOwner) { onAccountsReceived(this, it) }
    }

    private val accountAdapter: AccountAdapter = AccountAdapter()

    fun getAccountAdapter(): AccountAdapter = accountAdapter

    override fun inflateBinding(): MyAccountListBinding =
        MyAccountListBinding.inflate(layoutInflater)

    fun onLoadingFinished() {}

    override fun onStart() {
        super.onStart()
        // Running this in onStart reloads the accounts each time the fragment becomes visible
        // again.
        viewModel.loadAccounts()
    }

    companion object {

        /**
         * A null bank list does nothing. With a list, it starts the account observer and wires the
         * row-select handler to the adapter.
         */
        private fun onAccountsReceived(fragment: MyOtherAccountListFragment, banks: List<BankDto>?) {
            val finalAccounts = mutableListOf<BankAccount>()
            banks?.apply {
                // The empty-state view shows until merged accounts arrive, and
                // mergeAccountsWithBanks then sets it from the result.
                fragment.binding.llNoAccounts.setVisible(true)
                fragment.viewModel.accountsWithBanks.observe(fragment.viewLifecycleOwner) {
                    mergeAccountsWithBanks(finalAccounts, fragment, this, it)
                }
                // When no bank matched, the logo part is empty, as in "123,Savings,,7,IR00".
                fragment.getAccountAdapter()?.onAccountSelectListener = {
                    val returnIntent = Intent()
                    // Result is passed back as "accountNo,title,logo,id,sheba"
                    val shebaPrefix = it.accountNo + "," + it.title + "," + (it.bankDto?.logo
                        ?: "") + "," + it.id + "," + it.sheba
                    returnIntent.data = Uri.parse(shebaPrefix)
                    fragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
                    fragment.activity?.finish()
                }
            }

        }

        /**
         * Accounts with no matching prefix are still kept, with bankDto left as it was. With
         * duplicate prefixes, find picks the first bank in the list.
         */
        private fun mergeAccountsWithBanks(
            finalAccounts: MutableList<BankAccount>,
            fragment: MyOtherAccountListFragment,
            banks: List<BankDto>,
            data: List<BankAccount>?
        ) {
            // Each emission rebuilds the shared list, and clearing it first keeps rows from
            // earlier emissions from doubling.
            finalAccounts.clear()

            data?.forEach { account ->
                val bank = banks.find { bank -> bank.shebaCodePrefix == account.shebaPrefix }

                if (bank != null) {
                    account.bankDto = bank
                }

                finalAccounts.add(account)
            }
            // Zero accounts, including null data, hides the list and shows the empty-state view.
            // One or more accounts does the reverse.
            fragment.binding.rcSelectAccount.setVisible(finalAccounts.isNotEmpty())
            fragment.binding.llNoAccounts.setVisible(finalAccounts.isEmpty())
            fragment.getAccountAdapter()?.submitAccounts(finalAccounts)
        }

    }
}
