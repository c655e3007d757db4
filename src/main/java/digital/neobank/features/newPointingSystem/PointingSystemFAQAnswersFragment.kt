/*
 * Shows the questions of the first FAQ section as a list whose items open and close. Categories
 * are requested when the fragment is created. Each emission is narrowed to FaqSectionDto items,
 * and the first section supplies the toolbar title and the questions. A clicked question writes
 * its open state back into that section's own list.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerLayoutBinding
import digital.neobank.features.profile.FaqQuestionAdapter
import digital.neobank.features.profile.FaqQuestionDto
import digital.neobank.features.profile.FaqSectionDto
import digital.neobank.platform.BaseFragment

class PointingSystemFAQAnswersFragment : BaseFragment<PointingSystemViewModel, RecyclerLayoutBinding>() {

    /**
     * Despite its name this holds a drawable, which is returned as the right toolbar icon, while
     * the left icon is 0.
     */
    private val titleResId: Int = R.drawable.toolbar_icon

    private val menuResId: Int = 0

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return titleResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadCategories()
    }

    override fun inflateBinding() = RecyclerLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter = FaqQuestionAdapter().apply {
            // With PREVENT, the RecyclerView holds back restoring saved scroll state into this
            // adapter.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        }
        binding.recyclerView.adapter = adapter
        viewModel.categories.observe(viewLifecycleOwner) { sections ->
            onSectionsChanged(adapter, sections.filterIsInstance<FaqSectionDto>())
        }
        handleBackPressIfRoot()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onSectionsChanged(
        adapter: FaqQuestionAdapter,
        sections: List<FaqSectionDto>?,
    ) {
        // A null or empty list changes nothing. When there are several sections only index 0 is
        // shown, and the click listener is replaced on each emission so it captures the latest
        // section.
        if (sections?.isNotEmpty() == true) {
            sections[0].let { section ->
                setToolbar(section.questionCategory, Gravity.RIGHT, R.color.toolbarColor)
                adapter.submitQuestions(section.objects)
                adapter.listener = { selectedItem ->
                    onQuestionSelected(section, adapter, selectedItem)
                }
            }
        }
    }

    // Copies the open state of the clicked question into the section's list and redraws it.
    private fun onQuestionSelected(
        dto: FaqSectionDto,
        adapter: FaqQuestionAdapter,
        selectedItem: FaqQuestionDto,
    ) {
        // Questions are matched by text, so with duplicate texts only the first one gets the new
        // state. If none matches, the list is resubmitted unchanged.
        val updatedQuestion = dto.objects.firstOrNull { it.text == selectedItem.text }
        updatedQuestion?.isOpen = selectedItem.isOpen
        adapter.submitQuestions(dto.objects)
    }
}
