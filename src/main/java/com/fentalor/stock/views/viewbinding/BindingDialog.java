/*
 * Base for bottom-anchored dialogs whose content comes from a view binding class: either the one
 * returned by getBindingClass or the first type argument of the nearest parameterized superclass.
 * That class's static inflate(LayoutInflater) is invoked reflectively, its root becomes the
 * content view, and initConfig then makes the window full width, transparent, bottom-aligned and
 * non-cancelable. Any failure is logged and can leave mViewBinding null. This class never calls
 * initView itself.
 */
package com.fentalor.stock.views.viewbinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * desc   : 基础弹窗
 */
public abstract class BindingDialog<T extends ViewBinding> extends Dialog {
    /**
     * 自动反射生成的binding
     */
    protected T mViewBinding;

    public BindingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        try {
            // A non-null override skips the generic lookup; this is needed when the nearest
            // parameterized superclass has a first type argument that is not the binding.
            Class<?> clazz = getBindingClass();
            if (clazz == null) {
                Type type = getParameterizedType(getClass());
                if (type == null) {
                    // No parameterized superclass up to Object, so the dialog gets no content and
                    // no initConfig.
                    return;
                }
                clazz = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBinding = (T) method.invoke(null, LayoutInflater.from(context));
            View view = mViewBinding.getRoot();
            setContentView(view);

            initConfig(context);
        } catch (Exception e) {
            YXLog.e(getClass().getSimpleName(), e);
        }

    }

    /**
     * 返回binding的clazz
     *
     * @return class
     */
    protected Class<T> getBindingClass() {
        return null;
    }


    /**
     * Walks up from mClass until a generic superclass with type arguments appears; Object yields
     * null because its generic superclass is null.
     */
    protected Type getParameterizedType(Class<?> mClass) {
        if (mClass == null) {
            return null;
        }
        Type type = mClass.getGenericSuperclass();
        if (type == null) {
            return null;
        } else if (!(type instanceof ParameterizedType)) {
            return this.getParameterizedType(mClass.getSuperclass());
        } else {
            return type;
        }
    }

    /**
     * 弹出层初始化，别忘记使用mViewBinding
     */
    protected abstract void initView();

    protected void initConfig(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));


        dialogWindow.setGravity(Gravity.BOTTOM);
        // A context that is not an Activity throws ClassCastException into the constructor's catch
        // block, after width, background and gravity are already set.
        setOwnerActivity((Activity) context);
    }

    /**
     * 设置窗口高度.
     */
    protected void setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = height;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 获取窗口高度.
     */
    protected int getHeight() {
        Window window = getWindow();
        if (window != null) {
            return window.getAttributes().height;
        }
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so callers cannot tell a missing window
        // from a match-parent height.
        return -1;
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
