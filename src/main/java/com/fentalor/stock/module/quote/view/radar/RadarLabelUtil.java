/*
 * Finds which label hit area in a list contains a given point.
 */
package com.fentalor.stock.module.quote.view.radar;

import java.util.List;

public abstract class RadarLabelUtil {

    /**
     * 查找包含该坐标的标签
     * @return 标签下标，未命中返回-1
     */
    public static int indexOfLabelAt(List<RadarLabelBean> radarLabelBeans, float x, float y){
        // Scans in list order, so when areas overlap the lowest index wins; an empty list gives
        // -1.
        for (int i = 0; i < radarLabelBeans.size(); i++) {
            RadarLabelBean radarLabelBean = radarLabelBeans.get(i);
            if (radarLabelBean.hitTest(x, y)) return i;
        }
        return -1;
    }

}
