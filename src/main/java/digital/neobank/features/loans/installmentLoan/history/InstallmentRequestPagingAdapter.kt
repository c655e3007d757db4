/*
 * Shows paged installment advance requests through PagingDataAdapter, which diffs incoming pages
 * with InstallmentRequestPagingDiffCallback and serves rows through getItem. Every row shows the
 * same waiting-for-settlement status, icon, colors and unit text; only the date and amount come
 * from the item. A click on any bound row goes to itemClickListener, which must be assigned before
 * the first click.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentRequestItemBinding as LottieStatusBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setImageTintRes as tint
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.R

class InstallmentRequestPagingAdapter :
    PagingDataAdapter<InstallmentRequestHistoryItem, InstallmentRequestPagingAdapter.InstallmentRequestViewHolder>(
        InstallmentRequestPagingDiffCallback()
    ) {

    lateinit var itemClickListener: (item: InstallmentRequestHistoryItem, position: Int) -> Unit

    inner class InstallmentRequestViewHolder(val binding: LottieStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InstallmentRequestHistoryItem, position: Int) {
            with(binding) {
                val context: Context = root.context
                // This uses settlementDate, the same field the content diff compares, so a changed
                // date triggers a rebind.
                dateTv.text = item.settlementDate

                valueFiveTv.text = context.getString(
                    R.string.loans_installment_request_status_waiting_for_settlement
                )
                valueFiveTv.setTextColor(
                    ContextCompat.getColor(context, R.color.primary_900)
                )
                val amount = item.requestAmount
                // A null requestAmount sets null text, clearing the amount left on a recycled row.
                amountTv.text = amount?.formatAmount()

                valueThreeTv.text = context.getString(
                    R.string.loans_installment_request_rial_unit
                )

                descriptionTv.text =
                    context.getString(R.string.loans_installment_advance_by_balance)

                // Date and amount use the neutral color, while the status text and arrow use
                // primary_900.
                val neutral = ContextCompat.getColor(context, R.color.day_neutral_600)
                dateTv.setTextColor(neutral)
                amountTv.setTextColor(neutral)

                imgWaiting.setImageResource(R.drawable.ic_waiting_for_yourr_action)
                leftArrow.tint(R.color.primary_900)

                // The listener is read from the adapter at click time and receives the position
                // the row had when it was bound.
                root.onClick { this@InstallmentRequestPagingAdapter.itemClickListener.invoke(item, position) }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstallmentRequestViewHolder {
        val binding = LottieStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentRequestViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: InstallmentRequestViewHolder,
        position: Int
    ) {
        // getItem also signals the pager that this position was accessed, which can start loading
        // nearby pages. With placeholders enabled it returns null for unloaded positions; such a
        // row is not bound and keeps its earlier content or layout defaults.
        val repayment = getItem(position)
        if (repayment != null) {
            holder.bind(repayment, position)
        }
    }

    /**
     * DiffUtil Callback
     */
    class InstallmentRequestPagingDiffCallback :
        DiffUtil.ItemCallback<InstallmentRequestHistoryItem>() {

        override fun areItemsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            return isSameRequest(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            return isSameRequestContent(oldItem, newItem)
        }

        // Same logical request
        fun isSameRequest(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            // Identity is the pair advanceMoneyId and loanAccountId, so items differing in either
            // field are separate rows.
            return oldItem.advanceMoneyId == newItem.advanceMoneyId &&
                    oldItem.loanAccountId == newItem.loanAccountId
        }

        // Same UI content
        fun isSameRequestContent(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean {
            // Compares the identity plus the shown amount and date, so changes in amount or date of
            // an existing request trigger a rebind.
            return oldItem.advanceMoneyId == newItem.advanceMoneyId &&
                    oldItem.loanAccountId == newItem.loanAccountId &&
                    oldItem.requestAmount == newItem.requestAmount &&
                    oldItem.settlementDate == newItem.settlementDate
        }
    }
}
