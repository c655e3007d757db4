/*
 * Binds the pin_entry_layout tree, whose root is a NestedScrollView, giving typed fields for a
 * title, three labels, an image, a button, two guidelines and a CirclePinField. inflate builds the
 * tree and passes it to bind, which looks up nine children by id, title first, and constructs the
 * binding only when every one is present. A missing view stops the lookups and throws an exception
 * naming that view's resource.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;

public final class PinEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonId;

  @NonNull
  public final Guideline endGuideId;

  @NonNull
  public final AppCompatImageView pinImageId;

  @NonNull
  public final Guideline startGuideId;

  @NonNull
  public final MaterialTextView label1Id;

  @NonNull
  public final MaterialTextView label2Id;

  @NonNull
  public final MaterialTextView label3Id;

  @NonNull
  public final CirclePinField pinFieldId;

  @NonNull
  public final MaterialTextView titleId;

  /**
   * Arguments are positional with repeated types: two Guidelines and four MaterialTextViews, with
   * titleId last. A reordered call still compiles but binds the wrong views, so bind must pass
   * them in exactly this order.
   */
  private PinEntryLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonId, @NonNull Guideline endGuideId,
      @NonNull AppCompatImageView pinImageId, @NonNull Guideline startGuideId,
      @NonNull MaterialTextView label1Id, @NonNull MaterialTextView label2Id,
      @NonNull MaterialTextView label3Id, @NonNull CirclePinField pinFieldId,
      @NonNull MaterialTextView titleId) {
    this.rootView = rootView;
    this.buttonId = buttonId;
    this.endGuideId = endGuideId;
    this.pinImageId = pinImageId;
    this.startGuideId = startGuideId;
    this.label1Id = label1Id;
    this.label2Id = label2Id;
    this.label3Id = label3Id;
    this.pinFieldId = pinFieldId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView attaches afterward only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pin_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The title is looked up first, ahead of its constructor position, so if the title and any
      // other view are both missing, the title is the one reported.
      id = R.id.titleId;
      MaterialTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // The button field is found under the pinButtonId resource, not an id named buttonId, so
      // renaming that layout id means changing this line.
      id = R.id.pinButtonId;
      MaterialButton buttonId = ViewBindings.findChildViewById(rootView, id);
      if (buttonId == null) {
        break missingId;
      }

      id = R.id.endGuideId;
      Guideline endGuideId = ViewBindings.findChildViewById(rootView, id);
      if (endGuideId == null) {
        break missingId;
      }

      id = R.id.startGuideId;
      Guideline startGuideId = ViewBindings.findChildViewById(rootView, id);
      if (startGuideId == null) {
        break missingId;
      }

      id = R.id.pinImageId;
      AppCompatImageView pinImageId = ViewBindings.findChildViewById(rootView, id);
      if (pinImageId == null) {
        break missingId;
      }

      id = R.id.label1Id;
      MaterialTextView label1Id = ViewBindings.findChildViewById(rootView, id);
      if (label1Id == null) {
        break missingId;
      }

      id = R.id.label2Id;
      MaterialTextView label2Id = ViewBindings.findChildViewById(rootView, id);
      if (label2Id == null) {
        break missingId;
      }

      id = R.id.label3Id;
      MaterialTextView label3Id = ViewBindings.findChildViewById(rootView, id);
      if (label3Id == null) {
        break missingId;
      }

      id = R.id.pinFieldId;
      // The pin field is the last lookup; reaching the constructor means all nine views were
      // found.
      CirclePinField pinFieldId = ViewBindings.findChildViewById(rootView, id);
      if (pinFieldId == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root, or it throws ClassCastException.
      return new PinEntryLayoutBinding((NestedScrollView) rootView, buttonId, endGuideId, pinImageId,
          startGuideId, label1Id, label2Id, label3Id, pinFieldId, titleId);
    }
    // For a missing button the message ends in id/pinButtonId, the layout's id name, not the field
    // name buttonId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
