/*
 * Inflates the act_select layout and binds its LinearLayout root together with eleven children:
 * five RelativeLayouts, four TextViews and two Switches. Both inflate overloads pass the
 * unattached root to bind, which searches the IDs one by one and builds the binding only when
 * every child exists; the first missing ID ends the search and is reported by resource name. The
 * binding only holds references and sets no listeners or values.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class SelectBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; findViewById searches it and all of its
     * descendants.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout about;

    @NonNull
    public final RelativeLayout cache;

    @NonNull
    public final TextView cacheText;

    /**
     * delete and net are android.widget.Switch; if the view under the ID is another type, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Switch delete;

    /**
     * downloadCount and downloadCountRoot come from separate IDs and are both required; the same
     * holds for the downloadDir pair, for cache and cacheText, and for update and updateText.
     */
    @NonNull
    public final TextView downloadCount;

    @NonNull
    public final RelativeLayout downloadCountRoot;

    @NonNull
    public final TextView downloadDir;

    @NonNull
    public final RelativeLayout downloadDirRoot;

    @NonNull
    public final Switch net;

    @NonNull
    public final RelativeLayout update;

    @NonNull
    public final TextView updateText;

    /**
     * Private, so every instance comes from bind, which calls it only after all eleven lookups
     * returned non-null.
     */
    private SelectBinding(@NonNull LinearLayout root, @NonNull RelativeLayout about,
            @NonNull RelativeLayout cache, @NonNull TextView cacheText, @NonNull Switch delete,
            @NonNull TextView downloadCount, @NonNull RelativeLayout downloadCountRoot,
            @NonNull TextView downloadDir, @NonNull RelativeLayout downloadDirRoot,
            @NonNull Switch net, @NonNull RelativeLayout update, @NonNull TextView updateText) {
        this.root = root;
        this.about = about;
        this.cache = cache;
        this.cacheText = cacheText;
        this.delete = delete;
        this.downloadCount = downloadCount;
        this.downloadCountRoot = downloadCountRoot;
        this.downloadDir = downloadDir;
        this.downloadDirRoot = downloadDirRoot;
        this.net = net;
        this.update = update;
        this.updateText = updateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the LinearLayout root; a given parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.act_select, parent, false);
        // A true attachToParent with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the listed order and each first writes its ID to id, so the message names
        // the earliest missing child; with both select_delete and select_net absent, only
        // select_delete is reported.
        missingId: {
            id = R.id.select_about;
            RelativeLayout about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            id = R.id.select_cache;
            RelativeLayout cache = rootView.findViewById(id);
            if (cache == null) {
                break missingId;
            }

            id = R.id.select_cache_tv;
            TextView cacheText = rootView.findViewById(id);
            if (cacheText == null) {
                break missingId;
            }

            id = R.id.select_delete;
            Switch delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.select_download_count;
            TextView downloadCount = rootView.findViewById(id);
            if (downloadCount == null) {
                break missingId;
            }

            id = R.id.select_download_count_root;
            RelativeLayout downloadCountRoot = rootView.findViewById(id);
            if (downloadCountRoot == null) {
                break missingId;
            }

            id = R.id.select_download_dir;
            TextView downloadDir = rootView.findViewById(id);
            if (downloadDir == null) {
                break missingId;
            }

            id = R.id.select_download_dir_root;
            RelativeLayout downloadDirRoot = rootView.findViewById(id);
            if (downloadDirRoot == null) {
                break missingId;
            }

            id = R.id.select_net;
            Switch net = rootView.findViewById(id);
            if (net == null) {
                break missingId;
            }

            id = R.id.select_update;
            RelativeLayout update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            id = R.id.select_update_tv;
            TextView updateText = rootView.findViewById(id);
            if (updateText == null) {
                break missingId;
            }

            // Reached only after all eleven checks passed; the root cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new SelectBinding((LinearLayout) rootView, about, cache, cacheText, delete,
                    downloadCount, downloadCountRoot, downloadDir, downloadDirRoot, net, update,
                    updateText);
        }
        // getResourceName converts id to the full name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
