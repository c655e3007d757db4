/*
 * Binds a scrolling detail layout to typed fields: a button, an image, a list and three text
 * views. inflate creates the tree from its layout resource and hands the root to bind. bind finds
 * the six children by id in order and stops at the first missing one with a NullPointerException
 * naming it. The root must be a NestedScrollView, which getRoot returns.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DetailListBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView image;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are set up by the
   * caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Reached only from bind once all six lookups have succeeded, so every stored reference is
   * non-null.
   */
  private DetailListBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView image, @NonNull RecyclerView list,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step, if
    // it is requested.
    View root = inflater.inflate(R.layout.g7, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailListBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup leaves this block early, keeping the id of the view that failed for the
    // message built after it.
    missingId: {
      id = R.id.pr;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.DT;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If this lookup fails, id already holds R.id.g80 when the block is left, so the message
      // names the list, not the image found just before.
      id = R.id.g80;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.dv0;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Qw0;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.aL0;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new DetailListBinding2((NestedScrollView) rootView, actionButton, image, list,
          titleText, subtitleText, footerText);
    }
    // Resolves the saved id to its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
