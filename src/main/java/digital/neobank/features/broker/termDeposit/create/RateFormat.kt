package digital.neobank.features.broker.termDeposit.create

import java.text.DecimalFormat

/** An interest rate as the deposit screens print it before their "%": up to two decimals (18.5 → "18.5"). */
fun Float.formatRate(): String = DecimalFormat("#.##").format(this)
