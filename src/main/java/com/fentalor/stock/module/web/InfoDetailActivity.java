/*
 * Opens a news detail web page. start packs the title, type, id, algorithm and source into an
 * Intent. init lets the parent read the title and flags, then builds url from the rest, and the
 * parent's loadUrl opens it or closes the page. The three named start variants only differ in
 * which of algorithm and source they fill with null.
 */
package com.fentalor.stock.module.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yx.basic.common.HttpDomainPath;

/**
 * 资讯详情页（H5）：按资讯类型和资讯ID打开详情网页，推荐算法和来源随地址带给网页。
 */
public class InfoDetailActivity extends CommonWebViewActivity {

    public static final String KEY_INFO_TYPE = "key_info_type";
    public static final String KEY_NEWS_ID = "key_news_id";
    public static final String KEY_ALGORITHM = "key_algorithm";
    public static final String KEY_SOURCE = "key_source";

    // 资讯详情网页
    private static final String INFO_DETAIL_PATH = "/hqzx/news/info-detail.html";

    /**
     * The title goes under the parent's KEY_TITLE so the parent's init picks it up. No visibility
     * flags are put, so the title bar and close button both stay shown.
     */
    public static void start(Context context, String title, int type, String newsId, String algorithm, String source) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_INFO_TYPE, type);
        intent.putExtra(KEY_NEWS_ID, newsId);
        intent.putExtra(KEY_ALGORITHM, algorithm);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, String title, int type, String newsId) {
        start(context, title, type, newsId, null, null);
    }

    public static void startWithAlgorithm(Context context, String title, int type, String newsId, String algorithm) {
        start(context, title, type, newsId, algorithm, null);
    }

    public static void startWithSource(Context context, String title, int type, String newsId, String algorithm, String source) {
        start(context, title, type, newsId, algorithm, source);
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        String newsId = intent.getStringExtra(KEY_NEWS_ID);
        // 没有资讯ID时 url 为空，loadUrl 会直接关闭页面
        if (TextUtils.isEmpty(newsId)) {
            url = null;
            return;
        }
        // A missing type extra reads as 1.
        url = buildUrl(intent.getIntExtra(KEY_INFO_TYPE, 1), newsId,
                intent.getStringExtra(KEY_ALGORITHM), intent.getStringExtra(KEY_SOURCE));
    }

    /**
     * Example: type 2, newsId "abc", no algorithm and source "push" append
     * newsid=abc&type=2&source=push to the web address built for INFO_DETAIL_PATH. Uri.Builder
     * encodes each value, and an empty algorithm or source leaves its parameter out.
     */
    static String buildUrl(int type, String newsId, String algorithm, String source) {
        Uri.Builder builder = Uri.parse(HttpDomainPath.buildWebUrl(INFO_DETAIL_PATH)).buildUpon()
                .appendQueryParameter("newsid", newsId)
                .appendQueryParameter("type", String.valueOf(type));
        if (!TextUtils.isEmpty(algorithm)) {
            builder.appendQueryParameter("algorithm", algorithm);
        }
        if (!TextUtils.isEmpty(source)) {
            builder.appendQueryParameter("source", source);
        }
        return builder.build().toString();
    }
}
