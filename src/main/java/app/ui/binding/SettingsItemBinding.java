/*
 * Holds typed references to thirty-three required children of the settings_item layout, whose root
 * is a NestedScrollView. These are one button, one check box, four separator views, one icon and
 * twenty-six Material text views. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and always pass the root to bind. bind searches for each child in a fixed sequence
 * and builds the holder only if every search succeeds. Otherwise it throws a NullPointerException
 * naming the first id that was not found. Fields are public and final, so callers read and
 * configure the views but cannot swap them after binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsItemBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a NestedScrollView so callers can use scroll-view
     * methods without a cast.
     */
    private final NestedScrollView rootView;
    /**
     * First in lookup order; if R.id.button is missing, bind fails after a single lookup.
     */
    public final MaterialButton button;
    /**
     * An AppCompatCheckBox; this class only holds it and reads or sets no checked state.
     */
    public final AppCompatCheckBox checkBox;
    /**
     * The four separators are plain Views, looked up in the order top, bottom, left, right, so a
     * missing separatorLeft is reported before a missing separatorRight.
     */
    public final View separatorTop;
    public final View separatorBottom;
    public final View separatorLeft;
    public final View separatorRight;
    /**
     * Looked up after all four separators and before any text view.
     */
    public final AppCompatImageView icon;
    /**
     * text1 to text26 are bound one-to-one from R.id.text1 to R.id.text26 and are looked up in
     * ascending order after the icon.
     */
    public final MaterialTextView text1;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;
    public final MaterialTextView text5;
    public final MaterialTextView text6;
    public final MaterialTextView text7;
    public final MaterialTextView text8;
    public final MaterialTextView text9;
    public final MaterialTextView text10;
    public final MaterialTextView text11;
    public final MaterialTextView text12;
    public final MaterialTextView text13;
    public final MaterialTextView text14;
    public final MaterialTextView text15;
    public final MaterialTextView text16;
    public final MaterialTextView text17;
    public final MaterialTextView text18;
    public final MaterialTextView text19;
    public final MaterialTextView text20;
    public final MaterialTextView text21;
    public final MaterialTextView text22;
    public final MaterialTextView text23;
    public final MaterialTextView text24;
    public final MaterialTextView text25;
    public final MaterialTextView text26;

    /**
     * Takes all thirty-three views plus the root in lookup order. Private, so instances exist only
     * after bind has checked each argument for null.
     */
    private SettingsItemBinding(NestedScrollView rootView, MaterialButton button, AppCompatCheckBox checkBox, View separatorTop, View separatorBottom, View separatorLeft, View separatorRight, AppCompatImageView icon, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4, MaterialTextView text5, MaterialTextView text6, MaterialTextView text7, MaterialTextView text8, MaterialTextView text9, MaterialTextView text10, MaterialTextView text11, MaterialTextView text12, MaterialTextView text13, MaterialTextView text14, MaterialTextView text15, MaterialTextView text16, MaterialTextView text17, MaterialTextView text18, MaterialTextView text19, MaterialTextView text20, MaterialTextView text21, MaterialTextView text22, MaterialTextView text23, MaterialTextView text24, MaterialTextView text25, MaterialTextView text26) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.separatorLeft = separatorLeft;
        this.separatorRight = separatorRight;
        this.icon = icon;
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
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
    }

    /**
     * Returns the same root instance that bind received.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root is then measured without parent-derived
     * layout params until the caller adds it to a container.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands parent to the inflater only for layout params, with attach false, then attaches by
     * itself through addView. This gives the same result as inflating with attach true, but keeps
     * attachment under this method's control.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // The third argument is always false, whatever attachToParent is.
        root = inflater.inflate(R.layout.settings_item, parent, false);
        // A true value with a null parent fails at the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs up to thirty-three lookups, each nested in the success check of the one before. The
     * first null ends the chain with id still holding that lookup's id, and later lookups never
     * run. Success needs every lookup to return a view, so the return at the deepest level is the
     * only way to get a binding.
     */
    public static SettingsItemBinding bind(View rootView) {
        int id;
        // Step 1 of 33; the button is the first id checked.
        id = R.id.button;
        MaterialButton button;
        button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox;
            checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                // Separators are steps 3 to 6.
                id = R.id.separatorTop;
                View separatorTop;
                separatorTop = ViewBindings.findChildViewById(rootView, id);
                if (separatorTop != null) {
                    id = R.id.separatorBottom;
                    View separatorBottom;
                    separatorBottom = ViewBindings.findChildViewById(rootView, id);
                    if (separatorBottom != null) {
                        id = R.id.separatorLeft;
                        View separatorLeft;
                        separatorLeft = ViewBindings.findChildViewById(rootView, id);
                        if (separatorLeft != null) {
                            id = R.id.separatorRight;
                            View separatorRight;
                            separatorRight = ViewBindings.findChildViewById(rootView, id);
                            if (separatorRight != null) {
                                // Step 7; the icon is the last non-text child before the text run.
                                id = R.id.icon;
                                AppCompatImageView icon;
                                icon = ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    // Text views begin at step 8, so textN is step 7 plus N.
                                    // Example: with everything up to text13 present and text14
                                    // missing, 21 lookups run and the message names R.id.text14.
                                    id = R.id.text1;
                                    MaterialTextView text1;
                                    text1 = ViewBindings.findChildViewById(rootView, id);
                                    if (text1 != null) {
                                        id = R.id.text2;
                                        MaterialTextView text2;
                                        text2 = ViewBindings.findChildViewById(rootView, id);
                                        if (text2 != null) {
                                            id = R.id.text3;
                                            MaterialTextView text3;
                                            text3 = ViewBindings.findChildViewById(rootView, id);
                                            if (text3 != null) {
                                                id = R.id.text4;
                                                MaterialTextView text4;
                                                text4 = ViewBindings.findChildViewById(rootView, id);
                                                if (text4 != null) {
                                                    id = R.id.text5;
                                                    MaterialTextView text5;
                                                    text5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text5 != null) {
                                                        id = R.id.text6;
                                                        MaterialTextView text6;
                                                        text6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text6 != null) {
                                                            // Step 14; from here the pattern repeats unchanged
                                                            // through text26.
                                                            id = R.id.text7;
                                                            MaterialTextView text7;
                                                            text7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text7 != null) {
                                                                id = R.id.text8;
                                                                MaterialTextView text8;
                                                                text8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text8 != null) {
                                                                    id = R.id.text9;
                                                                    MaterialTextView text9;
                                                                    text9 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text9 != null) {
                                                                        id = R.id.text10;
                                                                        MaterialTextView text10;
                                                                        text10 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (text10 != null) {
                                                                            id = R.id.text11;
                                                                            MaterialTextView text11;
                                                                            text11 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (text11 != null) {
                                                                                id = R.id.text12;
                                                                                MaterialTextView text12;
                                                                                text12 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (text12 != null) {
                                                                                    // Step 20, roughly the midpoint of the text lookups.
                                                                                    id = R.id.text13;
                                                                                    MaterialTextView text13;
                                                                                    text13 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (text13 != null) {
                                                                                        id = R.id.text14;
                                                                                        MaterialTextView text14;
                                                                                        text14 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (text14 != null) {
                                                                                            id = R.id.text15;
                                                                                            MaterialTextView text15;
                                                                                            text15 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (text15 != null) {
                                                                                                id = R.id.text16;
                                                                                                MaterialTextView text16;
                                                                                                text16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (text16 != null) {
                                                                                                    id = R.id.text17;
                                                                                                    MaterialTextView text17;
                                                                                                    text17 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (text17 != null) {
                                                                                                        id = R.id.text18;
                                                                                                        MaterialTextView text18;
                                                                                                        text18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (text18 != null) {
                                                                                                            id = R.id.text19;
                                                                                                            MaterialTextView text19;
                                                                                                            text19 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (text19 != null) {
                                                                                                                // Step 27; only six lookups remain after this one.
                                                                                                                id = R.id.text20;
                                                                                                                MaterialTextView text20;
                                                                                                                text20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (text20 != null) {
                                                                                                                    id = R.id.text21;
                                                                                                                    MaterialTextView text21;
                                                                                                                    text21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (text21 != null) {
                                                                                                                        id = R.id.text22;
                                                                                                                        MaterialTextView text22;
                                                                                                                        text22 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (text22 != null) {
                                                                                                                            id = R.id.text23;
                                                                                                                            MaterialTextView text23;
                                                                                                                            text23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (text23 != null) {
                                                                                                                                id = R.id.text24;
                                                                                                                                MaterialTextView text24;
                                                                                                                                text24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (text24 != null) {
                                                                                                                                    id = R.id.text25;
                                                                                                                                    MaterialTextView text25;
                                                                                                                                    text25 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (text25 != null) {
                                                                                                                                        // Step 33, the final lookup; reaching it means all
                                                                                                                                        // thirty-two earlier children were found.
                                                                                                                                        id = R.id.text26;
                                                                                                                                        MaterialTextView text26;
                                                                                                                                        text26 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (text26 != null) {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // succeeded. The cast still throws
                                                                                                                                            // ClassCastException if the root is not a
                                                                                                                                            // NestedScrollView.
                                                                                                                                            return new SettingsItemBinding((NestedScrollView) rootView, button, checkBox, separatorTop, separatorBottom, separatorLeft, separatorRight, icon, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24, text25, text26);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. At this point id holds that lookup's id, because
        // it was assigned just before the failing call and not changed afterwards.
        String missingId;
        // getResourceName converts the numeric id into its package:type/entry form so the failing
        // child can be identified.
        missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers cannot tell a missing child from other null
        // errors by exception type alone; the message carries the id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
