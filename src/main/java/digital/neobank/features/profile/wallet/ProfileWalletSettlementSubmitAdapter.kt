/*
 * Shows the settlement summary rows in a RecyclerView. submitList hands a list of
 * ProfileWalletSettlementSubmitState to an AsyncListDiffer, which diffs it against the current
 * list off the main thread and sends the changes to this adapter. Item count and binding both read
 * differ.currentList, so the adapter keeps no list of its own. Each view holder inflates a
 * ConstraintRowBinding, and bind maps one state onto it: shape picks the container background,
 * isLast and visibleDashLine decide how the dash line is shown, and uri or drawableLeftIcon fills
 * the icon.
 */
package digital.neobank.features.profile.wallet

import digital.neobank.R

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRowBinding
import digital.neobank.core.extentions.applyStyleFirst as applyTextStyle
import digital.neobank.core.extentions.loadImageUri
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showDashLine
import digital.neobank.features.profile.ProfileSealedState

class ProfileWalletSettlementSubmitAdapter :
    RecyclerView.Adapter<ProfileWalletSettlementSubmitAdapter.ProfileWalletSettlementSubmitViewHolder>() {


    /**
     * Items are matched by row; contents compare every field that bind shows, so changed text or
     * icons cause the rows to be rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<ProfileWalletSettlementSubmitState>() {
        override fun areItemsTheSame(
            oldItem: ProfileWalletSettlementSubmitState, newItem: ProfileWalletSettlementSubmitState
        ) = oldItem.row == newItem.row

        override fun areContentsTheSame(
            oldItem: ProfileWalletSettlementSubmitState, newItem: ProfileWalletSettlementSubmitState
        ) = oldItem.row == newItem.row && oldItem.infoTitle == newItem.infoTitle &&
            oldItem.info == newItem.info && oldItem.uri == newItem.uri &&
            oldItem.drawableLeftIcon == newItem.drawableLeftIcon &&
            oldItem.visibleLeftIcon == newItem.visibleLeftIcon &&
            oldItem.visibleDashLine == newItem.visibleDashLine &&
            oldItem.isLast == newItem.isLast && oldItem.shape == newItem.shape

    }
    /**
     * The differ notifies this adapter of inserts, removals and changes directly. Its currentList
     * starts empty, so getItemCount returns 0 until the first submitted list is committed.
     */
    val differ = AsyncListDiffer(this, DiffCallback())

    /**
     * A list submitted while an earlier diff is still running replaces that pending list, so the
     * rows end up showing the list the differ commits last.
     */
    fun submitList(list: List<ProfileWalletSettlementSubmitState>) = differ.submitList(list)

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: ProfileWalletSettlementSubmitViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProfileWalletSettlementSubmitAdapter.ProfileWalletSettlementSubmitViewHolder =
        ProfileWalletSettlementSubmitViewHolder(
            ConstraintRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    inner class ProfileWalletSettlementSubmitViewHolder(val binding: ConstraintRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The background is captured once, when the holder is created and before any bind replaces
        // it. A recycled holder can then return to the inflated background when a StateTwo row is
        // bound.
        private val defaultBackground = binding.container.background

        @SuppressLint("ResourceAsColor")
        fun bind(item: ProfileWalletSettlementSubmitState) {

            // StateTwo restores the background the layout was inflated with.
            when (item.shape) {
                is ProfileSealedState.StateOne -> binding.container.setBackgroundResource(R.drawable.res_id_bg_last_row)
                is ProfileSealedState.StateTwo -> binding.container.background = defaultBackground
                is ProfileSealedState.StateThree -> binding.container.setBackgroundResource(R.drawable.res_id_bg_first_row)
                is ProfileSealedState.StateFour -> binding.container.setBackgroundResource(R.drawable.res_id_bg_middle_row)
            }

            // Only the last row goes through showDashLine, and every other row toggles the dash
            // line with setVisible. Both paths are driven by visibleDashLine.
            if (item.isLast) {
                binding.dashLine.showDashLine(item.visibleDashLine)
                binding.tvTitleInfo.applyTextStyle(binding.tvTitleInfo.context)
                binding.tvInfo.applyTextStyle(binding.tvInfo.context)
                binding.tvTitleInfo.applyTextStyle(binding.tvTitleInfo.context)
            } else {
                binding.dashLine.setVisible(item.visibleDashLine)
            }
            binding.imgInfo.setVisible(item.visibleLeftIcon)
            // A non-empty uri takes priority over drawableLeftIcon. When there is neither,
            // resource id 0 is passed, which leaves the image view with no drawable.
            if (item.uri.isNullOrEmpty()) {
                binding.imgInfo.setImageResource(item.drawableLeftIcon ?: 0)
            } else {
                binding.imgInfo.loadImageUri(
                    url = item.uri
                )
            }
            // The fourth row is the one the fragment fills with the settlement details. Its title
            // gets the extra style and the resIdHighlight colour.
            if (item.row == 4) {
                binding.tvTitleInfo.applyTextStyle(binding.tvTitleInfo.context)
                binding.tvTitleInfo.setTextColor(
                    ContextCompat.getColor(
                        binding.tvTitleInfo.context,
                        R.color.resIdHighlight
                    )
                )
            }
            // Text is set after all the styling, so it is applied whichever branches ran above.
            binding.tvTitleInfo.text = item.infoTitle
            binding.tvInfo.text = item.info


        }
    }
}
