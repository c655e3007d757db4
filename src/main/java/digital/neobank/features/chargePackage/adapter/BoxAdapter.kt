/*
 * Shows charge boxes (an amount with an optional duration in days, or a favourite-amount entry) in
 * a RecyclerView with single selection. The list goes through AsyncListDiffer. The selected index
 * lives in selectedPosition, which each bind compares against its own position to choose the
 * selected or unselected background and colours. A click stores the position, tells the attached
 * BoxCheckListener and rebinds every row, so the highlight moves.
 */
package digital.neobank.features.chargePackage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.chargePackage.Box
import digital.neobank.R

class BoxAdapter :
    RecyclerView.Adapter<BoxAdapter.BoxViewHolder>() {

    /**
     * Must be set through attachListener before any box is clicked, because an unset lateinit
     * throws on first access.
     */
    lateinit var listener: BoxCheckListener

    fun attachListener(listener: BoxCheckListener) {
        this.listener = listener
    }

    /**
     * -1 means no box is selected. It is an index into the current list, not a Box.
     */
    var selectedPosition = -1

    val differ = AsyncListDiffer(this, BoxDiffCallback())

    inner class BoxViewHolder(
        val bind: LinearTextBinding
    ) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: Box, position: Int) {
            // Duration is shown as whole days, so a fractional duration is truncated by toInt.
            if (item.duration != null) {
                bind.valueText.text =
                    bind.valueText.context.getString(R.string.days, item.duration.toInt().toString())
                bind.valueText.setVisible(true)
            } else
                bind.valueText.setVisible(false)

            // The favourite entry hides the duration text even when a duration was set above, and
            // shows a fixed label instead of an amount.
            bind.titleText.text = if (item.isFavoriteAmount) {
                bind.valueText.setVisible(false)
                bind.titleText.context.getString(
                    R.string.set_as_favorite_amount
                )
            } else
                bind.titleText.context.getString(
                    R.string.list_item_box,
                    item.amount?.formatAmount()
                )
            // The lambda captures the position from bind time. The full notifyDataSetChanged
            // rebinds every row so the old selection is repainted as unselected.
            bind.root.setDebouncedClickListener {
                selectedPosition = position
                listener.onBoxChecked(item, item.isFavoriteAmount)
                notifyDataSetChanged()
            }
            val isSelected = selectedPosition == position

            applyCreditColor(bind.valueText, isSelected)
            applyChargeStyle(bind.root, bind.titleText, isSelected)
        }
    }


    /**
     * Two boxes count as the same item only by amount and duration. isFavoriteAmount is ignored,
     * so a favourite box and a plain box with equal amount and duration compare equal.
     */
    class BoxDiffCallback : DiffUtil.ItemCallback<Box>() {
        override fun areItemsTheSame(
            oldItem: Box,
            newItem: Box
        ): Boolean {
            return oldItem.amount == newItem.amount
                    && oldItem.duration == newItem.duration
        }

        override fun areContentsTheSame(
            oldItem: Box,
            newItem: Box
        ): Boolean {
            return oldItem.amount == newItem.amount
                    && oldItem.duration == newItem.duration
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LinearTextBinding.inflate(inflater, parent, false)
        return BoxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    /**
     * Without needReset, selectedPosition stays as an index into the new list and can highlight a
     * different box.
     */
    fun submitList(list: List<Box>, needReset: Boolean = false) {
        if (needReset)
            selectedPosition = -1
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Colours the duration text; only the selected colour is shared with applyChargeStyle.
     */
    private fun applyCreditColor(amountText: TextView, isSelected: Boolean) {

        val color = if (isSelected) {
            R.color.text_selected
        } else {
            R.color.text_credit_unselected
        }
        amountText.setTextColor(ContextCompat.getColor(amountText.context, color))
    }

    /**
     * Swaps the row background drawable and colours the title text; isSelected defaults to true if
     * omitted.
     */
    private fun applyChargeStyle(
        container: LinearLayout,
        amountText: TextView,
        isSelected: Boolean = true
    ) {
        val bgRes =
            if (isSelected) R.drawable.bg_box_selected
            else R.drawable.bg_box_unselected

        val textColor = if (isSelected) {
            R.color.text_selected
        } else {
            R.color.text_charge_unselected
        }

        container.background = ContextCompat.getDrawable(
            container.context,
            bgRes
        )

        amountText.setTextColor(
            ContextCompat.getColor(amountText.context, textColor)
        )
    }
}
