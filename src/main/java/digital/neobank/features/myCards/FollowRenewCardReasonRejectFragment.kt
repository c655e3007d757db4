/*
 * Shows a vertical list of strings fed by the view model's expiryLive, with a button that asks the
 * view model to load cards and then moves to the renew-card screen. The adapter is built in
 * onCreate, so it already exists when onViewCreated attaches it to the RecyclerView. Both
 * observers use viewLifecycleOwner, so they stop when the view is destroyed. Each detailLive
 * emission navigates, passing along the id of the first card.
 */
package digital.neobank.features.myCards

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerButtonBinding
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.profile.StringListAdapter
import digital.neobank.platform.BaseFragment

class FollowRenewCardReasonRejectFragment : BaseFragment<CardsViewModel, RecyclerButtonBinding>() {
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes() = R.drawable.toolbar_icon

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StringListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = StringListAdapter()
    }

    override fun inflateBinding() = RecyclerButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var toolbarTitle = getString(R.string.renewCardRejectTitle)
        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbarBackground)
        with(binding.recyclerView) {
            // The qualified this is needed: inside with(recyclerView), a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@FollowRenewCardReasonRejectFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        viewModel.expiryLive.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the list keeps showing whatever it showed before.
            if (it != null) adapter.differ.submitList(it)
        }
        // The last renew request's review comments, loaded as the screen opens (as the renew steps screen loads them).
        viewModel.refreshCards()

        // Replaces the default title phrase with the view model's name, or a shorter fallback
        toolbarTitle = binding.titleText.text.toString()
            .replace("صدور مجدد کارت", viewModel.ownerName ?: "صدور کارت")

        with(binding.titleText) {
            text = toolbarTitle
        }
        binding.button.text = getString(R.string.renewCardRejectButton)
        binding.button.setOnClickListener {
            viewModel.loadCardsNew()
        }
        viewModel.detailLive.observe(viewLifecycleOwner) {
            // A null emission throws a NullPointerException here.
            navigateToRenewCard(it!!)
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * An empty list gives the text "null" as the card id, because toString is called on a null id.
     */
    private fun navigateToRenewCard(cards: List<BankCardDto>) {
        findNavController().navigate(
            FollowRenewCardReasonRejectFragmentDirections.actionToPointsRenewMangeCard()
                .setCardId(cards.firstOrNull()?.id.toString())
        )
    }
}
