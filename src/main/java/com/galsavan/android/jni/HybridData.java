/*
 * Empty Java peer of a native object, kept with its no-argument constructor through shrinking so
 * native code can find both by name.
 */
package com.galsavan.android.jni;

import com.galsavan.android.proguard.annotations.DoNotStrip;

/**
 * The Java half of a native object. The natives' initHybrid creates it through this constructor.
 */
@DoNotStrip
public class HybridData {

    @DoNotStrip
    public HybridData() {
    }
}
