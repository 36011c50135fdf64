/*
 * Gathers the HTTP calls behind the news feeds, live and recorded shows, video topics,
 * collections, banners and push settings. A nested Retrofit interface declares each endpoint with
 * its path, headers and query or body parameters. The outer class exposes public methods that call
 * those interface methods through the inherited mBaseServices field and return the result of the
 * inherited observe helper, so callers get an RxJava Observable of BaseResponse. A few wrappers do
 * more than forward: they read the app language from Global, replace an empty article id with "0",
 * fix an offset, or build request bodies from plain arguments.
 */
package com.fentalor.stock.module.information.api;

import android.text.TextUtils;

import com.fentalor.stock.module.information.api.bean.AppPushList;
import com.fentalor.stock.module.information.api.bean.PushSettingsStyle;
import com.fentalor.stock.module.information.api.request.CollectionRequest;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.request.CommentRequest;
import com.fentalor.stock.module.information.api.request.CourseBatchTopicDetailRequestBody;
import com.fentalor.stock.module.information.api.request.CourseTopicDetailRequestBody;
import com.fentalor.stock.module.information.api.request.CourseTopicRequestBody;
import com.fentalor.stock.module.information.api.request.FeedBackRequestBody;
import com.fentalor.stock.module.information.api.request.InformationUserPermissionReq;
import com.fentalor.stock.module.information.api.request.LiveLikeNumberRequestBody;
import com.fentalor.stock.module.information.api.request.LiveLikeNumberUpdaterRequestBody;
import com.fentalor.stock.module.information.api.request.UpdateLiveStatusRequestBody;
import com.fentalor.stock.module.information.api.response.AnchorShowListResponse;
import com.fentalor.stock.module.quote.api.response.BannerResponse;
import com.fentalor.stock.module.information.api.response.CategoryDemandShowList;
import com.fentalor.stock.module.information.api.response.CategoryList;
import com.fentalor.stock.module.information.api.response.CollectionResponse;
import com.fentalor.stock.module.information.api.response.CourseBatchTopicDetailResponse;
import com.fentalor.stock.module.information.api.response.CourseTopicDetailResponse;
import com.fentalor.stock.module.information.api.response.CourseTopicResponse;
import com.fentalor.stock.module.information.api.response.DailyListResponse;
import com.fentalor.stock.module.information.api.response.DailyShowResponse;
import com.fentalor.stock.module.information.api.response.DemandShowHotResponse;
import com.fentalor.stock.module.information.api.response.DemandShowResponse;
import com.fentalor.stock.module.information.api.response.FeatureListResponse;
import com.fentalor.stock.module.information.api.response.HotVideoResponse;
import com.fentalor.stock.module.information.api.response.InformationUserPermissionResp;
import com.fentalor.stock.module.information.api.response.LiveShowBriefResponse;
import com.fentalor.stock.module.information.api.response.LiveShowDetailResponse;
import com.fentalor.stock.module.information.api.response.LiveShowHotResponse;
import com.fentalor.stock.module.information.api.response.LiveShowRightResponse;
import com.fentalor.stock.module.information.api.response.NewsCategoryResp;
import com.fentalor.stock.module.information.api.response.NewsFlashListResponse;
import com.fentalor.stock.module.information.api.response.NewsNoteResponse;
import com.fentalor.stock.module.information.api.response.OptionalNewsResponse;
import com.fentalor.stock.module.information.api.response.QuerySplashAdResponse;
import com.fentalor.stock.module.information.api.response.QuestionCommentResponse;
import com.fentalor.stock.module.information.api.response.RecommendNewsFlashResponse;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.api.response.RoundSowingCheckResponse;
import com.fentalor.stock.module.information.api.response.RoundSowingResponse;
import com.fentalor.stock.module.information.api.response.StarListResponse;
import com.fentalor.stock.module.information.api.response.StarStatusResponse;
import com.fentalor.stock.module.information.api.response.UniqueIdResponse;
import com.fentalor.stock.module.information.api.response.VideoConfigResponse;
import com.fentalor.stock.module.information.bean.RecommendCategoryResponse;
import com.fentalor.stock.module.information.bean.RecommendListRequest;
import com.fentalor.stock.module.information.bean.RecommendNews;
import com.fentalor.stock.module.quote.api.response.BannerAdsenseResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.yx.basic.common.Global;

/**
 * BaseLoader is given InformationService as its type argument, and every public method below
 * reaches that interface through mBaseServices. The class declares no fields of its own, so each
 * request is built only from the method's arguments, constants or values read from Global at call
 * time.
 */
public class InformationLoader extends BaseLoader<InformationLoader.InformationService> {

    /**
     * Package-private Retrofit interface. The Domain-Name header holds quote_info_center on every
     * endpoint except the two intel-trade POSTs, which use trade_center. The strings inside the
     * Query annotations are the wire names. Renaming a Java parameter changes nothing on the wire,
     * but editing an annotation string changes the request.
     */
    interface InformationService {

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/bannerslist")
        Observable<BaseResponse<BannerResponse>> getBanners();

        /**
         * All eight values go out as named query parameters. The last one, lang, is filled by the
         * getNewsFlashList wrapper from Global.getAppLangType() rather than by its caller.
         * startstamp is a long, so callers pass timestamps without narrowing them to int.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/7x24list")
        Observable<BaseResponse<NewsFlashListResponse>> getNewsFlashList(@Query("offset") int offset,
                                                                         @Query("startstamp") long startStamp,
                                                                         @Query("pagesize") int pageSize,
                                                                         @Query("newsid") String newsid,
                                                                         @Query("market") String market,
                                                                         @Query("includestockmkt") String includestockmkt,
                                                                         @Query("exclude_not_shsc") int exclude_not_shsc,
                                                                         @Query("lang") int lang);

        /**
         * The caller's size is sent as-is. The related 7x24check endpoint at the end of this
         * interface takes a long timestamp instead.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/7x24roundsowing")
        Observable<BaseResponse<RoundSowingResponse>> getRoundSowing(@Query("size") int size);

        /**
         * Takes offset first and pagesize second, the opposite of collectlist below; the wrapper
         * keeps this order.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/dailylist")
        Observable<BaseResponse<DailyListResponse>> getDailyList(@Query("offset") int offset, @Query("pagesize") int pagesize);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/dailyshow")
        Observable<BaseResponse<DailyShowResponse>> getDailyShow();

        /**
         * Takes pagesize first, then offset, the reverse of dailylist. Both are ints, so swapping
         * them still compiles but silently sends the wrong values.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/collectlist")
        Observable<BaseResponse<StarListResponse>> getStarNewsList(@Query("pagesize") int pagesize,
                                                                   @Query("offset") int offset);

        /**
         * Asks about a single news id, while the collect endpoint below takes the plural newsids
         * parameter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/judgecollect")
        Observable<BaseResponse<StarStatusResponse>> queryStarStatus(@Query("newsid") String newsId);

        /**
         * A GET that carries the change in its query string. collectflag is a boolean and goes out
         * as the text true or false. The response type is Object, so callers get no typed payload.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/collect")
        Observable<BaseResponse<Object>> starInformation(@Query("newsids") String newsIds,
                                                         @Query("collectflag") boolean collectflag);

        /**
         * Sends one newsid query and returns an untyped Object payload.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/share")
        Observable<BaseResponse<Object>> shareInformation(@Query("newsid") String newsid);

        /**
         * Pages with news_id plus release_time, where the 7x24list endpoint uses newsid plus
         * startstamp. lang is again added by the wrapper from Global.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-recommend/api/v1/tabnews")
        Observable<BaseResponse<RecommendNewsFlashResponse>> getRecommendFlashNews(@Query("tab_id") int tabId,
                                                                                   @Query("news_id") String newsId,
                                                                                   @Query("release_time") long release_time,
                                                                                   @Query("exclude_not_shsc") int excludeNotShsc,
                                                                                   @Query("lang") int lang);

        /**
         * The list GET here and the update POST below share the push-adapter app-setting path
         * prefix.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/push-adapter/api/v1/app-setting/list")
        Observable<BaseResponse<AppPushList>> appPushList();

        /**
         * Sends the caller's PushSettingsStyle object as the JSON body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/push-adapter/api/v1/app-setting/update")
        Observable<BaseResponse<Object>> appPushSettings(@Body PushSettingsStyle style);

        /**
         * The body is a FeedBackRequestBody, which the newsFeedback wrapper builds from a news id
         * and a tag list, so callers never construct it themselves.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/news-msgdisplay/api/v1/feedback")
        Observable<BaseResponse<Object>> newsFeedback(@Body FeedBackRequestBody bd);

        /**
         * last_score is a boxed Long. Retrofit leaves a Query parameter out of the URL when its
         * value is null, so a null score sends no last_score at all, while any number, zero
         * included, is sent. istop is an int taken from the wrapper's request body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-recommend/api/v1/recommendnewsbylang")
        Observable<BaseResponse<RecommendNewsResponse>> getRecommendNewsList(@Query("istop") int istop,
                                                                             @Query("last_score") Long lastScore,
                                                                             @Query("lang") int lang,
                                                                             @Query("news_type") String type,
                                                                             @Query("includestockmkt") String stockmkt,
                                                                             @Query("exclude_not_shsc") int excludeNotShsc);

        /**
         * enlangType is an int that getFeatureList passes through unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-relatedwithstock/api/v2/query/hkfeaturehome")
        Observable<BaseResponse<FeatureListResponse>> getFeatureList(@Query("enlangType") int enlangType);

        /**
         * Reached publicly as getNewsNote; the interface method carries a different name from its
         * wrapper.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-relatedwithstock/api/v1/query/notehome")
        Observable<BaseResponse<NewsNoteResponse>> getNoteBeta();

        /**
         * These query names use camelCase (articleId, pageSize), unlike the lowercase or
         * snake_case names elsewhere, and must be kept exactly as written. Through the wrapper,
         * articleId is never empty, because it is replaced with "0".
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-relatedwithstock/api/v1/query/selfselectnewsbylang")
        Observable<BaseResponse<OptionalNewsResponse>> getSelfStockNewsList(@Query("articleId") String articleId,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("lang") int lang,
                                                                            @Query("exclude_not_shsc") int excludeNotShsc);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/newstab/get_newstab_list")
        Observable<BaseResponse<NewsCategoryResp>> getNewsTab();

        /**
         * The splash query and the banner query below share the news-configserver prefix.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-configserver/api/v1/query/splashscreen_advertisement")
        Observable<BaseResponse<QuerySplashAdResponse>> querySplashAd();


        /**
         * show_page is the int passed to getAdSenseBanner.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-configserver/api/v1/query/banner_advertisement")
        Observable<BaseResponse<BannerAdsenseResponse>> getAdSenseBanner(@Query("show_page")int showPage);

        /**
         * The public wrapper names its third argument pageSize, but it goes out under the wire
         * name limit.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-category-demandshow-list")
        Observable<BaseResponse<CategoryDemandShowList>> categoryDemandShowList(@Query("category_id")int categoryId,
                                                                                     @Query("offset")int offset,
                                                                                     @Query("limit")int limit);
        /**
         * status, offset and limit are forwarded unchanged by demandShowList.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-demandshow-list")
        Observable<BaseResponse<DemandShowHotResponse>> demandShowList(@Query("status")int status,
                                                                                     @Query("offset")int offset,
                                                                                     @Query("limit")int limit);

        /**
         * The show id here is a long, whereas the live-show detail endpoints below take their id
         * as a String.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v2/get-demandshow-detail")
        Observable<BaseResponse<DemandShowResponse>> demandShowDetail(@Query("id") long showId);

        /**
         * The Java names pageSize and showStatus go out on the wire as limit and status.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v2/get-anchordemandshow-list")
        Observable<BaseResponse<AnchorShowListResponse>> getAnchorShowList(@Query("anchor_id") String anchorId,
                                                                                           @Query("offset") int offset,
                                                                                           @Query("limit") int pageSize,
                                                                                           @Query("status") int showStatus);
        /**
         * The public getHotVideo always passes 0 for offset, so only the first window of results
         * is reachable through it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-video-center-api-server/api/v1/video-center/get-hot-video-list")
        Observable<BaseResponse<HotVideoResponse>> getHotVideo(@Query("offset") int offset,
                                                                                             @Query("limit") int pageSize);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-video-center-api-server/api/v1/video-center/get-icon-list")
        Observable<BaseResponse<VideoConfigResponse>> getVideoConfig();

        /**
         * Takes the room id as a String under the query name id; the brief endpoint below does the
         * same.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-liveshow-detail-app")
        Observable<BaseResponse<LiveShowDetailResponse>> getLiveShowDetail(@Query("id") String roomId);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-liveshow-brief-app")
        Observable<BaseResponse<LiveShowBriefResponse>> getLiveShowBrief(@Query("id") String roomId);


        /**
         * The v1 path here and the v2 path below take the same id and show_type parameters and
         * return the same LiveShowRightResponse type. Only the path version differs.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-user-right")
        Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRight(@Query("id") String id,
                                                                             @Query("show_type") int type);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v2/get-user-right")
        Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRightNew(@Query("id") String id, @Query("show_type") int type);

        /**
         * The hot list and the paused list below both return LiveShowHotResponse and take only a
         * limit.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-liveshow-hotlist")
        Observable<BaseResponse<LiveShowHotResponse>> liveShowHotList(@Query("limit") int limit);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api//v1/get-paused-liveshow-list")
        Observable<BaseResponse<LiveShowHotResponse>> getPausedLiveShowList(@Query("limit") int limit);


        /**
         * The body is built by the updateLiveStatus wrapper from a live id and a status int.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-liveshow-api/api/v1/update-liveshow-status")
        Observable<BaseResponse<Object>> updateLiveStatus(@Body UpdateLiveStatusRequestBody req);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/like-server/api/v1/get-unlimited-thumb-up-count-list")
        Observable<BaseResponse<Object>> getLiveLikeNumbers(@Body LiveLikeNumberRequestBody requestBody);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/like-server/api/v1/unlimited-thumb-up-op")
        Observable<BaseResponse<Object>> updateLiveLikeNumbers(@Body LiveLikeNumberUpdaterRequestBody body);

        /**
         * Called with an InformationUserPermissionReq created by its no-argument constructor, so
         * callers supply no values.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-user-apiserver/api/v2/user_right")
        Observable<BaseResponse<InformationUserPermissionResp>> queryInformationUserPermission(@Body InformationUserPermissionReq req);

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-hot-stock-server/api/v1/hot-stock/get-unique-id")
        Observable<BaseResponse<UniqueIdResponse>> getUniqueId();

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-hot-stock-server/api/v1/hot-stock/create-update-comment-info")
        Observable<BaseResponse<QuestionCommentResponse>> createCommentInfo(@Body CommentRequest request);

        /**
         * show_limit is a third count, separate from the paging limit; the wrapper calls it
         * listShowLimitCount.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-demandshow-category-list")
        Observable<BaseResponse<CategoryList>> getLiveShowCategoryList(@Query("offset") int offset,
                                                                       @Query("limit") int limit,
                                                                       @Query("show_limit")int showLimitCount);

        /**
         * One of the two endpoints tagged trade_center. Its body nests a Query object built by
         * getRecommendList.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-news-newsInfoList")
        Observable<BaseResponse<RecommendNews>> getRecommendList(@Body RecommendListRequest mRequestBody);

        /**
         * The body parameter is typed Object, so any object compiles here; the wrapper passes a
         * bare new Object().
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-news-categoryList")
        Observable<BaseResponse<RecommendCategoryResponse>> getRecommendCategory( @Body Object object);

        /**
         * Add and cancel below share the CollectionRequest body type, so the same request instance
         * can drive either call.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-liveshow-api/api/v1/add-user-collection")
        Observable<BaseResponse<Object>> addUserCollection(@Body CollectionRequest req);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-liveshow-api/api/v1/cancel-user-collection")
        Observable<BaseResponse<Object>> cancelUserCollection(@Body CollectionRequest req);

        /**
         * collection_type is an int and id is a long; getUserCollection passes both unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-liveshow-api/api/v1/get-user-collection")
        Observable<BaseResponse<CollectionResponse>> getUserCollection(@Query("collection_type")int type,@Query("id") long id);

        /**
         * The topic list, topic detail and batch detail calls below are all POSTs with JSON bodies
         * built by their wrappers.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-video-center-api-server/api/v1/video-center/get-all-special-topic-list")
        Observable<BaseResponse<CourseTopicResponse>> getTopicList(@Body CourseTopicRequestBody req);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-video-center-api-server/api/v1/video-center/get-special-topic-detail-list")
        Observable<BaseResponse<CourseTopicDetailResponse>> getTopicDetail(@Body CourseTopicDetailRequestBody req);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-video-center-api-server/api/v1/video-center/batch-get-special-topic-detail-list")
        Observable<BaseResponse<CourseBatchTopicDetailResponse>> getBatchTopicDetail(@Body CourseBatchTopicDetailRequestBody req);

        /**
         * Sends one long timestamp to the 7x24check path, alongside the 7x24list and
         * 7x24roundsowing endpoints above.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-msgdisplay/api/v1/7x24check")
        Observable<BaseResponse<RoundSowingCheckResponse>> roundSowingCheck(@Query("timestamp") long timeStamp);
    }

    public Observable<BaseResponse<BannerResponse>> getBanners() {
        return observe(mBaseServices.getBanners());
    }

    /**
     * Takes seven caller arguments, and the language is added inside the method. includStockMkt is
     * sent under the query name includestockmkt.
     */
    public Observable<BaseResponse<NewsFlashListResponse>> getNewsFlashList(int offset,
                                                                            long startStamp,
                                                                            int pageSize,
                                                                            String newsId,
                                                                            String market,
                                                                            String includStockMkt,
                                                                            int excludeNotShsc) {

        // The language is read on every call, so a new value in Global applies to the next request
        // without callers passing it in.
        int aLanguage = Global.getAppLangType();
        return observe(mBaseServices.getNewsFlashList(offset, startStamp, pageSize, newsId, market, includStockMkt,excludeNotShsc,aLanguage));

    }

    public Observable<BaseResponse<RoundSowingResponse>> getRoundSowing(int size) {
        return observe(mBaseServices.getRoundSowing(size));
    }

    public Observable<BaseResponse<DailyListResponse>> getDailyList(int offset, int pageSize) {
        return observe(mBaseServices.getDailyList(offset, pageSize));
    }

    public Observable<BaseResponse<DailyShowResponse>> getDailyShow() {
        return observe(mBaseServices.getDailyShow());
    }

    /**
     * Keeps pageSize before offset to match the interface order.
     */
    public Observable<BaseResponse<StarListResponse>> getStarNewsList(int pageSize, int offset) {
        return observe(mBaseServices.getStarNewsList(pageSize, offset));
    }

    public Observable<BaseResponse<StarStatusResponse>> queryStarStatus(String newsId) {
        return observe(mBaseServices.queryStarStatus(newsId));
    }

    /**
     * newsIds is forwarded as a single String, exactly as the caller formatted it.
     */
    public Observable<BaseResponse<Object>> starInformation(String newsIds, boolean collectflag) {
        return observe(mBaseServices.starInformation(newsIds, collectflag));
    }

    public Observable<BaseResponse<Object>> shareInformation(String newsid) {
        return observe(mBaseServices.shareInformation(newsid));
    }

    public Observable<BaseResponse<AppPushList>> appPushList() {
        return observe(mBaseServices.appPushList());
    }

    public Observable<BaseResponse<Object>> appPushSettings(PushSettingsStyle pushSettings) {
        return observe(mBaseServices.appPushSettings(pushSettings));
    }

    /**
     * Builds the FeedBackRequestBody here from the two arguments, so the interface's body type
     * stays hidden from callers.
     */
    public Observable<BaseResponse<Object>> newsFeedback(String newsId, List<String> errorStyleTag) {
        return observe(mBaseServices.newsFeedback(new FeedBackRequestBody(newsId, errorStyleTag)));
    }


    /**
     * Like getNewsFlashList, it takes language from Global rather than from the caller.
     */
    public Observable<BaseResponse<RecommendNewsFlashResponse>> getRecommendFlashNews(int tabId,
                                                                                      String newsId,
                                                                                      long releaseTime,
                                                                                      int excludeNotShsc) {
        int aLanguage = Global.getAppLangType();
        return observe(mBaseServices.getRecommendFlashNews(tabId, newsId, releaseTime, excludeNotShsc,aLanguage));
    }

    /**
     * Unpacks the body into two query values: topInt() becomes istop and getLastScore() becomes
     * last_score. Unlike getNewsFlashList, lang comes from the caller. A null body throws
     * NullPointerException on the first accessor call, before any request is built.
     */
    public Observable<BaseResponse<RecommendNewsResponse>> getRecommendNewsList(CommendNewsRequestBody body,
                                                                                int lang,
                                                                                String newsType,
                                                                                String includStockMkt,
                                                                                int excludeNotShsc) {
        return observe(mBaseServices.getRecommendNewsList(body.topInt(),body.getLastScore(),lang,newsType,includStockMkt, excludeNotShsc));
    }

    public Observable<BaseResponse<FeatureListResponse>> getFeatureList(int enLangType) {
        return observe(mBaseServices.getFeatureList(enLangType));
    }

    /**
     * Forwards to getNoteBeta.
     */
    public Observable<BaseResponse<NewsNoteResponse>> getNewsNote() {
        return observe(mBaseServices.getNoteBeta());
    }

    public Observable<BaseResponse<OptionalNewsResponse>> getSelfStockNewsList(String articleId, int pageSize, int lang, int excludeNotShsc) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so null and "" are each
        // sent as "0", while "105" goes out unchanged. A string of spaces is not empty and is sent
        // as it is.
        if (TextUtils.isEmpty(articleId)) {
            articleId = "0";
        }
        return observe(mBaseServices.getSelfStockNewsList(articleId, pageSize, lang,excludeNotShsc));
    }

    public Observable<BaseResponse<NewsCategoryResp>>getNewsTab() {
        return observe(mBaseServices.getNewsTab());
    }

    public Observable<BaseResponse<BannerAdsenseResponse>> getAdSenseBanner(int showPage) {
        return observe(mBaseServices.getAdSenseBanner(showPage));
    }

    public Observable<BaseResponse<QuerySplashAdResponse>> querySplashAd() {
        return observe(mBaseServices.querySplashAd());
    }

    /**
     * The pageSize argument goes out as the limit query.
     */
    public Observable<BaseResponse<CategoryDemandShowList>> categoryDemandShowList(int categoryId,
                                                                                        int offset,
                                                                                        int pageSize) {
        return observe(mBaseServices.categoryDemandShowList(categoryId,offset,pageSize));
    }

    public Observable<BaseResponse<DemandShowHotResponse>> demandShowList(int status,
                                                                                   int offset,
                                                                                   int limit) {
        return observe(mBaseServices.demandShowList(status,offset,limit));
    }

    public Observable<BaseResponse<DemandShowResponse>> demandShowDetail(long id) {
        return observe(mBaseServices.demandShowDetail(id));
    }

    /**
     * Arguments map in order to anchor_id, offset, limit and status.
     */
    public Observable<BaseResponse<AnchorShowListResponse>> getAnchorShowList(String anchorId, int offset, int limit, int status) {
        return observe(mBaseServices.getAnchorShowList(anchorId, offset, limit, status));
    }

    @Deprecated
    public Observable<BaseResponse<VideoConfigResponse>> getVideoConfig() {
       return observe(mBaseServices.getVideoConfig());
    }

    /**
     * The offset is fixed at 0. For example, getHotVideo(10) requests offset 0 and limit 10, so
     * this method cannot page past the first batch.
     */
    public Observable<BaseResponse<HotVideoResponse>> getHotVideo(int limit) {
        return observe(mBaseServices.getHotVideo(0, limit));
    }

    public Observable<BaseResponse<LiveShowDetailResponse>> getLiveShowDetail(String roomId) {
        return observe(mBaseServices.getLiveShowDetail(roomId));
    }

    public Observable<BaseResponse<LiveShowBriefResponse>> getLiveShowBrief(String roomId) {
        return observe(mBaseServices.getLiveShowBrief(roomId));
    }

    /**
     * Calls the v1 user-right path; getLiveShowUserRightNew below takes the same arguments and
     * calls v2.
     */
    public Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRight(String roomId, int type) {
        return observe(mBaseServices.getLiveShowUserRight(roomId, type));
    }

    public Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRightNew(String roomId, int type) {
        return observe(mBaseServices.getLiveShowUserRightNew(roomId, type));
    }

    public Observable<BaseResponse<LiveShowHotResponse>> liveShowHotList(int limit) {
        return observe(mBaseServices.liveShowHotList(limit));
    }

    public Observable<BaseResponse<LiveShowHotResponse>> getPausedLiveShowList(int limit) {
        return observe(mBaseServices.getPausedLiveShowList(limit));
    }

    /**
     * Wraps liveId and status in an UpdateLiveStatusRequestBody, which is sent as the POST body.
     */
    public Observable<BaseResponse<Object>> updateLiveStatus(long liveId, int status) {
        return observe(mBaseServices.updateLiveStatus(new UpdateLiveStatusRequestBody(liveId, status)));
    }

    /**
     * Builds a fresh request object on every call; callers pass nothing.
     */
    public Observable<BaseResponse<InformationUserPermissionResp>> queryInformationUserPermission() {
        return observe(mBaseServices.queryInformationUserPermission(new InformationUserPermissionReq()));
    }


    /**
     * listShowLimitCount is sent as show_limit, separately from the pageSize sent as limit.
     */
    public Observable<BaseResponse<CategoryList>>getLiveShowCategoryList(int offset,
                                                                         int pageSize,
                                                                         int listShowLimitCount) {
        return observe(mBaseServices.getLiveShowCategoryList(offset,pageSize,listShowLimitCount));
    }

    /**
     * Wraps the two strings in a RecommendListRequest.Query, then wraps that in a
     * RecommendListRequest, so the values sit one level down in the body. lanType is the first
     * Query constructor argument.
     */
    public Observable<BaseResponse<RecommendNews>>getRecommendList(String lanType, String lanPage){
        return observe(mBaseServices.getRecommendList(new RecommendListRequest(new RecommendListRequest.Query(lanType, lanPage))));
    }

    /**
     * Posts a new bare Object as the body on each call.
     */
    public Observable<BaseResponse<RecommendCategoryResponse>>getRecommendCategory(){
        return observe(mBaseServices.getRecommendCategory(new Object()));
    }

    /**
     * Adding and cancelling take the same CollectionRequest type; the caller builds it and it is
     * forwarded unchanged.
     */
    public Observable<BaseResponse<Object>>addUserCollection(CollectionRequest request){
        return observe(mBaseServices.addUserCollection(request));
    }

    public Observable<BaseResponse<Object>>cancelUserCollection(CollectionRequest request){
        return observe(mBaseServices.cancelUserCollection(request));
    }

    /**
     * Both values go out as query parameters on the get-user-collection GET.
     */
    public Observable<BaseResponse<CollectionResponse>>getUserCollection(int type,long id){
        return observe(mBaseServices.getUserCollection(type, id));
    }

    /**
     * Packs industryId and page into a CourseTopicRequestBody for the POST.
     */
    public Observable<BaseResponse<CourseTopicResponse>> getTopicList(int industryId, int page) {
        return observe(mBaseServices.getTopicList(new CourseTopicRequestBody(industryId, page)));
    }

    /**
     * Adds topicId as the third value of the detail request body.
     */
    public Observable<BaseResponse<CourseTopicDetailResponse>> getTopicDetail(int industryId, int page, String topicId) {
        return observe(mBaseServices.getTopicDetail(new CourseTopicDetailRequestBody(industryId, page, topicId)));
    }

    /**
     * Varargs overload. getBatchTopicDetail(1, 0, "a", "b") passes a two-element String array to
     * the body constructor, and calling it with no ids passes an empty array, not null.
     */
    public Observable<BaseResponse<CourseBatchTopicDetailResponse>> getBatchTopicDetail(int industryId, int page, String... topicId) {
        return observe(mBaseServices.getBatchTopicDetail(new CourseBatchTopicDetailRequestBody(industryId, page, topicId)));
    }
    /**
     * Passing a List selects this overload instead of the varargs one. Both overloads reach the
     * same endpoint and differ only in which CourseBatchTopicDetailRequestBody constructor runs.
     */
    public Observable<BaseResponse<CourseBatchTopicDetailResponse>> getBatchTopicDetail(int industryId, int page, List<String> topicId) {
        return observe(mBaseServices.getBatchTopicDetail(new CourseBatchTopicDetailRequestBody(industryId, page, topicId)));
    }

    /**
     * Forwards the timestamp unchanged to the 7x24check query.
     */
    public Observable<BaseResponse<RoundSowingCheckResponse>> roundSowingCheck(long timestamp) {
        return observe(mBaseServices.roundSowingCheck(timestamp));
    }
}
