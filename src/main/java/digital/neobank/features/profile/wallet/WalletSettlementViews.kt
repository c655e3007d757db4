package digital.neobank.features.profile.wallet

import app.ui.binding.ConstraintRowBinding
import app.ui.binding.ListButtonLayoutBinding

// The views of the given bindings under the names the wallet settlement's screens give them (by
// widget type, in id order): the summary's list and its button; a row's title, value, icon and
// dash line.
internal val ListButtonLayoutBinding.btnSubmit get() = listButtonId
internal val ListButtonLayoutBinding.recyclerView get() = recyclerViewId
internal val ConstraintRowBinding.tvTitleInfo get() = subtitleText
internal val ConstraintRowBinding.tvInfo get() = titleText
internal val ConstraintRowBinding.imgInfo get() = imageView
internal val ConstraintRowBinding.dashLine get() = dividerView
