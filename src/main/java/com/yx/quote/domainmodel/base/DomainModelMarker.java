package com.yx.quote.domainmodel.base;

/**
 *  领域模型标记类
 */
public abstract class DomainModelMarker {
}
