/*
 * Collects init options through chained setters that each return the same builder, for
 * InitializeManager and the vendor loaders to read back through the getters; no setter checks its
 * value. The defaults are STRATIFIED_PRIORITY, a vertical screen, debug and both build flags off,
 * and a null channel. getVendors hands out the live list, and the order of addVendor calls is the
 * order in which ADVendorLoaderImpl starts the loaders.
 */
package com.belrozo.adn.base.builder;

import android.app.Application;
import android.content.Context;

import com.belrozo.adn.base.type.ADStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app hands to InitializeManager.init, made from its Application.
 */
public class ADSDKBuilder {

    private final Application mApplication;
    private boolean mDebug;
    private ADStrategy mStrategy = ADStrategy.STRATIFIED_PRIORITY;
    private final List<IVendor> mVendors = new ArrayList<>();
    private String mApkChannel;
    /**
     * True selects each vendor's portrait sizes in getADTypeWH; false selects the landscape pair,
     * so CSJ's banner becomes {1280, 100}.
     */
    private boolean mScreenVertical = true;
    /**
     * Both build flags change which loader class ADVendorType names for a vendor; with both on,
     * GDT gets its GroMore loader, so this flag wins over the group one.
     */
    private boolean mUseGroMoreBuild;
    private boolean mUseGdtGroupBuild;

    public ADSDKBuilder(Application application) {
        this.mApplication = application;
    }

    public ADSDKBuilder setDebug(boolean debug) {
        this.mDebug = debug;
        return this;
    }

    public ADSDKBuilder setStrategy(ADStrategy strategy) {
        this.mStrategy = strategy;
        return this;
    }

    public ADSDKBuilder addVendor(IVendor vendor) {
        mVendors.add(vendor);
        return this;
    }

    public ADSDKBuilder setApkChannel(String apkChannel) {
        this.mApkChannel = apkChannel;
        return this;
    }

    public ADSDKBuilder setScreenVertical(boolean screenVertical) {
        this.mScreenVertical = screenVertical;
        return this;
    }

    public ADSDKBuilder setUseGroMoreBuild(boolean useGroMoreBuild) {
        this.mUseGroMoreBuild = useGroMoreBuild;
        return this;
    }

    public ADSDKBuilder setUseGdtGroupBuild(boolean useGdtGroupBuild) {
        this.mUseGdtGroupBuild = useGdtGroupBuild;
        return this;
    }

    public Context getContext() {
        return mApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public ADStrategy getStrategy() {
        return mStrategy;
    }

    public List<IVendor> getVendors() {
        return mVendors;
    }

    public String getApkChannel() {
        return mApkChannel;
    }

    public boolean isScreenVertical() {
        return mScreenVertical;
    }

    public boolean isUseGroMoreBuild() {
        return mUseGroMoreBuild;
    }

    public boolean isUseGdtGroupBuild() {
        return mUseGdtGroupBuild;
    }

    /**
     * The main process is the one named after the app's package.
     */
    public boolean isMainProcess() {
        // A secondary process, whose name is the package name plus a ":suffix", gives false.
        return mApplication.getPackageName().equals(Application.getProcessName());
    }
}
