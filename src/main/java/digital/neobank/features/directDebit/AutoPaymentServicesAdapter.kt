/*
 * Shows a list of auto-payment services as cards, each styled by its status. `setItems` replaces
 * the list's contents and redraws. `onBindViewHolder` hands every card's holder the adapter-wide
 * click callback, and `bind` fills the texts and icon and restyles the views. A tap runs the
 * holder's callback with the tapped service, then forces a full redraw. `setOnItemClick` should be
 * called before binding happens, because each holder copies the callback when it is bound.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.AutoPaymentServiceItemBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setVisible

class AutoPaymentServicesAdapter : RecyclerView.Adapter<MappingViewHolder<AutoPaymentServices>>() {

    /**
     * The adapter's own backing list, changed only through `setItems`.
     */
    private val items = arrayListOf<AutoPaymentServices>()
    /**
     * Starts as a no-op, so taps do nothing until `setOnItemClick` supplies a callback.
     */
    private var onItemClick: (AutoPaymentServices) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<AutoPaymentServices> {
        return ServiceViewHolder(AutoPaymentServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<AutoPaymentServices>, position: Int) {
        val item = items[position]
        // The cast cannot fail, because `onCreateViewHolder` only ever creates `ServiceViewHolder`
        // instances.
        val serviceHolder = holder as ServiceViewHolder
        serviceHolder.bind(item) { onItemClick.invoke(it as AutoPaymentServices) }
        // Copies the current callback onto the holder after `bind`. This still works because the
        // tap lambda reads the holder's property only when a tap happens.
        serviceHolder.clickListener = onItemClick
    }

    override fun getItemCount(): Int = items.size

    inner class ServiceViewHolder(val binding: AutoPaymentServiceItemBinding, val parent: ViewGroup) :
        MappingViewHolder<AutoPaymentServices>(binding.root, parent) {

        val titleView = binding.tvTitle
        val descView = binding.tvDesc
        /**
         * Saved once when the holder is created, so the AVAILABLE and UPGRADE_REQUIRED branches
         * can undo the disabled tint that UPCOMING applies.
         */
        private val arrowTint = ImageViewCompat.getImageTintList(binding.imgArrow)

        /**
         * The click handler set in `bind` reads this property, not `bind`'s own `clickListener`
         * parameter.
         */
        var clickListener: (AutoPaymentServices) -> Unit = {}

        @SuppressLint("UseCompatLoadingForColorStateLists")
        override fun bind(item: AutoPaymentServices, clickListener: (Any) -> Unit) {
            titleView.text = item.name
            descView.text = item.summary
            binding.tvStatusResult.text = item.status?.getText(binding.root.context)
            // Picks the dark or light icon URL by the current theme. A null URL is passed to the
            // loader as an empty string.
            val iconUrl = if (binding.root.context.isDarkTheme()) item.darkModeIconUrl ?: "" else item.lightModeIconUrl ?: ""
            binding.imgLoanType.loadUrlImageWithCallback(iconUrl)

            // Holders are reused, so each branch must reset every view it styles.
            when (item.status) {
                AutoPaymentServiceAppStatus.UPGRADE_REQUIRED -> {
                    titleView.isEnabled = true
                    ImageViewCompat.setImageTintList(binding.imgArrow, arrowTint)
                    descView.setTextColor(binding.root.context.resources.getColor(R.color.descriptionText))
                    binding.card.setStrokeColor(ContextCompat.getColorStateList(binding.root.context, R.color.cardStroke))
                    // Writes the same status text that was already set above.
                    binding.tvStatusResult.text = AutoPaymentServiceAppStatus.UPGRADE_REQUIRED.getText(binding.root.context)
                    binding.tvStatusResult.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.upgradeBadgeBackground)
                    binding.tvStatusResult.setVisible(true)
                }

                AutoPaymentServiceAppStatus.UPCOMING -> {
                    // Disables the title and greys the description, arrow and stroke, marking the
                    // service as not yet usable.
                    titleView.isEnabled = false
                    descView.setTextColor(binding.root.context.resources.getColor(R.color.descriptionTextDisabled))
                    binding.imgArrow.setImageTintRes(R.color.disabledTint)
                    binding.tvStatusResult.text = item.status?.getText(binding.root.context) ?: ""
                    binding.tvStatusResult.setVisible(true)
                    binding.card.setStrokeColor(ContextCompat.getColorStateList(binding.root.context, R.color.disabledTint))
                    binding.tvStatusResult.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.statusBadgeBackground)
                }

                // A null status is styled like AVAILABLE.
                AutoPaymentServiceAppStatus.AVAILABLE, null -> {
                    titleView.isEnabled = true
                    ImageViewCompat.setImageTintList(binding.imgArrow, arrowTint)
                    binding.card.setStrokeColor(ContextCompat.getColorStateList(binding.root.context, R.color.cardStroke))
                    descView.setTextColor(binding.root.context.resources.getColor(R.color.descriptionText))
                    binding.tvStatusResult.text = ""
                    binding.tvStatusResult.setVisible(false)
                }

            }

            // Clicks go to the holder's own listener, then the whole list is refreshed
            itemView.setOnClickListener {
                this@ServiceViewHolder.clickListener.invoke(item)
                // Redraws every row after each tap, so all bound holders are restyled.
                this@AutoPaymentServicesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears the list first, so the new items replace the old ones instead of being appended.
     */
    fun setItems(items: List<AutoPaymentServices>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItems(): List<AutoPaymentServices> {
        // Returns the adapter's own list, not a copy.
        return items
    }

    fun setOnItemClick(onItemClick: (AutoPaymentServices) -> Unit) {
        // Affects only holders bound after this call, since each holder keeps its own copy of the
        // callback.
        this.onItemClick = onItemClick
    }

    fun getOnItemClick(): (AutoPaymentServices) -> Unit {
        return onItemClick
    }
}
