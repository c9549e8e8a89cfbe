package com.belrozo.adn.base.loader;

import android.content.Context;

import com.belrozo.adn.base.builder.ADSDKBuilder;

/**
 * Starts ad vendors. Each vendor module's loader implements it too.
 */
public interface IADVendorLoader {

    void initSDK(Context context, ADSDKBuilder builder);
}
