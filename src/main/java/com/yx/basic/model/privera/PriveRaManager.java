/*
 * Keeps the watchlist groups of a user or visitor in memory, in a per-user JSON file and on the
 * server, and feeds quotes for the watchlist, holdings and recent-trade groups. The constructor
 * starts a throttled event stream, then runs init on the thread pool. init saves any current
 * storage, reads the current user's file, listens for user changes, and either uploads pending
 * edits or downloads the server copy. Edit methods change mStorage under the object lock, set
 * mIsChange and call uploadStocksToNet; downloads come back through combineOptGroup.
 * mIsSynchronizing keeps one sync in flight, and postGroupEvent coalesces change notices into
 * PriveRaUpdateEvent.
 */
package com.yx.basic.model.privera;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.bean.KeyValue;
import com.yx.basic.bean.SecuType;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.RetryWithDelay;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.api.OptGetResponse;
import com.yx.basic.model.privera.api.OptLoader;
import com.yx.basic.model.privera.api.OptSetRequest;
import com.yx.basic.model.privera.api.OptSetResponse;
import com.yx.basic.model.privera.api.response.FundQuoteResponse;
import com.yx.basic.model.privera.api.response.FundTimeSharingResponse;
import com.yx.basic.model.privera.api.response.RecentTradeStockResponse;
import com.yx.basic.model.privera.quote.FundTrendData;
import com.yx.basic.model.privera.quote.QuoteDepository;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.KotlinExtKt;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Group ids follow one scheme across the class. Group 0 holds every watchlist stock. Groups 4 and
 * 5 are filled from the holdings and recent-trade queries, and addStock and removeStock refuse
 * them. Other ids below 11 are system groups whose stocks are added through group 0. Ids from 11
 * up are user groups.
 */
public class PriveRaManager implements Destroyable {

    private static final String TAG = "PriveRaManager";
    /**
     * Null until init has read the file on the thread pool. getGroup, saveToFiles and a few others
     * return early when it is null, but methods such as getGroupList and addGroup dereference it
     * directly, so they must not run before init.
     */
    private OptStorage mStorage;
    private OptLoader mPriveRaLoader = new OptLoader();
    /**
     * The pending delayed save from saveOptStocks. Each call disposes the previous one, so a burst
     * of calls within a second ends in one write.
     */
    private volatile Disposable mSaveDisposable;
    /**
     * The current upload or download subscription. uploadStocksToNet and refreshStocksFromNet both
     * dispose it before starting, so starting one cancels the other, and init cancels it before
     * reloading.
     */
    private volatile Disposable mNetDisposable;
    /**
     * Subscription to user change events. It is disposed before init subscribes again and in
     * destroy, so only one handler listens.
     */
    private volatile Disposable mUserBusDisposable;
    /**
     * 远端接口版本不同错误码
     */
    private static int RSP_CODE_VERSION_NOT_SAME = 806901;

    /**
     * 远端接口版本相同错误码
     */
    private static int RSP_CODE_VERSION_SAME = 806916;

    /**
     * 远端接口无数据错误码
     */
    private static int RSP_CODE_NOT_EXIST_INFO = 806907;

    /**
     * Shared-preferences flag, read with a default of true and set to false at the end of
     * initIndexStockIfNeed, so default index stocks are added only while it is still true.
     */
    private static final String SP_KEY_INIT_LAUNCH = "init_launch";

    /**
     * True while a download or upload is in flight, and both sync methods return early while it is
     * set. refreshStocksFromNet sets it at once, while uploadStocksToNet sets it only inside its
     * delayed emitter. Their result and error handlers set it back to false.
     */
    private volatile boolean mIsSynchronizing;
    /**
     * One listener each for the recent-trade and holdings quote streams. The helper callbacks read
     * these fields on every delivery, so clearing one stops delivery without rebuilding the
     * helper.
     */
    private volatile OnQuoteReceivedListener mTradeListener;
    private volatile OnQuoteReceivedListener mHoldListener;

    /**
     * Listeners for watchlist quotes. A copy-on-write list lets the quote callback in
     * startOptQuote iterate while other threads register or unregister, without taking the object
     * lock.
     */
    private CopyOnWriteArrayList<OnQuoteReceivedListener> mOptListeners = new CopyOnWriteArrayList<>();

    /**
     * 排序类型
     */
    private volatile int mSortType = -1;

    /**
     * 初始化emitter和throttle
     */
    private void initEmitter() {
        // The create lambda runs as soon as subscribe is called below. So mEmitter is set before
        // the constructor goes on to init, and before any postGroupEvent call.
        Observable.create((ObservableEmitter<PriveRaManager> emitter) -> {
            mEmitter = emitter;
        })
                .throttleLast(500L, TimeUnit.MILLISECONDS)
                .subscribe((PriveRaManager o) -> {
                    // throttleLast passes on only the last notice in each 500 ms window. Notices
                    // at 0, 120 and 400 ms give one PriveRaUpdateEvent when the window closes.
                    SingleManager.getRxBus().post(new PriveRaUpdateEvent());
                }, (e) -> {
                    YXLog.e(TAG, e);
                });
    }

    /**
     * Feeds the throttled stream built in initEmitter. It is null until that method has
     * subscribed, which is why the constructor calls initEmitter first.
     */
    private ObservableEmitter<PriveRaManager> mEmitter;
    /**
     * 行情缓存
     */
    private QuoteDepository mDepository = new QuoteDepository();

    /**
     * Quote helpers for group 0, holdings group 4 and trade group 5. setOptQuoteHelp,
     * setHoldQuoteHelp and setTradeQuoteHelp each create their helper on first use and afterwards
     * only reset its stocks and permission levels. initOptQuoteHelp also rebuilds the watchlist
     * helper.
     */
    private PriveRaQuoteHelp mOptQuoteHelp;
    private PriveRaQuoteHelp mTradeQuoteHelp;
    private PriveRaQuoteHelp mHoldQuoteHelp;

    /**
     * 持仓和最近交易数据的刷新任务
     */
    private volatile Disposable mHoldDisposable;
    /**
     * Pending recent-trade query, disposed before refreshTradeDataFromNet starts another.
     */
    private volatile Disposable mTradeDisposable;

    /**
     * initEmitter runs on the caller's thread, so postGroupEvent works from the start. init reads
     * the file and starts network sync on the thread pool, so mStorage stays null until it
     * finishes.
     */
    public PriveRaManager() {
        initEmitter();
        SingleManager.getThreadPool().execute(() -> init());
    }

    /**
     * Builds the upload body from the local groups. System groups 0, 1, 2, 3, 6 and 8 are rebuilt
     * from group 0 by market rather than from their own lists. Groups 4, 5 and 9 go out with a
     * name and no stocks, and groups from 11 up carry their own stocks. Group 0 is reversed before
     * indexing, the mirror of combineOptGroup reading server lists from last to first.
     */
    private OptSetRequest buildUploadData() {
        OptSetRequest request = new OptSetRequest(mStorage.mVersion, mStorage.mSortFlag);

        // This runs inside the upload emitter on an io thread. The lock keeps the group reads and
        // the mIsChange reset below from interleaving with edits made on other threads.
        synchronized (this) {
            List<OptGroup> groupList = mStorage.getGroupList();
            List<Stock> stocks = mStorage.getGroup(0).getStocks();
            Collections.reverse(stocks);

            // Each system group bean is created once here with its localized name. The stock loop
            // fills them, and the group loop below picks them by id.
            SparseArray<OptSetRequest.GroupBean> normalGroupRef = new SparseArray<OptSetRequest.GroupBean>();
            normalGroupRef.put(0, new OptSetRequest.GroupBean(0, BaseApplication.get().getString(R.string.basic_all)));
            normalGroupRef.put(1, new OptSetRequest.GroupBean(1, BaseApplication.get().getString(R.string.basic_hk_stock)));
            normalGroupRef.put(2, new OptSetRequest.GroupBean(2, BaseApplication.get().getString(R.string.basic_us_stock)));
            normalGroupRef.put(3, new OptSetRequest.GroupBean(3, BaseApplication.get().getString(R.string.basic_hs_stock)));
            normalGroupRef.put(6, new OptSetRequest.GroupBean(6, BaseApplication.get().getString(R.string.basic_us_option)));
            normalGroupRef.put(8, new OptSetRequest.GroupBean(8, BaseApplication.get().getString(R.string.basic_fund)));

            // Every stock goes into group 0 and at most one market bucket, except US options,
            // which go into both 2 and 6. Example: an HK stock at index 3 lands in groups 0 and 1,
            // both with sort 3. The fund check comes first, so a fund that would also pass a
            // market check goes only to 8.
            for (int i = 0; i < stocks.size(); i++) {
                Stock stock = stocks.get(i);
                normalGroupRef.get(0).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                        stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));

                if (stock.isOtcFundStock()) {
                    normalGroupRef.get(8).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                                    stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isHKStock()) {
                    normalGroupRef.get(1).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                                    stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isUSStock()) {
                    normalGroupRef.get(2).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                                    stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isUSStockOpt()) {
                    normalGroupRef.get(2).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                            stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                    normalGroupRef.get(6).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                            stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isHSStock()) {
                    normalGroupRef.get(3).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(),
                                    stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                }
            }
            // Ids 4, 5 and 9 are sent empty. Other ids below 11 take the bean built above; an id
            // with no entry there, such as 7 or 10, gets null and is left out by the check below.
            // Ids from 11 up are sent with their own stocks, reversed and indexed like group 0 but
            // without type fields.
            for (OptGroup group : groupList) {
                OptSetRequest.GroupBean bean = null;
                if (group.getId() == 4 ||
                        group.getId() == 5 ||
                        group.getId() == 9) {
                    bean = new OptSetRequest.GroupBean(group.getId(), group.getName());
                } else if (group.getId() < 11) {
                    bean = normalGroupRef.get(group.getId());
                } else {
                    bean = new OptSetRequest.GroupBean(group.getId(), group.getName());
                    List<Stock> stockLit = group.getStocks();
                    Collections.reverse(stockLit);
                    for (int i = 0; i < stockLit.size(); i++) {
                        bean.list.add(new OptSetRequest.GroupBean.StockBean(stockLit.get(i).getMarket(), stockLit.get(i).getCode(), i));
                    }
                }
                if (bean != null) {
                    request.group.add(bean);
                }
            }
            // edits made from here on are not in this request: they set the flag again
            mStorage.mIsChange = false;
            return request;
        }
    }

    /**
     * Merges a download with the holdings reply. It is called from the zip in refreshStocksFromNet
     * on an io thread. On success every group is rebuilt in the server's order, mIsChange is
     * cleared, and version, sort flag, file, helpers and listeners are updated. On failure the
     * local groups stay, and the reply code decides whether to upload them instead.
     */
    private synchronized void combineOptGroup(BaseResponse<OptGetResponse> response,
            BaseResponse<OptGetResponse.GroupBean> holdGroup) {
        if (response.isSuccess()) {
            OptGetResponse data = response.getData();
            List<OptGroup> groupList = new ArrayList<OptGroup>();
            OptGroup group = null;
            OptGetResponse.GroupBean rspGroup;
            for (int i = 0; i < data.group.size(); i++) {
                rspGroup = data.group.get(i);
                group = new OptGroup(rspGroup.gid, rspGroup.gname);
                group.setSort(i);
                // Group 4 takes the holdings reply when that succeeded. Otherwise groups 4 and 5
                // keep the stocks they already hold locally.
                if (rspGroup.gid == 4 && holdGroup.isSuccess()) {
                    setOptHoldData(group, holdGroup);
                } else if (rspGroup.gid == 4 || rspGroup.gid == 5) {
                    OptGroup optGroup = mStorage.getGroup(group.getId());
                    LinkedHashMap<String, SecuType> map = null;
                    if (optGroup != null) {
                        map = optGroup.getStocksMap();
                    }
                    if (map != null) {
                        group.putAll(map);
                    }
                } else {
                    if (Check.isNotEmpty(rspGroup.list)) {
                        OptGetResponse.GroupBean.StockBean rspStock;
                        // Read from last to first, so the server's first stock is the last one put
                        // into the group.
                        for (int j = rspGroup.list.size() - 1; j >= 0; j--) {
                            rspStock = rspGroup.list.get(j);
                            group.put(rspStock.getId(), KotlinExtKt.newSecuType(rspStock));
                        }
                    }
                }
                groupList.add(group);
            }

            // The download now matches the server, so the pending-change flag is cleared before
            // initGroups swaps in the new list.
            mStorage.mIsChange = false;
            mStorage.mVersion = data.version;
            mStorage.mSortFlag = data.sortflag;
            mStorage.initGroups(groupList);

            saveToFiles(true);
            setAllQuoteHelp(false);
            postGroupEvent();
            mIsSynchronizing = false;
        } else {
            // Cleared before any upload below, because uploadStocksToNet returns at once while a
            // sync is marked as running.
            mIsSynchronizing = false;
            byte flag = 0;
            // Same version: nothing to download, but pending local edits are still uploaded.
            // Nothing stored on the server: the uid-0 file is loaded and uploaded as version 0.
            // Any other code, including -1 from the onErrorReturn fallbacks, leaves the local
            // groups alone.
            if (response.getCode() == RSP_CODE_VERSION_SAME) {
                if (mStorage.mIsChange) {
                    flag = 1;
                }
            } else if (response.getCode() == RSP_CODE_NOT_EXIST_INFO) {
                // readFormFiles(long) returns an empty list when that file is missing or
                // unreadable, so initGroups then gets no groups.
                List<OptGroup> list = readFormFiles(0L);
                mStorage.initGroups(list);
                mStorage.mVersion = 0;
                flag = 1;
            }
            if (holdGroup.isSuccess()) {
                updateLocalOptHoldData(holdGroup);
            }
            if (flag == 1) {
                // Set again because uploadStocksToNet skips the call when mIsChange is false.
                mStorage.mIsChange = true;
                uploadStocksToNet();
            }
        }
    }

    /**
     * Null-safe dispose that returns true only when it ended a live subscription. The callers in
     * this class ignore the result.
     */
    private boolean dispose(Disposable dispose) {
        if (dispose != null && !dispose.isDisposed()) {
            dispose.dispose();
            return true;
        }
        return false;
    }

    /**
     * Drops HK, US and HS stocks whose market feature is switched off, and keeps stocks of any
     * other market. Example: with OPTIONAL_US off, a US stock is dropped while an HK stock stays
     * if OPTIONAL_HK is on. HS stocks need either of two features.
     */
    private List<Stock> filterStocks(List<Stock> stocks) {
        IFeatureStrategy strategy = SingleManager.getFeatureStrategy();
        List<Stock> newList = new ArrayList<>(stocks.size());
        for (Stock stock : stocks) {
            if (stock.isHKStock() && strategy.isSupportFeature(Feature.OPTIONAL_HK)) {
                newList.add(stock);
            } else if (stock.isUSStock() && strategy.isSupportFeature(Feature.OPTIONAL_US)) {
                newList.add(stock);
            } else if (stock.isHSStock() && strategy.isSupportFeaturesOr(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)) {
                newList.add(stock);
            } else if (!stock.isHKStock() && !stock.isUSStock() && !stock.isHSStock()) {
                newList.add(stock);
            }
        }
        return newList;
    }

    /**
     * Builds the storage path from the files directory, a separator if the directory lacks one,
     * then the uid and .opt. Example: directory files and uid 42 give files/42.opt; visitors use
     * uid 0.
     */
    private String getStorageFilePath(long xUid) {
        String dir = Global.FILES_DIR;
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        return dir + xUid + ".opt";
    }

    /**
     * Loads storage for the current user and starts syncing. It runs from the constructor on the
     * thread pool, and again from the user-change handler when a different user logs in without it
     * being a first login. It also runs from initIndexStockIfNeed when storage is still null.
     */
    private synchronized void init() {
        YXLog.v(TAG, "init");

        // Any sync in flight belongs to the previous state, so it is cancelled and the flag
        // cleared. Otherwise the upload or refresh at the end would be skipped.
        dispose(mNetDisposable);
        mIsSynchronizing = false;

        // Writes the old storage to its own uid's file before the new user's file is read, so
        // switching users keeps the previous user's edits. On the first run storage is null and
        // this does nothing.
        saveToFiles(true);
        mStorage = readFormFiles(true);
        YXLog.v(TAG, "init xuid:" + mStorage.mXUid);

        UserInfo userInfo = SingleManager.getUserInfo();
        //检查有没有需要更新的xUid
        //判断条件：
        //1).当前xUid为0
        //2).本地数据是游客自选数据
        //3).数据还未绑定用户
        //4).userInfo提供的xUid不为0

        if (mStorage.mIsVisitor && mStorage.mXUid == 0
                && !userInfo.isLogin() && userInfo.getXUid() != 0) {
            // The saved path stays uid 0 because mIsVisitor is still true; only the stored uid
            // changes before the delayed save.
            mStorage.mXUid = userInfo.getXUid();
            saveOptStocks();
        }

        // init can run more than once, so the old subscription is ended before a new one is made.
        dispose(mUserBusDisposable);
        SingleManager.getRxBus()
                .toObservable(UserManager.UserChangeEvent.class)
                .observeOn(Schedulers.io())
                .subscribe(new NextObserver<UserManager.UserChangeEvent>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mUserBusDisposable = d;
                    }

                    @Override
                    public void onNext(UserManager.UserChangeEvent event) {
                        // Events that arrive while there is no storage are ignored.
                        if (mStorage == null) {
                            return;
                        }

                        YXLog.v(TAG, "UserInfo Update!");
                        UserInfo user = event.getUserInfo();
                        //xuid不同的情况
                        if (mStorage.mXUid != user.getXUid()) {
                            //游客登录的情况
                            if (user.isFirstLogin()) {
                                //标记本地数据有修改，需要上传到远端
                                mStorage.mIsChange = true;
                                //版本号置0
                                mStorage.mVersion = 0;
                                // A first login keeps the visitor's groups. With version 0 and the
                                // change flag set, the next upload sends them as the new user's
                                // list. With mIsVisitor false, later saves go to that user's own
                                // file.
                                mStorage.mXUid = user.getXUid();
                                mStorage.mIsVisitor = false;
                                uploadStocksToNet();
                                setAllQuoteHelp(false);
                                postGroupEvent();
                            } else {
                                //非游客登录的情况
                                init();
                            }
                        } else if (user.getHKQuotePermission() != mOptQuoteHelp.getHkQuoteLevel()
                                || user.getUSQuotePermission() != mOptQuoteHelp.getUsQuoteLevel()
                                || user.getHSQuotePermission() != mOptQuoteHelp.getHsQuoteLevel()
                                || user.getUSOQuotePermission() != mOptQuoteHelp.getUSOQuoteLevel()) {
                            // Same user, but a quote permission level differs from what the
                            // watchlist helper holds. The helpers are reset with the new levels,
                            // without an immediate refresh.
                            setAllQuoteHelp(false);
                        }
                    }
                });

        //本地有修改则上传到远端，否则从远端刷新
        if (mStorage.mIsChange) {
            uploadStocksToNet();
        } else {
            refreshStocksFromNet();
        }
        // Rebuilt on every init so the watchlist helper picks up the current user's permissions
        // and frequency settings.
        initOptQuoteHelp();
        postGroupEvent();
    }

    /**
     * Replaces the watchlist helper with one built from group 0 and the current permissions and
     * settings. Quotes restart at once only when an old helper existed and listeners are
     * registered. On the first build they wait for startOptQuote.
     */
    private synchronized void initOptQuoteHelp() {
        PriveRaQuoteHelp oldHelp = mOptQuoteHelp;
        if (oldHelp != null) {
            oldHelp.stop();
        }
        mOptQuoteHelp = new PriveRaQuoteHelp(getStocks(0), SingleManager.getUserInfo().getHKQuotePermission(),
                SingleManager.getUserInfo().getUSQuotePermission(), SingleManager.getUserInfo().getHSQuotePermission(),
                SingleManager.getUserInfo().getUSOQuotePermission(), SingleManager.getUserInfo().getUSIndexQuotePermission(),
                GlobalSettingManager.get().getDelayQuoteRealtimeFreq(), GlobalSettingManager.get().getQuoteResendFreq());
        // the watchlist quotes the old helper delivered go on from the new one
        if (oldHelp != null && mOptListeners.size() > 0) {
            startOptQuote(true);
        }
    }

    /**
     * Reads storage for the current user, or uid 0 for a visitor. On any failure, including a
     * missing file, bad JSON or the uid check below, it calls itself once with false, which reads
     * the same path again. A second failure leaves an empty storage with version 0, the current
     * uid, and the visitor flag set when not logged in.
     */
    private synchronized OptStorage readFormFiles(boolean isNewFileType) {
        YXLog.v(TAG, "readFormFiles:" + isNewFileType);
        UserInfo userInfo = SingleManager.getUserInfo();
        long xUid = userInfo.getXUid();
        OptStorage storage = new OptStorage();
        List<OptGroup> groups = new ArrayList<>();
        try {
            String path = getStorageFilePath(userInfo.isVisitor() ? 0 : xUid);
            String context = FileUtils.readStringFromFile(path);
            YXLog.e(TAG, "local priveRa " + context);
            JSONObject jsonObject = new JSONObject(context);
            storage.mXUid = jsonObject.getLong("xUid");
            storage.mIsVisitor = jsonObject.getBoolean("visitor");
            //本地自选股信息的xUid和当前xUid不一致时，清除本地自选股缓存
            if (!storage.mIsVisitor && xUid != storage.mXUid) {
                // Deleting and throwing sends control to the catch. The retry then finds no file
                // and falls back to an empty storage for the current uid.
                FileUtils.deleteFile(path);
                YXLog.e(TAG, "readFormFiles, xUid is error");
                throw new IllegalArgumentException("xUid is error");
            }
            storage.mVersion = jsonObject.getInt("version");

            // A sort choice made with setSmartSort before storage existed wins over the file's
            // flag and marks the storage as changed so it gets uploaded. Resetting mSortType
            // applies it only once.
            if (mSortType == -1) {
                storage.mIsChange = jsonObject.getBoolean("change");
                // Files without a sortflag key read as 0.
                storage.mSortFlag = jsonObject.optInt("sortflag",0);
            } else {
                storage.mIsChange = true;
                storage.mSortFlag = mSortType;
                mSortType = -1;
            }
            //读取缓存
            if (jsonObject.has("stocksCache")) {
                JSONArray stocksJsonArray = jsonObject.getJSONArray("stocksCache");
                JSONObject stockJSONObject;
                Stock stock;
                for (int j = 0; j < stocksJsonArray.length(); j++) {
                    stockJSONObject = stocksJsonArray.getJSONObject(j);
                    stock = Stock.newStock(stockJSONObject.getString("market"), stockJSONObject.getString("code"));
                    stock.setName(stockJSONObject.getString("name"));
                    stock.setPinyin(stockJSONObject.getString("pinyin"));
                    stock.setType1(stockJSONObject.getInt("type1"));
                    stock.setType2(stockJSONObject.getInt("type2"));
                    stock.setType3(stockJSONObject.getInt("type3"));
                }
            }

            // A group's position in the file becomes its sort value. Stocks are stored by id only,
            // and their SecuType is rebuilt from Stock.newStock(id).
            JSONArray groupJsonArray = jsonObject.getJSONArray("groups");
            JSONObject groupJSONObject;
            for (int i = 0; i < groupJsonArray.length(); i++) {
                groupJSONObject = groupJsonArray.getJSONObject(i);
                OptGroup opt = new OptGroup(groupJSONObject.getInt("gid"), groupJSONObject.getString("gname"));
                opt.setSort(i);
                Map<String, SecuType> stockMap = opt.getStocksMap();
                JSONArray stocksJsonArray = groupJSONObject.getJSONArray("stocks");
                JSONObject stockJSONObject;
                // Without a sortflag key in the file, group 0 is skipped entirely and only the
                // other groups load.
                if (jsonObject.has("sortflag") || !(opt.getId() == 0)) {
                    for (int j = 0; j < stocksJsonArray.length(); j++) {
                        stockJSONObject = stocksJsonArray.getJSONObject(j);

                        String stockId = stockJSONObject.getString("id");
                        stockMap.put(stockId, KotlinExtKt.newSecuType(Stock.newStock(stockId)));
                    }
                    groups.add(opt);
                }
            }
            YXLog.v(TAG, "readFormFiles finished");
        } catch (Throwable error) {
            YXLog.e(TAG, error.getMessage());
            if (isNewFileType) {
                return readFormFiles(false);
            } else {
                storage.mVersion = 0;
                if (mSortType != -1) {
                    storage.mIsChange = true;
                    storage.mSortFlag = mSortType;
                    mSortType = -1;
                }
                storage.mXUid = userInfo.getXUid();
                storage.mIsVisitor = !userInfo.isLogin();
            }
        }
        // In the second pass, a parse error partway through keeps the groups read so far. A file
        // that breaks in its third group loads the first two.
        storage.initGroups(groups);
        return storage;
    }

    /**
     * Reads only the group list from the given uid's file, with the same group rules as
     * readFormFiles(boolean). Any failure returns what was parsed so far, or an empty list when
     * the file is missing, and nothing is logged.
     */
    private List<OptGroup> readFormFiles(long curUid) {
        List<OptGroup> groups = new ArrayList<>();
        try {
            String path = getStorageFilePath(curUid);
            String context = FileUtils.readStringFromFile(path);
            JSONObject jsonObject = new JSONObject(context);
            //读取缓存
            if (jsonObject.has("stocksCache")) {
                JSONArray stocksJsonArray = jsonObject.getJSONArray("stocksCache");
                JSONObject stockJSONObject;
                Stock stock;
                for (int j = 0; j < stocksJsonArray.length(); j++) {
                    stockJSONObject = stocksJsonArray.getJSONObject(j);
                    stock = Stock.newStock(stockJSONObject.getString("market"), stockJSONObject.getString("code"));
                    stock.setName(stockJSONObject.getString("name"));
                    stock.setPinyin(stockJSONObject.getString("pinyin"));
                    stock.setType1(stockJSONObject.getInt("type1"));
                    stock.setType2(stockJSONObject.getInt("type2"));
                    stock.setType3(stockJSONObject.getInt("type3"));
                }
            }
            JSONArray groupJsonArray = jsonObject.getJSONArray("groups");
            JSONObject groupJSONObject;
            for (int i = 0; i < groupJsonArray.length(); i++) {
                groupJSONObject = groupJsonArray.getJSONObject(i);
                OptGroup opt = new OptGroup(groupJSONObject.getInt("gid"), groupJSONObject.getString("gname"));
                opt.setSort(i);
                Map<String, SecuType> stockMap = opt.getStocksMap();
                JSONArray stocksJsonArray = groupJSONObject.getJSONArray("stocks");
                JSONObject stockJSONObject;
                if (jsonObject.has("sortflag") || !(opt.getId() == 0)) {
                    for (int j = 0; j < stocksJsonArray.length(); j++) {
                        stockJSONObject = stocksJsonArray.getJSONObject(j);

                        String stockId = stockJSONObject.getString("id");
                        stockMap.put(stockId, KotlinExtKt.newSecuType(Stock.newStock(stockId)));
                    }
                    groups.add(opt);
                }
            }
        } catch (Throwable error) {
        }
        return groups;
    }

    /**
     * Debounced save: the previous pending save is disposed, and a new one writes after a
     * one-second delay on an io thread, so several calls within a second give one write. doFinally
     * clears the field once the save ends or is disposed.
     */
    private synchronized void saveOptStocks() {
        dispose(mSaveDisposable);

        mSaveDisposable = Observable.<Boolean>create((emitter) -> {

            // Emits the result of saveToFiles, which is false when storage is null or both write
            // attempts failed.
            emitter.onNext(saveToFiles(true));
        }).delaySubscription(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    mSaveDisposable = null;
                })
                .subscribe((b) -> {
                    if (b) {
                        YXLog.v(TAG, "save privera successed!");
                    } else {
                        YXLog.v(TAG, "save privera failed!");
                    }
                }, (e) -> {
                    YXLog.v(TAG, "save privera failed, " + e.toString());
                });
    }

    /**
     * Serializes the storage header, every group and a cache of distinct stocks to JSON. It writes
     * to the uid-0 file for visitors or to the user's own file otherwise. Any failure retries once
     * with false, which writes the same path. It returns false when storage is null or both
     * attempts fail.
     */
    private synchronized boolean saveToFiles(boolean isNewFileType) {
        if (mStorage == null) {
            return false;
        }
        YXLog.v(TAG, "saveToFiles:" + isNewFileType);
        try {
            // Keyed by stock id, so a stock held in both group 0 and group 12 gets one cache
            // entry.
            Map<String, Stock> cacheMap = new HashMap<>(256);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", mStorage.mVersion);
            jsonObject.put("change", mStorage.mIsChange);
            jsonObject.put("xUid", mStorage.mXUid);
            jsonObject.put("visitor", mStorage.mIsVisitor);
            jsonObject.put("sortflag",mStorage.mSortFlag);
            JSONArray groupJsonArray = new JSONArray();
            JSONObject groupJsonObject;
            for (OptGroup group : mStorage.getAllGroupList()) {
                groupJsonObject = new JSONObject();
                groupJsonObject.put("gid", group.getId());
                groupJsonObject.put("gname", group.getName());
                Map<String, SecuType> stockMap = group.getStocksMap();
                JSONArray stocksJsonArray = new JSONArray();
                JSONObject stocksJSONObject;
                // Groups 4 and 5 are written with empty stock lists, because their stocks come
                // from the holdings and recent-trade queries.
                if (!(group.getId() == 4
                        || group.getId() == 5)) {
                    for (Map.Entry<String, SecuType> entry : stockMap.entrySet()) {
                        stocksJSONObject = new JSONObject();
                        stocksJSONObject.put("id", entry.getKey());
                        Stock stock = Stock.newStock(entry.getKey());
                        KotlinExtKt.setTypeInfo(stock, entry.getValue());
                        cacheMap.put(stock.getId(), stock);
                        stocksJsonArray.put(stocksJSONObject);
                    }
                }
                groupJsonObject.put("stocks", stocksJsonArray);
                groupJsonArray.put(groupJsonObject);
            }
            jsonObject.put("groups", groupJsonArray);

            if (cacheMap.size() > 0) {
                JSONObject stockJSONObject;
                Stock stock;
                JSONArray stocksJsonArray = new JSONArray();
                for (Map.Entry<String, Stock> entry : cacheMap.entrySet()) {
                    stock = entry.getValue();
                    stockJSONObject = new JSONObject();
                    stockJSONObject.put("market", stock.getMarket());
                    stockJSONObject.put("code", stock.getCode());
                    // Null names and pinyin are written as empty strings.
                    stockJSONObject.put("name", stock.getName() == null ? "" : stock.getName());
                    stockJSONObject.put("pinyin", stock.getPinyin() == null ? "" : stock.getPinyin());
                    stockJSONObject.put("type1", stock.getType1());
                    stockJSONObject.put("type2", stock.getType2());
                    stockJSONObject.put("type3", stock.getType3());
                    stocksJsonArray.put(stockJSONObject);

                }
                jsonObject.put("stocksCache", stocksJsonArray);
            }

            String path = getStorageFilePath(mStorage.mIsVisitor ? 0 : mStorage.mXUid);
            FileUtils.writeStringToFile(jsonObject.toString(), path);
            YXLog.v(TAG, "saveToFiles finished");
            return true;
        } catch (Throwable error) {
            YXLog.e(TAG, error.getMessage());
            if (isNewFileType) {
                return saveToFiles(false);
            }
        }
        return false;
    }

    /**
     * Brings the watchlist and holdings helpers up to date with the groups and permissions, then
     * reloads icons. The trade helper is left alone, since only the recent-trade query resets it.
     */
    private synchronized void setAllQuoteHelp(boolean refreshData) {
        setOptQuoteHelp(refreshData);
        setHoldQuoteHelp(refreshData);
        startGetStockIcon();
    }

    /**
     * Creates the holdings helper for group 4 on first use; otherwise it swaps in the current
     * stocks and permission levels. Frequency settings are read only at creation. Quotes restart
     * only while a holdings listener is set, with refreshData passed on as the immediate-refresh
     * flag.
     */
    private synchronized void setHoldQuoteHelp(boolean refreshData) {
        if (mHoldQuoteHelp == null) {
            mHoldQuoteHelp = new PriveRaQuoteHelp(getStocks(4),
                    SingleManager.getUserInfo().getHKQuotePermission(), SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(),SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission(),
                    GlobalSettingManager.get().getDelayQuoteRealtimeFreq(), GlobalSettingManager.get().getQuoteResendFreq());
        } else {
            mHoldQuoteHelp.resetStocks(getStocks(4), SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(),SingleManager.getUserInfo().getUSIndexQuotePermission());
        }

        if (mHoldListener != null) {
            startHoldQuote(refreshData);
        }
    }

    /**
     * Fills the holdings group from a reply, last item first. A successful reply clears the group
     * first, so a success with no data or no list leaves the group empty. A null group or reply
     * changes nothing.
     */
    private void setOptHoldData(OptGroup group, BaseResponse<OptGetResponse.GroupBean> response) {
        if (group == null || response == null) {
            return;
        }
        //如果操作成功，则清空旧数据，拿新获取的数据
        if (response.isSuccess()) {
            group.clear();
        }
        List<OptGetResponse.GroupBean.StockBean> rspStocks = null;
        OptGetResponse.GroupBean groupBean = response.getData();
        if (groupBean != null) {
            rspStocks = groupBean.list;
        }
        if (rspStocks == null) {
            return;
        }
        for (int j = rspStocks.size() - 1; j >= 0; j--) {
            OptGetResponse.GroupBean.StockBean rspStock = rspStocks.get(j);
            group.put(rspStock.getId(), KotlinExtKt.newSecuType(rspStock));
        }

    }

    /**
     * Same pattern as setHoldQuoteHelp, for group 0, whose stocks getStocks has already passed
     * through filterStocks. Quotes restart only while watchlist listeners are registered.
     */
    private synchronized void setOptQuoteHelp(boolean refreshData) {
        YXLog.d(TAG, "setOptQuoteHelp: " + refreshData);
        if (mOptQuoteHelp == null) {
            mOptQuoteHelp = new PriveRaQuoteHelp(getStocks(0), SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(), SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission(),
                    GlobalSettingManager.get().getDelayQuoteRealtimeFreq(), GlobalSettingManager.get().getQuoteResendFreq());
        } else {
            mOptQuoteHelp.resetStocks(getStocks(0), SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(), SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(), SingleManager.getUserInfo().getUSIndexQuotePermission());
        }

        if (mOptListeners.size() > 0) {
            startOptQuote(refreshData);
        }
    }

    /**
     * Called from the recent-trade subscription while it holds the lock, after group 5 has been
     * refilled.
     */
    private synchronized void setTradeQuoteHelp() {
        if (mTradeQuoteHelp == null) {
            mTradeQuoteHelp = new PriveRaQuoteHelp(getStocks(5),
                    SingleManager.getUserInfo().getHKQuotePermission(), SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(), SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission(),
                    GlobalSettingManager.get().getDelayQuoteRealtimeFreq(), GlobalSettingManager.get().getQuoteResendFreq());
        } else {
            mTradeQuoteHelp.resetStocks(getStocks(5), SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(), SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(), SingleManager.getUserInfo().getUSIndexQuotePermission());
        }
        // Once the trade helper is rebuilt, this starts the trade quotes through startTradeQuote.
        if (mTradeListener != null) {
            startTradeQuote(true);
        }
    }

    private void startHoldQuote() {
        startHoldQuote(true);
    }

    /**
     * Does nothing until setHoldQuoteHelp has built the helper. The callback checks mHoldListener
     * on each delivery, so a cleared listener drops late streams.
     */
    private void startHoldQuote(boolean refreshNow) {
        if (mHoldQuoteHelp != null) {
            mHoldQuoteHelp.start(stream -> {
                if (mHoldListener != null) {
                    mHoldListener.onQuoteReceived(stream);
                }
            }, refreshNow);
        }
    }

    /**
     * Same as startHoldQuote, for group 5. That helper is first built when a recent-trade reply
     * arrives.
     */
    private void startTradeQuote(boolean refreshNow) {
        if (mTradeQuoteHelp != null) {
            mTradeQuoteHelp.start(stream -> {
                if (mTradeListener != null) {
                    mTradeListener.onQuoteReceived(stream);
                }
            }, refreshNow);
        }
    }

    /**
     * 停止获取 icon
     */
    private void stopGetStockIcon() {
        PriveRaIconHelp.dispose();
    }

    /**
     * This takes the lock itself. It is called from combineOptGroup, which is
     * synchronized, and from the holdings subscription.
     */
    private synchronized void updateLocalOptHoldData(BaseResponse<OptGetResponse.GroupBean> response) {
        // Only group 4 is replaced. The list is then handed back to initGroups, saved, and pushed
        // to the helpers and listeners. mIsChange is not touched, so a holdings update does not
        // trigger an upload.
        List<OptGroup> list = getGroupList();
        for (int i = 0; i < list.size(); i++) {
            OptGroup optGroup = list.get(i);
            if (optGroup.getId() == 4) {
                setOptHoldData(optGroup, response);
            }
        }

        //更新本地缓存
        mStorage.initGroups(list);

        saveToFiles(true);
        setAllQuoteHelp(false);
        postGroupEvent();
    }

    /**
     * The upload is skipped while a sync is running or when nothing changed. mIsChange stays true,
     * so the next trigger, or the end of the running upload, uploads it.
     */
    private synchronized void uploadStocksToNet() {

        if (mIsSynchronizing || !mStorage.mIsChange) {
            return;
        }

        YXLog.v(TAG, "uploadStocksToNet");
        dispose(mNetDisposable);

        mStorage.mIsChange = true;
        // mIsSynchronizing is set only inside the emitter, after the 500 ms delay. So another
        // upload call within that window passes the check above, disposes this one and starts
        // over, and quick edits merge into one request.
        mNetDisposable = Observable.create(
                (ObservableEmitter<OptSetRequest> emitter) -> {
                    // With no uid the request is not built. If RetryWithDelay gives up, the error
                    // handler keeps the change flag and saves, and the upload waits for the next
                    // trigger.
                    if (SingleManager.getUserInfo().getXUid() == 0) {
                        YXLog.v(TAG, "uploadStocksToNet xuid == 0");
                        emitter.onError(new RuntimeException("xuid is invalid!"));
                    } else {
                        YXLog.d(TAG, "saveToFiles before uploadStock");
                        // Marks the sync before saving and building, so refreshes and further
                        // uploads are skipped until the response handlers clear it.
                        mIsSynchronizing = true;
                        saveToFiles(true);
                        emitter.onNext(buildUploadData());
                    }
                })
                .delaySubscription(500, TimeUnit.MILLISECONDS).flatMap(
                        (OptSetRequest request) -> mPriveRaLoader.setStocksToNet(request)).
                subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 500))
                .subscribe((BaseResponse<OptSetResponse> response) -> {
                    // The server has a different version, so the change flag stays set and a
                    // download runs. If the download succeeds, combineOptGroup replaces the local
                    // groups with the server's.
                    if (response.getCode() == RSP_CODE_VERSION_NOT_SAME) {
                        mStorage.mIsChange = true;
                        mIsSynchronizing = false;
                        refreshStocksFromNet();
                    } else {
                        // Success stores the server's new version. Any other code keeps the change
                        // flag for a later upload and shows the server's message as a toast.
                        if (response.isSuccess()) {
                            mStorage.mVersion = response.getData().version;
                        } else {
                            mStorage.mIsChange = true;
                            SingleManager.getTipTools().toast(response.getMsg());
                        }
                        saveToFiles(true);
                        mIsSynchronizing = false;
                        if (response.isSuccess()) {
                            // the changes made while this request was on its way
                            uploadStocksToNet();
                        }
                    }
                }, (e) -> {
                    // A network or emitter failure after retries keeps the change flag and saves.
                    // It also frees the sync flag so the next trigger can upload.
                    mStorage.mIsChange = true;
                    saveToFiles(true);
                    mIsSynchronizing = false;
                    YXLog.e("setStocksToNet failed! ", e.getLocalizedMessage());
                });
    }

    /**
     * 通知自选数据改变
     */
    private void postGroupEvent() {
        // The emitter is throttled to 500 ms, so a burst of changes posts only the last
        // PriveRaUpdateEvent.
        mEmitter.onNext(this);
    }

    /**
     * When mStorage.addGroup returns null, nothing is flagged, uploaded or announced, and null
     * goes back to the caller.
     */
    public synchronized OptGroup addGroup(String name) {
        OptGroup group = mStorage.addGroup(name);
        if (group != null) {
            mStorage.mIsChange = true;
            uploadStocksToNet();
            postGroupEvent();
        }
        return group;
    }

    /**
     * Groups 4 and 5 are skipped, and any id below 11 is mapped to group 0, since the market
     * groups are rebuilt from group 0 on upload. A stock already in the target group is ignored.
     */
    public synchronized void addStock(int groupId, Stock stock) {
        //持仓和交易分组不支持手动添加
        if (groupId == 4
                || groupId == 5) {
            return;
        }
        if (groupId < 11) {
            groupId = 0;
        }
        //检测是否重复添加
        OptGroup group = getGroup(groupId);
        if (group == null || group.containsKey(stock.getId())) {
            return;
        }

        mStorage.mIsChange = true;
        group.put(stock.getId(), KotlinExtKt.newSecuType(stock));
        // Adding to a group that is not fixed also adds the stock to group 0 when it is missing
        // there. Example: a stock not yet watched, added to group 12, ends up in groups 12 and 0.
        if (!group.isFixed()) {
            if (!isPriveRa(stock)) {
                getGroup(0).put(stock.
                        getId(), KotlinExtKt.newSecuType(stock));
                mStorage.refreshSystemGroup();
            }
        } else {
            mStorage.refreshSystemGroup();
        }

        // Uploads the change and resets the watchlist helper with an immediate refresh, so the new
        // stock gets quotes.
        uploadStocksToNet();
        setOptQuoteHelp(true);
    }

    /**
     * This takes the lock like addStock. The rules per stock are the same, and
     * duplicates within the list are skipped by containsKey.
     */
    public synchronized void addStocks(int groupId, List<Stock> stocks) {
        if (groupId == 4
                || groupId == 5) {
            return;
        }
        if (stocks.isEmpty()) {
            return;
        }
        if (groupId < 11) {
            groupId = 0;
        }
        OptGroup group = getGroup(groupId);
        if (group == null) {
            return;
        }

        // refreshSystemGroup runs once after the loop rather than once per stock.
        boolean isRefreshSystemGroup = false;
        for (Stock stock : stocks) {
            if (group.containsKey(stock.getId())) {
                continue;
            }

            mStorage.mIsChange = true;

            group.put(stock.getId(), KotlinExtKt.newSecuType(stock));
            if (!group.isFixed()) {
                if (isPriveRa(stock)) {
                } else {
                    getGroup(0)
                            .put(stock.getId(), KotlinExtKt.newSecuType(stock));
                    isRefreshSystemGroup = true;
                }
            } else {
                isRefreshSystemGroup = true;
            }
        }

        if (isRefreshSystemGroup) {
            mStorage.refreshSystemGroup();
        }
        uploadStocksToNet();
        setOptQuoteHelp(true);
    }

    /**
     * 首次启动列表默认添加指数数据
     * @return 是否添加
     */
    public boolean canInitIndexStockBefore() {
        // Defaults to true when the key was never written.
        return SharedPrefsUtils.getTools().getBoolean(SP_KEY_INIT_LAUNCH,true);
    }

    /**
     * The field is cleared before the helper stops, so a stream already on its way is dropped by
     * the null check in the callback.
     */
    public void clearHoldListener() {
        mHoldListener = null;
        if (mHoldQuoteHelp != null) {
            mHoldQuoteHelp.stop();
        }
    }

    public void clearTradeListener() {
        mTradeListener = null;
        if (mTradeQuoteHelp != null) {
            mTradeQuoteHelp.stop();
        }
    }

    /**
     * Ends the user-change subscription and schedules a last save, which runs about a second later
     * on an io thread.
     */
    @Override
    public void destroy() {
        dispose(mUserBusDisposable);
        saveOptStocks();
    }

    /**
     * Replaces the groups with those in the current user's file, or the uid-0 file for a visitor,
     * leaving version, flags and uid as they are. On any failure the error is printed and the
     * groups stay unchanged, because initGroups is reached only after the whole file parses.
     */
    public synchronized void forceInit() {
        String context = null;
        try  {
            UserInfo userInfo = SingleManager.getUserInfo();
            long xUid = userInfo.getXUid();
            String path = getStorageFilePath(userInfo.isVisitor() ? 0 : xUid);
            context = FileUtils.readStringFromFile(path);
            JSONObject jsonObject = new JSONObject(context);
            JSONArray groupJsonArray = jsonObject.getJSONArray("groups");
            JSONObject groupJSONObject;
            List<OptGroup> groups = new ArrayList<>();
            for (int i = 0; i < groupJsonArray.length(); i++) {
                groupJSONObject = groupJsonArray.getJSONObject(i);
                OptGroup opt = new OptGroup(groupJSONObject.getInt("gid"), groupJSONObject.getString("gname"));
                opt.setSort(i);
                Map<String, SecuType> stockMap = opt.getStocksMap();
                JSONArray stocksJsonArray = groupJSONObject.getJSONArray("stocks");
                JSONObject stockJSONObject;
                // Same rule as readFormFiles: without a sortflag key, group 0 is skipped.
                if (jsonObject.has("sortflag") || !(opt.getId() == 0)) {
                    for (int j = 0; j < stocksJsonArray.length(); j++) {
                        stockJSONObject = stocksJsonArray.getJSONObject(j);

                        String stockId = stockJSONObject.getString("id");
                        stockMap.put(stockId, KotlinExtKt.newSecuType(Stock.newStock(stockId)));
                    }
                    groups.add(opt);
                }
            }
            mStorage.initGroups(groups);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null before init has loaded storage; otherwise whatever mStorage.getGroup returns.
     */
    public synchronized OptGroup getGroup(int id) {
        if (mStorage == null) {
            return null;
        }
        return mStorage.getGroup(id);
    }

    public synchronized List<OptGroup> getGroupList() {

        return mStorage.getGroupList();
    }

    public synchronized int getNewGroupId() {
        return mStorage.getNewGroupId();
    }

    /**
     * Reads quotes only from the in-memory cache filled by putQuoteInfosToCache and starts no
     * request.
     */
    public QuoteInfo getQuoteInfo(Stock stock, boolean isNowPriceAdjust,int fuquanType) {
        return mDepository.getQuoteInfoFromCache(stock, isNowPriceAdjust);
    }

    /**
     * Counts the raw group, so for group 0 this can include stocks that getStocks hides through
     * filterStocks.
     */
    public synchronized int getStockCount(int groupId) {
        OptGroup group = getGroup(groupId);
        if (group != null) {
            return group.size();
        }
        return 0;
    }

    /**
     * Returns a new empty list for a missing or empty group. Otherwise it returns the group's
     * stocks reversed, and for group 0 also filtered by the market feature switches. Example:
     * stocks A, B, C come back as C, B, A.
     */
    public synchronized List<Stock> getStocks(int groupId) {
        OptGroup group = getGroup(groupId);
        if (group == null || group.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<Stock> stocks = group.getStocks();
            Collections.reverse(stocks);
            if (groupId == 0) {
                return filterStocks(stocks);
            }
            return stocks;
        }
    }

    /**
     * 订阅 icon
     */
    public LiveData<List<StockIcon>> getStocksIconResult() {
        return PriveRaIconHelp.INSTANCE.getStockIcons();
    }

    public TrendData getTimeSharing(Stock stock, boolean isNowPriceAdjust,int fuquanType) {
        return mDepository.getTimeSharingFromCache(stock, isNowPriceAdjust);
    }

    public FundTrendData getTimeSharingFromFund(Stock code) {
        return mDepository.getFundTimeSharing(code);

    }

    /**
     * Passed to getStocksFromNet when refreshStocksFromNet starts a download.
     */
    public synchronized int getVersion() {
        return mStorage.mVersion;
    }

    /**
     * Adds default index stocks to group 0 for a visitor while the preference is still true. For a
     * logged-in user it returns before clearing the flag, so a later call can still run.
     */
    public synchronized void initIndexStockIfNeed(List<Stock> stockList) {
        if (!canInitIndexStockBefore()) {
            return;
        }
        // The start-up configs can come back before the saved watchlist is read: read it first.
        if (mStorage == null) {
            init();
        }
        if (SingleManager.getUserInfo().isLogin()) {
            return;
        }
        // Each addStock call flags the change, tries an upload and resets the watchlist helper;
        // stocks already in group 0 are ignored there.
        for (Stock stock : stockList) {
            addStock(0, stock);
        }
        // forceInit reloads the groups from the file once the configs are in
        saveToFiles(true);

        //置false
        SharedPrefsUtils.getTools().saveBoolean(SP_KEY_INIT_LAUNCH,false);
    }

    /**
     * Groups 0, 1 and 2 always answer false. For any other id, the answer is true unless another
     * group with id 11 to 19 also holds the stock. Example: a stock in groups 12 and 15, asked for
     * 12, is found in 15 and gives false.
     */
    public synchronized boolean isCustomOnly(int groupId, Stock stock) {
        if (groupId == 0 || groupId == 1
                || groupId == 2) {
            return false;
        }
        for (int i = 11; i < 20; i++) {
            if (i != groupId) {
                OptGroup group = getGroup(i);
                if (group != null && group.containsKey(stock.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    public synchronized boolean isExsitStockForGroup(int groupId, String stockId) {
        if (mStorage == null) {
            return false;
        }
        OptGroup group = mStorage.getGroup(groupId);
        return group != null && group.containsKey(stockId);
    }

    /**
     * Hides the holdings group when the account is not opened, and the trade group while it is
     * empty.
     */
    public boolean isFilterGroup(int groupId) {
        return (groupId == 4 && !SingleManager.getUserInfo().isOpenedAccount()) ||
                (groupId == 5 && getStocks(5).isEmpty());
    }

    public synchronized boolean isPriveRa(String market, String code) {
        return isPriveRa(Stock.newStock(market, code));
    }

    /**
     * Smart sort means a sort flag of 1; the answer is false before storage loads.
     */
    public synchronized boolean isSmartSort() {
        return mStorage == null ? false : (mStorage.mSortFlag == 1 ? true : false);
    }

    /**
     * Counts the filtered group 0 list, so stocks hidden by feature switches don't count toward
     * the limit.
     */
    public boolean optStockisFull() {
        return getStocks(0).size() >= GlobalSettingManager.get().getPriveRaMax();
    }


    /**
     * Fund quotes stored here go to the same depository that the fund time-sharing getter reads.
     */
    public void putQuoteInfosForFund(List<FundQuoteResponse.ListDTO> fundQuoteInfoResponse) {
        mDepository.putQuoteInfosForFund(fundQuoteInfoResponse);
    }

    public KeyValue<Boolean, Boolean> putQuoteInfosToCache(List<QuoteInfo> quoteInfos, boolean isNowPriceAdjust, int fuquanType, boolean isVisitorLevel) {
        return mDepository.putQuoteInfosToCache(quoteInfos, isNowPriceAdjust, fuquanType, isVisitorLevel);
    }

    public void putTimeSharingForFund(List<FundTimeSharingResponse.ListDTO> fundTimeSharingResponse) {
        mDepository.putTimeSharingForFund(fundTimeSharingResponse);
    }

    public void putTimeSharingToCache(Map<String, List<TimeSharingData>> map) {
        mDepository.putTimeSharingToCache(map);
    }

    /**
     * Runs only for opened accounts. Failed replies are filtered out, so updateLocalOptHoldData
     * only sees successes; errors left after retries are logged.
     */
    public synchronized void refreshHoldingFromNet() {
        if (!SingleManager.getUserInfo().isOpenedAccount()) {
            return;
        }
        YXLog.v(TAG, "refreshHoldingFromNet（刷新自选持仓数据）");
        dispose(mHoldDisposable);
        mHoldDisposable = mPriveRaLoader
                .getOptHoldStocks()
                .retryWhen(new RetryWithDelay(3, 300))
                .filter((response) -> response.isSuccess())
                .subscribe((response) -> {
                    updateLocalOptHoldData(response);
                }, (e) -> {
                    YXLog.e(TAG, "自选持仓刷新失败， " + e.getMessage());
                });
    }

    /**
     * Skipped while a sync runs or when there is no uid. Downloads the groups at the local version
     * and the holdings at the same time.
     */
    public synchronized void refreshStocksFromNet() {
        if (mIsSynchronizing) {
            return;
        }
        UserInfo userInfo = SingleManager.getUserInfo();
        if (userInfo.getXUid() == 0) {
            return;
        }

        mIsSynchronizing = true;
        YXLog.v(TAG, "refreshStocksFromNet");

        dispose(mNetDisposable);
        // Each request maps an error to a reply with code -1, so one failing call doesn't end the
        // zip. If only holdings fail, the groups still come from the server and group 4 keeps its
        // local stocks.
        mNetDisposable = Observable.zip(
                //获取自选股中的自选股
                mPriveRaLoader.getStocksFromNet(getVersion())
                        .onErrorReturn((e) -> {
                            BaseResponse<OptGetResponse> response = new BaseResponse<>();
                            response.setCode(-1);
                            return response;
                        }),
                //获取自选股中的持仓股票
                mPriveRaLoader.getOptHoldStocks().onErrorReturn((throwable -> {
                    BaseResponse<OptGetResponse.GroupBean> response = new BaseResponse<>();
                    response.setCode(-1);
                    return response;
                })),
                (response, holdGroup) -> {
                    combineOptGroup(response, holdGroup);
                    return true;
                }).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 300))
                .subscribe((b) -> {
                    YXLog.i(TAG, "从接口获取自选股刷新：" + b);
                }, (e) -> {
                    YXLog.e(TAG, "自选股刷新失败，" + e.getMessage());
                    mIsSynchronizing = false;
                });
    }

    /**
     * Replaces group 5 with the recent trades for opened accounts. Replies without data or a trade
     * list are filtered out.
     */
    public void refreshTradeDataFromNet() {
        if (!SingleManager.getUserInfo().isOpenedAccount()) {
            return;
        }
        dispose(mTradeDisposable);
        mTradeDisposable = mPriveRaLoader.queryRecentStock()
                .retryWhen(new RetryWithDelay(3, 300))
                .filter((result) -> result.isSuccess() && result.getData() != null && result.getData().last_deal_group != null)
                .subscribe((result) -> {
                    // The subscription callback runs outside any synchronized method, so the lock
                    // is taken here around the group change.
                    synchronized (PriveRaManager.this) {
                        OptGroup group = getGroup(5);
                        if (group == null) {
                            return;
                        }
                        boolean isEmpty = group.isEmpty();
                        group.clear();
                        List<RecentTradeStockResponse.LastDealGroupBean.ListBean> data = result.getData().last_deal_group.list;
                        if (Check.isNotEmpty(data)) {
                            // Orders HK first, then US, then the rest: HK scores 2, US 1 and
                            // others 0, and the comparator sorts scores downward. Example: [US A,
                            // HK B, other C] becomes [B, A, C], which the loop below then puts as
                            // C, A, B.
                            Collections.sort(data, (o1, o2) -> {
                                int n1 = Stock.isHKStock(o1.market) ? 2 : (Stock.isUSStock(o1.market) ? 1 : 0);
                                int n2 = Stock.isHKStock(o2.market) ? 2 : (Stock.isUSStock(o2.market) ? 1 : 0);
                                return n2 - n1;
                            });
                            for (int i = data.size() - 1; i >= 0; i--) {
                                String stockId = data.get(i).getStockId();
                                group.put(stockId, KotlinExtKt.newSecuType(Stock.newStock(stockId)));
                            }
                        }
                        setTradeQuoteHelp();
                        // Listeners are told only when the group turns empty or non-empty, which
                        // is what isFilterGroup depends on. Stock changes reach the trade listener
                        // through the helper.
                        if (group.isEmpty() != isEmpty) {
                            postGroupEvent();
                        }
                    }
                }, (e) -> {
                    YXLog.e(TAG, e);
                    YXLog.d(TAG, "Recent Trade Stock Query faild \n" + e.getMessage());
                });
    }

    /**
     * Registering does not start quotes, and a listener is added only once however often it
     * registers.
     */
    public void registerOptListener(OnQuoteReceivedListener listener) {
        if (!mOptListeners.contains(listener)) {
            mOptListeners.add(listener);
        }
    }

    /**
     * Fixed groups can't be removed and give null; a removed group is announced and then uploaded.
     */
    public synchronized OptGroup removeGroup(int groupId) {
        if (OptGroup.isFixedGroup(groupId)) {
            return null;
        }

        OptGroup group = mStorage.removeGroup(groupId);
        if (group != null) {
            mStorage.mIsChange = true;

            postGroupEvent();

            uploadStocksToNet();
        }
        return group;
    }

    public synchronized void removeStock(int groupId, Stock stock) {
        removeStock(groupId, stock, true);
    }

    /**
     * Removes each stock without uploading, then uploads and resets the watchlist helper once for
     * the whole list.
     */
    public synchronized void removeStocks(int groudId, List<Stock> stocks) {
        for (Stock stock : stocks) {
            removeStock(groudId, stock, false);
        }

        uploadStocksToNet();
        setOptQuoteHelp(true);
    }

    /**
     * Replaces every group and flags the change. With notifyNet false nothing is sent now, but the
     * flag stays set, so the next upload trigger sends it.
     */
    public synchronized void resetGroups(List<OptGroup> groups, boolean notifyNet) {
        mStorage.initGroups(groups);
        mStorage.mIsChange = true;

        postGroupEvent();
        if (notifyNet) {
            uploadStocksToNet();
        }
    }

    /**
     * Reorders a group through mStorage.reSortStocks, skipping filtered or missing groups. The
     * helpers are reset without an immediate refresh.
     */
    public synchronized void resetStocks(int groupId, List<Stock> newStocks) {
        if (isFilterGroup(groupId) || getGroup(groupId) == null) {
            return;
        }
        mStorage.reSortStocks(groupId, newStocks);
        mStorage.mIsChange = true;

        uploadStocksToNet();
        setAllQuoteHelp(false);
    }

    /**
     * Fixed groups keep their names and give null.
     */
    public synchronized OptGroup setGroupName(int groupId, String name) {

        if (OptGroup.isFixedGroup(groupId)) {
            return null;
        }
        OptGroup group = mStorage.getGroup(groupId);
        if (group != null) {
            group.setName(name);
            mStorage.mIsChange = true;

            uploadStocksToNet();

            postGroupEvent();
        }
        return group;
    }

    public void setHoldListener(OnQuoteReceivedListener listener) {
        setHoldListener(listener, true);
    }

    /**
     * Before storage loads, the choice is kept in mSortType and applied by readFormFiles.
     * Afterwards it sets the flag and uploads.
     */
    public synchronized void setSmartSort(boolean open) {
        if (mStorage == null) {
            mSortType = open ? 1 : 0;
            return;
        }
        mStorage.mSortFlag = open ? 1 : 0;
        mStorage.mIsChange = true;
        uploadStocksToNet();
    }

    public void setTradeListener(OnQuoteReceivedListener listener) {
        setTradeListener(listener, true);
    }

    /**
     * Applies the new group order, flags the change and uploads it before announcing.
     */
    public synchronized void sortGroups(List<OptGroup> newGroups) {
        mStorage.sortGroups(newGroups);
        mStorage.mIsChange = true;

        uploadStocksToNet();
        postGroupEvent();
    }

    /**
     * Starts watchlist and holdings quotes and icon loading. Trade quotes start only through
     * setTradeListener or a trade refresh.
     */
    public void startAllQuote(boolean refreshNow) {
        startOptQuote(refreshNow);
        startHoldQuote(refreshNow);
        startGetStockIcon();
    }

    /**
     * 开启获取 icon 服务
     */
    public void startGetStockIcon() {
        YXLog.d(TAG,"--------startGetStockIcon------");
        // Icon loading starts from group 0, then the holdings and trade groups are added to the
        // same list before fetching.
        PriveRaIconHelp.resetStocks(getStocks(0));
        PriveRaIconHelp.addStocks(getStocks(4));
        PriveRaIconHelp.addStocks(getStocks(5));
        PriveRaIconHelp.getStockIcon();
    }

    public void startOptQuote() {
        startOptQuote(true);
    }


    /**
     * Trade quotes are not stopped here; clearTradeListener does that.
     */
    public void stopAllQuote() {
        stopOptQuote();
        stopHoldQuote();
        stopGetStockIcon();
    }

    public void stopHoldQuote() {
        if (mHoldQuoteHelp != null) {
            mHoldQuoteHelp.stop();
        }
    }

    public void stopOptQuote() {
        if (mOptQuoteHelp != null) {
            mOptQuoteHelp.stop();
        }
    }

    public void unRegisterOptListener(OnQuoteReceivedListener listener) {
        mOptListeners.remove(listener);
    }

    /**
     * A stock counts as watched when group 0 holds its id.
     */
    public synchronized boolean isPriveRa(Stock stock) {
        return isPriveRa(stock.getId());
    }

    /**
     * Setting the listener before the helper exists is enough: setHoldQuoteHelp starts quotes once
     * it builds the helper and finds a listener.
     */
    public void setHoldListener(OnQuoteReceivedListener listener, boolean refreshNow) {
        mHoldListener = listener;
        startHoldQuote(refreshNow);
    }

    public void setTradeListener(OnQuoteReceivedListener listener, boolean refreshNow) {
        mTradeListener = listener;
        startTradeQuote(refreshNow);
    }

    /**
     * The callback walks mOptListeners at delivery time, so listeners registered after the start
     * still receive streams.
     */
    public void startOptQuote(boolean firstRefresh) {
        if (mOptQuoteHelp != null) {
            mOptQuoteHelp.start((stream -> {
                for (OnQuoteReceivedListener listener : mOptListeners) {
                    listener.onQuoteReceived(stream);
                }
            }), firstRefresh);
        }
    }

    public synchronized boolean isPriveRa(String stockId) {
        return isExsitStockForGroup(0, stockId);
    }

    /**
     * Ignores groups 4 and 5 and stocks not in group 0. For an id below 11, the stock leaves every
     * group from 0 to 20 except 4 and 5, user groups included. For a user group, it leaves only
     * that group and stays in group 0. Example: removing from group 2 also removes it from 12,
     * while removing from 12 leaves group 0 untouched.
     */
    public void removeStock(int groupId, Stock stock, boolean updateRemote) {
        if (groupId == 4
                || groupId == 5) {
            return;
        }
        if (!isPriveRa(stock)) {
            return;
        }
        if (groupId < 11) {
            mStorage.mIsChange = true;
            for (int i = 0; i <= 20; i++) {
                OptGroup group = getGroup(i);
                if (group != null && (!(group.getId() == 4 || group.getId() == 5))) {
                    group.remove(stock.getId());
                }
            }
        } else {
            OptGroup group = getGroup(groupId);
            if (group != null && group.containsKey(stock.getId())) {
                mStorage.mIsChange = true;
                group.remove(stock.getId());
            }
        }
        // removeStocks passes false here and uploads once after its loop.
        if (updateRemote) {
            uploadStocksToNet();
            setOptQuoteHelp(true);
        }
    }
}
