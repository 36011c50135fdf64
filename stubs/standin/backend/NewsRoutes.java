// Stand-in for the brokerage backend's news, AI summary, course and push endpoints (a server that
// can't be had), hooked into BackendServer's default branch: the recommended news list by score,
// the "For you" categories (the articles' tags) and each one's articles, newest first,
// the AI summary of an article made from its own text, news collection per session, the course
// categories and a category's courses, the marketing banners and pop-ups of a page (and the
// banners of a market or IPO page, news_configserver's banner_advertisement), the notices
// (NotificationBar) of a page, the FCM
// token registration per device and the users' feedback forms, all from the data file's "information" block and this server's state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInData;

/**
 * route sends each known path to its handler and returns null for any other path, so the caller
 * can try other routes; each handler answers through envelope as code, msg and data (JSON null
 * when there is none), with code 0 on success. The article lists re-read the data file's
 * "information" block on every call, order articles by falling score or by newest release_time,
 * and give at most PAGE_SIZE (20) per page; summary and the collection calls also search
 * mData.stockNews. Collected news ids, push tokens and feedback are kept only in this object's
 * concurrent maps and list, keyed by the caller's token or by the device id.
 */
public class NewsRoutes {

    private static final int PAGE_SIZE = 20;

    private final StandInData mData;
    /** Collected news ids by the caller's token. */
    private final Map<String, Set<String>> mCollections = new ConcurrentHashMap<>();
    /** The FCM token each device registered. */
    private final Map<String, String> mPushTokens = new ConcurrentHashMap<>();
    /** The feedback forms received, in order. */
    private final List<JsonObject> mFeedback = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** This server's URL, where the pictures are (ImageRoutes). */
    private final java.util.function.Supplier<String> mServer;

    NewsRoutes(StandInData data, java.util.function.Supplier<String> server) {
        mData = data;
        mServer = server;
    }

    /** The envelope for the paths this part answers, else null. */
    JsonObject route(String path, Map<String, String> query, JsonObject body, String token) {
        switch (path) {
            case "/news-recommend/api/v1/recommendnewsbylang":
                return recommendNews(query);
            case "/news-recommend/api/v1/tabnews":
                return tabNews(query);
            case "/intel-trade/api/app-news-categoryList":
                return forYouCategories();
            case "/intel-trade/api/app-news-newsInfoList":
                return categoryNews(body.getAsJsonObject("query"));
            case "/datacenter-chatagent/admin-api/ai/manager/getInformationSummary":
                return summary(query.get("artId"));
            case "/news-msgdisplay/api/v1/collect":
                return collect(token, query.get("newsids"), Boolean.parseBoolean(query.get("collectflag")));
            case "/news-msgdisplay/api/v1/judgecollect": {
                JsonObject data = new JsonObject();
                data.addProperty("collected", token != null && collection(token).contains(query.get("newsid")));
                return envelope(0, "", data);
            }
            case "/news-msgdisplay/api/v1/collectlist":
                return collectList(token, query);
            case "/intel-trade/api/course_category/get_all_course_category/v1":
                return courseCategories();
            case "/intel-trade/api/course/list_course/v1":
                return courses(body);
            case "/yxpush-deviceregister/api/v1/fcm/operate": {
                String device = string(body, "userId");
                String fcmToken = string(body, "fcmToken");
                if (device == null || fcmToken == null) {
                    return envelope(1, "device and token are required", null);
                }
                mPushTokens.put(device, fcmToken);
                return envelope(0, "", null);
            }
            case "/intel-trade/api/message-ad/get-advertising-banner/v1":
                return advertising("banners", query.get("showPage"));
            case "/news-configserver/api/v1/query/banner_advertisement":
                return bannerList(query.get("show_page"));
            case "/intel-trade/api/message-ad/get-advertising-pop/v1":
                return advertising("pops", query.get("showPage"));
            case "/intel-trade/api/message-notify/get-note-msg/v1":
                return notes(query.get("pageUrl"));
            case "/intel-trade/api/config/add-feedback/v1": {
                String content = string(body, "content");
                if (content == null || content.trim().isEmpty()) {
                    return envelope(1, "content is required", null);
                }
                mFeedback.add(body);
                return envelope(0, "", null);
            }
            default:
                return null;
        }
    }

    /** The FCM token the device registered, or null. */
    public String pushToken(String deviceId) {
        return mPushTokens.get(deviceId);
    }

    /** The feedback forms received so far, in order. */
    public List<JsonObject> feedback() {
        return mFeedback;
    }

    /** The data file's notices shown on the page, each with its strategy (close icon, what a tap does). */
    private JsonObject notes(String pageUrl) {
        JsonArray list = new JsonArray();
        JsonElement all = mData.information.get("notes");
        if (all != null && pageUrl != null) {
            for (JsonElement element : all.getAsJsonArray()) {
                JsonObject note = element.getAsJsonObject();
                if (note.getAsJsonArray("pageUrls").contains(new com.google.gson.JsonPrimitive(pageUrl))) {
                    JsonObject item = new JsonObject();
                    item.add("msgId", note.get("msgId"));
                    item.add("title", note.get("title"));
                    item.add("content", note.get("content"));
                    JsonObject ploy = new JsonObject();
                    ploy.add("clickClose", note.get("clickClose"));
                    ploy.add("clickResult", note.get("clickResult"));
                    ploy.add("jumpPageUrl", note.get("jumpPageUrl"));
                    item.addProperty("pushPloy", ploy.toString());
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(0, "", data);
    }

    private List<JsonObject> articles() {
        List<JsonObject> articles = new ArrayList<>();
        JsonElement list = mData.information.get("articles");
        if (list != null) {
            for (JsonElement article : list.getAsJsonArray()) {
                articles.add(article.getAsJsonObject());
            }
        }
        articles.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        return articles;
    }

    /** The "For you" categories: the articles' tags, in the order they first come in the data file. */
    private JsonObject forYouCategories() {
        Set<String> tags = new LinkedHashSet<>();
        JsonElement all = mData.information.get("articles");
        for (JsonElement article : all == null ? new JsonArray() : all.getAsJsonArray()) {
            tags.add(article.getAsJsonObject().get("tag").getAsString());
        }
        JsonArray list = new JsonArray();
        for (String tag : tags) {
            JsonObject category = new JsonObject();
            category.addProperty("id", tag);
            category.addProperty("categoryName", tag);
            category.addProperty("categoryNameMultiLang", tag);
            category.addProperty("nameEn", tag);
            category.addProperty("categorySequence", list.size() + 1);
            list.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(0, "", data);
    }

    /** A page of a category's articles (all when none is asked), newest first, after the cursor's article, each with the stocks it names. */
    private JsonObject categoryNews(JsonObject query) {
        String categoryId = query == null ? null : string(query, "categoryId");
        String cursorId = query == null ? null : string(query, "cursorId");
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : articles()) {
            if (categoryId == null || categoryId.equals(article.get("tag").getAsString())) {
                articles.add(article);
            }
        }
        articles.sort((a, b) -> Long.compare(b.get("release_time").getAsLong(), a.get("release_time").getAsLong()));
        int from = 0;
        for (int i = 0; cursorId != null && i < articles.size(); i++) {
            from = articles.get(i).get("newsid").getAsString().equals(cursorId) ? i + 1 : from;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (JsonObject article : articles.subList(from, Math.min(articles.size(), from + PAGE_SIZE))) {
            JsonObject item = new JsonObject();
            item.add("id", article.get("newsid"));
            item.add("categoryId", article.get("tag"));
            item.add("titleName", article.get("title"));
            item.add("titleEn", article.get("title"));
            item.add("contentEn", article.get("content"));
            item.add("source", article.get("source"));
            item.addProperty("createdTime", format.format(new java.util.Date(article.get("release_time").getAsLong())));
            item.addProperty("newsStatus", 1);
            // the stocks the article names, each with its name and its change (hundredths of a percent) as quoted now
            JsonArray related = new JsonArray();
            for (JsonElement id : article.has("relatedStocks") ? article.getAsJsonArray("relatedStocks") : new JsonArray()) {
                StandInData.Instrument instrument = mData.findById(id.getAsString());
                JsonObject stock = new JsonObject();
                stock.addProperty("code", instrument.symbol);
                stock.addProperty("exchange", instrument.market);
                stock.addProperty("name", instrument.name);
                stock.addProperty("chg", instrument.pctChange());
                related.add(stock);
            }
            item.add("relatedStocksList", related);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pageNum", from / PAGE_SIZE + 1);
        data.addProperty("pageSize", PAGE_SIZE);
        data.addProperty("pages", Math.max(1, (articles.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.addProperty("total", articles.size());
        return envelope(0, "", data);
    }

    private JsonObject article(String newsId) {
        List<JsonObject> articles = articles();
        articles.addAll(mData.stockNews);
        for (JsonObject article : articles) {
            if (article.get("newsid").getAsString().equals(newsId)) {
                return article;
            }
        }
        return null;
    }

    /** A page of the articles by falling score: from the top, or below the caller's last score. */
    private JsonObject recommendNews(Map<String, String> query) {
        boolean top = "1".equals(query.get("istop"));
        String lastScore = query.get("last_score");
        JsonArray page = new JsonArray();
        for (JsonObject article : articles()) {
            boolean after = top || lastScore == null || article.get("score").getAsLong() < Long.parseLong(lastScore);
            if (after && page.size() < PAGE_SIZE) {
                page.add(article);
            }
        }
        JsonObject data = new JsonObject();
        data.add("news_list", page);
        return envelope(0, "", data);
    }

    /** A page of the market tab's articles (tab 1002 the US-tagged ones, 1003 the CN-tagged), newest first, older than the caller's last. */
    private JsonObject tabNews(Map<String, String> query) {
        String tag = "1002".equals(query.get("tab_id")) ? "US" : "1003".equals(query.get("tab_id")) ? "CN" : null;
        long before = query.get("release_time") == null ? 0 : Long.parseLong(query.get("release_time"));
        List<JsonObject> articles = articles();
        articles.sort((a, b) -> Long.compare(b.get("release_time").getAsLong(), a.get("release_time").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject article : articles) {
            if (article.get("tag").getAsString().equals(tag) && (before <= 0 || article.get("release_time").getAsLong() < before)
                    && page.size() < PAGE_SIZE) {
                page.add(article);
            }
        }
        JsonObject data = new JsonObject();
        data.add("news_list", page);
        data.addProperty("has_more", false);
        return envelope(0, "", data);
    }

    /** The article's title and the first sentence of its text. */
    private JsonObject summary(String newsId) {
        JsonObject article = article(newsId);
        if (article == null) {
            return envelope(1, "no such article: " + newsId, null);
        }
        String content = article.get("content").getAsString();
        int end = content.indexOf(". ");
        JsonObject data = new JsonObject();
        data.addProperty("informationSummary", article.get("title").getAsString() + ": "
                + (end < 0 ? content : content.substring(0, end + 1)));
        return envelope(0, "", data);
    }

    private Set<String> collection(String token) {
        return mCollections.computeIfAbsent(token, t -> new LinkedHashSet<>());
    }

    /** Adds (collectflag true) or removes the comma-separated known articles. */
    private JsonObject collect(String token, String newsIds, boolean add) {
        if (token == null || newsIds == null) {
            return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        Set<String> collection = collection(token);
        for (String newsId : newsIds.split(",")) {
            if (article(newsId) == null) {
                return envelope(1, "no such article: " + newsId, null);
            }
            if (add) {
                collection.add(newsId);
            } else {
                collection.remove(newsId);
            }
        }
        return envelope(0, "", null);
    }

    private JsonObject collectList(String token, Map<String, String> query) {
        if (token == null) {
            return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pagesize", "30"));
        List<String> ids = new ArrayList<>(collection(token));
        JsonArray page = new JsonArray();
        for (int i = offset; i < ids.size() && page.size() < pageSize; i++) {
            JsonObject article = article(ids.get(i));
            JsonObject star = new JsonObject();
            for (String key : new String[]{"newsid", "title", "source"}) {
                star.add(key, article.get(key));
            }
            // in seconds, as the list reads it: a stock news entry's releaseTime, an article's release_time (ms)
            star.addProperty("release_time", article.has("releaseTime") ? article.get("releaseTime").getAsLong() : article.get("release_time").getAsLong() / 1000);
            star.addProperty("jump_type", 1);
            page.add(star);
        }
        JsonObject data = new JsonObject();
        data.add("collection_list", page);
        return envelope(0, "", data);
    }

    /** The banners or pop-ups ("banners", "pops") shown on the page, each with that page and its picture's URL here. */
    private JsonObject advertising(String kind, String showPage) {
        JsonArray list = new JsonArray();
        JsonElement all = mData.information.get(kind);
        if (all != null && showPage != null) {
            for (JsonElement element : all.getAsJsonArray()) {
                JsonObject ad = element.getAsJsonObject();
                for (JsonElement page : ad.getAsJsonArray("showPages")) {
                    if (page.getAsString().equals(showPage)) {
                        JsonObject item = ad.deepCopy();
                        item.remove("showPages");
                        item.addProperty("showPage", Integer.parseInt(showPage));
                        item.addProperty("imageUrl", ImageRoutes.url(mServer.get(), string(item, "imageUrl")));
                        list.add(item);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(0, "", data);
    }

    /** The data file's banners of a page as the news config server lists them (banner_list). */
    private JsonObject bannerList(String showPage) {
        JsonArray list = new JsonArray();
        for (JsonElement element : advertising("banners", showPage).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject ad = element.getAsJsonObject();
            JsonObject banner = new JsonObject();
            banner.addProperty("banner_id", ad.get("id").getAsString());
            banner.add("ad_name", ad.get("adName"));
            banner.add("banner_title", ad.get("adName"));
            banner.add("picture_url", ad.get("imageUrl"));
            banner.add("jump_url", ad.get("jumpUrl"));
            banner.add("news_jump_type", ad.get("newsJumpType"));
            list.add(banner);
        }
        JsonObject data = new JsonObject();
        data.add("banner_list", list);
        return envelope(0, "", data);
    }

    private JsonArray categories() {
        JsonElement list = mData.information.get("courseCategories");
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** A category as the app reads it: every text field present, its sub-categories one level down. */
    private static JsonObject category(JsonObject source, int level, String primaryId) {
        JsonObject category = new JsonObject();
        String id = source.get("categoryId").getAsString();
        category.addProperty("categoryId", id);
        category.addProperty("categoryIdStr", id);
        category.addProperty("categoryLevel", level);
        category.addProperty("categoryName", source.get("categoryName").getAsString());
        category.addProperty("categoryOrder", 0);
        for (String key : new String[]{"createTime", "creater", "updateTime", "updater"}) {
            category.addProperty(key, "");
        }
        category.addProperty("primaryId", primaryId);
        category.addProperty("primaryIdStr", primaryId);
        JsonArray children = new JsonArray();
        JsonElement list = source.get("list");
        if (list != null) {
            for (JsonElement child : list.getAsJsonArray()) {
                children.add(category(child.getAsJsonObject(), level + 1, id));
            }
        }
        category.add("list", children);
        return category;
    }

    private JsonObject courseCategories() {
        JsonArray list = new JsonArray();
        for (JsonElement category : categories()) {
            list.add(category(category.getAsJsonObject(), 1, ""));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(0, "", data);
    }

    /** The primary category's courses, all or those of one sub-category ("0" or none is all). */
    private JsonObject courses(JsonObject body) {
        String primary = string(body, "primaryCategory");
        String secondary = string(body, "secondaryCategory");
        JsonArray list = new JsonArray();
        for (JsonElement element : categories()) {
            JsonObject category = element.getAsJsonObject();
            if (primary != null && !primary.equals(category.get("categoryId").getAsString())) {
                continue;
            }
            for (JsonElement course : category.getAsJsonArray("courses")) {
                String sub = string(course.getAsJsonObject(), "secondaryCategory");
                if (secondary == null || secondary.equals("0") || secondary.equals(sub)) {
                    JsonObject item = course.getAsJsonObject().deepCopy();
                    item.addProperty("primaryCategory", category.get("categoryId").getAsString());
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(0, "", data);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }
}
