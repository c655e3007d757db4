/*
 * Filters the province list while the user searches and marks the preselected one. Invoked with
 * the query string, it shows the clear icon for non-empty input and hides it for empty input. It
 * then keeps the provinces whose name contains the normalized search-field text and passes them,
 * together with the province matching selectedId, to the adapter.
 */
package digital.neobank.platform.custom_views

import digital.neobank.R
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ProvinceCityDto

class ProvinceSearchCallback  (private val binding: DialogOptionalRadioBinding, private val provinces: List<ProvinceCityDto>,private val adapter: ProvinceCityFormatter, val selectedId:String?):
    (Any) -> Unit {
    fun filterProvinces(s: String) {
        if (s.isEmpty()) {
            binding.imgClearSearch.setImageResource(R.drawable.ic_right_arrow)
            binding.imgClearSearch.setVisible(false)


        } else {
            binding.imgClearSearch.setVisible(true)
            binding.imgClearSearch.setImageResource(R.drawable.ic_close)
        }

        // The filter reads the search field itself, not the argument, and only the query is
        // normalized, not the province names.
        val filteredList = provinces.filter {
            it.name.contains(binding.etSearch.text.toString().normalizeForSearch()) }
        // This is null when no filtered province has selectedId, for example after the search
        // excludes it.
        val selectedItem:ProvinceCityDto? = filteredList.find { it.id == selectedId }
        adapter.showFilteredProvinces(filteredList,selectedItem)
    }

    override operator fun invoke(value: Any) {
        filterProvinces(value as String)
    }

}
