/*
 * Robolectric tests that drive the InitializeManager singleton through init and
 * setStratifiedStrategy and then check its getters. The manager is shared across tests, so each
 * test calls init to set the state it checks, and a config stored by setStratifiedStrategy carries
 * over into the next init. Entries are compared as strings from ExampleRun.layers, where "[[A, B],
 * [C]]" means two layers, with A and B ahead of C.
 */
package com.belrozo.adn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belrozo.adn.base.builder.ADSDKBuilder;
import com.belrozo.adn.base.model.ADIdModel;
import com.belrozo.adn.base.model.ADStratifiedEntry;
import com.belrozo.adn.base.model.ADStratifiedModel;
import com.belrozo.adn.base.type.ADType;
import com.belrozo.adn.base.type.ADVendorType;
import com.belrozo.adn.base.util.ADLog;
import com.belrozo.adn.base.util.StarryUtils;
import com.belrozo.adn.example.ExampleRun;
import com.belrozo.adn.example.ExampleVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InitializeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final InitializeManager manager = InitializeManager.getInstance();

    private static String ids(ADStratifiedEntry entry) {
        return ExampleRun.layers(entry).toString();
    }

    /**
     * Builds one banner layer holding the given raw ids; every other slot stays null and comes
     * back as an entry with no layers, printed "[]".
     */
    private ADStratifiedModel model(String adTag, String... bannerIds) {
        ADStratifiedModel model = new ADStratifiedModel();
        model.adTag = adTag;
        model.bannerIds = Arrays.asList(Arrays.asList(bannerIds));
        return model;
    }

    @Test
    public void initLoadsBundledConfigAndStoresIt() {
        // The builder has no vendors, so every value checked below comes from the config that init
        // loads, not from the builder.
        manager.init(new ADSDKBuilder(app));
        assertEquals("app-bundled", manager.getADTag());
        assertEquals("[[CSJ:887001, GDT:900101], [KS:400001]]", ids(manager.getSplashIdsEntry()));
        assertEquals("[[CSJ:945001]]", ids(manager.getBannerIdsEntry()));
        assertEquals("[[CSJ:947001]]", ids(manager.getVideoIdsEntry()));
        assertEquals("[[GDT:900201], [CSJ:946001]]", ids(manager.getInsertScreenIdsEntry()));
        assertEquals("[]", ids(manager.getInsertPopIdsEntry()));
        assertEquals("[]", ids(manager.getDialogIdsEntry()));
        assertEquals("[]", ids(manager.getOfferWallIdsEntry()));
        assertEquals("app-bundled", manager.getADStratifiedEntry().adTag);
        // Under Robolectric the process name equals the package name, so the comparison in
        // ADSDKBuilder.isMainProcess holds.
        assertTrue(manager.isMainProcess());
        assertNull(StarryUtils.getAssetsJsonModel(app, "missing.json"));
    }

    @Test
    public void setStratifiedStrategyReplacesEntriesAndIsLoadedByNextInit() {
        manager.init(new ADSDKBuilder(app));
        ADStratifiedModel model = model("app-remote", "KS:400002");
        manager.setStratifiedStrategy(app, model);
        // A null config is ignored: the model set just before is still the one held, and
        // assertSame shows it was kept as is, not copied.
        manager.setStratifiedStrategy(app, null);
        assertSame(model, manager.getADStratifiedModel());
        assertEquals("[[KS:400002]]", ids(manager.getBannerIdsEntry()));
        // Splash was not set in the new model, so it empties instead of keeping the earlier
        // layers.
        assertEquals("[]", ids(manager.getSplashIdsEntry()));

        // This init loads the config that setStratifiedStrategy stored, not the bundled one, so
        // the remote tag and banner survive it.
        manager.init(new ADSDKBuilder(app));
        assertEquals("app-remote", manager.getADTag());
        assertEquals("[[KS:400002]]", ids(manager.getBannerIdsEntry()));
        // An id that only the earlier config had no longer resolves once init has loaded the
        // stored one.
        assertNull(manager.getADIdModel("CSJ:887001"));
        // An empty adTag does not replace the tag already held.
        manager.setStratifiedStrategy(app, model("", "CSJ:1"));
        assertEquals("app-remote", manager.getADTag());
    }

    @Test
    public void getADIdModelFindsConfiguredIdsAndSkipsMalformedOnes() {
        manager.init(new ADSDKBuilder(app));
        ADIdModel idModel = manager.getADIdModel("KS:400001");
        assertEquals(ADVendorType.KUAI_SHOU, idModel.vendorType);
        assertEquals("400001", idModel.posId);
        assertNull(manager.getADIdModel("KS:400009"));

        // Traced: "no-colon" has no ':' and "XX:1" has an unknown code, so both are skipped;
        // "gdt:7" is kept because the code lookup ignores case.
        manager.setStratifiedStrategy(app, model("app-remote", "no-colon", "XX:1", "gdt:7"));
        assertEquals("[[GDT:7]]", ids(manager.getBannerIdsEntry()));
        assertNull(manager.getADIdModel("XX:1"));
        // The id map is keyed by the raw string as written, so the lower-case key finds the model.
        assertEquals("7", manager.getADIdModel("gdt:7").posId);
    }

    @Test
    public void vendorGettersUseTheVendorOfTheType() {
        ExampleVendor csj = new ExampleVendor(ADVendorType.CSJ, "5001121", 600);
        ExampleVendor gdt = new ExampleVendor(ADVendorType.GDT, "1200441", 640);
        manager.init(new ADSDKBuilder(app).addVendor(csj).addVendor(gdt));
        assertEquals("1200441", manager.getAppId(ADVendorType.GDT));
        assertNull(manager.getAppId(ADVendorType.KUAI_SHOU));
        // BANNER in portrait is GDT's {getBannerWidth, getBannerHeight} = {640, 90}; the other
        // types map to the dialog, offer wall and insert-screen-pop pairs.
        assertArrayEquals(new int[]{640, 90}, manager.getADTypeWH(ADVendorType.GDT, ADType.BANNER));
        assertArrayEquals(new int[]{600, 400}, manager.getADTypeWH(ADVendorType.CSJ, ADType.DIALOG_BANNER));
        assertArrayEquals(new int[]{720, 1280}, manager.getADTypeWH(ADVendorType.CSJ, ADType.OFFERWALL_BANNER));
        assertArrayEquals(new int[]{500, 500}, manager.getADTypeWH(ADVendorType.CSJ, ADType.INSERT_POP));
        assertNull(manager.getADTypeWH(ADVendorType.KUAI_SHOU, ADType.BANNER));
        assertSame(gdt.getPledgeEntries(), manager.getPledgeEntries(ADVendorType.GDT));
        assertNull(manager.getPledgeEntries(ADVendorType.KUAI_SHOU));

        // Re-initialising with a landscape builder switches the banner and dialog pairs to their
        // landscape getters.
        manager.init(new ADSDKBuilder(app).setScreenVertical(false).addVendor(csj));
        assertArrayEquals(new int[]{1280, 100}, manager.getADTypeWH(ADVendorType.CSJ, ADType.BANNER));
        assertArrayEquals(new int[]{800, 300}, manager.getADTypeWH(ADVendorType.CSJ, ADType.DIALOG_BANNER));
    }

    @Test
    public void vendorTypeLookups() {
        // The lookup goes by vendor code, ignoring case, not by enum name, so "KUAI_SHOU" gives
        // null.
        assertEquals(ADVendorType.KUAI_SHOU, ADVendorType.getADVendorType("ks"));
        assertEquals(ADVendorType.AD_4399, ADVendorType.getADVendorType("4399"));
        assertNull(ADVendorType.getADVendorType("KUAI_SHOU"));
        assertTrue(ADVendorType.noSupportMultiProcess("gdt"));
        assertFalse(ADVendorType.noSupportMultiProcess("CSJ"));
        assertFalse(ADVendorType.noSupportMultiProcess(null));

        // Class names follow the build flags of the latest init, so each assert runs after the
        // init whose flags it checks.
        manager.init(new ADSDKBuilder(app).setUseGdtGroupBuild(true));
        assertEquals("com.xl.adn.CSJLoaderImpl", ADVendorType.getADVendorClassName(ADVendorType.CSJ));
        assertEquals("com.xl.adn.GDTGroupLoaderImpl", ADVendorType.getADVendorClassName(ADVendorType.GDT));
        assertEquals("", ADVendorType.getADVendorClassName(ADVendorType.TOPON));
        manager.init(new ADSDKBuilder(app).setUseGroMoreBuild(true).setUseGdtGroupBuild(true));
        assertEquals("com.xl.adn.CSJGroMoreLoaderImpl", ADVendorType.getADVendorClassName(ADVendorType.CSJ));
        assertEquals("com.xl.adn.GDTGroMoreLoaderImpl", ADVendorType.getADVendorClassName(ADVendorType.GDT));
        manager.init(new ADSDKBuilder(app));
        assertEquals("com.xl.adn.GDTLoaderImpl", ADVendorType.getADVendorClassName(ADVendorType.GDT));
    }

    @Test
    public void initStartsVendorLoadersAndGoesOnPastAbsentOnes() {
        ADSDKBuilder builder = new ADSDKBuilder(app)
                .addVendor(new ExampleVendor(ADVendorType.GDT, "1200441", 640))
                .addVendor(new ExampleVendor(ADVendorType.CSJ, "5001121", 600));
        manager.init(builder);
        // With debug off, ADLog drops every message, so no loader line or failure shows under the
        // tag.
        assertTrue(ShadowLog.getLogsForTag(ADLog.TAG).isEmpty());

        // setDebug changes this same builder and returns it, so the second init sees the same
        // vendors with logging on.
        manager.init(builder.setDebug(true));
        // ADVendorLoaderImpl catches a failing loader and goes on, so CSJ's line appears even
        // though GDT was added before it; the app id in that line comes from getAppId.
        assertTrue(ShadowLog.getLogsForTag(ADLog.TAG).stream()
                .anyMatch(log -> log.msg.equals("CSJ stand-in initSDK appId : 5001121")));
        assertEquals("app-bundled", manager.getADTag());
    }
}
