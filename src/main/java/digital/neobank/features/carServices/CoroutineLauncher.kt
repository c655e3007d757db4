package digital.neobank.features.carServices

import androidx.fragment.app.Fragment
import digital.neobank.core.util.collectOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects a screen's flow while its view is started and hands each value on (the transfer details' bills). */
object CoroutineLauncher {
    fun <T> launch(fragment: Fragment, flow: Flow<T>, doOnSuccess: (T) -> Unit) =
        fragment.collectOnLifecycle(flow) { doOnSuccess(it) }
}
