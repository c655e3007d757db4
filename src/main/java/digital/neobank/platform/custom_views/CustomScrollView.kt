/*
 * A ScrollView whose touch handling can be switched off through enableScrolling. When it is false,
 * both interception and touch handling return false, so the view neither scrolls nor claims drag
 * gestures, and touches go to its children or parents instead.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {
    var enableScrolling = true

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (enableScrolling) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (enableScrolling) {
            super.onTouchEvent(ev)
        } else false
    }
}
