// Stand-in for Fabric, which no registry here serves: the base of the kits handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
