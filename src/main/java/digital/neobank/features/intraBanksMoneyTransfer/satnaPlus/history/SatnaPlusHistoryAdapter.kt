/*
 * Shows paged transfer history records in a RecyclerView, one inflated info row per record.
 * onCreateViewHolder inflates the row binding, onBindViewHolder fills it from the record at that
 * position and hands the adapter's onItemClick to the holder, and ItemDiffCallback lets the paging
 * diff decide which rows to keep or rebind. The holder reads its clickListener only when a click
 * happens, so a listener set after bind still applies to that click.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.RelativeInfoLayoutBinding
import com.google.android.material.textview.MaterialTextView
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse

class SatnaPlusHistoryAdapter :
        PagingDataAdapter<SatnaPlusRecordResponse, MappingViewHolder<SatnaPlusRecordResponse>>(ItemDiffCallback()) {

    /**
     * Each bind copies the current value into the holder, so replacing it later only reaches rows
     * bound after the change.
     */
    var onItemClick: (SatnaPlusRecordResponse) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: MappingViewHolder<SatnaPlusRecordResponse>, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates RecordViewHolder; a second view
        // type would throw here.
        val recordHolder = holder as RecordViewHolder
        // getItem returns null for placeholders, so this assumes placeholders are disabled on the
        // pager; the lambda passed here is ignored by bind.
        recordHolder.bind(item!!) { onItemClick(it as SatnaPlusRecordResponse) }
        // This is assigned after bind, yet clicks still reach it because the debounced handler
        // reads the holder field when it fires, not when it is set up.
        recordHolder.clickListener = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<SatnaPlusRecordResponse> {
        val binding =
            RelativeInfoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecordViewHolder(binding, parent)
    }

    inner class RecordViewHolder(
        val binding: RelativeInfoLayoutBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<SatnaPlusRecordResponse>(binding.root, parent) {

        var clickListener: (SatnaPlusRecordResponse) -> Unit = { }

        val tvTitle: MaterialTextView = binding.text1Id
        val tvDate: MaterialTextView = binding.text2Id
        val statusContainer: RelativeLayout = binding.containerId
        val tvTransactionStatusResult: MaterialTextView = binding.text3Id
        val tvCost: MaterialTextView = binding.text4Id
        val imgCurrency: ImageView = binding.infoImageId

        override fun bind(item: SatnaPlusRecordResponse, clickListener: (Any) -> Unit) {

            // Item clicks go through the holder's own listener, not the bind argument
            itemView.setOnDebouncedClickListener {
                this@RecordViewHolder.clickListener(item)
            }

            val context = itemView.context

            tvDate.setText(item.createDate)

            val status = item.status
            tvTransactionStatusResult.setText(status?.getText(context))
            // A null status gives tint 0 instead of the status's colour.
            tvTransactionStatusResult.setTintColorStateList(status?.backgroundColor ?: 0)

            // A missing amount is shown as a formatted zero.
            tvCost.setFormattedAmount(item.amount ?: 0.0)
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SatnaPlusRecordResponse>() {
        override fun areItemsTheSame(oldItem: SatnaPlusRecordResponse, newItem: SatnaPlusRecordResponse): Boolean {
            // Two records are the same row only when both id and customTransactionId match.
            return oldItem.id == newItem.id && oldItem.customTransactionId == newItem.customTransactionId
        }

        override fun areContentsTheSame(oldItem: SatnaPlusRecordResponse, newItem: SatnaPlusRecordResponse): Boolean {
            // For a matched record, only a status change counts as new content; a change in amount
            // or date alone keeps the old row contents.
            return oldItem.id == newItem.id && oldItem.customTransactionId == newItem.customTransactionId && oldItem.status == newItem.status
        }
    }
}
