/*
 * Activity base that reads its ViewBinding class from the first type argument of the subclass's
 * declared superclass. It calls that class's static inflate by reflection and sets the binding
 * root as the content view. When that superclass is not parameterized, the layout-id path of
 * BaseActivity is used instead.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindActivity<T extends ViewBinding> extends BaseActivity {
    protected T mViewBinding;

    @Override
    protected void initContentView() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Example: A extends BaseBindActivity<ABinding> is parameterized. A subclass of A sees
        // plain A as its superclass and falls back to getLayoutId.
        if (!(genericSuperclass instanceof ParameterizedType)) {
            super.initContentView();
            return;
        }
        Class<T> cls = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        try {
            // 先尝试调用inflate(LayoutInflater inflater);的方法。
            Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class);
            // The static method is invoked with a null receiver.
            mViewBinding = (T) inflate.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());
        } catch (NoSuchMethodException e) {
            try {// 再尝试调用inflate(LayoutInflater inflater, ViewGroup root);的方法。
                // Tried only when the one-argument inflate is missing; it inflates against the
                // content frame. Any other failure is logged and leaves mViewBinding null.
                Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class);
                mViewBinding = (T) inflate.invoke(null, getLayoutInflater(), findViewById(android.R.id.content));
            } catch (Exception ex) {
                YXLog.e(TAG, ex);
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }
}
