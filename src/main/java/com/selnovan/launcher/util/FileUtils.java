/*
 * Static file-system helpers built on java.io: creating files and folders, recursive deletion,
 * stream copying with an 8 KB buffer, zip extraction and MD5 hashing. deleteFile and
 * cleanDirectory call each other to walk a tree depth-first, and copy is shared by copyFile and
 * unzip. Some helpers print and swallow errors while others throw IOException, so callers must
 * check which kind they use.
 */
package com.selnovan.launcher.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Creates the file and its parent folders; failures are logged, not thrown.
     */
    public static void createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is ignored; if the folders are missing, createNewFile reports
                // it by throwing IOException.
                parent.mkdirs();
            }
            // Returns false without an error when the file already exists, leaving that file as it
            // is.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    /**
     * Deletes everything inside the folder and keeps the folder.
     */
    public static void cleanDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles gives null for a non-folder or unreadable path, which counts as nothing to
        // clean.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The first failure throws and ends the loop, leaving the later entries in place.
            deleteFile(file);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            copy(in, target);
        } finally {
            // Closed in finally so the source is released even when copying throws; copy closes
            // the target itself.
            in.close();
        }
    }

    /**
     * Does not close in: the caller owns it, which lets unzip copy several entries from one
     * ZipInputStream.
     */
    static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(File file) throws IOException {
        // Folders are emptied first because File.delete fails on a folder that still has contents.
        if (file.isDirectory()) {
            cleanDirectory(file);
        }
        // A file that no longer exists counts as deleted rather than as an error.
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    public static void deleteContents(String path) {
        try {
            cleanDirectory(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpacks the zip into the folder; false on any error.
     */
    public static boolean unzip(String zipPath, String targetDir) {
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
            try {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File file = new File(targetDir, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        file.getParentFile().mkdirs();
                        // ZipInputStream.read stops at the end of the current entry, so copy
                        // writes exactly that entry's bytes.
                        copy(in, file);
                    }
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The file's MD5 in lower-case hex, or null when it can't be read.
     */
    public static String getFileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, so the 16-byte MD5 digest gives a 32-character
                // string.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
