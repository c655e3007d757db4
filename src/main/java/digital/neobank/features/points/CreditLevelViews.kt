package digital.neobank.features.points

import app.ui.binding.AccountSummaryBinding
import app.ui.binding.AnimatedScrollBinding
import app.ui.binding.ButtonCardBinding2
import app.ui.binding.GaugeCardBinding
import app.ui.binding.GaugeRefreshBinding
import digital.neobank.R
import digital.neobank.databinding.OrangeCoinBinding

// The credit level screen's views under the names CreditLevelFragment and ProductAdapter give them. The two gauges
// go by the calls made on them (TrapeziumView.setPercent(Float), GaugeCircleArcProgressBar.setPercent(Int)), the
// list and the buttons by type; the other views by type in the order o4.xml places and labels them.
val GaugeRefreshBinding.recyclerViewCredit get() = recyclerView
val GaugeRefreshBinding.creditLevelCroshView get() = trapeziumView
val GaugeRefreshBinding.vaminoCultureView get() = gaugeProgress
val GaugeRefreshBinding.card get() = layout1
val GaugeRefreshBinding.tvCurrentCreditAmount get() = textView1
val GaugeRefreshBinding.tvReceivedAmount get() = textView2
val GaugeRefreshBinding.tvRemainingAmount get() = textView3
val GaugeRefreshBinding.btnReceiveService get() = button1
val GaugeRefreshBinding.btnHowtoGain get() = button2
val GaugeRefreshBinding.btnAdvanceMoneyDetailInstallment get() = layout2
val GaugeRefreshBinding.tvVaminoInfo get() = materialTextView1
val GaugeRefreshBinding.orangeCoin get() = OrangeCoinBinding.bind(root.findViewById(R.id.orangeCoin))

val GaugeCardBinding.btnReceiveService get() = firstButton
val GaugeCardBinding.tvReceivedAmount get() = firstText
val GaugeCardBinding.tvRemainingAmount get() = detailText

// The points screens' views (GainPointListFragment, PointScoringInformationFragment, PointProductAdapter) by widget
// type in the order their layouts place them: the two ways to gain points are the summary's two rows, the points
// screen's two buttons its last two texts, the product row's banner and button the card's first icon and its button.
val AccountSummaryBinding.layoutAvgBalance get() = headerLayout
val AccountSummaryBinding.layoutOrgPoint get() = footerLayout
val AnimatedScrollBinding.btnVamino get() = hintText
val AnimatedScrollBinding.btnHowtoGain get() = actionText
val ButtonCardBinding2.imgPointBanner get() = firstIcon
val ButtonCardBinding2.btnReceiveService get() = actionButton
