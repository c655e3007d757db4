/*
 * Gives typed access to list_button_layout, a ConstraintLayout holding a MaterialButton and a
 * RecyclerView. Inflation delegates to bind, which requires both children, button first, and
 * throws naming the first one absent. The binding only stores references and configures neither
 * the list nor the button.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

public final class ListButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton listButtonId;

  @NonNull
  public final RecyclerView recyclerViewId;

  private ListButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton listButtonId,
      @NonNull RecyclerView recyclerViewId) {
    this.rootView = rootView;
    this.listButtonId = listButtonId;
    this.recyclerViewId = recyclerViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always runs on the detached root. addView follows only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listButtonId;
      MaterialButton listButtonId = ViewBindings.findChildViewById(rootView, id);
      if (listButtonId == null) {
        // A missing button ends the lookup before the RecyclerView is checked, so the error names
        // listButtonId even when both views are absent.
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView recyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewId == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListButtonLayoutBinding((ConstraintLayout) rootView, listButtonId, recyclerViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
