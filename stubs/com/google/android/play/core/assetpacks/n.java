package com.google.android.play.core.assetpacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the asset-pack library's slice extractor, which is not published. It keeps the
 * headers of entries written as files, and each other part of the zip (a header with the data
 * after it, or the end records) as one section.
 */
public final class n {
    public final List<byte[]> fileHeaders = new ArrayList<>();
    public final List<byte[]> sections = new ArrayList<>();

    public void f(byte[] header) {
        fileHeaders.add(header.clone());
    }

    /** Starts a section with the first len bytes of header. */
    public void k(byte[] header, int len) {
        sections.add(Arrays.copyOf(header, len));
    }

    /** Writes len bytes of b at offset of the current section. */
    public void c(long offset, byte[] b, int off, int len) {
        int last = sections.size() - 1;
        byte[] section = sections.get(last);
        if (section.length < offset + len) {
            section = Arrays.copyOf(section, (int) offset + len);
            sections.set(last, section);
        }
        System.arraycopy(b, off, section, (int) offset, len);
    }
}
