/*
 * Keeps one asynchronous TCP link to a quote server over a non-blocking NIO socket. Each message
 * is framed with a 4-byte big-endian length prefix, and that length counts the prefix itself.
 * connect checks the network, stops any previous task and queues a new ConnectRunnable on a shared
 * pool. That task opens the channel, polls a selector, finishes the connect and then reads frames,
 * passing each body to the listener. sendData writes on the caller's thread through the same task,
 * and stopConnect only raises a flag that the pool thread checks before it closes the channel and
 * selector.
 */
package com.yx.quote.network.tcp;

import android.content.Context;

import com.yx.quote.QuoteLog;
import com.yx.quote.network.tcp.def.TcpSocketError;
import com.yx.quote.network.util.Util;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName TcpSocketImpl
 * @Description Tcp通信实现类，管理连接与读写流程，提供接收报文的监听
 */
final class TcpSocketImpl
{
	/**
	 * Counted with the 4-byte header, so the smallest accepted body is 14 bytes.
	 */
	private static final long PACKAGE_MIN_LEN= 18l;	// 包最小长度
	/**
	 * 10 MiB, i.e. 10,485,760 bytes. A frame whose header is outside the range from
	 * PACKAGE_MIN_LEN to this value drops the connection.
	 */
	private static final long PACKAGE_MAX_LEN= 1024*1024*10l;	// 包最大长度
	private static final String TAG = "TcpSocketImpl";
	private Context mContext;		// 上下文
	private boolean mIsLogOpen;		// 是否打开日志
	private String mServerAddr;		// 服务器地址
	private int mServerPort;		// 服务器端口
	private ConnectRunnable mSocketTask;	// 实际网络连接的socket任务

	/**
	 * Shared by every instance. A connection holds its thread until it stops, so at most eight
	 * connect at once; extra tasks wait in the unbounded queue instead of being rejected.
	 */
	private static ThreadPoolExecutor sConnectThreadPool = new ThreadPoolExecutor(8, 8, 5,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
		Thread th = new Thread(r, "tcp connect thread "+System.currentTimeMillis());
		// A new Thread inherits daemon status and priority from its creating thread, so both are
		// reset to fixed values here.
		if (th.isDaemon()) {
			th.setDaemon(false);
		}
		if (th.getPriority() != Thread.NORM_PRIORITY) {
			th.setPriority(Thread.NORM_PRIORITY);
		}
		return th;
	});
	static {
		// Lets even the eight core threads end after 5 idle seconds, so an unused pool holds no
		// threads.
		sConnectThreadPool.allowCoreThreadTimeOut(true);
	}

	private OnTcpSocketImplListener mListener;	// 报文接收侦听器

	/**
	 *@Description: TcpSocketImpl的构造函数，创建TcpSocketImpl管理器的实例
	 *@param context 上下文
	 *@param isLogOpen 是否打开网络日志
	 */
	public TcpSocketImpl(Context context, boolean isLogOpen) {
		mContext = context;
		mIsLogOpen = isLogOpen;
	}

	/**
	 * @Title: connect
	 * @Description: 建立socket链接（在线程池中异步连接服务器）
	 * @param serverAddr 服务器地址
	 * @param serverPort 服务器端口号
	 * @return 是否已发起链接
	 */
	public boolean connect(String serverAddr, int serverPort) {
		// Fails at once through the listener and leaves any running task untouched.
		if (!Util.checkNetwork(mContext)) {
			notifyError(TcpSocketError.connect_failed, "网络不通");
			return false;
		}
		// An existing task, connected or still connecting, is stopped before the address is
		// replaced, so only the newest task is tracked; the old one winds down on its own thread.
		if (mSocketTask != null) {
			stopConnect();
		}
		mServerAddr = serverAddr;
		mServerPort = serverPort;
		if (mIsLogOpen) {
			QuoteLog.i(TAG, "TcpSocket connect addr = " + serverAddr + ",port = " + serverPort);
		}
		// Returning true only means the task was queued; success arrives later through
		// onConntected and failure through onError.
		mSocketTask = new ConnectRunnable();
		sConnectThreadPool.execute(mSocketTask);
		return true;
	}

	/**
	 * @Title: isConnected    
	 * @Description: 获取链接状态，检查链接是否建立或者中断
	 */
	public boolean isConnected() {
		if (mSocketTask != null) {
			return mSocketTask.isConnected();
		}
		return false;
	}
	public boolean isConnectionPending() {
		if (mSocketTask != null) {
			return mSocketTask.isConnectionPending();
		}
		return false;
	}

	/**
	 *@Title: sendData    
	 *@Description: 发送数据
	 *@param data 要发送的数据
	 */
	public boolean sendData(ByteBuffer data) {
		if (mIsLogOpen) {
			QuoteLog.v(TAG, "sendPacket");
		}
		// Writing happens on the calling thread, not on the pool thread.
		if (!isConnected()) {
			return false;
		}
		return mSocketTask.writeData(data);
	}
	
	/**
	 * @Title: setOnTcpSocketListener
	 * @Description: 设置报文接收侦听器
	 * @param listener    报文接收侦听器
	 */
	public void setOnTcpSocketListener(OnTcpSocketImplListener listener) {
		mListener = listener;
	}
	
	/**
	 * Error reports made here carry no data object; only write failures pass the buffer.
	 */
	private void notifyError(TcpSocketError error, String msg) {
		if (mListener != null)
			mListener.onError(error, msg, null);
	}
	
	/**
	 * @Title: stopConnect
	 * @Description: 关闭socket链接
	 */
	public void stopConnect() {
		if (mIsLogOpen) {
			QuoteLog.v(TAG, "stopConnect");
		}
		if (mSocketTask != null) {
			// stop only sets a flag, so the old thread may still wait up to 200 ms in select
			// before it closes its channel. Clearing the field makes isConnected return false at
			// once.
			mSocketTask.stop();
			mSocketTask = null;
		}
	}

	/**
	 * @ClassName ConnectRunnable
	 * @Description TCP数据连接与读写任务处理
	 */
	private class ConnectRunnable implements Runnable
	{
		/**
		 * In milliseconds; bounds how long an idle loop takes to notice a stop request.
		 */
		private final static int MAX_SELECT_TIME_OUT = 200;
		private volatile boolean mStop = false;			// 是否退出（摧毁此次链接）
		private SocketChannel mSocketChanel;			// socket链接通道
		private Selector mSelector;						// 网络状态监视器	
		/**
		 * Serializes writers so the header and body of two frames sent from different threads
		 * never interleave.
		 */
		private Object mWirteLock = new Object();
		private ByteBuffer mWriteHeadBuf = ByteBuffer.allocate(4);  // 写数据时，数据头长度的缓存
		private ByteBuffer mReadHeadBuf = ByteBuffer.allocate(4);	// 读数据时，数据头长度的缓存
		/**
		 * Grown to fit the largest frame seen and never shrunk; reused for every frame.
		 */
		private ByteBuffer mReadBodyBuf = ByteBuffer.allocate(2048); // 读数据时，包体数据的缓存
		
		public ConnectRunnable() {
			mStop = false;
		}
		
		/**
		 * Sets the flag first so the read and run loops exit, then reports.
		 */
		private void disconnect(String errorMsg){
			stop();
			reportError(TcpSocketError.disconnect, errorMsg);		
		}
		
		/**
		 * Makes one selector pass and returns on timeout, so run can re-check mStop between
		 * passes.
		 */
		private void onConnecting() throws Exception {
			if (!mStop && mSocketChanel != null && mSelector != null)
			{
				int result = mSelector.select(MAX_SELECT_TIME_OUT);
				if (result <= 0) {
					return;
				}
				Set<SelectionKey> keyset = mSelector.selectedKeys();
				Iterator<SelectionKey> it = keyset.iterator();
				SelectionKey key = null;
				while (it.hasNext() && !mStop)
				{
					if (mSocketChanel == null || mSelector == null) return;
					key = it.next();
					it.remove();
					if (!key.isValid())
						continue;
					if (key.isConnectable())
					{
						if (isLogOpen()) {
							QuoteLog.v(TAG, "connecting");
						}
						int count = 1;
						// On a non-blocking channel finishConnect returns false while the connect
						// is pending, so this spins until it returns true or throws. A refusal
						// surfaces as the ConnectException that run catches.
						while(!mSocketChanel.finishConnect()) {
							if (isLogOpen()) {
								QuoteLog.v(TAG, "connecting " + count);
							}
							count++;
						}
						if (isLogOpen()) {
							QuoteLog.v(TAG, "getTcpNoDelay:"+mSocketChanel.socket().getTcpNoDelay());
							QuoteLog.v(TAG, "connected");
						}
						if (!mStop && getListener() != null) {
							getListener().onConntected();
						}
						// Once connected the key switches from connect to read interest.
						key.interestOps(SelectionKey.OP_READ);
					} else if (key.isReadable()) {
						// readData drains whole frames until no header byte is waiting, then comes
						// back here.
						readData();
						key.interestOps(SelectionKey.OP_READ);
					}
				}
			}
		}
		
		/**
		 * The channel is registered for OP_CONNECT before connect is called. Any failure,
		 * including name resolution, is reported as connect_failed with the exception text.
		 */
		private void onCreate() {
			try {
				mSocketChanel = SocketChannel.open();
				mSocketChanel.configureBlocking(false);
				mSelector = Selector.open();
				mSocketChanel.register(mSelector, SelectionKey.OP_CONNECT);
				mSocketChanel.connect(new InetSocketAddress(InetAddress.getByName(getServerAddr()), getServerPort()));
			} catch (Throwable e) {
				if (isLogOpen()) {
					QuoteLog.i(TAG, "Connect failed:" + e.toString());
				}
				reportError(TcpSocketError.connect_failed, "服务器连接失败:" + e.getMessage());
			} 
		}
		
		/**
		 * Close errors are only logged. The fields are nulled afterwards, so isConnected and
		 * writeData see no channel.
		 */
		private synchronized void onDestory() {
			try {
				if (mSocketChanel != null)
					mSocketChanel.close();
				if (mSelector != null)
					mSelector.close();
			} catch (Throwable e) {
				if (isLogOpen()) {
					QuoteLog.i(TAG, "close failed:" + e.toString());
				}
			}
			mSocketChanel = null;
			mSelector = null;
		}
		
		/**
		 * Blocks for up to 200 ms until data arrives instead of spinning on zero-byte reads. It
		 * uses a separate selector that is opened and closed on each call.
		 */
		private void waitReadable() throws Exception {
			Selector selector = Selector.open();
			try {
				mSocketChanel.register(selector, SelectionKey.OP_READ);
				selector.select(MAX_SELECT_TIME_OUT);
			} finally {
				selector.close();
			}
		}

		/**
		 * Example: header bytes 00 00 00 20 give packetLen 32, so 28 body bytes are read before
		 * onReceived.
		 */
		private void readData() {
			if (isLogOpen()) {
				QuoteLog.v(TAG, "readData");
			}
			while (!mStop)
			{
				try {
					long readBeginTime = System.currentTimeMillis();
					((Buffer) mReadHeadBuf).clear();
					// 分两次接收数据，先接收包头，解析出整个包的长度
					// 1.读取包头
					while (!mStop && mReadHeadBuf.hasRemaining())
					{
						int headLen = mSocketChanel.read(mReadHeadBuf);
						// A negative count means the peer closed the stream.
						if (headLen < 0) {
							disconnect("服务器断开连接");
							return;
						}
						// Nothing was available for this header, so return to the selector; a
						// header split across reads waits here until all 4 bytes arrive.
						if (mReadHeadBuf.position() == 0) return;
						// Part of the header has arrived but nothing came this time, so wait for
						// more.
						if (headLen == 0) {
							waitReadable();
						}
					}
					((Buffer) mReadHeadBuf).flip();
					
					int packetLen = mReadHeadBuf.getInt();
					if (isLogOpen()) {
						QuoteLog.v(TAG, "readData packetLen = " + packetLen);
					}
					// Example: a header of 10 is below 18 and drops the link rather than reading a
					// bogus body.
					if (packetLen < PACKAGE_MIN_LEN || packetLen > PACKAGE_MAX_LEN) {
						disconnect("invalid package length: " + packetLen);
						return;
					}
					
					// 2.包头涵盖自身大小，所以要去掉包头自身的大小
					int dataLen = packetLen-4;
					if (isLogOpen()) {
						QuoteLog.v(TAG, "readData bodyLen = " + dataLen);
					}
					if (mReadBodyBuf.capacity() < dataLen) {
						mReadBodyBuf = ByteBuffer.allocate(dataLen);
					}
					((Buffer) mReadBodyBuf).clear();
					((Buffer) mReadBodyBuf).limit(dataLen);
					
					// 3.读取包数据（去掉包头的数据）
					while (!mStop && mReadBodyBuf.hasRemaining())
					{
						// The body is read to exactly dataLen bytes because the limit was set to
						// it.
						int readLen = mSocketChanel.read(mReadBodyBuf);
						if (readLen < 0) {
							disconnect("服务器断开连接");
							return;
						}
						if (readLen == 0) {
							waitReadable();
						}
					}
					
					((Buffer) mReadBodyBuf).flip();
					// 步骤 4: recive to app layer
					long readEndTime = System.currentTimeMillis();
					if (!mStop) {
						// The listener gets the shared body buffer with position 0 and limit
						// dataLen. It is cleared for the next frame, so its contents must be used
						// or copied before the call returns.
						getListener().onReceived(mReadBodyBuf, readBeginTime, readEndTime);
					}
				} catch (Throwable e) {
					if (isLogOpen()) {
						QuoteLog.i(TAG, "readData error:" + e.toString());
					}
					// Any failure, including one thrown by the listener, sets the stop flag, so
					// the loop ends after this.
					disconnect("读取数据异常：" + e.toString());
				}
			}
		}

		private boolean writeData(ByteBuffer buff) {
			if (isLogOpen()) {
				QuoteLog.v(TAG, "writeData");
			}
			
			// Checked before the lock, so a stopped or closed task refuses the write without
			// waiting on another writer.
			if (mStop || buff == null || mSocketChanel == null || !mSocketChanel.isConnected()) {
				return false;
			}
			synchronized(mWirteLock){
				long beginTime = System.currentTimeMillis();
				try {
					int bytesWrite;
					//整个包数据的长度包括buff.limit()及四字节的包头长度
					int dataLen = buff.limit() + 4;
					
					//包头
					((Buffer) mWriteHeadBuf).clear();
					// The header is the buffer's limit plus 4; for a limit of 100 it writes 104.
					mWriteHeadBuf.putInt(dataLen);
					((Buffer) mWriteHeadBuf).flip();
					// A non-blocking write can send fewer bytes than asked, so each loop repeats
					// until the buffer is drained or the task stops.
					while (!mStop && mWriteHeadBuf.hasRemaining()) {
						bytesWrite = mSocketChanel.write(mWriteHeadBuf);
						if (isLogOpen()) {
							QuoteLog.v(TAG, "writeData headbuf len = " + bytesWrite);
						}
					}
					
					//包数据
					while (!mStop && buff.hasRemaining()) {
						bytesWrite = mSocketChanel.write(buff);
						if (isLogOpen()) {
							QuoteLog.v(TAG, "writeData data len = " + bytesWrite);
						}
					}
				} catch (Throwable e) {
					if (isLogOpen()) {
						QuoteLog.i(TAG, "writeData error:" + e.toString());
					}
					if (!mStop && getListener() != null) {
						getListener().onError(TcpSocketError.send_data_exception, "发送数据异常:" + e.toString(), buff);
					}
				}
				if (isLogOpen()) {
					long endTime = System.currentTimeMillis();
					QuoteLog.v(TAG, "本次一共写入耗时:"+(endTime-beginTime) + "毫秒" + " beginTime:"+beginTime+" endTime:"+endTime);
				}
				// Returns true even when a write threw or stopped part way. The failure reaches
				// the caller only through onError, which receives the buffer as its data.
				return true;
			}
		}

		public boolean isConnected() {
			return !mStop && mSocketChanel != null && this.mSocketChanel.isConnected();
		}
		public boolean isConnectionPending() {
			// Unlike isConnected, this ignores the stop flag.
			return mSocketChanel != null && this.mSocketChanel.isConnectionPending();
		}

		/**
		 * A ConnectException is reported and the loop keeps polling. Any other error is reported
		 * as a disconnect and ends the loop, and both paths finish in onDestory.
		 */
		@Override
		public void run() {
			if (mStop) {
				return;
			}
			onCreate();
			while (!mStop) {
				try {
					onConnecting();
				} catch (ConnectException e) {
					reportError(TcpSocketError.connect_failed, e.getMessage());
				} catch (Throwable e){
					if (isLogOpen()) {
						QuoteLog.i(TAG, "disconnect:" + e.toString());
					}
					reportError(TcpSocketError.disconnect, e.getMessage());
					break;
				}
			}
			onDestory();
		}

		/**
		 * Called from the caller's thread through stopConnect and from the pool thread through
		 * disconnect. The volatile flag makes the change visible to both.
		 */
		public void stop() {
			if (isLogOpen()) {
				QuoteLog.v(TAG, "ConnectRunnable stop");
			}
			mStop = true;
		}
	}

	/**
	 * Callbacks run on the pool thread, or on the caller's thread for send errors. beginTime and
	 * endTime are millisecond timestamps around each frame's read.
	 */
	public interface OnTcpSocketImplListener {
		void onReceived(ByteBuffer byteBuffer, long beginTime, long endTime);
		void onError(TcpSocketError error, String msg, Object data);
		void onConntected();
	}

	private OnTcpSocketImplListener getListener() {
		return mListener;
	}
	private String getServerAddr() {
		return mServerAddr;
	}
	private int getServerPort() {
		return mServerPort;
	}
	private boolean isLogOpen() {
		return mIsLogOpen;
	}
	/**
	 * Goes through notifyError, so a missing listener is tolerated here.
	 */
	private void reportError(TcpSocketError error, String msg) {
		notifyError(error, msg);
	}
}
