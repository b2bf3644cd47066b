/*
 * Data binding that fills the views declared by VideoPlayFragmentBinding from one Video variable.
 * Construction maps the inflated hierarchy into sixteen slots, clears binding tags and schedules a
 * first bind; setVideo stores the object, marks bit 0x1 dirty and requests a rebind;
 * executeBindings later reads and clears the dirty bits under the instance lock, reads the Video
 * once, and pushes text, images, a visibility and a drawable into the views. Changes inside a
 * Video are not observed, so new data appears only after setVideo is called again.
 */
package com.tellerel.core.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gushenge.atools.ui.AutoHeightImage;
import com.tellerel.core.BR;
import com.tellerel.core.R;
import com.tellerel.core.adapters.ImageBindingAdapters;
import com.tellerel.core.beans.Video;
import com.tellerel.core.uis.VideoView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Data binding that shows a {@link Video}.
 */
public class VideoDetailBinding extends VideoPlayFragmentBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to slot indices for the views located by ID rather than by tag; slots 9 to 15
     * are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoPlayer, 9);
        sViewsWithIds.put(R.id.ivThumb, 10);
        sViewsWithIds.put(R.id.vGame, 11);
        sViewsWithIds.put(R.id.bq, 12);
        sViewsWithIds.put(R.id.tvDetail, 13);
        sViewsWithIds.put(R.id.barrage, 14);
        sViewsWithIds.put(R.id.ivDanmuku, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind runs. Bit 0x1 means the video changed, 0x2 means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 16 views indexed by the slot numbers from binding
        // tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order here must match the superclass constructor's parameters; slot 0 is the root
     * ConstraintLayout. The 0 is the number of observable fields this binding tracks.
     */
    private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[14]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[15]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[8]
            , (RoundedImageView) bindings[7]
            , (AutoHeightImage) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[11]
            , (VideoView) bindings[9]
            );
        // Clears the binding tags that located the nine tagged views; setRootTag then attaches
        // this binding to the root.
        this.constraintLayout.setTag(null);
        this.ivIcon.setTag(null);
        this.ivFollow.setTag(null);
        this.ivPost.setTag(null);
        this.tvDesc.setTag(null);
        this.tvId.setTag(null);
        this.tvKonggeBrand.setTag(null);
        this.tvName.setTag(null);
        this.tvZan.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views get defaults even before any Video is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; since executeBindings tests both bits with the 0x3
                // mask, a pending 0x1 is covered by the full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the video variable belongs to this layout; any other ID returns false so the caller
        // knows it was not applied.
        if (BR.video == variableId) {
            setVideo((com.tellerel.core.beans.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.tellerel.core.beans.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings so a flag set during a
            // bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step; a setVideo during the bind marks the
        // binding dirty again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.mVideo;
        java.lang.String videoGetShare = null;
        java.lang.String videoGetPoint = null;
        java.lang.String videoPinglun = null;
        java.lang.String videoName = null;
        int ivFollowVisibility = 0;
        java.lang.String stringValueOfVideoGetZan = null;
        java.lang.String videoGetIcon = null;
        java.lang.String videoType = null;
        int videoGetZan = 0;
        Drawable videoLikeVideoDislikeVideoIsZanDrawableTvZanAndroidRResDrawableVideoLike2TvZanAndroidRResDrawableVideoLike1 = null;
        java.lang.String konggeInitTvKonggeBrandAndroidStringKonggeVideoGetPointVideoGetType = null;
        boolean videoIsZan = false;
        boolean videoIsGuanzhu = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video every value keeps its default: zan 0, both flags false,
                // strings null; tvZan then shows "0" with video_like1 and ivFollow stays visible.
                if (video != null) {
                    // read video.getZan()
                    videoGetZan = video.getZan();
                    // read video.is_zan()
                    videoIsZan = video.is_zan();
                    // read video.getPinglun()
                    videoPinglun = video.getPinglun();
                    // read video.is_guanzhu()
                    videoIsGuanzhu = video.is_guanzhu();
                    // read video.getPoint()
                    videoGetPoint = video.getPoint();
                    // read video.getShare()
                    videoGetShare = video.getShare();
                    // read video.getName()
                    videoName = video.getName();
                    // read video.getType()
                    videoType = video.getType();
                    // read video.getIcon()
                    videoGetIcon = video.getIcon();
                }
            // Records in the local copy which is_zan branch applies, 0x20 when true and 0x10 when
            // false; these bits are not written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsZan) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsGuanzhu) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.valueOf(video.getZan())
                stringValueOfVideoGetZan = String.valueOf(videoGetZan);


                // read video.is_zan() ? @drawable/video_like2 : @drawable/video_like1
                videoLikeVideoDislikeVideoIsZanDrawableTvZanAndroidRResDrawableVideoLike2TvZanAndroidRResDrawableVideoLike1 = ((videoIsZan) ? (AppCompatResources.getDrawable(tvZan.getContext(), R.drawable.video_like2)) : (AppCompatResources.getDrawable(tvZan.getContext(), R.drawable.video_like1)));
                // read video.is_guanzhu() ? View.GONE : View.VISIBLE
                ivFollowVisibility = ((videoIsGuanzhu) ? (View.GONE) : (View.VISIBLE));
                // read @string/kongge formatted with video.getPoint() and video.getType()
                konggeInitTvKonggeBrandAndroidStringKonggeVideoGetPointVideoGetType = tvKonggeBrand.getResources().getString(R.string.kongge, videoGetPoint, videoType);
        }
        // A Video with getZan 12, is_zan true and is_guanzhu true gives tvZan the text "12" with
        // video_like2 on top and hides ivFollow with GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // ivIcon and ivPost are both loaded from the same getIcon value.
            ImageBindingAdapters.loadImage(this.ivIcon, videoGetIcon);
            this.ivFollow.setVisibility(ivFollowVisibility);
            ImageBindingAdapters.loadImage(this.ivPost, videoGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, videoPinglun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, videoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKonggeBrand, konggeInitTvKonggeBrandAndroidStringKonggeVideoGetPointVideoGetType);
            // tvName is fed getShare, while tvId receives getName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, videoGetShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZan, stringValueOfVideoGetZan);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvZan, videoLikeVideoDislikeVideoIsZanDrawableTvZanAndroidRResDrawableVideoLike2TvZanAndroidRResDrawableVideoLike1);
        }
    }
}
