package com.belrozo.adn.base.type;

/**
 * How InitializeManager turns the ad config into per-slot ids.
 */
public enum ADStrategy {
    STRATIFIED_PRIORITY
}
