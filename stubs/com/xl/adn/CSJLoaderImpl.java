/*
 * Stand-in for the CSJ vendor module's loader. The real module starts the vendor's ad SDK, an ad
 * service that is not rebuilt here; this one only logs the app id it would start it with.
 */
package com.xl.adn;

import android.content.Context;

import com.belrozo.adn.InitializeManager;
import com.belrozo.adn.base.builder.ADSDKBuilder;
import com.belrozo.adn.base.loader.IADVendorLoader;
import com.belrozo.adn.base.type.ADVendorType;
import com.belrozo.adn.base.util.ADLog;

public class CSJLoaderImpl implements IADVendorLoader {

    @Override
    public void initSDK(Context context, ADSDKBuilder builder) {
        ADLog.d("CSJ stand-in initSDK appId : " + InitializeManager.getInstance().getAppId(ADVendorType.CSJ));
    }
}
