/*
 * Shows a mixed list of image, text and link rows, each wrapping a ServiceItem inside an
 * ItemAction. The screen fills it through submitItems and sets the two click callbacks.
 * getItemViewType maps each ItemAction case to a view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder back by the same case. The callbacks are
 * read at bind time, so replacing one affects only rows bound afterwards.
 */
package digital.neobank.features.profile.aboutUs

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFrameBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TextViewBinding
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ServiceItem

class AboutUsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must agree on these codes, or the holder casts in
     * onBindViewHolder fail.
     */
    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_TEXT = 2
        private const val TYPE_LINK = 3
    }

    /**
     * submitItems copies rows into this list, so later changes to the caller's list are not shown
     * until it is submitted again.
     */
    private val items = mutableListOf<ItemAction>()
    var onImageClick: () -> Unit = {}
    var onLinkClick: (String) -> Unit = {}

    // Replaces all items and redraws the list
    fun submitItems(newItems: List<ItemAction>) {
        items.clear()
        items.addAll(newItems)
        // No diffing is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ItemAction.Image -> TYPE_IMAGE
            is ItemAction.Description -> TYPE_TEXT
            is ItemAction.Link -> TYPE_LINK
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ItemAction.Image -> (holder as ImageViewHolder).apply { bind(item.item, onImageClick) }
            is ItemAction.Description -> (holder as TextViewHolder).bind(item.item)
            is ItemAction.Link -> (holder as LinkViewHolder).bind(item.item, onLinkClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(ImageFrameBinding.inflate(inflater, parent, false))
            TYPE_TEXT -> TextViewHolder(TextViewBinding.inflate(inflater, parent, false))
            TYPE_LINK -> LinkViewHolder(SingleTextBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    class ImageViewHolder(private val binding: ImageFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceItem, onImageClick: () -> Unit) {
            val imageUrl = imageUrlFor(item.image, binding.root.context)
            // A blank URL hides the image and skips loading, but the click listener is still set.
            binding.iconImage.setVisible(imageUrl.isNotBlank())

            if (imageUrl.isNotBlank()) {
                binding.iconImage.loadUrlImageWithLoading(imageUrl)
            }

            binding.iconImage.setOnClickListener { onImageClick.invoke() }

        }
    }

    class TextViewHolder(private val binding: TextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read when the holder is created, before any bind, so it holds the layout's typeface and
         * not one left by an earlier row.
         */
        private val defaultTypeface = binding.textView.typeface

        fun bind(item: ServiceItem) {
            binding.textView.text = item.text
            // Null or blank text hides the whole row, not only the text view.
            binding.root.setVisible(!item.text.isNullOrBlank())
            // The English font is applied for English text; other text gets the layout's original
            // typeface back, so a recycled holder does not keep the English font.
            if (item.isTheTextInEnglish == true) binding.textView.applyEnglishFont(binding.root.context)
            else binding.textView.typeface = defaultTypeface
        }
    }

    class LinkViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceItem, onLinkClick: (String) -> Unit) {
            // A missing or blank title falls back to a string resource, and visibility is then
            // judged on the text actually shown.
            binding.text.text = item.title?.takeIf { it.isNotBlank() }
                ?: binding.root.context.getString(R.string.empty)
            binding.root.setVisible(!binding.text.text.isNullOrBlank())

            // The item's text is used as the link when present, otherwise its target
            val target = when {
                // Example: text "x" with target "y" links to "x". Null text with a null target
                // gives an empty target.
                !item.text.isNullOrBlank() -> item.text
                else -> item.target ?: ""
            }

            // The listener captures this bind's target, so a recycled holder follows its current
            // item, and a blank target sends no callback.
            binding.text.setDebouncedClickListener {
                if (target.isNotBlank()) onLinkClick.invoke(target)
            }
        }
    }
}
