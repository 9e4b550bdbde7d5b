/*
 * Reads per-SDK settings from a properties resource once, on the first lookup, and keeps them for
 * the life of the process. Each key is split at its first dot: the part before it names the SDK,
 * and the rest is either appId or an ad type and number joined by a dot, which getAdId looks up.
 */
package com.cloud.sdk.controls;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 各 SDK 的配置：从 sdk_config.properties 读取，键为 {@code <name>.appId} 和 {@code <name>.<type>.<id>}
 */
public final class SDKControl {
    private static final String FILE = "sdk_config.properties";
    private static Map<String, AdConfig> configs;

    private SDKControl() {
    }

    /**
     * @return 该 SDK 的配置，未配置时为 null
     */
    public static synchronized AdConfig getAdConfig(String name) {
        // Loading happens once under the class lock; a missing or unreadable file still yields a
        // map, so a failed load is never retried.
        if (configs == null) {
            configs = load();
        }
        return configs.get(name);
    }

    private static Map<String, AdConfig> load() {
        Properties props = new Properties();
        try (InputStream in = SDKControl.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in != null) {
                props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } else {
                Log.w("App", "SDKControl: 缺少配置文件 " + FILE);
            }
        } catch (IOException e) {
            Log.w("App", "SDKControl: 读取配置失败", e);
        }
        Map<String, AdConfig> result = new HashMap<>();
        for (String key : props.stringPropertyNames()) {
            int dot = key.indexOf('.');
            // A key without a dot, or starting with one, names no SDK and is dropped.
            if (dot <= 0) {
                continue;
            }
            // E.g. key X.Banner.1 lands in config X as ad id key Banner.1, later found by
            // getAdId("Banner", "1").
            AdConfig config = result.computeIfAbsent(key.substring(0, dot), k -> new AdConfig());
            String rest = key.substring(dot + 1);
            if (rest.equals("appId")) {
                config.appId = props.getProperty(key);
            } else {
                config.adIds.put(rest, props.getProperty(key));
            }
        }
        return result;
    }

    public static final class AdConfig {
        public String appId;
        private final Map<String, String> adIds = new HashMap<>();

        /**
         * @return 该类型、该编号的广告ID，未配置时为 null
         */
        public String getAdId(String type, String id) {
            return adIds.get(type + "." + id);
        }
    }
}
