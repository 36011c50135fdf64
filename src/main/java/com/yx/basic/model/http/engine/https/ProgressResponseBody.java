/*
 * Wraps an OkHttp response body and reports download progress as its bytes are read. Every read on
 * the buffered source passes through a forwarding source that keeps a running byte count and
 * passes it, with the wrapped body's length and an end flag, to the listener. Progress moves only
 * as the consumer reads the source.
 */
package com.yx.basic.model.http.engine.https;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import com.yx.basic.utils.log.YXLog;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    /**
     * Created on the first source() call and reused, so every caller shares one stream and one
     * byte counter.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // The running total belongs to this wrapper, which source() creates only once per
            // body.
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Logs the size of each read, including the -1 returned at the end.
                YXLog.d("ystest","读取字节："+bytesRead);
                // For a 16384-byte body read as 8192, 8192, then -1, the calls are (8192, 16384,
                // false), (16384, 16384, false) and (16384, 16384, true). contentLength is -1 when
                // the server did not send a length.
                if (progressListener != null) {
                    progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
