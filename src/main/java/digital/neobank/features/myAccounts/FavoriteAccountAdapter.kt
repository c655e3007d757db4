/*
 * Shows favourite destinations held by an AsyncListDiffer, keeping each row's selection in the
 * item's own mutable isCheck flag. The owner sets isDeleteMode, passes lists to submitList and
 * toggles every row at once with setAllChecked; rows report single toggles and plain taps through
 * Listener. Both of those calls redraw every row, and that redraw is when a changed isDeleteMode
 * shows on screen.
 */
package digital.neobank.features.myAccounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding2
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.FavoriteDestiantionDto

/**
 * The favourite accounts' rows (FavoriteAccountListFragment; no file held it): number, holder and the
 * bank's logo; in delete mode a check box. Written from the list's calls only.
 */
class FavoriteAccountAdapter : RecyclerView.Adapter<FavoriteAccountAdapter.Holder>() {

    interface Listener {
        /**
         * Receives the toggled row's new state, not whether all rows are checked.
         */
        fun onCheckedChanged(isCardRowsChecked: Boolean)
        fun onItemClick(favoriteDestiantionDto: FavoriteDestiantionDto)
    }

    var isDeleteMode = false
    private var listener: Listener? = null

    val differList = AsyncListDiffer(this, object : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {
        override fun areItemsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto) = oldItem == newItem
    })

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun submitList(list: List<FavoriteDestiantionDto>) {
        // The copy is a new list instance, because the differ skips a list identical to its
        // current one; the full redraw also rebinds rows whose isCheck changed in place.
        differList.submitList(list.toList()) { notifyDataSetChanged() }
    }

    fun setAllChecked(checked: Boolean) {
        differList.currentList.forEach { it.isCheck = checked }
        notifyDataSetChanged()
    }

    fun clearChecked() = setAllChecked(false)

    /**
     * An empty list counts as all checked.
     */
    fun isAllChecked(): Boolean = differList.currentList.all { it.isCheck }

    override fun getItemCount() = differList.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckableRowBinding2.inflateInto(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(differList.currentList[position])

    inner class Holder(val binding: CheckableRowBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FavoriteDestiantionDto) = with(binding) {
            // Leaving delete mode clears the flag as each row is bound, so old selections do not
            // return the next time delete mode starts.
            if (!isDeleteMode) item.isCheck = false
            checkBox.visibility = if (isDeleteMode) View.VISIBLE else View.INVISIBLE
            primaryText.text = item.number
            secondaryText.text = item.holderName
            leftIcon.setImageResource(R.drawable.bank_logo_placeholder)
            item.bankDto?.logo?.takeIf { it.isNotEmpty() }?.let { leftIcon.loadUrlImageWithCallback(it) }
            // Detaching first keeps a recycled row's old listener from updating its previous item
            // when isChecked is set below.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isCheck
            checkBox.setOnCheckedChangeListener { _, checked ->
                item.isCheck = checked
                listener?.onCheckedChanged(checked)
            }
            root.setOnClickListener {
                // In delete mode a tap toggles the box, which runs the checked listener above.
                if (isDeleteMode) checkBox.isChecked = !checkBox.isChecked else listener?.onItemClick(item)
            }
        }
    }
}
