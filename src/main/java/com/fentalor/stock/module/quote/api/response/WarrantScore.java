/*
 * Holds a rank, an overall score and four component scores as plain integers.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

//窝轮牛熊综合排行|评分
@Keep
public class WarrantScore {
    public int moneynessScore;
    public int rank;
    public int spreadScore;
    public int outstandingScore;
    public int maturityDateScore;
    public int score;
}
