/*
 * Lists bank accounts, each row with its account number and its bank's name, and passes a tapped
 * account to a listener. setAccounts replaces the whole list and redraws every row. Each click
 * reads the listener field when the tap happens, so the listener can be set before or after the
 * data.
 */
package digital.neobank.features.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankAccount
import digital.neobank.databinding.ReportAccountItemBinding

/** The reports tab's accounts (ReportsFragment): each account's number and bank; a tap hands the account on. */
class AccountsAdapter : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    private val accounts = mutableListOf<BankAccount>()
    private var onAccountClick: (BankAccount) -> Unit = {}

    fun setAccounts(items: List<BankAccount>) {
        accounts.clear()
        accounts.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnAccountClickListener(listener: (BankAccount) -> Unit) {
        onAccountClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountViewHolder(ReportAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.tvReportAccountNumber.text = account.accountNo
        // The bank DTO's name comes first. With no DTO the plain bankName is used, and with
        // neither the row shows no bank name.
        holder.binding.tvReportAccountBank.text = account.bankDto?.name ?: account.bankName.orEmpty()
        holder.binding.root.setOnDebouncedClickListener { onAccountClick(account) }
    }

    class AccountViewHolder(val binding: ReportAccountItemBinding) : RecyclerView.ViewHolder(binding.root)
}
