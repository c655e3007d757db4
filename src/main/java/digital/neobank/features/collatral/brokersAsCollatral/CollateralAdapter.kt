/*
 * Shows paged collateral fund entries as rows with a formatted amount, a unit count, the fund name
 * and a coloured status tag, and passes row taps to one optional listener. Paging data arrives
 * through the PagingDataAdapter base, and CollateralDiffCallback decides which rows are moved or
 * rebound. Each holder reads the adapter's listener only when a row is tapped, so the listener can
 * be set after rows are already bound.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDetailBinding2
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as setClickAction
import digital.neobank.core.extentions.applyTagColor as setTagColor

class CollateralAdapter :
    PagingDataAdapter<UserFundCollateralItem, CollateralAdapter.CollateralViewHolder>(
        CollateralDiffCallback()
    )
{

    /**
     * Only one listener is kept: a later call to setOnItemClickListener replaces the earlier one,
     * and while it is null a tap does nothing.
     */
    private var listener: CollateralItemListener? = null

    override fun onBindViewHolder(holder: CollateralViewHolder, position: Int) {
        // getItem returns null for positions not yet loaded when placeholders are used, and such
        // rows are skipped here instead of being bound.
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollateralViewHolder {
        val binding = ItemDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollateralViewHolder(binding)
    }

    fun setOnItemClickListener(listener: CollateralItemListener) {
        this.listener = listener
    }

    inner class CollateralViewHolder(val binding: ItemDetailBinding2 ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: UserFundCollateralItem) {
            currentItem.run {
                // The click handler is attached again on every bind, so a recycled holder reports
                // the item it shows now rather than one it showed before.
                binding.root.setClickAction {
                    listener?.onItemSelected(currentItem)
                }

                binding.text2.text = amount?.formatAmount()
                binding.text6.text = units.toString()
                binding.text4.text = fundName
                // A null status gives the label null text, and only a non-null status sets the tag
                // colour.
                binding.text1.text = status?.getText(binding.text1.context)
                status?.let {
                    binding.text1.setTagColor(
                        it.getTagColor()
                    )
                }
            }
        }
    }

    /**
     * Contents also compare amount, units and fundName so changes to them trigger a rebind; a
     * status change counts as a different item and animates as remove plus
     * insert.
     */
    class CollateralDiffCallback : DiffUtil.ItemCallback<UserFundCollateralItem>() {
        override fun areItemsTheSame(oldItem: UserFundCollateralItem, newItem: UserFundCollateralItem): Boolean {
            return oldItem.collateralFundId == newItem.collateralFundId &&
                    oldItem.status == newItem.status
        }

        override fun areContentsTheSame(oldItem: UserFundCollateralItem, newItem: UserFundCollateralItem): Boolean {
            return oldItem.collateralFundId == newItem.collateralFundId &&
                    oldItem.status == newItem.status &&
                    oldItem.amount == newItem.amount &&
                    oldItem.units == newItem.units &&
                    oldItem.fundName == newItem.fundName
        }
    }
}
