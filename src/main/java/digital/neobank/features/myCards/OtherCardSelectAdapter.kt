/*
 * Shows bank cards as rows with a number, a holder and a logo, and keeps each row's checked state
 * on the card objects themselves. New lists go through an AsyncListDiffer, and every commit
 * redraws all rows. In select mode a check box shows, and tapping a row toggles it. Outside select
 * mode a tap goes to the listener as an item click, and each row is unchecked as it is bound.
 * setAllChecked, clearChecked and isAllChecked act on the differ's current list.
 */
package digital.neobank.features.myCards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding2
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.BankCardDto

/**
 * The card picker's other-cards rows (OtherCardSelectFragment; no file held it): number, holder and the
 * bank's logo; in select mode a check box. Written from the list's calls only.
 */
class OtherCardSelectAdapter : RecyclerView.Adapter<OtherCardSelectAdapter.Holder>() {

    interface OnItemActionListener {
        fun onCheckChanged(checked: Boolean)
        fun onItemClick(bankCart: BankCardDto)
    }

    var isSelectMode = false
    private var listener: OnItemActionListener? = null

    val differList = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BankCardDto>() {
        // Rows are matched by card id, and their contents are compared with the card's equals.
        override fun areItemsTheSame(oldItem: BankCardDto, newItem: BankCardDto) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BankCardDto, newItem: BankCardDto) = oldItem == newItem
    })

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    fun submitItems(list: List<BankCardDto>) {
        // The caller's list is copied, so later changes to it do not reach the differ. Every row
        // is redrawn once the differ commits the copy.
        differList.submitList(list.toList()) { notifyDataSetChanged() }
    }

    fun setAllChecked(checked: Boolean) {
        // Checks are written straight into the cards, so the differ sees no change, and the redraw
        // is what shows the new boxes.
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
        fun bind(item: BankCardDto) = with(binding) {
            // Binding outside select mode clears the card's check, so rows bound then start
            // unchecked when select mode returns.
            if (!isSelectMode) item.isCheck = false
            checkBox.visibility = if (isSelectMode) View.VISIBLE else View.INVISIBLE
            primaryText.text = item.cardNumber
            secondaryText.text = item.holderName
            // The placeholder is set first so a recycled row never keeps the previous card's logo.
            // A null or empty logo leaves the placeholder in place.
            leftIcon.setImageResource(R.drawable.bank_logo_placeholder)
            item.bank?.logo?.takeIf { it.isNotEmpty() }?.let { leftIcon.loadUrlImageWithCallback(it) }
            // The listener is removed before the bound state is restored, so setting isChecked
            // neither reports a change nor writes into the card.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isCheck
            checkBox.setOnCheckedChangeListener { _, checked ->
                item.isCheck = checked
                listener?.onCheckChanged(checked)
            }
            root.setOnClickListener {
                // In select mode the tap flips the box, and the check listener above then records
                // it and notifies.
                if (isSelectMode) checkBox.isChecked = !checkBox.isChecked else listener?.onItemClick(item)
            }
        }
    }
}
