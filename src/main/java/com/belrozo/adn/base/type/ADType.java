/*
 * Ad kinds for which getADTypeWH picks a vendor's width and height pair.
 */
package com.belrozo.adn.base.type;

public enum ADType {
    BANNER, DIALOG_BANNER, OFFERWALL_BANNER, INSERT_POP
}
