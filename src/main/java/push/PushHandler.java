/*
 * A callback interface for frames a peer pushes; each call names its stream, and implementations
 * decide what the boolean results mean.
 */
package push;

import java.util.List;

import io.DataSource;
import okhttp3.internal.http2.ErrorCode;

/** Receives the frames a peer pushes. */
public interface PushHandler {
    boolean onRequest(int streamId, List requestHeaders);

    boolean onHeaders(int streamId, List responseHeaders, boolean last);

    /**
     * byteCount is the number of body bytes offered through source for this stream.
     */
    boolean onData(int streamId, DataSource source, int byteCount, boolean last);

    void onReset(int streamId, ErrorCode errorCode);
}
