package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 图片识别股票请求: the file_type form part sent beside the photo.
 */
@Keep
public class PhotoToStockRequest {

    public String file_type;

    public PhotoToStockRequest(String fileType) {
        this.file_type = fileType;
    }
}
