/*
 * One NoArgCallback class that forwards to one of three static helpers, passing the stored action
 * number and owner. The helper's return value becomes the result of invoke.
 */
package digital.neobank.core.components;

import CallbackTypes.NoArgCallback;

import digital.neobank.core.components.pdf.PdfRendererView;
import digital.neobank.features.intro.IntroContainerFragment;

// kind selects the owner: 0 a ListActionCallback, 1 a PdfRendererView, otherwise an IntroContainerFragment.
public final class DispatchingAction implements NoArgCallback {

    public final int kind;
    public final int action;
    public final Object owner;

    /**
     * This constructor always sets kind 0, so the owner is a ListActionCallback.
     */
    public DispatchingAction(ListActionCallback callback, int action) {
        this.kind = 0;
        this.owner = callback;
        this.action = action;
    }

    /**
     * kind must match the owner's type; a mismatch shows up only when invoke casts the owner, as a
     * ClassCastException.
     */
    public DispatchingAction(int action, int kind, Object owner) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ListActionCallback listActionCallback = (ListActionCallback) this.owner;
                return ListActionCallback.Defaults.Actions.performAction(listActionCallback, this.action);
            case 1:
                PdfRendererView pdfRendererView = (PdfRendererView) this.owner;
                // renderPage takes the action before the view, the reverse of the argument order
                // in the other two cases.
                return PdfRendererView.renderPage(this.action, pdfRendererView);
            default:
                return IntroContainerFragment.PageChangeListener.dispatchPageAction(this.action, (IntroContainerFragment) this.owner);
        }
    }
}
