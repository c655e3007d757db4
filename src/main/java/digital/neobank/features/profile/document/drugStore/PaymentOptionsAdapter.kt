/*
 * Lists payment options as radio rows, where only the row at selectedPosition shows as checked.
 * replaceItems swaps the whole list and redraws it. bindOption binds each row, then gives the
 * radio a click listener that records the tapped position, reports the option through onItemClick
 * and redraws every row, so only the new position stays checked. Enabled rows show the option's
 * message with the label's default colors. Disabled rows are greyed out and show disabledMessage,
 * colored and given an icon according to disableType.
 */
package digital.neobank.features.profile.document.drugStore

import digital.neobank.R

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioOptionBinding2 as RadioOptionBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible as setViewVisibility

class PaymentOptionsAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    val items: MutableList<PaymentOptions> = mutableListOf()
    var onItemClick: (PaymentOptions) -> Unit = { _ ->
    }
    /**
     * A value of -1 means no row is checked, since no adapterPosition equals it. It is a plain
     * index that replaceItems does not reset, so after a replacement the row at the same index
     * stays checked.
     */
    var selectedPosition = -1

    inner class PaymentOptionViewHolder(
            val binding: RadioOptionBinding,
            val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {

        var itemClickListener: (PaymentOptions) -> Unit = {}

        /**
         * Taken from the inflated layout so that an enabled bind can restore the label's original
         * colors after a disabled bind has recolored it.
         */
        private val defaultLabelColors: ColorStateList = binding.labelText.textColors

        override fun bind(o: Any, clickListener: (Any) -> Unit) {
            bindItem((o as PaymentOptions), clickListener)
        }

        fun bindItem(
                item: PaymentOptions,
                clickListener: (Any) -> Unit,
        ) {
            // Compares this holder's position with selectedPosition at bind time. The
            // notifyDataSetChanged after each tap rebinds every row, so this check runs again
            // everywhere.
            binding.selectRadio.isChecked = adapterPosition == selectedPosition
            // A view keeps only one click listener, so this one is replaced by the listener
            // bindOption sets right after this call.
            binding.selectRadio.setOnClickListener {
                itemClickListener(item)
            }
            binding.selectRadio.text = item.title
            if (item.enabled == true) {
                binding.selectRadio.isEnabled = true
                binding.root.context.resources.getColor(R.color.colorPrimary)?.let {
                    binding.selectRadio.setTextColor(
                            it
                    )
                }
                binding.selectRadio.buttonTintList =
                        AppCompatResources.getColorStateList(binding.root.context, R.color.colorAccent)
                binding.labelText.setTextColor(defaultLabelColors)
                binding.iconImage.setViewVisibility(false)

                // The label is shown only for a non-empty message and hidden otherwise, so a
                // recycled row does not keep an old message.
                if (!item.message.isNullOrEmpty()) {
                    binding.labelText.setViewVisibility(true)
                    binding.labelText.text = item.message
                } else
                    binding.labelText.setViewVisibility(false)
            } else {
                binding.selectRadio.isEnabled = false
                binding.selectRadio.isClickable = false
                binding.selectRadio.setTextColor(binding.root.context.resources.getColor(R.color.colorDisabled))
                binding.selectRadio.buttonTintList = ColorStateList.valueOf(binding.root.context.resources.getColor(R.color.colorDisabled))
                // When disableType is null, neither this block nor the when below changes the
                // label's text, visibility or color.
                if (item.disableType != null) {
                    if (!item.disabledMessage.isNullOrEmpty()) {
                        binding.labelText.setViewVisibility(true)
                        binding.labelText.text = item.disabledMessage
                    } else {
                        binding.labelText.setViewVisibility(false)
                    }
                }
                // INFO shows the label in the warning color with no icon. ERROR uses the secondary
                // color and shows the icon.
                when (item.disableType) {
                    PaymentOptionDisableType.INFO -> {
                        binding.labelText.setTextColor(binding.root.context.resources.getColor(R.color.colorWarning))
                        binding.iconImage.setViewVisibility(false)
                    }
                    PaymentOptionDisableType.ERROR -> {
                        binding.labelText.setTextColor(binding.root.context.resources.getColor(R.color.colorSecondary))
                        binding.iconImage.setViewVisibility(true)
                    }
                    null -> {}
                }
            }
            // The divider is hidden only for a row whose item equals the last item. For example,
            // with three options, rows 0 and 1 show it and row 2 does not. Rows are bound only
            // when items is non-empty, so last() always has an element.
            binding.divider.setViewVisibility(items.last() != item)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<PaymentOptions>) {
        // The options are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the rows until replaceItems is called again.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MappingViewHolder<Any> {
        return PaymentOptionViewHolder(
                RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
        )
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, i: Int) {
        bindOption(holder, i)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindOption(holder: MappingViewHolder<Any>, i: Int) {

        val option = items[i]
        val optionHolder = holder as PaymentOptionViewHolder

        optionHolder.bindItem(option) { item ->
            onItemClick(item as PaymentOptions)
        }

        optionHolder.binding.selectRadio.setOnClickListener {
            // i is the position captured when this row was bound. The full redraw that follows
            // rebinds every row with current positions.
            selectedPosition = i
            onItemClick(option)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }


}
