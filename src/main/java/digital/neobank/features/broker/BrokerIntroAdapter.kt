/*
 * Lists IntroItemResponse descriptions in a RecyclerView and reports debounced row taps to
 * clickListener. submitItems fills the list, onCreateViewHolder inflates a TextPairBinding5 row,
 * and onBindViewHolder writes the text and passes the adapter's current listener to the holder.
 */
package digital.neobank.features.broker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TextPairBinding5
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

class BrokerIntroAdapter : RecyclerView.Adapter<MappingViewHolder<IntroItemResponse>>() {

    /**
     * Each holder gets a copy of this when it is bound, so replacing it only affects rows bound
     * afterwards; the default does nothing on tap.
     */
    var clickListener: (IntroItemResponse) -> Unit = {}
    private val items = mutableListOf<IntroItemResponse>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<IntroItemResponse>, position: Int) {
        // Any failure here, such as a holder of another type failing the cast, is only printed and
        // leaves the row unbound.
        try {
            (holder as IntroViewHolder).bind(items[position]) { clickListener(it as IntroItemResponse) }
            // Setting this after bind still works because the row's tap handler reads the field at
            // tap time, not at bind time.
            holder.clickListener = clickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<IntroItemResponse> {
        val binding = TextPairBinding5.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IntroViewHolder(binding, parent)
    }

    fun submitItems(newData: List<IntroItemResponse>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    class IntroViewHolder(
        val binding: TextPairBinding5,
        val parent: ViewGroup,
    ) : MappingViewHolder<IntroItemResponse>(binding.root, parent) {

        var clickListener: (IntroItemResponse) -> Unit = {}
        val descriptionText: MaterialTextView = binding.titleText

        override fun bind(item: IntroItemResponse, clickListener: (Any) -> Unit) {
            // Clicks are routed through the holder's own listener set by the adapter
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }
            descriptionText.text = item.description
        }
    }
}
