/*
 * Shows a paged list of points history rows where at most one row is highlighted. The adapter
 * keeps the selection as a position plus a flag. On every bind it copies into the holder whether
 * that row is selected, and the holder hides the row's dashed divider when it is. Clicks go
 * through a listener that the adapter hands to each holder on every bind. The diff callback
 * matches rows by identifier and compares the fields the row shows.
 */
package digital.neobank.features.newPointingSystem.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.InfoRowBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextColorRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.newPointingSystem.HistoryItem
import kotlin.math.abs

class HistoryPointsAdapter : PagingDataAdapter<HistoryItem, MappingViewHolder<*>>(HistoryDiffCallback()) {

    private var onItemClick: (HistoryItem) -> Unit = { _ ->

    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        // Selection is set before bind because bind reads it to show or hide the divider; a null
        // item from getItem (a placeholder) fails the !! and is only logged by the catch, so that
        // row is left unbound.
        try {
            val item = getItem(position)
            (holder as HistoryPointViewHolder).setSelected(
                hasSelection && position == selectedPosition
            )
            holder.bind(
                item!!
            ) {
                // The holder's bind ignores this lambda and routes clicks through the holder's own
                // listener instead.
                onItemClick(it as HistoryItem)
            }
            // This is set after bind but read only when a click happens, so the row still uses it.
            // It copies the current onItemClick, so a later setOnItemClick reaches a row only once
            // that row is rebound.
            holder.setClickListener(onItemClick)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True while a row is highlighted; it is kept in step with selectedPosition, and
     * clearSelection resets both.
     */
    private var hasSelection: Boolean = false

    // -1 when no position is selected
    private var selectedPosition: Int = -1

    /**
     * Moves the highlight and rebinds only the old and new rows: with row 2 selected,
     * selectPosition(5) rebinds rows 2 and 5, while selectPosition(2) does nothing. A negative
     * position sets the flag but rebinds no new row.
     */
    fun selectPosition(position: Int) {
        val old = selectedPosition
        if (position == old && hasSelection) {
            return
        }
        selectedPosition = position
        hasSelection = true
        if (old >= 0) {
            notifyItemChanged(old)
        }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding =
            InfoRowBinding4.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return HistoryPointViewHolder(
            binding,
            parent
        )
    }

    /**
     * Only rows bound after this call pick up the new listener, because each holder keeps the
     * value it was given at bind.
     */
    fun setOnItemClick(listener: (HistoryItem) -> Unit) {
        onItemClick = listener
    }

    /**
     * Does nothing when no row is selected; otherwise it rebinds the previously selected row so
     * that its divider shows again.
     */
    fun clearSelection() {
        if (hasSelection) {
            val prev = selectedPosition
            hasSelection = false
            selectedPosition = -1
            if (prev >= 0) {
                notifyItemChanged(prev)
            }
        }
    }

    fun getOnItemClick(): (HistoryItem) -> Unit {
        return onItemClick
    }

    inner class HistoryPointViewHolder constructor(
        val binding: InfoRowBinding4,
        val parent: ViewGroup
    ) : MappingViewHolder<HistoryItem>(binding.root, parent) {

        val statusView: TextView = binding.text1
        val pointsView: TextView = binding.text2
        val descriptionView: TextView = binding.text3
        val dateTimeView: TextView = binding.text4
        val pointValueView: TextView = binding.text5
        val iconView: AppCompatImageView = binding.icon
        val dashLineView: View = binding.firstDivider
        /**
         * The adapter writes this just before each bind, and bind reads it to hide the divider of
         * the selected row.
         */
        private var selected: Boolean = false
        private var clickListener: (HistoryItem) -> Unit = { _ ->
        }

        fun isSelected(): Boolean {
            return selected
        }

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        fun getClickListener(): (HistoryItem) -> Unit {
            return clickListener
        }

        fun setClickListener(clickListener: (HistoryItem) -> Unit) {
            this.clickListener = clickListener
        }

        override fun bind(item: HistoryItem, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener {
                this@HistoryPointViewHolder.clickListener(item)
            }
            descriptionView.text = item.desc
            dateTimeView.text = item.dateTime
            // When the command type is missing, resource id 0 is used for the divider background,
            // the icon and the status color.
            binding.firstDivider.setBackgroundResource(item.commandTypeFilter?.backGroundColor ?: 0)
            statusView.setVisible(item.commandTypeFilter?.statusVisibility == true)
            statusView.text = item.commandTypeFilter?.getStatusText(itemView.rootView.context) ?: ""
            // Shows the magnitude with the item's sign in front: points -15 with sign "-" shows
            // "-15", and with a null sign it shows "15".
            val amount = abs(item.points!!)
            pointValueView.text = (item.sign ?: "") + amount
            iconView.setImageResource(item.commandTypeFilter?.icon ?: 0)
            statusView.setTextColorRes(item.commandTypeFilter?.color ?: 0)
            dashLineView.setVisible(!this@HistoryPointViewHolder.selected)
        }

    }

    class HistoryDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Identity rests on the identifier alone, so a row that keeps its identifier is
            // treated as updated rather than replaced.
            return oldItem.identifier == newItem.identifier
        }

        /**
         * Compares every field shown by the row, so an item whose displayed fields change is
         * rebound even when it keeps its identifier.
         */
        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            return oldItem.identifier == newItem.identifier &&
                oldItem.desc == newItem.desc &&
                oldItem.dateTime == newItem.dateTime &&
                oldItem.commandTypeFilter == newItem.commandTypeFilter &&
                oldItem.points == newItem.points &&
                oldItem.sign == newItem.sign
        }
    }
}
