/*
 * Builds one part of a ShowcaseView, chosen by kind: 0 the overlay, 1 the target, 2 the paint, 3
 * the shape, 4 the animator, and any other value the tooltip. Each call delegates to a static
 * factory on ShowcaseView with the stored owner and returns what that factory returns, so repeated
 * invokes call the factory again.
 */
package digital.neobank.core.components.showcase;

import CallbackTypes.NoArgCallback;

public final class ShowcaseAction implements NoArgCallback {

    public final int kind;

    public final ShowcaseView owner;


    public ShowcaseAction(ShowcaseView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ShowcaseView.createOverlay(owner);
            }
            case 1 -> {
                return ShowcaseView.createTarget(owner);
            }
            case 2 -> {
                return ShowcaseView.createPaint(owner);
            }
            case 3 -> {
                return ShowcaseView.createShape(owner);
            }
            case 4 -> {
                return ShowcaseView.createAnimator(owner);
            }
            default -> {
                return ShowcaseView.createTooltip(owner);
            }
        }
    }

}
