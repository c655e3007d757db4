/*
 * Shows bill types in a RecyclerView as rows with an image and a label. fillData replaces the
 * whole backing list and redraws it. Each bound row wires a debounced click that calls onItemClick
 * with that row's BillType. Rows load the "large" variant of the item's images, with a placeholder
 * drawable as the fallback.
 */
package digital.neobank.features.billPayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding6
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener

class BillTypeImageAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    /**
     * Set this before rows are bound. Each bind captures a lambda that reads the field at click
     * time, so a later assignment still reaches rows that are already bound.
     */
    var onItemClick: (BillType) -> Unit = {}

    private val billTypes = mutableListOf<BillType>()

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's ArrayList
     * do not show until fillData is called again.
     */
    fun fillData(newData: ArrayList<BillType>) {
        this.billTypes.clear()
        this.billTypes.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return billTypes.size
    }

    /**
     * The holder is cast to BillTypeImageViewHolder, which every row from onCreateViewHolder is.
     * Any exception from the cast or from binding is printed and the row keeps its previous
     * content.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        try {
            val item = billTypes[position]

            (holder as BillTypeImageViewHolder).bind(item) { onItemClick.invoke(it as BillType) }
            holder.onClick = onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding =
            ImageTextBinding6.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BillTypeImageViewHolder(binding, parent)
    }

    class BillTypeImageViewHolder(
        val binding: ImageTextBinding6,
        val parent: ViewGroup
    ) : MappingViewHolder<BillType>(binding.root, parent) {

        private val image = this.binding.iconView
        private val title = this.binding.labelText

        var onClick: (BillType) -> Unit = {}

        override fun bind(
            item: BillType,
            clickListener: (Any) -> Unit
        ) {
            itemView.setOnDebouncedClickListener {
                clickListener.invoke(item)
            }

            // Each entry in item.image must be an ImageUrlDto. If no entry has size "large", url
            // is null, so a null URL is passed and the placeholder shows.
            val url =
                (item.image as Iterable<*>).firstOrNull {
                    (it as ImageUrlDto).size == "large"
                } as ImageUrlDto?

            image.loadUrlImageWithCallback(url?.url, placeholderResId = R.drawable.ic_healthe_offline)
            title.text = item.org
            // Both views are forced visible on every bind, so a recycled row is always shown
            // whatever state it had before.
            image.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
        }
    }
}
