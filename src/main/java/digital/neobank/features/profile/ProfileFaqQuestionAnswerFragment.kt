/*
 * Shows the questions of one FAQ category. The fragment sets up a vertical RecyclerView and
 * observes the view model's FAQ sections. Each emitted section changes the toolbar title to its
 * category and fills the adapter. Tapping an item copies that item's open state back into the
 * section's objects and resubmits them, so expanding or collapsing a question is kept in the
 * backing list.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import ki.BaseFragment
import ug.FragmentProfileFaqQuestionAnswerBinding
import yh.FaqQuestionAdapter
import yh.ProfileViewModel

class ProfileFaqQuestionAnswerFragment : BaseFragment<ProfileViewModel, FragmentProfileFaqQuestionAnswerBinding>() {

    private var toolbarColor: Int = 0
    override fun getToolbarColor(): Int = toolbarColor
    private val navigationIcon = R.drawable.ico_back
    override fun getNavigationIcon(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This generic FAQ title stays until the first section arrives, which then replaces it
        // with the section's category.
        setupToolbar(getString(R.string.str_faq), 5, R.color.colorSecondary4)

        binding.rvFaq.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter = FaqQuestionAdapter()
        // PREVENT stops the RecyclerView from restoring its saved scroll state on its own while
        // this policy is set.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        binding.rvFaq.adapter = adapter
        viewModel.faqSections.observe(viewLifecycleOwner) { populateFaqSection(this, adapter, it) }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = FragmentProfileFaqQuestionAnswerBinding.inflate(layoutInflater)

    companion object {
        // A static entry point that only forwards to the private populateSection of the given
        // fragment.
        fun populateFaqSection(
            _this: ProfileFaqQuestionAnswerFragment,
            adapter: FaqQuestionAdapter,
            response: FaqSectionDto?
        ) = _this.populateSection(adapter, response)
    }

    /**
     * Expects a non-null response, because the force-unwrap throws on null. Each call resets the
     * click handler to work on the latest response.
     */
    private fun populateSection(adapter: FaqQuestionAdapter, response: FaqSectionDto?) {
        setupToolbar(
            response!!.questionCategory,
            5,
            R.color.colorSecondary4
        )
        adapter.submitList(response.objects)

        adapter.setOnItemClick {
            val faqList = response.objects
            // Items are matched by question text, so if several questions share a text, only the
            // first one gets the new open state.
            response.objects.firstOrNull { next -> next.text == it.text }?.isOpen = it.isOpen
            adapter.submitList(faqList)
        }
    }
}
