/*
 * Shows an ordered list of document cards. Each card has a title picked by its position and an
 * image loaded from either a remote http path or a local file path. Callers fill the list with
 * replaceDocuments or addImage and change it with updateImage, markItemError, removeItem and
 * removeDocumentById, and each of these calls notifyDataSetChanged to redraw the whole list. The
 * edit, delete and retry callbacks set on the adapter are copied into each holder when it is
 * bound, and they receive the tapped card's model. Removals renumber the remaining items so each
 * title and index again matches its position.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.CardItemBinding
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageNoCallback
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusUserDocument
import java.io.File

class SatnaDocumentAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    inner class DocumentViewHolder(
        val binding: CardItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var onEditCallback: (PositiveDocumentModel) -> Unit = {}
        var onDeleteCallback: (PositiveDocumentModel) -> Unit = {}
        var onRetryCallback: (PositiveDocumentModel) -> Unit = {}
        val deleteButton = binding.iBtnDelete
        val editButton = binding.iBtnEdit
        val pickImage = binding.imgPickImage
        val documentTitle = binding.documentTitle
        val retryView = binding.retryView
        val retryButton = binding.retryView.btnRetry

        /**
         * The cast throws ClassCastException if data is not a PositiveDocumentModel.
         */
        override fun bind(data: Any?, clickListener: (Any) -> Unit) {
            val model = data as PositiveDocumentModel
            bindItem(model, clickListener)
        }

        /**
         * The click lambdas capture this bind's model and look up the holder's callback properties
         * only when tapped, so callbacks assigned after this call still take effect.
         */
        fun bindItem(data: PositiveDocumentModel, clickListener: (Any) -> Unit) {
            val context = pickImage.context
            editButton.setDebouncedClickListener {
                onEditCallback(data)
            }
            deleteButton.setDebouncedClickListener {
                onDeleteCallback(data)
            }
            retryButton.setDebouncedClickListener {
                onRetryCallback(data)
            }
            documentTitle.text = context.getString(data.titleText)

            loadImage(context, data.imageUrl, pickImage)
            // The retry overlay is visible only while the model is flagged with an error, and
            // hidden again after updateImage clears the flag.
            if (data.isError)
                retryView.root.setVisible(isVisible = true)
            else
                retryView.root.setVisible(isVisible = false)
        }
    }

    var onEditCallback: (PositiveDocumentModel) -> Unit = {}
    var onDeleteCallback: (PositiveDocumentModel) -> Unit = {}

    var onRetryCallback: (PositiveDocumentModel) -> Unit = {}

    private val mItems: MutableList<PositiveDocumentModel> = mutableListOf()
    /**
     * Returns the backing list itself rather than a copy, so outside changes skip the adapter's
     * notify and reindex steps.
     */
    val items get() = mItems

    private fun loadImage(
        context: Context,
        imagePath: String,
        imageView: ImageView
    ) {
        // Any path starting with "http", which includes https, is loaded as a URL; anything else
        // is read as a local file path. Both branches size the image with the same dimension.
        if (imagePath.startsWith("http")) {
            imageView.loadUrlImageNoCallback(
                context,
                imagePath,
                context.resources.getDimension(R.dimen._192sdp).toInt()
            )
        } else {
            val file = File(imagePath)
            val uri = Uri.fromFile(file)
            imageView.loadUriImageWithSpinner(uri, context.resources.getDimension(R.dimen._192sdp).toInt())
        }
    }

    /**
     * Appends without clearing. Each index restarts at 0 for the given list, so callers must clear
     * first, as replaceDocuments does. A null url becomes an empty string.
     */
    private fun addDocuments(documents: List<SatnaPlusUserDocument>) {
        for ((index, doc) in documents.withIndex()) {
            mItems.add(
                PositiveDocumentModel(
                    doc.id,
                    titleFor(index),
                    doc.url ?: "",
                    index
                )
            )
        }
    }

    /**
     * Renumbers after a removal. For example, with items at 0, 1 and 2, removing item 0 moves the
     * old item 1 to index 0, and its title becomes label_national_code.
     */
    private fun reindex(list: List<PositiveDocumentModel>) {
        for ((index, doc) in list.withIndex()) {
            doc.titleText = titleFor(index)
            doc.index = index
        }
        notifyDataSetChanged()
    }

    /**
     * Maps position 0 to the national code label, 1 to the account number label and 2 to the sheba
     * number label. Any other position yields 0.
     */
    private fun titleFor(index: Int): Int {
        return when ((index + 1)) {
            1 -> R.string.label_national_code
            2 -> R.string.label_account_number
            3 -> R.string.label_sheba_number
            else -> 0
        }
    }

    /**
     * itemCount is read before the add, so the new index equals the new position. With two items,
     * the new one gets index 2 and the sheba label.
     */
    fun addImage(image: String) {
        this.mItems.add(
            PositiveDocumentModel(
                id = null,
                titleText = titleFor(itemCount),
                imageUrl = image,
                index = itemCount
            )
        )
        notifyDataSetChanged()
    }

    fun removeItem(item: PositiveDocumentModel) {
        this.mItems.remove(item)
        reindex(this.mItems)
        notifyDataSetChanged()
    }

    /**
     * A null id changes nothing. An id with no match still triggers a reindex and redraw.
     */
    fun removeDocumentById(id: String?) {
        if (id == null) return
        val item = mItems.find { id == it.id }
        item?.let { mItems.remove(it) }
        reindex(this.mItems)
        notifyDataSetChanged()
    }

    /**
     * The index must lie within the list or the access throws. A non-null title is stored into id,
     * and the error flag is always cleared.
     */
    fun updateImage(image: String, index: Int, title: String? = null) {
        this.mItems[index].imageUrl = image
        if (title != null) {
            this.mItems[index].id = title
        }
        this.mItems[index].isError = false
        notifyDataSetChanged()
    }

    fun replaceDocuments(document: List<SatnaPlusUserDocument>) {
        this.mItems.clear()
        addDocuments(document)
        notifyDataSetChanged()
    }

    fun markItemError(index: Int) {
        this.mItems[index].isError = true
        notifyDataSetChanged()
    }

    /**
     * Every holder is created as a DocumentViewHolder, which is why the cast in onBindViewHolder
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun bindViewHolder(
        holder: DocumentViewHolder,
        position: Int
    ) {
        val item = mItems[position]
        holder.bindItem(item) {}
        holder.onEditCallback = onEditCallback
        holder.onDeleteCallback = onDeleteCallback
        holder.onRetryCallback = onRetryCallback
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<Any>,
        position: Int
    ) {
        bindViewHolder(
            holder as DocumentViewHolder,
            position
        )
    }

}
