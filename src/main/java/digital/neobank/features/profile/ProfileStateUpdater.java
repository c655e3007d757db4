/*
 * Static hooks that take an ActionsBinding for each named view state, such as loading, error, show
 * and hide, plus setters for enabled and visible. Every body is empty, so none of the calls has an
 * effect or needs to be made in any order. The class is abstract and has no instance members, so
 * it is reached only through its static methods.
 */
package digital.neobank.features.profile;

/**
 * No-op hooks for ActionsBinding state changes.
 */
public abstract class ProfileStateUpdater {

    /**
     * Because the parameter is never read, a null binding is accepted without error, as in every
     * hook below.
     */
    public static void onLoading(
            final ActionsBinding binding
    ) {
    }
    public static void onClear(
            ActionsBinding perfectlist
    ) {}

    public static void onDisable(
            ActionsBinding perfectlist
    ) {}

    public static void onDismiss(
            ActionsBinding perfectlist
    ) {}

    public static void onEmpty(
            ActionsBinding perfectlist
    ) {}

    public static void onEnable(
            ActionsBinding perfectlist
    ) {}

    public static void onError(
            ActionsBinding perfectlist
    ) {}

    public static void onExpand(
            ActionsBinding perfectlist
    ) {}

    public static void onHide(
            ActionsBinding perfectlist
    ) {}

    public static void onBind(ActionsBinding binding) {
    }

    public static void onCollapse(
            ActionsBinding perfectlist
    ) {}

    public static void onLoaded(
            ActionsBinding perfectlist
    ) {}

    public static void onPause(
            ActionsBinding perfectlist
    ) {}

    public static void onReset(
            ActionsBinding perfectlist
    ) {}

    public static void onResume(
            ActionsBinding perfectlist
    ) {}

    public static void onRetry(
            ActionsBinding perfectlist
    ) {}

    public static void onSelect(
            ActionsBinding perfectlist
    ) {}

    public static void onShow(
            ActionsBinding perfectlist
    ) {}

    public static void onStart(
            ActionsBinding perfectlist
    ) {}

    public static void onStop(
            ActionsBinding perfectlist
    ) {}

    public static void onSuccess(
            ActionsBinding perfectlist
    ) {}

    public static void onUnbind(
            ActionsBinding perfectlist
    ) {}

    public static void onRefresh(
            ActionsBinding perfectlist
    ) {}

    /**
     * The flag is accepted but ignored; neither argument is read.
     */
    public static void setEnabled(
            ActionsBinding binding,
            boolean enabled
    ) {}

    /**
     * The visibility flag is ignored, as in setEnabled.
     */
    public static void setVisible(
            ActionsBinding binding,
            boolean visible
    ) {}
}
