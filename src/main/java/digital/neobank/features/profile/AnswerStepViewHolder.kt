/*
 * Shows one answer step: bind writes the step's stepDetail into the message text and makes a
 * debounced tap on the whole row report this same item to the adapter's callback.
 */
package digital.neobank.features.profile

import android.view.ViewGroup
import app.ui.binding.MessageItemBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener

class AnswerStepViewHolder(
    val binding: MessageItemBinding,
    val parent: ViewGroup,
) : MappingViewHolder<AnswerStepDto>(binding.root, parent) {
    override fun bind(
        item: AnswerStepDto,
        clickListener: (Any) -> Unit,
    ) {
        itemView.setDebouncedClickListener(action = { clickListener(item) })
        binding.messageText.text = item.stepDetail
    }
}
