// Stand-in for retrofit-url-manager (me.jessyan.retrofiturlmanager), not served by Maven Central:
// an OkHttp interceptor that points each request at the base URL registered for the name in its
// "Domain-Name" header, and drops that header.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    /** Rewrites scheme, host and port (and prefixes the base URL's path) for a named request. */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl base = mDomainNameHub.get(domainName);
        if (base == null) {
            return builder.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
        String basePath = base.encodedPath();
        if (basePath.length() > 1) {
            String path = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
            urlBuilder.encodedPath(path + url.encodedPath());
        }
        return builder.url(urlBuilder.build()).build();
    }
}
