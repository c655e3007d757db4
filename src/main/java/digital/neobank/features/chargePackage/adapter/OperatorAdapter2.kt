/*
 * Shows operator cards and highlights the one chosen by name. submitWithSelection sets the
 * selected flag on each Operator and submits the list to the AsyncListDiffer, whose currentList
 * backs the count and binding. A selected card gets a larger icon from its "large" image and a
 * bold title. Any other card gets the smaller "medium" deactivated image and normal weight. A tap
 * passes the bound Operator to the listener.
 */
package digital.neobank.features.chargePackage.adapter

import digital.neobank.R

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextCardBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setSizeFromResources
import digital.neobank.features.chargePackage.Operator

class OperatorAdapter2 : RecyclerView.Adapter<OperatorAdapter2.OperatorViewHolder>() {

    /**
     * Stays null until a setter is called. While it is null, taps do nothing.
     */
    private var _listener: OperatorChoiceListener? = null

    val listener
        get() = _listener

    val differ = AsyncListDiffer(this, OperatorDiffCallback())

    fun assignListener(listener: OperatorChoiceListener?) {
        this._listener = listener
    }

    fun setListener(listener: OperatorChoiceListener) {
        this._listener = listener
    }

    /**
     * No id is compared, so items match only when selected, name and title are all equal. A change
     * of selection therefore counts as a removal plus an insertion.
     */
    class OperatorDiffCallback : DiffUtil.ItemCallback<Operator>() {
        override fun
                areItemsTheSame(
            oldItem: Operator,
            newItem: Operator
        ): Boolean {
            return oldItem.selected == newItem.selected &&
                    oldItem.name == newItem.name &&
                    oldItem.title == newItem.title
        }

        override fun
                areContentsTheSame(
            oldItem: Operator,
            newItem: Operator
        ): Boolean {
            return oldItem.selected == newItem.selected &&
                    oldItem.name == newItem.name &&
                    oldItem.title == newItem.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        val binding = IconTextCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OperatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        holder.bind(differ.currentList.get(position))
    }

    /**
     * Matches the name of each item's name against the string. With "MCI", only items whose
     * name.name is "MCI" get selected true, all others get false, and none is selected when
     * nothing matches.
     */
    fun submitWithSelection(newList: List<Operator>, selectedOperator: String) {
        val finalList = newList.toMutableList()
        finalList.forEach {
            it.selected = it.name.name == selectedOperator
        }
        differ.submitList(finalList)
        // If the new list holds the same objects as the current one, the in-place change to
        // selected shows no difference to the diff, so the shown rows are rebound here.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class OperatorViewHolder(val binding: IconTextCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Operator) {
            binding.root.setOnClickListener {
                listener?.onOperatorChosen(
                    item
                )
            }
            binding.titleView.text = item.title

            if (item.selected) {
                binding.iconView.setSizeFromResources(
                    R.dimen.operator_icon_size_selected,
                    R.dimen.operator_icon_size_selected
                )
                // Looks up the size by its name here, while the deactivated image below compares
                // its size directly with a string. Either lookup yields null when nothing matches,
                // and the placeholder is shown in that case.
                val imageUrl: String? =
                    item.image.find { it.size.name == "large" }?.url
                binding.iconView.loadUrlImageWithCallback(
                    imageUrl = imageUrl,
                    placeholderResId = R.drawable.ic_operator_placeholder,
                )
                // Passing the current typeface keeps the font family and changes only the style.
                binding.titleView.setTypeface(
                    binding.titleView.typeface,
                    Typeface.BOLD
                )
            } else {
                binding.iconView.setSizeFromResources(
                    R.dimen.operatorIconSize,
                    R.dimen.operatorIconSize
                )
                val imageUrl: String? =
                    item.deactivateImage.find { it.size == "medium" }?.url
                binding.iconView.loadUrlImageWithCallback(
                    imageUrl = imageUrl,
                    placeholderResId = R.drawable.ic_operator_placeholder,
                )
                binding.titleView.setTypeface(
                    binding.titleView.typeface,
                    Typeface.NORMAL
                )
            }
        }
    }

}
