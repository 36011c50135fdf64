/*
 * Keeps one TCP quote connection alive and runs the request-then-subscribe flow over it, while
 * also forwarding the other packets the socket delivers. A stream is first fetched over HTTP
 * through QuoteHttpHandler, handed to onResponse, and then subscribed over TCP; push,
 * subscribe-reply, auth-reply and send-failure packets come back through the OnTcpSocketListener
 * callbacks and are turned into streams for onResponse. The connection order is connectServer,
 * then onStatus reaching connected, then launchAuth, then the auth reply, which triggers
 * onAnewRequest to resend subscriptions. Failures go through changeServer or postChangeServer,
 * with a backoff based on mServerFailedCount. Request, cancel and auth-reply work is reposted onto
 * mBgHandler's looper so the shared flags and counter are touched from that thread.
 */
package com.yx.quote.conduct;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.push.Currency;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.conduct.common.SubscribeQuoteCounter;
import com.yx.quote.conduct.common.TcpConnCallback;
import com.yx.quote.conduct.http.QuoteHttpHandler;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.packet.AuthInPacket;
import com.yx.quote.conduct.packet.AuthOutPacket;
import com.yx.quote.conduct.packet.PacketHelper;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.conduct.packet.QuotePushInPacket;
import com.yx.quote.conduct.packet.QuoteSubscribeInPacket;
import com.yx.quote.conduct.packet.QuoteSubscribeOutPacket;
import com.yx.quote.conduct.packet.TcpInPacketParser;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.error.ErrorInfo;
import com.yx.quote.domainmodel.repository.Repository;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.network.tcp.TcpSocket;
import com.yx.quote.network.tcp.def.SendPacketFailedReason;
import com.yx.quote.network.tcp.def.TcpConfig;
import com.yx.quote.network.tcp.def.TcpSocketState;
import com.yx.quote.network.tcp.packet.base.InPacket;
import com.yx.quote.network.tcp.packet.base.OutPacket;
import com.yx.quote.network.util.ConfigManager;
import com.yx.quote.network.util.Util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Tcp 连接管理类
 */
public final class ConductRepository extends Repository implements TcpSocket.OnTcpSocketListener {

    public static final String TAG = "ConductRepository";

    private Context mContext;
    /**
     * Background handler whose looper runs request, cancel and auth-reply work; several methods
     * compare Looper.myLooper() with its looper and repost themselves when called from another
     * thread, and delayed server switches are posted on it.
     */
    private Handler mBgHandler;

    /**
     * Host hooks: user id, token, device, language and app info plus toast, push delivery and
     * visibility; user id and language are read again on every connectServer.
     */
    private final ConductAdapter mConductAdapter;
    private final QuoteHttpHandler mQuoteHttpHandler;
    private TcpSocket mTcpSocket;
    private TcpConnCallback mTcpServerCallback;
    /**
     * Passed to PacketHelper when building subscribe and unsubscribe packets; cancelAllRequest
     * replaces it with a fresh instance, and resent subscriptions pass null instead of it.
     */
    private SubscribeQuoteCounter mSubscribeCounter;

    /**
     * Also set to true by connectServer when there is no network; while true, connectServer,
     * changeServer, postChangeServer and onStatus do nothing, and only reConnectServer clears it.
     */
    private boolean mIsStop = false;            //表示是否主动断开了连接， 主动请求关闭
    /**
     * Reset to 0 when connectServer gets a different URL and incremented on each idle status; it
     * is the exponent of the reconnect delay.
     */
    private int mServerFailedCount;             //服务器实现连接失败的次数，用来做重连延时的时间参考
    /**
     * True while the auth packet sent after connecting still awaits its reply; while it is true
     * the private sendRequest does not subscribe.
     */
    private boolean mIsFirstAuth = false;       //是否是第一次验权
    private String mServerUrl;                  //当前正在连接的Tcp服务器地址
    private int mServerUrlSource;               //服务器列表地址来源

    public int getConnectingServerSource(){
        return mServerUrlSource;
    }

    public String getConnectingServerUrl(){
        return mServerUrl;
    }

    public static interface ConductAdapter{
        public void showToast(String text);
        public long getUserId();
        public String getUserToken();
        public String getDeviceId();
        public int getLangType();
        public int getAppType();
        public long getAppVersionCode();
        public void receivedPushMsg(PushMessageInPacket pushPacket);
        public boolean isAppVisible();
    }

    /**
     * Builds the TcpConfig from adapter values with protocol version 1 and creates the socket
     * without connecting it; connection only starts in connectServer.
     */
    public ConductRepository(Context context , Handler bgHandler, QuoteHttpLoader quoteHttpLoader, TcpConnCallback connCallback, ConductAdapter adapter) {

        mContext = context;
        mTcpServerCallback = connCallback;
        mConductAdapter = adapter;
        mBgHandler = bgHandler;
        mSubscribeCounter = new SubscribeQuoteCounter();

        TcpConfig config = new TcpConfig(mContext)
                .setProtoVer(1)
                .setAppType(adapter.getAppType())
                .setAppVersion(adapter.getAppVersionCode())
                .setDeviceId(adapter.getDeviceId())
                .setUserId(adapter.getUserId())
                .setLangType((byte)adapter.getLangType())
                ;

        mTcpSocket = new TcpSocket(mContext, mBgHandler, config, QuoteLog.isLogOpen());
        QuoteLog.i(TAG, config.toString());
        // The parser's language is set again on every connectServer, so a later language change
        // still reaches new connections.
        mTcpSocket.setInPacketParser(new TcpInPacketParser(adapter.getLangType()));

        //Http 初始化工作
        mQuoteHttpHandler = new QuoteHttpHandler(quoteHttpLoader);
    }

    /**
     * Kept as one field so the same instance can be removed by postChangeServer and stop, leaving
     * at most one delayed switch pending.
     */
    private Runnable mChangeServerRunnable = ()->{
        changeServer();
    };

    /**
     * Sends the cancel-all packet only while connected; when disconnected nothing is sent and
     * nothing is queued for later.
     */
    private void cancelAllSubscribe(){
        QuoteLog.i(TAG, "cancelAllSubscribe");
        if (null != mTcpSocket && mTcpSocket.isConnected()) {
            QuoteSubscribeOutPacket packet = QuoteSubscribeOutPacket.createCancelAllPacket(false);
            QuoteLog.i(TAG, "send cancelAllSubscribe request:" + packet);
            mTcpSocket.sendPacket(packet);
        }
    }

    /**
     * 未主动停止且未连接时，通知回调切换服务器
     * */
    private synchronized void changeServer(){
        QuoteLog.i(TAG, "changeServer");
        // Checked again here because the delayed runnable may fire after a reconnect or after
        // stop.
        if(!mIsStop && !mTcpSocket.isConnected()){
            if(mTcpServerCallback != null){
                mTcpServerCallback.changeServer();
            }
        }
    }

    /**
     * Removes any pending switch first, so repeated failures restart the delay instead of stacking
     * runnables; when the app is not visible no retry is scheduled at all.
     */
    private void postChangeServer(){
        QuoteLog.i(TAG, "postChangeServer");
        mBgHandler.removeCallbacks(mChangeServerRunnable);

        if(!mIsStop && !mTcpSocket.isConnected() && mConductAdapter.isAppVisible()){
            QuoteLog.i(TAG, "ServerFailedCount = " + mServerFailedCount);
            // The delay is 2 to the power of the failure count, in seconds, clamped to the range 1
            // to 60 seconds; count 0 gives 1 s, 3 gives 8 s and 6 gives 64 s, which is cut to 60
            // s.
            long waitingDelay = (long) (Math.pow(2, mServerFailedCount) * 1000);
            if (waitingDelay < 1000) {
                waitingDelay = 1000;
            } else if (waitingDelay > 60000) {
                waitingDelay = 60000;
            }
            mConductAdapter.showToast("Tcp服务器延时 " + waitingDelay / 1000 + " 秒切换");
            mBgHandler.postDelayed(mChangeServerRunnable, waitingDelay);
            QuoteLog.i(TAG, "postChangeServer delay " + waitingDelay / 1000 + " 秒");
        }
    }

    //处理行情推送包，逐个回调推送的数据流
    private void receivedPushInPacket(QuotePushInPacket quotePushInPacket){
        // A single stream takes precedence over the list; when both are null nothing is delivered.
        // Read-time nodes are attached only while logging is on.
        if(quotePushInPacket.getStream() != null){
            DomainModelStream domainModelStream = quotePushInPacket.getStream();

            if (QuoteLog.isLogOpen()) {
                domainModelStream.putTimeLinkNode(quotePushInPacket.mNetReadBeginTime, "readNetStart");
                domainModelStream.putTimeLinkNode(quotePushInPacket.mNetReadEndTime, "readNetEnd");
            }

            onResponse(domainModelStream);
        }else if(quotePushInPacket.getStreams() != null){
            for(DomainModelStream domainModelStream : quotePushInPacket.getStreams()){

                if (QuoteLog.isLogOpen()) {
                    domainModelStream.putTimeLinkNode(quotePushInPacket.mNetReadBeginTime, "readNetStart");
                    domainModelStream.putTimeLinkNode(quotePushInPacket.mNetReadEndTime, "readNetEnd");
                }

                onResponse(domainModelStream);
            }
        }
    }

    //判断是否应该是灰度的逻辑，work 的就返回false
    private boolean skipGreySubscribe(DomainModelStream sourceStream){
        // Returns false at once when the config supports grey quotes; otherwise only a
        // RealtimeStream is checked.
        if(ConfigManager.getsInstance().getConfig().isSupportGreyQuote()) return false;

        if(sourceStream instanceof RealtimeStream){

            RealtimeStream realtimeStream = (RealtimeStream) sourceStream;

            // The first id whose market is not "hk" ends the loop with false, so with mixed
            // markets the result depends on the map's value order; an "hk" id returns true only
            // when its grey market is 100 and the single info's trading status is 3, and otherwise
            // the loop goes on.
            for(StockID stockID : realtimeStream.getIdMap().values()){
                if(stockID.getMarket().equals("hk")){
                    if(stockID.getGreyMarket() == 100 &&
                            realtimeStream.getSingleInfo() != null &&
                            realtimeStream.getSingleInfo().getQuote_data() != null &&
                            realtimeStream.getSingleInfo().getQuote_data().getTrading_status() == 3){
                        return true;
                    }
                }else{
                    return false;
                }

            }

        }

        return false;
    }

    @Override
    public void anewRequest(DomainModelStream domainModelStream) {
        QuoteLog.i(TAG, "anewRequest");
        sendRequest(domainModelStream, true);
    }

    @Override
    public void cancelAllRequest() {
        // Reposts itself to the background looper so the counter is replaced on the same thread
        // that reads it.
        if (Looper.myLooper() != mBgHandler.getLooper()) {
            mBgHandler.post(()->{ cancelAllRequest(); });
            return;
        }
        QuoteLog.i(TAG, "cancelAllRequest");
        // Dropping the old counter discards all tracked subscriptions before the server is told to
        // cancel them all.
        mSubscribeCounter = new SubscribeQuoteCounter();
        cancelAllSubscribe();
    }

    @Override
    public void cancelRequest(DomainModelStream sourceStream) {
        if (Looper.myLooper() != mBgHandler.getLooper()) {
            mBgHandler.post(()->{ cancelRequest(sourceStream); });
            return;
        }

        QuoteLog.i(TAG, "cancelRequest stream = " + sourceStream);
        // Mode 2 builds an unsubscribe packet against the counter; nothing is sent when the packet
        // is null, not valid, or the socket is disconnected.
        QuoteSubscribeOutPacket subscribePacket = PacketHelper.
                createSubscribeOutPacket(sourceStream, 2, mSubscribeCounter);

        if(subscribePacket != null && subscribePacket.isValid()){
            if (null != mTcpSocket && mTcpSocket.isConnected()) {
                QuoteLog.i(TAG, "send unSubscribe request:" + subscribePacket);
                mTcpSocket.sendPacket(subscribePacket);
            }
        }
    }

    /**
     * Does nothing once stopped; a new URL resets the failure count, while the same URL returns
     * early if the socket's URL is contained in it and the socket is not idle, which avoids a
     * second connect to a server that is already in progress.
     */
    public void connectServer(String url, int serverUrlSource){
        QuoteLog.i(TAG, "connectServer");
        if (mIsStop) {
            return;
        }
        QuoteLog.i(TAG, "oldServerUrl:" + mServerUrl + ", newServerUrl:" + url);
        if (mServerUrl == null || !mServerUrl.equals(url)) {
            QuoteLog.i(TAG, "ServerFailedCount 重置");
            mServerFailedCount = 0;
        } else {
            if(mServerUrl.contains(mTcpSocket.getConnectServerUrl())){
                if(mTcpSocket.getState() != TcpSocketState.idle){
                    QuoteLog.i(TAG, "当前申请连接的服务器已经是在连接... state = " + mTcpSocket.getState());
                    return;
                }
            }
        }

        // Stored before the network check so reConnectServer can reuse the URL and source later.
        mServerUrl = url;
        mServerUrlSource = serverUrlSource;

        if (!Util.checkNetwork(mContext)) {
            // With no network the repository marks itself stopped, so only reConnectServer
            // restarts it.
            mIsStop = true;
            QuoteLog.i(TAG, "no network");
            return;
        }

        QuoteLog.i(TAG, "connectServer url = " + mServerUrl);

        // User id and language are pushed into the config and parser before connecting, so a
        // changed login or language applies to the new connection.
        mTcpSocket.setOnTcpSocketListener(this);
        mTcpSocket.getConfig()
                .setUserId(mConductAdapter.getUserId())
                .setLangType((byte)mConductAdapter.getLangType());
        mTcpSocket.getParser().setLangType(mConductAdapter.getLangType());

        // A null or empty URL, or a refused connect, cleans the socket and schedules a backoff
        // switch.
        if (TextUtils.isEmpty(mServerUrl) || !mTcpSocket.connect(mServerUrl, serverUrlSource)) {
            mTcpSocket.clean();
            postChangeServer();
        }
    }

    public boolean isStop(){
        return mIsStop;
    }

    /**
     * Needs a non-empty token, a non-zero user id and a connected socket, and returns sendPacket's
     * result; the caller stores it in mIsFirstAuth.
     */
    public boolean launchAuth() {
        QuoteLog.i(TAG, "launchAuth");
        if(!TextUtils.isEmpty(mConductAdapter.getUserToken()) && mConductAdapter.getUserId() != 0){
            if (null != mTcpSocket && mTcpSocket.isConnected()) {
                return mTcpSocket.sendPacket(new AuthOutPacket(mConductAdapter.getUserToken()));
            }
        }

        return false;
    }

    @Override
    public void onReceived(InPacket inPacket, OutPacket outPacket) {
        QuoteLog.i(TAG, "onReceived inPacket= " + inPacket + "outPacket= " + outPacket);

        switch (inPacket.mResult) {
            case 0:
            case -1113:
            case -1112:{
                break;
            }
            case -1114:{
                QuoteLog.i(TAG, "PB协议解析异常");
                break;
            }
            case -1115:{
                QuoteLog.i(TAG, "协议解析失败");
                break;
            }

            case -1117:{
                QuoteLog.i(TAG, "Tcp数据乱流");
                break;
            }
            case 2:{
                QuoteLog.i(TAG, "连接请求太多，触发了防雪崩，需要更换连接地址！！");
                mTcpSocket.clean();
                changeServer();
                return ;
            }
            case 3:{
                QuoteLog.i(TAG, "连接请求太多，网络错误，需要更换连接地址！！");
                mTcpSocket.clean();
                postChangeServer();
                return ;
            }
            case 4:{
                QuoteLog.i(TAG, "系统繁忙，需要更换连接地址！！");
                mTcpSocket.clean();
                postChangeServer();
                return ;
            }
            case 6:{
                QuoteLog.i(TAG, "运维状态，需要更换连接地址！！");
                mTcpSocket.clean();
                changeServer();
                return;
            }
            case 5:{
                QuoteLog.i(TAG, "目的命令字错误");
                break;
            }
        }

        // Quote pushes are delivered before the protocol error is read, since they do not use it.
        if(inPacket instanceof QuotePushInPacket){
            receivedPushInPacket((QuotePushInPacket) inPacket);
            return;
        }
        // Used only by the subscribe-reply branch below.
        Currency protolError = PacketHelper.getProtolError(inPacket);

        if(inPacket instanceof PushMessageInPacket){
            PushMessageInPacket pushMessageInPacket = (PushMessageInPacket) inPacket;
            mConductAdapter.receivedPushMsg(pushMessageInPacket);
            QuoteLog.i(TAG, "received push message:" + pushMessageInPacket.getMessageStr());
            mConductAdapter.showToast("收到推送消息："+ pushMessageInPacket.getMessageStr());
        }else if(inPacket instanceof AuthInPacket){
            // The auth reply is handled on the background handler; the first reply after
            // connecting always resends, and later replies resend only when there is no non-zero
            // error code and the bitmap is positive.
            AuthInPacket authInPacket = (AuthInPacket)inPacket;
            final Currency authProtocolError = authInPacket.getProtolError();
            int bitmap = authInPacket.getAuthBitmap();

            mBgHandler.post(()->{
                if(mIsFirstAuth){
                    mIsFirstAuth = false;
                    onAnewRequest();
                }else{
                    if((authProtocolError != null && authProtocolError.errorCode != null && authProtocolError.errorCode != 0)){
                        return ;
                    }

                    if(bitmap > 0){
                        onAnewRequest();
                    }
                }
            });

            return;

        }else if(inPacket instanceof QuoteSubscribeInPacket){
            // The stream comes from the matching out packet; without an out packet nothing is
            // delivered.
            QuoteSubscribeInPacket quoteSubscribepacket = (QuoteSubscribeInPacket) inPacket;
            QuoteSubscribeOutPacket subOutPacket = (QuoteSubscribeOutPacket) outPacket;

            String mode = "取消订阅";
            if(quoteSubscribepacket.getMode() == 1){
                mode = "订阅";
            }

            DomainModelStream domainModelStream = null;
            if(subOutPacket != null){
                domainModelStream = subOutPacket.getStream();
                if(domainModelStream != null) {
                    domainModelStream.setSource("request");

                    if (protolError != null) {
                        // A null error code is reported as -999.
                        domainModelStream.setErrorInfo("data_error", protolError.errorCode != null ? DomainModelDataUtil.intValue(protolError.errorCode) : -999, protolError.errorMessage);
                    } else {
                        domainModelStream.setErrorInfo("response_error", inPacket.mResult, "服务器响应错误");
                    }

                    if (QuoteLog.isLogOpen()) {
                        domainModelStream.putTimeLinkNode(outPacket.mCreateTime, "sendPacket");
                        domainModelStream.putTimeLinkNode(outPacket.mSendNetTime, "sendNet");
                        domainModelStream.putTimeLinkNode(inPacket.mNetReadBeginTime, "readNetStart");
                        domainModelStream.putTimeLinkNode(inPacket.mNetReadEndTime, "readNetEnd");
                        domainModelStream.putTimeLinkNode(inPacket.mParserBeginTime, "parser start");
                        domainModelStream.putTimeLinkNode(inPacket.mParserEndTime, "parser end");

                        QuoteLog.i(TAG, "sendPacket Time = " + subOutPacket.mCreateTime + "\n" +
                                "sendNet Time = " + subOutPacket.mSendNetTime + "\n" +
                                "received Time = " + subOutPacket.mCreateTime + "\n" +
                                "parserStart Time = " + quoteSubscribepacket.mParserBeginTime + "\n" +
                                "parserEnd Time = " + quoteSubscribepacket.mParserEndTime);
                    }
                }

                QuoteLog.i(TAG, mode + " Topic: " + subOutPacket.getTopicStrs());
            }

            // errorInfo ends up with code -1 for a non-zero result, the protocol error's code for
            // a non-zero protocol error, and null when both are zero.
            ErrorInfo errorInfo = null;
            if(quoteSubscribepacket.mResult != 0){
                errorInfo = new ErrorInfo("subscribe_failed", -1, mode+ "失败 !!  result = " + quoteSubscribepacket.mResult);
                QuoteLog.i(TAG, errorInfo.toString());
            }else{
                if(quoteSubscribepacket.getProtolError()!= null && DomainModelDataUtil.intValue(quoteSubscribepacket.getProtolError().errorCode) != 0){
                    errorInfo = new ErrorInfo("subscribe_failed",
                                                quoteSubscribepacket.getProtolError().errorCode,
                                                             mode+ "失败 !!  desc = " + quoteSubscribepacket.getProtolError().errorMessage);
                    QuoteLog.i(TAG, errorInfo.toString());
                    QuoteLog.elk("QuoteApiError", mode, errorInfo.toString());

                }else{
                    QuoteLog.i(TAG,  mode+ "成功 !!");
                }
            }

            // Only mode 1 replies are delivered, retagged as "subscribe" with the error info
            // computed above; other modes are only logged.
            if(quoteSubscribepacket.getMode() == 1){

                if(domainModelStream != null){
                    domainModelStream.setSource("subscribe");
                    domainModelStream.setErrorInfo(errorInfo);
                    onResponse(domainModelStream);
                }
            }

        }else{
            QuoteLog.i(TAG, "没找到任何对应的请求源  inPacket:" + inPacket);
        }


    }

    @Override
    public void onSendPacketFailed(OutPacket outPacket, SendPacketFailedReason reason) {
        QuoteLog.i(TAG, "onSendPacketFailed packet = " + outPacket +  "  reason = " + reason);

        // Captured before posting, so the "sendFailed" node records when the failure was reported,
        // not when the handler runs.
        final long timeStamp = System.currentTimeMillis();
        if(outPacket instanceof  AuthOutPacket){
            if(mIsFirstAuth){
                onAnewRequest();
                mIsFirstAuth = false;
            }
            return ;
        }

        mBgHandler.post(()->{
            DomainModelStream domainModelStream = PacketHelper.getDomainModelStream(outPacket);

            if(domainModelStream != null){

                if (QuoteLog.isLogOpen()) {
                    domainModelStream.putTimeLinkNode(outPacket.mCreateTime, "sendPacket");
                    domainModelStream.putTimeLinkNode(outPacket.mSendNetTime, "sendNet");
                    domainModelStream.putTimeLinkNode(timeStamp, "sendFailed");
                }

                // Subscribe packets are reported as "subscribe_failed", and any other packet with
                // a stream as "request_failed"; both use the reason's value and name.
                if(outPacket instanceof QuoteSubscribeOutPacket){
                    domainModelStream.setSource("subscribe");
                    domainModelStream.setErrorInfo("subscribe_failed", reason.getValue(), reason.name());
                }else{
                    domainModelStream.setSource("request");
                    domainModelStream.setErrorInfo("request_failed", reason.getValue(), reason.name());
                }

                onResponse(domainModelStream);
            }
        });

    }

    @Override
    public void onStatus(TcpSocketState state) {
        QuoteLog.i(TAG, "onStatus state = " + state);
        // Any status arriving after stop is ignored, so a disconnect caused by stop never
        // schedules a reconnect.
        if(mIsStop)return;

        if(state == TcpSocketState.connect_prepare){
            QuoteLog.i(TAG, "准备建立tcp连接...");
        }else if(state == TcpSocketState.tcp_connect_waiting){
            QuoteLog.i(TAG, "正在建立tcp连接...");
        }else if(state == TcpSocketState.tcp_connected){
            QuoteLog.i(TAG, "正在握手...");
        }else if(state == TcpSocketState.handshake_watting){
            QuoteLog.i(TAG, "正在握手...");
        }else if(state == TcpSocketState.connected){
            // Once connected, auth is started on the background thread; if it could not be sent,
            // mIsFirstAuth stays false and subscriptions are resent at once.
            QuoteLog.i(TAG, "连接成功！！");

            //请求重发
            mBgHandler.post(()->{
                //握手成功了，进行验权处理，
                mIsFirstAuth =  launchAuth();
                if(!mIsFirstAuth){
                    QuoteLog.i(TAG, "发起鉴权失败");
                    onAnewRequest();
                }
            });

        }else if(state == TcpSocketState.idle){
            // Incremented before scheduling, so a first disconnect with a count of 0 waits 2^1,
            // which is 2 s.
            mServerFailedCount++;
            QuoteLog.i(TAG, "连接断开了！！");
            mConductAdapter.showToast("Tcp服务器连接断开了");

            mTcpSocket.clean();
            //服务器断开连接，重连
            postChangeServer();
        }
    }

    /**
     * Acts only when stopped or when the socket is idle and disconnected; mIsStop is cleared first
     * because connectServer and changeServer return early while it is set. It then reuses the last
     * URL or, without one, asks the callback for a new server.
     */
    public void reConnectServer(){
        QuoteLog.i(TAG, "reConnectServer");
        if(mIsStop || (!mTcpSocket.isConnected() && mTcpSocket.getState() == TcpSocketState.idle)){

            mIsStop = false;
            QuoteLog.i(TAG, "reConnectServer url:" + mServerUrl);

            if(!TextUtils.isEmpty(mServerUrl)){
                connectServer(mServerUrl, mServerUrlSource);
            }else{
                changeServer();
            }
        }else{
            QuoteLog.i(TAG, "Tcp服务器已经是连接的了，不需要重复连接");
        }
    }

    @Override
    public void sendRequest(DomainModelStream domainModelStream) {
        QuoteLog.i(TAG, "sendRequest");
        sendRequest(domainModelStream, false);
    }

    /**
     * The flag is set before cleaning so that onStatus ignores the resulting status changes, and
     * the pending switch is removed so no reconnect fires later.
     */
    public void stop(){
        QuoteLog.i(TAG, "stop 主动断开连接");
        mIsStop = true;

        mBgHandler.removeCallbacks(mChangeServerRunnable);

        if(mTcpSocket != null){
            mTcpSocket.clean();
        }
    }

    private void sendRequest(DomainModelStream sourceSteam, boolean bAnew){
        // Resends of non-subscribe streams are dropped before the thread hop, so they never reach
        // HTTP.
        if(bAnew && !sourceSteam.isSubscribe()){
            QuoteLog.i(TAG, "sendRequest steam = " + sourceSteam +  " bAnew = " + bAnew + " 该重发请求不予处理");
            return;
        }

        if (Looper.myLooper() != mBgHandler.getLooper()) {
            mBgHandler.post(()-> {
                sendRequest(sourceSteam, bAnew);
            });
            return;
        }

        QuoteLog.i(TAG, "sendRequest steam = " + sourceSteam +  " bAnew = " + bAnew +
                " currThread:" +
                Looper.myLooper().toString());

        // The HTTP call gets a clone, and its results are observed on the background looper so
        // onResponse and the subscribe step run on the same thread as the other state changes.
        mQuoteHttpHandler.sendRequest(sourceSteam.clone()).
                observeOn(AndroidSchedulers.from(mBgHandler.getLooper()))
                .subscribe(domainModelStream ->{
                    if(domainModelStream.isSuccessed()){
                        QuoteLog.i(TAG, "received steam success! " + domainModelStream);

                    }else{
                        QuoteLog.e(TAG, "received steam failed!" + domainModelStream);
                        QuoteLog.elk("QuoteApiError", domainModelStream.getKeyValue(), "request failed: " + domainModelStream.toString());
                    }

                    // Subscribing needs the first auth reply to have arrived, and either HTTP
                    // success or onResponse reporting the stream as handled; a grey-skipped stream
                    // is not subscribed.
                    boolean bHandled = onResponse(domainModelStream);

                    //发起订阅
                    if(!mIsFirstAuth &&
                            (domainModelStream.isSuccessed() || bHandled)){//发起验权成功了才可以订阅
                        if(!skipGreySubscribe(domainModelStream)){
                            // Mode 1 subscribes; resends pass a null counter, so only first-time
                            // requests are counted.
                            QuoteSubscribeOutPacket requestPacket = PacketHelper.createSubscribeOutPacket(sourceSteam,
                                    1,
                                    bAnew ? null : mSubscribeCounter);

                            if (requestPacket != null) {
                                QuoteLog.i(TAG, "send subscribePacket:" + domainModelStream.toString());
                                if (null != mTcpSocket && mTcpSocket.isConnected()) {
                                    // A refused send is reported with the "unknow" reason value; a
                                    // disconnected socket is reported with the "disconnect" value,
                                    // and both use a fresh clone tagged "subscribe".
                                    if (!mTcpSocket.sendPacket(requestPacket)) {
                                        DomainModelStream newStream = sourceSteam.clone();
                                        newStream.setSource("subscribe");
                                        newStream.setErrorInfo("subscribe_failed", SendPacketFailedReason.unknow.getValue(), "订阅失败");
                                        QuoteLog.i(TAG, "subscribe failed! stream = " + newStream.toString());
                                        onResponse(newStream);
                                    }
                                } else {
                                    DomainModelStream newStream = sourceSteam.clone();
                                    newStream.setSource("subscribe");
                                    newStream.setErrorInfo("subscribe_failed", SendPacketFailedReason.disconnect.getValue(), "订阅失败 网络不通");
                                    QuoteLog.i(TAG, "subscribe failed! no network stream = " + newStream.toString());
                                    onResponse(newStream);
                                }
                            }
                        }
                    }

                },throwable -> {
                    // An HTTP error is reported as "request_failed" with code -990002 on a clone,
                    // and no subscription is attempted.
                    DomainModelStream newStream = sourceSteam.clone();
                    newStream.setErrorInfo("request_failed", -990002, throwable.toString());
                    QuoteLog.e(TAG, "request stream  failed! " + newStream.toString());
                    onResponse(newStream);
                });

    }


}
