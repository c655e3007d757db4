package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.ItemPickDocumentBinding
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusUserDocument

/**
 * The document photos of a satna plus request (SatnaPlusPickDocumentsPhotoFragment): each row shows its photo (a picked
 * file or the bank's address), a failed upload's mark, and its change and delete icons; a tap on a row sends it again.
 */
class PickDocumentsAdapter : RecyclerView.Adapter<PickDocumentsAdapter.DocumentViewHolder>() {

    val items = ArrayList<PositiveDocumentModel>()

    private var onItemClick: (PositiveDocumentModel) -> Unit = {}
    private var onDelete: (PositiveDocumentModel) -> Unit = {}
    private var onDocumentChanged: (PositiveDocumentModel) -> Unit = {}

    fun setOnItemClickListener(listener: (PositiveDocumentModel) -> Unit) { onItemClick = listener }
    fun setOnDeleteListener(listener: (PositiveDocumentModel) -> Unit) { onDelete = listener }
    fun setOnDocumentChangedListener(listener: (PositiveDocumentModel) -> Unit) { onDocumentChanged = listener }

    /** The documents the bank keeps for the request, in place of the rows shown. */
    fun setDocuments(documents: List<SatnaPlusUserDocument>) {
        items.clear()
        documents.forEachIndexed { index, document -> items.add(PositiveDocumentModel(document.id, index + 1, document.url ?: "", index)) }
        notifyDataSetChanged()
    }

    /** A new row for the picked photo at [path], not yet sent. */
    fun addDocument(path: String) {
        items.add(PositiveDocumentModel(null, items.size + 1, path, items.size))
        notifyItemInserted(items.size - 1)
    }

    /** Row [position] shows the photo at [url]; [documentId] is the bank's id once it keeps it. */
    fun setDocumentUploaded(url: String, position: Int, documentId: String? = null) {
        val item = items.getOrNull(position) ?: return
        item.image = url
        item.hasError = false
        documentId?.let { item.id = it }
        notifyItemChanged(position)
    }

    fun showUploadError(position: Int) {
        items.getOrNull(position)?.let { it.hasError = true; notifyItemChanged(position) }
    }

    fun removeDocument(document: PositiveDocumentModel) {
        items.remove(document)
        renumber()
    }

    fun removeDocumentById(documentId: String) {
        items.removeAll { it.id == documentId }
        renumber()
    }

    private fun renumber() {
        items.forEachIndexed { index, item -> item.index = index; item.title = index + 1 }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentViewHolder(ItemPickDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvDocumentTitle.text = root.context.getString(R.string.satna_plus_document_title, item.title)
            tvDocumentError.setVisible(item.hasError)
            if (item.image.isNotEmpty()) Glide.with(imgDocument).load(item.image).into(imgDocument)
            root.setOnDebouncedClickListener { onItemClick(item) }
            btnChangeDocument.setOnDebouncedClickListener { onDocumentChanged(item) }
            btnDeleteDocument.setOnDebouncedClickListener { onDelete(item) }
        }
    }

    class DocumentViewHolder(val binding: ItemPickDocumentBinding) : RecyclerView.ViewHolder(binding.root)
}
