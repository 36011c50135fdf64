/*
 * Holds a main security with its optional AH and ADR counterparts, plus the AHStockData and
 * ADRHStockData set for them through setDatas. Identity rests on the main security alone, while
 * the key string also lists whichever counterparts are present. clone builds a new instance from
 * the three ids and then copies the data across.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.secu.SecuID;

/**
 * AH/ADR扩展信息
 */

public class ExtStockStream extends DomainModelStream {

    private SecuID main;
    private SecuID ah;
    private SecuID adr;

    private AHStockData mAHStockData;
    private ADRHStockData mADRHStockData;

    public ExtStockStream(SecuID main, SecuID ah, SecuID adr) {
        this.main = main;
        this.ah = ah;
        this.adr = adr;
    }

    /**
     * main must be non-null, and each counterpart is appended, space-separated, only when it is
     * present. For example, a main of hk:A with no AH and an ADR of us:B gives
     * "ExtStockStream->hk:A us:B".
     */
    private String getKey() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtStockStream->").append(main.getMarket()).append(":").append(main.getCode());
        if (ah != null) {
            sb.append(" ").append(ah.getMarket()).append(":").append(ah.getCode());
        }
        if (adr != null) {
            sb.append(" ").append(adr.getMarket()).append(":").append(adr.getCode());
        }
        return sb.toString();
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }
        super.copyData(stream);
        ExtStockStream extStockStream = (ExtStockStream) stream;
        // The ids are copied too, because equals matches on main only and the source may list
        // different counterparts.
        this.main = extStockStream.main;
        this.ah = extStockStream.ah;
        // The AH/ADR data objects are copied as well, so a clone keeps the data set via setDatas.
        this.adr = extStockStream.adr;
        this.mAHStockData = extStockStream.mAHStockData;
        this.mADRHStockData = extStockStream.mADRHStockData;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ExtStockStream) {
            ExtStockStream stream = (ExtStockStream) obj;
            // AH and ADR ids are ignored, so two streams for the same main security compare equal.
            return main.equalsId(stream.main);
        }
        return false;
    }

    public ADRHStockData getADRHStockData() {
        return mADRHStockData;
    }

    public AHStockData getAHStockData() {
        return mAHStockData;
    }

    public SecuID getAdr() {
        return adr;
    }


    public SecuID getAh() {
        return ah;
    }


    @Override
    public String getKeyValue() {
        return getKey();
    }

    public SecuID getMain() {
        return main;
    }

    /**
     * Both values are replaced together, and passing null for one clears it.
     */
    public void setDatas(AHStockData mAHStockData, ADRHStockData mADRHStockData) {
        this.mAHStockData = mAHStockData;
        this.mADRHStockData = mADRHStockData;
    }


    @Override
    public DomainModelStream clone() {
        ExtStockStream modelStream = new ExtStockStream(main, ah, adr);
        modelStream.copyData(this);
        return modelStream;
    }

}
