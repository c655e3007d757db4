/*
 * Binds the constraint_card layout, whose header and footer are themselves bound by
 * ButtonCardBinding3 and DetailBinding, so callers reach the nested views through those two child
 * bindings. bind first finds the root of each include by id, then delegates to that child's own
 * bind before building this binding.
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

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonCardBinding3 header;

  @NonNull
  public final DetailBinding footer;

  @NonNull
  public final ConstraintLayout container;

  private ConstraintCardBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonCardBinding3 header, @NonNull DetailBinding footer,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.header = header;
    this.footer = footer;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraint_card_header;
      // Only the outer view of the include is looked up here; its inner views are resolved by the
      // nested bind call below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, naming an id from the header
      // layout rather than from this one.
      ButtonCardBinding3 binding_header = ButtonCardBinding3.bind(header);

      id = R.id.constraint_card_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      DetailBinding binding_footer = DetailBinding.bind(footer);

      // Not a separate child: container is the root itself, so container and getRoot return the
      // same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ConstraintCardBinding((ConstraintLayout) rootView, binding_header, binding_footer,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
