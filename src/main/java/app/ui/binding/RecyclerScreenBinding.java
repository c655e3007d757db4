/*
 * Binds the recycler_screen layout, rooted at a NestedScrollView, to a title, an icon and a
 * RecyclerView. bind finds title, listIcon and list in that order, stopping with an exception at
 * the first missing one, then casts the root. The binding only holds references and sets no
 * adapter or layout manager on the list.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Bound from R.id.listIcon, not an id called icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * bind attaches no adapter, so the list shows no rows until a caller sets one.
   */
  @NonNull
  public final RecyclerView list;

  private RecyclerScreenBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialTextView title, @NonNull final AppCompatImageView icon,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params; whether to attach is decided by the flag below.
    final View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    // Calls addView on the parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.title;
      final MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.listIcon;
      final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new RecyclerScreenBinding((NestedScrollView) rootView, title, icon, list);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
