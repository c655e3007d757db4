/*
 * Renders a filtered list of user documents as banner rows, each with a title, a type caption, a
 * status line with its own colour and trailing icon, and an active or inactive badge. submitList
 * drops unwanted entries and hands the rest to an AsyncListDiffer, whose current list drives the
 * item count and binding. Each bound row passes debounced taps to the listener given to
 * setListener. getStatusText picks the status wording from a per-type table, and needsAttention
 * decides whether the caption and logo appear.
 */
package digital.neobank.features.profile.document

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument
import digital.neobank.R

class DocumentAdapter : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    /**
     * Stays null until setListener is called, and notifyListener uses a safe call, so taps before
     * then do nothing. There is one slot, so a second setListener call replaces the first
     * listener.
     */
    private var listener: ProfileDocumentStatusListener? = null

    fun setListener(listener: ProfileDocumentStatusListener) {
        this.listener = listener
    }

    /**
     * Declared inner so each holder can reach the adapter's listener and needsAttention.
     */
    inner class DocumentViewHolder(val binding: BannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view property is set on each call, because a recycled holder still carries the
         * previous row's text, visibility, colour and icons. A new branch here must set both
         * outcomes.
         */
        fun bind(
            document: IntoChangeUserDocumentIntoChangeUserDocument
        ) {
            val context = itemView.context

            // The lambda captures this call's document, so a recycled holder reports the row it
            // currently shows, not one bound earlier.
            binding.root.setOnDebouncedClickListener {
                notifyListener(document)
            }

            binding.titleText.text = document.title
            // The flag is true only when canInitializeFlow is exactly true or the status is
            // WAIT_FOR_VERIFY. A null canInitializeFlow counts as false here.
            binding.titleText.setEnabledSelected(document.canInitializeFlow == true || document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY)

            // Despite its name, titleResId holds a String, and it is empty for any type other than
            // the three getDocumentTypeLabel knows.
            val titleResId = getDocumentTypeLabel(document, context)
            binding.captionText.text = titleResId
            // Example: a BIRTH_CERT with status REJECTED makes needsAttention true, so the caption
            // shows the birth_cert label.
            binding.captionText.setVisible(needsAttention(document))

            // The logo follows the same needsAttention rule as the caption, so the two always
            // appear or hide together.
            binding.logoImage.setVisible(needsAttention(document))

            // The status line is hidden only for documents that can still be started and have no status yet
            binding.subtitleText.setVisible(
                (document.statusType == ChangeUserDocumentStatusType.REJECTED
                        || document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY
                        || document.documentType == "IDENTIFICATION_DATA"
                        || document.statusType == ChangeUserDocumentStatusType.VERIFIED
                        || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                        || document.statusType == ChangeUserDocumentStatusType.COMPLETED
                        || document.verified == true
                        || (document.canInitializeFlow == false && document.documentType != "USER_SIGNATURE"))
            )

            // An IDENTIFICATION_DATA document always reads wait_for_verify whatever its status.
            // Every other type goes through the per-type table in getStatusText.
            binding.subtitleText.text =
                if (document.documentType == "IDENTIFICATION_DATA") context.getString(R.string.wait_for_verify) else getStatusText(
                    document,
                    context
                )

            // Only REJECTED gets the rejected colour. Every other status, including a null one,
            // uses the default colour.
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (document.statusType == ChangeUserDocumentStatusType.REJECTED) R.color.color_rejected else R.color.color_default
                )
            )

            // The icon goes in the right-hand drawable slot of the subtitle. VERIFIED and
            // UPDATE_DOCUMENT share the pending icon with WAIT_FOR_VERIFY. The done icon appears
            // only for COMPLETED, or for an unlisted or null status with verified == true.
            // Example: status null and verified true gives ic_status_done, while status null and
            // verified null gives ic_status_pending.
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    context,
                    when (document.statusType) {
                        ChangeUserDocumentStatusType.REJECTED -> R.drawable.ic_status_rejected
                        ChangeUserDocumentStatusType.WAIT_FOR_VERIFY -> R.drawable.ic_status_pending
                        ChangeUserDocumentStatusType.VERIFIED -> R.drawable.ic_status_pending
                        ChangeUserDocumentStatusType.UPDATE_DOCUMENT -> R.drawable.ic_status_pending
                        ChangeUserDocumentStatusType.COMPLETED -> R.drawable.ic_status_done
                        else -> if (document.verified == true) R.drawable.ic_status_done else R.drawable.ic_status_pending
                    }
                ),
                null
            )

            // Any document with no listed status and verified not true gets the inactive badge.
            if (document.statusType == ChangeUserDocumentStatusType.VERIFIED ||
                document.statusType == ChangeUserDocumentStatusType.COMPLETED ||
                document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY ||
                document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT ||
                document.statusType == ChangeUserDocumentStatusType.REJECTED ||
                document.verified == true
            ) binding.badgeImage.setImageResource(R.drawable.ic_document_active)
            else binding.badgeImage.setImageResource(R.drawable.ic_document_inactive)
        }

        /**
         * Only three types get a label; all others return an empty string. needsAttention can only
         * be true for these same three types, so a visible caption always has text.
         */
        private fun getDocumentTypeLabel(
            document: IntoChangeUserDocumentIntoChangeUserDocument,
            context: Context
        ): String {
            return when (document.documentType) {
                "BIRTH_CERT" -> context.getString(R.string.birth_cert)
                "USER_SIGNATURE" -> context.getString(R.string.user_signature)
                "NATIONAL_CARD" -> context.getString(R.string.national_card)
                else -> ""
            }
        }

        /**
         * Each type has its own when block, and the first matching branch wins. For example, a
         * NATIONAL_CARD that is REJECTED with verified true reads rejected, not completed, because
         * REJECTED is checked first. When no branch matches, the result is an empty string.
         */
        private fun getStatusText(
            document: IntoChangeUserDocumentIntoChangeUserDocument,
            context: Context
        ): String {
            return when (document.documentType) {
                "NATIONAL_CARD" -> {
                    when {
                        // For NATIONAL_CARD a VERIFIED status has no branch of its own. It reads
                        // completed only when verified is true; otherwise it falls through to the
                        // canInitializeFlow check.
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true ->
                            context.getString(R.string.completed)

                        // This matches only an explicit false. A null canInitializeFlow falls
                        // through to the empty string.
                        document.canInitializeFlow == false -> context.getString(
                            R.string.initialize_flow
                        )

                        else -> ""
                    }
                }

                "USER_SIGNATURE" -> {
                    // USER_SIGNATURE uses its own rejection and verification strings and has no
                    // canInitializeFlow branch.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected_signature
                        )

                        document.statusType == ChangeUserDocumentStatusType.VERIFIED ||
                                document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true -> context.getString(
                            R.string.verified_signature
                        )

                        else -> ""
                    }
                }

                "DRIVER_LICENCE" -> {
                    // For DRIVER_LICENCE, UPDATE_DOCUMENT and VERIFIED still read as waiting. Only
                    // COMPLETED or verified == true shows the licence's own name.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                                || document.statusType == ChangeUserDocumentStatusType.VERIFIED -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true ->
                            context.getString(R.string.driver_licence)

                        else -> ""
                    }
                }

                "DISABILITY_DOCUMENT" -> {
                    // DISABILITY_DOCUMENT follows the same pattern as DRIVER_LICENCE, with its own
                    // string for the done state.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                                || document.statusType == ChangeUserDocumentStatusType.VERIFIED -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true ->
                            context.getString(R.string.disability_document)

                        else -> ""
                    }
                }

                "RESIDENCE_DOCUMENT" -> {
                    // RESIDENCE_DOCUMENT follows the DRIVER_LICENCE pattern but adds the explicit
                    // canInitializeFlow == false fallback used for NATIONAL_CARD.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                                || document.statusType == ChangeUserDocumentStatusType.VERIFIED -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true ->
                            context.getString(R.string.profile_residence_doc_title)

                        document.canInitializeFlow == false -> context.getString(
                            R.string.initialize_flow
                        )

                        else -> ""
                    }
                }

                "BIRTH_CERT" -> {
                    // Unlike DRIVER_LICENCE, BIRTH_CERT treats a VERIFIED status as done, not as
                    // waiting.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.VERIFIED || document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true -> context.getString(
                            R.string.birth_cert_verified
                        )

                        document.canInitializeFlow == false -> context.getString(
                            R.string.initialize_flow
                        )

                        else -> ""

                    }
                }

                "PASSPORT" -> {
                    // PASSPORT uses the same three-way split as DRIVER_LICENCE, showing the
                    // passport string once done.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                                || document.statusType == ChangeUserDocumentStatusType.VERIFIED -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true ->
                            context.getString(R.string.passport)

                        else -> ""
                    }
                }

                else -> {
                    // Types not listed above use this block. The done text formats document_title
                    // with the document's title, or with an empty string when the title is null.
                    when {
                        document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY || document.statusType == ChangeUserDocumentStatusType.UPDATE_DOCUMENT
                                || document.statusType == ChangeUserDocumentStatusType.VERIFIED -> context.getString(
                            R.string.wait_for_verify
                        )

                        document.statusType == ChangeUserDocumentStatusType.REJECTED -> context.getString(
                            R.string.rejected
                        )

                        document.statusType == ChangeUserDocumentStatusType.COMPLETED || document.verified == true -> context.getString(
                            R.string.document_title, document.title ?: ""
                        )

                        else -> ""
                    }
                }
            }
        }

        private fun notifyListener(document: IntoChangeUserDocumentIntoChangeUserDocument) {
            // The listener is called for every tap, whatever the document's status; any check on
            // the status is left to the listener.
            listener?.onStatusChanged(document)
        }

    }

    /**
     * Item identity covers id, visible, statusType and documentType. A status change on the same
     * id therefore counts as a different item and is dispatched as a removal plus an insertion,
     * not as a content change.
     */
    private val differCallback = object : DiffUtil.ItemCallback<IntoChangeUserDocumentIntoChangeUserDocument>() {
        override fun areItemsTheSame(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean = isSameDocument(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean = isSameContent(oldItem, newItem)

        private fun isSameDocument(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean = oldItem.id == newItem.id && oldItem.visible == newItem.visible
                && oldItem.statusType == newItem.statusType
                && oldItem.documentType == newItem.documentType

        // Compares the identity fields plus title, verified and canInitializeFlow, so a change to
        // any of them rebinds the row.
        private fun isSameContent(
            oldItem: IntoChangeUserDocumentIntoChangeUserDocument,
            newItem: IntoChangeUserDocumentIntoChangeUserDocument
        ): Boolean = oldItem.id == newItem.id && oldItem.visible == newItem.visible
                && oldItem.statusType == newItem.statusType
                && oldItem.documentType == newItem.documentType
                && oldItem.title == newItem.title
                && oldItem.verified == newItem.verified
                && oldItem.canInitializeFlow == newItem.canInitializeFlow
    }

    /**
     * The differ is public, and its currentList holds the filtered documents. Calling
     * differ.submitList directly skips the filter in this class's submitList.
     */
    val differ =  AsyncListDiffer(this, differCallback)

    // Only visible documents are listed; identification data is never shown as a row
    fun submitList(documents: List<IntoChangeUserDocumentIntoChangeUserDocument>) {
        // visible == true rejects both false and null.
        val filtered = documents.filter {
            it.visible == true && it.documentType != "IDENTIFICATION_DATA"
        }
        // The diff runs in the background, so currentList and getItemCount only reflect this list
        // once AsyncListDiffer dispatches the result.
        differ.submitList(filtered)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * There is a single view type. attachToRoot is false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(
            BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // Reading from currentList keeps position in step with the list the differ last
        // dispatched.
        val document = differ.currentList[position]
        holder.bind(document)
    }

    /**
     * Because && binds tighter than ||, three cases return true. A NATIONAL_CARD must be REJECTED
     * with verified true. A BIRTH_CERT need only be REJECTED, whatever verified holds. A
     * USER_SIGNATURE must be REJECTED or WAIT_FOR_VERIFY, with verified true in both cases.
     * Example: a REJECTED document with verified null gives true for BIRTH_CERT and false for
     * NATIONAL_CARD.
     */
    private fun needsAttention(document: IntoChangeUserDocumentIntoChangeUserDocument): Boolean {
        return when {
            "NATIONAL_CARD" == document.documentType &&
                    document.statusType == ChangeUserDocumentStatusType.REJECTED && document.verified == true ||
                    "BIRTH_CERT" == document.documentType &&
                    document.statusType == ChangeUserDocumentStatusType.REJECTED ||
                    "USER_SIGNATURE" == document.documentType &&
                    (document.statusType == ChangeUserDocumentStatusType.REJECTED && document.verified == true
                            || document.statusType == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY && document.verified == true) -> true

            else -> false
        }

    }
}
