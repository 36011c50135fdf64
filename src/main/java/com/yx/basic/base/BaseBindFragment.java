/*
 * Fragment base that inflates the ViewBinding named by the first type argument of the subclass's
 * superclass. It uses the binding's static inflate(inflater, container, false), passes the root to
 * initBaseView and returns it as the fragment's view.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindFragment<T extends ViewBinding> extends BaseFragment {
    protected T mViewBinding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A subclass whose superclass is not parameterized gets BaseFragment's own view creation.
        if (!(genericSuperclass instanceof ParameterizedType)) {
            return super.initContentView(inflater, container);
        }
        Class<T> cls = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        try {
            Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false, so the fragment framework adds the returned root to the
            // container.
            mViewBinding = (T) inflate.invoke(null, inflater, container, false);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            // On any reflection failure the fragment gets no view and initBaseView is not called.
            return null;
        }
        View contentView = mViewBinding.getRoot();
        initBaseView(contentView);
        return contentView;
    }
}
