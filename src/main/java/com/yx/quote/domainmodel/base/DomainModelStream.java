/*
 * Base for streams held by the domain model manager: subclasses supply the registration key, an
 * equality test and a clone, while this class holds a data source tag, an optional error and a
 * time-ordered map of named time points. copyData moves those three from another stream. The time
 * link methods lock on the map itself so nodes can be added from several threads.
 */
package com.yx.quote.domainmodel.base;

import com.yx.quote.domainmodel.model.error.ErrorInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.TreeMap;

/**
 * 数据流基类
 */
public abstract class DomainModelStream extends DomainModelObject {

    /**
     * 数据源：未知、推送、请求、订阅
     */
    public static final String SOURCE_UNKONW = "unknow";
    public static final String SOURCE_PUSH = "push";
    public static final String SOURCE_REQUEST = "request";
    public static final String SOURCE_SUBSCRIBE = "subscribe";

    /**
     *  数据源，用于标记当前数据是从推送过来的，还是实时请求过来的
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD,ElementType.PARAMETER,ElementType.LOCAL_VARIABLE,ElementType.METHOD})
    public @interface DataSource{}

    /**
     * Starts as unknow until a source is set; isDataSource counts only push and request, not
     * subscribe or unknow.
     */
    protected String mSource = SOURCE_UNKONW;

    /**
     * 请求结果的错误信息
     */
    protected ErrorInfo mError;

    /**
     * 请求或推送返回时记录时间点
     */
    protected TreeMap<Long,String> mTimeLinkMap = new TreeMap<>();

    /**
     * 获取域模型管理器中对象注册的key值，主要用作HashMap的键值
     * @return
     */
    public abstract String getKeyValue();

    /**
     * 判断当前自己对象和其他对象是否相等,由子类按需去实现
     * @param other
     * @return
     */
    public abstract boolean equals(DomainModelStream other);

    /**拷贝其他对象的错误信息、数据源和时间点记录至当前对象
     * @param dataObject
     */
    protected void copyData(DomainModelStream dataObject){
        // The error reference is shared rather than duplicated, and time links are replaced rather
        // than merged: this stream's nodes are cleared before the other stream's are added.
        this.mError = dataObject.mError;
        this.mSource = dataObject.getSource();
        cleanTimeLinkMap();
        putTimeLinkMap(dataObject.getTimeLinkMap());
    }

    /**
     * 深度克隆，返回自己的对象，注意，一定要是新的对象，不能是原来
     * @return
     */
    @Override
    public abstract  DomainModelStream clone();

    //对外部暴露的使用接口
    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public boolean isPushSource(){
        return SOURCE_PUSH.equals(mSource);
    }

    public boolean isRequestSource(){
        return SOURCE_REQUEST.equals(mSource);
    }

    public boolean isSubscribeSource(){
        return SOURCE_SUBSCRIBE.equals(mSource);
    }

    public boolean isDataSource(){
        return isRequestSource()||isPushSource();
    }

    /**
     * 是否订阅
     * @return
     */
    public boolean isSubscribe(){
        // Base streams never subscribe, so DomainModelManager's refresh timer refreshes them with
        // sendRequest rather than anewRequest.
        return false;
    }
    public boolean isSuccessed() {
        // Success means no error is set; setErrorInfo with null makes a stream successful again.
        return mError==null;
    }

    public ErrorInfo getError() {
        return mError;
    }

    public void setErrorInfo(String source,int errorCode,String errorMsg){
        mError = new ErrorInfo(source, errorCode, errorMsg);
    }

    public void setErrorInfo(ErrorInfo errorInfo){
        mError = errorInfo;
    }

    @Override
    public String toString() {
        return getKeyValue()+" source = "+getSource()+", "+"Error:"+getError();
    }

    public void putTimeLinkNode(long time, String name) {
        synchronized (mTimeLinkMap) {
            // Keys are millisecond times, so two nodes in the same millisecond keep only the later
            // name.
            mTimeLinkMap.put(time, name);
        }
    }

    public TreeMap<Long, String> getTimeLinkMap() {
        synchronized (mTimeLinkMap) {
            // Returns the live map, not a copy; the lock covers only reading the reference.
            return mTimeLinkMap;
        }
    }

    public void putTimeLinkMap(TreeMap<Long,String> map){
        // Locks this map first and then the other, so neither changes under code holding its lock
        // during putAll.
        synchronized (mTimeLinkMap) {
            synchronized (map) {
                mTimeLinkMap.putAll(map);
            }
        }
    }

    public void cleanTimeLinkMap() {
        synchronized (mTimeLinkMap) {
            mTimeLinkMap.clear();
        }
    }

    public long timeLinkInterval() {
        synchronized (mTimeLinkMap) {
            if (mTimeLinkMap.size() > 1) {
                // Span from first to last node: nodes at 1000 and 1350 give 350; fewer than two
                // nodes give 0.
                return mTimeLinkMap.lastEntry().getKey() - mTimeLinkMap.firstEntry().getKey();
            } else {
                return 0;
            }
        }
    }
}
