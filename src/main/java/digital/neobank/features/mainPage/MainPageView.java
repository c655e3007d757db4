/*
 * Lists the state queries and actions that the main page's view exposes for session, PIN and user
 * details.
 */
package digital.neobank.features.mainPage;

public interface MainPageView {
    boolean hasPin();
    void showPinDialog();
    boolean isNotificationEnabled();
    void clearSession();
    boolean isVerified();
    boolean isFirstLaunch();
    String getUserName();
    String getAccountNumber();
}
