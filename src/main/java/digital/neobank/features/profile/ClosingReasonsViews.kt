package digital.neobank.features.profile

import app.ui.binding.SearchFormBinding

// SearchFormBinding's views under the names ProfileAccountClosingReasonsFragment gives them (by
// widget type, in id order): the causes' list, the submit button, the other cause typed and its
// length.
internal val SearchFormBinding.list get() = resultsList
internal val SearchFormBinding.button get() = submitButton
internal val SearchFormBinding.input get() = searchInput
internal val SearchFormBinding.label get() = statusText
