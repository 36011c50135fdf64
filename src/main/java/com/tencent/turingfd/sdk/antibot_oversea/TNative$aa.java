/*
 * Declares methods that are implemented in native code and have no Java body. Ten of them return a
 * SparseArray<Object> and take one named result, together with a Context, a byte array, String
 * maps and int flags. Others return a String or a byte array, or take an InvocationHandler, an
 * AtomicReference holder and a ClassLoader. The nested bb class is a ServiceConnection with a
 * native connect callback and an empty disconnect callback.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class TNative$aa {

    /**
     * Native methods are matched to their implementation by class, method name and parameter
     * types. Renaming this class, its package or a method, or changing a parameter type, makes
     * calls fail with UnsatisfiedLinkError.
     */
    public static native SparseArray<Object> a90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params, Map<Integer, String> extras, int flag);

    public static native SparseArray<Object> b90_B70769D4FD8689EC(SparseArray<Object> result, byte[] data,
            Map<String, String> params, int flag);

    public static native SparseArray<Object> c90_B70769D4FD8689EC(SparseArray<Object> result, Context context);

    public static native SparseArray<Object> d90_B70769D4FD8689EC(SparseArray<Object> result, Context context, int flag);

    public static native SparseArray<Object> e90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params, int flag);

    public static native SparseArray<Object> f90_B70769D4FD8689EC(SparseArray<Object> result, byte[] data, int flag);

    public static native SparseArray<Object> g90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params, int flag);

    public static native SparseArray<Object> h90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params, int flag);

    public static native SparseArray<Object> i90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params, Object first, Object second, Object third);

    public static native String j90_B70769D4FD8689EC();

    public static native byte[] k90_B70769D4FD8689EC(byte[] data);

    public static native void l90_B70769D4FD8689EC(InvocationHandler handler, AtomicReference<Object> holder,
            ClassLoader loader);

    public static native SparseArray<Object> m90_B70769D4FD8689EC(SparseArray<Object> result, Context context,
            Map<String, String> params);

    /**
     * A dropped connection reaches onServiceDisconnected, which does nothing, so no code here is
     * told about it.
     */
    public static class bb implements ServiceConnection {
        @Override
        public native void onServiceConnected(ComponentName name, IBinder service);

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
