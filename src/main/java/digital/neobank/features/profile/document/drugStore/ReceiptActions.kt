/*
 * Shows a numbered list of document upload slots, where each row offers a pick button when it has
 * no image, or shows the image with an edit button when it has one. submitList hands the items to
 * an AsyncListDiffer and stores one title shared by every row's caption. onBindViewHolder and
 * getItemCount both read the differ's current list. Taps on either button report the row's adapter
 * position to the listener set through setListener.
 */
package digital.neobank.features.profile.document.drugStore

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import digital.neobank.databinding.ItemProfileDocumentUploadBinding

import digital.neobank.core.extentions.loadUrlImageNoCallback
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.DocumentRequestItem

import digital.neobank.R

import java.io.File

class ReceiptActions :
    RecyclerView.Adapter<ReceiptActions.ReceiptActionsHelper>() {

    /**
     * Holds the displayed list; binding and the item count both read its currentList.
     */
    val differ = AsyncListDiffer(
        this,
        DocumentRequestDiffCallback()
    )

    private var title = ""
    /**
     * Stays null until setListener is called, so taps before then do nothing.
     */
    private var listener: IndexCallback? = null

    inner class ReceiptActionsHelper(val binding: ItemProfileDocumentUploadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The caption number is the position plus one, so position 0 reads as the title followed
         * by 1; both buttons pass the position i, not dto.index, to the listener.
         */
        fun bind(dto: DocumentRequestItem, i: Int) {
            binding.btnEdit.setVisible(dto.hasImage)
            binding.bodyText.text =
                binding.bodyText.context.getString(R.string.document_title_format, title) + " " + (i + 1)
            binding.containerPickFrontDrivingLicenceImage.setVisible(dto.hasImage)
            binding.btnPickFrontDrivingLicenceImage.setVisible(!dto.hasImage)
            loadImage(dto.uri, binding.imgPickFrontDrivingLicenceImage, dto.isUrl)
            binding.btnPickFrontDrivingLicenceImage.setOnDebouncedClickListener {
                listener?.onIndexSelected(i)
            }
            binding.btnEdit.setOnDebouncedClickListener {
                listener?.onIndexSelected(i)
            }
        }
    }

    // Remote images are loaded by URL, local ones from the file path
    private fun loadImage(url: String?, imageView: ImageView, isUrl: Boolean) {
        val context = imageView.context
        val size = context.resources.getDimension(R.dimen.document_image_size).toInt()
        if (url != null) {
            if (isUrl) {
                imageView.loadUrlImageNoCallback(context, url, size)
            } else {
                // A value not marked as a URL is taken as a file path and turned into a file Uri;
                // a null value loads nothing.
                val imageUri = Uri.fromFile(File(url))
                imageView.loadUriImageWithSpinner(imageUri, size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptActionsHelper {
        val binding = ItemProfileDocumentUploadBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReceiptActionsHelper(binding)
    }

    override fun onBindViewHolder(holder: ReceiptActionsHelper, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    fun setListener(listener: IndexCallback) {
        this.listener = listener
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(
        list: MutableList<DocumentRequestItem>,
        title: String
    ) {
        differ.submitList(list)
        this.title = title
        // The title is not part of the diff, so every row is redrawn here to show the new caption
        // even when all items compare equal.
        notifyDataSetChanged()
    }

    class DocumentRequestDiffCallback : DiffUtil.ItemCallback<DocumentRequestItem>() {
        override fun areItemsTheSame(oldItem: DocumentRequestItem, newItem: DocumentRequestItem): Boolean {
            // Both checks compare only index and hasImage, so a change to uri or isUrl alone does
            // not count as a change for the differ.
            return oldItem.index == newItem.index && oldItem.hasImage == newItem.hasImage
        }
        override fun areContentsTheSame(oldItem: DocumentRequestItem, newItem: DocumentRequestItem): Boolean {
            return oldItem.index == newItem.index && oldItem.hasImage == newItem.hasImage
        }
    }
}
