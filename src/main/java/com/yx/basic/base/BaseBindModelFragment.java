/*
 * Gives view-binding fragments a ViewModel once the base view is set up. A subclass may supply one
 * from initViewModel; otherwise ViewModelProvider creates one from the class's second generic type
 * argument.
 */
package com.yx.basic.base;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseBindModelFragment<V extends ViewBinding, VM extends ViewModel> extends BaseBindFragment<V> {
    protected VM mViewModel;

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            ParameterizedType types = (ParameterizedType) type;
            try {
                // Index 1 is VM because the direct generic superclass lists V then VM. A failure
                // inside this try is logged and leaves mViewModel null.
                Class<VM> modelClass = (Class<VM>) types.getActualTypeArguments()[1];
                mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        }
    }

    protected VM initViewModel() {
        return null;
    }
}
