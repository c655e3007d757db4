/*
 * Shows a list of contacts, each row with a name and a phone number, and passes a tapped row's
 * contact to onContactClick. submit swaps in a whole new list. Taps only go through while
 * selection is enabled.
 */
package digital.neobank.features.contact

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.ItemContactBinding

/** The contacts screen's rows (ContactsFragment): a contact's name and number; a tap hands it to [onContactClick]. */
open class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    private val items = mutableListOf<ContactDto>()
    private var selectionEnabled = true
    var onContactClick: (ContactDto) -> Unit = {}

    /** While off, taps on the rows pick nothing. */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }

    /**
     * Every row is redrawn, because the list is replaced as a whole and no per-item change is
     * tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<ContactDto>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactViewHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = items[position]
        // The nickname is used only when completeName is null, so an empty complete name still
        // shows as an empty name.
        holder.binding.contactName.text = contact.completeName ?: contact.nickName
        holder.binding.contactNumber.text = contact.phoneNumber
        // selectionEnabled is read when the tap happens, not when the row is bound, so turning it
        // off also stops rows already on screen.
        holder.binding.root.setOnDebouncedClickListener { if (selectionEnabled) onContactClick(contact) }
    }

    class ContactViewHolder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root)
}
