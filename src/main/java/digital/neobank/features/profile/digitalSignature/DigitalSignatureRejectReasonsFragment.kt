/*
 * Shows a vertical list of review comments that come from the view model's reviewCommentsEvent.
 * The toolbar's right icon pops the back stack, and the button goes on to the signature info
 * screen. The adapter is created in onCreate, before onViewCreated attaches it to the
 * RecyclerView, and each new list goes to it through its differ.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScrollListBinding
import digital.neobank.platform.BaseFragment

class DigitalSignatureRejectReasonsFragment : BaseFragment<DigitalSignatureViewModel, ScrollListBinding>() {

    /**
     * Built once for each fragment instance in onCreate, so a recreated view attaches the same
     * adapter; reading it before onCreate runs throws because it is lateinit.
     */
    lateinit var adapter: ReviewCommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ReviewCommentAdapter()
    }

    override fun inflateBinding() = ScrollListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.rejection_reasons), Gravity.RIGHT, R.color.white)
        binding.button.setOnClickListener {
            navigateToSignatureInfo(view)
        }
        binding.recyclerView.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no list is
        // submitted after the view is destroyed.
        viewModel.reviewCommentsEvent().observe(viewLifecycleOwner, Observer {
            // A null list leaves the current items untouched
            if (it != null) {
                adapter.differ.submitList(it)
            }
        })
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_icon

    private fun navigateToSignatureInfo(view: View) {
        view.findNavController().navigate(R.id.action_digitalSignatureRejectReasonsFragment_to_digitalSignatureInfoFragment)
    }
}
