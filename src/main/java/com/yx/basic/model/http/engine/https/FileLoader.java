/*
 * Downloads a file from a full URL through HttpEngine's alone client, bypassing the shared base
 * URL and interceptors.
 */
package com.yx.basic.model.http.engine.https;

import okhttp3.ResponseBody;

import com.yx.basic.model.http.engine.base.BaseAloneLoader;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Class: 处理文件下载使用另一个BaseUrl
 *
 */
public class FileLoader extends BaseAloneLoader<FileLoader.FileService> {

    public Observable<ResponseBody> downloadFile(String fileUrl) {
        // Not passed through observe(), so the request runs on whatever thread subscribes unless
        // the caller adds schedulers.
        return mBaseServices.downloadFile(fileUrl);
    }

    interface FileService {
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }
}
