/*
 * Binds a refreshable list layout with a ConstraintLayout root, exposing a back image, a list, a
 * swipe-to-refresh container, an empty-state text and a LinearLayout. inflate creates the tree
 * detached, optionally attaches it, then calls bind. bind resolves five ids in order and throws
 * with the name of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RefreshListBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * This is a LinearLayout child found by id. It is a different view from root, which is the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout root2;

  /**
   * A SwipeRefreshLayout provides the pull-to-refresh gesture for the content it wraps.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipewReload;

  /**
   * Parameters are ordered differently from the fields. The call in bind must follow this list,
   * and swapping two same-typed arguments would not be caught at compile time.
   */
  private RefreshListBinding6(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView itemsList,
      @NonNull SwipeRefreshLayout layoutSwipewReload, @NonNull MaterialTextView emptyText,
      @NonNull LinearLayout root2) {
    this.root = root;
    this.backImage = backImage;
    this.emptyText = emptyText;
    this.itemsList = itemsList;
    this.root2 = root2;
    this.layoutSwipewReload = layoutSwipewReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent. The parent, if any, only
    // sets the LayoutParams.
    View root = inflater.inflate(R.layout.refresh_list6, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, and the view is attached even if bind
      // later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if the back image and list exist but the
      // refresh container does not, the error names R.id.refreshLayoutSwipewReload.
      id = R.id.refreshBackImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.refreshItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSwipewReload;
      SwipeRefreshLayout layoutSwipewReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipewReload == null) {
        break missingId;
      }

      id = R.id.refreshEmptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refreshRoot2;
      LinearLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RefreshListBinding6((ConstraintLayout) rootView, backImage, itemsList,
          layoutSwipewReload, emptyText, root2);
    }
    // getResourceName converts the id left in id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
