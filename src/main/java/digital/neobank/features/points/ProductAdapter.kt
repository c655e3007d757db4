/*
 * Shows a list of ProductInfo items in a RecyclerView, with each row inflated from
 * GaugeCardBinding and held by ProductViewHolder. updateProducts replaces the whole backing list.
 * onBindViewHolder then hands the item at each position to its holder. It passes along a lambda
 * that forwards to the adapter's itemClickListener. It also stores the current itemClickListener
 * on the holder.
 */
package digital.neobank.features.points

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.R
import app.ui.binding.GaugeCardBinding

class ProductAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    /**
     * Defaults to a no-op. Each holder's clickListener field gets the value in place when that row
     * was bound, so a new listener reaches other rows only after they are bound again.
     */
    var itemClickListener: (ProductInfo) -> Unit = {}
    private val productList = mutableListOf<ProductInfo>()

    fun updateProducts(newData: List<ProductInfo>) {
        productList.clear()
        productList.addAll(newData)
        // Every row is redrawn without diffing, and an empty list empties the view.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // A bad position or a holder of another type is only printed, and the row keeps what it
        // showed before.
        try {
            val product = productList[position]
            (holder as ProductViewHolder).bindProduct(product) {
                itemClickListener.invoke(it)
            }
            (holder as ProductViewHolder).clickListener = itemClickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = GaugeCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The parent is passed on to the MappingViewHolder constructor as well as being used for
        // inflation.
        return ProductViewHolder(binding, parent)
    }

    override fun getItemCount() = productList.size

    class ProductViewHolder(val binding: GaugeCardBinding, val parent: ViewGroup) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (ProductInfo) -> Unit = {}
        val receiveButton: MaterialButton = binding.btnReceiveService
        val remainingAmountView: TextView = binding.tvRemainingAmount
        val receivedAmountView: TextView = binding.tvReceivedAmount
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            // Unchecks the generic call from MappingViewHolder. An item that is not a ProductInfo
            // throws ClassCastException here.
            bindProduct(item as ProductInfo, clickListener as ((ProductInfo) -> Unit))
        }

        fun bindProduct(product: ProductInfo, clickListener: (ProductInfo) -> Unit){
            val (width, height) = computeImageSize()
        }

        // Screen width minus both side margins, height kept at the 1340x668 aspect ratio
        private fun computeImageSize(): Pair<Int, Int> {
            val maxWidth = binding.root.resources.displayMetrics.widthPixels -
                    (binding.root.resources.getDimension(R.dimen.horizontalMargin).toInt() * 2)
            // Integer math. For example, a 1080 px screen with a 16 px margin gives 1048 width,
            // and 1048 * 668 / 1340 gives 522 height.
            val calculatedHeight = maxWidth * 668 / 1340
            return maxWidth to calculatedHeight
        }
    }
}
