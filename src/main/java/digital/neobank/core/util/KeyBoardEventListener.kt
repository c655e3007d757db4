/*
 * Reports a fragment's soft-keyboard visibility to a BooleanCallback. Construction sends the
 * current state at once, registers for the fragment's lifecycle and attaches a global layout
 * listener to the root view's tree observer. After that, each layout pass forwards the current
 * visibility again, so the callback can receive the same value many times in a row.
 */
package digital.neobank.core.util

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import digital.neobank.features.carServices.transactions.BooleanCallback
import digital.neobank.platform.isKeyboardVisible
import digital.neobank.platform.requireRootView

class KeyBoardEventListener(
        private val fragment: Fragment,
        private val callback: BooleanCallback) : LifecycleObserver {

    /**
     * Kept in one field so that removal is passed the same instance that was added.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onKeyboardLayoutChanged(this@KeyBoardEventListener)
            }
        }

    init {
        val isKeyboardVisible = fragment.isKeyboardVisible()
        notifyKeyboardVisible(isKeyboardVisible)
        fragment.lifecycle.addObserver(this)
        registerLayoutListener();
    }

    companion object {
        @JvmStatic
        private fun onKeyboardLayoutChanged(listener: KeyBoardEventListener) {
            val wasVisible = listener.fragment.isKeyboardVisible()
            val isVisible = listener.fragment.isKeyboardVisible()
            if(isVisible == wasVisible) listener.notifyKeyboardVisible(isVisible)
            else listener.notifyKeyboardVisible(isVisible)
        }
    }

    private fun notifyKeyboardVisible(visible:Boolean){
        callback.onValueChanged(visible)
    }

    private fun registerLayoutListener(){
        fragment?.let {
            // Removing first stops the listener from being attached twice, since both construction
            // and every ON_RESUME call this method.
            unregisterLayoutListener()
            it.requireRootView().rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun unregisterLayoutListener(){
        fragment.requireRootView().rootView
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The listener is removed on pause and added again on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause(){
        unregisterLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume(){
        registerLayoutListener()
    }

}
