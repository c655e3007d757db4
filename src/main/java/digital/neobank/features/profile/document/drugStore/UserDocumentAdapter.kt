/*
 * Shows a read-only list of a user's document images, each captioned with a shared title and its
 * position number. submitList passes the items to an AsyncListDiffer and stores the title. Binding
 * and the item count read the differ's current list. Each holder loads the item's url into its
 * image view, and rows have no click handling.
 */
package digital.neobank.features.profile.document.drugStore

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CardItemBinding8

import digital.neobank.core.extentions.loadUrlImageNoCallback as loadUrlImageNoCallbackDefaults
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse

import digital.neobank.R

class UserDocumentAdapter : RecyclerView.Adapter<UserDocumentAdapter.UserDocumentViewHolder>() {

    val differ = AsyncListDiffer(this, UserDocumentDiffCallback())
    private var title = ""

    inner class UserDocumentViewHolder(val bind: CardItemBinding8) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * Position 0 is captioned as the title followed by 1.
         */
        fun bind(item: GetBatchUserDocumentItemResponse, index: Int) {
            bind.captionText.text =
                bind.captionText.context.getString(R.string.document_title_format, title) + " " + (index + 1)
            loadImage(item.url, bind.imageView)
        }

        /**
         * A null url loads nothing, leaving the view as it was last bound.
         */
        private fun loadImage(url: String?, imageView: ImageView) {
            val context = imageView.context
            val size = context.resources.getDimension(R.dimen.document_image_size).toInt()
            if (url != null) {
                imageView.loadUrlImageNoCallbackDefaults(context, url, size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDocumentViewHolder {
        val binding = CardItemBinding8.inflateAttached(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserDocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserDocumentViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(
        list: List<GetBatchUserDocumentItemResponse>,
        title: String
    ) {
        differ.submitList(list)
        // The title is stored without a full redraw, so rows already shown keep their old caption
        // until they are rebound.
        this.title = title
    }

    class UserDocumentDiffCallback : DiffUtil.ItemCallback<GetBatchUserDocumentItemResponse>() {
        override fun areItemsTheSame(
            oldItem: GetBatchUserDocumentItemResponse,
            newItem: GetBatchUserDocumentItemResponse
        ): Boolean {
            // Two documents are the same item when url and type match; the contents check is the
            // same test, so matched items are never redrawn by the diff.
            return oldItem.url == newItem.url && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: GetBatchUserDocumentItemResponse,
            newItem: GetBatchUserDocumentItemResponse
        ): Boolean {
            return oldItem.url == newItem.url && oldItem.type == newItem.type
        }
    }
}
