package com.belrozo.adn.base.builder;

import com.belrozo.adn.base.model.PledgeEntry;
import com.belrozo.adn.base.type.ADVendorType;

import java.util.List;

/**
 * Implemented by the app for each ad vendor it uses and added to ADSDKBuilder.
 */
public interface IVendor {

    ADVendorType getVendorType();

    String getAppId();

    int getBannerWidth();

    int getBannerHeight();

    int getBannerLandscapeWidth();

    int getBannerLandscapeHeight();

    int getDialogWidth();

    int getDialogHeight();

    int getDialogLandscapeWidth();

    int getDialogLandscapeHeight();

    int getOfferWallWidth();

    int getOfferWallHeight();

    int getInsertScreenPopWidth();

    int getInsertScreenPopHeight();

    List<PledgeEntry> getPledgeEntries();
}
