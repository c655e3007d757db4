/*
 * Lists collateral types as icon rows in a RecyclerView and reports the tapped row's type to a
 * CollateralTypeListener. submitList sets each item's divider flag by position and hands the list
 * to an AsyncListDiffer. The differ diffs it against the shown list with
 * CollateralTypeDiffCallback and updates the adapter. Binding and item count both read the
 * differ's current list.
 */
package digital.neobank.features.collatral

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconRowBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class CollateralTypeAdapter : RecyclerView.Adapter<CollateralTypeAdapter.CollateralTypeViewHolder>() {

        /**
         * Holds the list actually shown; after submitList it changes only once the diff is
         * applied, so currentList can briefly lag the newest submission.
         */
        val differ = AsyncListDiffer(this, CollateralTypeDiffCallback())

        /**
         * Stays null until setListener is called, and taps before then do nothing.
         */
        private var listener: CollateralTypeListener? = null

        fun setListener(listener: CollateralTypeListener) {
            this.listener = listener
        }

        fun submitList(list: List<TotalAmountPerCollateralType>) {
            // isLastItem is true for every item except the last one; it controls the divider
            val newList = list.mapIndexed { index, item ->
                item.copy(isLastItem = index != list.lastIndex)
            }
            // For three items the flags become true, true, false, so only the last row hides its
            // divider.
            differ.submitList(newList)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollateralTypeViewHolder {
            val binding = IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CollateralTypeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CollateralTypeViewHolder, position: Int) {
            val currentItem = differ.currentList[position]

            holder.bind(currentItem)

        }

        override fun getItemCount(): Int = differ.currentList.size

        public inner class CollateralTypeViewHolder(
            val binding: IconRowBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            @SuppressLint("UseCompatLoadingForDrawables")
            fun bind(currentItem: TotalAmountPerCollateralType) {
                // Set on every bind so a recycled holder reports the type of the item it shows
                // now.
                binding.root.setOnDebouncedClickListener {
                    listener?.onCollateralTypeSelected(currentItem.type)
                }
                binding.label.text = currentItem.title
                binding.divider.setVisible(
                    currentItem.isLastItem
                )

                binding.icon.setImageDrawable(
                    with(binding.root.context.resources) {
                        // Cash, Foreign and Commodity have their own icons; any other type falls
                        // back to the commodity icon.
                        getDrawable(
                            when (currentItem.type) {
                                CollateralType.Cash -> R.drawable.ic_collateral_cash
                                CollateralType.Foreign -> R.drawable.ic_collateral_foreign
                                CollateralType.Commodity -> R.drawable.ic_collateral_commodity
                                else -> R.drawable.ic_collateral_commodity
                            }
                        )
                    }
                )
            }
        }

        /**
         * Both checks compare only id, type and isLastItem, so a row whose title alone changes is
         * not rebound, and a row that becomes or stops being last counts as a new item.
         */
        class CollateralTypeDiffCallback : DiffUtil.ItemCallback<TotalAmountPerCollateralType>() {
            override fun areItemsTheSame(
                oldItem: TotalAmountPerCollateralType,
                newItem: TotalAmountPerCollateralType
            ): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.type == newItem.type &&
                        oldItem.isLastItem == newItem.isLastItem
            }

            override fun areContentsTheSame(
                oldItem: TotalAmountPerCollateralType,
                newItem: TotalAmountPerCollateralType
            ): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.type == newItem.type &&
                        oldItem.isLastItem == newItem.isLastItem
            }
        }
    }
