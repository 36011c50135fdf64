/*
 * Adds subscription state to a stream: an enable switch that gates the subscribe flag, a quote
 * level, and a stream type with a predicate for each nonzero type. isSubscribe here reports the
 * flag, which DomainModelManager's refresh timer uses to choose anewRequest over sendRequest.
 */
package com.yx.quote.domainmodel.base;

import com.yx.quote.domainmodel.model.Stock;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 具有订阅能力的数据
 */
public abstract class SubscribableStream extends DomainModelStream {

    protected boolean isSubscribe;

    protected boolean isSubscribeEnable = true;

    protected int quoteLevel;

    @Override
    public boolean isSubscribe(){
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe){
        // While subscription is disabled, any call forces the flag to false.
        if(isSubscribeEnable){
            this.isSubscribe = subscribe;
        }else{
            this.isSubscribe = false;
        }
    }

    public void setSubscribeEnable(boolean enable){
        // Disabling does not clear a flag that is already set; it only affects later setSubscribe
        // calls.
        this.isSubscribeEnable = enable;
    }

    public boolean isSubscribeEnable() {
        return isSubscribeEnable;
    }

    public int getQuoteLevel(){
        return quoteLevel;
    }

    public void setQuoteLevel(int level){
        quoteLevel = level;
    }

    public static final int STREAM_TYPE_NORMAL = 0;//普通的股票
    public static final int STREAM_TYPE_USOPTION = 1;//美股期权
    public static final int STREAM_TYPE_CRYPTOS = 2;//加密货币
    public static final int STREAM_TYPE_FX = 3;//外汇


    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD,ElementType.PARAMETER,ElementType.LOCAL_VARIABLE,ElementType.METHOD})
    public @interface StreamType{}

    /**
     * Defaults to the normal type, so isUSOption, isCryptos and isFX all return false until the
     * type is changed.
     */
    protected @StreamType int streamType = STREAM_TYPE_NORMAL;

    public boolean isUSOption(){return streamType == STREAM_TYPE_USOPTION;
    }

    public boolean isCryptos(){
        return streamType == STREAM_TYPE_CRYPTOS;
    }

    public boolean isFX(){
        return streamType == STREAM_TYPE_FX;
    }

    protected boolean isTargetQuoteUnknownStock(String key) {
        // True for keys that Stock.isHKStock or Stock.isSGStock accepts.
        return Stock.isHKStock(key) || Stock.isSGStock(key);
    }
}
