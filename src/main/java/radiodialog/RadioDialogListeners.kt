package radiodialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.databinding.OpenAccountAddressRadioDialogBinding
import digital.neobank.platform.custom_views.ProvinceCityCallback
import digital.neobank.platform.custom_views.ProvinceCityFormatter

// The open-account address page's province and city dialogs: the list is the province/city picker's adapter
// (ProvinceCityFormatter, which the code there names RadioListAdapter).

fun ProvinceCityFormatter.setData(places: List<ProvinceCityDto>, selected: ProvinceCityDto?) = setItems(places, selected)

fun ProvinceCityFormatter.setOnItemSelectedListener(onSelected: (ProvinceCityDto) -> Unit) =
    setOnItemSelectListener(ProvinceCityCallback { onSelected(it) })

/** The dialog's clear button: empties the search, so the whole list shows again. */
class SearchClearListener(private val binding: OpenAccountAddressRadioDialogBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.etSearch.setText("")
    }
}

/** Lists the places whose name holds the search; [selectedId]'s place stays checked while it is listed. */
class SearchTextWatcher(
    private val binding: OpenAccountAddressRadioDialogBinding,
    private val places: List<ProvinceCityDto>,
    private val adapter: ProvinceCityFormatter,
    private val selectedId: String?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val search = s.toString().normalizeForSearch()
        binding.ivSearchClear.setVisible(search.isNotEmpty())
        val listed = places.filter { it.name.normalizeForSearch().contains(search) }
        adapter.showFilteredProvinces(listed, listed.firstOrNull { it.id == selectedId })
    }
}
