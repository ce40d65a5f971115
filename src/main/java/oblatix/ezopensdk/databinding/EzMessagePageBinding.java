/*
 * Wraps the ez_message_page layout in an object holding a typed, non-null reference to each view
 * the code needs, so callers reach views through fields instead of repeated lookups. Callers
 * either inflate the layout, optionally adding it to a parent, or hand an already inflated root to
 * bind. Both paths end in bind, which looks up each required child in a fixed order and builds the
 * instance only once all fourteen are found. The refresh_layout child is kept as its own nested
 * binding rather than as a plain view.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;
import com.videogo.widget.pulltorefresh.PullToRefreshPinnedSectionListView;

import oblatix.ezopensdk.R;

public final class EzMessagePageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to RelativeLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final LinearLayout checkModeBottom;

  @NonNull
  public final View checkModeBottomDivider;

  @NonNull
  public final LinearLayout checkModeTop;

  @NonNull
  public final View checkModeTopDivider;

  @NonNull
  public final Button delButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final PullToRefreshPinnedSectionListView messageList;

  @NonNull
  public final Button noMessageButton;

  @NonNull
  public final LinearLayout noMessageLayout;

  @NonNull
  public final TextView noMessageText;

  @NonNull
  public final Button readButton;

  /**
   * Holds the nested binding built from the refresh_layout child, so its inner views are reached
   * through this object rather than by a second lookup.
   */
  @NonNull
  public final NetworkErrorRetryPageBinding refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each field is assigned once and never changes.
   */
  private EzMessagePageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkAll,
      @NonNull LinearLayout checkModeBottom, @NonNull View checkModeBottomDivider,
      @NonNull LinearLayout checkModeTop, @NonNull View checkModeTopDivider,
      @NonNull Button delButton, @NonNull LinearLayout mainLayout,
      @NonNull PullToRefreshPinnedSectionListView messageList, @NonNull Button noMessageButton,
      @NonNull LinearLayout noMessageLayout, @NonNull TextView noMessageText,
      @NonNull Button readButton, @NonNull NetworkErrorRetryPageBinding refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkModeBottom = checkModeBottom;
    this.checkModeBottomDivider = checkModeBottomDivider;
    this.checkModeTop = checkModeTop;
    this.checkModeTopDivider = checkModeTopDivider;
    this.delButton = delButton;
    this.mainLayout = mainLayout;
    this.messageList = messageList;
    this.noMessageButton = noMessageButton;
    this.noMessageLayout = noMessageLayout;
    this.noMessageText = noMessageText;
    this.readButton = readButton;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static EzMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ez_message_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Children are checked in the order the constructor takes them, and the first one not found ends
   * the search: with both check_all and title_bar missing, the message names only check_all.
   */
  @NonNull
  public static EzMessagePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.check_all;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a view
      // of another type under this id throws ClassCastException instead of taking the missingId
      // exit.
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_mode_bottom;
      LinearLayout checkModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (checkModeBottom == null) {
        break missingId;
      }

      id = R.id.check_mode_bottom_divider;
      View checkModeBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkModeBottomDivider == null) {
        break missingId;
      }

      id = R.id.check_mode_top;
      LinearLayout checkModeTop = ViewBindings.findChildViewById(rootView, id);
      if (checkModeTop == null) {
        break missingId;
      }

      id = R.id.check_mode_top_divider;
      View checkModeTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkModeTopDivider == null) {
        break missingId;
      }

      id = R.id.del_button;
      Button delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message_list;
      PullToRefreshPinnedSectionListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.no_message_button;
      Button noMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (noMessageButton == null) {
        break missingId;
      }

      id = R.id.no_message_layout;
      LinearLayout noMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLayout == null) {
        break missingId;
      }

      id = R.id.no_message_text;
      TextView noMessageText = ViewBindings.findChildViewById(rootView, id);
      if (noMessageText == null) {
        break missingId;
      }

      id = R.id.read_button;
      Button readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The nested binding is built before title_bar is checked, so if title_bar is missing this
      // work is discarded and the error names title_bar.
      NetworkErrorRetryPageBinding binding_refreshLayout = NetworkErrorRetryPageBinding.bind(refreshLayout);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast, never looked
      // up.
      return new EzMessagePageBinding((RelativeLayout) rootView, checkAll, checkModeBottom,
          checkModeBottomDivider, checkModeTop, checkModeTopDivider, delButton, mainLayout,
          messageList, noMessageButton, noMessageLayout, noMessageText, readButton,
          binding_refreshLayout, titleBar);
    }
    // Only reached through a break, so id holds the lookup that failed; getResourceName turns it
    // into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of inflate as well, so a layout lacking any listed id fails at
    // creation instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
