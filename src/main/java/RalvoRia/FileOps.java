/*
 * Declares file operations on java.io.File that return Okio sources and sinks. A shared INSTANCE
 * implements them directly with File and Okio calls. Opening a sink recovers from a missing parent
 * directory by creating it and trying once more. delete and rename cooperate: rename relies on
 * delete ignoring a target that does not exist. deleteContents walks the tree depth first and
 * leaves the top directory in place.
 */
package RalvoRia;

import okio.Sink;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import static PrivoRix.Xor.xorToString;

public interface FileOps {
    Source openSource(File file) throws FileNotFoundException;

    Sink openAppendingSink(File file) throws FileNotFoundException;

    Sink openSink(File file) throws FileNotFoundException;

    void delete(File file) throws IOException;

    boolean exists(File file);

    long size(File file);

    void rename(File from, File to) throws IOException;

    void deleteContents(File directory) throws IOException;

    public static final FileOps INSTANCE = new FileOps() {
        @Override
        public Source openSource(File file) throws FileNotFoundException {
            return Okio.source(file);
        }

        @Override
        public Sink openSink(File file) throws FileNotFoundException {
            try {
                // Okio.sink opens the file for writing from the start and truncates any old
                // content. Only one retry follows the mkdirs call, and a second
                // FileNotFoundException reaches the caller.
                return Okio.sink(file);
            } catch (FileNotFoundException e) {
                // Create parent directories if needed, then try again.
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        }

        @Override
        public Sink openAppendingSink(File file) throws FileNotFoundException {
            try {
                // Appends to an existing file instead of truncating it, and creates missing parent
                // directories on the first failure.
                return Okio.appendingSink(file);
            } catch (FileNotFoundException e) {
                // Create parent directories if needed, then try again.
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        }

        @Override
        public void delete(File file) throws IOException {
            // A failed delete is only an error if the file still exists.
            if (!file.delete() && file.exists()) {
                throw new IOException(xorToString(new byte[]{}, "") + file);
            }
        }

        @Override
        public boolean exists(File file) {
            return file.exists();
        }

        @Override
        public long size(File file) {
            // Returns 0 both for an empty file and for one that does not exist.
            return file.length();
        }

        @Override
        public void rename(File from, File to) throws IOException {

            // A missing target is fine here, because delete ignores it. Once the target is
            // deleted, a failed renameTo leaves neither the old target nor the moved file at that
            // path.
            delete(to);
            if (!from.renameTo(to)) {
                throw new IOException(xorToString(new byte[]{}, "") + from + xorToString(new byte[]{}, "") + to);
            }
        }

        @Override
        public void deleteContents(File directory) throws IOException {
            File[] files = directory.listFiles();
            // A null result means the path is not a listable directory. It becomes an IOException
            // so the caller is not told the directory was emptied.
            if (files == null) {
                throw new IOException(xorToString(new byte[]{}, "") + directory);
            }
            for (File file : files) {
                // The recursion empties a child directory before File.delete runs on it, because
                // that call fails on a directory that is not empty.
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                if (!file.delete()) {
                    throw new IOException(xorToString(new byte[]{}, "") + file);
                }
            }
        }
    };
}
