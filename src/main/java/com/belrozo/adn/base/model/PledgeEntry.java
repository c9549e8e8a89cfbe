package com.belrozo.adn.base.model;

/**
 * An entry of IVendor.getPledgeEntries(); the library only hands it on.
 */
public class PledgeEntry {
}
