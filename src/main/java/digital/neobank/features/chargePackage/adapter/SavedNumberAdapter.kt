/*
 * Shows saved phone numbers with name, number and operator icon, and reports a tapped row to an
 * optional SavedNumberListener. Rows come from AsyncListDiffer, whose callback treats a change in
 * identity-like fields as a new item and a change only in the phone number as a content update.
 */
package digital.neobank.features.chargePackage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSavedNumberBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.internetPackage.SavedNumberResponse

class SavedNumberAdapter :
    RecyclerView.Adapter<SavedNumberAdapter.SavedNumberViewHolder>() {

    /**
     * Nullable, so taps before attachListener are ignored.
     */
    var listener: SavedNumberListener? = null

    fun attachListener(listener: SavedNumberListener) {
        this.listener = listener
    }

    val differ = AsyncListDiffer(this, SavedNumberDiffCallback())

    inner class SavedNumberViewHolder(
        val view: ItemSavedNumberBinding
    ) : RecyclerView.ViewHolder(view.root) {
        fun bind(savedNumberResponse: SavedNumberResponse) {
            // The debounced listener is set again on every bind, so it always refers to the
            // response currently shown in this holder.
            itemView.setDebouncedClickListener {
                listener?.onSavedNumberSelected(savedNumberResponse)
            }
            with(view) {
                tvName.text = savedNumberResponse.name
                tvPhoneNumber.text = savedNumberResponse.phoneNumber
                // A null operatorType falls back to resource id 0 instead of an operator icon.
                imgOperatorIcon.setImageResource(savedNumberResponse.operatorType?.operatorIcon ?: 0)
            }
        }
    }

    /**
     * Both checks compare isLast twice, so that field effectively counts once. phoneNumber is the
     * only field that separates content from identity.
     */
    class SavedNumberDiffCallback : DiffUtil.ItemCallback<SavedNumberResponse>() {
        override fun areItemsTheSame(
            oldItem: SavedNumberResponse,
            newItem: SavedNumberResponse
        ): Boolean {
            // These fields identify the row, so a change in any of them makes the row a
            // different item. It is then removed and re-inserted rather than rebound.
            return oldItem.id == newItem.id
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.name == newItem.name
                    && oldItem.operatorType == newItem.operatorType
                    && oldItem.isLast == newItem.isLast
                    && oldItem.isUnique == newItem.isUnique
                    && oldItem.isLast == newItem.isLast


        }

        override fun areContentsTheSame(
            oldItem: SavedNumberResponse,
            newItem: SavedNumberResponse
        ): Boolean {
            // phoneNumber is also compared, so a change only in the number rebinds the row.
            return oldItem.id == newItem.id
                    && oldItem.phoneNumber == newItem.phoneNumber
                    && oldItem.isChecked == newItem.isChecked
                    && oldItem.name == newItem.name
                    && oldItem.operatorType == newItem.operatorType
                    && oldItem.isLast == newItem.isLast
                    && oldItem.isUnique == newItem.isUnique
                    && oldItem.isLast == newItem.isLast

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedNumberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSavedNumberBinding.inflate(inflater, parent, false)
        return SavedNumberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedNumberViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Diffing runs off the main thread; getItemCount and onBindViewHolder read differ.currentList,
     * so they see the new list only after the diff is applied.
     */
    fun submitList(list: List<SavedNumberResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
