/*
 * Lets an activity start another activity with a callback instead of overriding its result
 * handler. startActivityForResult creates the single manager on first use and registers it with
 * SingleManager. It then gives the listener a free request code from a reserved range, kept per
 * activity class, and launches the intent. When the result comes back, the activity forwards it to
 * onActivityResult, which pops that listener and calls it once.
 */
package com.yx.basic.base;

import android.content.Intent;
import android.util.SparseArray;

import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 管理Activity的startActivityForResult
 */
final class ActivityResultMgr implements Destroyable {
	private static final String TAG = "ActivityResultMgr";
	/**
	 * The range 0xFF00..0xFFFF, that is 65280..65535, gives 256 usable request codes per activity
	 * class.
	 */
	private static int REQUEST_CODE_MIN = 0xFF00;
	private static int REQUEST_CODE_MAX = 0xFFFF;
	
	/**
	 * Listeners are keyed by activity class, not by instance, so two live instances of one class
	 * draw codes from the same table.
	 */
	private Map<Class<? extends BaseActivity>, SparseArray<OnActivityResultListener>> mResultsMap = new HashMap<>();

	
	/**
	 * startActivityForResult返回将触发回调
	 * @return true表示是request表示由{@link ActivityResultMgr#startActivityForResult}启动的请求
	 */
	public static <T extends BaseActivity> boolean onActivityResult(T activity, int requestCode, int resultCode, Intent data) {
		YXLog.v(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
		ActivityResultMgr mgr = SingleManager.getSingle(ActivityResultMgr.class);
		// No manager means nothing was ever registered through startActivityForResult, so the
		// result is left to the caller.
		if(mgr == null) {
			return false;
		}
		
		OnActivityResultListener listener = mgr.popActivityResultListener(activity, requestCode);
		if(listener != null) {
			listener.onActivityResult(activity, requestCode, resultCode, data);
			return true;
		}
		
		return false;
	}	

	private OnActivityResultListener popActivityResultListener(BaseActivity activity, int requestCode) {
		OnActivityResultListener listener = null;
		// A code outside the reserved range returns null, so results for ordinary requests fall
		// through to false.
		if(requestCode >= REQUEST_CODE_MIN && requestCode <= REQUEST_CODE_MAX) {
			try {
				YXLog.i(TAG, "popActivitResultListener " + activity.getClass() + " , requestCode = " + requestCode);
				
				SparseArray<OnActivityResultListener> listenerArr = mResultsMap.get(activity.getClass());
				if(listenerArr != null) {
					listener = listenerArr.get(requestCode);
					// Removing the entry makes each listener fire at most once and frees its code
					// for reuse.
					listenerArr.remove(requestCode);
				}
			}catch(Throwable e) {
				YXLog.e(TAG, e);
			}
		}
		return listener;

	}

	private int pushActivityResultListener(BaseActivity activity, OnActivityResultListener listener) {
		int requestCode = REQUEST_CODE_MIN;
		try {
			SparseArray<OnActivityResultListener> listenerArr = mResultsMap.get(activity.getClass());
			if(listenerArr != null) {
				//usable min requestCode
				for(int index = REQUEST_CODE_MIN; index <= REQUEST_CODE_MAX; index++) {
					if(listenerArr.get(index) == null) {
						requestCode = index;
						break;
					}
				}
			}else{
				// A class seen for the first time keeps the default REQUEST_CODE_MIN.
				listenerArr = new SparseArray<OnActivityResultListener>();
				this.mResultsMap.put(activity.getClass(), listenerArr);
			}

			YXLog.i(TAG, "pushActivitResultListener:" + activity.getClass()
					+ ", requestCode = " + requestCode
					+", listenerArrSize = " + listenerArr.size());
			listenerArr.put(requestCode, listener);
		}catch(Throwable e) {
			YXLog.e(TAG, e);
		}
		// If an exception was logged above, the code is still returned and the launch still
		// happens.
		return requestCode;

	}
	
	public static <T extends BaseActivity> void startActivityForResult(T activity, 
			Intent intent, OnActivityResultListener listener) {
		ActivityResultMgr mgr = SingleManager.getSingle(ActivityResultMgr.class);
		if(mgr == null) {
			mgr = new ActivityResultMgr();
			SingleManager.putSingle(mgr);
		}

		int requestCode = mgr.pushActivityResultListener(activity, listener);

		YXLog.v(TAG, "startActivityForResult requestCode = " + requestCode);
		
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	public void destroy() {
		// After clearing, results still pending find no listener and onActivityResult returns
		// false.
		mResultsMap.clear();
	}
}
