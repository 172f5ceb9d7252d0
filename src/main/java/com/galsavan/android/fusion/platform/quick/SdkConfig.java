/*
 * Holds the channel settings init needs: screen orientation, product code and product key. Only
 * the nested ConfigParser can create one, because the constructor is private. It reads the three
 * values from an IParameterProvider and builds the config with chained setters.
 */
package com.galsavan.android.fusion.platform.quick;

import com.galsavan.android.fusion.open.iface.IParameterProvider;

/**
 * SDK配置参数
 */

public class SdkConfig {
    private boolean landscape = true;
    private String productCode = "";
    private String productKey = "";

    private SdkConfig() {
    }

    public SdkConfig setProductCode(String pc) {
        this.productCode = pc;
        return this;
    }

    public SdkConfig setLandscape(boolean landscape) {
        this.landscape = landscape;
        return this;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public SdkConfig setProductKey(String pk) {
        this.productKey = pk;
        return this;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    public static class ConfigParser {
        /**
         * 解析配置参数
         *
         * @param parameters 游戏配置参数提供者
         * @return 配置参数实体类
         */
        public SdkConfig parse(IParameterProvider parameters) {
            // Only a case-insensitive "PORTRAIT" gives portrait. The default "Landscape",
            // "portrait" and any other text decide as follows: "portrait" gives false, while
            // "Sensor" gives true.
            String orientation = parameters.getString(2, "orientation", "Landscape");
            boolean landscape = !"PORTRAIT".equalsIgnoreCase(orientation);
            return new SdkConfig()
                    .setLandscape(landscape)
                    .setProductCode(parameters.getString(2, "productCode", ""))
                    .setProductKey(parameters.getString(2, "productKey", ""));
        }
    }
}
