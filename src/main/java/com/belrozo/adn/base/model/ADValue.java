/*
 * Holds an ad's currency code, micro-unit value and precision type.
 */
package com.belrozo.adn.base.model;

public class ADValue {

    public String currencyCode = "";
    public long valueMicros = 0L;
    public int precisionType = 0;
}
