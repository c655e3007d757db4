/*
 * Shows a list of plan items as material cards in a RecyclerView. bindPlanItems swaps in a new
 * list and redraws everything, then onBindViewHolder fills each PlanViewHolder and hands it the
 * adapter's onItemClick. Each card shows the merchant, plan name, logo and expiry date, plus
 * either a tinted badge and colored status for the item's mandate or a no-mandate state. Tapping a
 * card calls the holder's current clickListener and then redraws every card.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialCardBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.tintImageView
import digital.neobank.core.extentions.setVisible

class PlanAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    /**
     * The adapter owns this list; change it through bindPlanItems so the RecyclerView is told
     * about the change.
     */
    val items = mutableListOf<PlanItems>()
    /**
     * Does nothing until a caller assigns a handler; whatever is assigned here is copied into each
     * holder when it is bound.
     */
    var onItemClick: (PlanItems) -> Unit = ::ignoreClick

    /**
     * Clears and refills the list, then redraws all rows without diffing; an empty list leaves no
     * cards.
     */
    fun bindPlanItems(items: List<PlanItems>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        val item = items[position]
        (holder as PlanViewHolder).apply {
            bindPlan(item) { data -> dispatchClick(data) }
            // This is assigned after bindPlan, but the card's tap handler reads clickListener only
            // at tap time, so this handler is the one that runs.
            clickListener = onItemClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = MaterialCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding, parent)
    }

    private fun ignoreClick(item: PlanItems) = Unit

    private fun dispatchClick(item: Any) {
        onItemClick(item as PlanItems)
    }


    inner class PlanViewHolder(
        val binding: MaterialCardBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<PlanItems>(binding.root, parent) {

        /**
         * Stays a no-op until onBindViewHolder replaces it with the adapter's onItemClick.
         */
        var clickListener: (PlanItems) -> Unit = ::ignoreItemClick

        /**
         * Every field is reassigned on each bind so a recycled card shows nothing from its
         * previous item, except the tint settings noted below.
         */
        fun bindPlan(item: PlanItems, clickListener: (Any) -> Unit) {
            val plan = item.plan
            binding.captionText.text = plan?.merchantName
            binding.statusText.text = plan?.planName
            val merchantLogoUrl = if (binding.root.context.isDarkTheme()) {
                item.plan?.merchantLogoUrl ?: ""
            } else {
                item.plan?.merchantLogoUrl ?: ""
            }
            binding.leadingIcon.loadUrlImageWithCallback(merchantLogoUrl)
            if (item.mandate != null) {
                // The pair's first value is the status text and its second a color resource id,
                // which is applied below to the value text and the trailing icon.
                val statusData = item.mandate?.status?.getTextAndColor(
                    binding.root.context,
                )
                binding.badgeText.text = item.mandate?.status?.value;
                binding.badgeText.setVisible(true)
                // Only these three statuses set a badge tint; any other status keeps whatever tint
                // the recycled badge last had.
                if (item.mandate?.status == AdvocacyPlanStatus.AWAITING_CONFIRMATION) {
                    binding.badgeText.backgroundTintList = ColorStateList.valueOf(
                        binding.root.context.resources.getColor(R.color.awaitingConfirmationTint)
                    )
                }
                if (item.mandate?.status == AdvocacyPlanStatus.CONFIRMED) {
                    binding.badgeText.backgroundTintList = ColorStateList.valueOf(
                        binding.root.context.resources.getColor(R.color.confirmedTint)
                    )
                }
                if (item.mandate?.status == AdvocacyPlanStatus.AWAITING_REVOCATION) {
                    binding.badgeText.backgroundTintList = ColorStateList.valueOf(
                        binding.root.context.resources.getColor(R.color.awaitingRevocationTint)
                    )
                }
                binding.valueText.text = statusData?.first;
                // When the status yields no color, the value text color and the icon tint stay as
                // they were after the previous bind.
                statusData?.second?.let { color ->
                    binding.valueText.setTextColor(
                        ContextCompat.getColor(
                            binding.valueText.context,
                            color
                        )
                    )
                    binding.trailingIcon.tintImageView(color)
                }
            } else {
                // The mandate branch sets the chip visible again, so a recycled card shows it
                // there.
                binding.badgeText.setVisible(false)
                binding.valueText.text = parent.context.resources.getString(R.string.noMandateStatus);
                binding.valueText.setTextColor(
                    ContextCompat.getColor(
                        binding.valueText.context,
                        R.color.noMandateColor
                    )
                )
                binding.trailingIcon.tintImageView(R.color.noMandateColor)
            }
            // The expiration date is shown exactly as given, with no formatting.
            binding.subtitleText.text = item.plan?.expirationDate
            // The listener is replaced on every bind so that it captures this card's current item.
            itemView.setOnClickListener { onItemClicked(item) }
        }

        override fun bind(item: PlanItems, clickListener: (Any) -> Unit) {
            bindPlan(item, clickListener)
        }

        private fun ignoreItemClick(item: PlanItems) = Unit

        private fun performClick(item: PlanItems) {
            clickListener(item)
            // The holder is an inner class, so this redraws every row of the enclosing adapter
            // after each tap.
            notifyDataSetChanged()
        }

        private fun onItemClicked(item: PlanItems) {
            performClick(item)
        }
    }

}
