/*
 * Checks how channel settings are read through PlatformSDK.ParameterProvider.
 * SdkConfig.ConfigParser takes the orientation, product code and key from the provider. The
 * provider's typed getters look up keys written as group.name, one per line, in the text given to
 * FusionSDK.setSettings.
 */
package com.galsavan.android.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsavan.android.fusion.open.iface.IParameterProvider;
import com.galsavan.android.fusion.platform.quick.SdkConfig;
import com.galsavan.android.universal.platform.PlatformSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelParameterTest {
    /**
     * One provider serves every test. Each value is found by group number and name, so the same
     * name under group 1 and group 2 makes two separate keys.
     */
    private final IParameterProvider provider = new PlatformSDK.ParameterProvider();

    @Test
    public void channelConfigComesFromShippedSettings() {
        SdkConfig config = new SdkConfig.ConfigParser().parse(provider);

        assertTrue(config.isLandscape());
        assertEquals("quavolix-zy", config.getProductCode());
        assertEquals("quavolix-zy-key", config.getProductKey());
    }

    @Test
    public void portraitInAnyCase() {
        // Only group 2's orientation line is given, with the value in lower case, and the parser
        // then reports portrait.
        FusionSDK.setSettings("2.orientation=portrait\n");

        assertFalse(new SdkConfig.ConfigParser().parse(provider).isLandscape());
    }

    @Test
    public void stringsKeepPresentValuesEvenEmptyAndDefaultAbsentOnes() {
        // Lines may end in \r\n or \n. The url under group 1 must not answer for group 2, and a
        // key set to nothing keeps the empty string rather than the default.
        FusionSDK.setSettings("1.url=elsewhere\r\n2.url=http://x\n2.empty=\n");

        assertEquals("http://x", provider.getString(2, "url", "d"));
        assertEquals("", provider.getString(2, "empty", "d"));
        assertEquals("d", provider.getString(2, "absent", "d"));
        assertEquals("d", provider.getString(3, "url", "d"));
        // Names must match whole: "ur" does not find "url".
        assertFalse(provider.containsParameter(2, "ur"));
    }

    @Test
    public void integersFallBackWhenAbsentEmptyOrNotNumbers() {
        FusionSDK.setSettings("2.count=42\n2.empty=\n2.word=ten\n");

        assertEquals(42, provider.getInteger(2, "count", 7));
        // An empty value and a non-number both give the default 7, just as a missing key does.
        assertEquals(7, provider.getInteger(2, "empty", 7));
        assertEquals(7, provider.getInteger(2, "word", 7));
        assertEquals(7, provider.getInteger(2, "absent", 7));
    }

    @Test
    public void booleansParseTrueOnlyAndEmptyIsFalse() {
        // TRUE counts as true whatever its case, while "yes" does not. An empty value gives false,
        // not the default; only a missing key gives the default.
        FusionSDK.setSettings("2.upper=TRUE\n2.yes=yes\n2.empty=\n");

        assertTrue(provider.getBoolean(2, "upper", false));
        assertFalse(provider.getBoolean(2, "yes", true));
        assertFalse(provider.getBoolean(2, "empty", true));
        assertTrue(provider.getBoolean(2, "absent", true));
    }
}
