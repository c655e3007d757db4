/*
 * Contract for reading and writing profile settings: string values for the phone number, user name
 * and email, and boolean flags for alerts, security, privacy and session state. Most flags come as
 * is/set pairs, but some, such as isPinEnabled, isSessionActive and isEmailVerified, are read-only
 * here.
 */
package digital.neobank.features.profile;

public interface ProfilePreferences  {

      /**
       * Pairs with getPhoneNumber below, while user name and email have getters and no setters in
       * this interface.
       */
      void setPhoneNumber(String str);
      void setDarkModeEnabled(boolean b);
      String getUserName();
      void setAutoLogoutEnabled(boolean b);
      boolean isAutoLogoutEnabled();
      // Written from RegisterViewModel's callers (enableOtpVerify, setFlag, setFlagAlt).
      void setOtpVerifyEnabled(boolean b);
      void setFlag(boolean b);
      void setFlagAlt(boolean b);
      boolean isSmsAlertsEnabled();
      void setSmsAlertsEnabled(boolean b);
      boolean isCafeBazaarComment();
      void setPushNotificationsEnabled(boolean b);
      boolean isSecurityAlertEnabled();
      void setSecurityAlertEnabled(boolean b);
      boolean isQrLoginEnabled();
      void setQrLoginEnabled(boolean b);
      boolean isDeviceTrackingEnabled();
      void setDeviceTrackingEnabled(boolean b);
      boolean isAnalyticsEnabled();
      void setAnalyticsEnabled(boolean b);
      void setTermDepositBalanceDetailsShown(boolean b);
      void setTwoFactorEnabled(boolean b);
      boolean isPrivacyModeEnabled();
      void setPrivacyModeEnabled(boolean b);
      boolean isHideBalanceEnabled();
      void setHideBalanceEnabled(boolean b);
      boolean isLocationSharingEnabled();
      void setLocationSharingEnabled(boolean b);
      void clearCache();
      void resetPreferences();
      /**
       * Like setDarkModeEnabled, setPushNotificationsEnabled and
       * setTermDepositBalanceDetailsShown, this setter has no matching getter in this interface.
       */
      void setMarketingEnabled(boolean b);
      boolean isEmailVerified();
      String getUserEmail();
      String getPhoneNumber();
      boolean isPinEnabled();
      boolean isSessionActive();
      void saveSettings();

      boolean isSmsOtpEnabled();

      boolean isLoginAlertsEnabled();

      void setLoginAlertsEnabled(boolean b);

      boolean isTwoFactorEnabled();
}
