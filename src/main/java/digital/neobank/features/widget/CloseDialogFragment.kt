/*
 * Shows a transparent dialog over CardPinViewModel whose only behaviour is a confirm button that
 * finishes the host activity.
 */
package digital.neobank.features.widget

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.CloseDialogBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.cardPins.CardPinViewModel

class CloseDialogFragment : BaseDialogTransparentFragment<CardPinViewModel, CloseDialogBinding>() {

    override var dialogWidth: Int = 0
    override var dialogHeight: Int = 0

    override fun createBinding(): CloseDialogBinding {
        return CloseDialogBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnDebouncedClickListener {
            dismissAndFinish(this)
        }
    }

    companion object {

        /**
         * Finishing the activity also destroys this dialog, so no separate dismiss call is made
         * here.
         */
        private fun dismissAndFinish(fragment: CloseDialogFragment) {
            fragment.requireActivity().finish()
        }
    }
}
