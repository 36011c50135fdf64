package com.yx.basic.bean;

/**
 * 键值对对象
 *
 */
public class KeyValue<KEY, VALUE> {

    /**
     * 键值对对象创建
     * @param key 键
     * @param value 值
     * @param <KEY> 键类型
     * @param <VALUE> 值类型
     * @return 一个键值对对象
     */
    public static <KEY, VALUE> KeyValue<KEY, VALUE> create(KEY key, VALUE value) {
        // Factory that infers both type parameters from the arguments.
        return new KeyValue<>(key, value);
    }

    public final KEY mKey;

    public final VALUE mValue;

    public KeyValue(KEY key, VALUE value) {
        mKey = key;
        mValue = value;
    }
}
