/*
 * Shows internet-package purchase records from a paged source as RecyclerView rows. Each holder
 * wraps one inflated ImageRowBinding. The diff callback tells Paging which rows are the same
 * record and which must be redrawn. Each bind fills the labels, operator icon, status badge and
 * colored amount. A row click reaches the adapter's onItemClick through the holder's own
 * onItemClick field, which onBindViewHolder copies over on every bind.
 */
package digital.neobank.features.internetPackage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import app.ui.binding.ImageRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

class InternetPackageRecordAdapter : PagingDataAdapter<InternetPackageRecordResponse, MappingViewHolder<Any>>(diffCallback = InternetPackageRecordDiffCallback()) {

    /**
     * Set by the owner before rows are bound; the default ignores clicks.
     */
    var onItemClick: (InternetPackageRecordResponse) -> Unit = { _ -> }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InternetPackageRecordViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // Paging returns null for placeholders, so this bind assumes placeholders are off.
        getItem(position)!!.let {
            (holder as InternetPackageRecordViewHolder).apply {
                this.bindItem(it) { clicked -> this@InternetPackageRecordAdapter.onItemClick(clicked as InternetPackageRecordResponse) }
                // This assignment comes after bindItem but still takes effect, because the row's
                // click lambda reads this field only when tapped.
                onItemClick = this@InternetPackageRecordAdapter.onItemClick
            }
        }
    }

    class InternetPackageRecordDiffCallback : DiffUtil.ItemCallback<InternetPackageRecordResponse>() {

        /**
         * A record is the same row only when id, phoneNumber and accountId all match; a change to
         * any of them is treated as a new row.
         */
        override fun areItemsTheSame(
            oldItem: InternetPackageRecordResponse,
            newItem: InternetPackageRecordResponse
        ) = oldItem.id == newItem.id && oldItem.phoneNumber == newItem.phoneNumber && oldItem.accountId == newItem.accountId

        /**
         * Compares the identity fields plus status and amount, so a status or amount change is redrawn.
         */
        override fun areContentsTheSame(
            oldItem: InternetPackageRecordResponse,
            newItem: InternetPackageRecordResponse
        ) = oldItem.id == newItem.id && oldItem.phoneNumber == newItem.phoneNumber && oldItem.accountId == newItem.accountId &&
                oldItem.status == newItem.status && oldItem.amount == newItem.amount

    }

    /**
     * Every holder from onCreateViewHolder is this type, which the cast in onBindViewHolder relies
     * on.
     */
    inner class InternetPackageRecordViewHolder(
        val binding: ImageRowBinding,
        val parent: ViewGroup
    ): MappingViewHolder<Any>(
        binding.root,
        parent
    ){

        /**
         * Views are looked up once per holder; these names differ from the layout ids they point
         * to (mainLabel is rightLabel, subLabel is leftLabel, and so on).
         */
        val icon = binding.leftIcon
        val mainLabel = binding.rightLabel
        val subLabel = binding.leftLabel
        val subLabelIconEndView = binding.rightIcon
        val costView = binding.titleText
        val statusContainer = binding.actionLayout
        val statusLabel = binding.secondaryText

        var onItemClick: (InternetPackageRecordResponse) -> Unit = { }

        /**
         * The item must be an InternetPackageRecordResponse, or the cast throws
         * ClassCastException.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {

            bindItem(item = item as InternetPackageRecordResponse, clickListener = clickListener)

        }

        // Item clicks are delivered through onItemClick, not through clickListener.
        fun bindItem(item: InternetPackageRecordResponse, clickListener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener { onItemClick(item) }

            itemView.context.run {
                // Falls back from name to phoneNumber, then to an empty label.
                mainLabel.text = item.name ?: item.phoneNumber ?: ""


                // A null operatorType passes resource 0, which leaves the image view with no icon.
                subLabelIconEndView.setImageResource(item.operatorType?.getOperatorIcon() ?: 0)

                subLabel.text = item.getDateAndTime()

                // The badge is shown only for IN_PROGRESS and FAILED; other and null statuses hide
                // it.
                statusContainer.setVisible(item.status == Status.IN_PROGRESS || item.status == Status.FAILED)
                statusLabel.text = item.status?.getText(this)
                statusLabel.setBackgroundColor(item.status?.let { ContextCompat.getColor(this, it.getBackgroundColor()) } ?: Color.TRANSPARENT)

                costView.setLongAmountPlain(item.amount ?: 0L)
                // Colors the amount with the status color; a null status uses the main label's color.
                costView.setTextColor(item.status?.let { ContextCompat.getColor(this, it.getBackgroundColor()) } ?: mainLabel.currentTextColor)
                // Must follow setTextColor so the icon tint matches the amount's current color.
                icon.imageTintList = costView.textColors

                // Both branches set the drawable explicitly, so a recycled row never keeps the
                // calendar icon from an earlier item.
                if (item.status == Status.FAILED)
                    subLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                else
                    subLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0, 0)
            }
        }
    }

}
