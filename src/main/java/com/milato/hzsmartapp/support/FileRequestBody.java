/*
 * Decorator over any OkHttp RequestBody: content type and length come from the wrapped body, and
 * writeTo places a counting sink between the wrapped body and the network sink.
 * FileCallback.onLoading runs on whichever thread writes the body.
 */
package com.milato.hzsmartapp.support;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports upload progress: after every chunk written to the network,
 * callback.onLoading(total, written) is called, so the last call has written == total.
 */
public class FileRequestBody<T> extends RequestBody {

    private RequestBody mRequestBody;
    private FileCallback<T> callback;

    public FileRequestBody(RequestBody requestBody, FileCallback<T> callback) {
        this.mRequestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write. If the wrapped body reports -1 for an unknown length, -1 is passed
        // as total.
        final long total = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            // The counter lives inside each writeTo call, so a body written twice restarts from 0.
            private long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before they are counted; if the write throws, that chunk is
                // not reported.
                super.write(source, byteCount);
                written += byteCount;
                callback.onLoading(total, written);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through the counting sink. Without it the final
        // report could fall short: a 10240-byte body written as 8192 then 2048 should end with
        // onLoading(10240, 10240).
        bufferedSink.flush();
    }
}
