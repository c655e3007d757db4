package digital.neobank.features.broker

/** FundMoreDetailsFragment keeps one; nothing reads it. */
class FundMoreDetailsState
