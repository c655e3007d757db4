/*
 * A paging adapter that shows credit-score reports as list rows. onBindViewHolder goes through
 * bindReport, which reads the row with getItem, binds it in a ReportViewHolder, and then gives the
 * holder the adapter's onReportClick. The row's debounced click reads the holder's clickListener
 * only when tapped, so the listener assigned after binding is the one that runs.
 * ReportDiffCallback counts two items as the same row only when both id and status match.
 * replaceReports keeps a separate list and triggers a full refresh, while binding reads rows only
 * through getItem.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ListItemDetailBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.applyStyleSecond as applyTextStyleSecond
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClickListenerDefaults
import digital.neobank.core.extentions.setVisible as setViewVisibility
import digital.neobank.R

class IcsReportMappers : PagingDataAdapter<ItemICSReport, MappingViewHolder<Any>>(ReportDiffCallback()) {

    /**
     * Written only by replaceReports, which empties it and then adds the given items.
     */
    val reports = mutableListOf<ItemICSReport>()

    /**
     * Defaults to a no-op and is handed to each holder on every bind, so a later reassignment
     * reaches rows as they are bound again.
     */
    var onReportClick: (ItemICSReport) -> Unit = {

    }

    /**
     * getItem returns null for a row that is not loaded yet, and the holder then treats every
     * field as missing. The cast holds because onCreateViewHolder creates only ReportViewHolder
     * instances.
     */
    fun bindReport(holder: MappingViewHolder<Any>, position: Int) {
        val item = getItem(position)

        (holder as ReportViewHolder).bindReport(item) { onReportClick(it) }
        holder.clickListener = onReportClick
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val view = ListItemDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReportViewHolder(view, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindReport(holder, position)
    }

    /**
     * notifyDataSetChanged redraws every visible row, because no item-level change events are
     * sent.
     */
    fun replaceReports(items: List<ItemICSReport>) {
        reports.clear()
        reports.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Because status is part of identity, a report that moves from ONGOING to ACTIVE is shown as
     * one row removed and another added, not as an update in place.
     */
    class ReportDiffCallback : DiffUtil.ItemCallback<ItemICSReport>() {
        /**
         * تشخیص اینکه دو آیتم یکی هستند یا نه (برای تعیین add/remove/move)
         */
        override fun areItemsTheSame(oldItem: ItemICSReport, newItem: ItemICSReport): Boolean =
            oldItem.id == newItem.id && oldItem.status == newItem.status

        /**
         * تشخیص اینکه محتوای دو آیتم فرقی دارد یا نه (برای بایند دوباره)
         */
        override fun areContentsTheSame(
            oldItem: ItemICSReport,
            newItem: ItemICSReport
        ): Boolean {
            // Contents are compared as whole items, so a change to score, dates or badge rebinds
            // the row.
            return oldItem == newItem
        }
    }

    /**
     * Adapts the generic MappingViewHolder bind to bindReport, and keeps direct references to the
     * views of the row binding.
     */
    inner class ReportViewHolder(
        val binding: ListItemDetailBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        val nameView: MaterialTextView = binding.titleText
        val createDateView: MaterialTextView = binding.dateText
        val uniqueIdValueView: MaterialTextView = binding.codeText
        val statusView: MaterialTextView = binding.statusText
        val badgeView: MaterialTextView = binding.subtitleText
        /**
         * Captured at construction, so a recycled row that was given the bg_n drawable for an "N"
         * badge can get its original background back.
         */
        private val defaultBadgeBackground = badgeView.background
        val operatorImage: AppCompatImageView = binding.leftIcon
        val expiredDateValueView: MaterialTextView = binding.timeText
        val expiredDateView: MaterialTextView = binding.noteText
        val uniqueIdView: MaterialTextView = binding.extraText
        val divider: View = binding.topDivider

        var clickListener: (ItemICSReport) -> Unit = {}

        /**
         * The item is cast to ItemICSReport, so passing any other type throws ClassCastException.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindReport(item as ItemICSReport) { clickListener(it) }
        }

        /**
         * Fills the text first, then the badge, then hides every detail view, and finally reveals
         * views and sets the status tint according to status. Because of this order, the status
         * branch decides the final visibility.
         */
        fun bindReport(data: ItemICSReport?, clickListener: (ItemICSReport) -> Unit) {
            // The click uses the listener assigned by the adapter after binding
            itemView.setDebouncedClickListenerDefaults { this@ReportViewHolder.clickListener(data!!) }
            val context = nameView.context

            badgeView.applyTextStyleSecond(context)
            // When a field is null, the text is cleared, since the view may be recycled from
            // another row.
            if (data?.reportReference != null) {
                uniqueIdValueView.text = data?.reportReference
            } else {
                uniqueIdValueView.text = ""
            }
            // An empty date shows "-" in the same way as a null one. For example, "" becomes "-",
            // while any non-empty string is shown as it is.
            if (data?.expirationDate != null) {
                expiredDateValueView.text =
                    if (data?.expirationDate != null && data?.expirationDate!!.isNotEmpty())
                        data?.expirationDate
                    else "-"
            } else {
                expiredDateValueView.text = "-"
            }

            // The date is inserted into a string resource, and the text is cleared when the date
            // is null.
            if (data?.createDate != null) {
                createDateView.text =
                    context.getString(R.string.what_are_credit_scores_create_date, data?.createDate)
            } else {
                createDateView.text = ""
            }

            // Status text comes from the status's getText, or "-" when there is no status.
            statusView.text =
                data?.status?.getText(context)
                    ?: "-"
            if (data?.scoreBadge != null) {
                // An "N" badge uses the bg_n drawable with no letter, and the name shows only the
                // label, without the score. The icon tint uses the first color of the badge's
                // pair.
                if (data?.scoreBadge!!.name == "N") {
                    uniqueIdValueView.setViewVisibility(false)
                    uniqueIdView.setViewVisibility(false)
                    badgeView.setBackgroundResource(R.drawable.bg_n)
                    badgeView.text = ""
                    if (data?.score != null) {
                        nameView.text =
                            "${context.getString(R.string.what_are_credit_scores_credit_score)}"
                    }
                    operatorImage.backgroundTintList =
                        ColorStateList.valueOf(data?.scoreBadge!!.getColor(context).first)
                } else {
                    // Any other badge restores the captured background and shows the badge name as
                    // its letter. The letter takes the second color of the pair, and the icon
                    // takes the first.
                    badgeView.background = defaultBadgeBackground
                    operatorImage.backgroundTintList = ColorStateList.valueOf(
                        data?.scoreBadge!!.getColor(context).first
                    )
                    badgeView.text = data?.scoreBadge!!.name
                    badgeView.setTextColor(
                        ColorStateList.valueOf(
                            data?.scoreBadge!!.getColor(context).second
                        )
                    )
                    // For example, a score of 720 gives "720 - " followed by the credit-score
                    // label.
                    if (data?.score != null) {
                        nameView.text =
                            "${data?.score} - ${context.getString(R.string.what_are_credit_scores_credit_score)}"
                    }
                }
            }

            // This resets the reference, expiry and divider views to hidden on every bind, so a
            // recycled row never keeps views from an earlier status. It also means the hiding in
            // the "N" branch above has no lasting effect of its own.
            uniqueIdValueView.setViewVisibility(false)
            uniqueIdView.setViewVisibility(false)
            expiredDateValueView.setViewVisibility(false)
            expiredDateView.setViewVisibility(false)
            divider.setViewVisibility(false)

            when (data?.status) {
                // An ongoing report shows the reference, the expiry and the divider.
                Status.ONGOING -> {
                    uniqueIdValueView.setViewVisibility(true)
                    expiredDateValueView.setViewVisibility(true)
                    expiredDateView.setViewVisibility(true)
                    uniqueIdView.setViewVisibility(true)
                    divider.setViewVisibility(true)
                    statusView.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.glamour))
                }

                Status.ACTIVE -> {
                    // An active report hides its reference row when the badge is "N", and
                    // otherwise shows it. It always shows the expiry and the divider.
                    if (data?.scoreBadge?.name == "N") {
                        uniqueIdValueView.setViewVisibility(false)
                        uniqueIdView.setViewVisibility(false)
                    }else{
                        uniqueIdValueView.setViewVisibility(true)
                        uniqueIdView.setViewVisibility(true)
                    }
                    expiredDateValueView.setViewVisibility(true)
                    expiredDateView.setViewVisibility(true)
                    divider.setViewVisibility(true)
                    statusView.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.glade))
                }

                Status.FAILED -> {
                    // FAILED and EXPIRED keep the details hidden and replace any badge letter with
                    // "-".
                    badgeView.text = "-"
                    operatorImage.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.alto))
                    statusView.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.project_orange))
                }

                // Differs from FAILED only in the status tint color.
                Status.EXPIRED -> {
                    badgeView.text = "-"
                    operatorImage.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.alto))
                    statusView.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(R.color.termeric))
                }

                // A row with no status gets the same tint as ONGOING.
                null -> statusView.backgroundTintList =
                    ColorStateList.valueOf(context.resources.getColor(R.color.glamour))
            }
        }
    }
}
