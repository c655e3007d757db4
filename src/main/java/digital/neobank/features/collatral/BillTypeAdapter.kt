/*
 * Shows one row per collateral type, with its title, an optional description and an icon chosen by
 * type. Each row has a divider unless its item is marked as last. submitList replaces the rows and
 * redraws all of them. setListener sets the single listener that row taps report to, and taps made
 * before it is set do nothing.
 */
package digital.neobank.features.collatral

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.CollateralHomeTypeRowBinding

/** The collateral home's collateral types (the report's totals per type): a tapped row hands its type to the listener. */
class BillTypeAdapter : RecyclerView.Adapter<BillTypeAdapter.TypeViewHolder>() {

    private val items = mutableListOf<TotalAmountPerCollateralType>()
    private var listener: CollateralTypeListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(types: List<TotalAmountPerCollateralType>?) {
        items.clear()
        items.addAll(types.orEmpty())
        notifyDataSetChanged()
    }

    fun setListener(listener: CollateralTypeListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TypeViewHolder(CollateralHomeTypeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            typeTitle.text = item.title
            typeDescription.text = item.description
            // The description view is hidden when the description is null or empty, so the row
            // shrinks to its title.
            typeDescription.setVisible(!item.description.isNullOrEmpty())
            // A row with no type gets resource 0, which leaves the icon without an image.
            typeIcon.setImageResource(
                when (item.type) {
                    CollateralType.PROMISSORY_NOTE -> R.drawable.icon_trim_expiration_date
                    CollateralType.FUND -> R.drawable.icon_lien
                    CollateralType.ELECTRONIC_CHEQUE -> R.drawable.icon_guarantee_hami
                    null -> 0
                }
            )
            // isLastItem comes from the data, not from the position, so a row hides its divider
            // only when its item says so.
            divider.setVisible(!item.isLastItem)
            // The listener is looked up on each tap, so one set after binding still receives it; a
            // null type is passed on as it is.
            root.setOnDebouncedClickListener { listener?.onCollateralTypeSelected(item.type) }
        }
    }

    class TypeViewHolder(val binding: CollateralHomeTypeRowBinding) : RecyclerView.ViewHolder(binding.root)
}
