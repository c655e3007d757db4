package digital.neobank.platform

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.paging.Z_2
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.collectErrors
import digital.neobank.core.util.collectLoading
import digital.neobank.core.util.collectNotLoading
import n0.a_2
import res.StringIds

/**
 * Paged list screen: the loading, not-loading and error states of the adapter drive which of the
 * main, error or loading views is shown.
 */
abstract class PagedListFragment<M : BaseViewModel, VB : a_2> : BaseFragment<M, VB>() {

    lateinit var pagingDataAdapter: Z_2

    abstract fun createPagingAdapter(): Z_2

    abstract fun onRetryRequested()

    abstract fun showEmptyView()

    abstract fun showListView()

    abstract fun showErrorView()

    abstract fun showLoadingView()

    fun setErrorBackground(color: Int) {
        requireViewBinding().llError.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagingDataAdapter = createPagingAdapter()

        collectErrors(this, pagingDataAdapter.O()) {
            // The error collector passes states where this value is a LoadState.Error, and the
            // cast relies on that. The cast to Failure throws if paging reports any other
            // throwable.
            val stateError = it.e() as LoadState.Error
            hideProgress()
            showFailure(stateError.error as Failure, true)
            requireViewBinding().layoutMain.setVisible(false)
            requireViewBinding().llError.setVisible(true)
            showErrorView()
        }

        collectNotLoading(this, pagingDataAdapter.O()) {
            hideProgress()
            requireViewBinding().llError.setVisible(false)
            requireViewBinding().layoutMain.setVisible(true)
            // An item count of zero after loading finishes means the result is empty, not that it
            // failed.
            if (pagingDataAdapter.g() == 0) {
                showEmptyView()
            } else {
                showListView()
            }
        }

        collectLoading(this, pagingDataAdapter.O()) {
            showProgress()
            requireViewBinding().llError.setVisible(false)
            showLoadingView()
        }


        requireViewBinding().layoutTryAgain.setSafeClickListener {
            refreshOnRetry()
        }
    }

    private fun refreshOnRetry() {
        // The adapter is retried first and the error panel hidden before the subclass hook runs.
        pagingDataAdapter.R()
        requireViewBinding().llError.setVisible(false)
        onRetryRequested()
    }

    /**
     * Server message and forbidden failures carry JSON whose message field is shown. Parse errors
     * and unknown failures give an empty string.
     */
    private fun getErrorMessage(failure: Failure): String {
        return when (failure) {
            is Failure.ServerMessageError -> {
                try {
                    val serverError = getGson().q(failure.message, GeneralServerError::class.java)
                    serverError?.message ?: ""
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }

            is Failure.Forbidden -> {
                try {
                    val serverError = getGson().q(failure.message, GeneralServerError::class.java)
                    serverError?.message ?: ""
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }

            is Failure.ServerError -> {
                getString(StringIds.generalErrorMessage)
            }

            is Failure.ServerTimeOutError -> {
                getString(StringIds.generalErrorMessage)
            }

            is Failure.NetworkConnection -> {
                getString(StringIds.generalErrorMessage)
            }

            else -> ""
        }
    }
}
