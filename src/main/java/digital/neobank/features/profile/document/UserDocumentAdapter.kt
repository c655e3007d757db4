/*
 * Shows a list of user documents as banner rows in a RecyclerView. Each row shows the document's
 * name and a status subtitle whose text, colour, trailing icon and visibility depend on the
 * document's status and verified flag. Lists go in through submitList to an AsyncListDiffer, which
 * compares them using DocumentDiffCallback and then notifies the adapter; counts and binding both
 * read differ.currentList. A tap goes from the row to the holder's itemClickListener, which
 * onBindViewHolder copies from onItemClick on each bind, so a newly assigned onItemClick reaches a
 * row only when that row is next bound.
 */
package digital.neobank.features.profile.document

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBannerBinding
import digital.neobank.R
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.extentions.setVisibleState
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument

class UserDocumentAdapter : RecyclerView.Adapter<UserDocumentAdapter.DocumentViewHolder>() {

    /**
     * Defaults to a no-op, so taps before a caller assigns a handler do nothing.
     */
    var onItemClick: (IntoChangeUserDocumentIntoChangeUserDocument) -> Unit = {}

    /**
     * The differ owns the displayed list, and every read goes through its currentList, so the
     * adapter keeps no separate copy.
     */
    val differ = AsyncListDiffer(this, DocumentDiffCallback())

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(
            ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(differ.currentList[position]) { onItemClick(it) }
        // The row's click lambda reads itemClickListener when the tap happens, so assigning it
        // after bind still takes effect for that tap.
        holder.itemClickListener = onItemClick
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so changes must
     * arrive as a new list rather than by mutating the one already submitted.
     */
    fun submitList(list: List<IntoChangeUserDocumentIntoChangeUserDocument>) = differ.submitList(list)

    /**
     * Stays zero until the differ has committed its first list.
     */
    override fun getItemCount() = differ.currentList.size

    inner class DocumentViewHolder(val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var itemClickListener: (IntoChangeUserDocumentIntoChangeUserDocument) -> Unit = {}

        fun bind(
            item: IntoChangeUserDocumentIntoChangeUserDocument,
            clickListener: (IntoChangeUserDocumentIntoChangeUserDocument) -> Unit
        ) {
            itemView.setSafeOnClickListener { itemClickListener(item) }
            binding.apply {
                val context = root.context
                subtitleText.text = item.persiamName
                // Rows are recycled, so each branch sets the icon, colour, visibility and text
                // again rather than relying on the view's previous state. Statuses other than
                // these three fall through here and are set by the second when.
                when (item.statusType) {
                    ChangeUserDocumentStatusType.REGISTERED -> {
                        updateIdentityInfoSubtitle1.setVisibleState(true)
                        updateIdentityInfoSubtitle1.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_arrow_left),
                            null
                        )
                        updateIdentityInfoSubtitle1.setTextColor(ContextCompat.getColor(context, R.color.document_status_default))
                        updateIdentityInfoSubtitle1.text =
                            subtitleText.context.getString(R.string.fragment_profile_document_request_sent)
                    }

                    ChangeUserDocumentStatusType.ASSIGNED -> {
                        updateIdentityInfoSubtitle1.setVisibleState(true)
                        // Clearing the drawables removes an arrow or pending icon left over from
                        // an earlier binding of this view.
                        updateIdentityInfoSubtitle1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        updateIdentityInfoSubtitle1.setTextColor(ContextCompat.getColor(context, R.color.document_status_default))
                        updateIdentityInfoSubtitle1.text =
                            getDocumentTypeLabel(context, item.documentType, item.persiamName.orEmpty())
                    }

                    ChangeUserDocumentStatusType.IN_REVIEW -> {
                        updateIdentityInfoSubtitle1.setVisibleState(true)
                        updateIdentityInfoSubtitle1.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_pending),
                            null
                        )
                        updateIdentityInfoSubtitle1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.document_status_pending
                            )
                        )
                        updateIdentityInfoSubtitle1.text =
                            subtitleText.context.getString(R.string.fragment_profile_document_in_review)
                    }

                    else -> {}
                }
                // Any other status only shows the document type once it is verified
                when (item.statusType) {
                    // These three statuses were fully set by the first when, so they are skipped
                    // here.
                    ChangeUserDocumentStatusType.REGISTERED,
                    ChangeUserDocumentStatusType.ASSIGNED,
                    ChangeUserDocumentStatusType.IN_REVIEW -> {}
                    else -> {
                        // A null verified counts as not verified, so the subtitle is
                        // hidden.
                        if (item.verified == true) {
                            updateIdentityInfoSubtitle1.setVisibleState(true)
                            updateIdentityInfoSubtitle1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            updateIdentityInfoSubtitle1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.document_status_default
                                )
                            )
                            updateIdentityInfoSubtitle1.text =
                                getDocumentTypeLabel(context, item.documentType, item.persiamName.orEmpty())
                        } else {
                            // Hiding the subtitle keeps a recycled row from showing the text of
                            // the item it last displayed.
                            updateIdentityInfoSubtitle1.setVisibleState(false)
                        }
                    }
                }
            }
        }

        private fun getDocumentTypeLabel(
            context: Context,
            documentType: String?,
            fallback: String,
        ): String {
            // Known type codes map to fixed titles. Any other code, including null, uses the
            // generic title formatted with the fallback; for example, "ID_CARD" with persiamName
            // null gives that title built with an empty name.
            return when (documentType) {
                "PASSPORT" -> context.getString(R.string.title_passport_document)
                "DISABILITY_DOCUMENT" -> context.getString(R.string.title_disability_document)
                "RESIDENCE_DOCUMENT" -> context.getString(R.string.title_residence_document)
                "DRIVER_LICENCE" -> context.getString(R.string.title_driver_document)
                else -> context.getString(R.string.title_other_document, fallback)
            }
        }
    }

    /**
     * Identity includes statusType and persiamName as well as id. A status or name change is
     * therefore treated as a removal plus an insertion, not an in-place change. The content
     * check also compares verified and documentType, so a change in either rebinds the row.
     */
    class DocumentDiffCallback : DiffUtil.ItemCallback<IntoChangeUserDocumentIntoChangeUserDocument>() {
        override fun areItemsTheSame(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean =
            oldItem.id == newItem.id &&
                oldItem.statusType == newItem.statusType &&
                oldItem.persiamName == newItem.persiamName

        /**
         * DiffUtil calls this only for pairs where areItemsTheSame returned true, so the id,
         * status and name checks always pass here. The result therefore depends on verified and
         * documentType, and a false result makes the row bind again.
         */
        override fun areContentsTheSame(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean =
            oldItem.id == newItem.id &&
                oldItem.statusType == newItem.statusType &&
                oldItem.persiamName == newItem.persiamName &&
                oldItem.verified == newItem.verified &&
                oldItem.documentType == newItem.documentType
    }
}
