/*
 * Plain JUnit tests of ZipEntryOutputStream, which is fed a ZipOutputStream archive in small
 * writes. The stream must write STORED entries as files under its folder, pass the first entry's
 * header and the raw bytes of everything after it to the extractor, and refuse entry names that
 * leave the folder. The last test checks PackNameFilter.
 */
package app.assetpacks;

import static org.junit.Assert.*;

import com.google.android.play.core.assetpacks.n;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipEntryOutputStreamTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void put(ZipOutputStream zip, String name, byte[] data, int method) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(method);
        CRC32 crc = new CRC32();
        crc.update(data);
        // Setting the CRC, size and compressed size before putNextEntry lets ZipOutputStream write
        // them into the entry's local header, which STORED entries require, and check them when
        // the entry closes.
        entry.setCrc(crc.getValue());
        entry.setSize(data.length);
        // A raw deflater at the default level, as ZipOutputStream uses for DEFLATED entries, so
        // the measured compressed size matches what the stream writes; the 64 spare bytes let one
        // deflate call take the whole short input.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
        byte[] out = new byte[data.length + 64];
        entry.setCompressedSize(method == ZipEntry.STORED ? data.length : deflater.deflate(out));
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    private static int indexOf(byte[] data, int signature) {
        for (int i = 0; i + 4 <= data.length; i++) {
            // Reads the four bytes at each offset as a little-endian int, so bytes 01 02 03 04
            // give 0x04030201; the method returns -1 when no offset matches.
            if ((data[i] & 0xff | (data[i + 1] & 0xff) << 8 | (data[i + 2] & 0xff) << 16 | (data[i + 3] & 0xff) << 24) == signature) {
                return i;
            }
        }
        return -1;
    }

    private static void feed(ZipEntryOutputStream out, byte[] zip) throws IOException {
        // Seven-byte writes split headers and names across calls, so the stream must carry partial
        // headers over; a 100-byte archive takes fourteen writes of 7 bytes and one of 2.
        for (int i = 0; i < zip.length; i += 7) {
            out.write(zip, i, Math.min(7, zip.length - i));
        }
    }

    @Test
    public void storedEntriesBecomeFilesAndTheRestReachesTheExtractor() throws Exception {
        byte[] stored = "stored bytes of the first entry".getBytes(StandardCharsets.UTF_8);
        byte[] deflated = "deflated deflated deflated deflated text".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "dir/a.txt", stored, ZipEntry.STORED);
            put(zip, "b.bin", deflated, ZipEntry.DEFLATED);
        }
        byte[] zip = bytes.toByteArray();
        File dir = tmp.newFolder("out");
        n extractor = new n();
        feed(new ZipEntryOutputStream(dir, extractor), zip);

        // The STORED entry must land at dir/a.txt, with its subfolder created under dir.
        assertArrayEquals(stored, Files.readAllBytes(new File(dir, "dir/a.txt").toPath()));
        assertEquals(1, extractor.fileHeaders.size());
        // The extractor must receive one header: the first 30 + 9 bytes of the archive, which are
        // the first entry's fixed local header and its name.
        assertArrayEquals(Arrays.copyOf(zip, 30 + "dir/a.txt".length()), extractor.fileHeaders.get(0));
        // Searching from offset 4 skips the first entry's own header and finds where the second
        // entry starts; adding 4 turns that offset back into a position in zip.
        int second = indexOf(Arrays.copyOfRange(zip, 4, zip.length), 0x04034b50) + 4;
        int central = indexOf(zip, 0x02014b50);
        assertEquals(2, extractor.sections.size());
        // The second entry must arrive as raw bytes up to central, and the rest of the archive as
        // a second section.
        assertArrayEquals(Arrays.copyOfRange(zip, second, central), extractor.sections.get(0));
        assertArrayEquals(Arrays.copyOfRange(zip, central, zip.length), extractor.sections.get(1));
    }

    @Test
    public void entryOutsideTheFolderIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // An entry name that climbs out of the target folder.
            put(zip, "../x", new byte[]{1}, ZipEntry.STORED);
        }
        File dir = tmp.newFolder("out");
        assertThrows(IOException.class, () -> feed(new ZipEntryOutputStream(dir, new n()), bytes.toByteArray()));
        // The refused entry must leave no file at the path it pointed to.
        assertFalse(new File(tmp.getRoot(), "x").exists());
    }

    @Test
    public void packNameFilterAcceptsOnlyPackNames() {
        // Pack names that start with a digit or contain a hyphen must be refused.
        assertTrue(PackNameFilter.INSTANCE.accept(null, "pack_2"));
        assertFalse(PackNameFilter.INSTANCE.accept(null, "2pack"));
        assertFalse(PackNameFilter.INSTANCE.accept(null, "my-pack"));
    }
}
