/*
 * Lists the customer's accounts, each with its number and whether its transaction SMS are assigned
 * to the phone, and reports a tapped account to one listener. setItems keeps the passed list
 * itself and redraws all rows.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.AccountDetailDto
import digital.neobank.core.util.AssignSignatureStatus
import digital.neobank.databinding.ItemAccountSmsBinding

/** The transaction SMS screen's accounts: each one's number and whether its SMS are sent to the customer. */
class AccountSmsAdapter : RecyclerView.Adapter<AccountSmsAdapter.AccountViewHolder>() {

    private var items: List<AccountDetailDto> = emptyList()
    /**
     * A no-op until setOnAccountClickListener runs. The row's lambda reads this field when tapped,
     * so a listener set later still applies.
     */
    private var onAccountClick: (AccountDetailDto) -> Unit = {}

    fun setItems(items: List<AccountDetailDto>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnAccountClickListener(listener: (AccountDetailDto) -> Unit) {
        onAccountClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountViewHolder(ItemAccountSmsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = items[position]
        holder.binding.tvAccountNumber.text = account.accountNumber.orEmpty()
        // Only ASSIGNED shows the assigned text. Any other status, or a null one, shows not
        // assigned.
        holder.binding.tvAssignStatus.setText(
            if (account.assignPhoneNumberStatus == AssignSignatureStatus.ASSIGNED) R.string.str_transaction_sms_assigned
            else R.string.str_transaction_sms_not_assigned
        )
        // Set again on each bind so a recycled row reports the account it now shows.
        holder.itemView.setOnDebouncedClickListener { onAccountClick(account) }
    }

    class AccountViewHolder(val binding: ItemAccountSmsBinding) : RecyclerView.ViewHolder(binding.root)
}
