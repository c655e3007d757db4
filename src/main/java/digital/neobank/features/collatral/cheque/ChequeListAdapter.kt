/*
 * Shows paged cheque requests as detail rows with amount, due date, sayad id and a tinted status
 * label. The owning screen sets onItemClick on the adapter. Each bind copies that handler onto the
 * holder, and the holder's debounced row listener reads it when the row is tapped.
 * ChequeDiffCallback decides which rows Paging can keep when new data arrives.
 */
package digital.neobank.features.collatral.cheque

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.DetailRowsBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.formatAmount as toFormattedAmount
import digital.neobank.features.collatral.ChequeRequest

class ChequeListAdapter :
    PagingDataAdapter<ChequeRequest, MappingViewHolder<ChequeRequest>>(
        ChequeDiffCallback()
    ) {

    /**
     * Defaults to a no-op, so rows bound before the screen assigns a handler ignore taps.
     */
    var onItemClick: ChequeListOnClickListener = {}

    inner class ChequeViewHolder(
        val binding: DetailRowsBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<ChequeRequest>(binding.root, parent) {

        var clickListener: ChequeListOnClickListener = {}

        override fun bind(
            item: ChequeRequest,
            clickListener: (Any) -> Unit
        ) {
            with(binding) {

                // The holder's clickListener property is read when the tap happens, not when bind
                // runs, so the assignment made after bind in onBindViewHolder still applies.
                itemView.setOnDebouncedClickListener { this@ChequeViewHolder.clickListener(item!!) }

                labelTwo.text = item?.amount?.toFormattedAmount()
                labelSix.text = item?.dueDate
                labelFour.text = item?.sayadId

                // With no status type, the status label keeps whatever text and tint the recycled
                // view last had.
                item?.statusType?.let {
                    val textAndColor = it.getTextAndColor(root.context)
                    labelSeven.text = textAndColor.first
                    labelSeven.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(labelSeven.context, textAndColor.second)
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<ChequeRequest>, position: Int) {

        // A null item, such as a placeholder not yet loaded, leaves the row unbound.
        val item = getItem(position) ?: return
        // The cast holds because onCreateViewHolder only creates ChequeViewHolder.
        val viewHolder = holder as ChequeViewHolder
        viewHolder.bind(item) { chequeRequestItem ->
            onItemClick.invoke(chequeRequestItem as ChequeRequest)
        }
        viewHolder.clickListener = onItemClick

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<ChequeRequest> {
        val binding =
            DetailRowsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ChequeViewHolder(binding, parent)
    }

    class ChequeDiffCallback : DiffUtil.ItemCallback<ChequeRequest>() {
        /**
         * A change in status type counts as a different item, so Paging removes and reinserts the
         * row instead of rebinding it in place.
         */
        override fun areItemsTheSame(
            oldItem: ChequeRequest,
            newItem: ChequeRequest
        ): Boolean =
            oldItem.id == newItem.id &&
                    oldItem.holderIban == newItem.holderIban &&
                    oldItem.sayadId == newItem.sayadId &&
                    oldItem.statusType == newItem.statusType


        /**
         * Compares the same four fields, so a change only in amount or due date does not rebind a
         * row.
         */
        override fun areContentsTheSame(
            oldItem: ChequeRequest,
            newItem: ChequeRequest
        ): Boolean =
            oldItem.id == newItem.id &&
                    oldItem.holderIban == newItem.holderIban &&
                    oldItem.sayadId == newItem.sayadId &&
                    oldItem.statusType == newItem.statusType
    }
}
