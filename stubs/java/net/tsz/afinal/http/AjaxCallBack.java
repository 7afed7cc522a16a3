// Stand-in for afinal (net.tsz.afinal), which was only ever shipped as a jar and no registry serves:
// the result of a FinalHttp request, called on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    /** The response body of a 2xx reply. */
    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status of a non-2xx reply, 0 when no reply came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
