package digital.neobank.core.extentions

import java.text.NumberFormat
import java.util.Locale

/**
 * n goes straight into toPersianWords, so it is read as rials, not tomans.
 */
fun toTomanWords(n: Int): String{
    return toPersianWords(n.toLong())
}


fun formatIntDigits(number: Int): String{
    val format = NumberFormat.getInstance(Locale("fa","IR"))
    return format.format(number)
}

fun toPersianDigits(number: Long): String {
    val format = NumberFormat.getInstance(Locale("fa", "IR"))
    return format.format(number)
}

// Amounts come in rials; the text is written in tomans (rial / 10).
fun toPersianWords(rial: Long): String {
    // Integer division by 10 drops the last rial digit. For example, 12,345,670 rials becomes
    // 1,234,567 tomans and reads "۱ میلیون و ۲۳۴ هزار و ۵۶۷ تومان".
    var t = rial / 10
    val parts = mutableListOf<String>()

    if (t >= 1_000_000_000) {
        parts.add("${toPersianDigits(t / 1_000_000_000)} میلیارد")
        t %= 1_000_000_000
    }
    if (t >= 1_000_000) {
        parts.add("${toPersianDigits(t / 1_000_000)} میلیون")
        t %= 1_000_000
    }
    if (t >= 1_000) {
        parts.add("${toPersianDigits(t / 1_000)} هزار")
        t %= 1_000
    }
    if (t > 0) {
        parts.add(toPersianDigits(t))
    }
    // Anything under 10 rials is zero tomans and gives "۰ تومان".
    if (parts.isEmpty()) return "۰ تومان"

    val words = parts.joinToString(" و ")
    return "$words تومان"
}


/**
 * This is the same split as toPersianWords but without "تومان", and zero gives "۰".
 */
private fun toPersianWordsNoUnit(rial: Long): String {
    var t = rial / 10
    val parts = mutableListOf<String>()

    if (t >= 1_000_000_000) {
        parts.add("${toPersianDigits(t / 1_000_000_000)} میلیارد")
        t %= 1_000_000_000
    }
    if (t >= 1_000_000) {
        parts.add("${toPersianDigits(t / 1_000_000)} میلیون")
        t %= 1_000_000
    }
    if (t >= 1_000) {
        parts.add("${toPersianDigits(t / 1_000)} هزار")
        t %= 1_000
    }
    if (t > 0) {
        parts.add(toPersianDigits(t))
    }
    return if (parts.isEmpty()) "۰" else parts.joinToString(" و ")
}

fun Pair<Long, Long>.formatRange(): String {
    val (t1, t2) = this

    val unit1 = scaleWord(t1)
    val unit2 = scaleWord(t2)

    // Both ends share the same scale, so the scale word is written only once
    if (unit1 == unit2 && unit1 != null && scaleRemainder(t1) == 0L && scaleRemainder(t2) == 0L) {
        // Both ends are whole multiples of the shared scale here, so scaleValue loses nothing.
        // For example, 10,000,000 to 30,000,000 rials gives "از ۱ تا ۳ میلیون تومان".
        val a1 = scaleValue(t1)
        val a2 = scaleValue(t2)
        return "از ${toPersianDigits(a1)} تا ${toPersianDigits(a2)} $unit1 تومان"
    }


    // Ends with different scales, with parts below their scale, or below a thousand tomans, are written out in full.
    val part1 = toPersianWordsNoUnit(t1)
    val part2 = toPersianWordsNoUnit(t2)
    return "از $part1 تا $part2 تومان"
}

/**
 * The scale is chosen on the toman value, so this returns null below 1,000 tomans (10,000 rials).
 */
private fun scaleWord(value: Long): String? = when {
    value / 10 >= 1_000_000_000 -> "میلیارد"
    value / 10 >= 1_000_000 -> "میلیون"
    value / 10 >= 1_000 -> "هزار"
    else -> null
}

private fun scaleValue(value: Long): Long = when {
    value / 10 >= 1_000_000_000 -> (value / 10) / 1_000_000_000
    value / 10 >= 1_000_000 -> (value / 10) / 1_000_000
    value / 10 >= 1_000 -> (value / 10) / 1_000
    else -> value / 10
}

private fun scaleRemainder(value: Long): Long = when {
    value / 10 >= 1_000_000_000 -> (value / 10) % 1_000_000_000
    value / 10 >= 1_000_000 -> (value / 10) % 1_000_000
    value / 10 >= 1_000 -> (value / 10) % 1_000
    else -> 0L
}
