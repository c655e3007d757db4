/*
 * Shows fund collateral options as single-choice radio rows in a RecyclerView, keeping the list in
 * an AsyncListDiffer. A click on a row or its radio button calls markSelected, which submits a new
 * list where only the option with the clicked fundId is selected. The listener then gets a copy of
 * that option marked as selected. Rows are matched by fundId and rebound when their contents
 * differ, so a change of selection redraws only the affected rows.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FundCollateralOptionRowBinding as RadioRowBinding2
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.toPersianDigits

class FundCollateralOptionActions :
    RecyclerView.Adapter<FundCollateralOptionActions.FundCollateralOptionHandler>() {

    private var listener: OnFundCollateralOptionSelectedListener? = null

    /**
     * Holds the list shown by the adapter; lists are diffed off the main thread, so currentList
     * can lag behind a just-submitted list until the diff finishes.
     */
    private val differ = AsyncListDiffer(this, FundCollateralDiffCallback())

    inner class FundCollateralOptionHandler(
        private val binding: RadioRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FundCollateralOption) {
            with(binding) {
                // Clears the old listener first, so the programmatic isChecked change below on a
                // recycled holder does not fire the previous row's listener.
                radioButton.setOnCheckedChangeListener(null)

                valueText.text = item.fundName
                radioButton.isChecked = item.isSelected
                // A null units value leaves the subtitle empty.
                subtitleText.text = item.units?.let { toPersianDigits(it) }

                root.setBackgroundResource(
                    if (item.isSelected) R.drawable.selected_row_background
                    else R.drawable.row_background
                )

                // Shared by the row click and the radio check; it does nothing for an already
                // selected item, so repeat clicks neither resubmit nor notify.
                val onSelectClick = {
                    if (!item.isSelected) {
                        markSelected(item)
                        // The captured item still has isSelected false, so the listener gets a
                        // copy marked as selected.
                        listener?.onOptionSelected(item.copy(isSelected = true))
                    }
                }

                root.setDebouncedClickListener { onSelectClick() }

                radioButton.setOnCheckedChangeListener { _, checked ->
                    if (checked && !item.isSelected) {
                        onSelectClick()
                    } else if (!checked && item.isSelected) {
                        // The selected option can't be unchecked directly
                        radioButton.isChecked = true
                    }
                }
            }
        }
    }

    fun setItems(list: List<FundCollateralOption>) {
        differ.submitList(list)
    }

    fun getDiffer(): AsyncListDiffer<FundCollateralOption> = differ

    fun setListener(listener: OnFundCollateralOptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FundCollateralOptionHandler {
        val binding = RadioRowBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FundCollateralOptionHandler(binding)
    }

    override fun onBindViewHolder(
        holder: FundCollateralOptionHandler,
        position: Int
    ) {
        // Rebinding after markSelected's diff gives this row a fresh item, which replaces the
        // stale captured item in the click lambdas.
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun getCurrentOptions(): List<FundCollateralOption> =
        differ.currentList

    fun selectedOption(): FundCollateralOption? =
        getCurrentOptions().firstOrNull { it.isSelected }

    /**
     * With A selected and B, C not, selecting C gives A false, B false, C true; options that share
     * C's fundId would all become selected.
     */
    private fun markSelected(selected: FundCollateralOption) {
        differ.submitList(
            differ.currentList.map { option ->
                option.copy(isSelected = option.fundId == selected.fundId)
            }
        )
    }

    class FundCollateralDiffCallback :
        DiffUtil.ItemCallback<FundCollateralOption>() {

        override fun areItemsTheSame(
            oldItem: FundCollateralOption,
            newItem: FundCollateralOption
        ): Boolean = oldItem.fundId == newItem.fundId

        /**
         * Uses full equality, so a change in isSelected alone counts as changed content and the
         * row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: FundCollateralOption,
            newItem: FundCollateralOption
        ): Boolean = oldItem == newItem
    }
}
