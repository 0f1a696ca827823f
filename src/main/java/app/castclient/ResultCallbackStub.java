/*
 * A local Binder that keeps the ResultSource a reply should reach; it adds no transaction handling
 * of its own.
 */
package app.castclient;

import android.os.Binder;

import app.tasks.ResultSource;

/** The binder the Cast service answers a request through. */
public class ResultCallbackStub extends Binder {
    public final ResultSource source;

    public ResultCallbackStub(ResultSource source) {
        this.source = source;
    }
}
