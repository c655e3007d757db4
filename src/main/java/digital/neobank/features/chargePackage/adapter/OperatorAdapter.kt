/*
 * Lists mobile operators as radio rows with a name and an icon, keeping one selection.
 * selectedPosition is shared by all rows. A click on either the row or its radio button stores the
 * position, notifies the optional OperatorListener and rebinds every row, so exactly one radio
 * shows checked. The list is diffed through AsyncListDiffer.
 */
package digital.neobank.features.chargePackage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding5
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.features.chargePackage.ImageSize
import digital.neobank.features.chargePackage.Operator

class OperatorAdapter :
    RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder>() {

    /**
     * -1 means no operator is selected; it is an index into the current list and is not reset by
     * submitList.
     */
    var selectedPosition = -1


    /**
     * Nullable, so clicks before attachListener still move the selection but notify nobody.
     */
    var listener: OperatorListener? = null

    fun attachListener(listener: OperatorListener) {
        this.listener = listener
    }


    inner class OperatorViewHolder(
        val binding: RadioItemBinding5
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: Operator) {
            with(binding) {
                textView.text = item.name.getOperatorName(textView.context)
                // The same handler sits on the root and the radio button, so a tap on the radio
                // itself also updates the shared selection.
                root.setOnClickListener {
                    selectedPosition = position
                    listener?.onOperatorSelected(item)
                    notifyDataSetChanged()
                }
                radioButton.setOnClickListener {
                    selectedPosition = position
                    listener?.onOperatorSelected(item)
                    notifyDataSetChanged()
                }
                // Checked state is recomputed on every bind, which is why each click rebinds all
                // rows.
                radioButton.isChecked = selectedPosition == position
                // Only medium images are loaded, and the last medium one wins. With none, the
                // image is left empty.
                imageView.setImageDrawable(null)
                for (operatorImage in item.image) {
                    if (operatorImage.size == ImageSize.medium) {
                        imageView.loadUrlImageWithCallback(operatorImage.url)
                    }
                }
            }
        }
    }


    val differ = AsyncListDiffer(this, OperatorDiffCallback())

    /**
     * areItemsTheSame needs full equality of Operator, while areContentsTheSame compares only the
     * name. Items that match as the same item therefore also match in content whenever equality
     * covers the name.
     */
    class OperatorDiffCallback : DiffUtil.ItemCallback<Operator>() {
        override fun areItemsTheSame(
            oldItem: Operator,
            newItem: Operator
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Operator,
            newItem: Operator
        ): Boolean {
            return oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioItemBinding5.inflate(inflater, parent, false)
        return OperatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        holder.bind(position, differ.currentList[position])
    }

    /**
     * A new list keeps the old selectedPosition, so the checked row is chosen by index, not by
     * operator.
     */
    fun submitList(list: List<Operator>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
