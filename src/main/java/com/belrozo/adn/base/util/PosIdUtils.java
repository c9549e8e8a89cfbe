package com.belrozo.adn.base.util;

import com.belrozo.adn.InitializeManager;
import com.belrozo.adn.base.model.ADIdModel;
import com.belrozo.adn.base.model.ADStratifiedEntry;
import com.belrozo.adn.base.type.ADVendorType;

import java.util.ArrayList;
import java.util.List;

public class PosIdUtils {

    /**
     * Parses one slot's layers of raw ids "CODE:posId" and registers each id with
     * InitializeManager. An id with no ':' or an unknown code is skipped; a null slot gives an
     * entry with no layers.
     */
    public static ADStratifiedEntry generateIdsEntry(List<List<String>> ids) {
        ADStratifiedEntry entry = new ADStratifiedEntry();
        if (ids == null) {
            return entry;
        }
        for (List<String> layer : ids) {
            List<ADIdModel> models = new ArrayList<>();
            for (String rawId : layer) {
                int index = rawId.indexOf(':');
                ADVendorType type = index < 0 ? null : ADVendorType.getADVendorType(rawId.substring(0, index));
                if (type == null) {
                    ADLog.d("Skip ad id : " + rawId);
                    continue;
                }
                ADIdModel model = new ADIdModel();
                model.vendorType = type;
                model.posId = rawId.substring(index + 1);
                models.add(model);
                InitializeManager.getInstance().addGlobalADIdModelMap(rawId, model);
            }
            entry.layers.add(models);
        }
        return entry;
    }
}
