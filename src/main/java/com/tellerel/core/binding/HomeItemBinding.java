/*
 * Gives typed access to the views of the frag_home_item layout, whose root is a ScrollView. Both
 * inflate overloads create the layout and send its root to bind. bind looks up the children by id,
 * one after another, and stops at the first that is absent. Only when every lookup succeeds does
 * it call the private constructor, so each public field of a returned binding is non-null. One
 * child is itself wrapped in its own binding class rather than stored as a plain view, and one
 * field is the root under a second name.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gushenge.atools.ui.AutoHeightImage;
import com.tellerel.core.R;
import com.tellerel.core.uis.AutoScrollView;
import com.tellerel.core.uis.RecyclerViewAtViewPager2;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances come only from bind, directly or through inflate; callers read the public fields and
 * getRoot and never build one themselves.
 */
public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final BannerViewPager bannerRecom;

  @NonNull
  public final ConstraintLayout conFanli;

  @NonNull
  public final ConstraintLayout conCategory;

  @NonNull
  public final ConstraintLayout conLike;

  @NonNull
  public final ConstraintLayout conLingquan;

  @NonNull
  public final ConstraintLayout conFuli;

  /**
   * Holds a nested binding built from the view with id itemGame, so its children are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ItemGameBinding itemGame;

  @NonNull
  public final ImageView ivGameCenter;

  @NonNull
  public final AutoHeightImage ivLingquan;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final LinearLayout llRecom;

  @NonNull
  public final RelativeLayout news;

  @NonNull
  public final AutoScrollView newsTitle;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbOffical;

  @NonNull
  public final RadioButton rbRecom;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerViewAtViewPager2 rvCategory;

  @NonNull
  public final RecyclerViewAtViewPager2 rvFanli;

  @NonNull
  public final RecyclerViewAtViewPager2 rvFuli;

  @NonNull
  public final RecyclerView rvFun;

  /**
   * Refers to the same object that getRoot returns; it does not come from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  /**
   * Every argument is positional and several share a type, such as the six TextViews and three
   * RecyclerViewAtViewPager2 views, so changing the order here or at the call in bind swaps views
   * without any compile error.
   */
  private HomeItemBinding(@NonNull ScrollView rootView, @NonNull BannerViewPager banner,
      @NonNull BannerViewPager bannerRecom, @NonNull ConstraintLayout conFanli,
      @NonNull ConstraintLayout conCategory, @NonNull ConstraintLayout conLike,
      @NonNull ConstraintLayout conLingquan, @NonNull ConstraintLayout conFuli,
      @NonNull ItemGameBinding itemGame, @NonNull ImageView ivGameCenter, @NonNull AutoHeightImage ivLingquan,
      @NonNull ImageView ivRank, @NonNull ImageView ivServer, @NonNull LinearLayout llRecom,
      @NonNull RelativeLayout news, @NonNull AutoScrollView newsTitle, @NonNull RadioButton rbNew,
      @NonNull RadioButton rbOffical, @NonNull RadioButton rbRecom, @NonNull RadioGroup rg1,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerViewAtViewPager2 rvCategory,
      @NonNull RecyclerViewAtViewPager2 rvFanli, @NonNull RecyclerViewAtViewPager2 rvFuli,
      @NonNull RecyclerView rvFun, @NonNull ScrollView scrollView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvChange, @NonNull NormalGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRecom = bannerRecom;
    this.conFanli = conFanli;
    this.conCategory = conCategory;
    this.conLike = conLike;
    this.conLingquan = conLingquan;
    this.conFuli = conFuli;
    this.itemGame = itemGame;
    this.ivGameCenter = ivGameCenter;
    this.ivLingquan = ivLingquan;
    this.ivRank = ivRank;
    this.ivServer = ivServer;
    this.llRecom = llRecom;
    this.news = news;
    this.newsTitle = newsTitle;
    this.rbNew = rbNew;
    this.rbOffical = rbOffical;
    this.rbRecom = rbRecom;
    this.rg1 = rg1;
    this.rvCategories = rvCategories;
    this.rvCategory = rvCategory;
    this.rvFanli = rvFanli;
    this.rvFuli = rvFuli;
    this.rvFun = rvFun;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvChange = tvChange;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the inflated layout's own ScrollView rather than parent; parent only
    // supplies layout params. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.frag_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of these steps decides which missing view is reported when several are absent,
    // since the first null leaves the block with its id still set.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_recom;
      BannerViewPager bannerRecom = rootView.findViewById(id);
      if (bannerRecom == null) {
        break missingId;
      }

      // Field names do not always match ids: conFanli is found through comfanli, conFuli through
      // confuli, conCategory through con_Category and bannerRecom through banner_recom.
      id = R.id.comfanli;
      ConstraintLayout conFanli = rootView.findViewById(id);
      if (conFanli == null) {
        break missingId;
      }

      id = R.id.con_Category;
      ConstraintLayout conCategory = rootView.findViewById(id);
      if (conCategory == null) {
        break missingId;
      }

      id = R.id.con_like;
      ConstraintLayout conLike = rootView.findViewById(id);
      if (conLike == null) {
        break missingId;
      }

      id = R.id.con_Lingquan;
      ConstraintLayout conLingquan = rootView.findViewById(id);
      if (conLingquan == null) {
        break missingId;
      }

      id = R.id.confuli;
      ConstraintLayout conFuli = rootView.findViewById(id);
      if (conFuli == null) {
        break missingId;
      }

      // Found as a plain View because its children are resolved by ItemGameBinding.bind, not here;
      // the null check still reports this id if the view is missing.
      id = R.id.itemGame;
      View itemGame = rootView.findViewById(id);
      if (itemGame == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemGameBinding.bind never receives null from this
      // path.
      ItemGameBinding binditemGame = ItemGameBinding.bind(itemGame);

      id = R.id.ivGameCenter;
      ImageView ivGameCenter = rootView.findViewById(id);
      if (ivGameCenter == null) {
        break missingId;
      }

      id = R.id.ivLingquan;
      AutoHeightImage ivLingquan = rootView.findViewById(id);
      if (ivLingquan == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = rootView.findViewById(id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.llRecom;
      LinearLayout llRecom = rootView.findViewById(id);
      if (llRecom == null) {
        break missingId;
      }

      id = R.id.news;
      RelativeLayout news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.news_title;
      AutoScrollView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.rbNew;
      RadioButton rbNew = rootView.findViewById(id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rbOffical;
      RadioButton rbOffical = rootView.findViewById(id);
      if (rbOffical == null) {
        break missingId;
      }

      id = R.id.rbRecom;
      RadioButton rbRecom = rootView.findViewById(id);
      if (rbRecom == null) {
        break missingId;
      }

      id = R.id.rg1;
      RadioGroup rg1 = rootView.findViewById(id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerViewAtViewPager2 rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvFanli;
      RecyclerViewAtViewPager2 rvFanli = rootView.findViewById(id);
      if (rvFanli == null) {
        break missingId;
      }

      id = R.id.rvFuli;
      RecyclerViewAtViewPager2 rvFuli = rootView.findViewById(id);
      if (rvFuli == null) {
        break missingId;
      }

      id = R.id.rvFun;
      RecyclerView rvFun = rootView.findViewById(id);
      if (rvFun == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is not updated here; if the root is not a ScrollView this
      // throws ClassCastException instead of the missing-view error below.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      NormalGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after every lookup has passed, so every argument is non-null; rootView is
      // cast again for the root field, making it the same object as scrollView.
      return new HomeItemBinding((ScrollView) rootView, banner, bannerRecom, conFanli, conCategory,
          conLike, conLingquan, conFuli, binditemGame, ivGameCenter, ivLingquan, ivRank, ivServer,
          llRecom, news, newsTitle, rbNew, rbOffical, rbRecom, rg1, rvCategories, rvCategory,
          rvFanli, rvFuli, rvFun, scrollView, tv1, tv2, tv4, tv5, tv6, tvChange, videoPlayer);
    }
    // Example: with rvFun missing, id equals R.id.rvFun at the break, so the exception message
    // ends with the package:id/rvFun resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
