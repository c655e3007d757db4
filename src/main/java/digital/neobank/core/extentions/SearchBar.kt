/*
 * Connects a search field's views to the caller's callbacks. The input gets the hint and a text
 * watcher that passes every new text to doAfterTextChangedEvent and shows the second icon only
 * while the text is not empty. The second icon clears the text and then calls clearSearchEvent.
 * The first icon clears the text, hides the container and the keyboard, then calls backEvent.
 */
package digital.neobank.core.extentions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.SearchFieldBinding
import digital.neobank.core.util.hideKeyboard

/**
 * The text is cleared only when the input itself is visible. The setText("") fires the watcher, so
 * the callback receives "" and the second icon hides before any click callback runs.
 */
private fun clearSearchText(searchFieldBinding: SearchFieldBinding) {
    if (searchFieldBinding.input.visibility == View.VISIBLE) {
        searchFieldBinding.input.setText("")
    }
}

fun SearchFieldBinding.bindSearchView(
    searchHint: String,
    backEvent: () -> Unit = {},
    clearSearchEvent: () -> Unit = {},
    doAfterTextChangedEvent: (String) -> Unit = {}
) {
    this.secondIcon.setDebouncedClickListener {
        clearSearchText(this)
        clearSearchEvent.invoke()
    }
    this.firstIcon.setDebouncedClickListener {
        clearSearchText(this)
        this.container.setVisibleOrGone(false)
        hideKeyboard(this.input.context, this.input)
        backEvent.invoke()
    }
    this.input.also {
        it.hint = searchHint
        it.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    doAfterTextChangedEvent.invoke(editable.toString())
                    // This check runs after the callback, so the icon's state follows the text
                    // even if the callback changes other views.
                    this@bindSearchView.secondIcon.setVisible(editable.toString().isNotEmpty())
                }
            }
        )
    }
}
