/*
 * Lists the accounts the user may pick and returns the choice to the calling activity. Each
 * non-null myAccounts emission re-subscribes to allowedAccounts, whose list fills the adapter
 * through updateAccountList, and installs the selection handler. A selection packs the account's
 * fields into the result intent's data, sets RESULT_OK and finishes the activity. resetAccounts
 * runs on every start.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.MyAccountListBinding
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.extentions.setVisible

class MyAccountListFragment : BaseFragment<AccountClosingViewModel, MyAccountListBinding>() {
    private var menuResId: Int = 0
    val accountAdapter = AccountAdapter()

    private fun bindAccountList(list: List<BankAccount>?) {
        // The myAccounts list only decides, by being non-null, whether the subscription is set up;
        // its entries are never shown, because the allowed-accounts observer refills this fresh
        // list.
        var finalAccounts = mutableListOf<BankAccount>()
        if (list != null) {
            // The empty state stays visible until updateAccountList sets both views from the
            // allowed list.
            binding.llNoAccounts.setVisible(true)
            // Any earlier observer is removed on every non-null emission of myAccounts, so only the
            // latest one refills finalAccounts.
            viewModel.allowedAccounts().removeObservers(viewLifecycleOwner)
            viewModel.allowedAccounts().observe(viewLifecycleOwner) {
                updateAccountList(finalAccounts, it)
            }
            // The fields are joined in a fixed order, so a missing logo becomes an empty field:
            // accountNo 1001, title Main, no logo and id 7 give "1001,Main,,7," followed by the
            // sheba.
            accountAdapter.onAccountSelectListener = {
                val resultIntent = Intent()
                val accountNumber = it.accountNo
                val holderName = it.title
                val bankLogo = it.bankDto?.logo ?: ""
                val accountId = it.id
                val iban = it.sheba
                // The selected account goes back to the caller as comma-separated fields
                val uri = Uri.parse("$accountNumber,$holderName,$bankLogo,$accountId,$iban")
                resultIntent.data = uri
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        setToolbar(viewModel.selectAccountTitle())
        binding.rcSelectAccount.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rcSelectAccount.adapter = accountAdapter
        viewModel.myAccounts().observe(viewLifecycleOwner) { bindAccountList(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to this screen, not only the first creation.
        viewModel.resetAccounts()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): MyAccountListBinding {
        return MyAccountListBinding.inflate(layoutInflater)
    }

    /**
     * The value set here is what getLeftIconRes returns; it stays 0 until this is called.
     */
    fun setMenuResId(menuResId: Int) {
        this.menuResId = menuResId
    }

    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }

    override fun clearViews() {

    }

    /**
     * The list is cleared before copying, so a null list leaves it empty. The recycler is then
     * hidden and the no-accounts layout shown. The adapter receives the same mutable list instance
     * on every call.
     */
    fun updateAccountList(finalAccounts: MutableList<BankAccount>, allAllowedAccounts: List<BankAccount>?) {
        finalAccounts.clear()
        allAllowedAccounts?.forEach {
            finalAccounts.add(it)
        }
        binding.rcSelectAccount.setVisible(finalAccounts.isNotEmpty())
        binding.llNoAccounts.setVisible(finalAccounts.isEmpty())
        accountAdapter.submitAccounts(finalAccounts)
    }
}
