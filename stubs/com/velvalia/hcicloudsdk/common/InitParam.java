/*
 * Stand-in for the handwriting vendor SDK's parameter list (InitParam), which cannot be had: keys
 * and values kept in order and written as "k=v,k=v".
 */
package com.velvalia.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitParam {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String getStringConfig() {
        StringBuilder config = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (config.length() > 0) {
                config.append(',');
            }
            config.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return config.toString();
    }
}
