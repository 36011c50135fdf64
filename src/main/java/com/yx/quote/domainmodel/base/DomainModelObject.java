/*
 * Base for model objects, reporting the default object type string DomainObject.
 */
package com.yx.quote.domainmodel.base;

/**
 *  自定义对象基类，在项目中均继承这个类。
 */
public abstract class DomainModelObject {
    public String getObjectType(){
        return "DomainObject";
    }
}
