package digital.neobank.platform.custom_views.alphabetPicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A plate letter the picker shows: its text, whether it is the Maloolin (disabled) sign, and its id. */
data class PlateLetterItem(val value: String, val isMaloolin: Boolean, val id: String?)

/** The wheel the add-plate screen picks a plate letter from; it reports the picked item's index. */
class AlphabetPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    fun setPlateLetterItems(items: List<PlateLetterItem>) {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        if (items.isNotEmpty()) displayedValues = items.map { it.value }.toTypedArray()
        wrapSelectorWheel = false
    }

    fun setSelectedIndex(index: Int) {
        value = index
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, index -> listener(index) }
    }
}
