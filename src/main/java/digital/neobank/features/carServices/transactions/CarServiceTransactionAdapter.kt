/*
 * Shows a paged list of car-service transactions as rows. The paging library supplies items,
 * onBindViewHolder hands each one to the inner holder, and the holder fills the title, the signed
 * and coloured amount, the comment, the date, and the vehicle plate, name and theme-dependent
 * logo. Row taps reach onItemClick through a listener copied onto each holder. Rows are matched
 * across page updates by id together with payment date.
 */
package digital.neobank.features.carServices.transactions

import digital.neobank.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TransactionItemBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem

class CarServiceTransactionAdapter :
    PagingDataAdapter<ListCarServiceUserTransactionResponseItem, MappingViewHolder<Any>>(
        CarServiceTransactionDiffCallback()
    ) {
    /**
     * The screen replaces this to react to taps; the default ignores them.
     */
    var onItemClick: (item: ListCarServiceUserTransactionResponseItem) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        val item = getItem(position)
        (holder as CarServiceTransactionViewHolder).also { viewHolder ->
            viewHolder.bindItemData(item!!) { selectedItem ->
                onItemClick(selectedItem)
            }
            // Assigning this after bindItemData still takes effect, because the click lambda reads
            // itemClickListener when the tap happens, not when the lambda is created.
            viewHolder.itemClickListener = onItemClick
        }
    }

    /**
     * There is a single view type, so every row inflates the same layout; the RecyclerView
     * attaches it to the parent itself, hence false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        CarServiceTransactionViewHolder(
            binding = TransactionItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), parent = parent
        )

    /**
     * Keeps the row's views in named fields. Each bind rewrites all of them, so a recycled row
     * never keeps the previous item's values.
     */
    inner class CarServiceTransactionViewHolder(
        val binding: TransactionItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {
        var itemClickListener: (item: ListCarServiceUserTransactionResponseItem) -> Unit = {}

        val titleView: MaterialTextView = binding.idPrimaryText
        val amountView = binding.idValue
        val currencyIcon = binding.idBadgeIcon
        val descriptionView = binding.idSubtitleText
        val vehicleLogoView = binding.idIcon
        val vehicleNameView = binding.idSecondaryText
        val vehiclePlateView = binding.idTertiaryText
        val dateView = binding.idCaption

        // This is the entry point for generic MappingViewHolder callers, and the cast throws for
        // any object that is not a transaction item.
        override fun bind(obj: Any, callback: (Any) -> Unit) {
            bindItemData(obj as ListCarServiceUserTransactionResponseItem) { selectedItem ->
                callback(selectedItem)
            }
        }

        fun bindItemData(
            item: ListCarServiceUserTransactionResponseItem,
            clickListener: (item: ListCarServiceUserTransactionResponseItem) -> Unit
        ) {
            item.let {
                // Clicks go to the listener stored on the holder, not to the passed one
                itemView.apply {
                    setOnDebouncedClickListener {
                        itemClickListener(item)
                    }
                }
                titleView.text = it.title
                amountView.setLongAmountPlain(it.amount ?: 0L)
                // The sign is prefixed to the already formatted amount, e.g. "-" and "1,200" give
                // "-1,200"; a missing transaction type prefixes nothing.
                amountView.text = "${it.transactionType?.getSignOfAmount() ?: ""}${amountView.text}"
                // A missing transaction type shows in grey.
                currencyIcon.setImageTintRes(it.transactionType?.getColor() ?: R.color.grayTag)
                amountView.setTextColor(
                    ContextCompat.getColor(
                        amountView.context,
                        it.transactionType?.getColor() ?: R.color.grayTag
                    )
                )
                // The comment view is hidden when there is no comment. Its text is still set, so a
                // recycled row drops the old comment.
                descriptionView.setVisible(it.titleComment != null)
                descriptionView.text = it.titleComment
                dateView.text = it.paymentDate
                vehiclePlateView.text = it.userVehicle?.plate?.plateTitle ?: "-"
                // The user's own vehicle title is used first, then the vehicle type title; if both
                // are missing the text becomes empty.
                vehicleNameView.text = it.userVehicle?.title ?: it.userVehicle?.vehicleType?.title
                // Picks the dark or light logo to match the current theme; a missing logo passes
                // an empty string to the loader.
                vehicleLogoView.loadUrlImageWithLoading(
                    if (binding.root.context.isDarkTheme()) it.userVehicle?.vehicleType?.darkLogo
                        ?: "" else it.userVehicle?.vehicleType?.lightLogo ?: ""
                )
            }
        }
    }

    class CarServiceTransactionDiffCallback :
        DiffUtil.ItemCallback<ListCarServiceUserTransactionResponseItem>() {
        override fun areItemsTheSame(
            oldItem: ListCarServiceUserTransactionResponseItem,
            newItem: ListCarServiceUserTransactionResponseItem
        ): Boolean {
            // Two items are the same row only when both id and payment date match, so the same id
            // with another date counts as a different item.
            return oldItem.id == newItem.id && oldItem.paymentDate == newItem.paymentDate
        }

        override fun areContentsTheSame(
            oldItem: ListCarServiceUserTransactionResponseItem,
            newItem: ListCarServiceUserTransactionResponseItem
        ): Boolean {
            // Compares the same two fields, so an item that keeps its id and date while other
            // fields change counts as unchanged and is not rebound.
            return oldItem.id == newItem.id && oldItem.paymentDate == newItem.paymentDate
        }
    }
}
