/*
 * A plain mutable holder with no checks, so any field stays null until set.
 */
package engine.app.config.model;

/**
 * One provider entry of a slot's list: the provider's name, its ad id, and for the in-house full
 * ad the source and target that it shows.
 */
public class AdConfigEntry {
    public String providerName;
    public String adId;
    public String inhouseSource;
    public String inhouseTarget;
}
