/*
 * Lists point detail entries as receipt-style rows. submitPoints hands the list unchanged to
 * AsyncListDiffer, which diffs it off the main thread and updates the rows. Each holder fills six
 * labels from one entry. A tap on a row calls the listener, which must be set through
 * attachListener before the first click.
 */
package digital.neobank.features.newPointingSystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReceiptItemBinding

class PointingSystemDetailsAdapter :
    RecyclerView.Adapter<PointingSystemDetailsAdapter.PointingSystemDetailsViewHolder>() {

    val differ = AsyncListDiffer(this, PointingSystemDetailsDiffCallback())
    lateinit var listener: PointingSystemDetailsItemListener

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PointingSystemDetailsViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointingSystemDetailsViewHolder {
        return PointingSystemDetailsViewHolder(
            ReceiptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun attachListener(listener: PointingSystemDetailsItemListener) {
        this.listener = listener
    }

    fun submitPoints(list: List<PointingSystemDetailsItemDto>) {
        differ.submitList(list)
    }

    inner class PointingSystemDetailsViewHolder(val views: ReceiptItemBinding) :
        RecyclerView.ViewHolder(views.root) {
        fun bind(item: PointingSystemDetailsItemDto) {
            views.apply {
                // Each missing name or point count is shown as an empty label, so a recycled row
                // never keeps text from an earlier entry.
                label1.text = item.pointNameFa ?: ""
                label2.text = item.availablePoints?.toString() ?: ""
                label3.text = item.frozenPoints?.toString() ?: ""
                label4.text = item.freezeExpiredPoints?.toString() ?: ""
                label5.text = item.expiredPoints?.toString() ?: ""
                label6.text = item.spentPoints?.toString() ?: ""
                // This is a plain click listener with no debounce, so each tap reaches the
                // listener.
                root.setOnClickListener {
                    performClick(item)
                }
            }
        }

        private fun performClick(dto: PointingSystemDetailsItemDto) {
            listener.onDetailsItemSelected(dto)
        }
    }
}
