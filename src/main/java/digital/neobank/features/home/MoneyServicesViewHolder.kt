/*
 * Shows one recycler row that holds a title and a nested four-column right-to-left grid of money
 * services. bind casts the row item to MoneyServices and passes it to bindData. bindData fills the
 * grid through a ServiceAdapter and sends each tapped entry on to the outer click callback.
 */
package digital.neobank.features.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.RecyclerCardBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.MoneyServices
import digital.neobank.core.util.ServiceItem
import digital.neobank.platform.custom_views.RtlGridLayoutManager

class MoneyServicesViewHolder(
    val binding: RecyclerCardBinding,
    val parent: ViewGroup
) : MappingViewHolder<Any>(binding.root, parent) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val titleView: MaterialTextView = binding.textView
    /**
     * The layout manager and adapter are created once per holder and reattached on every bind, so
     * a recycled holder reuses them instead of building new ones.
     */
    private val layoutManager = RtlGridLayoutManager(parent.context, 4)
    private val adapter = ServiceAdapter()

    override fun bind(item: Any, clickListener: (Any) -> Unit) =
        bindData(item as MoneyServices, clickListener)

    fun bindData(data: MoneyServices, clickListener: (Any) -> Unit) {
        try {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            titleView.text = data.title
            // The listener is replaced on every bind, so taps always reach the callback from the
            // latest bind.
            adapter.clickListener = { item ->
                clickListener.invoke(item)
            }
            adapter.replaceItems(data.items)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
