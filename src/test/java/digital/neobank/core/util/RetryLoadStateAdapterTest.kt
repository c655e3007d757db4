/*
 * Builds RetryLoadStateAdapter around a stub paging adapter, then creates and binds its footer
 * holder for a network-failure error state. It reads the footer's views by id. The holder is
 * created from the same state it is bound with, which mirrors how a LoadStateAdapter is called.
 */
package digital.neobank.core.util

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.core.exception.Failure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paged lists' footer: a lost connection shows the retry and the network message, no loader. */
@RunWith(RobolectricTestRunner::class)
class RetryLoadStateAdapterTest {
    /**
     * The theme wrapper lets the footer layout inflate with the app's styled attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * Minimal PagingDataAdapter for the footer to wrap. Items compare by equality and holders are
     * empty views, since no item is ever shown.
     */
    private class Items : PagingDataAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(a: String, b: String) = a == b
        override fun areContentsTheSame(a: String, b: String) = a == b
    }) {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun aNetworkFailureShowsRetryAndTheConnectionMessageAndHidesTheLoader() {
        val adapter = RetryLoadStateAdapter(Items())
        val error = LoadState.Error(Failure.NetworkConnection)
        // A FrameLayout stands in for the RecyclerView as the parent the footer layout is inflated
        // into.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), error)

        adapter.onBindViewHolder(holder, error)

        val root = holder.itemView
        assertEquals(View.GONE, root.requireViewById<View>(R.id.captionAnimationView).visibility)
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.captionTitleText).visibility)
        assertEquals(context.getString(R.string.networkConnectionError), root.requireViewById<TextView>(R.id.captionText).text.toString())
    }
}
