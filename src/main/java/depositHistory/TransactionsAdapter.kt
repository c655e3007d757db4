package depositHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.databinding.TermDepositTransactionRowBinding
import digital.neobank.features.broker.termDeposit.TermDepositTransactionResponse

/** A term deposit's transactions (TermDepositTransactionsFragment): one row each, a tap hands the row's transaction on. */
class TransactionsAdapter : RecyclerView.Adapter<TransactionsAdapter.Row>() {

    var items: List<TermDepositTransactionResponse> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onItemClick: (TermDepositTransactionResponse) -> Unit = {}

    fun setOnItemClick(listener: (TermDepositTransactionResponse) -> Unit) {
        onItemClick = listener
    }

    class Row(val binding: TermDepositTransactionRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(TermDepositTransactionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.binding.transactionTitle.text =
            holder.itemView.context.getString(R.string.termDepositWithdrawalRow, item.withdrawalId?.toString().orEmpty())
        holder.binding.transactionAmount.text = item.amount?.let { holder.itemView.context.getString(R.string.termDepositWithdrawalRowAmount, it.formatAmount()) }
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
