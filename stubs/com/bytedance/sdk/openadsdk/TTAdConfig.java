package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt): the settings it starts with.
 */
public class TTAdConfig {

    private String appId;
    private boolean personalized;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder personalized(boolean personalized) {
            config.personalized = personalized;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
