/*
 * Lists the supported ad vendors, each with a string code. getADVendorType maps a config string to
 * a constant by that code, ignoring case. getADVendorClassName maps a constant to the loader class
 * name that should be loaded for it. For some vendors the result depends on flags in the builder
 * held by InitializeManager. noSupportMultiProcess flags the vendor whose code marks it as not
 * handling multiple processes.
 */
package com.belrozo.adn.base.type;

import com.belrozo.adn.InitializeManager;

/**
 * Names and codes differ for KUAI_SHOU ("KS"), BAI_DU ("BD") and AD_4399, so look up by code, not
 * by name().
 */
public enum ADVendorType {
    ADMOB("ADMOB"), APPLOVIN("APPLOVIN"), FACEBOOK("FACEBOOK"), OM("OM"),
    MINTEGRAL_CHINA("MINTEGRAL_CHINA"), CSJ("CSJ"), GDT("GDT"), OPPO("OPPO"),
    VIVO("VIVO"), HUAWEI("HUAWEI"), KUAI_SHOU("KS"), BAI_DU("BD"), GROMORE("GROMORE"),AD_4399("4399"),
    BJX("BJX"), IRON("IRON"),YKY("YKY"),TOPON("TOPON"),SHAREIT("SHAREIT");


    private final String vendor;

    ADVendorType(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Matches against codes, not constant names. Example: "ks" gives KUAI_SHOU, but "KUAI_SHOU"
     * gives null. Any string that matches no code returns null.
     */
    public static ADVendorType getADVendorType(String vendor) {
        if (vendor.equalsIgnoreCase(ADVendorType.ADMOB.getVendor())) {
            return ADMOB;
        } else if (vendor.equalsIgnoreCase(ADVendorType.APPLOVIN.getVendor())) {
            return APPLOVIN;
        } else if (vendor.equalsIgnoreCase(ADVendorType.FACEBOOK.getVendor())) {
            return FACEBOOK;
        } else if (vendor.equalsIgnoreCase(ADVendorType.OM.getVendor())) {
            return OM;
        } else if (vendor.equalsIgnoreCase(ADVendorType.MINTEGRAL_CHINA.getVendor())) {
            return MINTEGRAL_CHINA;
        } else if (vendor.equalsIgnoreCase(ADVendorType.CSJ.getVendor())) {
            return CSJ;
        } else if (vendor.equalsIgnoreCase(ADVendorType.GDT.getVendor())) {
            return GDT;
        } else if (vendor.equalsIgnoreCase(ADVendorType.OPPO.getVendor())) {
            return OPPO;
        } else if (vendor.equalsIgnoreCase(ADVendorType.VIVO.getVendor())) {
            return VIVO;
        } else if (vendor.equalsIgnoreCase(ADVendorType.HUAWEI.getVendor())) {
            return HUAWEI;
        } else if (vendor.equalsIgnoreCase(ADVendorType.KUAI_SHOU.getVendor())) {
            return KUAI_SHOU;
        } else if (vendor.equalsIgnoreCase(ADVendorType.BAI_DU.getVendor())) {
            return BAI_DU;
        } else if (vendor.equalsIgnoreCase(ADVendorType.GROMORE.getVendor())) {
            return GROMORE;
        }else if (vendor.equalsIgnoreCase(ADVendorType.YKY.getVendor())) {
            return YKY;
        } else if (vendor.equalsIgnoreCase(ADVendorType.AD_4399.getVendor())) {
            return AD_4399;
        } else if (vendor.equalsIgnoreCase(ADVendorType.BJX.getVendor())) {
            return BJX;
        } else if (vendor.equalsIgnoreCase(ADVendorType.IRON.getVendor())) {
            return IRON;
        } else if (vendor.equalsIgnoreCase(ADVendorType.TOPON.getVendor())) {
            return TOPON;
        } else if (vendor.equalsIgnoreCase(ADVendorType.SHAREIT.getVendor())) {
            return SHAREIT;
        }
        return null;
    }

    /**
     * CSJ and GDT read the builder from the InitializeManager singleton, so init must have run
     * before they are resolved.
     */
    public static String getADVendorClassName(ADVendorType vendor) {
        String className;
        if (vendor == ADMOB) {
            className = "com.xl.adn.AdMobLoaderImpl";
        } else if (vendor == APPLOVIN) {
            className = "com.xl.adn.ApplovinLoaderImpl";
        } else if (vendor == FACEBOOK) {
            className = "com.starry.ad.facebook.FacebookLoaderImpl";
        } else if (vendor == MINTEGRAL_CHINA) {
            className = "com.xl.adn.MintegralChinaLoaderImpl";
        } else if (vendor == OM) {
            className = "com.starry.starryadom.OMLoaderImpl";
        } else if (vendor == CSJ) {
            if (InitializeManager.getInstance().getSDKBuilder().isUseGroMoreBuild()) {
                className = "com.xl.adn.CSJGroMoreLoaderImpl";
            } else {
                className = "com.xl.adn.CSJLoaderImpl";
            }
        } else if (vendor == GDT) {
            // isUseGroMoreBuild is checked first. Example: with both flags true, GDT maps to
            // GDTGroMoreLoaderImpl and isUseGdtGroupBuild is never read.
            if (InitializeManager.getInstance().getSDKBuilder().isUseGroMoreBuild()) {
                className = "com.xl.adn.GDTGroMoreLoaderImpl";
            } else {
                if (InitializeManager.getInstance().getSDKBuilder()
                        .isUseGdtGroupBuild()) {
                    className = "com.xl.adn.GDTGroupLoaderImpl";
                } else {
                    className = "com.xl.adn.GDTLoaderImpl";
                }
            }
        } else if (vendor == OPPO) {
            className = "com.xl.adn.OPPOLoaderImpl";
        } else if (vendor == VIVO) {
            className = "com.xl.adn.VIVOLoaderImpl";
        } else if (vendor == HUAWEI) {
            className = "com.xl.adn.HuaWeiLoaderImpl";
        } else if (vendor == KUAI_SHOU) {
            className = "com.xl.adn.KSLoaderImpl";
        } else if (vendor == BAI_DU) {
            className = "com.xl.adn.BDLoaderImpl";
        } else if (vendor == GROMORE) {
            className = "com.xl.adn.gromore.GromoreLoaderImpl";
        } else if (vendor == YKY) {
            className = "com.xl.adn.YKYLoaderImpl";
        } else {
            // AD_4399, BJX, IRON, TOPON and SHAREIT have no class name and get an empty string.
            className = "";
        }
        return className;
    }

    //平台是否支持跨进程处理
    public static boolean noSupportMultiProcess(String vendor) {
        // The comparison is called on the constant's code, so a null argument returns false
        // instead of throwing.
        return GDT.getVendor().equalsIgnoreCase(vendor);
    }
}
