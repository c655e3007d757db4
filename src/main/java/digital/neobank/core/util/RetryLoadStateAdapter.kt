/*
 * Shows a load-state footer for a paging list. onCreateViewHolder inflates the lottie_caption
 * layout and gives each holder a callback that calls retry on the wrapped PagingDataAdapter. bind
 * plays the animation while loading and shows the title, icon and caption on error. Tapping the
 * title or the icon runs the callback.
 */
package digital.neobank.core.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottieCaptionBinding
import digital.neobank.core.exception.Failure
import digital.neobank.R

/**
 * Adapter for showing a retry button and error message when data loading fails.
 */
class RetryLoadStateAdapter(
    private val adapter: PagingDataAdapter<*, *>
) : LoadStateAdapter<RetryLoadStateAdapter.LoadStateViewHolder>() {

    /**
     * Retry the failed load operation
     */
    fun retryLoad() {
        performRetry()
    }

    /**
     * Internal function to retry load operations
     */
    private fun performRetry() {
        adapter.retry()
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        bindLoadState(holder, loadState)
    }
    
    /**
     * Binds the load state to the view holder
     */
    fun bindLoadState(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * The retry lambda goes through retryLoad and then performRetry, so every holder retries the
     * same wrapped adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            binding = LottieCaptionBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.lottie_caption, parent, false)
            ),
            retryCallback = { retryLoad() }
        )
    }

    /**
     * ViewHolder for displaying load state UI components
     */
    class LoadStateViewHolder(
        private val binding: LottieCaptionBinding,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once, when the holder is created. bind only changes visibility and
         * text, so a hidden title or icon keeps its listener.
         */
        init {
            binding.titleText.setOnClickListener { onRetryButtonClick(it) }
            binding.iconImage.setOnClickListener { onRetryImageClick(it) }
        }

        fun onRetryButtonClick(view: View) {
            invokeRetryButton(view)
        }

        fun onRetryImageClick(view: View) {
            invokeRetryImage(view)
        }

        private fun invokeRetryButton(view: View) {
            retryCallback.invoke()
        }

        private fun invokeRetryImage(view: View) {
            retryCallback.invoke()
        }
        
        fun bind(loadState: LoadState) {
            try {
                // Show loading UI
                binding.animationView.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
                // Starting the animation on Loading and cancelling it in every other state keeps
                // it from running while the error views show.
                if (binding.animationView.visibility == View.VISIBLE) {
                    binding.animationView.playAnimation()
                } else {
                    binding.animationView.cancelAnimation()
                }

                // Show error UI
                binding.titleText.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
                binding.iconImage.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
                // For a non-error state, or an error with a blank message, the caption is hidden
                // here. The Error branch below shows it again.
                binding.captionText.visibility = if ((loadState as? LoadState.Error)?.error?.message.isNullOrBlank()) View.GONE else View.VISIBLE

                // Display error message if available
                binding.captionText.text = (loadState as? LoadState.Error)?.error?.message

                // Customize error message for network issues
                if (loadState is LoadState.Error) {
                    // Any Error makes the caption visible, even when there is no message. A
                    // Failure.NetworkConnection error replaces the text with the
                    // networkConnectionError string.
                    binding.captionText.visibility = View.VISIBLE
                    val error = loadState.error
                    // If the error is not a Failure, this cast throws and the catch below ends
                    // binding here, leaving the views as already set.
                    if ((error as Failure) is Failure.NetworkConnection) {
                        binding.captionText.text = itemView.resources.getString(R.string.networkConnectionError)
                    }
                }
            } catch (e: Exception) {
                // Errors while binding the load state are ignored
            }
        }
    }
}
