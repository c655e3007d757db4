/*
 * Shows transfer-type entries in a RecyclerView, each as a pair of text views. submitList replaces
 * the whole backing list and redraws it. onCreateViewHolder builds a TransferTypeViewHolder, and
 * onBindViewHolder casts each holder to that type and fills it from the entry at its position.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.LinearTextPairBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.TransferInfoType

class IntraTransferTypeAdapter :
    RecyclerView.Adapter<MappingViewHolder<Any>>() {

    /**
     * Backing list; only submitList changes it, and getItemCount reads its size.
     */
    private val transferTypes = ArrayList<TransferInfoType>()
    var onItemClick: (IntraTransferTypeResponseDto) -> Unit = { _ -> }

    class TransferTypeViewHolder(val binding: LinearTextPairBinding, val parentView: ViewGroup) :
        MappingViewHolder<Any>(binding.root, parentView) {

        private val titleView: MaterialTextView = binding.firstText
        private val timeView: MaterialTextView = binding.secondText

        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bind(item as TransferInfoType, clickListener)
        }

        /**
         * titleView is hidden for disableTitle items and shown again for all others, so a
         * recycled holder shows the title whenever the bound item allows it.
         */
        fun bind(item: TransferInfoType, clickListener: (Any) -> Unit) {

            titleView.setVisible(!item.disableTitle)

            // For these entries the second text shows transferTime, and guidelines are not read.
            if (item.disableTransferLimit) {
                titleView.text = item.transferType
                timeView.text = item.transferTime
                return
            }


            // Joins guidelines one per line, each followed by a newline, so ["a","b"] gives
            // "a\nb\n"; null guidelines leave the second text empty.
            var transferLimitContent = ""
            item.guidelines?.forEach {
                transferLimitContent += it + "\n"
            }
            titleView.text = item.transferType
            timeView.text = transferLimitContent
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {

        // A failed index or cast lands in the catch below, which leaves the holder showing
        // whatever it last displayed.
        try {

            val binding =
                transferTypes[position]

            @Suppress("UNCHECKED_CAST")
            (holder as TransferTypeViewHolder)
                .bind(binding, onItemClick as (Any) -> Unit)

        } catch (exp: Exception) {
            // binding failures are ignored
        }

    }

    fun submitList(
        newData:
        List<TransferInfoType>
    ) {
        transferTypes.clear()
        transferTypes.addAll(newData)
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {

        // attachToParent is false because RecyclerView adds the item view itself.
        return TransferTypeViewHolder(
            LinearTextPairBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parentView = parent
        )
    }

    override fun getItemCount(): Int {
        return transferTypes.size
    }

}
