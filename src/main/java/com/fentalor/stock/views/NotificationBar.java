/*
 * A bar that shows either a no-network strip or a strip of flipping text messages, and each of its
 * two show methods hides the other strip. Callers pass messages through the set and add methods,
 * which turn server responses into MarqueeItem objects kept in mNoticeBeans and hand that list to
 * the MarqueeFactory, whose item views the MarqueeView flips every five seconds. Each page change
 * calls notice, which reads that item's MessageStrategy to decide whether the close and info
 * buttons appear. Closing removes the view child and the list entry at the same index, so the list
 * and the view's children must stay in the same order.
 */
package com.fentalor.stock.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.MarqueeFactory;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.gongwen.marqueen.util.OnPageChangedListener;
import src.GotoRouter;

public class NotificationBar extends FrameLayout {

    private final String TAG = NotificationBar.class.getSimpleName();
    private View mNetNotification;//无网提示
    private ViewGroup mMarqueeNotification;//联网之后的消息提示
    private View mMarqueeClose;//联网之后的消息提示关闭
    private View mMarqueeInfo;//联网之后的消息详情
    private View mMarqueeNext;//多条消息展示
    /**
     * Builds one TextView per MarqueeItem; it is handed mNoticeBeans again after every change to
     * that list.
     */
    private MarqueeFactory mMarqueeFactory;
    private MarqueeView<TextView, NotificationBar.MarqueeItem> mMarqueeView;
    private int mMaxLine;
    private int mTextLines = -1;
    /**
     * Backs the marquee pages by index: page p of the MarqueeView is expected to be
     * mNoticeBeans.get(p), which notice, onItemClick and the close handler all rely on.
     */
    private List<NotificationBar.MarqueeItem> mNoticeBeans = new ArrayList<>();

    /**
     * Values for MarqueeItem.type; of these, only BAR_REMOTE is given a meaning here, marking
     * items whose close is reported to the server through markMessage.
     */
    public static final int BAR_REMOTE = 0;

    public static final int BAR_BMP = 1;

    public static final int BAR_TMP = 2;

    public static final int BAR_PERMISSION_OUT = 3;

    public static final int BAR_DAILY_MARGIN = 4;

    /**
     * Optional; while null, click and close events are handled only inside this class.
     */
    private MarqueeListener mOnMarqueeListener;



    public NotificationBar(@NonNull Context context) {
        this(context, null);
    }

    public NotificationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors delegate here, so init runs once for every way of building
        // the view.
        init();
    }

    private String getMaxLength() {
        if (mNoticeBeans != null && mNoticeBeans.size() > 0) {
            int index = 0;
            for (int i = 1; i < mNoticeBeans.size(); i++) {
                int length = mNoticeBeans.get(i).getContent3().length();
                if (length > mNoticeBeans.get(index).getContent3().length()) {
                    index = i;
                }
            }
            return mNoticeBeans.get(index).getContent3();
        }
        return "";
    }

    private void init() {
        // Inflates the layout into this FrameLayout; every findViewById below needs ids from it,
        // so this must come first.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_notification_bar, this);

        mMaxLine = MessageStrategy.DEFAULT_MAX_LINE;//默认最大行数

        mNetNotification = findViewById(R.id.ll_notification);
        View mNetTextClose = findViewById(R.id.tv_network_notice);
        // Tapping the no-network text opens a confirm dialog whose confirm action opens system
        // settings and whose cancel only closes it; the cast throws ClassCastException if the
        // context is not an Activity.
        mNetTextClose.setOnClickListener(v -> {
            String title = getContext().getString(R.string.no_net_title);
            String content = String.format(getContext().getString(R.string.no_net_msg), getContext().getString(R.string.app_name));
            String confirmText = getContext().getString(R.string.go_setting);
            String cancelText = getContext().getString(R.string.i_know);
            Tip.showConfirmDialog((Activity) getContext(), title, content, confirmText, () -> {
                //button1
                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
            }, cancelText, () -> {
                //button2
            }, false);
        });
        View mIvNetClose = mNetNotification.findViewById(R.id.mCloseIv);
        mIvNetClose.setOnClickListener(v -> dismissNetNotification());

        mMarqueeNotification = findViewById(R.id.ll_marquee);
        mMarqueeView = (MarqueeView<TextView, NotificationBar.MarqueeItem>) findViewById(R.id.marquee_view);
        mMarqueeClose = findViewById(R.id.iv_marquee_close);
        mMarqueeInfo = findViewById(R.id.iv_marquee_info);
        // The info button acts on whichever page is displayed, taking the same path as a tap on
        // the page itself.
        mMarqueeInfo.setOnClickListener((v) -> onItemClick(mMarqueeView.getDisplayedChild()));

        mMarqueeNext = findViewById(R.id.iv_marquee_next);

        mMarqueeFactory = new MarqueeFactory(getContext()) {

            @Override
            public View generateMarqueeItemView(Object data) {
                NotificationBar.MarqueeItem item = (NotificationBar.MarqueeItem) data;
                return createMarqueeView(item);
            }

            protected TextView createMarqueeView(NotificationBar.MarqueeItem item) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.marquee_notification, null);
                // Each item view shows the item's content parsed as legacy HTML.
                view.setText(HtmlCompat.fromHtml(item.getContent3(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                Integer line = 1;
                view.setLines(line == null ? mMaxLine : line);
                // The list size is read when the view is built, so views made for a single message
                // keep their styling even after more arrive. With one message the text scrolls
                // sideways without end (repeat limit -1) and is made focusable, since a TextView
                // marquee only runs while focused or selected; with several, pages flip instead
                // and long text ends in an ellipsis.
                if (mNoticeBeans.size() == 1) {
                    //跑马灯从右往左
                    view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    view.setSingleLine();
                    view.setHorizontallyScrolling(true);
                    view.setMarqueeRepeatLimit(-1);
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                } else {
                    view.setEllipsize(TextUtils.TruncateAt.END);
                }
                return view;
            }
        };

        mMarqueeView.setMarqueeFactory(mMarqueeFactory);
        // Pages change every 5000 ms, but only after startFlipping is called.
        mMarqueeView.setFlipInterval(5 * 1000);
        mMarqueeView.setOnItemClickListener((textView, data, position) -> {
            onItemClick(position);
        });

        mMarqueeView.setOnPageChangedListener(new OnPageChangedListener<TextView, NotificationBar.MarqueeItem>() {
            @Override
            public void onPageChanging(TextView view, MarqueeItem data, int position) {

            }

            @Override
            public void onPageChanged(TextView view, MarqueeItem data, int position) {
                // Each page change refreshes the close and info buttons for the page now shown.
                notice(position);
            }
        });
    }

    /**
     * Shrinks the view to zero vertical scale and zero alpha over 300 ms, then sets it GONE; an
     * already GONE view is left alone. Scale and alpha stay at zero afterwards, which is why both
     * show methods animate them back to 1.
     */
    private void dismissNotification(View v) {
        if (v.getVisibility() == GONE) {
            return;
        }
        v.animate().setDuration(300).scaleY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                v.setVisibility(GONE);
            }
        }).start();
    }

    private void notice(int position) {
        // An index out of range, or an item without a strategy, leaves the buttons as they were.
        if (position < 0 || position >= mNoticeBeans.size()) {
            return;
        }
        NotificationBar.MarqueeItem item = mNoticeBeans.get(position);
        if (item == null || item.getStrategy() == null) {
            return;
        }

        // clickClose == 1 makes the item closable. The listener captures this position and item
        // and checks that the item still sits at that index, so after the list has shifted it does
        // nothing.
        if (item.getStrategy().getClickClose() == 1) {
            mMarqueeClose.setVisibility(VISIBLE);
            mMarqueeClose.setClickable(true);
            mMarqueeClose.setOnClickListener(v -> {
                if (position >= mNoticeBeans.size() || mNoticeBeans.get(position) != item) {
                    return;
                }
                YXLog.v(TAG, "删除的小黄条----" + item.getContent3());
                if (mOnMarqueeListener != null) {
                    mOnMarqueeListener.onClose(item, position);
                }
                // Only remote items are marked as read on the server; the request runs
                // asynchronously and its result is only logged.
                if (item.isRemote()) {
                    new UserLoader().markMessage(item.msgId).subscribe(new NextObserver<BaseResponse>() {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            if (baseResponse.isSuccess()) {
                                YXLog.v(TAG, "消息已读---" + item.getContent3() + "--" + item.msgId);
                            }
                        }
                    });
                }

                // The view child and the list entry are removed at the same index to keep them
                // aligned; if removeViewAt throws, the exception is logged and the list entry
                // stays.
                try {
                    mMarqueeView.removeViewAt(position);
                    mNoticeBeans.remove(position);
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                    YXLog.e(TAG, mMarqueeView == null ? "小黄条控件为空" : "小黄条数量：" + mMarqueeView.getChildCount() + " 删除位置:" + position);
                }


                // Closing the last item hides the whole strip; with one item left, flipping stops
                // so that item stays on screen.
                if (mNoticeBeans.size() == 0) {
                    dismissMarqueeNotification();
                } else {
                    if (mNoticeBeans.size() == 1) {
                        mMarqueeView.stopFlipping();
                    }
                }

            });
        } else {
            mMarqueeClose.setVisibility(GONE);
            mMarqueeClose.setClickable(false);
        }

        // The next button is hidden whatever the strategy.
        mMarqueeNext.setVisibility(GONE);

        // clickResult 3 and 2 are the only results onItemClick acts on, so only they show the info
        // button, and its label mirrors the button's visibility.
        if (item.getStrategy().getClickResult() == 3 || item.getStrategy().getClickResult() == 2) {
            mMarqueeInfo.setVisibility(VISIBLE);
        } else {
            mMarqueeInfo.setVisibility(GONE);
        }
        findViewById(R.id.label_iv_marquee_info).setVisibility(mMarqueeInfo.getVisibility());
    }

    /**
     * Only the empty case is checked, so position must be a valid index into mNoticeBeans.
     */
    private void onItemClick(int position) {
        if (mNoticeBeans == null || mNoticeBeans.isEmpty()) {
            return;
        }

        NotificationBar.MarqueeItem item = mNoticeBeans.get(position);

        if (item != null && item.getStrategy() != null) {
            // Result 3 opens the strategy's jump page URL. Result 2 opens a full dialog with the
            // strategy's content, where null becomes an empty string, capped at 10 visible lines
            // and scrollable. The listener hears of the click whatever the result.
            if (item.getStrategy().getClickResult() == 3) {
                GotoRouter.openGotoUrl(getContext(), item.getStrategy().getJumpPageUrl());
            } else if (item.getStrategy().getClickResult() == 2) {
                String info = item.getStrategy().getContent();
                if (info == null) {
                    info = "";
                }
                YXDialog dialog = Tip.showFullDialog((Activity) getContext(), "", info, null, null,
                        null, null, 0, true, Gravity.START);
                dialog.getContent().setMaxLines(10);
                dialog.getContent().setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }
        if (mOnMarqueeListener != null) {
            mOnMarqueeListener.onClick(item, position);
        }
    }

    /**
     * Appends to the current list and rebinds the factory without changing visibility or flipping;
     * showMarqueeNotification is needed to display the result.
     */
    public void addMarqueeDataList(List<NotificationBar.MarqueeItem> data) {
        if (data == null) {
            return;
        }
        mNoticeBeans.addAll(data);
        mMarqueeFactory.setData(mNoticeBeans);
    }

    /**
     * 添加多类型
     */
    public void addMarqueeDatasList(List<MessageResponse.ResponseMessage> data, int type) {
        // When items are already held, the new responses are converted and appended; when none are
        // held this falls through to setMarqueeDatasList, which also shows or dismisses the strip.
        // Example: with 2 items held and 3 responses given, the list grows to 5 but flipping is
        // not restarted here.
        if (mNoticeBeans.size() > 0) {
            if (data != null && data.size() > 0) {
                List<NotificationBar.MarqueeItem> itemList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Each response becomes a MarqueeItem tagged with the given type, its custom
                    // content becoming the strategy for close and click.
                    NotificationBar.MarqueeItem item = new NotificationBar.MarqueeItem();
                    item.setMsgId(data.get(i).getMsgId());
                    item.setTitle(data.get(i).getTitle());
                    item.setContent(data.get(i).getContent());
                    item.setType(type);
                    item.setStrategy(data.get(i).getCustomContent());
                    itemList.add(item);
                }

                addMarqueeDataList(itemList);
            }
        } else {
            setMarqueeDatasList(data,type);
        }
    }

    public void addMarqueeDatasList(List<MessageResponse.ResponseMessage> data) {
        addMarqueeDatasList(data, 0);
    }

    public void clearMarqueeList() {
        // Hides the strip at once with no fade, unlike the dismiss methods.
        mNoticeBeans.clear();
        mMarqueeFactory.setData(mNoticeBeans);
        hideMarqueeNotification();
    }

    public void dismissMarqueeNotification() {
        dismissNotification(mMarqueeNotification);
    }

    public void dismissNetNotification() {
        dismissNotification(mNetNotification);
        // Closing the network strip brings back the message strip when messages are waiting.
        if (mNoticeBeans.size() > 0) {
            showMarqueeNotification();
        }
    }

    /**
     * Returns the list object itself; changing it directly skips the factory rebind, so
     * notifyDataChanged should follow.
     */
    public List<NotificationBar.MarqueeItem> getMarqueeList() {
        return mNoticeBeans;
    }

    public ViewGroup getMarqueeNotification() {
        return mMarqueeNotification;
    }

    public void hideMarqueeNotification() {
        mMarqueeNotification.setVisibility(GONE);
        mMarqueeView.stopFlipping();
    }

    public boolean isShowing() {
        // A strip that is still fading out in a dismiss animation counts as showing until it turns
        // GONE.
        return mNetNotification.getVisibility() == VISIBLE || mMarqueeNotification.getVisibility() == VISIBLE;
    }

    public void notifyDataChanged() {
        // Hands the factory its own data again so its item views are rebuilt after an in-place
        // change.
        mMarqueeFactory.setData(mMarqueeFactory.getData());
    }

    public void removeMarqueeDataFromType(int type) {
        if (mNoticeBeans == null) {
            return;
        }
        // Iterator.remove allows items to be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<NotificationBar.MarqueeItem> iterator = mNoticeBeans.iterator();
        while (iterator.hasNext()) {
            NotificationBar.MarqueeItem item = iterator.next();
            if (item.type == type) {
                iterator.remove();
            }
        }
        // Rebinding through setMarqueeDataList clears the list, so it is refilled from a copy
        // taken before the clear.
        setMarqueeDataList(new ArrayList<>(mNoticeBeans));
        // Removing every item hides the strip; otherwise visibility is left as it was.
        if (mNoticeBeans.size() == 0) {
            hideMarqueeNotification();
        }
    }

    /**
     * This and the next two overrides apply the same background to the message strip as well, so
     * it matches the bar.
     */
    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        mMarqueeNotification.setBackground(background);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        mMarqueeNotification.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        mMarqueeNotification.setBackgroundResource(resid);
    }

    public void setMarqueeDataList(List<NotificationBar.MarqueeItem> data) {
        // Null leaves the current list untouched; an empty list clears it without hiding the
        // strip.
        if (data == null) {
            return;
        }
        mNoticeBeans.clear();
        mNoticeBeans.addAll(data);
        mMarqueeFactory.setData(mNoticeBeans);
    }

    /**
     * 多类型
     */
    public void setMarqueeDatasList(List<MessageResponse.ResponseMessage> data, int type) {
        // Non-empty data replaces all items and shows the strip; null or empty data dismisses the
        // strip but keeps the earlier items in the list.
        if (data != null && data.size() > 0) {
            List<NotificationBar.MarqueeItem> itemList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                NotificationBar.MarqueeItem item = new NotificationBar.MarqueeItem();
                item.setMsgId(data.get(i).getMsgId());
                item.setTitle(data.get(i).getTitle());
                item.setContent(data.get(i).getContent());
                item.setType(type);
                item.setStrategy(data.get(i).getCustomContent());
                itemList.add(item);
            }

            setMarqueeDataList(itemList);
            showMarqueeNotification();
        } else {
            dismissMarqueeNotification();
        }
    }

    public void setMarqueeDatasList(List<MessageResponse.ResponseMessage> data) {
        setMarqueeDatasList(data, 0);
    }


    public void setMarqueeMaxLine(int line) {
        if (line > 0) {
            mMaxLine = 1;
        }
    }

    public void setMarqueeNotificationBgColor(int bgColor) {
        mMarqueeNotification.setBackgroundColor(bgColor);
    }

    public void setNetNotificationBgColor(int bgColor) {
        mNetNotification.setBackgroundColor(bgColor);
    }

    public void setOnMarqueeListener(MarqueeListener onMarqueeListener) {
        mOnMarqueeListener = onMarqueeListener;
    }

    /**
     * 动态消息放在这里统一提示
     */
    public void showMarqueeNotification() {
        // Flipping is stopped first so it restarts from a known state. A 1 ms animation restores
        // the scale and alpha a dismiss left at zero, and the strip becomes VISIBLE only if the
        // network is connected when it ends. With more than one item the pages flip; a single item
        // gets its buttons from notice(0), since no page change will fire for it.
        mMarqueeView.stopFlipping();
        if (mNoticeBeans.size() > 0) {
            mMarqueeNotification.animate().scaleY(1).alpha(1).setDuration(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                mMarqueeNotification.setVisibility(VISIBLE);
                            }
                        }
                    }).start();

            mNetNotification.setVisibility(GONE);

            if (mNoticeBeans.size() > 1) {
                mMarqueeView.startFlipping();
            } else {
                notice(0);
                mMarqueeView.stopFlipping();
            }
        } else {
            dismissMarqueeNotification();
        }
    }

    /**
     * 显示网络中断状态
     */
    public void showNetNotification() {
        // Restores scale and alpha, makes the network strip VISIBLE when the animation ends and
        // hides the message strip at once.
        mNetNotification.animate().scaleY(1).alpha(1).setDuration(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mNetNotification.setVisibility(VISIBLE);
                    }
                }).start();

        mMarqueeNotification.setVisibility(GONE);
    }

    /**
     * 停止跑马灯
     */
    public void stopMarqueeNotification() {
        mMarqueeView.stopFlipping();
    }

    /**
     * One message: content is rendered as HTML, strategy drives close and click behaviour, msgId
     * is sent when a remote item is closed, and type groups items for removeMarqueeDataFromType.
     */
    public static class MarqueeItem {
        private String content;
        private String title;
        private int type = 0;

        public void setStrategy(MessageStrategy strategy) {
            this.strategy = strategy;
        }

        private MessageStrategy strategy;

        private String msgId;

        public void setType(int type) {
            this.type = type;
        }

        public MessageStrategy getStrategy() {
            return strategy;
        }

        public boolean isRemote() {
            return getType() == BAR_REMOTE;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getContent3() {
            return content;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Both callbacks get the MarqueeItem and its position; onClose fires before the item is
     * removed, so position still indexes it in getMarqueeList.
     */
    public static interface MarqueeListener {
        void onClick(Object item, int position);

        void onClose(Object item, int position);
    }
}
