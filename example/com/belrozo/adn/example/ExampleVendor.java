/*
 * Answers InitializeManager's per-vendor questions with fixed values: only the type, app id and
 * portrait banner width differ per instance, and every other size is a constant. Sizes come as
 * width and height pairs that getADTypeWH returns as an int[], taking the landscape pair when the
 * builder is not vertical; for the CSJ instance, BANNER gives {600, 90} in portrait and {1280,
 * 100} in landscape.
 */
package com.belrozo.adn.example;

import com.belrozo.adn.base.builder.IVendor;
import com.belrozo.adn.base.model.PledgeEntry;
import com.belrozo.adn.base.type.ADVendorType;

import java.util.Collections;
import java.util.List;

/**
 * One ad vendor as an app describes it: its type, app id and ad sizes.
 */
public class ExampleVendor implements IVendor {

    private final ADVendorType mVendorType;
    private final String mAppId;
    private final int mBannerWidth;
    /**
     * Built once per instance, so every getPledgeEntries call returns the same list, which the
     * test checks by identity; the singleton list cannot be added to.
     */
    private final List<PledgeEntry> mPledgeEntries = Collections.singletonList(new PledgeEntry());

    public ExampleVendor(ADVendorType vendorType, String appId, int bannerWidth) {
        this.mVendorType = vendorType;
        this.mAppId = appId;
        this.mBannerWidth = bannerWidth;
    }

    @Override
    public ADVendorType getVendorType() {
        return mVendorType;
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public int getBannerWidth() {
        return mBannerWidth;
    }

    @Override
    public int getBannerHeight() {
        return 90;
    }

    @Override
    public int getBannerLandscapeWidth() {
        return 1280;
    }

    @Override
    public int getBannerLandscapeHeight() {
        return 100;
    }

    @Override
    public int getDialogWidth() {
        return 600;
    }

    @Override
    public int getDialogHeight() {
        return 400;
    }

    @Override
    public int getDialogLandscapeWidth() {
        return 800;
    }

    @Override
    public int getDialogLandscapeHeight() {
        return 300;
    }

    @Override
    public int getOfferWallWidth() {
        return 720;
    }

    @Override
    public int getOfferWallHeight() {
        return 1280;
    }

    @Override
    public int getInsertScreenPopWidth() {
        return 500;
    }

    @Override
    public int getInsertScreenPopHeight() {
        return 500;
    }

    @Override
    public List<PledgeEntry> getPledgeEntries() {
        return mPledgeEntries;
    }
}
