/*
 * Binds relative_info_layout, a RelativeLayout root holding a nested RelativeLayout container, a
 * divider, an image and five text views. inflate builds the tree and defers to bind, which looks
 * up each child by id in a fixed order, divider first, and builds the immutable binding once all
 * eight are found. The first missing view aborts the lookups with an exception naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RelativeInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerId;

  @NonNull
  public final View dividerId;

  @NonNull
  public final ImageView infoImageId;

  @NonNull
  public final MaterialTextView text1Id;

  @NonNull
  public final MaterialTextView text2Id;

  @NonNull
  public final MaterialTextView text3Id;

  @NonNull
  public final MaterialTextView text4Id;

  @NonNull
  public final MaterialTextView text5Id;

  /**
   * The five MaterialTextView parameters are positional, so the call in bind must keep text1Id
   * through text5Id in order; swapping two still compiles but exchanges the views.
   */
  private RelativeInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerId, @NonNull View dividerId, @NonNull ImageView infoImageId,
      @NonNull MaterialTextView text1Id, @NonNull MaterialTextView text2Id,
      @NonNull MaterialTextView text3Id, @NonNull MaterialTextView text4Id,
      @NonNull MaterialTextView text5Id) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.dividerId = dividerId;
    this.infoImageId = infoImageId;
    this.text1Id = text1Id;
    this.text2Id = text2Id;
    this.text3Id = text3Id;
    this.text4Id = text4Id;
    this.text5Id = text5Id;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only shapes layout params; attaching through addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.relative_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dividerId;
      // The divider is typed only as View, so any widget with this id satisfies the lookup.
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.infoImageId;
      ImageView infoImageId = ViewBindings.findChildViewById(rootView, id);
      if (infoImageId == null) {
        break missingId;
      }

      // The container field comes from the infoContainerId resource, whose name carries an info
      // prefix that the field name lacks.
      id = R.id.infoContainerId;
      RelativeLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      // Text fields map to the infoText1Id through infoText5Id resources, so field textN holds the
      // view with id infoTextN.
      id = R.id.infoText1Id;
      MaterialTextView text1Id = ViewBindings.findChildViewById(rootView, id);
      if (text1Id == null) {
        break missingId;
      }

      id = R.id.infoText2Id;
      MaterialTextView text2Id = ViewBindings.findChildViewById(rootView, id);
      if (text2Id == null) {
        break missingId;
      }

      id = R.id.infoText3Id;
      MaterialTextView text3Id = ViewBindings.findChildViewById(rootView, id);
      if (text3Id == null) {
        break missingId;
      }

      id = R.id.infoText4Id;
      MaterialTextView text4Id = ViewBindings.findChildViewById(rootView, id);
      if (text4Id == null) {
        break missingId;
      }

      id = R.id.infoText5Id;
      MaterialTextView text5Id = ViewBindings.findChildViewById(rootView, id);
      if (text5Id == null) {
        break missingId;
      }

      // Argument order differs from lookup order: the container comes before the divider here,
      // matching the constructor. The root must be a RelativeLayout or the cast throws.
      return new RelativeInfoLayoutBinding((RelativeLayout) rootView, containerId, dividerId,
          infoImageId, text1Id, text2Id, text3Id, text4Id, text5Id);
    }
    // Only the first absent view in lookup order is reported; a layout missing both infoText3Id
    // and infoText5Id reports only infoText3Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
