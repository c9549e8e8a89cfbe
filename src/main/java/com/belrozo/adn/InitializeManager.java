/*
 * Singleton that holds the ad SDK's shared state after setup. init stores the builder, sets
 * logging, starts the vendor loader and then loads the placement config. A config saved in shared
 * preferences is used first; otherwise the bundled asset file is parsed and saved. setStrategy
 * then turns the config into one ADStratifiedEntry per placement, which the getters hand out. Most
 * methods dereference mADSDKBuilder or mGlobalADIdModels, so init must run before them.
 */
package com.belrozo.adn;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrozo.adn.base.builder.ADSDKBuilder;
import com.belrozo.adn.base.builder.IVendor;
import com.belrozo.adn.base.loader.ADVendorLoaderImpl;
import com.belrozo.adn.base.loader.IADVendorLoader;
import com.belrozo.adn.base.model.ADIdModel;
import com.belrozo.adn.base.model.ADStratifiedEntry;
import com.belrozo.adn.base.model.ADStratifiedModel;
import com.belrozo.adn.base.model.PledgeEntry;
import com.belrozo.adn.base.type.ADStrategy;
import com.belrozo.adn.base.type.ADType;
import com.belrozo.adn.base.type.ADVendorType;
import com.belrozo.adn.base.util.ADLog;
import com.belrozo.adn.base.util.ADSPUtils;
import com.belrozo.adn.base.util.PosIdUtils;
import com.belrozo.adn.base.util.StarryUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description : 内部消化builder参数，对外提供接口
 */
public class InitializeManager {

    private static final String AD_SDK_VERSION = "1.2.0";
    private static final String AD_LOCAL_CONFIG_FILE_NAME = "ad_configs.json";
    private Context mContext;

    /**
     * Per-placement entries stay null until setStrategy runs with STRATIFIED_PRIORITY.
     */
    private ADStratifiedEntry mSplashIdsEntry;
    private ADStratifiedEntry mBannerIdsEntry;
    private ADStratifiedEntry mDialogIdsEntry;
    private ADStratifiedEntry mOfferWallIdsEntry;
    private ADStratifiedEntry mInsertScreenIdsEntry;
    private ADStratifiedEntry mInsertPopIdsEntry;
    private ADStratifiedEntry mVideoIdsEntry;
    private ADStratifiedModel mAdStratifiedModel;

    /**
     * Cached pool shared through getExecutor; the handler is bound to the main looper so posted
     * work runs on the UI thread.
     */
    private final ExecutorService mExecutorService = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private IADVendorLoader mIADVendorLoader;
    private ADSDKBuilder mADSDKBuilder;
    private HashMap<String, ADIdModel> mGlobalADIdModels;
    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile InitializeManager instance;

    private InitializeManager() {
    }

    public static InitializeManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (InitializeManager.class) {
                if (instance == null) {
                    instance = new InitializeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fallback tag kept whenever the config's adTag is empty.
     */
    private String mADTag = "app-default";

    /**
     * Order matters: builder and context are stored before initADConfig, which reads saved config
     * through mContext and the strategy through the builder.
     */
    public void init(ADSDKBuilder builder) {
        this.mADSDKBuilder = builder;
        this.mContext = builder.getContext();
        // Each init starts a fresh map, so ids added by an earlier init are dropped.
        mGlobalADIdModels = new HashMap<>();

        ADLog.setLogToggle(builder.isDebug());
        mIADVendorLoader = new ADVendorLoaderImpl();
        mIADVendorLoader.initSDK(builder.getContext(), builder);
        initADConfig();
    }

    private void initADConfig() {
        mAdStratifiedModel = getADStratifiedEntry();
        // A saved config wins over the asset file.
        if (mAdStratifiedModel != null) {//本地有配置
            //优先使用本地配置
            setStrategy(mADSDKBuilder.getStrategy());
            return;
        }

        mAdStratifiedModel = StarryUtils.getAssetsJsonModel(mContext, AD_LOCAL_CONFIG_FILE_NAME);
        // A missing or unparsable asset throws NullPointerException here and aborts init.
        Objects.requireNonNull(mAdStratifiedModel, "Assets adConfig json fail : " + AD_LOCAL_CONFIG_FILE_NAME);
        // Saving the asset config makes the next launch take the saved-config branch above.
        setStratifiedStrategyInner(mContext, mAdStratifiedModel);
        ADLog.d("Assets adConfig json init success");
    }

    /**
     * Only STRATIFIED_PRIORITY is handled; any other strategy leaves the entries and tag as they
     * were.
     */
    public void setStrategy(ADStrategy strategy) {
        switch (strategy) {
            case STRATIFIED_PRIORITY://分层优先
                mSplashIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.splashIds);
                mBannerIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.bannerIds);
                mVideoIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.videoIds);
                mInsertScreenIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.insertScreenIds);
                mInsertPopIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.insertPopIds);
                mDialogIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.dialogIds);
                mOfferWallIdsEntry = PosIdUtils.generateIdsEntry(mAdStratifiedModel.offerWallsIds);

                // Example: adTag "" or null keeps the current tag, initially "app-default".
                mADTag = !TextUtils.isEmpty(mAdStratifiedModel.adTag) ? mAdStratifiedModel.adTag : mADTag;
                ADLog.v("------ 分层广告接口 => " + new Gson().toJson(mAdStratifiedModel));
                break;
        }
    }

    /**
     * Replaces the config at runtime; a null model is ignored.
     */
    public void setStratifiedStrategy(Context context, ADStratifiedModel model) {
        setStratifiedStrategyInner(context, model);
    }

    private void setStratifiedStrategyInner(Context context, ADStratifiedModel model) {
        if (model == null) {
            return;
        }
        mAdStratifiedModel = model;
        // Written under the same key that getADStratifiedEntry reads, so it replaces the saved
        // config for later launches.
        ADSPUtils.getInstance(context)
                .putObject("stratified_ad_config", model);
        // Needs init first, since mADSDKBuilder is dereferenced.
        setStrategy(mADSDKBuilder.getStrategy());
    }

    /**
     * Returns the app id of the first vendor with a matching type, or null before init or when
     * none matches.
     */
    public String getAppId(ADVendorType type) {
        if (mADSDKBuilder == null)
            return null;

        List<IVendor> vendorList = mADSDKBuilder.getVendors();
        for (IVendor vendor : vendorList) {
            if (vendor.getVendorType() == type) {
                return vendor.getAppId();
            }
        }
        return null;
    }

    /**
     * Returns {width, height}. BANNER and DIALOG_BANNER choose portrait or landscape sizes by
     * isScreenVertical; OFFERWALL_BANNER and INSERT_POP use one size. Other ad types, no matching
     * vendor, or no init give null.
     */
    public int[] getADTypeWH(ADVendorType vendorType, ADType adType) {
        if (mADSDKBuilder == null)
            return null;

        List<IVendor> vendorList = mADSDKBuilder.getVendors();
        for (IVendor vendor : vendorList) {
            if (vendor.getVendorType() == vendorType) {
                switch (adType) {
                    case BANNER:
                        return isScreenVertical() ? new int[]{vendor.getBannerWidth(), vendor.getBannerHeight()} :
                                new int[]{vendor.getBannerLandscapeWidth(), vendor.getBannerLandscapeHeight()};
                    case DIALOG_BANNER:
                        return isScreenVertical() ? new int[]{vendor.getDialogWidth(), vendor.getDialogHeight()} :
                                new int[]{vendor.getDialogLandscapeWidth(), vendor.getDialogLandscapeHeight()};
                    case OFFERWALL_BANNER:
                        return new int[]{vendor.getOfferWallWidth(), vendor.getOfferWallHeight()};
                    case INSERT_POP:
                        return new int[]{vendor.getInsertScreenPopWidth(), vendor.getInsertScreenPopHeight()};
                }
            }
        }
        return null;
    }

    /**
     * Same first-match lookup as getAppId, returning that vendor's pledge entries.
     */
    public List<PledgeEntry> getPledgeEntries(ADVendorType type) {
        if (mADSDKBuilder == null)
            return null;

        List<IVendor> vendorList = mADSDKBuilder.getVendors();
        for (IVendor vendor : vendorList) {
            if (vendor.getVendorType() == type) {
                return vendor.getPledgeEntries();
            }
        }
        return null;
    }

    /**
     * A repeated rawId replaces the earlier model.
     */
    public void addGlobalADIdModelMap(String rawId, ADIdModel idModel) {
        mGlobalADIdModels.put(rawId, idModel);
    }

    /**
     * Reads the saved config; initADConfig treats a null result as nothing saved.
     */
    public ADStratifiedModel getADStratifiedEntry() {
        return ADSPUtils.getInstance(mContext).getObject("stratified_ad_config",
                ADStratifiedModel.class);
    }

    public ADStratifiedEntry getSplashIdsEntry() {
        return mSplashIdsEntry;
    }

    public ADStratifiedEntry getBannerIdsEntry() {
        return mBannerIdsEntry;
    }

    public ADStratifiedEntry getDialogIdsEntry() {
        return mDialogIdsEntry;
    }

    public ADStratifiedEntry getOfferWallIdsEntry() {
        return mOfferWallIdsEntry;
    }

    public ADStratifiedEntry getInsertScreenIdsEntry() {
        return mInsertScreenIdsEntry;
    }

    public ADStratifiedEntry getInsertPopIdsEntry() {
        return mInsertPopIdsEntry;
    }

    public ADStratifiedEntry getVideoIdsEntry() {
        return mVideoIdsEntry;
    }

    public ExecutorService getExecutor() {
        return mExecutorService;
    }

    public IADVendorLoader getADVendorLoaderImpl() {
        return mIADVendorLoader;
    }

    public ADSDKBuilder getSDKBuilder() {
        return mADSDKBuilder;
    }

    /**
     * This and the following builder delegates throw before init, because mADSDKBuilder is still
     * null.
     */
    public String getApkChannel() {
        return mADSDKBuilder.getApkChannel();
    }

    public boolean isMainProcess() {
        return mADSDKBuilder.isMainProcess();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Application getApplication() {
        return mADSDKBuilder.getApplication();
    }

    public boolean isScreenVertical() {
        return mADSDKBuilder.isScreenVertical();
    }

    public String getADTag() {
        return mADTag;
    }

    public ADStratifiedModel getADStratifiedModel() {
        return mAdStratifiedModel;
    }

    /**
     * Null for a rawId that was never added.
     */
    public ADIdModel getADIdModel(String rawId) {
        return mGlobalADIdModels.get(rawId);
    }

    public String getASdkVersion() {
        return AD_SDK_VERSION;
    }
}
