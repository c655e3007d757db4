/*
 * Shows the about-us screen as a vertical list of sections of two kinds, each drawn by its own
 * holder. updateSections sorts the incoming sections by viewOrder, drops those with nothing to
 * show, and redraws the list. AboutSections entries become a nested list whose rows come from
 * buildRows, while a ListItemsSection becomes one tappable row with a title and an icon. The click
 * callbacks are read when a row is bound, so they should be set before sections are submitted.
 */
package digital.neobank.features.profile.aboutUs

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewBinding
import app.ui.binding.TwoImageBinding
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AboutSections
import digital.neobank.core.util.ListItemsSection
import digital.neobank.core.util.Section

class AboutSectionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After updateSections this holds only AboutSections and ListItemsSection entries, which is
     * why the casts in onBindViewHolder succeed for every position.
     */
    private val sections = mutableListOf<Section>()
    /**
     * Handed to each nested AboutUsAdapter when a section row is bound; replacing it later does
     * not reach rows already bound.
     */
    var onImageClick: () -> Unit = {}
    var onLinkClick: (String) -> Unit = {}
    /**
     * Called with the whole section, and only when it has visible items or an enabled plain-text
     * item.
     */
    var onBranchesClick: (ListItemsSection) -> Unit = {}

    /**
     * Updates sections while filtering out truly empty entries.
     */
    fun updateSections(newSections: List<Section>) {
        sections.clear()
        // An AboutSections is kept only if buildRows gives at least one row, a ListItemsSection
        // only if it has a title or a visible item, and any other Section type is dropped.
        sections += newSections.sortedSections().filter { section ->
            when (section) {
                is AboutSections -> section.items.buildRows().isNotEmpty()
                is ListItemsSection -> section.hasContent()
                else -> false
            }
        }
        // The whole list is redrawn because no diff is computed between the old and new sections.
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    override fun getItemViewType(position: Int): Int {
        return when (sections[position]) {
            is AboutSections -> VIEW_TYPE_SECTION
            is ListItemsSection -> VIEW_TYPE_LIST_ITEMS
            else -> VIEW_TYPE_SECTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AboutSectionsViewHolder -> {
                val section = sections[position] as AboutSections
                holder.bind(section, onImageClick, onLinkClick)
            }

            is ListItemsViewHolder -> {
                val section = sections[position] as ListItemsSection
                holder.bind(section, onBranchesClick)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The view types come from getItemViewType, so any other value means the two are out of
        // step.
        return when (viewType) {
            VIEW_TYPE_SECTION -> {
                val binding = RecyclerViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AboutSectionsViewHolder(binding)
            }

            VIEW_TYPE_LIST_ITEMS -> {
                val binding = TwoImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ListItemsViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    class ListItemsViewHolder(private val binding: TwoImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            section: ListItemsSection,
            onBranchesClick: (ListItemsSection) -> Unit,
        ) {
            with(binding) {
                val plainTextItem = section.findPlainTextItem()
                val listItems = section.getSortedVisibleItems()
                // A null or blank title falls back to the default branches string.
                val resolvedTitle = section.title
                    ?.takeIf { it.isNotBlank() }
                    ?: root.context.getString(R.string.branches_default_title)
                captionText.text = resolvedTitle
                // In dark theme the dark icon is used when present, otherwise the regular icon.
                val iconUrl = if (secondImage.context.isDarkTheme()) {
                    section.darkIcon ?: section.icon
                } else {
                    section.icon
                }
                secondImage.loadUrlImageWithLoading(iconUrl.orEmpty())
                // A section with no visible items and no enabled plain-text item is shown if
                // titled but ignores taps; the else branch makes both branches return Unit.
                val listItemsClick = {
                    if (listItems.isNotEmpty() || plainTextItem != null) {
                        onBranchesClick(section)
                    } else Unit
                }
                // All five views share one handler, so a tap anywhere on the row behaves the same.
                topDivider.setOnDebouncedClickListener { listItemsClick() }
                secondImage.setOnDebouncedClickListener { listItemsClick() }
                captionText.setOnDebouncedClickListener { listItemsClick() }
                firstImage.setOnDebouncedClickListener { listItemsClick() }
                bottomDivider.setOnDebouncedClickListener { listItemsClick() }
                // This matches hasContent, which updateSections already applied, so rows that
                // reach here are normally shown.
                root.setVisible(listItems.isNotEmpty() || section.title.isNullOrBlank().not())
            }
        }

    }

    class AboutSectionsViewHolder(private val binding: RecyclerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps one nested adapter and refills it on every bind, so a recycled holder
         * shows only its new section's rows.
         */
        private val itemAdapter = AboutUsAdapter()

        init {
            with(binding.listView) {
                adapter = itemAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }

        fun bind(
            section: AboutSections,
            onImageClick: () -> Unit,
            onLinkClick: (String) -> Unit,
        ) {
            itemAdapter.onImageClick = onImageClick
            itemAdapter.onLinkClick = onLinkClick
            val rows = section.items.buildRows()
            itemAdapter.submitItems(rows)
        }
    }

    companion object {
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_LIST_ITEMS = 2
    }
}
