/*
 * Points the licence check at the address from LicenseServer.start() through the
 * starfall.licenseServer property, then enables a new plug-in through the plugin manager and
 * expects it to stay disabled.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertFalse;

import example.LicenseServer;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class LicenceTest {

    @Test
    void aRefusedLicenceLeavesThePluginDisabled() throws Exception {
        System.setProperty("starfall.licenseServer", LicenseServer.start());
        StarfallPlugin plugin = new StarfallPlugin();

        Bukkit.getPluginManager().enablePlugin(plugin);

        assertFalse(plugin.isEnabled());
    }
}
