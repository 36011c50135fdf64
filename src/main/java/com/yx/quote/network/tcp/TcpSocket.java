/*
 * Drives one client TCP connection through connect, handshake, heartbeat and request/response
 * matching on top of TcpSocketImpl, and reports status, received data and failed sends to one
 * OnTcpSocketListener. connect() opens the socket and arms a connect timeout. TcpSocketImpl's
 * onConntected callback triggers the handshake, and a successful handshake reply moves the state
 * to connected and starts the heartbeat cycle. Raw bytes from onReceived go through the
 * InPacketParser, which calls parserComplete for each packet. Every sent request is held in a
 * timeout list that a matching reply, a timeout, an error or stopConnect removes. Timer callbacks
 * run on the supplied Handler.
 */
package com.yx.quote.network.tcp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.yx.quote.QuoteLog;
import com.yx.quote.network.tcp.def.SendPacketFailedReason;
import com.yx.quote.network.tcp.def.TcpConfig;
import com.yx.quote.network.tcp.def.TcpSocketError;
import com.yx.quote.network.tcp.def.TcpSocketState;
import com.yx.quote.network.tcp.packet.DataInPacket;
import com.yx.quote.network.tcp.packet.DataOutPacket;
import com.yx.quote.network.tcp.packet.HandShakeInPacket;
import com.yx.quote.network.tcp.packet.HandShakeOutPacket;
import com.yx.quote.network.tcp.packet.base.InPacket;
import com.yx.quote.network.tcp.packet.base.OutPacket;
import com.yx.quote.network.tcp.packet.base.Packet;
import com.yx.quote.network.tcp.packet.parser.InPacketParser;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public class TcpSocket implements TcpSocketImpl.OnTcpSocketImplListener , InPacketParser.ParserPacketListener{

    private static final String TAG = "TcpSocket";

    /**
     * Timeouts in milliseconds. Heartbeat requests (command 254) use HEARTBEAT_TIMEOUT, command
     * 255 uses HANDSHAKE_TIMEOUT, and every other packet uses SEND_PACKET_TIMEOUT.
     */
    private static final long TCP_CONNECTING_TIMEOUT = 7000;
    private static final long HANDSHAKE_TIMEOUT = 5000;
    private static final long HEARTBEAT_INTERVAL = 5000;
    private static final long HEARTBEAT_TIMEOUT = 5000;
    /**
     * Number of heartbeat timeouts in a row, with no received packet in between, after which the
     * connection is dropped.
     */
    private static final long HEARTBEAT_FAILED_MAX_COUNT = 3;
    private static final long SEND_PACKET_TIMEOUT = 10000;

    private Context mContext;
    private TcpConfig mConfig;

    /**
     * Guards every read and replacement of mSocketImpl, because stopConnect can null it while
     * another thread is sending.
     */
    private Object mTcpSocketImplLock = new Object();
    private TcpSocketImpl mSocketImpl;
    private String mSrvAddr;
    private int mSrvPort;
    private int mSrvAddrSource;
    private OnTcpSocketListener mListener;

    private TcpSocketState mState = TcpSocketState.idle;

    private Handler mHandler;
    /**
     * Fires only while still waiting for the TCP connect; once the handshake has started, the
     * state differs and this does nothing.
     */
    private Runnable mTcpConnectingTimeOutRunnable = () -> {
        if (mState == TcpSocketState.tcp_connect_waiting)
            stopConnect();
    };
    private Runnable mHeartBeatRunnable = () -> sendHeartBeat();
    private long mConnectBeginTime;

    private InPacketParser mParser;
    /**
     * Pending-reply watches, one per sent packet, guarded by PacketTimeOutRunnable.class, a lock
     * shared by all TcpSocket instances.
     */
    private LinkedList<PacketTimeOutRunnable> mPacketTimeOutRunableList;

    private boolean mIsLogOpen;

    /**
     * Time of the last packet handed to receivedPacket; the heartbeat timeout reads it to see
     * whether the link is still active.
     */
    private long mLastRectivedTime = 0;
    private int mHearbeatFailedCount = 0;

    public TcpSocket(Context context, Handler handler, TcpConfig config, boolean isLogOpen) {
        mContext = context;
        mHandler = handler;
        mPacketTimeOutRunableList = new LinkedList<>();
        mConfig = config;
        setLogOpen(isLogOpen);
    }

    /**
     * Notifies the listener only when the state really changes, so repeated stopConnect calls
     * report idle once.
     */
    private void changeStatus(TcpSocketState state) {
        if (mState == state)
            return;

        mState = state;
        if (mListener != null)
            mListener.onStatus(state);
    }

    /**
     * Routes a parsed packet. A handshake reply with result 0 makes the socket connected and
     * schedules the first heartbeat; a heartbeat reply with result 0 schedules the next one; any
     * nonzero result on either tears the connection down. Only DataInPacket instances reach the
     * listener, with the matched request or null for pushes.
     */
    private void receivedPacket(InPacket inPacket, OutPacket outPacket) {
        if (mIsLogOpen)
            QuoteLog.i(TAG, "receivedPacket packet:" + inPacket);

        mLastRectivedTime = System.currentTimeMillis();
        if (inPacket instanceof HandShakeInPacket) {
            if (inPacket.mResult == 0) {
                QuoteLog.i(TAG, "handshake received success");
                changeStatus(TcpSocketState.connected);
                startHeartBeatWatch();
            } else {
                QuoteLog.i(TAG, "握手返回连接错误，断开连接！！！" + "  result = " + (int) inPacket.mResult);
                stopConnect();
            }
        } else if (inPacket.mCommand == 253) {//心跳
            if (inPacket.mResult == 0) {
                QuoteLog.i(TAG, "hear beat received");
                startHeartBeatWatch();
            } else {
                QuoteLog.i(TAG, "心跳返回连接错误，断开连接！！！" + "  result = " + (int) inPacket.mResult);
                stopConnect();
            }
        } else if (inPacket instanceof DataInPacket) {
            if (mListener != null)
                mListener.onReceived(inPacket, outPacket);
        }
    }

    /**
     * True only after a successful handshake: the state must be connected and the impl connected
     * or pending. During the handshake this is false, so sendPacket refuses user packets.
     */
    public boolean isConnected() {
        synchronized (mTcpSocketImplLock) {
            if (mSocketImpl != null)
                return (mSocketImpl.isConnected() || mSocketImpl.isConnectionPending()) && mState == TcpSocketState.connected;
            return false;
        }
    }

    /**
     * Sets the state to idle directly, so the changeStatus(idle) inside stopConnect is a no-op and
     * the listener gets no idle status for this teardown.
     */
    private void release() {

        mState = TcpSocketState.idle;

        stopConnect();
    }

    /**
     * Removes the first watch matching the packet and cancels its timer, returning the watched
     * request or null. Returning right after remove avoids continuing to iterate a list just
     * modified.
     */
    private OutPacket removeSendPacketWatch(Packet packet) {

        synchronized (PacketTimeOutRunnable.class) {
            for (PacketTimeOutRunnable submitRunnable : mPacketTimeOutRunableList) {
                if (submitRunnable.comparePacket(packet)) {
                    mHandler.removeCallbacks(submitRunnable);
                    mPacketTimeOutRunableList.remove(submitRunnable);
                    return submitRunnable.mOutPacket;
                }
            }
            return null;
        }

    }

    /**
     * Sends directly through mSocketImpl instead of sendPacket, because isConnected is still false
     * at this point. A failed send drops the connection.
     */
    private void sendHandShake() {
        HandShakeOutPacket handShakeOutPacket = new HandShakeOutPacket(mConfig);
        QuoteLog.i(TAG, "sendHandShakePacket：" + handShakeOutPacket);
        synchronized (mTcpSocketImplLock) {
            if (mSocketImpl != null && mSocketImpl.sendData(handShakeOutPacket.pack())) {
                handShakeOutPacket.mSendNetTime = System.currentTimeMillis();
                sendPacketTimeoutWatch(handShakeOutPacket);
                changeStatus(TcpSocketState.handshake_watting);
            } else {
                stopConnect();
            }
        }

    }

    /**
     * Goes through sendPacket, so it fails and disconnects if the state is no longer connected
     * when the timer fires.
     */
    private void sendHeartBeat() {
        QuoteLog.i(TAG, "send heart beat...");
        DataOutPacket _outPacket = new DataOutPacket();
        // heartbeat request command
        _outPacket.mCommand = 254;
        if (!sendPacket(_outPacket)) {
            QuoteLog.i(TAG, "send heart beat failed");
            stopConnect();
        }
    }

    /**
     * Registers the packet as awaiting a reply. The timeout length depends on the command: 255
     * waits 5000 ms, 254 waits 5000 ms, and others wait 10000 ms.
     */
    private void sendPacketTimeoutWatch(OutPacket packet) {
        if (mIsLogOpen)
            QuoteLog.i(TAG, "sendPacketTimeoutWatch");
        synchronized (PacketTimeOutRunnable.class) {
            PacketTimeOutRunnable submitRunnable = new PacketTimeOutRunnable(packet);
            mPacketTimeOutRunableList.add(submitRunnable);
            if (packet.mCommand == 255) {
                mHandler.postDelayed(submitRunnable, HANDSHAKE_TIMEOUT);
            } else if (packet.mCommand == 254) {
                mHandler.postDelayed(submitRunnable, HEARTBEAT_TIMEOUT);
            } else {
                mHandler.postDelayed(submitRunnable, SEND_PACKET_TIMEOUT);
            }
        }
    }

    /**
     * Removes any pending heartbeat first, so only one is ever scheduled; the next one fires 5000
     * ms later.
     */
    private void startHeartBeatWatch() {
        mHandler.removeCallbacks(mHeartBeatRunnable);
        mHandler.postDelayed(mHeartBeatRunnable, HEARTBEAT_INTERVAL);
    }

    /**
     * Tears down the connection: closes and drops the impl, cancels the heartbeat and connect
     * timers, and cancels all reply watches. Pending data packets other than heartbeats are
     * reported as failed with reason disconnect. Then the state goes to idle.
     */
    private void stopConnect() {
        QuoteLog.i(TAG, "stopConnect");
        synchronized (mTcpSocketImplLock) {
            if (mSocketImpl != null) {
                mSocketImpl.stopConnect();
                mSocketImpl = null;
            }
        }

        mHandler.removeCallbacks(mHeartBeatRunnable);
        mHandler.removeCallbacks(mTcpConnectingTimeOutRunnable);
        synchronized (PacketTimeOutRunnable.class) {
            for (PacketTimeOutRunnable submitRunnable : mPacketTimeOutRunableList) {
                mHandler.removeCallbacks(submitRunnable);
                OutPacket outPacket = submitRunnable.mOutPacket;
                if (outPacket.mCommand != 254 && outPacket instanceof DataOutPacket) {
                    if (mListener != null) {
                        mListener.onSendPacketFailed(outPacket, SendPacketFailedReason.disconnect);
                    }
                }
            }
            mPacketTimeOutRunableList.clear();
        }
        changeStatus(TcpSocketState.idle);
    }

    /**
     * The listener is cleared first, so the teardown that follows reports neither failed packets
     * nor status.
     */
    public void clean() {
        this.mListener = null;
        release();
    }

    public boolean connect(String serverUrl, int dns_type) {
        try {
            URI uri = URI.create(serverUrl);
            int port = uri.getPort() != -1 ? uri.getPort() : ((uri.getScheme().equals("wss") || uri.getScheme().equals("https")) ? 443 : 80);
            connect(uri.getHost(), port, dns_type);
        } catch (Exception e) {
            QuoteLog.i(TAG, "connect exception:" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Always tears down any previous connection first, then records the target and passes it to
     * the parser before connecting.
     */
    private void connect(String primaryServerAddr, int nPrimaryServerPort, int addrSource) {
        if (mIsLogOpen)
            QuoteLog.v(TAG, "connect");
        release();

        changeStatus(TcpSocketState.connect_prepare);

        mSrvAddr = primaryServerAddr;
        mSrvPort = nPrimaryServerPort;
        mSrvAddrSource = addrSource;

        if (mParser != null) {
            mParser.setSrvUrl(getConnectServerUrl());
            mParser.setSrvUrlSource(mSrvAddrSource);
        }

        QuoteLog.i(TAG, "startConnect mSrvAddr = " + mSrvAddr + " mSrvPort=" + mSrvPort + " mSrvAddrSource=" + mSrvAddrSource);
        // An empty host or zero port only logs and switches to idle; the connect attempt below
        // is skipped.
        if (TextUtils.isEmpty(mSrvAddr) || mSrvPort == 0) {
            QuoteLog.i(TAG, "startConnect cs server is null");
            changeStatus(TcpSocketState.idle);
            return;
        }
        synchronized (mTcpSocketImplLock) {
            // Reuses an existing impl, but release above has already nulled it, so a fresh one is
            // normally created here.
            if (mSocketImpl == null) {
                mSocketImpl = new TcpSocketImpl(mContext, mIsLogOpen);
                mSocketImpl.setOnTcpSocketListener(this);
            }
        }
        mConnectBeginTime = System.currentTimeMillis();

        // True only means the connect attempt started; completion arrives later through
        // onConntected or onError, and the 7000 ms timer covers the wait.
        boolean isSuccess = mSocketImpl.connect(mSrvAddr, mSrvPort);
        if (isSuccess) {
            mHandler.postDelayed(mTcpConnectingTimeOutRunnable, TCP_CONNECTING_TIMEOUT);
            changeStatus(TcpSocketState.tcp_connect_waiting);
        } else {
            changeStatus(TcpSocketState.idle);
        }

    }

    /**
     * Returns false without sending unless the handshake has completed. The send time is stamped
     * even on failure, but a watch is armed only after a successful send.
     */
    public boolean sendPacket(OutPacket outPacket) {
        if (mIsLogOpen)
            QuoteLog.v(TAG, "sendPacket packet:" + outPacket);
        boolean isSuccess = false;
        synchronized (mTcpSocketImplLock) {
            if (!isConnected()) {
                return false;
            }
            isSuccess = mSocketImpl.sendData(outPacket.pack());
            outPacket.mSendNetTime = System.currentTimeMillis();
            if (isSuccess) {
                sendPacketTimeoutWatch(outPacket);
            }
        }
        return isSuccess;
    }

    /**
     * The TCP link is up, so the connect timeout is cancelled and the handshake begins.
     */
    @Override
    public void onConntected() {
        QuoteLog.i(TAG, "TcpSocketManager onConntected");
        mHandler.removeCallbacks(mTcpConnectingTimeOutRunnable);
        sendHandShake();
    }

    /**
     * A send error clears that packet's watch. For handshake or heartbeat packets it drops the
     * connection; for data packets it only reports the failure with reason unknow, leaving the
     * connection open.
     */
    @Override
    public void onError(TcpSocketError errorCode, String errorMsg, Object data) {
        QuoteLog.i(TAG, "onError errorCode = " + errorCode.error_code + " errorMsg =" + errorMsg + " data =" + data);
        if (errorCode == TcpSocketError.connect_failed) {
            stopConnect();
        } else if (errorCode == TcpSocketError.send_data_exception) {
            if (data != null && data instanceof OutPacket) {
                OutPacket outPacket = (OutPacket) data;
                removeSendPacketWatch(outPacket);
                if (outPacket.mCommand == 255 || outPacket instanceof HandShakeOutPacket) {
                    stopConnect();
                } else if (outPacket.mCommand == 254) {
                    stopConnect();
                } else {
                    if (outPacket instanceof DataOutPacket) {
                        if (mListener != null) {
                            mListener.onSendPacketFailed(outPacket, SendPacketFailedReason.unknow);
                        }
                    }
                }
            }
        } else if (errorCode == TcpSocketError.disconnect) {
            QuoteLog.i(TAG, "连接断开， error:" + errorMsg);
            stopConnect();
        }
    }

    /**
     * mParser is dereferenced without a check, so setInPacketParser must be called before any data
     * arrives; the parser calls parserComplete for each packet it completes.
     */
    @Override
    public void onReceived(ByteBuffer buffer, long beginTime, long endTime) {
        mParser.parser(buffer, beginTime, endTime, this);
    }

    @Override
    public synchronized void parserComplete(InPacket inPacket) {
        if (mIsLogOpen)
            QuoteLog.v(TAG, "onReceived packet:" + inPacket);
        mHearbeatFailedCount = 0;
        OutPacket outPacket = null;
        if (!inPacket.isPush())
            outPacket = removeSendPacketWatch(inPacket);

        receivedPacket(inPacket, outPacket);
    }

    public void setOnTcpSocketListener(OnTcpSocketListener listener) {
        this.mListener = listener;
    }

    /**
     * Before any connect this yields "null:0".
     */
    public String getConnectServerUrl() {
        return mSrvAddr + ":" + mSrvPort;
    }

    public int getConnectServerUrlSource() {
        return mSrvAddrSource;
    }

    public TcpSocketState getState() {
        return mState;
    }

    public void setLogOpen(boolean isOpen) {
        this.mIsLogOpen = isOpen;
    }

    /**
     * Only the server URL is pushed here; the address source is set on the parser during connect.
     */
    public void setInPacketParser(InPacketParser parser) {
        this.mParser = parser;
        if (mParser != null) {
            mParser.setSrvUrl(getConnectServerUrl());
        }
    }

    public InPacketParser getParser() {
        return mParser;
    }

    public interface OnTcpSocketListener {
        void onStatus(TcpSocketState status);

        void onReceived(InPacket result, OutPacket sendpacket);

        void onSendPacketFailed(OutPacket packet, SendPacketFailedReason reason);
    }

    public TcpConfig getConfig() {
        return mConfig;
    }

    private class PacketTimeOutRunnable implements Runnable {

        public OutPacket mOutPacket;

        public PacketTimeOutRunnable(OutPacket outPacket) {
            mOutPacket = outPacket;
        }

        /**
         * A handshake reply matches any handshake request. A heartbeat reply matches only
         * heartbeat requests, and a heartbeat request matches nothing else. Data packets match
         * when command, sub-command and client sequence are all equal.
         */
        public boolean compareInPacket(InPacket inPacket) {
            if (inPacket instanceof HandShakeInPacket && mOutPacket instanceof HandShakeOutPacket)
                return true;
            if (inPacket.mCommand == 253) {
                // a heartbeat response matches a heartbeat request
                if (mOutPacket.mCommand == 254)
                    return true;
            } else if (mOutPacket.mCommand == 254) {
                return false;
            } else if (inPacket instanceof DataInPacket && mOutPacket instanceof DataOutPacket) {
                DataInPacket dataInPacket = (DataInPacket) inPacket;
                DataOutPacket dataOutPacket = (DataOutPacket) mOutPacket;
                if (dataInPacket.mCommand == dataOutPacket.mCommand && dataInPacket.mSubCommand == dataOutPacket.mSubCommand && dataInPacket.mClientSeq == dataOutPacket.mClientSeq)
                    return true;
            }
            return false;
        }

        /**
         * Identity comparison, used when onError hands back the exact packet that failed.
         */
        public boolean compareOutPacket(OutPacket outPacket) {
            return mOutPacket == outPacket;
        }

        public boolean comparePacket(Packet packet) {
            if (packet instanceof InPacket)
                return compareInPacket((InPacket) packet);
            else if (packet instanceof OutPacket)
                return compareOutPacket((OutPacket) packet);
            return false;
        }

        @Override
        public void run() {
            if (mIsLogOpen)
                QuoteLog.i(TAG, "sendPacket timeout packet:" + mOutPacket);
            removeSendPacketWatch(mOutPacket);
            if (mOutPacket.mCommand == 255) {
                QuoteLog.i(TAG, "握手超时");
                stopConnect();
            } else if (mOutPacket.mCommand == 254) {
                if (System.currentTimeMillis() - mLastRectivedTime >= HEARTBEAT_INTERVAL) {
                    QuoteLog.i(TAG, "心跳超时");
                    mHearbeatFailedCount = mHearbeatFailedCount + 1;
                    if (mHearbeatFailedCount == HEARTBEAT_FAILED_MAX_COUNT) {
                        stopConnect();
                    } else {
                        startHeartBeatWatch();
                    }
                } else {
                    startHeartBeatWatch();
                }
            } else {
                if (mOutPacket instanceof DataOutPacket) {
                    // Copied to a local so that a concurrent clean() cannot null the listener
                    // between the check and the call.
                    TcpSocket.OnTcpSocketListener listener = mListener;
                    if (listener != null) {
                        listener.onSendPacketFailed(mOutPacket, SendPacketFailedReason.timeout);
                    }
                }
            }

        }
    }

}
