package digital.neobank.features.collatral.brokersAsCollatral

/** Told of the fund the customer picked among the fund collateral options (FundCollateralOptionActions' rows). */
interface OnFundCollateralOptionSelectedListener {
    fun onOptionSelected(option: FundCollateralOption)
}
