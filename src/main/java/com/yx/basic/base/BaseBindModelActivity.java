/*
 * Activity base that takes its ViewBinding and ViewModel classes from type arguments 0 and 1 of
 * the subclass's superclass. It inflates the binding with the one-argument inflate, sets its root
 * as content, and then gets the ViewModel from a provider scoped to this activity.
 */
package com.yx.basic.base;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindModelActivity<V extends ViewBinding, VM extends ViewModel> extends BaseBindActivity<V> {
    protected VM mViewModel;

    @Override
    protected void initContentView() {
        Type type = getClass().getGenericSuperclass();
        // The cast is unconditional, so the subclass has to extend this class directly with both
        // type arguments.
        ParameterizedType parameterizedType = (ParameterizedType) type;
        try {
            //初始化binding
            Class<V> cls = (Class<V>) parameterizedType.getActualTypeArguments()[0];
            Method inflate = cls.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBinding = (V) inflate.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());
            //初始化model
            Class<VM> clsViewModel = (Class<VM>) parameterizedType.getActualTypeArguments()[1];
            // NewInstanceFactory needs a public no-argument constructor. Because the provider is
            // scoped to this activity, the same instance comes back after a configuration change.
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clsViewModel);
        } catch (Exception e) {
            // A failure after the binding step leaves mViewModel null while the content is already
            // set.
            YXLog.e(TAG, e);
        }
    }
}
