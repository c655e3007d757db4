/*
 * Contract for splash-related state: a launch counter, first-launch and login flags, the stored
 * token and push token, the user id and the version-check result, plus a lookup from a string to a
 * version code.
 */
package digital.neobank.features.splash;

public interface SplashPreferences {

    CheckVersionDto getCheckVersion();

    int getLaunchCount();

    String getToken();

    int getVersionCode(String value);

    boolean isFirstLaunch();

    boolean isLoggedIn();

    void setFcmToken(String token);

    void setFirstLaunch(boolean firstLaunch);

    void setLaunchCount(int launchCount);

    void setUserId(String userId);

    // Written from RegisterViewModel's caller (saveToken).
    void saveToken(String token);
}
