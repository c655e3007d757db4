/*
 * Runs one of two cursor calls on a CustomETPassword when executed: selector 0 calls
 * restoreCursorToEnd, and any other value calls moveCursorToEnd. Being a Runnable, it can be
 * handed to a Handler or View.post.
 */
package digital.neobank.platform.custom_views;

public final class PasswordRunnable implements Runnable {
    public final int selector;
    public final CustomETPassword password;

    public PasswordRunnable(CustomETPassword password, int selector) {
        this.selector = selector;
        this.password = password;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                CustomETPassword.restoreCursorToEnd(this.password);
                return;
            default:
                CustomETPassword.moveCursorToEnd(this.password);
        }
    }
}
