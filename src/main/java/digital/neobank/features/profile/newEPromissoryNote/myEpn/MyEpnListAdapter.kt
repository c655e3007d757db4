/*
 * Binds a paged list of promissory notes to rows showing amount, date, treasury id, a name and a
 * status chip. Paging 3 loads the data. DiffUtil decides which rows change, using the status plus
 * treasury id as identity and the displayed fields as content. Each row's view holder gets the
 * adapter's click callback, and the issuer flag picks whether rows show the issuer or the owner
 * and which label goes with it.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ListItemBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse
import digital.neobank.R

/**
 * The issuer flag is read on every bind, so changing it has no effect on rows already drawn until
 * they are rebound.
 */
class MyEpnListAdapter(val issuer: Boolean = true) :
    PagingDataAdapter<GetBankinoEpnListItemResponse, MappingViewHolder<GetBankinoEpnListItemResponse>>(
        EpnDiffCallback()
    ) {

    /**
     * Assign this before rows are bound, because each bind copies the current value into the
     * holder.
     */
    var onItemClick: (GetBankinoEpnListItemResponse) -> Unit = { _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<GetBankinoEpnListItemResponse> {
        val binding = ListItemBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EpnViewHolder(binding, parent)
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<GetBankinoEpnListItemResponse>,
        position: Int
    ) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever builds EpnViewHolder.
        val epnHolder = holder as EpnViewHolder
        epnHolder.bind(item!!) { onItemClick(it as GetBankinoEpnListItemResponse) }
        // The click listener reads the holder's onItemClick when tapped, not when bound, so
        // assigning it after bind still takes effect.
        epnHolder.onItemClick = onItemClick
    }

    class EpnDiffCallback : DiffUtil.ItemCallback<GetBankinoEpnListItemResponse>() {
        override fun areItemsTheSame(
            oldItem: GetBankinoEpnListItemResponse,
            newItem: GetBankinoEpnListItemResponse
        ): Boolean {
            // Identity includes the status. A note whose status changes is treated as a different
            // item, so it is removed and reinserted rather than updated in place.
            return oldItem.statusType == newItem.statusType &&
                    oldItem.promissoryTreasuryId == newItem.promissoryTreasuryId
        }

        override fun areContentsTheSame(
            oldItem: GetBankinoEpnListItemResponse,
            newItem: GetBankinoEpnListItemResponse
        ): Boolean {
            // Compares every field shown in the row, so a change in amount, date or names is redrawn.
            return oldItem.statusType == newItem.statusType &&
                    oldItem.promissoryTreasuryId == newItem.promissoryTreasuryId &&
                    oldItem.amount == newItem.amount &&
                    oldItem.createDate == newItem.createDate &&
                    oldItem.issuerFullName == newItem.issuerFullName &&
                    oldItem.ownerFullName == newItem.ownerFullName
        }
    }

    inner class EpnViewHolder(
        val binding: ListItemBinding3,
        val parent: ViewGroup
    ) :
        MappingViewHolder<GetBankinoEpnListItemResponse>(binding.root, parent) {
        var onItemClick: (GetBankinoEpnListItemResponse) -> Unit = {}

        val amountView: MaterialTextView = binding.amountText
        val statusView: MaterialTextView = binding.statusText
        val issueDateView: MaterialTextView = binding.dateText
        val treasuryIdView: MaterialTextView = binding.noteText
        val reasonView: MaterialTextView = binding.detailText
        val arrowView: ImageView = binding.trailingImage

        override fun bind(
            item: GetBankinoEpnListItemResponse,
            onClick: (Any) -> Unit
        ) = with(binding) {
            // The listener is replaced on every bind, so a recycled row reports its current item
            // and not the one it showed before.
            itemView.setOnDebouncedClickListener { onItemClick(item) }

            val context = itemView.context

            // A missing amount is shown as zero.
            amountView.setFormattedAmount(item.amount ?: 0.0)
            issueDateView.text = item.createDate
            // A missing treasury id falls back to the placeholder string.
            treasuryIdView.text = item.promissoryTreasuryId ?: context.getText(R.string.empty_value_placeholder)
            binding.valueText.text = context.getString(if (issuer) R.string.epn_issuer_name else R.string.epn_owner_name)
            // For issuer lists this shows the issuer's name, otherwise the owner's. Either name
            // falls back to the placeholder when null.
            reasonView.text = if (issuer) item.issuerFullName ?: context.getText(R.string.empty_value_placeholder)
            else item.ownerFullName ?: context.getText(R.string.empty_value_placeholder)
            // A null status leaves the chip text empty.
            statusView.text = item.statusType?.getText(context) ?: ""
            item.statusType?.getBackgroundColor()?.let { statusView.setTintColorStateList(it) }
            // The arrow is hidden only for canceled notes; a null status still shows it.
            arrowView.setVisible(item.statusType != EPNStatusType.CANCELED)
        }
    }
}
