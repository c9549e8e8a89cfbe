package com.belrozo.adn.base.model;

import java.util.List;

/**
 * The ad config as Gson reads it. Each slot is a list of layers in priority order, each layer a
 * list of raw ids written "CODE:posId", CODE being an ADVendorType code.
 */
public class ADStratifiedModel {

    public String adTag;
    public List<List<String>> splashIds;
    public List<List<String>> bannerIds;
    public List<List<String>> videoIds;
    public List<List<String>> insertScreenIds;
    public List<List<String>> insertPopIds;
    public List<List<String>> dialogIds;
    public List<List<String>> offerWallsIds;
}
