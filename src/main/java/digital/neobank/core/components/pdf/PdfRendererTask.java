/*
 * Runs one update on the stored PdfRendererView, picked by kind: 0 refreshes pages, 1 layout and 2
 * the indicator, while any other value updates state through PageHandler.
 */
package digital.neobank.core.components.pdf;

public final class PdfRendererTask implements Runnable {

    public final int kind;

    public final PdfRendererView view;

    public PdfRendererTask(int kind, PdfRendererView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0 -> PdfRendererView.updatePages(view);

            case 1 -> PdfRendererView.updateLayout(view);

            case 2 -> PdfRendererView.updateIndicator(view);

            default -> PdfRendererView.PageHandler.updateState(view);
        }
    }

}
