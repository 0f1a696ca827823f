package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.assetpacks.FileStorage;
import app.assetpacks.PackInfo;
import app.assetpacks.PackNameFilter;

import helpers.PackLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the asset-pack library's storage manager, which is not published. Packs live under
 * the storage root as pack/version/; downloads under _downloads/pack/version/size.
 */
public final class c {
    public static final PackLog c = PackLog.logger;

    public final Context context;
    public final FileStorage storage;

    public c(Context context, FileStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    /** The pack folders: those whose names are pack names. */
    public List<File> p() throws IOException {
        if (!storage.root.exists()) {
            return new ArrayList<>();
        }
        File[] folders = storage.root.listFiles(PackNameFilter.INSTANCE);
        if (folders == null) {
            throw new IOException("Could not list " + storage.root);
        }
        return new ArrayList<>(Arrays.asList(folders));
    }

    /** The pack with its newest version, or null when no version is installed. */
    public PackInfo f(String name) {
        long version = m(name);
        return version < 0 ? null : new PackInfo(name, version);
    }

    /** The newest installed version of the pack, or -1. */
    public long m(String name) {
        long newest = -1;
        File[] versions = new File(storage.root, name).listFiles(File::isDirectory);
        for (File version : versions == null ? new File[0] : versions) {
            try {
                newest = Math.max(newest, Long.parseLong(version.getName()));
            } catch (NumberFormatException ignored) {
            }
        }
        return newest;
    }

    /** Where a download of this pack version and size is kept. */
    public File q(String name, int version, long size) {
        return new File(storage.root, "_downloads/" + name + "/" + version + "/" + size);
    }

    /** Deletes the file or folder with all it holds. */
    public static boolean j(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            j(child);
        }
        return file.delete();
    }
}
