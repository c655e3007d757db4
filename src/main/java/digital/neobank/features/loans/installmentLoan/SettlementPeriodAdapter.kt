/*
 * Shows settlement period options in a RecyclerView, styling each row as locked or unlocked and
 * passing taps on unlocked rows to a replaceable listener. setItems swaps the backing list
 * wholesale, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands the
 * option at that position to the holder's bindOption. bindOption sets colors, background, icon
 * visibility and texts.
 */
package digital.neobank.features.loans.installmentLoan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTransactionBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.SettlementPeriodOption
import digital.neobank.R

class SettlementPeriodAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    val options = mutableListOf<SettlementPeriodOption>()
    var clickListener: (SettlementPeriodOption) -> Unit = {}

    /**
     * No diffing: the list is replaced in place and every row rebinds.
     */
    fun setItems(items: List<SettlementPeriodOption>) {
        options.clear()
        options.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SettlementPeriodViewHolder.
        val option = options[position]
        (holder as SettlementPeriodViewHolder).bindOption(option) { clickListener(it) }
        holder.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        SettlementPeriodViewHolder(
            ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )

    inner class SettlementPeriodViewHolder(
        val binding: ItemTransactionBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (SettlementPeriodOption) -> Unit = {}

        // Generic MappingViewHolder entry point; an item that is not a SettlementPeriodOption
        // throws ClassCastException here.
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindOption(item as SettlementPeriodOption, clickListener)
        }

        fun bindOption(item: SettlementPeriodOption, clickListener: (SettlementPeriodOption) -> Unit) {
            // Label, subtitle and date share this color, while the title gets its own title color
            // when unlocked and the same locked color when locked.
            val color = ContextCompat.getColor(
                binding.root.context,
                if (item.isLocked) R.color.settlement_locked_text else R.color.settlement_text
            )

            binding.contentLayout.background = ContextCompat.getDrawable(
                binding.contentLayout.context,
                if (item.isLocked) R.drawable.bg_settlement_locked else R.drawable.bg_settlement_unlocked
            )
            binding.labelText.setTextColor(color)
            binding.subtitleText.setTextColor(color)
            binding.dateText.setTextColor(color)
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    binding.titleText.context,
                    if (item.isLocked) R.color.settlement_locked_text else R.color.settlement_title
                )
            )

            // The start icon appears only on unlocked rows.
            if (item.isLocked) {
                binding.iconStart.setVisible(false)
            } else
                binding.iconStart.setVisible(true)

            // A locked row shows the option's own description as its title, and an unlocked row
            // shows a fixed string resource.
            binding.titleText.text = if (item.isLocked) item.description else binding.titleText.context.getString(
                R.string.settlement_option_title
            )
            binding.labelText.text = "${item.requiredPoint}"
            binding.subtitleText.text = item.installmentAmount.formatAmount()
            // If periodValue is null the date text is cleared to empty; otherwise it is the
            // formatted value, a space, the period unit string and a trailing space.
            binding.dateText.text =
                item.periodValue?.formatAmount()?.let {
                    "$it ${
                        binding.dateText.context.resources.getString(
                            R.string.period_unit
                        )
                    } "
                } ?: ""

            // Locked options ignore clicks; unlocked ones go to the adapter's listener
            binding.root.setOnClickListener { if (!item.isLocked) this@SettlementPeriodAdapter.clickListener(item) }
        }
    }
}
