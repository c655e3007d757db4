/*
 * Lists transfer types as rows and sends a tap on an enabled row to clickListener.
 * replaceTransactionTypes swaps the backing list and redraws all rows; onBindViewHolder hands each
 * item to TransactionTypeViewHolder.bind. That bind picks the available or unavailable layout from
 * wage and enabled, and then the enabled, disabled or neutral look from enabled. Exceptions thrown
 * while binding or inside the listener are caught and dropped.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.formatDoubleAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.databinding.ItemTransactionTypeBinding

class TransactionTypeAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val transactionTypes: MutableList<IntraTransferTypeDto> = mutableListOf()

    /**
     * Defaults to a no-op. Assign it before rows are bound, because bind captures the value that
     * is current at that time.
     */
    var clickListener: (IntraTransferTypeDto) -> Unit = { _ -> }

    /**
     * Clears and then copies, so the adapter keeps its own list and later changes to newData's
     * structure are not shown.
     */
    fun replaceTransactionTypes(newData: List<IntraTransferTypeDto>) {
        transactionTypes.clear()
        transactionTypes.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = ItemTransactionTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionTypeViewHolder(binding, parent)
    }

    override fun getItemCount(): Int = transactionTypes.size

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindTransactionType(holder, position)
    }

    /**
     * The cast of the listener to (Any) -> Unit is unchecked, but it holds because only
     * IntraTransferTypeDto items reach it. Any exception thrown while binding is caught, and the
     * row keeps whatever it showed before the failure.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindTransactionType(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val transactionType = transactionTypes[position]
            (holder as TransactionTypeViewHolder).bind(transactionType, clickListener as (Any) -> Unit)
        } catch (e: Exception) {
        }
    }

    class TransactionTypeViewHolder(
        val binding: ItemTransactionTypeBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {

        /**
         * Entry point from MappingViewHolder; the item must be an IntraTransferTypeDto or the cast
         * throws, which bindTransactionType catches.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            this.bind(item as IntraTransferTypeDto, clickListener)
        }

        /**
         * Holders are reused, so bind puts back what an unavailable or disabled row changed:
         * the available layout, the default colours, background and an enabled button.
         */
        fun bind(item: IntraTransferTypeDto, clickListener: (Any) -> Unit) {

            // The description starts as info and is replaced by the formatted wage in the
            // available branch.
            binding.tvTransactionDescription.text = item.info
            binding.tvTransactionType.text = item.title
            binding.tvTransactionInfo.text = item.info

            // The available layout needs both a wage and enabled == true; a wage with enabled
            // false or null still gets the unavailable layout.
            if (item.wage != null && item.enabled == true) {
                binding.tvTransactionMaximumAmount.text = item.dailyTransactionLimit?.let { formatDoubleAmount(it) }
                binding.tvTransactionDescription.text = formatDoubleAmount(item.wage)
                binding.layoutSatna.setVisibleOrGone(true)
                binding.tvTransactionDescriptionTopic.setVisibleOrGone(false)
                binding.rialTransactionDescription.setVisibleOrGone(true)
                binding.tvTransactionMaximumAmount.setVisibleOrGone(true)
                // The unavailable-only texts are cleared so a reused holder does not carry them
                // over.
                binding.tvTransactionLimitLabel.text = null
                binding.tvTransactionDailyLimit.text = null
            } else {
                binding.layoutSatna.setVisibleOrGone(false)
                binding.tvTransactionDescriptionTopic.setVisibleOrGone(true)
                binding.tvTransactionLimitLabel.text =
                    binding.tvTransactionDescription.context.resources.getString(R.string.transactionUnavailableLabel)
                binding.tvTransactionDescriptionTopic.text = item.message
                binding.rialTransactionDescription.setVisibleOrGone(false)
                binding.tvTransactionMaximumAmount.setVisibleOrGone(false)
                // In this layout the daily limit appears in tvTransactionDailyLimit, or is null
                // when there is none.
                binding.tvTransactionDailyLimit.text = item.dailyTransactionLimit?.let { formatDoubleAmount(it) }
            }
            binding.tvTransactionType.applyStyleFirst(binding.tvTransactionType.context)
            binding.root.setOnClickListener(null)
            binding.rootLayout.background = null
            binding.transactionTypeButton.isEnabled = true
            // The default text colour is copied from tvTransactionInfo, which is never recoloured
            // here.
            listOf(binding.tvTransactionType, binding.tvTransactionLimitLabel, binding.tvTransactionDailyLimit, binding.tvTransactionDescriptionTopic)
                .forEach { it.setTextColor(binding.tvTransactionInfo.textColors) }
            // Three cases: null keeps the neutral look with no click handler, true makes the row
            // clickable, and false greys the row and disables the button.
            if (item.enabled != null) {
                if (item.enabled == true) {
                    binding.root.setDebouncedClickListener { dispatchClick(clickListener, item) }
                } else {
                    binding.rootLayout.background =
                        ContextCompat.getDrawable(binding.rootLayout.context, R.drawable.disabled_item_background)
                    binding.tvTransactionType.setTextColor(
                        ContextCompat.getColor(binding.tvTransactionType.context, R.color.disabledPrimaryText)
                    )
                    binding.tvTransactionLimitLabel.setTextColor(
                        ContextCompat.getColor(binding.tvTransactionType.context, R.color.disabledPrimaryText)
                    )
                    binding.transactionTypeButton.isEnabled = false
                    binding.tvTransactionDailyLimit.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTransactionType.context,
                            R.color.disabledSecondaryText
                        )
                    )
                    binding.tvTransactionDescriptionTopic.setTextColor(
                        ContextCompat.getColor(
                            binding.tvTransactionType.context,
                            R.color.disabledSecondaryText
                        )
                    )
                }
            }
        }

        private companion object {
            /**
             * Exceptions from the listener are caught and dropped, so a failing handler does not
             * propagate out of the tap.
             */
            fun dispatchClick(listener: (Any) -> Unit, item: IntraTransferTypeDto) {
                try {
                    listener(item)
                } catch (e: Exception) {
                }
            }
        }
    }
}
