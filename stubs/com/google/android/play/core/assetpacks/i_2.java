package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import app.assetpacks.AssetPackClient;
import app.assetpacks.ExtractionSession;
import app.assetpacks.PackOperation;
import app.assetpacks.PackProgressTracker;

import helpers.PackLog;
import inject.Lazy;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the asset-pack library's session store, which is not published: sessions by id. */
public final class i_2 {
    public static final PackLog g = PackLog.logger;

    public final c a;
    public final Lazy<AssetPackClient> b;
    public final PackProgressTracker c_3;
    public final Map<Integer, ExtractionSession> e = new HashMap<>();

    public i_2(c a, Lazy<AssetPackClient> b, PackProgressTracker c_3) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
    }

    /** Runs the operation under this store's lock. */
    public synchronized Object a(PackOperation operation) {
        return operation.execute();
    }

    public ExtractionSession c(int sessionId) {
        return e.get(sessionId);
    }

    /** The pack a session bundle is about: the first of its pack names. */
    public static String d(Bundle bundle) {
        return bundle.getStringArrayList("pack_names").get(0);
    }
}
