/*
 * RecyclerView adapter that shows FundContractItems as single text rows. updateItems replaces the
 * whole list. Every row is a ContractViewHolder, and onBindViewHolder gives it the item and the
 * adapter's clickListener. Set clickListener before rows bind, because each holder copies the
 * listener at bind time.
 */
package digital.neobank.features.broker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ConstraintTextBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

class ChargePackageInvoiceFragmentTask : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    /**
     * Filled only by updateItems, which copies the given elements, so later changes to the
     * caller's list stay hidden until the next updateItems call.
     */
    private val items: ArrayList<FundContractItems> = arrayListOf()
    var clickListener: (FundContractItems) -> Unit = {}

    fun updateItems(newData: List<FundContractItems>) {
        items.clear()
        items.addAll(newData)
        // No diff is computed between old and new data, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // A failed cast or a bad position is caught and printed instead of thrown, and the row
        // keeps whatever it showed before.
        try {
            val item = items[position]
            (holder as ContractViewHolder).bindContract(item) { clickListener(it as FundContractItems) }
            (holder as ContractViewHolder).clickListener = clickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding =
            ConstraintTextBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        return ContractViewHolder(binding, parent)
    }



    class ContractViewHolder(
        val view: ConstraintTextBinding, val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        val textView: MaterialTextView = view.text

        override fun bind(
            item: Any,
            clickListener: (Any) -> Unit
        ) {
            // The generic bind only casts and delegates; its Any-typed listener is never the one
            // that clicks call.
            bindContract(item as FundContractItems, clickListener)
        }

        var clickListener: (FundContractItems) -> Unit =
            {}

        fun bindContract(
            item: FundContractItems,
            clickListener: (Any) -> Unit
        ) {
            // Clicks go to the holder's clickListener property and not to the parameter, and
            // setOnDebouncedClickListener handles the debouncing.
            itemView.setOnDebouncedClickListener { this@ContractViewHolder.clickListener(item) }
            textView.text = item.text
        }
    }
}
