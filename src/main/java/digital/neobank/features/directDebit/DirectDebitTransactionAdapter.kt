/*
 * Shows paged direct debit transactions as profile-card rows, styling failed transactions with an
 * error color, a reason footer and no arrow. The paging machinery supplies items by position
 * through getItem. onCreateViewHolder inflates one card per row, and onBindViewHolder fills it
 * through TransactionViewHolder.bind. The owner sets the two listener properties: clickListener
 * receives a tapped transaction, and lastItemListener receives the item bound at the final
 * position. TransactionSummaryDiffCallback decides which rows changed when new data arrives.
 */
package digital.neobank.features.directDebit

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.ui.binding.ProfileCardBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

class DirectDebitTransactionAdapter :
    PagingDataAdapter<TransactionSummary, MappingViewHolder<*>>(TransactionSummaryDiffCallback()) {

    /**
     * Starts as a no-op, so taps do nothing until the owner assigns a listener. Each bind passes
     * the current value, so reassigning it affects only rows bound afterward.
     */
    var clickListener: (TransactionSummary) -> Unit = { _ -> }
    /**
     * Fires whenever the row at the last current position is bound, and fires again if that row is
     * rebound. With 30 loaded items it fires at position 29, and once 60 are loaded it fires at
     * position 59.
     */
    var lastItemListener: (TransactionSummary) -> Unit = { _ -> }

    class TransactionViewHolder(
        val binding: ProfileCardBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<TransactionSummary>(binding.root, parent) {

        override fun bind(item: TransactionSummary, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener(
                action = { clickListener(item) }
            )

            // A null transaction type, date or amount leaves the corresponding text empty.
            binding.detailText.text = item.transactionType?.getText(binding.root.context)
            binding.subtitleText.text = item.commitDate
            binding.titleText.text = item.amount?.formatAmount()

            // Handle failed transactions with error message
            if (item.status == TransactionStatus.FAILED) {
                // Show the failure label, divider and reason
                binding.valueText.setVisible(true)
                binding.divider.setVisible(true)
                // A null errorMessage is formatted as an empty string, so only the fixed text of
                // the string resource shows.
                binding.footerText.setVisible(true)
                
                // Show the error message as the reason
                binding.footerText.text =
                    binding.root.context.getString(R.string.transaction_failed_reason, item.errorMessage ?: "")
                
                // Hide the arrow for failed transactions
                binding.secondIcon.setVisible(false)
                
                // Set text colors to failed state
                binding.footerText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorFailed)
                )
                binding.detailText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorFailed)
                )
                binding.subtitleText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorFailed)
                )
                binding.titleText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorFailed)
                )

                binding.icon.setImageTintRes(R.color.colorFailed)
            } else {
                // Hide the failure label, divider and reason for successful transactions
                binding.valueText.setVisible(false)
                binding.divider.setVisible(false)
                binding.footerText.setVisible(false)
                
                // Show the arrow for successful transactions
                binding.secondIcon.setVisible(true)
                
                // Reset text colors to normal state
                binding.footerText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorValue)
                )
                // Both branches set every visibility, color and tint they touch because rows are
                // recycled. Without this reset, a row that last showed a failed transaction would
                // keep the failed color.
                binding.detailText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorDetail)
                )
                binding.subtitleText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorSubtitle)
                )
                binding.titleText.setTextColor(
                    binding.root.context.resources.getColor(R.color.colorTitle)
                )

                binding.icon.setImageTintRes(R.color.colorTitle)
            }
        }
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<*>,
        position: Int
    ) {
        // Any exception during binding, including a null item or a holder of another type, is
        // logged here and the row is cleared rather than keeping its previous content.
        try {
            val item = getItem(position)

            // Reaching the last item notifies the listener
            if (item != null && position == itemCount - 1) {
                lastItemListener(item)
            }

            (holder as TransactionViewHolder).bind(item!!, clickListener as (Any) -> Unit)
        } catch (error: Exception) {
            Log.w("DirectDebitTransactionAdapter", "Could not bind row at $position", error)
            // Clearing the listener stops a recycled row from still sending its earlier
            // transaction when tapped.
            holder.itemView.setOnClickListener(null)
            (holder as? TransactionViewHolder)?.binding?.apply {
                detailText.text = null
                subtitleText.text = null
                titleText.text = null
                footerText.text = null
                valueText.setVisible(false)
                divider.setVisible(false)
                footerText.setVisible(false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<*> {
        val binding = ProfileCardBinding.inflateInto(LayoutInflater.from(parent.context), parent, false)
        // There is only one row type, so viewType is ignored.
        return TransactionViewHolder(binding, parent)
    }
}
