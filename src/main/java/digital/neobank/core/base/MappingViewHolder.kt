/*
 * Base RecyclerView holder whose subclasses bind an item of type T and report events through a
 * callback.
 */
package digital.neobank.core.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MappingViewHolder<T>(itemView: View, parent: ViewGroup) : RecyclerView.ViewHolder(itemView) {
    /**
     * A no-op until a caller assigns it.
     */
    var mapper: (Any) -> Unit = fun(_: Any) = Unit

    abstract fun bind(obj: T, callback: (Any) -> Unit)
}
