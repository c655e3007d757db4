package digital.neobank.features.contact

import android.view.ViewGroup

/** The contacts screen's strip of most used contacts (ContactsFragment): the same rows, each as wide as its text. */
class MostUsedContactsAdapter : ContactsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        super.onCreateViewHolder(parent, viewType).apply { binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT }
}
