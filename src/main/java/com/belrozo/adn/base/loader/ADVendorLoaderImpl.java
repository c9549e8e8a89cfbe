package com.belrozo.adn.base.loader;

import android.content.Context;
import android.text.TextUtils;

import com.belrozo.adn.base.builder.ADSDKBuilder;
import com.belrozo.adn.base.builder.IVendor;
import com.belrozo.adn.base.type.ADVendorType;
import com.belrozo.adn.base.util.ADLog;

/**
 * Loads each vendor's module loader by class name and starts it. A vendor with no module on the
 * class path, or whose loader fails, is logged and the next one goes on.
 */
public class ADVendorLoaderImpl implements IADVendorLoader {

    @Override
    public void initSDK(Context context, ADSDKBuilder builder) {
        for (IVendor vendor : builder.getVendors()) {
            String className = ADVendorType.getADVendorClassName(vendor.getVendorType());
            if (TextUtils.isEmpty(className)) {
                continue;
            }
            try {
                IADVendorLoader loader = (IADVendorLoader) Class.forName(className)
                        .getDeclaredConstructor().newInstance();
                loader.initSDK(context, builder);
            } catch (Exception e) {
                ADLog.d("Vendor loader fail : " + className + " " + e);
            }
        }
    }
}
