/*
 * Robolectric tests for reading the ad channel id. In these tests, ADHelper keeps a read-once flag
 * and a cached id in statics, and reflection clears both before each test so every test starts
 * like a fresh process. The tests cover no source at all (empty result and no cache file), a cache
 * file already on disk, and an APK whose META-INF holds a marker entry.
 */
package com.galsavan.android.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.galsavan.android.utils.ADHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ADHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The cache file sits in the app's data directory, beside files, at
     * fusion/sdk/files/token_idsv2.
     */
    private final File idsFile = new File(app.getFilesDir().getParent(), "fusion/sdk/files/token_idsv2");

    /**
     * A new process has read no channel id yet; the sandbox keeps statics between tests.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // Both statics are private, so they are reached by reflection. The flag is an
        // AtomicBoolean reset in place, and the cached id is set back to null.
        Field read = ADHelper.class.getDeclaredField("mPackageIdAlreadyRead");
        read.setAccessible(true);
        ((AtomicBoolean) read.get(null)).set(false);
        Field fileId = ADHelper.class.getDeclaredField("mADFileId");
        fileId.setAccessible(true);
        fileId.set(null, null);
    }

    @Test
    public void noChannelFileGivesEmptyIdAndCachesNothing() {
        // With no cache file and no marker entry in the APK, the id is "" and nothing is written
        // to disk.
        assertEquals("", ADHelper.getChannelIdFormFile(app));
        assertFalse(idsFile.exists());
    }

    @Test
    public void cachedFileGivesItsId() throws Exception {
        idsFile.getParentFile().mkdirs();
        // A cache file holding "88" gives back exactly that text.
        Files.write(idsFile.toPath(), "88".getBytes());

        assertEquals("88", ADHelper.getChannelIdFormFile(app));
    }

    @Test
    public void metaInfEntryGivesIdAfterPrefix() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        // The entries hold no data, because only the entry name carries the id.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new ZipEntry("META-INF/fusion-adchannel_7_b"));
        }
        // Points the app at the temporary zip, so the META-INF lookup reads this file as the APK.
        app.getApplicationInfo().sourceDir = apk.getPath();

        // Only the text after fusion-adchannel_ is kept, and later underscores stay, so
        // META-INF/fusion-adchannel_7_b gives "7_b".
        assertEquals("7_b", ADHelper.getChannelFromMETAINF(app));
    }
}
