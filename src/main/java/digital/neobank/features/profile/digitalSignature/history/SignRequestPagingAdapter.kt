/*
 * Shows paged sign requests from the paging library, letting SignRequestDiffCallback decide which
 * rows change as pages load or refresh. Each row shows the item's title or a default, its creation
 * date, and an icon and tint chosen by the item itself. Taps are wired the same way as in the
 * history list: binding copies the adapter's current onItemClick into the holder, and the row's
 * debounced click handler calls that copy.
 */
package digital.neobank.features.profile.digitalSignature.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import app.ui.binding.ImageTextBinding

import digital.neobank.R

import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.core.extentions.setImageTintRes as setTint
import digital.neobank.features.profile.digitalSignature.SignRequestItem

class SignRequestPagingAdapter :
    PagingDataAdapter<SignRequestItem, MappingViewHolder<SignRequestItem>>(SignRequestDiffCallback()) {

    /**
     * Replace this before rows bind, since each holder keeps the value it was given at its last
     * bind.
     */
    var onItemClick: (SignRequestItem) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<SignRequestItem> {
        val binding = ImageTextBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return SignRequestViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<SignRequestItem>, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as SignRequestViewHolder
        // The !! requires every bound position to hold a loaded item; a null from getItem, as with
        // placeholders, would throw here.
        viewHolder.bind(item!!) { onItemClick(it as SignRequestItem) }
        // Set on every bind, so recycled holders pick up the handler the adapter holds now.
        viewHolder.clickListener = onItemClick
    }

    inner class SignRequestViewHolder(
        val binding: ImageTextBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<SignRequestItem>(binding.root, parent) {

        var clickListener: (SignRequestItem) -> Unit = { }
        val titleView = binding.primaryText
        val subtitleView = binding.secondaryText
        val iconView = binding.itemImage

        override fun bind(
            item: SignRequestItem,
            clickListener: (Any) -> Unit
        ) {
            // Clicks go to the listener the adapter assigns to the clickListener property.
            itemView.setOnSafeClickListener {
                // Calls the property, not the bind parameter of the same name, so the
                // adapter-assigned handler runs.
                this@SignRequestViewHolder.clickListener(item)
            }
            val context = titleView.context
            titleView.text = item.signRequestPersianTitle ?: context.getString(R.string.ds_signDoc)
            subtitleView.text = item.createDate
            // With no icon resource the background is cleared.
            iconView.setBackgroundResource(item.getIconResource() ?: 0)
            // The tint also comes from the item, so request rows can differ in colour, unlike
            // history rows.
            iconView.setTint(item.getIconTintColor())
        }
    }

    /**
     * Items match on id, and contents compare the whole item, so a change to what the row shows or
     * to the documents its tap opens rebinds the row.
     */
    class SignRequestDiffCallback : DiffUtil.ItemCallback<SignRequestItem>() {
        override fun areItemsTheSame(
            oldItem: SignRequestItem,
            newItem: SignRequestItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: SignRequestItem,
            newItem: SignRequestItem
        ): Boolean = oldItem == newItem
    }
}
