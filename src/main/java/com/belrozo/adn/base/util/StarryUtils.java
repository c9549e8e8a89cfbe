/*
 * Reads a JSON asset as UTF-8 into an ADStratifiedModel with Gson, turning read and parse failures
 * into null.
 */
package com.belrozo.adn.base.util;

import android.content.Context;

import com.belrozo.adn.base.model.ADStratifiedModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class StarryUtils {

    /**
     * Null when the asset is missing or not valid JSON.
     */
    public static ADStratifiedModel getAssetsJsonModel(Context context, String fileName) {
        // Try-with-resources closes the reader and the asset stream on every path, including the
        // failure return.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ADStratifiedModel.class);
        } catch (IOException | JsonParseException e) {
            // Logged only while ADLog's toggle is on, so callers see nothing but the null.
            ADLog.d("Assets json read fail : " + fileName + " " + e);
            return null;
        }
    }
}
