/*
 * Renders campaign sections in a RecyclerView, picking one of three row layouts from each item's
 * SectionType. Lists go in through submitSections to an AsyncListDiffer. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read differ.currentList, mapping the type to a view
 * type constant and that constant to a matching holder. Default rows nest a FieldsAdapter for
 * their fields, reward rows list field values as non-selectable options, and total rows show a
 * header value with an optional color. All three holders share bindBannerImage for the
 * theme-dependent image and hide their divider on the last row.
 */
package digital.neobank.features.campaign.inviteFriends

import digital.neobank.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingListBinding
import app.ui.binding.LoadingListBinding2
import app.ui.binding.LoadingScreenBinding4
import digital.neobank.core.components.loading.CustomLoading
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.campaign.SectionDetailsItem
import digital.neobank.features.campaign.SectionType

class SectionDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids. They must stay distinct because onCreateViewHolder chooses the layout by
         * matching on them.
         */
        private const val TYPE_DEFAULT_POINTS = 0
        private const val TYPE_TOTAL_POINTS = 1
        private const val TYPE_REWARDS = 2
    }

    val differ = AsyncListDiffer(this, SectionItemDiffCallback())
    /**
     * Index of the final row, which holders compare with their position to hide the divider. It is
     * -1 when the list is empty.
     */
    val lastIndex: Int
        get() = itemCount - 1


    override fun getItemViewType(position: Int): Int {
        // Any SectionType other than the three listed falls back to the default row.
        return when (differ.currentList[position].type) {
            SectionType.DEFAULT -> TYPE_DEFAULT_POINTS
            SectionType.REWARD_DESCRIPTION_LIST -> TYPE_REWARDS
            SectionType.BRIEF_REWARD_RESULT -> TYPE_TOTAL_POINTS
            else -> TYPE_DEFAULT_POINTS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DEFAULT_POINTS -> {
                val itemBinding = LoadingListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                DefaultPointsViewHolder(itemBinding)
            }
            TYPE_TOTAL_POINTS -> {
                val itemBinding = LoadingScreenBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
                TotalPointsViewHolder(itemBinding)
            }
            TYPE_REWARDS -> {
                val itemBinding = LoadingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardsViewHolder(itemBinding)
            }
            else -> {
                // Not reached through getItemViewType, which only returns the three constants.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Each view type creates exactly one holder class, so the holder's class alone picks the
        // bind call.
        when (holder) {
            is DefaultPointsViewHolder -> holder.bind(item, position)
            is TotalPointsViewHolder -> holder.bind(item, position)
            is RewardsViewHolder -> holder.bind(item, position)
            else -> throw IllegalArgumentException()
        }
    }

    fun submitSections(list: List<SectionDetailsItem>) {
        differ.submitList(list)
    }

    internal class SectionItemDiffCallback : DiffUtil.ItemCallback<SectionDetailsItem>() {
        override fun areItemsTheSame(oldItem: SectionDetailsItem, newItem: SectionDetailsItem): Boolean {
            // Both checks compare the same four properties. Differences only in fields, images,
            // headerUnit or headerDynamicValue are not detected, so such a row is not rebound.
            return oldItem.type == newItem.type
                    && oldItem.presentationOrder == newItem.presentationOrder
                    && oldItem.headerDynamicValueColor == newItem.headerDynamicValueColor
                    && oldItem.header == newItem.header
        }

        override fun areContentsTheSame(oldItem: SectionDetailsItem, newItem: SectionDetailsItem): Boolean {
            return oldItem.type == newItem.type
                    && oldItem.presentationOrder == newItem.presentationOrder
                    && oldItem.headerDynamicValueColor == newItem.headerDynamicValueColor
                    && oldItem.header == newItem.header
        }
    }

    inner class DefaultPointsViewHolder(val binding: LoadingListBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionDetailsItem, position: Int) {
            binding.emptyText.setOptionalText(item.header)
            // A new FieldsAdapter and layout manager are made on every bind, so a recycled holder
            // starts with no rows from its previous item.
            val fieldsAdapter = FieldsAdapter()
            binding.recyclerView.adapter = fieldsAdapter
            binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
            // Null fields become an empty list, which clears the nested list instead of leaving
            // earlier rows.
            fieldsAdapter.submitFields(item.fields ?: emptyList())
            bindBannerImage(binding.iconView, binding.root.context, item.darkImage, item.image, binding.loadingView)
            // With three sections, rows 0 and 1 show the separator and row 2, equal to lastIndex,
            // hides it.
            binding.separator.setVisible(position != lastIndex)
        }
    }

    inner class TotalPointsViewHolder(val binding: LoadingScreenBinding4) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionDetailsItem, position: Int) {
            binding.footerText.setOptionalText(item.header)
            binding.titleText.setOptionalText(item.headerUnit)
            // Color.parseColor throws IllegalArgumentException on text it cannot parse. When the
            // color is null, setTextColor is not called and the view keeps the color it already
            // has.
            item.headerDynamicValueColor?.let {
                binding.titleText.setTextColor(Color.parseColor(it))
            }
            binding.messageText.setOptionalText(item.headerDynamicValue)
            // The same color is used for the unit and the dynamic value.
            item.headerDynamicValueColor?.let {
                binding.messageText.setTextColor(Color.parseColor(it))
            }
            bindBannerImage(binding.iconImage, binding.root.context, item.darkImage, item.image, binding.loadingView)
            binding.dividerView.setVisible(position != lastIndex)
        }
    }

    inner class RewardsViewHolder(val binding: LoadingListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionDetailsItem, position: Int) {
            binding.emptyText.setOptionalText(item.header)
            // When fields is null, setupOptionList is not called. A null value becomes an empty
            // string, so every field still gets an entry.
            item.fields?.run {
                binding.recyclerView.setupOptionList(
                    map { it.value ?: "" }.toTypedArray<String?>(),
                    selectable = false
                )
            }
            bindBannerImage(binding.emptyImage, binding.root.context, item.darkImage, item.image, binding.loadingIndicator)
            binding.dividerView.setVisible(position != lastIndex)
        }
    }

    // In dark theme the dark image is preferred, falling back to the light one
    private fun bindBannerImage(image: ImageView, context: Context, darkImage: String?, lightImage: String?, loading: CustomLoading) {
        // Only null is checked. An empty string still counts as present, so the view is shown and
        // an empty url is loaded.
        val isDarkImageNotNull = darkImage != null
        val isLightImageNotNull = lightImage != null
        // In light theme with only a dark image, the view is hidden. In dark theme with only a
        // light image, it is shown and the light url is loaded.
        image.setVisible(if (context.isDarkTheme()) isDarkImageNotNull || isLightImageNotNull
        else isLightImageNotNull)
        val url = if (context.isDarkTheme()) darkImage ?: lightImage ?: "" else lightImage ?: ""
        // getDimension gives pixels as a float, and toInt drops the fraction before it is passed
        // as the load width.
        val imageWidth = image.resources.getDimension(R.dimen.image_width).toInt()
        // The loading view is visible only while isLoading is true, with its text hidden.
        // DiskCacheStrategy.ALL tells Glide to cache both the fetched data and the decoded result
        // on disk.
        image.loadUrlImageWithLoading(
            url,
            imageWidth,
            onLoading = { isLoading: Boolean ->
                loading.setVisible(isLoading)
                loading.hideText()
            },
            diskCacheStrategy = DiskCacheStrategy.ALL,
            placeholderResId = R.drawable.placeholder
        )
    }
}
