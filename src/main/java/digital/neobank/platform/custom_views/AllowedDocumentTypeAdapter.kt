/*
 * Shows document types as radio rows in a RecyclerView, with one row checked at a time. updateData
 * replaces the list and stores a response. Each bind wires the row's radio button so that a tap
 * records the item's position and response, reports the response to the DocumentTypeCallback and
 * redraws all rows. bindRadioSelectItem must run before any tap, because the callback is lateinit.
 */
package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding6
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse

class AllowedDocumentTypeAdapter(
    private var initialResponse: GetAllowedOtherChangeDocumentTypeItemResponse? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var radioSelectItem: DocumentTypeCallback
    private var selectedResponse: GetAllowedOtherChangeDocumentTypeItemResponse? = null

    var onSelect: (Any) -> Unit = { }
    private val items = mutableListOf<PositionedResponse>()
    /**
     * This is compared with each item's own position field, not with the adapter index.
     * NO_POSITION (-1) leaves every row unchecked until the first tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    fun bindRadioSelectItem(radioSelectItem: DocumentTypeCallback) {
        this.radioSelectItem = radioSelectItem
    }

    /**
     * Any exception while binding is printed, and the row is left as it was. That includes a
     * holder that is not a DialogOptionViewHolder or a position outside items.
     */
    open fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = items[position]
            (holder as DialogOptionViewHolder).bindItem(item) {}
            holder.binding.radioButton.setOnClickListener {
                initialResponse = null
                selectedPosition = item.position
                selectedResponse = item.response
                radioSelectItem.onDocumentTypeSelected(item.response)
                // Every visible row is rebound, so the check clears from the row that had it
                // before.
                notifyDataSetChanged()
            }
            // This is set on every bind because a recycled holder still shows the checked state of
            // its previous row.
            holder.binding.radioButton.isChecked =
                selectedPosition == item.position
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val itemView: RadioItemBinding6 =
            RadioItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogOptionViewHolder(binding = itemView, parent = parent)
    }

    fun updateData(
        newData: List<PositionedResponse>,
        response: GetAllowedOtherChangeDocumentTypeItemResponse?
    ) {
        selectedResponse = response
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItem(holder as MappingViewHolder<Any>, position)

}
