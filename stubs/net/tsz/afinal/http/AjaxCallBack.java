/*
 * Stand-in for afinal's AjaxCallBack (net.tsz.afinal.http), which no registry serves: the
 * callbacks of a FinalHttp request, each run on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status, or 0 when no response came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
