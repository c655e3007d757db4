package digital.neobank.platform.custom_views

import app.resources2.AppResources
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.normalizeSearchText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ProvinceCityDto

/**
 * Filters provinces by the current input and keeps the selected one highlighted if it is still
 * listed.
 */
class ProvinceSearchCallback  (private val binding: InputScreenBinding, private val provinces: List<ProvinceCityDto>,private val adapter: ProvinceCityFormatter, val selectedId:String):
    (Any) -> Unit {
    fun filterProvinces(s: String) {
        if (s.isEmpty()) {
            binding.sendButton.setImageResource(AppResources.ic_right_arrow)
            binding.sendButton.setVisible(false)


        } else {
            binding.sendButton.setVisible(true)
            binding.sendButton.setImageResource(AppResources.ic_close)
        }

        // The field's current text is used for filtering, not the passed string, which only drives
        // the button state.
        val filteredList = provinces.filter {
            it.name.contains(normalizeSearchText(binding.messageInput.text.toString())) }
        // Null when the selected province is filtered out.
        val selectedItem:ProvinceCityDto? = filteredList.find { it.id == selectedId }
        adapter.showFilteredProvinces(filteredList,selectedItem)
    }

    override operator fun invoke(value: Any) {
        filterProvinces(value as String)
    }

}
