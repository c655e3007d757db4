/*
 * Lists completed standing-order transfers as one page of the auto-transfer pager. The adapter is
 * made in onCreate and attached to the RecyclerView in onViewCreated; the shared
 * StandingOrderViewModel's confirmEvents then supplies completedTransactions, which fills the
 * adapter and switches between the list labels and an empty view. Tapping a row that has an id
 * opens the receipt screen for that transaction.
 */
package digital.neobank.features.standingOrder.autoTransferList.doneList

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.StandingOrderDoneListBinding as RecyclerPanelBinding2
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListDirections
import digital.neobank.platform.BaseFragment

class DoneListFragment :
    BaseFragment<StandingOrderViewModel, RecyclerPanelBinding2>() {

    override fun getLeftIconRes(): Int = R.drawable.res_id_back_icon
    override fun getRightIconRes(): Int = 0
    /**
     * Created once per fragment instance in onCreate, so it exists before onViewCreated reads it
     * and keeps its list when only the view is recreated.
     */
    lateinit var adapter: DoneListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DoneListAdapter()
    }

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }


    override fun inflateBinding() =
        RecyclerPanelBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        binding.rcTransaction.apply {
            adapter = this@DoneListFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Observed with viewLifecycleOwner so updates stop when the view goes; a null event or a
        // null completedTransactions leaves the screen unchanged.
        viewModel.confirmEvents.observe(viewLifecycleOwner
        ) { transactions ->
            transactions?.let { transaction ->
                transactions.completedTransactions?.let { transactions ->
                    adapter.submitList(transactions)
                    // A non-empty list shows the label and image and hides viewEmpty; an empty
                    // list, e.g. zero items, hides both and shows only viewEmpty.
                    binding.tvTransaction.setVisible(transactions.isNotEmpty())
                    binding.imgTransaction.setVisible(transactions.isNotEmpty())
                    binding.tvTransaction.setVisible(transactions.isNotEmpty())
                    binding.viewEmpty.setVisible(transactions.isEmpty())
                }
            }
        }

        adapter.itemClickListener = object : AutoTransferDoneCallback
        {
            override fun onResponse(item: StandingOrderTransactionClientResponse) {
            // Rows without an id are ignored; otherwise the id becomes the receipt destination's
            // transactionId argument.
            item.id?.let {
                    val action = StandingOrderAutoTransferListDirections
                        .actionToReceipt()
                        .setTransactionId(it)
                findNavController().navigateSafely(action)
                }

            }

        }
    }

}
