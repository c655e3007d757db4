/*
 * A RecyclerView adapter that lists internet packages grouped under header rows, one header per
 * duration, and can narrow the list to one duration. updateItems flattens the incoming groups into
 * header-then-packages rows and stores them in both lists. filterByDuration then rebuilds
 * visibleItems from allItems. The isHeader flag picks the row type: headers show only a title,
 * while package rows show name, amount, duration text and favourite styling. simCardType is set by
 * updateItems and read when package rows bind, so duration text appears only after updateItems has
 * run.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ImageLabelBinding
import app.ui.binding.RelativeRowBinding2
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setTintColorStateList

class InternetPackageViewModel : RecyclerView.Adapter<MappingViewHolder<InternetPackageDto>>() {

    /**
     * While null, package rows leave their duration description text untouched.
     */
    private var simCardType: SimCardType? = null
    /**
     * The rows on screen; adapter positions index into this list.
     */
    val visibleItems: MutableList<InternetPackageDto> = arrayListOf()
    /**
     * The full flattened list from the last updateItems, used as the source for filtering.
     */
    val allItems: MutableList<InternetPackageDto> = arrayListOf()

    /**
     * Receives the tapped package. Each package row copies this into its own clickListener at bind
     * time, so replacing it only affects rows bound afterwards.
     */
    var onItemClick: (InternetPackageDto) -> Unit = {}

    /**
     * Null restores every row. For a duration D, it keeps D's header and packages plus the FAV
     * header and any favourite package. Other headers drop out because each carries its own
     * duration.
     */
    fun filterByDuration(duration: PeriodicDuration?) {
        if (duration == null) {
            visibleItems.clear()
            visibleItems.addAll(allItems)
            notifyDataSetChanged()
            return
        }
        val filteredItems = allItems.filter {
            it.periodicDuration == duration || it.periodicDuration == PeriodicDuration.FAV || it.isFav == true
        }
        visibleItems.clear()
        visibleItems.addAll(filteredItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MappingViewHolder<InternetPackageDto>, position: Int) {
        try {
            val item = visibleItems[position]
            when (holder) {
                is PackageViewHolder -> {
                    holder.bind(item) { onItemClick(it as InternetPackageDto) }
                    // PackageViewHolder ignores the lambda passed to bind. Taps go through
                    // clickListener, which is assigned here after bind, and the tap handler reads
                    // it only when the row is clicked.
                    holder.clickListener = onItemClick

                }
                is HeaderViewHolder -> {
                    // Header rows never use the click lambda, so taps on them do nothing.
                    holder.bind(item) { onItemClick(it as InternetPackageDto) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces both lists. A group is skipped when it has no packages or no duration name.
     * Otherwise it adds a header row followed by the packages stored under that duration's name.
     */
    fun updateItems(items: List<ItemView>, simCardType: SimCardType) {
        visibleItems.clear()
        allItems.clear()
        this.simCardType = simCardType;

        items.forEach { item ->
            if (!item.packages.isNullOrEmpty() && item.duration?.name != null) {
                // A missing key gives null, so the group then shows only its header.
                val packagesList =
                    item.packages[item.duration.name] as List<InternetPackageDto>?
                // Section header row for this duration
                val header = InternetPackageDto(title = item.duration.title,
                    periodicDuration = item.duration.name,
                    isHeader = true)

                // Favourite-group packages are flagged in place, so they keep favourite styling
                // and pass any duration filter.
                if (item.duration.name == PeriodicDuration.FAV) {
                    packagesList?.forEach {
                        it.isFav = true
                    }
                }

                visibleItems.add(header)
                packagesList?.let { visibleItems.addAll(it) }
            }
        }
        // Copied at the end so that filtering starts from the complete list.
        allItems.addAll(visibleItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = visibleItems[position]
        // Only false gives a package row; any other value of isHeader gives a header.
        return when (item.isHeader) {
            false -> TYPE_ITEM
            else -> TYPE_HEADER
        }
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Header rows inflate ImageLabelBinding; every other view type inflates RelativeRowBinding2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<InternetPackageDto> {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ImageLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding, parent)
            }
            else -> {
                val binding = RelativeRowBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PackageViewHolder(binding, parent)
            }
        }
    }


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * A nested class with no access to the adapter's state; it sets only the title text.
     */
    class HeaderViewHolder(
        val view: ImageLabelBinding,
        val parent: ViewGroup
    ) :
        MappingViewHolder<InternetPackageDto>(view.root, parent) {

        var clickListener: (InternetPackageDto) -> Unit = {}

        val titleView: TextView = view.label

        override fun bind(
            item: InternetPackageDto,
            clickListener: (Any) -> Unit,
        ) {
            titleView.text = item.title
        }
    }

    /**
     * An inner class so that bind can read the adapter's simCardType.
     */
    inner class PackageViewHolder(
        val binding: RelativeRowBinding2,
        val parent: ViewGroup
    ) :
        MappingViewHolder<InternetPackageDto>(binding.root, parent) {
        var clickListener: (InternetPackageDto) -> Unit = {}

        val container: RelativeLayout = binding.rowLayout

        val currencyImage: ImageView = binding.iconImage
        val typeNameView: MaterialTextView = binding.titleText
        val costView: MaterialTextView = binding.valueText
        val typeDescView: MaterialTextView = binding.subtitleText

        override fun bind(
            item: InternetPackageDto,
            clickListener: (Any) -> Unit,
        ) {
            // The listener reads clickListener when tapped, not when bound.
            itemView.setOnDebouncedClickListener { this@PackageViewHolder.clickListener(item) }
            val ctx = itemView.context

            // Both branches set the tint, all three text colours, the duration icon and the
            // currency icon. This is needed because recycled views keep the previous row's
            // styling.
            if (item.periodicDuration == PeriodicDuration.FAV || item.isFav == true) {
                container.setTintColorStateList(R.color.accent)
                typeNameView.setTextColor(ContextCompat.getColor(ctx, R.color.cardBackground))
                costView.setTextColor(ContextCompat.getColor(ctx, R.color.cardBackground))
                typeDescView.setTextColor(ContextCompat.getColor(ctx, R.color.cardBackground))
                typeDescView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.duration_icon_fav, 0, 0, 0
                )
                currencyImage.setImageResource(R.drawable.currency_icon_fav)
            } else {
                container.setTintColorStateList(R.color.cardBackground)
                typeNameView.setTextColor(ContextCompat.getColor(ctx, R.color.primaryText))
                costView.setTextColor(ContextCompat.getColor(ctx, R.color.accent))
                typeDescView.setTextColor(ContextCompat.getColor(ctx, R.color.secondaryText))
                typeDescView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.duration_icon, 0, 0, 0
                )
                currencyImage.setImageResource(R.drawable.currency_icon)
            }

            typeNameView.text = item.name
            // A null amount is shown as 0.
            costView.setLongAmountPlain(item.amount ?: 0L)
            // If simCardType is null, the description keeps whatever text the recycled view last
            // held.
            simCardType?.let { type ->
                typeDescView.text = item.periodicDuration?.getDesc(ctx, type)
            }
        }
    }
}
