package com.belrozo.adn.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as Gson JSON in one SharedPreferences file.
 */
public class ADSPUtils {

    private static final String SP_NAME = "ad_sdk_sp";
    private static ADSPUtils instance;
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private final Gson mGson = new Gson();

    private ADSPUtils(Context context) {
        this.mContext = context;
        this.mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the application; a new one when handed another application's context.
     */
    public static synchronized ADSPUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            instance = new ADSPUtils(appContext);
        }
        return instance;
    }

    public void putObject(String key, Object object) {
        mSharedPreferences.edit().putString(key, mGson.toJson(object)).apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return mGson.fromJson(mSharedPreferences.getString(key, null), clazz);
    }
}
