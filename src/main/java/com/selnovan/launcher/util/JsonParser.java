/*
 * Parses one recogniser result string per call; the words are joined with no separator added,
 * exactly as the JSON gives them.
 */
package com.selnovan.launcher.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the speech recogniser's dictation results.
 */
public class JsonParser {

    /**
     * The words of a dictation result, ws[i].cw[0].w, joined; empty when the JSON can't be read.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            // If parsing fails partway, the words already appended are kept, so the result can be
            // a prefix rather than empty.
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
