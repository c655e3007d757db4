/*
 * Renders one FAQ question with an expandable answer: the question goes in label1 and the answer
 * text in label2, and the icon's rotation marks the state, 0 for collapsed and 180 for open. A tap
 * on the label or the icon flips the item's isOpen, reports the item, then shows or hides label2;
 * since isOpen lives on the item, a rebound row restores its state.
 */
package digital.neobank.features.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListFragmentBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class FaqQuestionViewHolder(
    val binding: ListFragmentBinding,
    val parent: ViewGroup,
) : MappingViewHolder<FaqQuestionDto>(binding.root, parent) {
    override fun bind(
        item: FaqQuestionDto,
        clickListener: (Any) -> Unit,
    ) {
        binding.label1.text = item.text
        // A new layout manager and a new step adapter are attached on every bind, recycled holders
        // included.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.itemAnimator = null
        val stepAdapter = AnswerStepAdapter()
        // Stays empty, so the step list gets no rows; the answer is shown only through
        // label2.
        val steps = mutableListOf<AnswerStepDto>()

        binding.label2.text = item.answer.text

        binding.recyclerView.adapter = stepAdapter
        stepAdapter.replaceItems(steps)
        // Zero-duration rotations set the icon at once, so a rebound row shows the stored state
        // without visible animation.
        if (!item.isOpen) {
            binding.icon.animate().rotation(0f).setDuration(0L).start()
            binding.label2.setVisible(false)
        } else {
            binding.icon.animate().rotation(180f).setDuration(0L).start()
            binding.label2.setVisible(true)
        }

        // A label tap is routed to the icon, so both targets share one toggle path.
        binding.label1.setDebouncedClickListener { binding.icon.callOnClick() }
        binding.icon.setDebouncedClickListener {
            item.isOpen = !item.isOpen
            clickListener.invoke(item)
            // The toggle's rotation tells whether the answer is currently shown.
            if (binding.icon.rotation == 0f) {
                binding.icon.animate().rotation(180f).setDuration(0L).start()
                binding.recyclerView.setVisible(true)
                binding.label2.setVisible(true)
            } else {
                binding.icon.animate().rotation(0f).setDuration(0L).start()
                binding.label2.setVisible(false)
            }
        }
    }
}
