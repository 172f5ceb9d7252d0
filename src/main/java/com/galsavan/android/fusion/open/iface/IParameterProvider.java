/*
 * Settings are grouped by a numeric part id; the typed getters return their dft argument when a
 * key is missing.
 */
package com.galsavan.android.fusion.open.iface;

/**
 * Reads the parameters of one part (id) of the fusion settings.
 */
public interface IParameterProvider {

    boolean containsParameter(int id, String key);

    Boolean getBoolean(int id, String key, boolean dft);

    int getInteger(int id, String key, int dft);

    String getParameter(int id, String key);

    String getString(int id, String key, String dft);
}
