/*
 * Binds a ConditionalService to a row holding a horizontal list of its items, shown by a
 * ServiceItemAdapter. The holder keeps one layout manager and one adapter for its whole life. On
 * each bind it attaches them again, forwards item clicks to the caller's listener and replaces the
 * items.
 */
package digital.neobank.features.home

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerListBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.ConditionalService

class ConditionalServiceHolder(
    val binding: RecyclerListBinding4,
    val parent: ViewGroup
) : MappingViewHolder<Any>(binding.root, parent) {

    private val productList = binding.itemsList
    /**
     * The last argument reverses the layout, so the first item sits at the far end of the row.
     */
    private val layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, true)
    private val adapter = ServiceItemAdapter()

    override fun bind(item: Any, clickListener: (Any) -> Unit) =
        bindConditionalService(item as ConditionalService, clickListener)

    fun bindConditionalService(data: ConditionalService, clickListener: (Any) -> Unit) =
        with(binding.root) {

            try {
                productList.layoutManager = layoutManager
                productList.adapter = adapter
                adapter.onItemClick = {
                    clickListener.invoke(it)
                }
                adapter.setServices(data.items)
            } catch (e: Exception) {
                // If a step throws, the remaining steps are skipped and the row keeps its earlier
                // state.
                e.printStackTrace()
            }

        }

}
