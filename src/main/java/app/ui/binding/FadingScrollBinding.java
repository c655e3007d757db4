/*
 * Gives typed access to the action button and the bottom-fading scroll view of the fading scroll
 * layout, whose root is a ConstraintLayout. The inflate overloads create the tree and pass its
 * root to bind, which finds both children and throws a NullPointerException naming the first id
 * that is missing.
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

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;


public final class FadingScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final BottomFadingEdgeScrollView scrollView;

  private FadingScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull BottomFadingEdgeScrollView scrollView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadingScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadingScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while attachToRoot false
    // keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_fading_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadingScrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The button is looked up before the scroll view, so if both are missing the exception names
    // idScrollActionButton.
    missingId: {
      id = R.id.idScrollActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.idFadingScrollView;
      BottomFadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FadingScrollBinding((ConstraintLayout) rootView, actionButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
