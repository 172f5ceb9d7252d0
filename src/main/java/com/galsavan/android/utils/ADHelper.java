/*
 * Finds an ad channel id that the app package carries as an entry named fusion-adchannel_<id>,
 * either among the asset root entries or among APK entries under META-INF. The file-based id is
 * kept in token_idsv2 under <app data dir>/fusion/sdk/files. On the main path,
 * getChannelIdFormFile returns the cached mADFileId, or else creates the id file from the asset
 * channel when the file is absent and returns the file's content. Once written, the file wins over
 * later asset changes. The two channel lookups share one read-once flag and one cached value, and
 * failures resolve to an empty string rather than an exception.
 */
package com.galsavan.android.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.galsavan.android.proguard.annotations.DoNotStrip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@DoNotStrip
public class ADHelper {

    private final static String TAG = ADHelper.class.getSimpleName();

    private final static String PRIVATE_FILES_DIR = "files";

    private final static String ROOT_DIR = "fusion" + File.separator + "sdk";

    // 这个文件要放到assets目录下，文件名为 fusion-adchannel_${packageId}
    private static String mADPackageId = null;
    /**
     * Shared by both channel lookups: whichever runs first sets it, and later calls to either
     * return that first result, even if it came from the other source.
     */
    private static AtomicBoolean mPackageIdAlreadyRead = new AtomicBoolean(false);

    // Channel id cached in a file under the private files dir
    private final static String IDS_V2 = "token_idsv2";

    /**
     * Cached id from the ids file; null or whitespace-only counts as unset, so the file is read
     * again.
     */
    private static String mADFileId = null;


    @DoNotStrip
    public static synchronized String getChannelFromAsset(Context context) {
        String id = "";
        // getAndSet marks the read before it happens; because the method is synchronized, other
        // callers wait and then see the stored value.
        if (!mPackageIdAlreadyRead.getAndSet(true)) {
            synchronized (ADHelper.class) {
                mADPackageId = getChannelFromAssetInternal(context);
                id = mADPackageId;
            }
        } else {
            synchronized (ADHelper.class) {
                id = mADPackageId;
            }
        }
        return id;
    }


    private static String getChannelFromAssetInternal(Context context) {
        String adChannel = "";
        try {
            AssetManager assetManager = context.getAssets();
            String[] children = assetManager.list("");
            for (String child : children) {
                // Takes the first matching entry in listing order; any other matches are ignored.
                if(child.startsWith("fusion-adchannel_")) {
                    adChannel = child;
                    break;
                }
            }

        } catch (Exception e) {

        }
        Log.i(TAG, "# >>> [F] adChannel: " + adChannel);
        // A failed listing leaves adChannel empty. Everything after the first underscore is the
        // id: "fusion-adchannel_123" splits into two parts, split[0] has 16 chars, and
        // substring(17) gives "123", while "fusion-adchannel_a_b" gives "a_b". An empty name or
        // "fusion-adchannel_" splits into one part and returns "".
        String[] split = adChannel.split("_");
        if (split == null || split.length < 2) {
            return "";
        } else {
            return adChannel.substring(split[0].length() + 1);
        }
    }



    @DoNotStrip
    public static synchronized String getChannelFromMETAINF(Context context) {
        String id = "";
        if (!mPackageIdAlreadyRead.getAndSet(true)) {
            synchronized (ADHelper.class) {
                mADPackageId = getChannelFromMETAINFInternal(context);
                id = mADPackageId;
            }
        } else {
            synchronized (ADHelper.class) {
                id = mADPackageId;
            }
        }
        return id;
    }


    private static String getChannelFromMETAINFInternal(Context context) {
        String adChannel = "";
        // sourceDir is the installed APK path, opened as a zip so its entries can be scanned.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/fusion-adchannel_")) {
                    adChannel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Same slicing as the asset lookup: "META-INF/fusion-adchannel_77" gives a split[0] of 25
        // chars and substring(26) of "77".
        String[] split = adChannel.split("_");
        if (split == null || split.length < 2) {
            return "";
        } else {
            return adChannel.substring(split[0].length() + 1);
        }
    }



    @DoNotStrip
    public static String getChannelIdFormFile(Context context) {
        // Read without the lock; only a miss enters the synchronized block, and an empty result
        // leaves the next call to try again.
        if (isNotEmpty(mADFileId)) {
            return mADFileId;
        } else {
            synchronized (ADHelper.class) {
                mADFileId = getChannelIdFormFileInternal(context);
                return mADFileId;
            }
        }
    }


    private static String getChannelIdFormFileInternal(Context context) {
        File ids = new File(getPrivateFilesDir(context), IDS_V2);
        try {
            String account = "";

            // The file is written only when absent and is seeded from the asset channel; an empty
            // channel returns "" without creating a file.
            if (!ids.exists()) {
                account = getChannelFromAsset(context);
                if (TextUtils.isEmpty(account)) {
                    return "";
                }
                writeIdsFile(ids, account);
            }

            // Content is returned as stored, with no trimming or channel check.
            String content = readIdsFile(ids);

            return content;
        } catch (Exception ex) {
            // ignored; an empty id is returned
        }
        return "";
    }


    private static String getPrivateFilesDir(Context context) {
        String filesPath = getPrivateRootDir(context) + File.separator + PRIVATE_FILES_DIR;
        File filesDir = new File(filesPath);
        try {
            mkdirs(filesDir);
        } catch (CreateDirectoryException e) {
            // If the directory can't be made, the path becomes empty and the caller's File is
            // built with an empty parent.
            filesPath = "";
            e.printStackTrace();
        }
        return filesPath;
    }


    private static void mkdirs(File dir) throws CreateDirectoryException {
        // A regular file in the way is deleted first; a failed delete is raised with
        // FileDeleteException as its cause.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return;
            } else {
                if (!dir.delete()) {
                    throw new CreateDirectoryException(
                            dir.getAbsolutePath(),
                            new FileDeleteException(dir.getAbsolutePath()));
                }
            }
        }

        // mkdirs also returns false when the directory appeared in the meantime, so isDirectory is
        // checked before failing.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new CreateDirectoryException(dir.getAbsolutePath());
        }
    }


    private static String getPrivateRootDir(Context context) {
        // A files dir of <data>/files gives <data>/fusion/sdk, a sibling of the files dir rather
        // than a child.
        return context.getFilesDir().getParent() + File.separator + ROOT_DIR;
    }


    private static String readIdsFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        // Reads the whole file into one array sized from its length; the bytes decode with the
        // platform default charset, which is also what writeIdsFile encodes with.
        byte[] fileContent = new byte[(int)randomAccessFile.length()];
        randomAccessFile.readFully(fileContent);
        randomAccessFile.close();
        return new String(fileContent);
    }


    private static void writeIdsFile(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes());
        }
    }


    /**
     * True for null, zero length or all whitespace, so a tab and spaces count as empty but " a "
     * does not.
     */
    public static boolean isEmpty(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        int len = string.length();
        for (int i = 0; i < len; i++) {
            if ( (!Character.isWhitespace(string.charAt(i)))) {
                return false;
            }
        }
        return true;
    }


    private static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }


    @DoNotStrip
    public static class CreateDirectoryException extends IOException {

        @DoNotStrip
        public CreateDirectoryException(String detailMessage) {
            super(detailMessage);
        }

        @DoNotStrip
        public CreateDirectoryException(String detailMessage, Throwable cause) {
            // Attaches the cause through initCause after the message-only super call.
            super(detailMessage);
            initCause(cause);
        }
    }


    @DoNotStrip
    public static class FileDeleteException extends IOException {
        @DoNotStrip
        public FileDeleteException(String detailMessage) {
            super(detailMessage);
        }
    }
}
