/*
 * Binds the text_view layout, whose root is itself the only view, so bind does no child lookups
 * and textView and getRoot return the same TextView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;


public final class TextViewBinding implements ViewBinding {
    private final TextView root;

    public final TextView textView;

    private TextViewBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() { return root; }

    public static TextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.text_view, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static TextViewBinding bind(View rootView) {
        // Checked explicitly because no lookup would otherwise fail first; the cast below throws
        // ClassCastException if the root is not a TextView.
        if (rootView == null) throw new NullPointerException("rootView");
        TextView textView = (TextView) rootView;
        return new TextViewBinding(textView, textView);
    }
}
