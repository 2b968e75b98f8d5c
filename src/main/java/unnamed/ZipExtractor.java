/*
 * Streams each zip entry into a folder it creates if needed, and rejects the archive at the first
 * entry whose resolved path leaves that folder; the listener gets the folder's absolute path only
 * after every entry is written.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive (template resources, sample video) into a folder, keeping the entries'
 * folders, then tells the listener the folder. An entry that would land outside the folder is
 * refused.
 */
public final class ZipExtractor {
    private ZipExtractor() {
    }

    public static void unzip(String zipPath, String destinationPath, ExtractListener listener) throws IOException {
        File destination = new File(destinationPath);
        if (!destination.isDirectory() && !destination.mkdirs()) {
            throw new IOException("Cannot create " + destinationPath);
        }
        // The trailing separator keeps a sibling such as out2 from passing the prefix check meant
        // for out.
        String root = destination.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(FileUtils2.normalizePath(zipPath)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destination, entry.getName());
                // Canonical paths resolve .. parts, so an entry named ../a.txt lands beside the
                // folder and throws; files already extracted stay on disk.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                // An archive may list a file without a directory entry for its folder, so the
                // parents are made here as well.
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    copy(zip, out, buffer);
                }
            }
        }
        if (listener != null) {
            listener.onExtracted(destination.getAbsolutePath());
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        // ZipInputStream.read returns -1 at the end of the current entry, so each call copies one
        // entry only.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
