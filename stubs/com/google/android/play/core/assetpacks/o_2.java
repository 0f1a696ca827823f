package com.google.android.play.core.assetpacks;

import java.util.regex.Pattern;

/** Stand-in for the asset-pack library's name rule: a pack name is a letter, then letters, digits or '_'. */
public final class o_2 {
    public static final Pattern a = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*");
}
