/*
 * Gives typed access to the single PdfRendererView in layout_pdf_view. inflate builds the tree and
 * passes the root to bind, which finds the view by idPdfView and wraps it together with the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.core.components.pdf.PdfRendererView;


public final class PdfViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PdfRendererView pdfView;

    private PdfViewBinding(@NonNull final ConstraintLayout rootView,
                           @NonNull final PdfRendererView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewBinding inflate(@NonNull final LayoutInflater inflater,
                                         @Nullable final ViewGroup parent,
                                         final boolean attachToParent) {
        // The inflater does not attach the view. When attachToParent is true, parent must be
        // non-null for addView.
        final View root = inflater.inflate(R.layout.layout_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewBinding bind(@NonNull final View rootView) {
        final int idPdfView = R.id.idPdfView;
        final PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, idPdfView);
        // An absent PdfRendererView ends binding with a NullPointerException naming the resource
        // of idPdfView.
        if (pdfView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idPdfView)));
        }
        // The root is cast to ConstraintLayout only after the lookup succeeds, so a missing view
        // is reported before a wrong root type.
        return new PdfViewBinding((ConstraintLayout) rootView, pdfView);
    }
}
