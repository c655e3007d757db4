package digital.neobank.features.profile

/**
 * The screen's side of ProfileGroupAdapter: one member per ProfileSealedOption row. The profile
 * tab, the security settings and the credit screen each show only their own rows, so each
 * overrides only those; the rest do nothing.
 */
interface ActionsBinding {
    // The profile tab (ProfileFragment)
    fun onUserInfoClick() {}
    fun onEditProfileClick() {}
    fun onPointsClick() {}
    fun onAuthenticationServicesClick() {}
    fun onVerificationGuideClick() {}
    fun onNotificationsClick() {}
    fun onVersionClick() {}
    fun onThemeClick() {}
    fun onRefreshCardsClick() {}
    fun onProfileIntroClick() {}
    fun onTokenInfoClick() {}
    fun onSignOutClick() {}
    fun onDeleteAccountClick() {}

    // Security settings (ProfileSecuritySettingFragment); the two switches pass the asked state
    fun onContactSyncChanged(isChecked: Boolean) {}
    fun onPermissionResult(isGranted: Boolean) {}
    fun onSmsClick() {}
    fun onSecurityClick() {}
    fun onTrustedDeviceClick() {}
    fun onEnableClick() {}

    // Credit and collaterals (ProfileCreditAndCollateralsFragment)
    fun onCollateralsOpened() {}
    fun openCollateralActivity() {}
    fun onReportOpened() {}
    fun onLimitsOpened() {}
    fun onHistoryOpened() {}
    fun onSettingsOpened() {}
}
