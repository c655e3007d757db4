/*
 * Lists loan installment history entries. Each row shows a settlement date, the first unpaid
 * installment's title and formatted amount, and, depending on the data, the loan number and a
 * tappable installment section. Lists go through an AsyncListDiffer, and rows read
 * differ.currentList. Entries are treated as the same item by id, loanId and trackingCode, and as
 * unchanged by their three displayed installment fields.
 */
package digital.neobank.features.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.LoanInstallmentHistoryItemBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.VaminoHistoryResponse

class InstallmentHistoryAdapter :
    RecyclerView.Adapter<InstallmentHistoryAdapter.InstallmentHistoryItemViewHolder>() {

    /**
     * An entry counts as the same item only when id, loanId and trackingCode all match. Contents
     * compare only the settlement and first-unpaid fields, so a change to loanAccountNumber or
     * advanceMoneyId alone does not rebind the row.
     */
    class InstallmentHistoryDiffCallback : DiffUtil.ItemCallback<VaminoHistoryResponse>() {

        override fun areItemsTheSame(oldItem: VaminoHistoryResponse, newItem: VaminoHistoryResponse) =
            oldItem.id == newItem.id &&
                    oldItem.loanId == newItem.loanId &&
                    oldItem.trackingCode == newItem.trackingCode

        override fun areContentsTheSame(oldItem: VaminoHistoryResponse, newItem: VaminoHistoryResponse) =
            oldItem.settlementDate == newItem.settlementDate &&
                    oldItem.firstUnpaidInstallmentNumberTitle == newItem.firstUnpaidInstallmentNumberTitle &&
                    oldItem.firstUnpaidInstallmentAmount == newItem.firstUnpaidInstallmentAmount
    }

    val differ = AsyncListDiffer(this, InstallmentHistoryDiffCallback())

    /**
     * Precondition: set before the installment section is tapped, because it is lateinit.
     */
    lateinit var itemClickListener: (VaminoHistoryResponse, position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentHistoryItemViewHolder {
        val binding = LoanInstallmentHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallmentHistoryItemViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: InstallmentHistoryItemViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    /**
     * Passing null clears the list.
     */
    fun submitList(list: List<VaminoHistoryResponse>?) = differ.submitList(list)

    inner class InstallmentHistoryItemViewHolder(
        val binding: LoanInstallmentHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VaminoHistoryResponse, position: Int) = with(binding) {
            // The loan number is only shown when there is more than one loan.
            if (differ.currentList.size > 1) {
                // Whether the loan number shows depends on the list size at bind time. For
                // example, with 2 entries both rows show it, and with 1 entry it is hidden.
                tvLoanNumber.setVisible(true)
                tvLoanNumberValue.setVisible(true)
                tvLoanNumberValue.text = item.loanAccountNumber
            } else {
                tvLoanNumber.setVisible(false)
                tvLoanNumberValue.setVisible(false)
                // The text is set in both branches, so a recycled holder never keeps the previous
                // entry's number.
                tvLoanNumberValue.text = item.loanAccountNumber
            }
            settlementDate.text = item.settlementDate
            installmentNumberTitle.text = item.firstUnpaidInstallmentNumberTitle
            // A null amount leaves null after the safe call, which empties the TextView.
            installmentAmount.text = item.firstUnpaidInstallmentAmount?.formatAmount()

            // The installment section is shown only for entries that have an advanceMoneyId.
            if (item.advanceMoneyId == null) {
                constraintLayoutInstallment.setVisible(false)
            } else {
                constraintLayoutInstallment.setVisible(true)
            }

            // Passes the position captured when this holder was bound.
            constraintLayoutInstallment.setDebouncedClickListener { itemClickListener(item, position) }
        }
    }
}
