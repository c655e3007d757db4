package digital.neobank.core.extentions

import org.junit.Assert.assertEquals
import org.junit.Test

/** How amounts are shown: rials grouped by thousands, and rials read out in tomans. */
class AmountFormatTest {

    @Test
    fun rialsAreGroupedByThousandsAndRoundedToWholeRials() {
        assertEquals("1,234,568", formatDoubleAmount(1234567.5))
        assertEquals("1,000", 999.5.formatDoubleAmountText())
        assertEquals("0", formatDoubleAmount(0.0))
    }

    @Test
    fun rialsAreReadOutInTomans() {
        assertEquals("۱ میلیون و ۲۳۴ هزار و ۵۶۷ تومان", toPersianWords(12_345_670))
        assertEquals("۰ تومان", toPersianWords(9))
        // both ends whole on the same scale: the scale word once; a part below the scale is written out
        assertEquals("از ۱ تا ۳ میلیون تومان", Pair(10_000_000L, 30_000_000L).formatRange())
        assertEquals("از ۱ میلیون و ۵۰۰ هزار تا ۳ میلیون تومان", Pair(15_000_000L, 30_000_000L).formatRange())
        assertEquals("از ۵۰۰ هزار تا ۱ میلیون تومان", Pair(5_000_000L, 10_000_000L).formatRange())
    }
}
