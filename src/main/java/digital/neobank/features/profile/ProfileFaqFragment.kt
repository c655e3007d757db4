/*
 * Shows the FAQ sections in a vertical list with an exit icon on the right. The fragment asks the
 * view model to load the sections, then sends each non-null list from faqSectionsState to the
 * adapter. A tapped section is stored in selectedFaqSectionState before navigating to the section
 * screen.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerContainerBinding
import digital.neobank.R
import digital.neobank.platform.BaseFragment

class ProfileFaqFragment : BaseFragment<ProfileViewModel, RecyclerContainerBinding>() {

    override fun getLeftIconRes(): Int = menuRes

    override fun getRightIconRes(): Int = titleRes

    /**
     * Never changed here, so the left icon resource stays 0.
     */
    private var menuRes = 0

    private val titleRes = R.drawable.ic_exit

    override fun inflateBinding() = RecyclerContainerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.faq_title)
        setToolbar(title, Gravity.RIGHT, R.color.cardview_dark_background)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val faqSectionAdapter = FaqSectionAdapter()
        binding.recyclerView.adapter = faqSectionAdapter

        viewModel.loadFaqSections()

        // A null list is skipped, so the adapter keeps its earlier sections.
        viewModel.faqSectionsState.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                faqSectionAdapter.submitSections(list)
            }
        }

        // Set after the adapter is attached, and it routes each item tap to onSectionSelected.
        faqSectionAdapter.onItemClick = this::onSectionSelected
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onSectionSelected(seletedType: FaqSectionDto) {
        // The selection is stored in the shared view model before navigating, so it is already set
        // when the section screen opens.
        viewModel.selectedFaqSectionState.value = seletedType
        findNavController().navigate(R.id.to_faq_section)
    }

}
