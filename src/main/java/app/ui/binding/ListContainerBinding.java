/*
 * Binds the list_container layout: a ConstraintLayout root holding a FrameLayout and a
 * RecyclerView, both required. inflate and inflateInto produce the view tree and pass it to bind.
 * bind looks up the frame first and then the list, and throws on the first that is missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FrameLayout frameContainer;

  public final RecyclerView recyclerView;

  private ListContainerBinding(ConstraintLayout root, FrameLayout frameContainer,
      RecyclerView recyclerView) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListContainerBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static ListContainerBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListContainerBinding bind(View rootView) {
    // Holds the id under lookup. If the frame is found but the RecyclerView is not, the break
    // leaves it at list_container_recycler_view and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.list_container_frame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.list_container_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ListContainerBinding((ConstraintLayout) rootView, frameContainer, recyclerView);
    }
    // The failure is reported as a NullPointerException carrying the resource name, so a binding
    // that was built never holds a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
