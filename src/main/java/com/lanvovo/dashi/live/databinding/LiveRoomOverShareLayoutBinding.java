/*
 * Holds typed references to the views of the share layout, whose root is a NestedScrollView. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child id in a
 * fixed order inside a labelled block. The first lookup that returns null breaks out, and the
 * method then throws with that view's resource name. The binding is built only when all 29 child
 * lookups succeed, and the root is stored twice, as rootView and as scrollView.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.live.R;

public final class LiveRoomOverShareLayoutBinding implements ViewBinding {
  /**
   * This is the same object as scrollView. It stays private and is reached through getRoot, which
   * is the view to add to a container or window.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Barrier countBarrier;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RCRelativeLayout coverLayout;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final Barrier shareBarrier;

  @NonNull
  public final ConstraintLayout shareCard;

  @NonNull
  public final ImageView shareClose;

  /**
   * qq分享UI
   */
  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  /**
   * This field is not looked up by id; bind assigns the root view itself. It is therefore the same
   * NestedScrollView that getRoot returns, so it is never null once bind has passed its checks.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * 微信分享UI
   */
  @NonNull
  public final TextView shareWechat;

  /**
   * 朋友圈分享UI
   */
  @NonNull
  public final TextView shareWechatCircle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView watchCount;

  /**
   * The constructor is private so instances come only from bind, which has already made sure every
   * argument is non-null. It stores the arguments as given, with no checks of its own.
   */
  private LiveRoomOverShareLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionTitle, @NonNull ImageView avatar, @NonNull Barrier countBarrier,
      @NonNull ImageView cover, @NonNull RCRelativeLayout coverLayout, @NonNull View dashLine,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View horizontalDivider1,
      @NonNull View horizontalDivider2, @NonNull ImageView icon, @NonNull Guideline leftGuideline,
      @NonNull TextView liveDuration, @NonNull TextView name, @NonNull TextView popularity,
      @NonNull ImageView qrCode, @NonNull ImageView qrIcon, @NonNull Guideline rightGuideline,
      @NonNull TextView scanTip, @NonNull Barrier shareBarrier, @NonNull ConstraintLayout shareCard,
      @NonNull ImageView shareClose, @NonNull TextView shareQq, @NonNull TextView shareQzone,
      @NonNull NestedScrollView scrollView, @NonNull TextView shareWechat,
      @NonNull TextView shareWechatCircle, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.avatar = avatar;
    this.countBarrier = countBarrier;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.dashLine = dashLine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.icon = icon;
    this.leftGuideline = leftGuideline;
    this.liveDuration = liveDuration;
    this.name = name;
    this.popularity = popularity;
    this.qrCode = qrCode;
    this.qrIcon = qrIcon;
    this.rightGuideline = rightGuideline;
    this.scanTip = scanTip;
    this.shareBarrier = shareBarrier;
    this.shareCard = shareCard;
    this.shareClose = shareClose;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.scrollView = scrollView;
    this.shareWechat = shareWechat;
    this.shareWechatCircle = shareWechatCircle;
    this.title = title;
    this.topGuideline = topGuideline;
    this.watchCount = watchCount;
  }

  /**
   * The declared return type is narrowed to NestedScrollView, so callers can use scrolling methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent: the root gets no parent-specific layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LiveRoomOverShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params. Attaching is deferred to addView so that
    // bind receives the inflated root rather than the parent, which inflate would return if asked
    // to attach.
    View root = inflater.inflate(R.layout.live_room_over_share_layout, parent, false);
    // With attachToParent true the caller must supply a non-null parent; otherwise this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view already inflated from this layout. The ids are searched below rootView,
   * and the root must be a NestedScrollView, or the casts at the end throw ClassCastException. A
   * view that has a matching id but a different type also fails with ClassCastException when
   * assigned to its typed local.
   */
  @NonNull
  public static LiveRoomOverShareLayoutBinding bind(@NonNull View rootView) {
    // This holds the id of the current lookup and is written before each search, so after a break
    // it names exactly the view that was missing.
    int id;
    // The labelled block is a jump target: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      // The lookups stop at the first failure. Example: if action_title, avatar and count_barrier
      // are found but cover is not, the break leaves id equal to R.id.cover, and the exception
      // names cover even if later views are also absent.
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count_barrier;
      Barrier countBarrier = ViewBindings.findChildViewById(rootView, id);
      if (countBarrier == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RCRelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.live_duration;
      TextView liveDuration = ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = ViewBindings.findChildViewById(rootView, id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_icon;
      ImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.share_barrier;
      Barrier shareBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shareBarrier == null) {
        break missingId;
      }

      id = R.id.share_card;
      ConstraintLayout shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_close;
      ImageView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      // This cast has no null check because the root cannot be null here. It runs before the
      // share_wechat lookup, so a root of the wrong type fails even when every later id exists.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.share_wechat;
      TextView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle;
      TextView shareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatCircle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view, which is what lets all
      // the fields be declared non-null.
      return new LiveRoomOverShareLayoutBinding((NestedScrollView) rootView, actionTitle, avatar,
          countBarrier, cover, coverLayout, dashLine, dividerOne, dividerTwo, horizontalDivider1,
          horizontalDivider2, icon, leftGuideline, liveDuration, name, popularity, qrCode, qrIcon,
          rightGuideline, scanTip, shareBarrier, shareCard, shareClose, shareQq, shareQzone,
          scrollView, shareWechat, shareWechatCircle, title, topGuideline, watchCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
