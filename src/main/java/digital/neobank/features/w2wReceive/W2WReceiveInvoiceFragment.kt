/*
 * Shows the request-money invoice by observing the shared view model's title, subtitle, note and
 * amount LiveData and writing each non-null value into its text view. A back press finishes the
 * hosting activity, whether it arrives through the dispatcher callback or through onBackPressed,
 * so the user never returns to earlier screens of the flow. The view model's errorLiveData is
 * observed, but its responses are not used.
 */
package digital.neobank.features.w2wReceive

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import digital.neobank.R


import digital.neobank.core.extentions.setIntAmount as setAmountText

import digital.neobank.platform.BaseBindingFragment as BaseFragment

import digital.neobank.databinding.W2wReceiveInvoiceBinding

class W2WReceiveInvoiceFragment :
    BaseFragment<W2WReceiveViewModel, W2wReceiveInvoiceBinding>() {

    override fun backIconRes(): Int = R.drawable.ico_back

    /**
     * Stays 0, and navigationMenuRes returns it as is, because nothing in this class assigns it.
     */
    private var menuRes: Int = 0
    override fun navigationMenuRes(): Int
        = menuRes

    override fun createBinding() =
        W2wReceiveInvoiceBinding.inflate(layoutInflater)

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_request_money))
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and it is enabled from the start, so it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )

        viewModel.subtitleLiveData.observe(
            viewLifecycleOwner,
            ::updateSubtitle
        )
        viewModel.noteLiveData.observe(
            viewLifecycleOwner,
            ::updateNote
        )
        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            ::updateTitle
        )
        viewModel.amountLiveData.observe(
            viewLifecycleOwner,
            ::updateAmount
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            ::consumeResponse
        )
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    /**
     * Null emissions are skipped, so the view keeps the text it showed before.
     */
    private fun updateSubtitle(subtitle: String?) {
        subtitle?.let {
            binding.tvW2WInvoiceReceiveSubtitle.text = it
        }
    }

    private fun updateNote(note: String?) {
        note?.let {
            binding.tvW2WInvoiceReceiveNote.text = it
        }
    }

    private fun updateTitle(title: String?) {
        title?.let {
            binding.tvW2WInvoiceReceiveTitle.text = it
        }
    }

    /**
     * The amount text is set through the setIntAmount extension, and a null amount leaves the
     * previous value on screen.
     */
    private fun updateAmount(amount: Int?) {
        amount?.let {
            binding.tvW2WInvoiceReceiveValue.setAmountText(it)
        }
    }

    // The response needs no handling on this screen
    private fun consumeResponse(response: W2WReceiveResponseDto) {
    }
}
