/*
 * Binds the last row of the FAQ section list with FaqSectionItemBinding. It fills questionCategory
 * and a theme-dependent icon the same way the category row does, and a debounced tap on the whole
 * row reports the item.
 */
package digital.neobank.features.profile

import android.view.ViewGroup
import digital.neobank.databinding.FaqSectionItemBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setDebouncedClickListener

class FaqSectionViewHolder(
    val binding: FaqSectionItemBinding,
    val parent: ViewGroup,
) : MappingViewHolder<FaqSectionDto>(binding.root, parent) {
    override fun bind(
        item: FaqSectionDto,
        clickListener: (Any) -> Unit,
    ) {
        itemView.setDebouncedClickListener(action = { clickListener(item) })
        binding.text.text = item.questionCategory
        // When the URL for the active theme is null, an empty string goes to the loader.
        val iconUrl =
            if (binding.root.context.isDarkTheme()) {
                item.questionCategoryDarkIconUrl.orEmpty()
            } else {
                item.questionCategoryLightIconUrl.orEmpty()
            }
        binding.imgFaqRight.loadUrlImageWithLoading(iconUrl)
    }
}
