/*
 * Shows paged transaction report history rows in a RecyclerView. The PagingDataAdapter supplies
 * the items and compares them with the diff callback. onBindViewHolder passes each item to a
 * TransactionReportHistoryViewHolder, which fills in the date, report language and status views.
 * The adapter's onItemClick is copied onto each holder at bind time, so callers should assign it
 * on the adapter. The holder then reads its own copy when the row is tapped.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.RelativeRowBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.accountTransactionReportExport.ReportLanguageLabel
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryItemsDto
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryState

class TransactionReportHistoryAdapter : PagingDataAdapter<TransactionReportHistoryItemsDto, MappingViewHolder<TransactionReportHistoryItemsDto>>(
  TransactionReportHistoryDiffCallback()) {

    private val items: ArrayList<TransactionReportHistoryItemsDto> = arrayListOf()
    /**
     * Tap handler for a row, a no-op by default. A new value reaches a row only when that row is
     * next bound, because each holder keeps the copy it got in onBindViewHolder.
     */
    var onItemClick: (TransactionReportHistoryItemsDto) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: MappingViewHolder<TransactionReportHistoryItemsDto>, position: Int) {
        try {
            // getItem can return null for a placeholder. In that case item!! throws, the catch
            // below prints the stack trace, and the row keeps whatever it showed before.
            val item = getItem(position)

            (holder as TransactionReportHistoryViewHolder).bind(item!!) {
                onItemClick(item)
            }
            // This works even though it is set after bind. The listener installed in bind reads
            // the holder's onItemClick property when the row is tapped, not when bind runs.
            holder.onItemClick = onItemClick
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int = super.getItemCount()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MappingViewHolder<TransactionReportHistoryItemsDto> {
        val view = RelativeRowBinding3.inflateAttached(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransactionReportHistoryViewHolder(view, parent)
    }

    fun setItems(newData: List<TransactionReportHistoryItemsDto>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    class TransactionReportHistoryDiffCallback : DiffUtil.ItemCallback<TransactionReportHistoryItemsDto>() {
        /**
         * Two rows are the same entry when their ids match. areContentsTheSame then uses equals,
         * so a changed status or language under the same id rebinds that row rather than treating
         * it as a new item.
         */
        override fun areItemsTheSame(
            oldItem: TransactionReportHistoryItemsDto, newItem: TransactionReportHistoryItemsDto
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: TransactionReportHistoryItemsDto, newItem: TransactionReportHistoryItemsDto
        ): Boolean = oldItem == newItem
    }

    class TransactionReportHistoryViewHolder(val binding: RelativeRowBinding3, val parent: ViewGroup) :
        MappingViewHolder<TransactionReportHistoryItemsDto>(binding.root, parent) {

        /**
         * Assigned by the adapter on every bind. The no-op default means a tap before any
         * assignment does nothing.
         */
        var onItemClick: (TransactionReportHistoryItemsDto) -> Unit = { _ -> }

        override fun bind(
            item: TransactionReportHistoryItemsDto, clickListener: (Any) -> Unit
        ) {
            // The listener captures item, so a tap reports the entry most recently bound to this
            // holder.
            itemView.setOnDebouncedClickListener {
                onItemClick(item)
            }
            binding.text1.text = item.createDate
            // Only the raw values ENGLISH and PERSIAN map to a label. Any other value leaves text3
            // as it was from the previous bind.
            if (item.reportLanguage == "ENGLISH") {
                binding.text3.text = ReportLanguageLabel.ENGLISH.label
            } else if (item.reportLanguage == "PERSIAN") {
                binding.text3.text = ReportLanguageLabel.PERSIAN.label
            }

            // The branches differ only in the label, icon and colour passed to setStatus, so a new
            // state needs one more branch with its own resources.
            when (item.statusType) {
                TransactionReportHistoryState.DELIVERY -> {
                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.DELIVERY.input,
                            iconRes = R.drawable.icon_delivery,
                            colorRes = R.color.colorDelivery)
                    }
                }
                TransactionReportHistoryState.TERMINATED -> {

                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.TERMINATED.input,
                            iconRes = R.drawable.icon_terminated,
                            colorRes = R.color.colorTerminated
                        )
                    }
                }
                TransactionReportHistoryState.ARCHIVED -> {
                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.ARCHIVED.input,
                            iconRes = R.drawable.icon_archived,
                            colorRes = R.color.colorArchived
                        )
                    }
                }
                TransactionReportHistoryState.RETURNED -> {
                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.RETURNED.input,
                            iconRes = R.drawable.icon_returned,
                            colorRes = R.color.colorReturned
                        )
                    }
                }
                TransactionReportHistoryState.REJECTED -> {
                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.REJECTED.input,
                            iconRes = R.drawable.icon_rejected,
                            colorRes = R.color.colorReturned
                        )
                    }
                }
                TransactionReportHistoryState.WAIT_FOR_GENERATE -> {
                    binding.apply {
                        setStatus(
                            rowBinding = this,
                            label = TransactionReportHistoryState.WAIT_FOR_GENERATE.input,
                            iconRes = R.drawable.icon_wait_for_generate,
                            colorRes = R.color.colorWaitForGenerate
                        )
                    }
                }
            }
        }

        /**
         * Applies one colour to the status text, icon1 and icon2. icon1 keeps its image and is
         * only tinted, while icon2 gets both the given image and the tint.
         */
        private fun setStatus(rowBinding: RelativeRowBinding3, label: String, iconRes: Int, colorRes: Int) {
            val text5 = rowBinding.text5
            text5.text = label
            text5.setTextColor(ContextCompat.getColor(text5.context, colorRes))

            val icon1 = rowBinding.icon1
            icon1.setColorFilter(ContextCompat.getColor(icon1.context, colorRes))

            val icon2 = rowBinding.icon2
            icon2.setImageResource(iconRes)
            icon2.setColorFilter(ContextCompat.getColor(rowBinding.icon1.context, colorRes))
        }
    }
}
