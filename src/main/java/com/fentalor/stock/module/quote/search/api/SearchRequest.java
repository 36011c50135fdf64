/*
 * Builds the body of a search call: a query text, the result type codes to search, and a page
 * window given by from and size. Every instance, whichever constructor makes it, also gets a
 * Filter whose SymbolFilter reads exclusions and markets from the feature strategy that
 * SingleManager returns at construction time. The static factories choose the type codes.
 * createOnTab maps a tab and sub-tab to them and shrinks the page to 4 for the mixed previews.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class SearchRequest {

    @SerializedName("q")
    public String q;
    public Integer[] searchTypes;
    public int from;
    public int size;
    public Filter filters = new Filter();

    @Keep
    static class Filter{
        public SymbolFilter symbolFilter = new SymbolFilter();
        @Keep
        static class SymbolFilter{

            /**
             * Runs for every SearchRequest because filters is initialized at its declaration;
             * getExcludeType3 and getSearchMarket must return non-null lists, since toArray is
             * called on them directly.
             */
            public SymbolFilter() {
                IFeatureStrategy  create = SingleManager.getFeatureStrategy();
                    List<Integer> excludeType3 = create.getExcludeType3();
                    this.excludeType3Arr  =  excludeType3.toArray(new Integer[excludeType3.size()]) ;

                    List<String> searchMarket  = create.getSearchMarket();
                    this.mktsArr = searchMarket.toArray( new String[searchMarket.size()]);
                // excludeNotSHSC stays 0 unless OPTIONAL_ZHT is supported and OPTIONAL_CN is not;
                // the other array fields keep their null defaults.
                if(create.isSupportFeature(Feature.OPTIONAL_ZHT)&& (!create.isSupportFeature(Feature.OPTIONAL_CN)) ){
                    excludeNotSHSC=1;
                }
            }
            public String[] excludeMktsArr;
            public int dailyMargin;
            public int excludeNotSHSC;
            public Integer []type2Arr;
            public Integer []type1Arr;
            public Integer []type3Arr;

            public Integer []excludeType3Arr;
            public Integer []excludeType2Arr;
            public Integer []excludeType1Arr;

            public String []mktsArr;
        }
    }

    /**
     * Used by the factories, which set the query fields themselves after the field initializer has
     * already built filters.
     */
    private SearchRequest() {}

    public  SearchRequest(String q , Integer[] types, int from, int size) {
        this.q = q;
        this.searchTypes = types;
        this.from = from;
        this.size = size;
    }


    public static SearchRequest create(String q, int from, int size, int itemType) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.q = q;
        searchRequest.searchTypes = new Integer[]{itemType};
        searchRequest.from = from ;
        searchRequest.size = size  ;
        return searchRequest;
    }
    /**
     * Same type pair as createOnTab with tab 2 and subTab 0, but keeps the caller's size.
     */
    public static SearchRequest createFund(String q, int from, int size  ) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.q = q;
        searchRequest.searchTypes = new Integer[]{2, 3};
        searchRequest.from = from ;
        searchRequest.size = size  ;
        return searchRequest;
    }

    /**
     * Example: tab 2 with subTab 0 gives types {2, 3} and size forced to 4, while tab 2 with
     * subTab 3 gives {3} and the caller's size. A subTab other than 0, 2 or 3 leaves searchTypes
     * null. Any tab outside 1 to 6 gives {1, 4} with size 4.
     */
    public static SearchRequest createOnTab(String q, int from, int size, int tab,int subTab) {
        SearchRequest searchRequest = new SearchRequest();
        // Set before the switch so the preview branches can replace it with 4.
        searchRequest.size = size  ;
        switch (tab) {
            case 1:
                searchRequest.searchTypes = new Integer[]{1};
                break;
            case 2:
                if (subTab == 0) {
                    searchRequest.searchTypes = new Integer[]{2, 3};
                    searchRequest.size = 4;
                } else if (2 == subTab){
                    searchRequest.searchTypes = new Integer[]{2};
                } else if (3 == subTab){
                    searchRequest.searchTypes = new Integer[]{3};
                }
                break;
            case 3:
                    searchRequest.searchTypes = new Integer[]{4};
                break;
            case 4:
                if (subTab == 0) {
                    searchRequest.searchTypes = new Integer[]{5, 6};
                    searchRequest.size = 4;
                }  else if (5 == subTab){
                    searchRequest.searchTypes = new Integer[]{5};
                } else if (6 == subTab){
                    searchRequest.searchTypes = new Integer[]{6};
                }
                break;
            case 5:
                searchRequest.searchTypes = new Integer[]{7};
                break;
            case 6:
                searchRequest.searchTypes = new Integer[]{8};
                break;
            default:
                searchRequest.searchTypes = new Integer[]{1, 4};
                searchRequest.size = 4;
                break;
        }
        searchRequest.q = q;
        searchRequest.from = from  ;
        return searchRequest;
    }



    /**
     * Searches all eight type codes starting from the first result, with one size given by the
     * caller.
     */
    public static SearchRequest createAll(String q, int size) {
        return new SearchRequest(q,new Integer[]{1, 2, 3, 4, 5, 6, 7, 8}, 0,size );
    }

    public static SearchRequest createCommunity(String q, int from, int size) {

        SearchRequest searchRequest = new SearchRequest();
        searchRequest.q = q;
        searchRequest.searchTypes = new Integer[]{5, 6};
        searchRequest.from = from ;
        searchRequest.size = size  ;
        return searchRequest;
    }
}
