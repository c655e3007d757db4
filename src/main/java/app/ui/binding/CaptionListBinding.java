/*
 * Binds the fragment_caption_list layout to typed fields: an image, a list and a caption text
 * under a NestedScrollView root. The inflate overloads create the tree and call bind, which finds
 * the three children in order and throws on the first one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CaptionListBinding implements ViewBinding {
  private final NestedScrollView root;

  public final ImageView imageView;

  public final RecyclerView itemList;

  public final TextView captionText;

  private CaptionListBinding(NestedScrollView root, ImageView imageView, RecyclerView itemList,
      TextView captionText) {
    this.root = root;
    this.imageView = imageView;
    this.itemList = itemList;
    this.captionText = captionText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static CaptionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CaptionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so bind
    // always receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_caption_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptionListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.caption_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.caption_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException here rather than the missing-view error.
      return new CaptionListBinding((NestedScrollView) rootView, imageView, itemList, captionText
          );
    }
    // Example: if caption_image and caption_list are found but caption_text is not, id still
    // equals R.id.caption_text, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
