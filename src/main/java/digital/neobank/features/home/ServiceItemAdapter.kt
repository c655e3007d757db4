/*
 * Shows a list of ServiceItem entries as cards with a title, a text line and an image loaded from
 * a URL. setServices replaces the whole list and redraws it. Each card forwards a debounced click
 * to onItemClick, whatever its enabled state. Services not marked enabled are still shown and
 * clickable, but their image is drawn in grayscale.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding11
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageSized
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.ServiceItem
import kotlin.math.roundToInt

class ServiceItemAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    private val services = mutableListOf<ServiceItem>()
    /**
     * The default does nothing, so clicks are dropped until a caller sets this.
     */
    var onItemClick: (ServiceItem) -> Unit = {}

    fun setServices(newData: List<ServiceItem>) {
        services.clear()
        services.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * A nested class rather than an inner one, so the holder cannot reach the adapter's list. It
     * works only with the item and listener passed to it.
     */
    class ServiceItemHolder(
        val binding: CardItemBinding11,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        private val descriptionView = binding.subtitle
        private val titleView = binding.title
        private val imageView = binding.icon

        override fun bind(item: Any, clickListener: (Any) -> Unit) =
            bindService(item as ServiceItem, clickListener)

        fun bindService(item: ServiceItem, clickListener: (Any) -> Unit) =
            with(itemView) {

                titleView.text = item.title
                descriptionView.text = item.text

                // The dimension in pixels is rounded to a square size; for example 48.4 becomes 48
                // by 48.
                resources.getDimension(R.dimen.serviceImageDimen).roundToInt().let { size ->
                    imageView.loadUrlImageSized(item.image?.large ?: "", width = size, height = size)
                }

                setOnDebouncedClickListener {
                    clickListener.invoke(item)
                }

                // Disabled services are shown in grayscale
                if (item.enabled != true) {
                    val grayscaleMatrix = ColorMatrix()
                    grayscaleMatrix.setSaturation(0f)
                    val grayscaleColorFilter = ColorMatrixColorFilter(grayscaleMatrix)
                    imageView.colorFilter = grayscaleColorFilter
                } else {
                    // Holders are reused, so the filter must be cleared. Otherwise an enabled item
                    // would keep the gray filter left by a disabled one.
                    imageView.colorFilter = null
                }

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        ServiceItemHolder(
            CardItemBinding11.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) =
        try {
            // Any exception while binding is caught and ignored, so the row keeps whatever it
            // showed before.
            val item = services[position]
            (holder as ServiceItemHolder).bindService(item, onItemClick as (Any) -> Unit)
        } catch (e: Exception) {
        }

    override fun getItemCount(): Int = services.size
}
