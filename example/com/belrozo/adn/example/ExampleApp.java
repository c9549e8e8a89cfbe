package com.belrozo.adn.example;

import android.app.Application;

import com.belrozo.adn.InitializeManager;
import com.belrozo.adn.base.builder.ADSDKBuilder;
import com.belrozo.adn.base.type.ADVendorType;

/**
 * An app's start: it sets up the ad SDK with its vendors once, in onCreate.
 */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ADSDKBuilder builder = new ADSDKBuilder(this)
                .setDebug(true)
                .addVendor(new ExampleVendor(ADVendorType.CSJ, "5001121", 600))
                .addVendor(new ExampleVendor(ADVendorType.GDT, "1200441", 640));
        InitializeManager.getInstance().init(builder);
    }
}
