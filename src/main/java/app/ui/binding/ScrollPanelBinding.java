/*
 * Binds the scroll_panel layout, whose root is a NestedScrollView, to final fields for three image
 * views, a title, a button, a header, four dividers, four RelativeLayout panels and eleven text
 * views. It also exposes the root again as scrollView. inflate creates the tree and passes it to
 * bind. bind performs twenty-five child lookups in fixed order, casts the root partway through,
 * and either builds the binding or throws for the first missing id. getRoot and scrollView return
 * the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollPanelBinding implements ViewBinding {
  /**
   * The same object as scrollView; bind casts the incoming view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * image is a plain ImageView while icon and logo are AppCompatImageView. Each lookup result is
   * cast to its declared type, so a layout element of another class fails with ClassCastException
   * at that assignment.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout header;

  /**
   * The four dividers are typed only as View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final RelativeLayout panel1;

  /**
   * The root itself, cast in the middle of bind after the first ten lookups. If one of those ten
   * is missing, the missing-view error wins; otherwise a wrong root type throws ClassCastException
   * here before the later lookups run.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout panel2;

  @NonNull
  public final RelativeLayout panel3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RelativeLayout panel4;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView text5;

  @NonNull
  public final MaterialTextView text6;

  @NonNull
  public final MaterialTextView text7;

  @NonNull
  public final MaterialTextView text8;

  @NonNull
  public final MaterialTextView text9;

  @NonNull
  public final MaterialTextView text10;

  @NonNull
  public final MaterialTextView text11;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters of the same type sit side
   * by side, such as the four panels and eleven text views, so a swapped argument in the call
   * would compile but bind the wrong view.
   */
  private ScrollPanelBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title,
      @NonNull AppCompatImageView logo, @NonNull MaterialButton button,
      @NonNull RelativeLayout header, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull RelativeLayout panel1, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout panel2, @NonNull RelativeLayout panel3, @NonNull View divider4,
      @NonNull RelativeLayout panel4, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4, @NonNull MaterialTextView text5,
      @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
      @NonNull MaterialTextView text8, @NonNull MaterialTextView text9,
      @NonNull MaterialTextView text10, @NonNull MaterialTextView text11) {
    this.rootView = rootView;
    this.image = image;
    this.icon = icon;
    this.title = title;
    this.logo = logo;
    this.button = button;
    this.header = header;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.panel1 = panel1;
    this.scrollView = scrollView;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.divider4 = divider4;
    this.panel4 = panel4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the scroll_panel root. A given parent only
    // shapes that root's layout parameters.
    final View view = inflater.inflate(R.layout.scroll_panel, parent, false);
    // A null parent with attachToParent true throws NullPointerException at this call.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static ScrollPanelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view so that its id can be reported.
    int id;
    // Lookups run in field order: image, icon, title, logo, button, header, three dividers and
    // panel1; then panels two to four with divider4 before panel4; then the eleven texts. This
    // order fixes which id is reported when several are absent.
    missingId: {
      id = R.id.scroll_panel_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_panel_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scroll_panel_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scroll_panel_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll_panel_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scroll_panel_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scroll_panel_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_panel1;
      RelativeLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      // Cast rather than looked up, because a child search never matches the root view itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.scroll_panel_panel2;
      RelativeLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_panel3;
      RelativeLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_panel4;
      RelativeLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text4;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text5;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text6;
      MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text7;
      MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text8;
      MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text9;
      MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text10;
      MaterialTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.scroll_panel_text11;
      MaterialTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      // The root is cast once more for the root field, so the root field and scrollView are one
      // object.
      return new ScrollPanelBinding((NestedScrollView) rootView, image, icon, title, logo, button,
          header, divider1, divider2, divider3, panel1, scrollView, panel2, panel3, divider4, panel4,
          text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11);
    }
    // Only a break reaches here, with id holding the failed lookup. For example, if panel1 and
    // text5 are both missing, the nine lookups before panel1 succeed, panel1 fails first, and its
    // id appears in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so each public field of a returned
    // instance is non-null. The message carries the full resource name resolved from the id.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
