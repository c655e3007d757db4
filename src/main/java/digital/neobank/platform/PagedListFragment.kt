/*
 * Base for fragments showing a paged list. onViewCreated builds the subclass's PagingDataAdapter
 * and collects three filtered streams of its load states. These switch the shared error and main
 * layouts and call the subclass's loading, empty, list or error hooks. The try-again button
 * retries the adapter and then notifies the subclass. getErrorMessage turns a Failure into display
 * text: server-sent JSON for message and forbidden failures, a generic string for server, timeout
 * and network failures.
 */
package digital.neobank.platform

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.collectErrorStatesFiltered
import digital.neobank.core.util.collectLoadStatesFiltered
import digital.neobank.core.util.collectNotLoadingStatesFiltered
import androidx.viewbinding.ViewBinding
import digital.neobank.R

abstract class PagedListFragment<M : BaseViewModel, VB : ViewBinding> : BaseFragment<M, VB>() {

    /**
     * Assigned from createPagingAdapter in onViewCreated; reading it earlier throws, and the
     * collectors observe only this instance.
     */
    lateinit var pagingDataAdapter: PagingDataAdapter<*, *>

    abstract fun createPagingAdapter(): PagingDataAdapter<*, *>

    abstract fun onRetryRequested()

    abstract fun showEmptyView()

    abstract fun showListView()

    abstract fun showErrorView()

    abstract fun showLoadingView()

    fun setErrorBackground(color: Int) {
        baseBinding.llError.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagingDataAdapter = createPagingAdapter()

        collectErrorStatesFiltered(pagingDataAdapter.loadStateFlow) {
            // The casts expect only states whose source refresh is an error, carrying a Failure;
            // any other state would throw here.
            val stateError = it.source.refresh as LoadState.Error
            hideProgress()
            handleExceptions(stateError.error as Failure, true)
            baseBinding.layoutMain.setVisible(false)
            baseBinding.llError.setVisible(true)
            showErrorView()
        }

        collectNotLoadingStatesFiltered(pagingDataAdapter.loadStateFlow) {
            hideProgress()
            baseBinding.llError.setVisible(false)
            baseBinding.layoutMain.setVisible(true)
            // Zero items after loading selects the empty view, so an empty successful load is not
            // shown as an error.
            if (pagingDataAdapter.itemCount == 0) {
                showEmptyView()
            } else {
                showListView()
            }
        }

        collectLoadStatesFiltered(pagingDataAdapter.loadStateFlow) {
            showProgress()
            baseBinding.llError.setVisible(false)
            showLoadingView()
        }


        baseBinding.layoutTryAgain.setOnDebouncedClickListener {
            refreshOnRetry()
        }
    }

    private fun refreshOnRetry() {
        // Re-runs failed loads; the error panel is hidden at once, and the loading collector takes
        // over the views if loading resumes.
        pagingDataAdapter.retry()
        baseBinding.llError.setVisible(false)
        onRetryRequested()
    }

    private fun getErrorMessage(failure: Failure): String {
        return when (failure) {
            is Failure.ServerMessageError -> {
                try {
                    // Unparsable JSON or a null result yields an empty string instead of an
                    // exception.
                    val serverError = gson.fromJson(failure.message, GeneralServerError::class.java)
                    serverError?.message ?: ""
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }

            is Failure.Forbidden -> {
                try {
                    val serverError = gson.fromJson(failure.message, GeneralServerError::class.java)
                    serverError?.message ?: ""
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }

            is Failure.ServerError -> {
                getString(R.string.generalErrorMessage)
            }

            is Failure.ServerTimeOutError -> {
                getString(R.string.generalErrorMessage)
            }

            is Failure.NetworkConnection -> {
                getString(R.string.generalErrorMessage)
            }

            else -> ""
        }
    }
}
