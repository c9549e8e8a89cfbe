package com.belrozo.adn.base.model;

import com.belrozo.adn.base.type.ADVendorType;

/**
 * One parsed raw id "CODE:posId".
 */
public class ADIdModel {

    public ADVendorType vendorType;
    public String posId;
}
