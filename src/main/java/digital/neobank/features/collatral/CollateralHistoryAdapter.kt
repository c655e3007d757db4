/*
 * Shows a paged list of collateral history entries as cards, one view-holder type per row. Paging
 * supplies items through getItem, and the diff callback decides which rows change when a new page
 * list arrives. Each bind fills the card's icon, texts, status chip and visibility from one item.
 * Row clicks go to itemListener, which the adapter copies onto each holder after binding.
 */
package digital.neobank.features.collatral

import digital.neobank.R

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.GroupedCardBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class CollateralHistoryAdapter : PagingDataAdapter<Items, MappingViewHolder<Any>>(CollateralDiffCallback()) {
    var itemListener: (Items) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val view = GroupedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollateralViewHolder(view,parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates CollateralViewHolder.
        val holderH = holder as CollateralViewHolder
        holderH.bind(item) { itemListener.invoke(it as Items) }
        // The debounced click reads this field when the click happens, so assigning it after bind
        // still takes effect for that click.
        holderH.clickListener = itemListener
    }

    inner class CollateralViewHolder(val binding: GroupedCardBinding,val parent: ViewGroup) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (Items) -> Unit = {}

        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bind(item as Items?, clickListener)
        }

        /**
         * The item is nullable because getItem can return null for a placeholder row; in that case
         * the icon is cleared and the group is hidden.
         */
        fun bind(item: Items?, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener {
                item?.let { this@CollateralViewHolder.clickListener.invoke(it) }
            }
            when (item?.collateralType) {
                CollateralType.PROMISSORY_NOTE -> {
                    binding.image3.setImageResource(R.drawable.icon_trim_expiration_date)
                }
                CollateralType.FUND -> {
                    binding.image3.setImageResource( R.drawable.icon_lien)
                }
                CollateralType.ELECTRONIC_CHEQUE -> {
                    binding.image3.setImageResource( R.drawable.icon_guarantee_hami)
                }
                else -> {
                    // Resource id 0 clears any icon left over from a recycled row of another type.
                    binding.image3.setImageResource(0)
                }
            }
            binding.text3.text = item?.collateralDesc.toString()
            binding.text4.text = "${binding.text4.context.resources.getString(R.string.createDateLabel)} : ${item?.createDate}"

            binding.text9.text = item?.productTypeDesc

            binding.text10.text = item?.activeBondTypeTitle ?: ""

            // Example: an item with status NEW hides the group, and only ACTIVE shows it.
            binding.group.setVisible(item?.status == Status.ACTIVE)

            binding.text1.text = item?.amount?.formatAmount()

            item?.status?.let {
                binding.text5.text = it.getText(binding.text5.context)

                // This when has no else, so it compiles only while these four cases cover every
                // Status value; adding a status forces a colour here.
                val bgColor = when (it) {
                    Status.ACTIVE -> R.color.colorActive
                    Status.CANCELED -> R.color.colorCanceled
                    Status.NEW -> R.color.colorNew
                    Status.REVOKED -> R.color.colorRevoked
                }
                binding.text5.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.text5.context, bgColor))
            }
        }
    }


    class CollateralDiffCallback : DiffUtil.ItemCallback<Items>() {
        /**
         * Status is part of identity, so a status change makes DiffUtil treat the row as removed
         * and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Items, newItem: Items) =
            oldItem.id == newItem.id && oldItem.requestId == newItem.requestId && oldItem.status == newItem.status

        override fun areContentsTheSame(oldItem: Items, newItem: Items) =
            oldItem.id == newItem.id && oldItem.requestId == newItem.requestId && oldItem.status == newItem.status
    }
}
