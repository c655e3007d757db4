/*
 * Wraps the pdf_viewer layout, exposing its single required PdfRendererView under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent and calls bind,
 * which throws a NullPointerException naming the pdfView id when that child is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import digital.neobank.core.components.pdf.PdfRendererView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PdfRendererView pdfView;

  private PdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout's own root because attachToRoot is false; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    int id = R.id.pdfView;
    PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
    if (pdfView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast unchecked, so it must be a ConstraintLayout.
    return new PdfViewerBinding((ConstraintLayout) rootView, pdfView);
  }
}
