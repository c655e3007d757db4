/*
 * Displays service items as tiles in a RecyclerView, each with a title and an icon loaded by
 * Glide. replaceItems swaps the whole list and redraws every row. onBindViewHolder hands the item
 * and the current clickListener to ServiceViewHolder, which wires the click. It also greys out
 * items that are enabled but blocked by their conditions, and picks the small image in dark theme
 * and the medium one otherwise.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.ConstraintBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.util.ServiceItem
import digital.neobank.platform.isContextAlive

class ServiceAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val items = mutableListOf<ServiceItem>()
    /**
     * The listener is read at bind time, so rows already bound keep the listener they got until
     * they are bound again.
     */
    var clickListener: (ServiceItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ConstraintBinding.inflate(inflater, parent, false)
        return ServiceViewHolder(binding, parent)
    }


    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = items[position]
            @Suppress("UNCHECKED_CAST")
            (holder as ServiceViewHolder).bindItem(item, clickListener as (Any) -> Unit)
        } catch (e: Exception) {
            // A failed bind is printed and swallowed, leaving the row showing whatever it showed
            // before.
            e.printStackTrace()
        }

    }
    override fun getItemCount(): Int = items.size

    fun replaceItems(newData: List<ServiceItem>) {
        items.clear()
        // The elements are copied into the adapter's own list, so later changes to the list passed
        // in do not reach the adapter until replaceItems is called again.
        items.addAll(newData)
        notifyDataSetChanged()
    }








    class ServiceViewHolder(
        val binding: ConstraintBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        private val title: TextView = binding.captionText
        private val icon: AppCompatImageView = binding.logoImage
        /**
         * These are captured once, when the holder is created and before any tint is applied.
         * bindItem restores them for items that are not greyed out.
         */
        private val defaultIconFilter = icon.colorFilter
        private val defaultTitleColors = title.textColors

        override fun bind(data: Any, clickListener: (Any) -> Unit) {
            bindItem(data as ServiceItem, clickListener)
        }

        fun bindItem(item: ServiceItem, clickListener: (Any) -> Unit) {
            itemView.setOnSafeClick {
                clickListener(item)
            }
            title.text = item.title

            // Services that are enabled but blocked by their conditions are greyed out
            if (item.enabled == true && item.enabledConsideringConditions == false) {
                // The tint is applied here and reset otherwise, so a recycled holder does not
                // keep the grey look from an earlier item.
                icon.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.disabledServiceTint),
                    PorterDuff.Mode.SRC_IN
                )
                title.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.disabledServiceTint)
                )
            } else {
                icon.setColorFilter(defaultIconFilter)
                title.setTextColor(defaultTitleColors)
            }

            val url = if (binding.root.context.isDarkTheme()) {
                item.image?.small.orEmpty()
            } else {
                item.image?.medium.orEmpty()
            }

            try {
                // Posted so the icon view has its final width for the image size
                binding.root.post {
                    // The posted block runs after bindItem returns, and by then the context may no
                    // longer be alive, in which case loading is skipped.
                    if (binding.root.context.isContextAlive()) {
                        // The image is requested as a square sized to the icon's laid-out width,
                        // with the placeholder shown while loading and on failure.
                        Glide.with(binding.root.context)
                            .load(url)
                            .apply(
                                RequestOptions().override(
                                    binding.logoImage.width,
                                    binding.logoImage.width
                                )
                            )
                            .placeholder(R.drawable.service_placeholder)
                            .error(R.drawable.service_placeholder)
                            .into(binding.logoImage)
                    }
                }
            } catch (e: Exception) {
            }
        }

    }
}
