package digital.neobank.core.util

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import callbacks.BooleanCallback

/**
 * Reports keyboard visibility to the callback, once on creation and again on every global layout
 * pass of the fragment's root view.
 */
class KeyBoardEventListener(
        private val fragment: Fragment,
        private val callback: BooleanCallback) : LifecycleObserver {

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onKeyboardLayoutChanged(this@KeyBoardEventListener)
            }
        }

    /**
     * The current state is reported before the listener is registered, so the callback always gets
     * an initial value.
     */
    init {
        val isKeyboardVisible = digital.neobank.platform.FragmentExtensions.isKeyboardVisible(fragment)
        notifyKeyboardVisible(isKeyboardVisible)
        fragment.lifecycle.addObserver(this)
        registerLayoutListener();
    }

    companion object {
        @JvmStatic
        private fun onKeyboardLayoutChanged(listener: KeyBoardEventListener) {
            // Both reads happen in the same pass, so the callback receives the current visibility
            // on every layout change, even when it has not changed.
            val wasVisible = digital.neobank.platform.FragmentExtensions.isKeyboardVisible(listener.fragment)
            val isVisible = digital.neobank.platform.FragmentExtensions.isKeyboardVisible(listener.fragment)
            if(isVisible == wasVisible) listener.notifyKeyboardVisible(isVisible)
            else listener.notifyKeyboardVisible(isVisible)
        }
    }

    private fun notifyKeyboardVisible(visible:Boolean){
        callback.onResult(visible)
    }

    private fun registerLayoutListener(){
        fragment?.let {
            digital.neobank.platform.FragmentExtensions.getContentView(it)?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun unregisterLayoutListener(){
        digital.neobank.platform.FragmentExtensions.getContentView(fragment).rootView
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The listener is removed on pause and never re-added by this class, so events stop after the
     * first pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause(){
        unregisterLayoutListener()
    }

}
