/*
 * Binds the icon_text_layout tree: an image view and a text view under a LinearLayout root.
 * inflate builds the tree and delegates to bind, which looks up both children by id, icon first,
 * and constructs the binding only when both exist.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class IconTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconId;

  @NonNull
  public final MaterialTextView iconLabelId;

  /**
   * The two view parameters differ in type, so a swapped call in bind would not compile.
   */
  private IconTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconId,
      @NonNull MaterialTextView iconLabelId) {
    this.rootView = rootView;
    this.iconId = iconId;
    this.iconLabelId = iconLabelId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.icon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconId;
      AppCompatImageView iconId = ViewBindings.findChildViewById(rootView, id);
      if (iconId == null) {
        // Leaving here skips the label lookup, so a layout missing both views reports only iconId.
        break missingId;
      }

      id = R.id.iconLabelId;
      MaterialTextView iconLabelId = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelId == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new IconTextLayoutBinding((LinearLayout) rootView, iconId, iconLabelId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
