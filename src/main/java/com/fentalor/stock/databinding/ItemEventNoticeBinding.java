/*
 * Binds the item_event_notice layout: its ConstraintLayout root, two plain views, two text views
 * and one ExpandableTextView from this app's views package. The inflate overloads differ only in
 * parent handling, and both end in bind. Bind resolves each child by id, in a fixed order, and
 * either returns an instance with every field set or throws. The field types here fix what the
 * layout must contain. Changing an element's class in the XML without changing the matching field
 * type breaks binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;

public final class ItemEventNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final View eventLineView;

  @NonNull
  public final TextView eventNoticeDate;

  /**
   * Declared as ExpandableTextView, so the element with this id must be that class or a subclass.
   */
  @NonNull
  public final ExpandableTextView eventNoticeDesc;

  @NonNull
  public final TextView noticeEventTitle;

  private ItemEventNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View dotView,
      @NonNull View eventLineView, @NonNull TextView eventNoticeDate,
      @NonNull ExpandableTextView eventNoticeDesc, @NonNull TextView noticeEventTitle) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.eventLineView = eventLineView;
    this.eventNoticeDate = eventNoticeDate;
    this.eventNoticeDesc = eventNoticeDesc;
    this.noticeEventTitle = noticeEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is a separate step so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_event_notice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Five lookups in a fixed order; breaking out leaves id on the first failure, e.g.
    // R.id.event_notice_date when both the date and the title are absent.
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.event_line_view;
      View eventLineView = ViewBindings.findChildViewById(rootView, id);
      if (eventLineView == null) {
        break missingId;
      }

      id = R.id.event_notice_date;
      TextView eventNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (eventNoticeDate == null) {
        break missingId;
      }

      id = R.id.event_notice_desc;
      // The result is assigned to an ExpandableTextView local, so a view of another class under
      // this id fails with ClassCastException, not the missing-view error.
      ExpandableTextView eventNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventNoticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_event_title;
      TextView noticeEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeEventTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must also be a ConstraintLayout for the
      // cast to succeed.
      return new ItemEventNoticeBinding((ConstraintLayout) rootView, dotView, eventLineView,
          eventNoticeDate, eventNoticeDesc, noticeEventTitle);
    }
    // Gives the message the package:id/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
