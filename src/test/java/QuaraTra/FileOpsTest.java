/*
 * Runs the same file steps against two FileOps implementations: QuaraTra's directly, and
 * RalvoRia's through a dynamic proxy that forwards each interface call by reflection. Each case
 * writes through okio sinks into a temporary folder, then checks sizes, renames, deletes and the
 * IOExceptions that failures raise.
 */
package QuaraTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

/** The same steps over QuaraTra's and RalvoRia's FileOps, which are near copies. */
@RunWith(Parameterized.class)
public class FileOpsTest {

    @Parameterized.Parameters(name = "{0}")
    public static List<Object[]> instances() {
        FileOps ralvoRia = (FileOps) Proxy.newProxyInstance(FileOps.class.getClassLoader(), new Class<?>[]{FileOps.class},
                (proxy, method, args) -> {
                    try {
                        // Finds RalvoRia's method by the same name and parameter types, so both
                        // classes must keep matching signatures.
                        return RalvoRia.FileOps.class.getMethod(method.getName(), method.getParameterTypes())
                                .invoke(RalvoRia.FileOps.INSTANCE, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper, so tests see the real IOException.
                        throw e.getCause();
                    }
                });
        return Arrays.asList(new Object[]{"QuaraTra", FileOps.INSTANCE}, new Object[]{"RalvoRia", ralvoRia});
    }

    @Parameterized.Parameter(0)
    public String name;

    @Parameterized.Parameter(1)
    public FileOps ops;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void write(File file, String text, boolean append) throws IOException {
        // try-with-resources closes the buffered sink, which flushes the text to the file.
        try (BufferedSink sink = Okio.buffer(append ? ops.openAppendingSink(file) : ops.openSink(file))) {
            sink.writeUtf8(text);
        }
    }

    @Test
    public void sinksMakeTheirFoldersRenameReplacesAndDeletesEmpty() throws IOException {
        File root = tmp.getRoot();
        File file = new File(root, "a/b/data.txt");
        // Writing into the missing folders a/b creates them.
        write(file, "hello", false);
        write(file, " world", true);
        write(new File(root, "c/log.txt"), "x", true);
        // 5 bytes of hello plus 6 of space-world make 11.
        assertEquals(11, ops.size(file));
        assertTrue(ops.exists(new File(root, "c/log.txt")));

        File other = new File(root, "a/other.txt");
        write(other, "old", false);
        // The rename replaces the 3-byte other, so it then holds file's 11 bytes.
        ops.rename(file, other);
        assertFalse(ops.exists(file));
        assertEquals(11, ops.size(other));

        ops.delete(other);
        ops.delete(other); // already gone: no error
        assertFalse(ops.exists(other));

        new File(root, "a/b/c").mkdirs();
        // Empties root, nested folders included, but keeps root itself.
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
            // Renaming a missing file fails.
            ops.rename(new File(dir, "missing"), new File(dir, "y"));
            fail();
        } catch (IOException expected) {
        }
        // The failed delete left the folder in place.
        assertTrue(ops.exists(dir));
    }
}
