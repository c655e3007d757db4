package ir.dorravo.utils.common

import android.app.Activity

/**
 * Returns the simple name of the activity's runtime class, such as MainActivity.
 */
fun Activity.mName(): String = this.javaClass.simpleName
