/*
 * Inflates the item_home_fanli layout and keeps typed references to its root ConstraintLayout, one
 * ImageView and three TextViews. Both inflate overloads end in bind, which looks up each child by
 * ID and throws with the resource name of the first ID it cannot find, so a binding exists only
 * when all four children are present.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class FanliItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView text;

    private FanliItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView score, @NonNull TextView text) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        this.score = score;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FanliItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FanliItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the returned view is
        // the item root that bind needs; the parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.item_home_fanli, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FanliItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out leaves it holding the first missing ID;
        // if tvName is absent, tvScore and tvText are never searched and the message names tvName.
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FanliItemBinding((ConstraintLayout) rootView, icon, name, score, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
