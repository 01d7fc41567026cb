// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK): a service Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
    protected Kit() {
    }

    /** Name shown in the log when Fabric is started with this kit. */
    public abstract String getIdentifier();
}
