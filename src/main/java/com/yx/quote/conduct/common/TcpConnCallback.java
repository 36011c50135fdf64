/*
 * Callback with a single no-argument, no-result method, changeServer, for implementers to define.
 */
package com.yx.quote.conduct.common;

public interface TcpConnCallback {
    void changeServer();
}
