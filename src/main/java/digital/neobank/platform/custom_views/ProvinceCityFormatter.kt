package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding3
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ProvinceCityDto

/**
 * The province or city picker's radio list (the address editor's dialogs): one row a place, the
 * chosen one checked. A tap checks its row and hands the place to the listener; until a tap, the
 * row of [checkedId] (the address's own place) is checked.
 */
class ProvinceCityFormatter(private var checkedId: String) : RecyclerView.Adapter<RadioOptionViewHolder>() {

    private val items = ArrayList<ProvinceCityDto>()
    private var tapped = false
    private var listener: ProvinceCityCallback? = null

    fun setOnItemSelectListener(listener: ProvinceCityCallback) {
        this.listener = listener
    }

    fun setItems(places: List<ProvinceCityDto>, selected: ProvinceCityDto?) = showFilteredProvinces(places, selected)

    /** Lists [places] (those the search left); [selected] is checked unless another place was tapped. */
    fun showFilteredProvinces(places: List<ProvinceCityDto>, selected: ProvinceCityDto?) {
        if (!tapped) checkedId = selected?.id.orEmpty()
        items.clear()
        items.addAll(places)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RadioOptionViewHolder(RadioRowBinding3.inflate(LayoutInflater.from(parent.context), parent, false), parent)

    override fun onBindViewHolder(holder: RadioOptionViewHolder, position: Int) {
        val place = items[position]
        holder.bindItem(place) {
            tapped = true
            checkedId = it.id
            listener?.onProvinceCitySelected(it)
            notifyDataSetChanged()
        }
        holder.binding.radioButton.isChecked = place.id == checkedId
        holder.binding.divider.setVisible(position != items.size - 1)
    }

    override fun getItemCount() = items.size
}
