/*
 * Lets the data binding runtime find this app's one binding class. getDataBinder builds a
 * VideoDetailBinding only when the layout is fragment_video_play and its root view carries the tag
 * "layout/fragment_video_play_0". getLayoutId and convertBrIdToString map that tag and the
 * BR.video id back.
 */
package androidx.databinding;

import android.view.View;

import com.tellerel.core.R;
import com.tellerel.core.binding.VideoDetailBinding;

/**
 * Generated per app by the data binding compiler: maps the app's data-binding layouts to their
 * binding classes. The one such layout is fragment_video_play.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_video_play
                && "layout/fragment_video_play_0".equals(view.getTag())) {
            return new VideoDetailBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds several root views, so the multi-view form always gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, null included, gives 0.
        return "layout/fragment_video_play_0".equals(tag) ? R.layout.fragment_video_play : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == com.tellerel.core.BR.video ? "video" : null;
    }
}
