/*
 * Binds a panel layout that pairs a RecyclerView with an icon, a thumbnail, two text views and a
 * LinearLayout container. inflate creates the layout and gives its root to bind, which searches
 * for the six children in order and builds the binding only when all are found. Only the
 * RecyclerView reference is held; no adapter or layout manager is set here, so callers configure
 * it after binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView resourceIdPanelIcon;

  public final ImageView resourceIdThumbnail;

  public final RecyclerView resourceIdRecycler;

  public final TextView resourceIdTitle;

  public final TextView resourceIdSubtitle;

  /**
   * Held as a LinearLayout, so a container of another type under panelContainer throws
   * ClassCastException in bind.
   */
  public final LinearLayout resourceIdContainer;

  private RecyclerPanelBinding2(ConstraintLayout rootView,
      AppCompatImageView resourceIdPanelIcon, ImageView resourceIdThumbnail,
      RecyclerView resourceIdRecycler, TextView resourceIdTitle,
      TextView resourceIdSubtitle, LinearLayout resourceIdContainer) {
    this.rootView = rootView;
    this.resourceIdPanelIcon = resourceIdPanelIcon;
    this.resourceIdThumbnail = resourceIdThumbnail;
    this.resourceIdRecycler = resourceIdRecycler;
    this.resourceIdTitle = resourceIdTitle;
    this.resourceIdSubtitle = resourceIdSubtitle;
    this.resourceIdContainer = resourceIdContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so callers need no cast.
    return rootView;
  }

  public static RecyclerPanelBinding2 inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static RecyclerPanelBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.recycler_panel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerPanelBinding2 bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If panelIcon and panelThumbnail are found but panelRecycler is not, id is R.id.panelRecycler
    // at the break and the three later lookups are skipped.
    missingId: {
      id = R.id.panelIcon;
      AppCompatImageView resourceIdPanelIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdPanelIcon == null) {
        break missingId;
      }

      id = R.id.panelThumbnail;
      ImageView resourceIdThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdThumbnail == null) {
        break missingId;
      }

      id = R.id.panelRecycler;
      RecyclerView resourceIdRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdRecycler == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      TextView resourceIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdTitle == null) {
        break missingId;
      }

      id = R.id.panelSubtitle;
      TextView resourceIdSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSubtitle == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      LinearLayout resourceIdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type shows only once every child
      // exists.
      return new RecyclerPanelBinding2((ConstraintLayout) rootView, resourceIdPanelIcon,
          resourceIdThumbnail, resourceIdRecycler, resourceIdTitle, resourceIdSubtitle,
          resourceIdContainer);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
