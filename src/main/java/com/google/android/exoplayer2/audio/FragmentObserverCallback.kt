/*
 * Top-level helpers compiled into one JVM class named by this annotation, so Java callers reach
 * them as static methods of that class. They keep no state and do not call each other. Each one
 * appends values to a StringBuilder in a fixed order, writes an int tag and then a value to a
 * Parcel, passes a label along a call chain, or inflates a binding. Argument order differs between
 * helpers: several take the builder first and others take it last, so callers must match each
 * signature exactly.
 */
@file:JvmName("FragmentObserverCallback")

package com.google.android.exoplayer2.audio

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.e_2
import app.ui.binding.LottieInfoBinding
import callback.CallbackArg
import com.google.android.exoplayer2.util.B_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.measurement.Q4
import com.google.android.gms.measurement.internal.t3_2
import com.google.android.material.textview.MaterialTextView
import registration.CallbackRegistration
import session.SessionKey
import session.SessionKeys
import values.ValueSet
import java.util.HashMap

// Small shared helpers for string building, parcel writing, logging and view inflation.

fun logError(value: t3_2, label: String) {
    // Differs from logInfo only in calling w() instead of r() on the result of b().
    value.b().w().a(label)
}

fun appendDouble(
    builder: StringBuilder,
    value: Double?,
    separator1: String?,
    label: String?,
    separator2: String?,
) {
    // Order is value, first separator, label, second separator. A null value or string appends the
    // text null, as StringBuilder.append does.
    builder.append(value).append(separator1).append(label).append(separator2)
}

fun appendLong(
    builder: StringBuilder,
    prefix: String?,
    value: Long,
    suffix: String?,
) {
    builder.append(prefix).append(value).append(suffix)
}

fun computeTotalSize(fixed: Int, first: Int, second: Int): Int {
    // Only fixed goes through Q4.B, and first and second are added unchanged.
    return Q4.B(fixed) + first + second
}

fun computeStringSize(fixed: Int, value: String?): Int {
    // A null value counts as the four characters of null, because toString on a null receiver
    // gives that string. For example, fixed 3 with null yields 7.
    return fixed + value.toString().length
}

fun readParcelableIntoList(
    creator: Parcelable.Creator<*>,
    parcel: Parcel,
    target: ArrayList<Any?>,
    index: Int,
    count: Int,
): Int {
    // Reads one object from the parcel's current position and appends it to target.
    target.add(creator.createFromParcel(parcel))
    // The result is index plus count whatever was read, so index 4 and count 2 give 6.
    return index + count
}

fun appendBooleans(
    builder: StringBuilder,
    value1: Boolean,
    label1: String?,
    value2: Boolean,
    label2: String?,
) {
    builder.append(value1).append(label1).append(value2).append(label2)
}

fun buildDialog(display: MaterialTextView, title: String?, builder: AlertDialog.Builder, cancelable: Boolean, message: String): AlertDialog {
    display.setText(title)
    builder.setCancelable(cancelable)
    return builder.create()
}

fun getItemOrThrow(value: e_2<*>, position: Int, tag: String): Any {
    // The !! throws NullPointerException when the entry at position is null.
    return value.b().get(position)!!
}

fun getCheckedListItem(source: N_2, index: Int, values: List<*>, requiredIndex: Int): Any? {
    E2_2.h(source.name, index, values)
    // E2_2.h has already run by this point. If requiredIndex is outside the list, this throws
    // IndexOutOfBoundsException.
    return values[requiredIndex]
}

fun appendLongPair(
    value1: Long?,
    start: String,
    value2: Long?,
    middle: String?,
    end: String?,
): StringBuilder {
    // Builds start, value1, middle, value2, end in that order. For example, 1, "[", 2, ",", "]"
    // gives [1,2].
    return StringBuilder(start).append(value1).append(middle).append(value2).append(end)
}

// Writes the header and the list size, then hands back an iterator over the list.
fun writeListHeader(parcel: Parcel, header: Int, list: List<*>): Iterator<*> {
    parcel.writeInt(header)
    parcel.writeInt(list.size)
    // Callers must write the elements from this iterator next, so their data follows the count in
    // the parcel.
    return list.iterator()
}

fun inflateLayout(context: Context, tag: String): LottieInfoBinding {
    return LottieInfoBinding.inflate(LayoutInflater.from(context))
}

fun concatTwo(capacity: Int, first: String?, second: String?): String {
    // capacity only sizes the initial buffer. The result is first then second, and a null gives
    // the text null.
    return StringBuilder(capacity).append(first).append(second).toString()
}

fun concatThree(capacity: Int, first: String?, second: String?, third: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

fun concatClassName(obj: Any, prefix: String): String {
    // Uses the runtime class's binary name, so a nested class yields Outer$Inner.
    return prefix + obj.javaClass.name
}

fun concatWithList(prefix: String, list: List<*>?, suffix: String?): String {
    // The list is appended through its toString, for example [1, 2], or null.
    return StringBuilder(prefix).append(list).append(suffix).toString()
}

fun inflateFragmentLayout(activity: FragmentActivity, tag: String): LottieInfoBinding {
    return LottieInfoBinding.inflate(LayoutInflater.from(activity))
}

fun buildWithSessionKey(that: CallbackArg, values: ValueSet, key: String): SessionKey {
    // Any effect of the registration comes from its constructor. The returned key comes only from
    // SessionKeys.create(key).
    CallbackRegistration(that, values)
    return SessionKeys.create(key)
}

fun putTwoEntries(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    // put replaces any earlier value, so if key1 equals key2, value2 is what remains.
    map.put(key1, value1)
    map.put(key2, value2)
}

fun writeNullableBoolean(parcel: Parcel, destination: Int, value: Boolean) {
    parcel.writeInt(destination)
    // Encodes the flag as 1 for true and 0 for false, after the destination int.
    parcel.writeInt(if (value) 1 else 0)
}

fun writeDoubleValue(parcel: Parcel, destination: Int, value: Double) {
    parcel.writeInt(destination)
    parcel.writeDouble(value)
}

fun writeIntegerValue(parcel: Parcel, destination: Int, value: Int) {
    parcel.writeInt(destination)
    parcel.writeInt(value)
}

fun writeLongValue(parcel: Parcel, destination: Int, value: Long) {
    // Readers must take an int and then a long, in this order.
    parcel.writeInt(destination)
    parcel.writeLong(value)
}

fun logInfo(value: t3_2, label: String) {
    value.b().r().a(label)
}

fun appendBooleanBlock(
    value1: Boolean?,
    prefix: String?,
    label: String?,
    suffix: String?,
    builder: StringBuilder,
) {
    // Unlike appendLongBlock, the prefix and label come before the value here.
    builder.append(prefix).append(label).append(value1).append(suffix)
}

fun appendLongBlock(
    value1: Long?,
    prefix: String?,
    label: String?,
    suffix: String?,
    builder: StringBuilder,
) {
    // The value comes first, then prefix, label and suffix.
    builder.append(value1).append(prefix).append(label).append(suffix)
}

fun setTextFromOffset(base: String, offset: Int, prefix: String, view: TextView) {
    // substring throws StringIndexOutOfBoundsException when offset is negative or past the
    // string's length. An offset equal to the length gives empty text.
    val text = base.substring(offset)
    view.setText(text)
}

fun logWithPrefix(prefix: String, label: String?, tag: String?) {
    // The message is prefix followed by label, with a null label shown as null. The tag goes first
    // to B_2.n.
    B_2.n(tag, StringBuilder(prefix).append(label).toString())
}

fun appendDoublePair(
    builder: StringBuilder,
    value1: Double?,
    middle: String?,
    value2: Double?,
    suffix: String?,
) {
    // For example, 1.5, "x", 2.0, "" gives 1.5x2.0.
    builder.append(value1).append(middle).append(value2).append(suffix)
}
