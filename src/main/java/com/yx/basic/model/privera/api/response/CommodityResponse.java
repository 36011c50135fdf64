/*
 * Maps a commodity listing response into public fields: categories, each with its stocks and a
 * pair of background image URLs that are chosen by the current app skin.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.utils.AppUtils;

import java.util.List;

@Keep
public class CommodityResponse {
    
    public List<CommodityCategory> list;
    
    @Keep
    public static class CommodityCategory {
        public String code;
        public String name;
        public List<CommodityStock> stocks;
        public BgImage bgImage;
    }
    
    @Keep
    public static class BgImage {
        public String white;
        public String black;
        
        /**
         * Returns white when AppUtils.isWhiteSkin() is true and black otherwise, with no fallback
         * if the chosen one is null.
         */
        public String getImageUrl() {
            if (AppUtils.isWhiteSkin()) {
                return white;
            }
            return black;
        }
    }
    
    @Keep
    public static class CommodityStock {
        public String symbol;
        public String market;
        public String showName;
        @Nullable
        public Double price;
        @Nullable
        public Double rorRatio;
        @Nullable
        public Double roc;
        
        /**
         * Gson uses the implicit no-arg constructor here, so the initializer runs first and a
         * response without priceBase leaves it at 3.
         */
        @Nullable
        public int priceBase = 3;
    }
    
}
