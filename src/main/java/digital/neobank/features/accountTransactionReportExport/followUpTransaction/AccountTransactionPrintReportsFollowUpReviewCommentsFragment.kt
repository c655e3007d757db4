/*
 * Shows a list of review comments for a report request, taken from the view model's review list
 * LiveData. The toolbar back icon pops this screen. The bottom button instead navigates forward to
 * the follow-up transaction destination.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonRecyclerBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel
import digital.neobank.features.profile.StringListAdapter
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class AccountTransactionPrintReportsFollowUpReviewCommentsFragment :
    BaseFragment<AccountTransactionReportViewModel, ButtonRecyclerBinding>() {


    /**
     * Created in onCreate, before onViewCreated attaches it to the recycler view.
     */
    lateinit var adapter: StringListAdapter


    override fun getRightIconRes(): Int = R.drawable.arrow_forward
    override fun getLeftIconRes(): Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = StringListAdapter()
    }

    override fun inflateBinding() = ButtonRecyclerBinding.inflate(layoutInflater)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.accountTransactionReport_reviewComments), Gravity.RIGHT, R.color.colorOnWarning
)

        with(binding.recyclerView) {
            // The qualified this is needed because, inside with(binding.recyclerView), a plain
            // adapter would refer to the RecyclerView's own property.
            adapter = this@AccountTransactionPrintReportsFollowUpReviewCommentsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Each list the view model emits replaces the adapter's contents, for as long as the view
        // exists.
        viewModel.getReviewList().observe(
            viewLifecycleOwner,
            ::onReasonsLoaded
        )

        binding.button.setOnDebouncedClickListener {
            onBackClicked()
        }
    }

    private fun onReasonsLoaded(reasons: List<String>) {
        populateReasons(reasons)
    }

    private fun populateReasons(reasons: List<String>) {
        adapter.submitList(reasons)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()

    }

    private fun onBackClicked() {
        navigateToNextStep()
    }

    private fun navigateToNextStep() {
            // Moves on through a navigation action rather than popping, unlike the toolbar back
            // icon.
            findNavController().navigate(R.id.action_to_followUpTransaction)
    }
}
