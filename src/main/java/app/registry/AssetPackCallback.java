/*
 * One class that plays several unrelated callback roles, and each interface method casts owner and
 * payload to the types that role expects. In get, kind 4 builds an asset-pack object from a
 * context module and a provided file storage. Every other kind treats owner as the session store
 * and payload as a status bundle, and merges that bundle into the tracked extraction sessions.
 * apply checks whether any event row exists for an event context, onBitmapLoaded passes a bitmap
 * to a media notification service, and accept sends a string array over a binder transaction.
 */
package app.registry;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.cast.framework.media.MediaNotificationService;
import com.google.android.play.core.assetpacks.i_2;

import app.castclient.CastClient;
import app.castclient.CastService;
import app.castclient.ResultCallbackStub;

import app.remote.RemoteTask;
import app.remote.SharedFunctions;

import app.assetpacks.ChunkState;
import app.assetpacks.PackState;
import app.assetpacks.ExtractionSession;
import app.assetpacks.SliceState;
import app.assetpacks.StoreOperation;
import app.assetpacks.ContextModule;
import app.assetpacks.PackStatus;
import app.assetpacks.FileStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import inject.Provider;

import app.persistence.EventStore;

import app.binder.BaseProxy;
import app.binder.ParcelUtils;
import app.collection.CompactMap;
import app.gmsclient.BaseClient;
import app.images.BitmapCallback;
import app.naming.BundleKeys;
import app.tasks.ResultSource;
import app.transport.EventContext;
import app.work.SessionTask;

/**
 * Shared callback; {@code kind} selects which of the implemented roles an instance plays.
 */
public class AssetPackCallback
		implements EventStore.Function, BitmapCallback, RemoteTask,
		Provider, StoreOperation {

	public final int kind;
	public final Object owner;
	public final Object payload;

	/**
	 * Kind 0 starts with a fresh empty AtomicReference as owner and an empty CompactMap as
	 * payload.
	 */
	public AssetPackCallback() {
		this.kind = 0;
		this.owner = new AtomicReference<>();
		this.payload = new CompactMap<>();
	}

	/**
	 * Kind 2 is the bitmap role: payload receives the service and owner the callback, the reverse
	 * of the argument order, and onBitmapLoaded relies on that placement.
	 */
	public AssetPackCallback(final MediaNotificationService service, final androidx.appcompat.widget.k_2 callback) {
		this.kind = 2;
		this.payload = service;
		this.owner = callback;
	}

	/**
	 * Callers must pass an owner and a payload of the types that the method used for this kind
	 * casts them to.
	 */
	public AssetPackCallback(final Object owner, final Object payload, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public Object get() {
		switch (kind) {
			case 4: {
				Context context = ((ContextModule) owner).get();
				Object storage = ((Provider) this.payload).get();
				return new com.google.android.play.core.assetpacks.c(context, (FileStorage) storage);
			}
			default: {
				// Applies a session update delivered in the bundle to the stored session state
				i_2 store = (i_2) owner;
				Bundle bundle = (Bundle) this.payload;
				int sessionId = bundle.getInt("session_id");
				Boolean result;
				// A session id of 0 is treated as no session, so nothing is stored and false is
				// returned.
				if (sessionId == 0) {
					result = Boolean.FALSE;
				} else {
					Map<Integer, ExtractionSession> sessions = store.e;
					Integer key = sessionId;
					if (sessions.containsKey(key)) {
						ExtractionSession session = store.c(sessionId);
						int status = bundle.getInt(BundleKeys.packKey("status", session.pack.name));
						// A stale update leaves the stored status untouched and logs the stored
						// status, not the incoming one. A stored status of 4, 5 or 6 then triggers
						// a different call on store.b.get(), and any other stored status only
						// logs.
						if (PackStatus.isStale(session.pack.status, status)) {
							i_2.g.log(Log.DEBUG, "Found stale update for session %s with status %d.",
									new Object[]{key, session.pack.status});
							PackState pack = session.pack;
							String packName = pack.name;
							int packStatus = pack.status;
							if (packStatus == 4) {
								store.b.get().l(sessionId, packName);
							} else if (packStatus == 5) {
								store.b.get().o(sessionId);
							} else if (packStatus == 6) {
								store.b.get().j(Arrays.asList(new String[]{packName}));
							}
						} else {
							// The incoming status replaces the stored one before the terminal
							// check, so a terminal status passes a new SessionTask to the store
							// and resets progress for the pack name.
							session.pack.status = status;
							if (PackStatus.isTerminal(status)) {
								store.a(new SessionTask(store, sessionId));
								store.c_3.resetProgress(session.pack.name);
							} else {
								// For a non-terminal status, entry k of each slice's intent list
								// marks chunk k received when the intent carries data, so the list
								// must not be longer than the slice's chunks. Chunks are only ever
								// set received here, never cleared.
								List<SliceState> slices = session.pack.slices;
								int size = slices.size();
								for (int i = 0; i < size; i++) {
									SliceState slice = slices.get(i);
									List<Intent> intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents",
											session.pack.name, slice.id));
									if (intents != null) {
										for (int k = 0; k < intents.size(); k++) {
											if (intents.get(k) != null
													&& intents.get(k).getData() != null) {
												slice.chunks.get(k).received = true;
											}
										}
									}
								}
							}
						}
					} else {
						// For an unknown session, a full PackState is built from the bundle's
						// pack-keyed and slice-keyed values and stored under the session id.
						String packName = i_2.d(bundle);
						long version = bundle.getLong(BundleKeys.packKey("pack_version", packName));
						int status = bundle.getInt(BundleKeys.packKey("status", packName));
						long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
						List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
						ArrayList<SliceState> slices = new ArrayList<>();
						// A missing slice_ids list produces a pack with no slices, and a missing
						// intent list produces a slice with no chunks.
						for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
							List<Intent> intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
							ArrayList<ChunkState> chunks = new ArrayList<>();
							if (intents == null) {
								intents = Collections.emptyList();
							}
							for (Intent intent : intents) {
								// A new chunk starts as received exactly when its intent entry is
								// non-null; the intent's data is not checked on this path.
								chunks.add(new ChunkState(intent != null));
							}
							String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
							long uncompressedSize = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
							int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
							SliceState slice;
							// Only one of the two formats is stored as non-zero. For example,
							// patch_format 2 gives compression 0 and patch 2, while patch_format 0
							// with compression_format 3 gives compression 3 and patch 0.
							if (patchFormat != 0) {
								slice = new SliceState(sliceId, hash, uncompressedSize, chunks, 0, patchFormat);
							} else {
								int compressionFormat = bundle.getInt(BundleKeys.sliceKey("compression_format", packName, sliceId), 0);
								slice = new SliceState(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0);
							}
							slices.add(slice);
						}
						PackState pack = new PackState(packName, version, status, totalBytes, slices);
						ExtractionSession session = new ExtractionSession(sessionId, bundle.getInt("app_version_code"), pack);
						store.e.put(sessionId, session);
					}
					// Both the known-session path and the new-session path report true.
					result = Boolean.TRUE;
				}
				return result;
			}
		}
	}

	@Override
	public Object apply(Object o) {
		EventStore store = (EventStore) owner;
		EventContext context = (EventContext) this.payload;
		SQLiteDatabase database = (SQLiteDatabase) o;
		// A context the store cannot resolve yields false without running the query. Otherwise
		// HAS_ROWS is applied to a cursor limited to one matching event row. That query runs on
		// store.getDatabase(), while the id lookup uses the database passed in.
		Long contextId = store.getContextId(database, context);
		return contextId == null ? Boolean.FALSE
				: (Boolean) EventStore.withCursor(store.getDatabase()
				.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), SharedFunctions.HAS_ROWS);
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		androidx.appcompat.widget.k_2 callback = (androidx.appcompat.widget.k_2) owner;
		// The bitmap is stored on the callback, and the callback is attached to the service,
		// before service.c() is called.
		callback.j = bitmap;
		MediaNotificationService service = (MediaNotificationService) this.payload;
		service.s = callback;
		service.c();
	}

	@Override
	public void accept(final Object client, final Object source) {
		String[] names = (String[]) this.payload;
		BaseClient baseClient = (CastClient) client;
		ResultSource resultSource = (ResultSource) source;
		// The stub is written as a binder before the names array under transaction code 7, and the
		// receiving side must read them in that same order.
		ResultCallbackStub stub = new ResultCallbackStub(resultSource);
		BaseProxy proxy = (CastService) baseClient.getService();
		Parcel data = proxy.obtainData();
		ParcelUtils.writeBinder(data, stub);
		data.writeStringArray(names);
		proxy.transact(7, data);
	}
}
