/*
 * Lists intra-bank transfer options and draws each one with one of two layouts, chosen by whether
 * the option is enabled. getItemViewType picks the layout from the AsyncListDiffer's current list,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder's bind. Only enabled rows take clicks, and they pass the whole item to the listener set
 * through setListener. Both holders turn the item's processing type into an icon through an index
 * table and a small when.
 */
package digital.neobank.features.smartTransaction

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailCardBinding2
import app.ui.binding.InfoRowBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto

class IntraTransferAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setListener is called, so clicks made before then are dropped.
     */
    private var listener: SmartTransactionTransferTypeListener? =
        null

    val differ = AsyncListDiffer(
        this,
        IntraTransferDiffCallback()
    )

    fun setListener(listener: SmartTransactionTransferTypeListener) {
        this.listener = listener
    }

    fun submitList(list: List<IntraTransferTypeDto>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Only enabled == true counts as enabled, and both false and null give the disabled layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position].enabled == true) {
            VIEW_TYPE_ENABLED
        } else {
            VIEW_TYPE_DISABLED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception thrown while reading the item or binding it is printed and not rethrown.
        try {
            val item = differ.currentList[position]

            // The holder's class decides which bind runs, and it matches the layout that
            // onCreateViewHolder built for this view type.
            when (holder) {
                is EnabledItemViewHolder -> holder.bind(item)
                is DisabledItemViewHolder -> holder.bind(item)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ENABLED gets the disabled layout.
        return when (viewType) {
            VIEW_TYPE_ENABLED -> {
                val binding = DetailCardBinding2.inflateAttached(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EnabledItemViewHolder(binding)
            }

            else -> {
                val binding = InfoRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DisabledItemViewHolder(binding)
            }
        }
    }

    inner class EnabledItemViewHolder(
        val binding: DetailCardBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IntraTransferTypeDto) {
            binding.apply {
                // Shows the wage, formatted with formatAmount, inside a fixed label, and leaves
                // the text empty when there is no wage.
                dateText.text =
                    item.wage?.let {
                        "کارمزد ${it.toDouble().formatAmount()} ریال"
                    } ?: ""
                statusText.text = item.title ?: ""
                // The text is set even when transferType is null, and hiding the view is what
                // keeps it off the screen.
                noteText.setVisible(item.transferType != null)
                noteText.text = "(${item.transferType})"

                nameText.text = item.dailyTransactionLimit?.formatAmount()
                    ?: ""

                // With no processing type the icon is cleared, so a recycled row does not keep the
                // previous option's image.
                item.processingType?.let {
                    val iconRes = getProcessingIcon(it)
                    statusImage.setImageResource(iconRes)
                } ?: run { statusImage.setImageDrawable(null) }

                // The lambda captures the item bound at this moment and reports that item when
                // clicked.
                root.setDebouncedClickListener {
                    listener?.onTransferTypeChanged(item)
                }
            }
        }

        /**
         * Looks up the enum's ordinal in IntraTransferTypeIndexMapAlt.processingTypeIndexes and
         * maps the index to a drawable. Indexes 1 and 2 each get their own icon, 3 to 5 share one,
         * and 6 and 7 share another. A null type becomes -1 and, like any other unlisted index,
         * returns 0.
         */
        fun getProcessingIcon(type: IntraTransferProcessingType?): Int {
            return when (type?.let { IntraTransferTypeIndexMapAlt.processingTypeIndexes[it.ordinal] } ?: -1) {
                1 -> R.drawable.ic_processing_primary
                2 -> R.drawable.ic_processing_secondary
                3, 4, 5 -> R.drawable.ic_processing_shared
                6, 7 -> R.drawable.ic_processing_other
                else -> 0
            }
        }
    }

    inner class DisabledItemViewHolder(
        val binding: InfoRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * No click listener is set here, so a disabled option can't be chosen from its row.
         */
        fun bind(item: IntraTransferTypeDto) {
            binding.apply {
                labelText.text = item.message
                footerText.text = item.title ?: ""

                valueText.setVisible(item.transferType != null)
                valueText.text = "(${item.transferType})"

                // A null processing type reaches getProcessingIcon and comes back as 0, which is
                // passed to setImageResource directly.
                val iconRes = getProcessingIcon(item.processingType)
                logoImage.setImageResource(iconRes)
            }
        }

        /**
         * Uses the same index-to-icon scheme as the enabled holder, but reads
         * IntraTransferTypeIndexMap and returns the disabled drawables.
         */
        fun getProcessingIcon(type: IntraTransferProcessingType?): Int {
            return when (type?.let { IntraTransferTypeIndexMap.processingTypeIndexes[it.ordinal] } ?: -1) {
                1 -> R.drawable.ic_processing_primary_disabled
                2 -> R.drawable.ic_processing_secondary_disabled
                3, 4, 5 -> R.drawable.ic_processing_shared_disabled
                6, 7 -> R.drawable.ic_processing_other_disabled
                else -> 0
            }
        }
    }

    class IntraTransferDiffCallback :
        DiffUtil.ItemCallback<IntraTransferTypeDto>() {

        override fun areItemsTheSame(
            oldItem: IntraTransferTypeDto,
            newItem: IntraTransferTypeDto,
        ): Boolean {
            // Items match only when every one of these fields agrees, so a change in any of them,
            // wage for example, counts as a removal plus an insertion and not as an update.
            return oldItem.enabled == newItem.enabled &&
                    oldItem.display == newItem.display &&
                    oldItem.title == newItem.title &&
                    oldItem.wage == newItem.wage &&
                    oldItem.message == newItem.message &&
                    oldItem.dailyTransactionLimit == newItem.dailyTransactionLimit &&
                    oldItem.processingType == newItem.processingType
        }

        override fun areContentsTheSame(
            oldItem: IntraTransferTypeDto,
            newItem: IntraTransferTypeDto,
        ): Boolean {
            // Adds destinationAccountNumber and destinationIban to the identity fields, so an item
            // that differs only in those stays in place and is rebound.
            return oldItem.enabled == newItem.enabled &&
                    oldItem.display == newItem.display &&
                    oldItem.title == newItem.title &&
                    oldItem.wage == newItem.wage &&
                    oldItem.message == newItem.message &&
                    oldItem.destinationAccountNumber == newItem.destinationAccountNumber &&
                    oldItem.destinationIban == newItem.destinationIban &&
                    oldItem.dailyTransactionLimit == newItem.dailyTransactionLimit &&
                    oldItem.processingType == newItem.processingType
        }
    }

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_ENABLED = 0
        private const val VIEW_TYPE_DISABLED = 1
    }
}
