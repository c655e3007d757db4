/*
 * Shows promoted point products as a list of banner cards, each with a receive button.
 * updateProducts swaps the whole backing list and redraws it. On bind, the adapter hands the item
 * to the ProductViewHolder and then copies its own clickListener into the holder, which the
 * debounced button calls with that item. The holder sizes the banner and a second icon to the
 * screen width before loading the large banner image.
 */
package digital.neobank.features.points

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonCardBinding2
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageRoundedSized
import digital.neobank.core.extentions.setDebouncedClickListener

class PointProductAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    /**
     * Owned by the adapter and changed only through updateProducts, so positions always index this
     * list.
     */
    private val products = mutableListOf<ProductDto>()
    var clickListener: (ProductDto) -> Unit = {}
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MappingViewHolder<Any> {
        val binding = ButtonCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        // Every holder is a ProductViewHolder, which is what lets bindItem cast without checking
        // view types.
        return ProductViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        // Any failure during binding, such as a bad cast, is printed and leaves that row unbound
        // instead of crashing the list.
        try {
            val item = products[position]
            (holder as ProductViewHolder).bindProduct(item) { it ->
                clickListener.invoke(it)
            }
            (holder as ProductViewHolder).clickListener = clickListener
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int = products.size

    fun updateProducts(data: List<ProductDto>) {
        products.clear()
        products.addAll(data)
        // Everything is redrawn, with no diffing, so an empty list clears all rows.
        notifyDataSetChanged()
    }

    class ProductViewHolder(
        val binding: ButtonCardBinding2,
        val parent: ViewGroup

    ) : MappingViewHolder<Any>(binding.root, parent) {

        var clickListener: (ProductDto) -> Unit = {}


        val bannerImage: AppCompatImageView = binding.imgPointBanner
        val receiveButton: Button = binding.btnReceiveService

        override fun bind(data: Any, listener: (Any) -> Unit) {
            // A data value that is not a ProductDto throws ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            bindProduct(data as ProductDto, listener as (ProductDto) -> Unit)
        }

        fun bindProduct(item: ProductDto, clickListener: (ProductDto) -> Unit) {
            // The button reports to the listener held by the holder, not to the argument.
            receiveButton.setDebouncedClickListener { this.clickListener(item) }

            val (bannerWidth, bannerHeight) = computeBannerSize()
            val url = item.bannerImagesMap?.large.orEmpty()
            bannerImage.loadUrlImageRoundedSized(
                width = bannerWidth,
                height = bannerHeight,
                url = url,
                round = itemView.resources.getDimension(R.dimen.bannerRadiusDimen).toInt(),
            )

            // The button works only when the product is enabled and has a non-empty actionLink, so
            // a null link disables it.
            receiveButton.isEnabled = item.enabled && !item.actionLink.isNullOrEmpty()
        }

        // Sizes the banner to the available width, keeping a 1340x668 ratio.
        private fun computeBannerSize(): Pair<Int, Int> {
            val metrics = binding.root.resources.displayMetrics
            val margin = binding.root.resources.getDimension(R.dimen.bannerMarginDimen)
                .toInt() * 2
            // Example: a 1080px-wide screen with a 16px margin dimension gives 1080 - 32 = 1048px
            // of width.
            val screenWidth = metrics.widthPixels - margin
            // Integer division: 1048 * 668 / 1340 = 522px, with the fraction dropped.
            val height = screenWidth * 668 / 1340

            val param = binding.imgPointBanner.layoutParams
            val param2 = binding.secondIcon.layoutParams

            param.width = screenWidth
            param.height = height

            param2.width = screenWidth
            param2.height = height

            // Reassigning the params makes the views request a new layout with the new size.
            binding.imgPointBanner.layoutParams = param
            binding.secondIcon.layoutParams = param2

            return screenWidth to height
        }


    }

}
