/*
 * Shows the loading view when given true and hides it when given false, hiding its text in both
 * cases; a value that is not a Boolean throws on the cast.
 */
package digital.neobank.platform.custom_views

import app.ui.binding.LoadingStateBinding
import digital.neobank.core.extentions.setVisibleOrGone

class LoadingVisibilityCallback(val binding: LoadingStateBinding) : (Any) -> Unit {

    fun setLoading(loading: Boolean) {
        val loadingView = binding.loading
        loadingView.setVisibleOrGone(loading)
        loadingView.hideText()
    }

    override operator fun invoke(value: Any) {
        setLoading(value as Boolean)
    }
}
