/*
 * Declares getter and setter pairs for home-screen feature flags and sync bookkeeping. The
 * interface fixes only this contract, so how values persist and what they default to is up to each
 * implementation.
 */
package digital.neobank.features.home;

public interface HomePreferences {

    boolean isBalanceHidden();
    void setBalanceHidden(boolean hidden);

    boolean isFirstLaunch();
    void setFirstLaunch(boolean isFirstLaunch);

    boolean isOnboardingShown();
    void setOnboardingShown(boolean shown);

    boolean isCardsLoaded();
    void setCardsLoaded(boolean loaded);

    boolean isPinSet();
    void setPinSet(boolean isPinSet);

    boolean isBiometricEnabled();
    void setBiometricEnabled(boolean enabled);

    boolean isDarkModeEnabled();
    void setDarkModeEnabled(boolean enabled);

    boolean isNotificationsEnabled();
    void setNotificationsEnabled(boolean enabled);

    boolean isSmsEnabled();
    void setSmsEnabled(boolean enabled);

    boolean isLocationEnabled();
    void setLocationEnabled(boolean enabled);

    boolean isTutorialShown();
    void setTutorialShown(boolean shown);

    boolean isSyncEnabled();
    void setSyncEnabled(boolean enabled);

    /**
     * The sync time, sync token and layout version are the only non-boolean entries, and the
     * interface puts no rules on their units, formats or null handling.
     */
    long getLastSyncTime();
    void setLastSyncTime(long timestamp);

    String getLastSyncToken();
    void setLastSyncToken(String token);

    int getHomeLayoutVersion();
    void setHomeLayoutVersion(int version);
}
