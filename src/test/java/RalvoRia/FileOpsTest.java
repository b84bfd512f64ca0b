package RalvoRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileOpsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FileOps ops = FileOps.INSTANCE;

    @Test
    public void writeAppendReadRenameDelete() throws IOException {
        File root = tmp.getRoot();
        File file = new File(root, "a/b/data.txt");
        try (BufferedSink sink = Okio.buffer(ops.openSink(file))) {
            sink.writeUtf8("hello");
        }
        try (BufferedSink sink = Okio.buffer(ops.openAppendingSink(file))) {
            sink.writeUtf8(" world");
        }
        try (BufferedSource source = Okio.buffer(ops.openSource(file))) {
            assertEquals("hello world", source.readUtf8());
        }
        assertEquals(11, ops.size(file));

        File other = new File(root, "a/other.txt");
        try (BufferedSink sink = Okio.buffer(ops.openSink(other))) {
            sink.writeUtf8("old");
        }
        ops.rename(file, other);
        assertFalse(ops.exists(file));
        assertEquals(11, ops.size(other));

        ops.delete(other);
        assertFalse(ops.exists(other));
        ops.delete(other); // already gone: no error

        new File(root, "a/b/c").mkdirs();
        ops.deleteContents(root);
        assertEquals(0, root.listFiles().length);
    }

    @Test
    public void failuresRaise() throws IOException {
        File dir = tmp.newFolder("full");
        new File(dir, "x").createNewFile();
        try {
            ops.delete(dir); // a folder with files in it cannot go
            fail();
        } catch (IOException expected) {
        }
        try {
            ops.deleteContents(new File(dir, "x")); // not a folder
            fail();
        } catch (IOException expected) {
        }
        try {
            ops.openSource(new File(dir, "missing"));
            fail();
        } catch (FileNotFoundException expected) {
        }
        assertTrue(ops.exists(dir));
    }
}
