/*
 * Singleton store of MConf entities kept under the name starfall_mconf. Activating it loads the
 * entity with id instance into the static MConf.i, where the rest of the plug-in reads the
 * configuration.
 */
package me.solrito.starfall.entity;

import com.massivecraft.massivecore.store.Coll;

public class MConfColl extends Coll<MConf> {

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static MConfColl i = new MConfColl();
    public static MConfColl get() { return i; }
    private MConfColl() {
        super("starfall_mconf");
    }

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // Deactivation returns here and leaves MConf.i as it was, so only activation replaces it.
        if (!active) return;
        MConf.i = this.get("instance");
    }
}
