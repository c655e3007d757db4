/*
 * Single-choice list of amounts, where each row shows a formatted amount and a radio button.
 * submitList replaces the rows and stores the grand total. While a preset selectedAmount is
 * non-zero, binding checks the row whose amount equals that total. A tap clears the preset,
 * records the row's position, reports the amount through the callback and rebinds every row, so
 * exactly one radio follows selectedPosition.
 */
package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone

class KeepStateAmountRadioAdapter(
    private var selectedAmount: Double = 0.0,
) : RecyclerView.Adapter<MappingViewHolder<Any>>() {


    // region data members
    lateinit var radioSelectItem: AmountCallback
    /**
     * Amount of the chosen row; it starts as the grand total passed to submitList.
     */
    private var totalAmount: Double = 0.0
    var clickListener: (Any) -> Unit = {}
    private val radioList: ArrayList<KeepStateAmountRadio> = arrayListOf()
    /**
     * Compared with each row's own position field, not its adapter index; -1 leaves every row
     * unchecked.
     */
    var selectedPosition = -1
    // endregion


    // region setters and getters
    fun setOnRadioSelectListener(radioSelectItem: AmountCallback) {
        this.radioSelectItem = radioSelectItem
    }
    // endregion


    // region helper methods

    fun submitList(newData: List<KeepStateAmountRadio>, grandTotal: Double) {
        totalAmount = grandTotal
        radioList.clear()
        radioList.addAll(newData)

        notifyDataSetChanged()
    }
    // endregion

    override fun getItemCount(): Int {
        return radioList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = RadioItemBinding4.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        return AmountRadioViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        try {
            // An out-of-range index or a holder of another type only prints a stack trace and
            // leaves the row as it was.
            val radio = radioList[position]
            (holder as AmountRadioViewHolder).bindItem(radio) {
            }
            // For example, with a non-zero preset, a grand total of 1000.0 and rows of 500.0 and
            // 1000.0, the 1000.0 row becomes selected.
            if(selectedAmount != 0.0) if (totalAmount  == radio.data) {
                selectedPosition = radio.position
                totalAmount = radio.data
            }


            onRadioClick(holder.binding.radioButton, radio)
            onRadioClick(holder.binding.container, radio)


            // The check state comes only from selectedPosition, so a recycled row never keeps a
            // stale check.
            holder.binding.radioButton.isChecked = selectedPosition == radio.position

            // Hides the divider under the last row only.
            holder.binding.divider.setVisibleOrGone(position != radioList.size - 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // Selecting a row resets the preset amount and reports the chosen amount
    fun onRadioClick(view: View, item: KeepStateAmountRadio) {
        view.setOnClickListener {
            // Zeroing the preset turns off the match in onBindViewHolder, so the user's tap
            // decides the selection from now on.
            selectedAmount = 0.0
            selectedPosition = item.position
            totalAmount = item.data
            // setOnRadioSelectListener must be called before any tap; otherwise this lateinit
            // access throws.
            radioSelectItem.onAmountChanged(item.data)
            // Rebinds every row so the previously checked radio clears.
            notifyDataSetChanged()
        }
    }


    // region view holder classes
    inner class AmountRadioViewHolder(val binding: RadioItemBinding4, val parent: ViewGroup) :
        MappingViewHolder<Any>(binding.root, parent) {
        override fun bind(data: Any, clickListener: (Any) -> Unit) {
            bindItem((data as KeepStateAmountRadio), clickListener)
        }

        fun bindItem(item: KeepStateAmountRadio, clickListener: (Any) -> Unit) {

            itemView.setOnDebouncedClickListener { clickListener(item) }

            binding.radioButton.setOnDebouncedClickListener { clickListener(item) }

            binding.labelText.text = item.data.formatAmount()
        }
    }
    // endregion
}
