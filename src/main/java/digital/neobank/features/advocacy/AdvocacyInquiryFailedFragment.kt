/*
 * Lists the rejection reasons held in the view model's plan details. The adapter is created in
 * onViewCreated, and the reasons are submitted in onStart, which runs after it, from the current
 * LiveData value without observing it. Home, back press and retry all share one navigation step
 * back.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnimatedListBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class AdvocacyInquiryFailedFragment : BaseFragment<AdvocacyViewModel, AnimatedListBinding2>() {

    override fun inflateBinding(): AnimatedListBinding2 = AnimatedListBinding2.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_home_24_px_m

    /**
     * Created in onViewCreated; onStart relies on that, because reading an uninitialized lateinit
     * throws.
     */
    lateinit var adapter: EPromissoryNoteAdapter

    override fun onStart() {
        super.onStart()
        // A single read of the current value: if details or their reasons are null nothing is
        // submitted, and later updates are not picked up.
        val details = viewModel.getPlanDetails().value
        details?.let {
            it.rejectionReasons?.let { items -> adapter.submitItems(items) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.ff_attest), Gravity.RIGHT, R.color.toolbar_background)
        adapter = EPromissoryNoteAdapter()
        binding.itemList.apply {
            // The qualified this selects the fragment's field, since inside apply a bare adapter
            // is the RecyclerView's own property.
            adapter = this@AdvocacyInquiryFailedFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        registerBackPressCallback { onCloseClick() }
        binding.retryButton.setOnDebouncedClickListener { onRetryClick() }
    }

    override fun handleRightClick() {
        navigateToPrevious()
    }

    private fun onCloseClick() {
        navigateToPrevious()
    }

    private fun onRetryClick() {
        // Retry sends no request of its own; it only goes back like close.
        navigateToPrevious()
    }

    private fun navigateToPrevious() {
        // Pops down to the plans list but keeps it, so retry, close and content-ready all go back
        // to it.
        findNavController().popBackStack(R.id.advocacyMainFragment, false)
    }

}
