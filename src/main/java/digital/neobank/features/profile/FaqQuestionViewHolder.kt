package digital.neobank.features.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListFragmentBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible

/**
 * Binds a question row whose answer shows or hides by the item's isOpen flag.
 */
class FaqQuestionViewHolder(
    val binding: ListFragmentBinding,
    val parent: ViewGroup,
) : MappingViewHolder<FaqQuestionDto>(binding.root, parent) {
    override fun bind(
        item: FaqQuestionDto,
        clickListener: (FaqQuestionDto) -> Unit,
    ) {
        binding.tvQuestionAnswerTitle.text = item.text
        // A new layout manager and adapter are set on every bind, so a recycled row keeps no state
        // from its last question.
        binding.rcFaqAnswerSteps.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rcFaqAnswerSteps.itemAnimator = null
        val stepAdapter = AnswerStepAdapter()
        // Stays empty, so the step list gets no rows; the answer is shown only through
        // tvFaqSingleAnswer.
        val steps = mutableListOf<AnswerStepDto>()

        binding.tvFaqSingleAnswer.text = item.answer.text

        binding.rcFaqAnswerSteps.adapter = stepAdapter
        stepAdapter.submitSteps(steps)
        // The toggle's rotation is set from isOpen at once, without animation, because the click
        // handler below reads it back.
        if (!item.isOpen) {
            binding.imgQuestionAnswerToggle.animate().rotation(0f).setDuration(0L).start()
            binding.tvFaqSingleAnswer.setVisible(false)
        } else {
            binding.imgQuestionAnswerToggle.animate().rotation(180f).setDuration(0L).start()
            binding.tvFaqSingleAnswer.setVisible(true)
        }

        // Tapping the title acts the same as tapping the toggle.
        binding.tvQuestionAnswerTitle.setDebouncedClickListener { binding.imgQuestionAnswerToggle.callOnClick() }
        binding.imgQuestionAnswerToggle.setDebouncedClickListener {
            // isOpen is flipped before the listener runs, so the listener sees the new state.
            item.isOpen = !item.isOpen
            clickListener.invoke(item)
            // The toggle's rotation tells whether the answer is currently shown.
            if (binding.imgQuestionAnswerToggle.rotation == 0f) {
                binding.imgQuestionAnswerToggle.animate().rotation(180f).setDuration(0L).start()
                binding.rcFaqAnswerSteps.setVisible(true)
                binding.tvFaqSingleAnswer.setVisible(true)
            } else {
                binding.imgQuestionAnswerToggle.animate().rotation(0f).setDuration(0L).start()
                binding.tvFaqSingleAnswer.setVisible(false)
            }
        }
    }
}
