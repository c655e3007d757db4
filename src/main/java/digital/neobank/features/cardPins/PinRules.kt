package digital.neobank.features.cardPins

/** Weak new PINs that the first PIN change hints at (CardPinsChangePin1Fragment): four equal digits in a row. */
fun String.hasEqualConsecutiveFour(): Boolean = windowed(4).any { w -> w.all { it == w[0] } }

/** Digits that each fall by one, such as "4321". */
fun String.isDescendingSequence(): Boolean = length > 1 && zipWithNext().all { (a, b) -> a - b == 1 }
