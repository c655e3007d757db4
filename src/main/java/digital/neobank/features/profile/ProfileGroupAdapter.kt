package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewBinding2

/**
 * Each adapter item is a whole group of settings rows, shown as its own nested vertical list.
 */
class ProfileGroupAdapter() :
    RecyclerView.Adapter<ProfileGroupAdapter.GroupViewHolder>() {
    /**
     * Must be set through setOnClickListener before any row is tapped, or the forwarding callbacks
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: ActionsBinding

    /**
     * Groups are compared as whole lists, so one changed row makes the entire group count as a
     * different item.
     */
    class GroupDiffCallback : DiffUtil.ItemCallback<List<ProfileAdapterState>>() {
        override fun a(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            // Returns true when the lists differ, the inverse of isGroupSame.
            return isGroupChanged(oldItem, newItem)
        }

        override fun b(
            oldItem: List<ProfileAdapterState>,
            newItem: List<ProfileAdapterState>
        ): Boolean {
            // Uses list equality, which depends on equals of each ProfileAdapterState element.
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
     * Diffing runs off the main thread; currentList only reflects a submitted list once that diff
     * completes.
     */
    val differ = AsyncListDiffer(this, GroupDiffCallback())

    fun setOnClickListener(onClickListener: ActionsBinding) {
        this.onClickListener = onClickListener
    }

    /**
     * Passing the same list instance again is ignored by AsyncListDiffer, so callers must pass a
     * new list to trigger an update.
     */
    fun submitList(list: List<List<ProfileAdapterState>>) {
        differ.submitList(list)
    }

    fun bindGroup(holder: GroupViewHolder, position: Int) {
        // Reads from the differ rather than a local copy, so positions match what RecyclerView was
        // last told.
        val data = differ.currentList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerViewBinding2.inflate(inflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        bindGroup(holder, position)
    }

    /**
     * Inner so that the forwarding callbacks can reach onClickListener of the enclosing adapter.
     */
    inner class GroupViewHolder(val binding: RecyclerViewBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: List<ProfileAdapterState>) {
            // A fresh child adapter is created on every bind, so no row state carries over between
            // recycled holders.
            val carouselAdapter = ProfileSettingsAdapter()
            val carouselRecyclerView = binding.rc
            carouselRecyclerView.adapter = carouselAdapter

            // Turns off the edge glow on the nested list.
            carouselRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            carouselRecyclerView.layoutManager = LinearLayoutManager(
                carouselRecyclerView.context, RecyclerView.VERTICAL, false
            )
            // Items are submitted before the contractor is attached; clicks are only dispatched
            // once attachContractor has run.
            carouselAdapter.submitItems(data)
            // Forwards every settings item callback to the listener set on this adapter
            carouselAdapter.attachContractor(object : ProfileContractor {
                // Rows one and eighteen are toggles carrying the checked value; all others are
                // plain clicks.
                override fun onFirstItemToggle(checked: Boolean) {
                    onClickListener.onFirstItemToggle(checked)
                }

                override fun onSecondItemClick() {
                    onClickListener.onSecondItemClick()
                }

                override fun onThirdItemClick() {
                    onClickListener.onThirdItemClick()
                }

                override fun onFourthItemClick() {
                    onClickListener.onFourthItemClick()
                }

                override fun onFifthItemClick() {
                    onClickListener.onFifthItemClick()
                }

                override fun onSixthItemClick() {
                    onClickListener.onSixthItemClick()
                }

                override fun onSeventhItemClick() {
                    onClickListener.onSeventhItemClick()
                }

                override fun onEighthItemClick() {
                    onClickListener.onEighthItemClick()
                }

                override fun onNinthItemClick() {
                    onClickListener.onNinthItemClick()
                }

                override fun onTenthItemClick() {
                    onClickListener.onTenthItemClick()
                }

                override fun onEleventhItemClick() {
                    onClickListener.onEleventhItemClick()
                }

                override fun onTwelfthItemClick() {
                    onClickListener.onTwelfthItemClick()
                }

                override fun onThirteenthItemClick() {
                    onClickListener.onThirteenthItemClick()
                }

                override fun onFourteenthItemClick() {
                    onClickListener.onFourteenthItemClick()
                }

                override fun onFifteenthItemClick() {
                    onClickListener.onFifteenthItemClick()
                }

                override fun onSixteenthItemClick() {
                    onClickListener.onSixteenthItemClick()
                }

                override fun onSeventeenthItemClick() {
                    onClickListener.onSeventeenthItemClick()
                }

                override fun onEighteenthItemToggle(checked: Boolean) {
                    onClickListener.onEighteenthItemToggle(checked)
                }

                override fun onNineteenthItemClick() {
                    onClickListener.onNineteenthItemClick()
                }

                override fun onTwentiethItemClick() {
                    onClickListener.onTwentiethItemClick()
                }

                override fun onTwentyFirstItemClick() {
                    onClickListener.onTwentyFirstItemClick()
                }

                override fun onTwentySecondItemClick() {
                    onClickListener.onTwentySecondItemClick()
                }

                override fun onTwentyThirdItemClick() {
                    onClickListener.onTwentyThirdItemClick()
                }

                override fun onTwentyFourthItemClick() {
                    onClickListener.onTwentyFourthItemClick()
                }

                override fun onTwentyFifthItemClick() {
                    onClickListener.onTwentyFifthItemClick()
                }
            })
        }
    }
}
