/*
 * Renders a list of groups, each a List<ProfileAdapterState> shown in its own nested vertical
 * RecyclerView with a fresh ProfileSettingsAdapter. Lists enter through submitList into an
 * AsyncListDiffer, which compares whole groups and updates this adapter; getItemCount and
 * bindGroup read differ.currentList. Every nested callback is routed to the ActionsBinding given
 * to setOnClickListener, which must be called before any nested callback runs, or the lateinit
 * read throws.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewBinding2

class ProfileGroupAdapter() :
    RecyclerView.Adapter<ProfileGroupAdapter.GroupViewHolder>() {
    /**
     * Read only inside the ProfileContractor overrides built in GroupViewHolder.bind; if it is
     * unset, UninitializedPropertyAccessException is thrown when such a callback runs.
     */
    private lateinit var onClickListener: ActionsBinding

    /**
     * Compares outer rows, where each row is a whole inner list. Both checks use list equality,
     * which compares sizes and then each ProfileAdapterState pair with equals, so order matters:
     * [a, b] and [b, a] count as different.
     */
    class GroupDiffCallback : DiffUtil.ItemCallback<List<ProfileAdapterState>>() {
        override fun areContentsTheSame(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            // Returns true when the lists are equal, the inverse of isGroupChanged.
            return isGroupSame(oldItem, newItem)
        }

        /**
         * Because identity also uses full equality, a group with any changed item is not matched
         * to its old row. The differ reports a removal plus an insertion instead of a change, and
         * areContentsTheSame is reached only for groups that are already equal.
         */
        override fun areItemsTheSame(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            return isGroupSame(oldItem, newItem)
        }

        fun isGroupChanged(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            return oldItem != newItem
        }

        fun isGroupSame(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Diffs on a background thread and then dispatches updates to this adapter on the main thread.
     * Until that finishes, currentList still holds the previous list, so reading it right after
     * submitList may return the old groups.
     */
    val differ = AsyncListDiffer(this, GroupDiffCallback())

    fun setOnClickListener(onClickListener: ActionsBinding) {
        this.onClickListener = onClickListener
    }

    /**
     * Each element of list becomes one outer row; an empty list removes every row once the diff is
     * applied.
     */
    fun submitList(list: List<List<ProfileAdapterState>>) {
        differ.submitList(list)
    }

    fun bindGroup(holder: GroupViewHolder, position: Int) {
        // Reads the list the differ last dispatched, which is the one RecyclerView positions refer
        // to.
        val data = differ.currentList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewBinding2.inflateWithParent(inflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        bindGroup(holder, position)
    }

    /**
     * Declared inner so its callbacks can read the enclosing adapter's onClickListener.
     */
    inner class GroupViewHolder(val binding: RecyclerViewBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: List<ProfileAdapterState>) {
            // A new nested adapter and layout manager are created on every bind, so a recycled row
            // never reuses the previous group's nested adapter.
            val carouselAdapter = ProfileSettingsAdapter()
            val carouselRecyclerView = binding.recyclerView
            carouselRecyclerView.adapter = carouselAdapter

            carouselRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            carouselRecyclerView.layoutManager = LinearLayoutManager(
                carouselRecyclerView.context, RecyclerView.VERTICAL, false
            )
            carouselAdapter.submitItems(data)
            // Forwards every settings item callback to the listener set on this adapter
            carouselAdapter.attachContractor(object : ProfileContractor {
                // toggleA and toggleB forward the checked flag; each other override takes no
                // argument and calls exactly one ActionsBinding method.
                override fun toggleA(checked: Boolean) {
                    onClickListener.onContactSyncChanged(checked)
                }

                override fun actionB() {
                    onClickListener.onPointsClick()
                }

                override fun actionC() {
                    onClickListener.onEditProfileClick()
                }

                override fun actionD() {
                    onClickListener.onAuthenticationServicesClick()
                }

                override fun actionE() {
                    onClickListener.onEnableClick()
                }

                override fun actionF() {
                    onClickListener.onHistoryOpened()
                }

                override fun actionG() {
                    onClickListener.onProfileIntroClick()
                }

                override fun actionH() {
                    onClickListener.onSmsClick()
                }

                override fun actionI() {
                    onClickListener.onVersionClick()
                }

                override fun actionJ() {
                    onClickListener.openCollateralActivity()
                }

                override fun actionK() {
                    onClickListener.onNotificationsClick()
                }

                override fun actionL() {
                    onClickListener.onSignOutClick()
                }

                override fun actionM() {
                    onClickListener.onThemeClick()
                }

                override fun actionN() {
                    onClickListener.onSecurityClick()
                }

                override fun actionO() {
                    onClickListener.onCollateralsOpened()
                }

                override fun actionP() {
                    onClickListener.onReportOpened()
                }

                override fun actionQ() {
                    onClickListener.onTokenInfoClick()
                }

                override fun toggleB(checked: Boolean) {
                    onClickListener.onPermissionResult(checked)
                }

                override fun actionS() {
                    onClickListener.onVerificationGuideClick()
                }

                override fun actionT() {
                    onClickListener.onDeleteAccountClick()
                }

                override fun actionU() {
                    onClickListener.onUserInfoClick()
                }

                override fun actionV() {
                    onClickListener.onRefreshCardsClick()
                }

                override fun actionW() {
                    onClickListener.onLimitsOpened()
                }

                override fun actionX() {
                    onClickListener.onTrustedDeviceClick()
                }

                override fun actionY() {
                    onClickListener.onSettingsOpened()
                }
            })
        }
    }
}
