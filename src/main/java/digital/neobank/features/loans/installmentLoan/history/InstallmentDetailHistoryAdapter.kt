/*
 * Shows paid installments in a RecyclerView, each row with amount, settled date, title and a fixed
 * success status. The caller sets itemClickListener and passes lists to submitList.
 * AsyncListDiffer diffs each new list against the current one with InstallmentDetailDiffCallback,
 * then notifies this adapter. getItemCount and onBindViewHolder both read differ.currentList. Each
 * bind call writes every view it touches, so a recycled row keeps nothing from its last item.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentHistoryItemBinding as LottieStatusBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes as tint
import digital.neobank.features.advanceMoney.InstallmentDetailForLoanHistoryItem
import digital.neobank.R

class InstallmentDetailHistoryAdapter :
    RecyclerView.Adapter<InstallmentDetailHistoryAdapter.InstallmentDetailViewHolder>() {

    /**
     * Must be assigned before any row is clicked, because invoking an unassigned lateinit property
     * throws UninitializedPropertyAccessException. It receives the clicked item and the position
     * the row had when it was bound.
     */
    lateinit var itemClickListener: (item: InstallmentDetailForLoanHistoryItem, position: Int) -> Unit

    /**
     * Holds the shown list; reading sizes and items only from differ.currentList keeps them in
     * step with the last diff that was applied.
     */
    val differ = AsyncListDiffer(this, InstallmentDetailDiffCallback())

    inner class InstallmentDetailViewHolder(val bind: LottieStatusBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(item: InstallmentDetailForLoanHistoryItem, position: Int) {
            with(bind) {
                val context = root.context

                // --- Amount ---
                val amount = item.paidAmount
                // A null paidAmount sets null text, which clears the amount left on a recycled
                // row.
                labelThree.text = amount?.formatAmount()

                // --- Date ---
                labelFour.text = item.settledDate
                // --- Description ---
                labelPrimary.text = item.installmentNumberTitle
                // --- Status Label ---
                val statusText = context.getString(R.string.loans_installment_payment_status_success)
                // The status text is always the success string, whatever paymentStatus holds.
                labelFive.text = statusText

                // Status color
                val statusColor = ContextCompat.getColor(
                    context,
                    R.color.primary_900
                )

                // The status text and the arrow tint below both use primary_900.
                labelFive.setTextColor(statusColor)

                // --- Icon ---
                imgWaiting.setImageResource(R.drawable.ic_waiting_for_yourr_action)

                // Tint arrow with the same status color
                leftArrow.tint(R.color.primary_900)

                val textColor = ContextCompat.getColor(
                    context,
                    R.color.day_neutral_600
                )
                // Date and amount share the neutral color, while status and arrow use primary_900.
                labelFour.setTextColor(textColor)
                labelThree.setTextColor(textColor)

                labelTwo.text = labelTwo.context.getString(R.string.loans_installment_detail_rial_unit)
                // Click Listener
                root.setOnDebouncedClickListener {
                    // The listener is read from the adapter when the click happens, so assigning a
                    // new listener also affects rows that are already bound.
                    this@InstallmentDetailHistoryAdapter.itemClickListener.invoke(item, position)
                }
            }
        }
    }

    fun submitList(list: List<InstallmentDetailForLoanHistoryItem>) {
        // The swap is asynchronous: currentList changes only after the diff completes, so reading
        // it right after this call can still return the old list.
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstallmentDetailViewHolder {
        val binding = LottieStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstallmentDetailViewHolder, position: Int) {
        val repayment = differ.currentList[position]
        holder.bind(repayment, position)
    }

    /**
     * DiffUtil Callback
     * Uses installmentId as unique identifier
     * detects changes if paymentStatus changes
     */
    class InstallmentDetailDiffCallback :
        DiffUtil.ItemCallback<InstallmentDetailForLoanHistoryItem>() {

        override fun areItemsTheSame(
            oldItem: InstallmentDetailForLoanHistoryItem,
            newItem: InstallmentDetailForLoanHistoryItem
        ): Boolean {
            // Identity includes paymentStatus, so when an installment's status changes the diff
            // reports a removal and an insertion rather than an in-place rebind.
            return isSameInstallment(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: InstallmentDetailForLoanHistoryItem,
            newItem: InstallmentDetailForLoanHistoryItem
        ): Boolean {
            return isSameInstallmentContent(oldItem, newItem)
        }

        // Same logical installment
        fun isSameInstallment(
            oldItem: InstallmentDetailForLoanHistoryItem,
            newItem: InstallmentDetailForLoanHistoryItem
        ): Boolean {
            return oldItem.installmentId == newItem.installmentId &&
                    oldItem.paymentStatus == newItem.paymentStatus
        }

        // Same UI content
        fun isSameInstallmentContent(
            oldItem: InstallmentDetailForLoanHistoryItem,
            newItem: InstallmentDetailForLoanHistoryItem
        ): Boolean {
            // Contents are compared on the identity fields plus the displayed amount, date and
            // title, so a change to any of them rebinds the row.
            return oldItem.installmentId == newItem.installmentId &&
                    oldItem.paymentStatus == newItem.paymentStatus &&
                    oldItem.paidAmount == newItem.paidAmount &&
                    oldItem.settledDate == newItem.settledDate &&
                    oldItem.installmentNumberTitle == newItem.installmentNumberTitle
        }
    }
}
