/*
 * Shows bank accounts in a RecyclerView. submitAccounts copies the given list into the adapter's
 * own list and redraws every row. Each bind fills a row from the account at that position and
 * wires its debounced tap. An empty list shows no rows.
 */
package digital.neobank.features.myAccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankAccount
import digital.neobank.databinding.ItemMyAccountBinding

/**
 * The accounts of the my-accounts lists (MyAccountListFragment, MyOtherAccountListFragment): each
 * row shows the account's title and number; a tap hands the account to [onAccountSelectListener].
 */
class AccountAdapter : RecyclerView.Adapter<AccountAdapter.AccountHolder>() {

    private val accounts = mutableListOf<BankAccount>()
    var onAccountSelectListener: (BankAccount) -> Unit = {}

    fun submitAccounts(list: List<BankAccount>) {
        accounts.clear()
        accounts.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountHolder(ItemMyAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val account = accounts[position]
        // The bank's name is used when the account has a bank with a name; otherwise the account's
        // title is shown.
        holder.binding.tvAccountTitle.text = account.bankDto?.name ?: account.title
        holder.binding.tvAccountNumber.text = account.accountNo
        // The listener property is read at tap time, so setting it after binding still takes
        // effect.
        holder.binding.root.setOnDebouncedClickListener { onAccountSelectListener(account) }
    }

    override fun getItemCount() = accounts.size

    class AccountHolder(val binding: ItemMyAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
