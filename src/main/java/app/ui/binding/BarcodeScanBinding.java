/*
 * Binds the barcode_scan layout, a CoordinatorLayout holding a scanner BarcodeView and its
 * ViewfinderView overlay, into typed public fields. The inflate overloads create the view and hand
 * it to bind, which looks up both children by ID, throws NullPointerException naming the first one
 * missing, and casts the root so getRoot() can return it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarcodeScanBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BarcodeView barcodeView;

  public final ViewfinderView viewfinderView;

  private BarcodeScanBinding(CoordinatorLayout rootView, BarcodeView barcodeView,
      ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.viewfinderView = viewfinderView;
  }

  /**
   * The root cast happens only after both lookups succeed, so a missing child is reported before a
   * wrong root type would be.
   */
  public static BarcodeScanBinding bind(View rootView) {
    BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, R.id.barcodeViewId);
    if (barcodeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.barcodeViewId)));
    }

    ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, R.id.viewfinderViewId);
    if (viewfinderView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewfinderViewId)));
    }

    return new BarcodeScanBinding((CoordinatorLayout) rootView, barcodeView, viewfinderView);
  }

  public static BarcodeScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Not attaching during inflate keeps the returned view the CoordinatorLayout that bind needs;
   * with attachToRoot true, root must be non-null since addView is called on it directly.
   */
  public static BarcodeScanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.barcode_scan, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
