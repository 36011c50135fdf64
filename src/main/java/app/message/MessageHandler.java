package app.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ui.clicks.RxViewClicks;
import com.fentalor.stock.R;
import com.fentalor.stock.module.push.api.PushLoader;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.utils.NotificationHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.AppLifecycleStatusEvent;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.bean.PushPloy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.packet.PushMessageInPacket;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.fentalor.stock.cryptos.AssetChangeEvent;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import src.GotoRouter;

public class MessageHandler{
    private HashMap handlers = new HashMap();
    private ArrayList<Badge> badgeViews = new ArrayList();

    private NotificationHelper tools;
    private FringeView fringeViews;
    private Context context;
    private Emitter emitter;
    private Disposable subscription;
    private String kickMessage;
    private static MessageHandler sInstance;

    // One handler for the app, made when the application starts.
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new MessageHandler(context.getApplicationContext());
        }
    }

    public static MessageHandler getInstance() {
        return sInstance;
    }

    public MessageHandler(Context context) {
        this.context = context;
        this.tools = new NotificationHelper();
        this.fringeViews = new FringeView();
        // Asset change notifications are throttled before being posted on the bus
        Observable.create((ObservableEmitter<String> emitter)->{
            this.setEmitter(emitter);
        }).throttleLast(500L, TimeUnit.MILLISECONDS).subscribe(content->{
            MessageHandler.postAssetChange(content);
        });
        // In-app messages come over the quote connection (QuoteModelHelper posts each on the bus)
        SingleManager.getRxBus().toObservable(PushMessageInPacket.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(packet -> handleTcpData(packet.getMessageStr()), e -> YXLog.e("MessageHandleTools", e));
    }

    private void setEmitter(ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    private void openJumpUrl(MessageResponse.ResponseMessage message) {
        MessageStrategy customContent = message.getCustomContent();
        if (customContent == null) {
            return;
        }

        String gotoNativeUrl = customContent.getGotoNativeUrl();
        if (TextUtils.isEmpty(gotoNativeUrl)) {
            PushPloy ploy = SingleManager.getGson().fromJson(customContent.getPushPloy(), PushPloy.class);
            if (ploy != null) {
                gotoNativeUrl = ploy.getJumpPageUrl();
            }
        }

        GotoRouter.openGotoUrl(BaseApplication.getTopActivity(), gotoNativeUrl);
    }

    private static void postAssetChange(String content) {
        MessageResponse.AssetChange change = SingleManager.getGson().fromJson(content, MessageResponse.AssetChange.class);
        SingleManager.getRxBus().post(new AssetChangeEvent(change));
    }
    public void refreshBadges() {
        this.refreshBadgeVisibility();
    }
    // Marks the keyed notice (e.g. "msg_update") of the current user as unread.
    public void refreshBadges(String key) {
        SharedPrefsUtils.getTools().saveBoolean(key + SingleManager.getUserInfo().getUuid(), true);
        this.refreshBadgeVisibility();
    }
    // Records that the user opened the page of a keyed notice (e.g. "msg_ipo_"), so it is read.
    public void record(String key) {
        SharedPrefsUtils.getTools().saveBoolean(key + SingleManager.getUserInfo().getUuid(), false);
    }
    public void onLaunch(Activity activity) {
        this.refreshBadgeVisibility();
    }
    public void markAllUnread() {
        String key = "key_msg_" + SingleManager.getUserInfo().getUuid();
        SharedPrefsUtils.getTools().saveBoolean(key, true);
        this.refreshBadgeVisibility();
    }
    public String getAuthorization() {
        return SingleManager.getUserInfo().getToken();
    }
    // Registers the FCM token of this device with the push server.
    public void updatePushToken(String token) {
        new PushLoader().setFcmToken(token, AppUtils.getDeviceId(this.context))
                .subscribe(response -> YXLog.d("MessageHandleTools", "fcm token registered"),
                        e -> YXLog.e("MessageHandleTools", e));
    }
    private void onAppForegroundChanged(AppLifecycleStatusEvent event) {
        if (event.mIsForeground) {
            subscription.dispose();
            PermissionKickActivity.startWithMessage(this.kickMessage);
        }
    }
    private void refreshBadgeVisibility() {
        String key = "key_msg_" + SingleManager.getUserInfo().getUuid();
        boolean hasUnread = SharedPrefsUtils.getTools().getBoolean(key, false);

        for (Badge badge : this.badgeViews) {
            badge.setBadgeText(hasUnread ? " " : null);
        }

    }
    private void onLifecycleError(Throwable e) {
        subscription.dispose();
    }
    private void onFringeClicked(MessageResponse.ResponseMessage message, View view) {
        this.openJumpUrl(message);
    }

    public void handleTcpData(String s) {
        YXLog.d("MessageHandleTools", "tcp data= " + s);
        try {
            MessageResponse.ResponseMessage responseMessage = SingleManager.getGson().fromJson(s, MessageResponse.ResponseMessage.class);
            if (responseMessage != null) {
                Object handler = handlers.get(responseMessage.getMsgType() + "-" + responseMessage.getPushType());
                if (responseMessage.getMsgType() != 15) {
                    if (responseMessage.getMsgType() == 17) {
                        YXLog.d("MessageHandleTools", "\u6536\u5230\u8d44\u4ea7\u53d8\u52a8\u7684\u901a\u77e5=" + responseMessage.getContent());
                        this.emitter.onNext(responseMessage.getContent());
                    } else {
                        // a new message leaves the message centre with one unread
                        this.refreshBadges("key_msg_");
                        if (responseMessage.getMsgType() == 19 || responseMessage.getMsgType() == 12) {
                            MessageResponse.ResponseMessage responseMessage2 = SingleManager.getGson().fromJson(responseMessage.getContent(), MessageResponse.ResponseMessage.class);
                            if (responseMessage2.getPushType() == 1) {
                                this.fringeViews.showDefault(1L, responseMessage2.getTitle(), responseMessage2.getContent(), v -> {
                                    this.onFringeClicked(responseMessage, v);
                                });
                            }
                        }
                    }
                } else {
                    MessageResponse.LoginOut loginOut = SingleManager.getGson().fromJson(responseMessage.getContent(), MessageResponse.LoginOut.class);
                    if (loginOut != null) {
                        if (TextUtils.equals(loginOut.sessionId, AppUtils.getDeviceId(context))) {
                            kickMessage = loginOut.message;
                            if (BaseApplication.getTopActivity() != null) {
                                PermissionKickActivity.startWithMessage(kickMessage);
                            } else {
                                // No activity on screen: show the kick page once the app returns to foreground
                                if (subscription != null && !subscription.isDisposed()) {
                                    subscription.dispose();
                                }
                                subscription = SingleManager.getRxBus().toObservable(AppLifecycleStatusEvent.class).
                                        subscribe(event -> onAppForegroundChanged(event), e -> onLifecycleError(e));
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            YXLog.e("MessageHandleTools", e);
            YXLog.e("MessageHandleTools", e.getMessage());
        }
    }

    public void clearBadges() {
        String key = "key_msg_" + SingleManager.getUserInfo().getUuid();
        SharedPrefsUtils.getTools().saveBoolean(key, false);
        Iterator<Badge> iterator = this.badgeViews.iterator();

        while(iterator.hasNext()) {
            Badge badge = iterator.next();
            badge.setBadgeText(null);
        }

    }

    private Badge findBadgeFor(View view) {
        for (Badge badge : this.badgeViews) {
            if (badge.getTargetView() == view) {
                return badge;
            }
        }
        return null;
    }

    public void removeBadge(View view) {
        Iterator<Badge> iterator = this.badgeViews.iterator();
        while (iterator.hasNext()) {
            Badge badge = iterator.next();
            if (badge != null && badge.getTargetView() == view) {
                iterator.remove();
            }
        }

    }

    public void addBadge(View view) {
        Badge badge = new QBadgeView(this.context).setBadgeGravity(8388661).setGravityOffset(3.0F, 8.0F, true)
                .setShowShadow(false).setBadgePadding(8.0F, true)
                .setBadgeBackgroundColor(ResourceUtils.getColorInt(this.context, R.color.fall)).bindTarget(view)
                .setBadgeTextSize(0.0F, true)
                .setBadgeTextColor(ContextCompat.getColor(this.context, R.color.light_default_text_color));
        String key = "key_msg_" + SingleManager.getUserInfo().getUuid();
        boolean hasUnread = SharedPrefsUtils.getTools().getBoolean(key, false);
        badge.setBadgeText(hasUnread ? " " : null);
        this.badgeViews.add(badge);
    }

    public void showBadge(View view, int offsetX, int offsetY) {
        Badge badge = this.findBadgeFor(view);
        if (badge == null) {
            badge = new QBadgeView(this.context).setBadgeGravity(8388661).setGravityOffset(offsetX, offsetY, true)
                    .setShowShadow(false).setBadgePadding(8.0F, true)
                    .setBadgeBackgroundColor(ResourceUtils.getColorInt(this.context, R.color.fall)).bindTarget(view)
                    .setBadgeTextSize(0.0F, true)
                    .setBadgeTextColor(ContextCompat.getColor(this.context, R.color.light_default_text_color));
            this.badgeViews.add(badge);
        }

        ((QBadgeView)badge).setVisibility(View.VISIBLE);
        String key = "key_msg_" + SingleManager.getUserInfo().getUuid();
        boolean hasUnread = SharedPrefsUtils.getTools().getBoolean(key, false);
        badge.setBadgeText(hasUnread ? " " : null);
    }

    // Banner shown over the top activity's decor view for incoming push messages
    public static class FringeView {
        public static int TYPE_DEFAULT = 1;
        public static int TYPE_NEWS;
        private View view;
        private int duration;
        private FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        private Disposable timerSubscription;

        public FringeView() {
            this.layoutParams.setMargins(UIUtil.dip2px(12.0F), UIUtil.getStatusBarHeight(BaseApplication.get()), UIUtil.dip2px(12.0F), 0);
        }

        public void show(long id, String title, String content, int type, int duration, View.OnClickListener listener) {
            if (BaseApplication.getTopActivity() != null) {
                this.duration = duration;
                this.cancelTimer();
                this.removeView();
                FrameLayout decorView = (FrameLayout)BaseApplication.getTopActivity().getWindow().getDecorView();
                this.view = this.createView(title, content, type, listener);
                decorView.addView(this.view, decorView.getChildCount(), this.layoutParams);
                this.startEnterAnimation();
            }

        }
        public void cancelTimer() {
            if (this.timerSubscription != null && !this.timerSubscription.isDisposed()) {
                this.timerSubscription.dispose();
            }

        }

        private View createView(String title, String content, int type, View.OnClickListener listener) {
            View view;
            if (type == TYPE_NEWS) {
                view = LayoutInflater.from(BaseApplication.get()).inflate(R.layout.layout_fringe_news, (ViewGroup)null);
            } else {
                view = LayoutInflater.from(BaseApplication.get()).inflate(R.layout.layout_fringe, (ViewGroup)null);
            }

            TextView titleView = (TextView)view.findViewById(R.id.title);
            titleView.setText(title);
            TextView contentView = (TextView)view.findViewById(R.id.content);
            contentView.setText(content);
            RxViewClicks.clicks(view).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event)->{
                this.onViewClicked(listener, view, event);
            }, (e) -> {
                logError(e);
            });
            return view;
        }

        private void onViewClicked(View.OnClickListener listener, View view, Unit event) {
            this.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }

        }

        public void dismiss() {
            this.cancelTimer();
            if (this.view != null) {
                Animation animation = AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.fringe_exit);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        SingleManager.getHandlerTools().postToUi(this::runDismiss);
                    }

                    private void runDismiss() {
                        FringeView.dismissView(FringeView.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                this.view.startAnimation(animation);
            }
        }
        public void showDefault(long id, String title, String content, View.OnClickListener listener) {
            this.show(id, title, content, TYPE_DEFAULT, 3, listener);
        }


        private void startEnterAnimation() {
            Animation animation = AnimationUtils.loadAnimation(BaseApplication.get(), R.anim.fringe_enter);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    FringeView.startTimerFor(FringeView.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.view.startAnimation(animation);
        }

        static void startTimerFor(FringeView fringeView) {
            fringeView.startTimer();
        }

        // Hides the banner automatically after the configured number of seconds
        private void startTimer() {
            this.timerSubscription = Observable.timer((long)this.duration, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((tick)-> {
                        onTimeout(tick);
                    });
        }

        private void onTimeout(Long tick) {
            this.dismiss();
        }

        static void dismissView(FringeView fringeView) {
            fringeView.removeView();
        }

        private static void logError(Throwable e) {
            YXLog.e("MessageHandleTools", e);
        }

        private void removeView() {
            if (this.view != null) {
                try {
                    this.view.clearAnimation();
                } catch (Throwable e) {
                    YXLog.e("MessageHandleTools", e);
                }

                ViewGroup parent = (ViewGroup)this.view.getParent();
                if (parent != null) {
                    try {
                        parent.removeView(this.view);
                    } catch (Throwable e) {
                        YXLog.e("MessageHandleTools", e);
                    }
                }

                this.view = null;
            }

        }
    }


}
