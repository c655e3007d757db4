/*
 * Shows a paged list of campaign Content items in two row layouts, chosen by each item's status.
 * Active items and items with an unknown status use a banner row, and expired items use an icon
 * row. getItemViewType picks the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts that holder and binds the item. Both holders pick a dark-theme image URL
 * when the context is dark and send row taps to the adapter-level clickListener.
 * ContentDiffCallback decides which paged updates move, insert or rebind rows.
 */
package digital.neobank.features.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingBinding3
import app.ui.binding.LoadingStatusBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

class CampaignViewModel2 : PagingDataAdapter<Content, MappingViewHolder<Any>>(ContentDiffCallback()) {

    /**
     * Shared by every row and read at tap time, so assigning it after rows are bound still affects
     * them. Defaults to a no-op.
     */
    var clickListener: (Content) -> Unit = { _: Content -> }

    inner class BannerViewHolder(
        val binding: LoadingStatusBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        /**
         * Casts to Content, so a non-Content item throws ClassCastException here.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindContent(item as Content, clickListener)
        }

        fun bindContent(item: Content, clickListener: (Content) -> Unit) {
            binding.counterText.text = item.name
            binding.titleText.text = item.expirationDate

            // Title and message are hidden together whenever the date is null or empty.
            binding.titleText.setVisible(!item.expirationDate.isNullOrEmpty())

            binding.messageText.setVisible(!item.expirationDate.isNullOrEmpty())

            // The day count is followed by a fixed Persian suffix. With a null count the text
            // would start with "null", so the next step hides the view in that case.
            binding.actionText.text = "${item.daysLeftTillExpiration}  روز تا پایان جشنواره"

            binding.actionText.setVisible(item.daysLeftTillExpiration != null)

            // In dark theme the dark banner is used when present, else the regular one. For
            // example, bannerDarkUrl null and bannerUrl set yields bannerUrl. A null result
            // reaches the loader as an empty string.
            val imageUrl = if (parent.context.isDarkTheme()) {
                item.bannerDarkUrl ?: item.bannerUrl
            } else {
                item.bannerUrl
            }

            binding.iconImage.loadUrlImageWithLoading(
                url = imageUrl ?: "",
                diskCacheStrategy = DiskCacheStrategy.ALL,
                placeholderResId = R.drawable.imagePlaceholder
            )

            // Invokes the adapter's clickListener property, not the clickListener parameter,
            // passing the bound item.
            binding.root.setDebouncedClickListener {
                this@CampaignViewModel2.clickListener.invoke(item)
            }
        }
    }

    inner class IconViewHolder(
        val binding: LoadingBinding3,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindContent(item as Content, clickListener)
        }

        fun bindContent(item: Content, clickListener: (Content) -> Unit) {
            binding.subtitleText.text = item.name

            // Sets all four avatar corners to 16 with the same corner family, reapplied on every
            // bind so recycled views get the same shape.
            val shapeModel =
                binding.avatar.shapeAppearanceModel.toBuilder().setTopLeftCorner(0, 16F).setTopRightCorner(0, 16F).setBottomLeftCorner(0, 16F)
                    .setBottomRightCorner(0, 16F).build()
            binding.avatar.shapeAppearanceModel = shapeModel

            // Follows the same dark-theme fallback as the banner, using iconDarkUrl and iconUrl.
            val imageUrl = if (parent.context.isDarkTheme()) {
                item.iconDarkUrl ?: item.iconUrl
            } else {
                item.iconUrl
            }

            // The loader's onLoading callback drives setLoading, toggling the spinner while the
            // icon loads.
            binding.avatar.loadUrlImageWithLoading(
                imageUrl ?: "",
                1,
                onLoading = { showLoading -> setLoading(show = showLoading) },
                diskCacheStrategy = DiskCacheStrategy.ALL
            )

            binding.root.setDebouncedClickListener {
                this@CampaignViewModel2.clickListener.invoke(item)
            }
        }

        /**
         * Shows or hides the loading view and hides its text on every call.
         */
        private fun setLoading(show: Boolean) {
            binding.loadingView.apply {
                setVisible(show)
                hideText()
            }
        }
    }

    /**
     * The holder cast matches the type because onCreateViewHolder built the holder from the same
     * view type.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val item = getItem(position)
        // Any exception, such as item!! on a null entry or a failed cast, is caught and printed,
        // leaving the row's views as they were.
        try {
            when (getItemViewType(position)) {
                0 -> {
                    val bannerViewHolder = holder as BannerViewHolder
                    bannerViewHolder.bindContent(item!!) { clickListener.invoke(it) }
                }

                else -> {
                    val iconViewHolder = holder as IconViewHolder
                    iconViewHolder.bindContent(item!!) { clickListener.invoke(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both bindings are inflated on each call and only the one matching viewType is used: type 0
     * gets the banner holder, any other value the icon holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val bannerBinding = LoadingStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val iconBinding = LoadingBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return if (viewType == 0)
            BannerViewHolder(bannerBinding, parent)
        else
            IconViewHolder(iconBinding, parent)
    }

    override fun getItemCount(): Int {
        // Counts the current snapshot, which includes placeholder slots as null entries.
        return snapshot().size
    }

    // Active campaigns use the banner layout (0), expired ones the icon layout (1)
    override fun getItemViewType(position: Int): Int {
        // A null item or any status other than the two named ones falls back to banner type 0.
        return when {
            getItem(position)?.status == Status.ACTIVE -> {
                0
            }

            getItem(position)?.status == Status.EXPIRED -> {
                1
            }

            else -> {
                0
            }
        }
    }


    class ContentDiffCallback : DiffUtil.ItemCallback<Content>() {

        /**
         * Identity needs id, name, category and both icon URLs to match, so a renamed item is
         * treated as a removal plus insertion rather than a rebind.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.category == newItem.category &&
                    oldItem.iconUrl == newItem.iconUrl &&
                    oldItem.iconDarkUrl == newItem.iconDarkUrl
        }

        /**
         * These are the fields of areItemsTheSame plus status, banner URLs and dates, so a change
         * in any of them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Check if all relevant fields are the same, status included
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.category == newItem.category &&
                    oldItem.iconUrl == newItem.iconUrl &&
                    oldItem.iconDarkUrl == newItem.iconDarkUrl &&
                    oldItem.status == newItem.status &&
                    oldItem.expirationDate == newItem.expirationDate &&
                    oldItem.daysLeftTillExpiration == newItem.daysLeftTillExpiration &&
                    oldItem.bannerUrl == newItem.bannerUrl &&
                    oldItem.bannerDarkUrl == newItem.bannerDarkUrl
        }
    }

}
