/*
 * Shows products as a radio list where exactly one position is checked. replaceProducts fills the
 * shared products list and redraws. A click on the row or on its radio button goes through
 * selectProductFromView, which stores the position, reports the product through onProductSelected
 * and redraws every row so only the new position stays checked. The first bind also reports its
 * product once, so the caller learns the default selection without a click.
 */
package digital.neobank.features.collatral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding7
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

class CollateralProductsActions : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    var selectedPosition = 0
    val products: MutableList<GetProductsItemResponse> = mutableListOf()
    var onProductSelected: (GetProductsItemResponse) -> Unit = {}
    // The first bound product is reported once as the initial selection
    private var firstBind = true
    private fun selectProductFromView(position: Int, item: GetProductsItemResponse, view: View?) {
        selectedPosition = position
        onProductSelected.invoke(item)
        // A full redraw is needed because the previously checked row must also rebind to clear its
        // radio button.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val item = products[position]
        (holder as ProductsResponseHandler).bind(item) { selectProductFromView(position, item, null) }
        // Checked state is recomputed on every bind because recycled views keep the last state.
        holder.binding.radioButton.isChecked = position == selectedPosition
        // The radio button gets its own listener because it handles its own clicks, so taps on it
        // do not reach the row listener.
        holder.binding.radioButton.setOnClickListener { selectProductFromView(position, item, it) }
        // firstBind is never reset, so replaceProducts does not report a new initial selection.
        if (firstBind) {
            onProductSelected.invoke(item)
            firstBind = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = RadioItemBinding7.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductsResponseHandler(binding, parent)
    }

    fun replaceProducts(list: List<GetProductsItemResponse>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    inner class ProductsResponseHandler(val binding: RadioItemBinding7, val parent: ViewGroup) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (GetProductsItemResponse) -> Unit = {}
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bind(item as GetProductsItemResponse, clickListener)
        }

        fun bind(item: GetProductsItemResponse, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener {
                clickListener.invoke(item)
            }
            binding.radioButton.text = item.title
        }
    }
}
