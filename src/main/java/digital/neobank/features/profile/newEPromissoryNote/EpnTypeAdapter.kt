/*
 * Lists EpnTypesResponse options as single-choice radio rows, with lists diffed through
 * AsyncListDiffer. selectedPosition is state shared by the adapter and its holders. bind checks
 * the row whose position matches it, and a click tells the listener, updates it, then redraws
 * every row. If no listener is set, a click still moves the selection.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioTextBinding

class EpnTypeAdapter : RecyclerView.Adapter<EpnTypeAdapter.EpnTypesClickHandler>() {
    
    private var listener: EpnTypesListener? = null
    
    /**
     * This is an index into differ.currentList, where NO_POSITION leaves every radio unchecked.
     * submitList does not change it.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    
    val differ = AsyncListDiffer(this, EpnTypesDiffCallback())
    
    fun setListener(listener: EpnTypesListener?) {
        this.listener = listener
    }
    
    override fun onBindViewHolder(holder: EpnTypesClickHandler, position: Int) {
        // currentList is the list the differ last committed, which may lag behind the latest
        // submitList call.
        holder.bind(differ.currentList[position], position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpnTypesClickHandler {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioTextBinding.inflate(
            inflater,
            parent,
            false
        )
        return EpnTypesClickHandler(binding)
    }
    
    override fun getItemCount(): Int = differ.currentList.size
    
    fun submitList(items: List<EpnTypesResponse>) = differ.submitList(items)
    
    class EpnTypesDiffCallback : DiffUtil.ItemCallback<EpnTypesResponse>() {
        // Identity is clientType plus title, so two entries sharing both count as the same item.
        override fun areItemsTheSame(oldItem: EpnTypesResponse, newItem: EpnTypesResponse): Boolean {
            return oldItem.clientType == newItem.clientType && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: EpnTypesResponse,
            newItem: EpnTypesResponse
        ): Boolean {
            // clientType, title, description and needInquiry are compared, so a changed row is rebound.
            return oldItem.clientType == newItem.clientType && oldItem.title == newItem.title &&
                oldItem.description == newItem.description && oldItem.needInquiry == newItem.needInquiry
        }
    }
    
    inner class EpnTypesClickHandler(
        val binding: RadioTextBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        
        fun bind(epnTypesResponse: EpnTypesResponse, position: Int) {
            with(binding) {
                titleView.text = epnTypesResponse.title
                subtitleView.text = epnTypesResponse.description
                // With selectedPosition at 2, only the row at position 2 is checked. At
                // NO_POSITION none is.
                radioButton.isChecked = position == selectedPosition
                // Selecting an item notifies the listener and redraws the radio states
                radioButton.setOnClickListener {
                    // The listener is told before selectedPosition changes.
                    listener?.onEpnTypesLoaded(epnTypesResponse)
                    selectedPosition = bindingAdapterPosition
                    // Every row is redrawn, so the previously checked radio is cleared. The
                    // position is read at click time.
                    notifyDataSetChanged()
                }
            }
        
        }
    
    }
}
