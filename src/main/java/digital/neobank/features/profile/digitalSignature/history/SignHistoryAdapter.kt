/*
 * Shows the user's signed-document history as rows with a title, creation date and a grey PDF
 * icon. Callers hand over a full list through updateItems, which replaces the stored rows and
 * redraws them all. Each bind also copies the adapter's current onItemClick into the row's holder,
 * so a tap reaches the handler that was set when that row was last bound.
 */
package digital.neobank.features.profile.digitalSignature.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageTextBinding

import digital.neobank.R

import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.core.extentions.setImageTintRes as setTint
import digital.neobank.features.profile.digitalSignature.SignResponseContentItem

class SignHistoryAdapter : RecyclerView.Adapter<MappingViewHolder<SignResponseContentItem>>() {

    /**
     * Backing rows for the adapter; getItemCount and onBindViewHolder read this list directly.
     */
    val items = mutableListOf<SignResponseContentItem>()
    var onItemClick: (SignResponseContentItem) -> Unit = { }

    /**
     * Copies the given elements into the adapter's own list, so later edits to the caller's list
     * do not change what is shown.
     */
    fun updateItems(items: List<SignResponseContentItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<SignResponseContentItem> {
        val binding = ImageTextBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return SignHistoryViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<SignResponseContentItem>, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever creates SignHistoryViewHolder.
        val viewHolder = holder as SignHistoryViewHolder
        viewHolder.bind(item) { onItemClick(it as SignResponseContentItem) }
        viewHolder.clickListener = onItemClick
    }

    override fun getItemCount(): Int = items.size

    inner class SignHistoryViewHolder(
        val binding: ImageTextBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<SignResponseContentItem>(binding.root, parent) {

        var clickListener: (SignResponseContentItem) -> Unit = { }
        val titleView = binding.primaryText
        val subtitleView = binding.secondaryText
        val iconView = binding.itemImage

        override fun bind(
            item: SignResponseContentItem,
            clickListener: (Any) -> Unit
        ) {
            // Clicks go to the listener the adapter assigns to the clickListener property.
            itemView.setOnSafeClickListener {
                // The qualified this is needed because bind's parameter is also named
                // clickListener and would otherwise shadow the property.
                this@SignHistoryViewHolder.clickListener(item)
            }
            val context = titleView.context
            // Rows without a Persian title fall back to the generic sign-document string.
            titleView.text = item.persianSignedTitle ?: context.getString(R.string.ds_signDoc)
            subtitleView.text = item.createDate
            // History rows all share the same icon and tint, whatever the item holds.
            iconView.setBackgroundResource(R.drawable.icon_PDF)
            iconView.setTint(R.color.colorGrey200)
        }
    }
}
