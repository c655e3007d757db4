/*
 * Binds stats_panel_layout: a LinearLayout root with top and bottom ConstraintLayout panels and
 * five text views. Both inflate overloads funnel into bind, which looks up the seven children by
 * id, panels first, and constructs the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first missing view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class StatsPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanelId;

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

  @NonNull
  public final ConstraintLayout topPanelId;

  /**
   * Arguments are positional: the two ConstraintLayout parameters sit at opposite ends,
   * bottomPanelId first and topPanelId last, and the five text views share a type, so a reordered
   * call in bind still compiles.
   */
  private StatsPanelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomPanelId, @NonNull MaterialTextView text1Id,
      @NonNull MaterialTextView text2Id, @NonNull MaterialTextView text3Id,
      @NonNull MaterialTextView text4Id, @NonNull MaterialTextView text5Id,
      @NonNull ConstraintLayout topPanelId) {
    this.rootView = rootView;
    this.bottomPanelId = bottomPanelId;
    this.text1Id = text1Id;
    this.text2Id = text2Id;
    this.text3Id = text3Id;
    this.text4Id = text4Id;
    this.text5Id = text5Id;
    this.topPanelId = topPanelId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.stats_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsPanelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The bottom panel is looked up before the top one, so when both are absent the error names
      // bottomPanelId.
      id = R.id.bottomPanelId;
      ConstraintLayout bottomPanelId = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelId == null) {
        break missingId;
      }

      id = R.id.topPanelId;
      ConstraintLayout topPanelId = ViewBindings.findChildViewById(rootView, id);
      if (topPanelId == null) {
        break missingId;
      }

      // Text fields come from the statsText1Id through statsText5Id resources, so field textN
      // holds the view with id statsTextN.
      id = R.id.statsText1Id;
      MaterialTextView text1Id = ViewBindings.findChildViewById(rootView, id);
      if (text1Id == null) {
        break missingId;
      }

      id = R.id.statsText2Id;
      MaterialTextView text2Id = ViewBindings.findChildViewById(rootView, id);
      if (text2Id == null) {
        break missingId;
      }

      id = R.id.statsText3Id;
      MaterialTextView text3Id = ViewBindings.findChildViewById(rootView, id);
      if (text3Id == null) {
        break missingId;
      }

      id = R.id.statsText4Id;
      MaterialTextView text4Id = ViewBindings.findChildViewById(rootView, id);
      if (text4Id == null) {
        break missingId;
      }

      id = R.id.statsText5Id;
      MaterialTextView text5Id = ViewBindings.findChildViewById(rootView, id);
      if (text5Id == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; arguments follow
      // the constructor order, not the lookup order.
      return new StatsPanelLayoutBinding((LinearLayout) rootView, bottomPanelId, text1Id, text2Id,
          text3Id, text4Id, text5Id, topPanelId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the missing view's id; a layout without
    // statsText4Id gets a message ending in id/statsText4Id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
