/*
 * Shows one point history entry. onViewCreated reads the identifier, state filter and command type
 * from the navigation arguments, asks the view model to load that entry, and binds each emitted
 * response. bindDetails sets the description, status, amount and date rows, choosing the labels by
 * status and type. setupSplitList shows the entry's split list only when it has items, and the
 * right toolbar icon navigates back.
 */
package digital.neobank.features.newPointingSystem.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.NewPointingSystemDetailsBinding
import digital.neobank.core.extentions.setTextColorRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.newPointingSystem.CommandSpecificationType
import digital.neobank.features.newPointingSystem.CommandTypeFilter
import digital.neobank.features.newPointingSystem.HistoryItemResponse
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.BaseFragment

class NewPointingSystemDetailsFragment :
    BaseFragment<PointingSystemViewModel, NewPointingSystemDetailsBinding>() {

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = topBarIconRes


    private var topBarIconRes: Int = 0

    override fun inflateBinding(): NewPointingSystemDetailsBinding =
        NewPointingSystemDetailsBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.pointingDetailsTitle), Gravity.RIGHT, R.color.toolbarColor)

        val identifier = arguments?.let { NewPointingSystemDetailsFragmentArgs.fromBundle(it).identifier }
        // An unknown state or type gives null, and the screen then loads nothing.
        val filter = arguments?.let { NewPointingSystemDetailsFragmentArgs.fromBundle(it).typeFilter }?.let {
            CommandTypeFilter.fromString(it)
        }
        val type = arguments?.let { NewPointingSystemDetailsFragmentArgs.fromBundle(it).type }?.let {
            // The type must match an enum constant name exactly, so any other spelling or case
            // gives null.
            CommandSpecificationType.values().find { t -> t.name == it }
        }

        // Loading and observing happen only when all three arguments resolve; if any is missing,
        // the views keep their layout defaults.
        if (identifier != null && type != null && filter != null) {
            viewModel.loadHistory(
                identifier, type, filter
            )

            viewModel.history.observe(viewLifecycleOwner) {
                bindDetails(type, it)
            }
        }


    }

    private fun bindDetails(type: CommandSpecificationType, response: HistoryItemResponse) = binding.run {
        tertiaryText.text = response.fullDescription
        setupSplitList(response)
        // Status colour, text and icon come from the response's own filter, not the navigation
        // argument; without one, 0 is passed as the colour and image resource.
        val filter = response.typeFilter
        tvStatusValue.setTextColorRes(filter?.color ?: 0)
        tvStatusValue.text = filter?.getStatusText(requireContext()) ?: ""
        avatar.setImageResource(filter?.icon ?: 0)
        if (response.points != null && response.sign != null) {
            // Puts the response's sign before the digits with any leading minus dropped, so points
            // -50 with sign "-" read "-50". If either value is null, the amount text is left as it
            // was.
            priceText.text = response.sign + response.points.toString().removePrefix("-")
        }
        when (filter) {
            CommandTypeFilter.ACTIVE -> {
                if (type == CommandSpecificationType.GAIN) {
                    primaryText.text = getString(R.string.gainDateLabel)
                    secondaryText.text = response.createDate
                    tvExpirationDate.text = getString(R.string.gainExpirationLabel)
                    tvExpirationDateValue.text = response.expirationDate
                }
                // For an unfreeze the two date rows swap sources: the first shows expirationDate
                // and the second createDate, each under its own label. Other types under ACTIVE
                // leave the date rows unchanged.
                if (type == CommandSpecificationType.UNFREEZE) {
                    primaryText.text = getString(R.string.unfreezeDateLabel)
                    secondaryText.text = response.expirationDate
                    tvExpirationDate.text = getString(R.string.unfreezeCreateDateLabel)
                    tvExpirationDateValue.text = response.createDate
                }
            }
            CommandTypeFilter.FROZEN,
            CommandTypeFilter.EXPIRED,
            CommandTypeFilter.USED -> {
                primaryText.text = getString(R.string.dateLabel)
                // Expired entries show their expiration date, and frozen and used entries show
                // their creation date; the second date row is hidden.
                secondaryText.text = if (response.typeFilter == CommandTypeFilter.EXPIRED)
                    response.expirationDate
                else response.createDate
                tvExpirationDate.setVisible(false)
                tvExpirationDateValue.setVisible(false)
            }
            else -> {
                // Reached for a null filter or any value not listed above.
                check.setVisible(false)
            }
        }
    }


    private fun setupSplitList(response: HistoryItemResponse) = binding.run {
        // A new adapter is built on each emission of history. The title, dash line and list stay
        // hidden when splitView is null or empty.
        val adapter = SplitPointsAdapter()
        val hasSplits = !response.splitView.isNullOrEmpty()
        tvTitle.setVisible(hasSplits)
        dashLine3.setVisible(hasSplits)
        list.setVisible(hasSplits)
        list.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            response.splitView?.let {
                adapter.setItems(it)
            }

        }
    }


    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
