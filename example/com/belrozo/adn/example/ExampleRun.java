/*
 * Reads the ids of all seven slots, one id lookup, CSJ's app id, banner size and pledge count from
 * the InitializeManager singleton and prints them, then applies a second config and prints the tag
 * and splash layers again. The static layers helper turns an ADStratifiedEntry back into nested
 * "CODE:posId" strings, and InitializeManagerTest reuses it so entries can be compared as plain
 * text.
 */
package com.belrozo.adn.example;

import com.belrozo.adn.InitializeManager;
import com.belrozo.adn.base.model.ADIdModel;
import com.belrozo.adn.base.model.ADStratifiedEntry;
import com.belrozo.adn.base.model.ADStratifiedModel;
import com.belrozo.adn.base.type.ADType;
import com.belrozo.adn.base.type.ADVendorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Prints what an app gets once ExampleApp has set up the SDK, then after a second config. Run it
 * with the README's example command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleRun {

    @Test
    public void run() {
        InitializeManager manager = InitializeManager.getInstance();
        System.out.println("adTag: " + manager.getADTag());
        System.out.println("splash: " + layers(manager.getSplashIdsEntry()));
        System.out.println("banner: " + layers(manager.getBannerIdsEntry()));
        System.out.println("video: " + layers(manager.getVideoIdsEntry()));
        System.out.println("insertScreen: " + layers(manager.getInsertScreenIdsEntry()));
        System.out.println("insertPop: " + layers(manager.getInsertPopIdsEntry()));
        System.out.println("dialog: " + layers(manager.getDialogIdsEntry()));
        System.out.println("offerWall: " + layers(manager.getOfferWallIdsEntry()));
        // The key is the raw id exactly as the config writes it; an id that no loaded config
        // registered gives null, and the next line would then throw.
        ADIdModel idModel = manager.getADIdModel("KS:400001");
        System.out.println("getADIdModel(KS:400001): " + idModel.vendorType + " " + idModel.posId);
        System.out.println("getAppId(CSJ): " + manager.getAppId(ADVendorType.CSJ));
        System.out.println("getADTypeWH(CSJ, BANNER): "
                + Arrays.toString(manager.getADTypeWH(ADVendorType.CSJ, ADType.BANNER)));
        // Gives the list the CSJ vendor returned, so ExampleVendor's singleton list prints 1; a
        // vendor that was never added gives null here, and size() would throw.
        System.out.println("getPledgeEntries(CSJ): " + manager.getPledgeEntries(ADVendorType.CSJ).size() + " entry");

        ADStratifiedModel second = new ADStratifiedModel();
        second.adTag = "app-remote";
        second.splashIds = Arrays.asList(Arrays.asList("KS:400002"), Arrays.asList("GDT:900102", "CSJ:887002"));
        // The new model replaces every slot rather than merging, so after this call banner and
        // every other slot left unset here come back with no layers.
        manager.setStratifiedStrategy(RuntimeEnvironment.getApplication(), second);
        System.out.println("after setStratifiedStrategy, adTag: " + manager.getADTag());
        System.out.println("after setStratifiedStrategy, splash: " + layers(manager.getSplashIdsEntry()));
    }

    /**
     * Each layer's ids written back as "CODE:posId".
     */
    public static List<List<String>> layers(ADStratifiedEntry entry) {
        List<List<String>> layers = new ArrayList<>();
        for (List<ADIdModel> layer : entry.layers) {
            List<String> ids = new ArrayList<>();
            for (ADIdModel model : layer) {
                // getVendor gives the type's code in its own case, so a config id "gdt:7" is
                // written back as "GDT:7".
                ids.add(model.vendorType.getVendor() + ":" + model.posId);
            }
            layers.add(ids);
        }
        return layers;
    }
}
