package digital.neobank.platform.custom_views

/** Told the new text of a custom input field whenever it changes. */
interface TextChangeListener {
    fun onTextChanged(text: String)
}
