/*
 * Shows a list of ProviderItems as selectable collateral cards in a RecyclerView. setItems
 * replaces the backing list and redraws every row. ProviderViewHolder binds each row, setting the
 * badge, icon, amount caption and value, the credit-enough group, tvBag and a disabled message
 * from the item's flags. Disabled items get a greyed style and ignore taps. The holder keeps the
 * card's original colours and checkable state so a recycled row can be restored for an enabled
 * item.
 */
package digital.neobank.features.collatral

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.CollateralTypeRowBinding as CardItemBinding9
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toAmountString
import digital.neobank.core.extentions.formatAmount as toDecimalAmountString

class CollateralTypesAdapter(
    // Switches the amount caption and, for items with entries, shows the needed collateral amount
    var showCreditAmount: Boolean = false,

    ) : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    /**
     * Backing list read by position in onBindViewHolder; change it through setItems so the adapter
     * is notified.
     */
    val items = mutableListOf<ProviderItems>()
    var clickListener: (ProviderItems) -> Unit = { }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val currentItem = items[position]
        // onCreateViewHolder only creates ProviderViewHolder, so this cast holds for every row.
        val mappingViewHolder = holder as ProviderViewHolder
        mappingViewHolder.bindItem(currentItem) { clickListener(it as ProviderItems) }
        // The row's tap handler calls the holder's own clickListener, so it is reassigned here to
        // the adapter's current listener on each bind.
        mappingViewHolder.clickListener = clickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<Any> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cardItemBinding =
            CardItemBinding9.inflate(layoutInflater, parent, false)

        return ProviderViewHolder(cardItemBinding, parent)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<ProviderItems>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ProviderViewHolder(
        val binding: CardItemBinding9,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var clickListener: (ProviderItems) -> Unit = { }
        /**
         * Defaults are captured once per holder so applyDisabledStyle can restore them when a
         * recycled row goes from a disabled to an enabled item.
         */
        private val defaultCheckable = binding.root.isCheckable
        private val defaultStrokeColors = binding.cardView.strokeColorStateList
        private val defaultBadgeTextColors = binding.badgeText.textColors
        private val defaultIconTint = binding.leadingIcon.imageTintList
        override fun bind(input: Any, clickListener: (Any) -> Unit) {
            bindItem(input as ProviderItems, clickListener)
        }

        fun bindItem(
            item: ProviderItems,
            clickListener: (Any) -> Unit,
        ) {
            // A null enabled flag counts as disabled.
            val enabled = item.enabled ?: false

            val isCreditEnoughGroup = binding.isCreditEnoughGroup

            isCreditEnoughGroup.setVisible(!item.enableCreditEnough)
            binding.badgeText.text = if (item.enableCreditEnough) {
                binding.badgeText.context.getText(R.string.required_credit_satisfied)
            } else {
                item.collateralTypeTitle
            }

            binding.leadingIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.leadingIcon.context,
                    if (item.enableCreditEnough)
                        R.drawable.ic_credit_enough
                    else
                        item.collateralType.getIconRes()
                )
            )

            binding.tvMaxLoanAmount.text = binding.tvMaxLoanAmount.context.getString(
                if (showCreditAmount) R.string.creditExtractionType_amount else R.string.collateral_amount_title
            )

            // With no entries the needed collateral amount is shown; with entries it is the first
            // entry's amount unless showCreditAmount is set. Both aliases name the same
            // formatAmount extension, and a null amount leaves the text null.
            binding.tvMaxAmountValue.text = if (item.items.isEmpty()) {
                item.neededCollateralAmount?.toAmountString()

            } else {
                if (!showCreditAmount)
                    item.items.first().amount?.toDecimalAmountString()
                else
                    item.neededCollateralAmount?.toAmountString()
            }

            // Shown only for enabled items without enableCreditEnough: enabled true with credit
            // not enough shows it, while enabled null or false hides it.
            val groupVisible =
                if (item.enableCreditEnough || item.enabled != true) false else true

            isCreditEnoughGroup.setVisible(groupVisible)

            applyDisabledStyle(enabled = enabled)
            // Taps are ignored unless enabled is exactly true.
            itemView.setOnClickListener {
                if (item.enabled == true)
                    this@ProviderViewHolder.clickListener.invoke(item)
            }
            // Runs after the amount texts are set: a non-empty message hides the caption, value,
            // rial image and arrow and shows the message instead.
            setDisabledMessage(message = item.disabledMessage)

            // Shown only for enabled items with an uncompleted request.
            binding.tvBag.setVisible(
                item.hasUncompletedRequest == true && item.enabled == true
            )


        }

        /**
         * Disabled rows lose click, check and enabled state and take the disabled stroke, text and
         * icon tint colours; enabled rows get back the captured defaults.
         */
        private fun applyDisabledStyle(enabled: Boolean) {
            if (!enabled) {
                binding.root.isClickable = false
                binding.root.isCheckable = false
                binding.root.isEnabled = false
                binding.cardView.setStrokeColor(
                    binding.root.context.resources.getColor(R.color.disabled_stroke)
                )
                binding.badgeText.setTextColor(
                    binding.root.context.resources.getColor(R.color.disabled_text)
                )
                binding.leadingIcon.imageTintList =
                    ColorStateList.valueOf(
                        binding.root.context.resources.getColor(
                            R.color.disabled_text
                        )
                    )
            } else {
                binding.root.isClickable = true
                binding.root.isCheckable = defaultCheckable
                binding.root.isEnabled = true
                binding.cardView.setStrokeColor(defaultStrokeColors)
                binding.badgeText.setTextColor(defaultBadgeTextColors)
                binding.leadingIcon.imageTintList = defaultIconTint
            }
        }

        /**
         * Types without a mapping here, and null, give 0.
         */
        private fun CollateralType?.getIconRes() = when (this) {
            CollateralType.PROMISSORY_NOTE -> R.drawable.ic_collateral_foreign
            CollateralType.FUND -> R.drawable.ic_collateral_commodity
            CollateralType.ELECTRONIC_CHEQUE -> R.drawable.ic_collateral_cash
            else -> 0
        }


        private fun setDisabledMessage(message: String?) {
            // Null and empty messages both count as no message.
            val hasMessage = message?.isNotEmpty() == true

            if (hasMessage) {
                binding.tvDisableMessage.setVisible(true)
                binding.imgArrow.setVisible(false)
                binding.tvDisableMessage.text = message

                binding.tvMaxLoanAmount.setVisible(false)
                binding.tvMaxAmountValue.setVisible(false)
                binding.imgMaxRial.setVisible(false)
            } else {
                binding.tvDisableMessage.setVisible(false)
                binding.imgArrow.setVisible(true)

                binding.tvMaxLoanAmount.setVisible(true)
                binding.tvMaxAmountValue.setVisible(true)
                binding.imgMaxRial.setVisible(true)
            }
        }

    }
}
