/*
 * Shows a list of car services in a RecyclerView, one row each with a title, an optional
 * description, a colored status tag and a debt amount. updateDetails replaces the whole list and
 * redraws every row. onBindViewHolder casts each holder to CarServiceViewHolder, binds the item,
 * then copies the adapter's onServiceClick into the holder. Row taps are debounced and call the
 * holder's clickListener, so a new onServiceClick reaches a row only once that row is bound again.
 */
package digital.neobank.features.carServices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import digital.neobank.databinding.CarServiceItemBinding
import com.google.android.material.textview.MaterialTextView
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setLongAmountPlain
import androidx.constraintlayout.widget.Group

class CarServicesAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val services = mutableListOf<ListCarServicesDtoCarService>()
    var onServiceClick: (ListCarServicesDtoCarService) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = CarServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarServiceViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // Any exception here, including a failed cast, is printed and swallowed, and the row keeps
        // whatever it showed before.
        try {
            val item = services[position]
            (holder as CarServiceViewHolder).bindItem(item) { onServiceClick(it) }
            // Setting this after bindItem still works because the click lambda reads clickListener
            // at tap time, not at bind time.
            holder.clickListener = onServiceClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = services.size

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen.
     */
    fun updateDetails(details: List<ListCarServicesDtoCarService>) {
        services.clear()
        services.addAll(details)
        notifyDataSetChanged()
    }

    inner class CarServiceViewHolder(
        val binding: CarServiceItemBinding, val parentView: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parentView) {

        val titleView: TextView = binding.tvTitle
        val arrowView: ImageView = binding.arrowImg
        val feeView: TextView = binding.tvFee
        val statusView: MaterialTextView = binding.tvStatus
        /**
         * Captured once per holder so a recycled row whose tag has no color can return to the
         * layout's colors instead of keeping another row's color.
         */
        private val defaultStatusColors = statusView.textColors
        val debtView: MaterialTextView = binding.tvDebt
        val debtAmountView: MaterialTextView = binding.tvDebtAmount
        val debtCurrencyView: ImageView = binding.imgDebtCurrency
        val debtGroup: Group = binding.debtGroup

        var clickListener: (ListCarServicesDtoCarService) -> Unit = {}

        /**
         * Both casts are unchecked, so an item of another type throws in bindItem.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            this.bindItem(
                item as ListCarServicesDtoCarService,
                clickListener as (ListCarServicesDtoCarService) -> Unit
            )
        }

        fun bindItem(
            item: ListCarServicesDtoCarService,
            clickListener: (ListCarServicesDtoCarService) -> Unit
        ) {

            // The row click goes to the listener assigned to this holder, not the one passed in
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }

            // Non optional items:
            titleView.text = item.title

            // Optional items:
            feeView.text = item.description
            feeView.setVisible(item.description != null)

            // A null lastRequest, statusDetails or hasTag all count as no tag, and then the status
            // text and color are left unchanged and only hidden.
            val hasTag = item.lastRequest?.statusDetails?.hasTag == true

            statusView.setVisible(hasTag)

            if (hasTag) {
                statusView.text = item.lastRequest!!.statusDetails!!.statusTitle
                val tagColorRes = item.lastRequest!!.statusDetails!!.tagColor?.tagColor
                if (tagColorRes != null) {
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, tagColorRes))
                } else {
                    statusView.setTextColor(defaultStatusColors)
                }
            }

            // A null showDebtAmount hides the debt group.
            debtGroup.setVisible(item.showDebtAmount == true)

            // The amount is written even when the group is hidden, with null shown as 0.
            debtAmountView.setLongAmountPlain(item.debtAmount?.toLong() ?: 0)
        }
    }
}
