/*
 * Lists payment items, each row showing the item's title and its amount. setItems replaces the
 * whole list and redraws every row. onBindViewHolder passes an empty listener to bindItem.
 */
package digital.neobank.features.openAccount.campaignAndWage

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTitleBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setAmountWithState
import digital.neobank.features.openAccount.ConfigurationPaymentItem

class PaymentItemsAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    private val items = ArrayList<ConfigurationPaymentItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        return PaymentItemViewHolder(
            ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // onCreateViewHolder only ever creates PaymentItemViewHolder, so this cast holds for every
        // holder.
        val paymentHolder = holder as PaymentItemViewHolder
        val item = items[position]
        paymentHolder.bindItem(item) {

        }
    }

    /**
     * The items are copied, so later changes to newItems do not reach the adapter until setItems
     * is called again.
     */
    fun setItems(newItems: ArrayList<ConfigurationPaymentItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class PaymentItemViewHolder(
        val binding: ItemTitleBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        /**
         * Reads the layout's own text colours once for each holder. A recycled row that showed a
         * coloured amount can then be reset to them.
         */
        private val defaultTitleColors = binding.titleText.textColors

        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindItem(item as ConfigurationPaymentItem, clickListener)
        }

        fun bindItem(item: ConfigurationPaymentItem, clickListener: (Any) -> Unit) {
            binding.subtitleText.text = item.title
            // With a null amount, the amount text is cleared and the default colour is restored.
            binding.titleText.text = ""
            binding.titleText.setTextColor(defaultTitleColors)
            // Negative amounts take R.color.negative, and zero or more take R.color.positive; for
            // example, -5 is negative and 0 is positive.
            item.amount?.let { amount ->
                if (amount.toDouble() < 0)
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.negative
                        )
                    )
                else
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.positive
                        )
                    )

                // The amount is formatted after its colour has been chosen.
                binding.titleText.setAmountWithState(amount.toDouble())
            }
        }
    }
}
