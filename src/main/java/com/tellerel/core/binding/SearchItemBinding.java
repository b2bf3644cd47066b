/*
 * Binds the act_search_item layout, whose root view is itself a TextView, so no child lookup is
 * needed and root and text refer to the same object.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class SearchItemBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private SearchItemBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is optional and only used for layout params; with attachToParent true it must be
        // non-null.
        View root = inflater.inflate(R.layout.act_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null rootView is rejected here with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException.
        TextView text = (TextView) rootView;
        return new SearchItemBinding((TextView) rootView, text);
    }

}
