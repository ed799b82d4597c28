/*
 * Stand-in for okhttputils' StringCallback (the library is not served): the callback that
 * RequestCall.execute runs on the main thread with the response body or the failure.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
