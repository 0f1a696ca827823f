/*
 * Acts as the sink for a zip stream written in chunks of any size, keeping the current entry and
 * its progress between write calls. Each pass of the write loop either feeds bytes to ZipParser
 * until it yields a header, or routes body bytes for the entry that header began. After the
 * end-of-archive record, every later byte goes to the extractor. close closes only the file
 * currently open, if any.
 */
package app.assetpacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Splits a zip stream into entries: uncompressed file entries are written below the output
 * directory, everything else is handed to the extractor.
 */
public final class ZipEntryOutputStream extends OutputStream {
    public FileOutputStream currentFile;
    public ZipEntryHeader currentEntry;
    /**
     * Body bytes still expected for the current entry; zero here with entryBytesWritten also zero
     * means the next bytes are a header.
     */
    public long remainingEntryBytes;
    /**
     * Set only once the end-of-archive record is reached; staying non-zero after that keeps the
     * parser from running again.
     */
    public long entryBytesWritten;
    public final com.google.android.play.core.assetpacks.n extractor;
    public final ZipParser zipParser = new ZipParser();
    public final File outputDir;

    public ZipEntryOutputStream(File outputDir, com.google.android.play.core.assetpacks.n extractor) {
        this.outputDir = outputDir;
        this.extractor = extractor;
    }

    @Override
    public final void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            if (remainingEntryBytes == 0 && entryBytesWritten == 0) {
                int lenHeadersWritten = zipParser.parse(b, off, len);
                // On -1 the call returns at once without moving past any bytes of this chunk.
                if (lenHeadersWritten == -1) {
                    return;
                }
                off += lenHeadersWritten;
                len -= lenHeadersWritten;
                currentEntry = zipParser.getEntry();

                if (currentEntry.isEndOfArchive) {
                    remainingEntryBytes = 0;
                    com.google.android.play.core.assetpacks.n target = extractor;
                    byte[] zipEntryBytes = currentEntry.headerBytes;
                    target.k(zipEntryBytes, zipEntryBytes.length);
                    entryBytesWritten = currentEntry.headerBytes.length;
                } else {
                    if (currentEntry.isStored() && !currentEntry.isDirectory()) {
                        extractor.f(currentEntry.headerBytes);
                        File file = resolveEntryFile(currentEntry.entryName);
                        // Parent directories are created first so that nested names such as
                        // "a/b/c.bin" can be opened.
                        file.getParentFile().mkdirs();
                        remainingEntryBytes = currentEntry.size;
                        currentFile = new FileOutputStream(file);
                    } else {
                        byte[] zipEntryBytes = currentEntry.headerBytes;
                        extractor.k(zipEntryBytes, zipEntryBytes.length);
                        remainingEntryBytes = currentEntry.size;
                    }
                }
            }

            if (currentEntry.isDirectory()) {
                continue;
            }

            int bytesWritten;
            ZipEntryHeader entry = currentEntry;
            if (entry.isEndOfArchive) {
                // After the end record, offsets continue from the header length: with a 22-byte
                // header, a 10-byte chunk goes at 22 and the next chunk at 32.
                extractor.c(entryBytesWritten, b, off, len);
                bytesWritten = len;
                entryBytesWritten += bytesWritten;
            } else if (entry.isStored()) {
                // At most the remaining count is taken, so a chunk spanning two entries is split:
                // with 50 bytes and 20 left, 20 go to the file, it is closed, and the other 30 go
                // back to the parser.
                bytesWritten = (int) Math.min(len, remainingEntryBytes);
                currentFile.write(b, off, bytesWritten);
                remainingEntryBytes -= bytesWritten;
                if (remainingEntryBytes == 0) {
                    currentFile.close();
                }
            } else {
                bytesWritten = (int) Math.min(len, remainingEntryBytes);
                // The offset is the position inside the record: with a 30-byte header, size 100
                // and 60 bytes remaining, this chunk starts at 70.
                extractor.c(currentEntry.headerBytes.length + currentEntry.size - remainingEntryBytes, b, off, bytesWritten);
                remainingEntryBytes -= bytesWritten;
            }

            off += bytesWritten;
            len -= bytesWritten;
        }
    }

    @Override
    public final void close() throws IOException {
        if (currentFile != null) {
            currentFile.close();
        }
    }

    private File resolveEntryFile(String entryName) throws IOException {
        File file = new File(outputDir, entryName);
        String base = outputDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // The separator is appended so that a sibling such as "/out2" cannot pass the prefix test
        // for "/out"; an entry like "../x" resolves outside and throws IOException.
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the output directory: " + entryName);
        }
        return file;
    }
}
