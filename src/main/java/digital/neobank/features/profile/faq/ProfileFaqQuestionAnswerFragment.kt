/*
 * Lists one FAQ section's questions in a vertical RecyclerView and keeps their open state in step
 * with taps. Each emission of the view model's selectedFaqSectionState goes through bindSection,
 * which retitles the toolbar with the section's category, submits its questions and routes adapter
 * taps to onQuestionSelected. The right toolbar icon closes the screen with a back press.
 */
package digital.neobank.features.profile.faq

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerLayoutBinding
import digital.neobank.R
import digital.neobank.features.profile.FaqQuestionAdapter
import digital.neobank.features.profile.FaqQuestionDto
import digital.neobank.features.profile.FaqSectionDto
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileFaqQuestionAnswerFragment :
    BaseFragment<ProfileViewModel, RecyclerLayoutBinding>() {

    /**
     * The left icon resource stays 0, because nothing in this class changes menuId.
     */
    override fun getLeftIconRes() = menuId

    override fun getRightIconRes() = layoutId

    private val layoutId = R.drawable.ic_close_cros

    private var menuId = 0

    override fun inflateBinding() = RecyclerLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.ahraz), Gravity.RIGHT, R.color.white)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        val faqAdapter = FaqQuestionAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.recyclerView.adapter = faqAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // emission reassigns the adapter listener so taps act on the latest section.
        viewModel.selectedFaqSectionState.observe(viewLifecycleOwner) {
            bindSection(this, faqAdapter, it)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    companion object {

        fun bindSection(fragment: ProfileFaqQuestionAnswerFragment, adapter: FaqQuestionAdapter, dto: FaqSectionDto) {
            fragment.setToolbar(dto.questionCategory, Gravity.RIGHT, R.color.white)
            adapter.submitQuestions(dto.objects)
            adapter.listener = { selectedItem -> onQuestionSelected(dto, adapter, selectedItem) }
        }

        fun onQuestionSelected(dto: FaqSectionDto, adapter: FaqQuestionAdapter, selectedItem: FaqQuestionDto) {
            val list = dto.objects
            // Questions are matched by text, so only the first one with equal text takes the
            // tapped item's isOpen; with no match the list is resubmitted unchanged.
            val state = list.find { it.text == selectedItem.text }
            state?.let { q ->
                q.isOpen = selectedItem.isOpen
            }
            adapter.submitQuestions(list)
        }
    }
}
