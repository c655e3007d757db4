/*
 * Binds a list screen layout to typed fields: a button, an image, a RecyclerView, its
 * SwipeRefreshLayout, an empty-state text and a content LinearLayout, all under a ConstraintLayout
 * root. bind looks up each ID in turn and throws on the first one missing, naming it by resource
 * name. Otherwise it builds the binding. The inflate overloads create the screen and send its root
 * through bind. Callers therefore receive either a binding with all six views set or an exception.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding4 implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatImageView image;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final LinearLayout contentLayout;

  private ListScreenBinding4(ConstraintLayout rootView, MaterialButton button,
      AppCompatImageView image, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView emptyText, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding4 bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // A break here jumps straight to the throw. The order of lookups below decides which missing
    // ID is reported when several are absent.
    missingId: {
      id = R.id.buttonId;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageId;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The RecyclerView and SwipeRefreshLayout are looked up independently by ID. Either one
      // missing stops binding, regardless of how the two are nested in the layout.
      id = R.id.recyclerId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshId;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.contentId;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. A different root type throws
      // ClassCastException even when all children were found.
      return new ListScreenBinding4((ConstraintLayout) rootView, button, image, recyclerView,
          refreshLayout, emptyText, contentLayout);
    }
    // Example: if buttonId and imageId resolve but recyclerId does not, id is recyclerId here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListScreenBinding4 inflate(LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ListScreenBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation is always detached, which makes the returned root the screen itself. addView
    // attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.list_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
