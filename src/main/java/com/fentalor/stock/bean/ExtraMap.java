/*
 * Wraps one raw, untyped Map in a Serializable holder; serializing succeeds only if the stored map
 * and its contents are serializable.
 */
package com.fentalor.stock.bean;

import java.io.Serializable;
import java.util.Map;

public class ExtraMap implements Serializable {

    public ExtraMap() {
    }

    public void setMap(Map map) {
        this.map = map;
    }

    private Map map;

    public Map getMap() {
        return map;
    }

}
