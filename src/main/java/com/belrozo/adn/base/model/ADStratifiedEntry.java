package com.belrozo.adn.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot's layers, in the config's order.
 */
public class ADStratifiedEntry {

    public List<List<ADIdModel>> layers = new ArrayList<>();
}
