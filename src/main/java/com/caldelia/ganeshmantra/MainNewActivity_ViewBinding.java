/*
 * Binds the views of an activity's layout to fields on a target activity and routes clicks on
 * twelve of those views to the activity's handler methods. The constructor looks up each view by
 * id inside source, casts it to the expected widget type and stores it on target. For each
 * clickable view it also keeps its own reference and attaches a listener that calls one target
 * method. unbind() reverses all of this: it nulls target's fields, detaches every listener and
 * drops target. It works only once per constructed binding.
 */
package com.caldelia.ganeshmantra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * T is bounded to MainNewActivity so the binding can assign that activity's view fields directly
 * and call its click-handler methods without casts.
 */
public class MainNewActivity_ViewBinding<T extends MainNewActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as on target, so unbind() can still reach it to
   * remove its listener after target's fields are set to null.
   */
  private View rlAartiView;

  private View rlMoreView;

  private View tvElevenView;

  private View tvTwentyoneView;

  private View tvFiftyoneView;

  private View tvHundredeightView;

  private View btnStatePlayView;

  private View btnStatepauseView;

  private View ibBellView;

  private View ibCounchView;

  private View ivShareView;

  private View moreappsView;

  /**
   * Must run on the UI thread, and source must contain every id listed below; a missing id or a
   * view of the wrong type makes the Utils lookup throw, and the quoted text naming the field is
   * used in that error message.
   */
  @UiThread
  public MainNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw found view until it is cast into target's
    // field and copied into this binding's own field.
    View view;
    target.viewflipImg1 = Utils.findRequiredViewAsType(source, R.id.viewflip_img1, "field 'viewflipImg1'", ImageView.class);
    target.viewflipImg2 = Utils.findRequiredViewAsType(source, R.id.viewflip_img2, "field 'viewflipImg2'", ImageView.class);
    target.viewflipImg3 = Utils.findRequiredViewAsType(source, R.id.viewflip_img3, "field 'viewflipImg3'", ImageView.class);
    target.viewflipImg4 = Utils.findRequiredViewAsType(source, R.id.viewflip_img4, "field 'viewflipImg4'", ImageView.class);
    target.viewflipImg5 = Utils.findRequiredViewAsType(source, R.id.viewflip_img5, "field 'viewflipImg5'", ImageView.class);
    target.viewflipImg6 = Utils.findRequiredViewAsType(source, R.id.viewflip_img6, "field 'viewflipImg6'", ImageView.class);
    target.viewflipImg7 = Utils.findRequiredViewAsType(source, R.id.viewflip_img7, "field 'viewflipImg7'", ImageView.class);
    target.viewflipImg8 = Utils.findRequiredViewAsType(source, R.id.viewflip_img8, "field 'viewflipImg8'", ImageView.class);
    target.viewflipImg9 = Utils.findRequiredViewAsType(source, R.id.viewflip_img9, "field 'viewflipImg9'", ImageView.class);
    target.flipper1 = Utils.findRequiredViewAsType(source, R.id.flipper1, "field 'flipper1'", ViewFlipper.class);
    target.repeatation = Utils.findRequiredViewAsType(source, R.id.repeatation, "field 'repeatation'", TextView.class);
    target.totalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'totalcount'", TextView.class);
    target.rlTotalcount = Utils.findRequiredViewAsType(source, R.id.rl_totalcount, "field 'rlTotalcount'", RelativeLayout.class);
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.myImageView, "field 'myImageView'", ImageView.class);
    target.tvShowaarti = Utils.findRequiredViewAsType(source, R.id.tv_showaarti, "field 'tvShowaarti'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same uncast view can
    // be stored for listener removal; the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_aarti, "field 'rlAarti' and method 'rl_aarti'");
    target.rlAarti = Utils.castView(view, R.id.rl_aarti, "field 'rlAarti'", RelativeLayout.class);
    rlAartiView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap here calls rl_aarti once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_aarti();
      }
    });
    target.moreimage = Utils.findRequiredViewAsType(source, R.id.moreimage, "field 'moreimage'", ImageView.class);
    target.myImageViewText = Utils.findRequiredViewAsType(source, R.id.myImageViewText, "field 'myImageViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'rl_more'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_more();
      }
    });
    // The four count views are wired one to one with their own handler methods; tvEleven is both a
    // field and a method name on target.
    view = Utils.findRequiredView(source, R.id.tv_eleven, "field 'tvEleven' and method 'tvEleven'");
    target.tvEleven = Utils.castView(view, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    tvElevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEleven();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twentyeight, "field 'tvTwentyone' and method 'tvTwentyOne'");
    target.tvTwentyone = Utils.castView(view, R.id.tv_twentyeight, "field 'tvTwentyone'", TextView.class);
    tvTwentyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTwentyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fiftyone, "field 'tvFiftyone' and method 'tvFiftyOne'");
    target.tvFiftyone = Utils.castView(view, R.id.tv_fiftyone, "field 'tvFiftyone'", TextView.class);
    tvFiftyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFiftyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hundredeight, "field 'tvHundredeight' and method 'tvHunredEight'");
    target.tvHundredeight = Utils.castView(view, R.id.tv_hundredeight, "field 'tvHundredeight'", TextView.class);
    tvHundredeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHunredEight();
      }
    });
    // Play and pause are separate views with separate handlers, so which one is visible decides
    // which handler a tap reaches.
    view = Utils.findRequiredView(source, R.id.btnStatePlay, "field 'btnStatePlay' and method 'btnStatePlay'");
    target.btnStatePlay = Utils.castView(view, R.id.btnStatePlay, "field 'btnStatePlay'", ImageView.class);
    btnStatePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStatePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatepause, "field 'btnStatepause' and method 'btnStatepause'");
    target.btnStatepause = Utils.castView(view, R.id.btnStatepause, "field 'btnStatepause'", ImageView.class);
    btnStatepauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStatepause();
      }
    });
    // The handler names differ from the field names here (ibBell calls ivBell, ibCounch calls
    // ivCounch), so renaming either side means updating these calls.
    view = Utils.findRequiredView(source, R.id.ib_bell, "field 'ibBell' and method 'ivBell'");
    target.ibBell = Utils.castView(view, R.id.ib_bell, "field 'ibBell'", ImageView.class);
    ibBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBell();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_counch, "field 'ibCounch' and method 'ivCounch'");
    target.ibCounch = Utils.castView(view, R.id.ib_counch, "field 'ibCounch'", ImageView.class);
    ibCounchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCounch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'iv_share'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreapps, "field 'moreapps' and method 'moreapps'");
    target.moreapps = Utils.castView(view, R.id.moreapps, "field 'moreapps'", TextView.class);
    moreappsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreapps();
      }
    });
    // These last views are bound only as fields and get no listener, so unbind() needs no stored
    // reference for them.
    target.llMedialayout = Utils.findRequiredViewAsType(source, R.id.ll_medialayout, "field 'llMedialayout'", LinearLayout.class);
    target.llLyricslayout = Utils.findRequiredViewAsType(source, R.id.ll_lyricslayout, "field 'llLyricslayout'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first unbind() target is null, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding views from a layout it no longer uses.
    target.viewflipImg1 = null;
    target.viewflipImg2 = null;
    target.viewflipImg3 = null;
    target.viewflipImg4 = null;
    target.viewflipImg5 = null;
    target.viewflipImg6 = null;
    target.viewflipImg7 = null;
    target.viewflipImg8 = null;
    target.viewflipImg9 = null;
    target.flipper1 = null;
    target.repeatation = null;
    target.totalcount = null;
    target.rlTotalcount = null;
    target.myImageView = null;
    target.tvShowaarti = null;
    target.rlAarti = null;
    target.moreimage = null;
    target.myImageViewText = null;
    target.rlMore = null;
    target.tvEleven = null;
    target.tvTwentyone = null;
    target.tvFiftyone = null;
    target.tvHundredeight = null;
    target.btnStatePlay = null;
    target.btnStatepause = null;
    target.ibBell = null;
    target.ibCounch = null;
    target.ivShare = null;
    target.moreapps = null;
    target.llMedialayout = null;
    target.llLyricslayout = null;
    target.adView = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable; the stored view fields are then cleared too.
    rlAartiView.setOnClickListener(null);
    rlAartiView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvElevenView.setOnClickListener(null);
    tvElevenView = null;
    tvTwentyoneView.setOnClickListener(null);
    tvTwentyoneView = null;
    tvFiftyoneView.setOnClickListener(null);
    tvFiftyoneView = null;
    tvHundredeightView.setOnClickListener(null);
    tvHundredeightView = null;
    btnStatePlayView.setOnClickListener(null);
    btnStatePlayView = null;
    btnStatepauseView.setOnClickListener(null);
    btnStatepauseView = null;
    ibBellView.setOnClickListener(null);
    ibBellView = null;
    ibCounchView.setOnClickListener(null);
    ibCounchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    moreappsView.setOnClickListener(null);
    moreappsView = null;

    // Cleared last, after all listeners are gone; this is the state the null check at the top
    // looks for.
    this.target = null;
  }
}
