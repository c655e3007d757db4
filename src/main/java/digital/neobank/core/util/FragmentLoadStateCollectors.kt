/*
 * Runs Paging load-state flows and other flows in the fragment's view lifecycle scope, so
 * collection ends when the view is destroyed. The three load-state collectors share one pipeline:
 * they drop repeats of the source refresh state, keep one kind and pass it to the callback. Call
 * them only once the view exists.
 */
package digital.neobank.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The load state collectors below only react when the source refresh state changes,
 * and pass on only the states whose source refresh state is of the wanted kind.
 */
fun Fragment.collectLoadStatesFiltered(
    loadStateFlow: Flow<CombinedLoadStates>,
    collect: suspend (loadStates: CombinedLoadStates) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Repeats are judged on source refresh alone, so a change only in append or prepend passes
        // nothing on.
        loadStateFlow.distinctUntilChangedBy { it.source.refresh }
            .filter { it.source.refresh is LoadState.Loading }
            .collect { collect(it) }
    }
}

fun Fragment.collectErrorStatesFiltered(
    loadStateFlow: Flow<CombinedLoadStates>,
    collect: suspend (loadStates: CombinedLoadStates) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest cancels an unfinished callback when a newer error arrives, while the
        // loading collector uses collect and waits instead.
        loadStateFlow.distinctUntilChangedBy { it.source.refresh }
            .filter { it.source.refresh is LoadState.Error }
            .collectLatest { collect(it) }
    }
}

fun Fragment.collectNotLoadingStatesFiltered(
    loadStateFlow: Flow<CombinedLoadStates>,
    collect: suspend (loadStates: CombinedLoadStates) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        loadStateFlow.distinctUntilChangedBy { it.source.refresh }
            .filter { it.source.refresh is LoadState.NotLoading }
            .collectLatest { collect(it) }
    }
}


fun <T> Fragment.collectOnLifecycle(
    flow: Flow<T>,
    collect: suspend (T) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Restarts collection each time the view reaches STARTED and cancels it when the view
        // drops below that, unlike the other collectors.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}
