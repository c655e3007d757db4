/*
 * Shows paged installment history where every row is drawn as a settled installment, with fixed
 * labels, colours and icon whatever the item's status. PagingDataAdapter supplies the items page
 * by page and diffs them with PagingDiffCallback, using the same identity and content rules as the
 * non-paged adapter. A null item, such as a placeholder, is not bound. Every bound row forwards
 * taps to itemClickListener, which must be assigned before the list is used.
 */
package digital.neobank.features.loans.installmentLoan.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentHistoryItemBinding as LottieStatusBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.tintView
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem
import digital.neobank.R

class InstallmentHistoryPagingAdapter :
    PagingDataAdapter<InstallmentRequestHistoryItem, InstallmentHistoryPagingAdapter.PagingViewHolder>(
        PagingDiffCallback()
    ) {

    /**
     * lateinit: a tap on any row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (item: InstallmentRequestHistoryItem, position: Int) -> Unit

    inner class PagingViewHolder(val binding: LottieStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing branches on status: the date is always settlementDate and the status text is
         * always succeed. Date and amount are drawn in colorR, and the status and arrow in colorJ.
         */
        fun bind(item: InstallmentRequestHistoryItem, position: Int) = with(binding) {
            labelFour.text = item.settlementDate
            labelFive.text = root.context.getString(R.string.succeed)
            labelFive.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorJ
                )
            )

            // A null requestAmount leaves the amount text empty.
            labelThree.text = item.requestAmount?.formatAmount()
            labelTwo.text = root.context.getString(R.string.due_date)
            labelPrimary.text = root.context.getString(R.string.have_grateful)
            labelFour.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorR
                )
            )
            labelThree.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorR
                )
            )
            // The icon is set but not tinted here, while the arrow below is tinted.
            imgWaiting.setImageResource(R.drawable.ic_check_outline)
            tintView(leftArrow, R.color.colorJ)
            // Unlike the non-paged adapter, every row forwards its tap, passing the position
            // captured when it was bound.
            root.setDebouncedClickListener {
                itemClickListener(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder =
        PagingViewHolder(
            LottieStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * getItem returns null for a position whose page is not loaded yet. The holder is then left
     * unbound and keeps any text from an earlier row.
     */
    override fun onBindViewHolder(holder: PagingViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * As in the non-paged adapter, contents count as the same only when the whole item matches, so
     * field changes are redrawn.
     */
    class PagingDiffCallback : DiffUtil.ItemCallback<InstallmentRequestHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean = oldItem.advanceMoneyId == newItem.advanceMoneyId && oldItem.loanAccountId == newItem.loanAccountId

        override fun areContentsTheSame(
            oldItem: InstallmentRequestHistoryItem,
            newItem: InstallmentRequestHistoryItem
        ): Boolean = oldItem == newItem
    }
}
