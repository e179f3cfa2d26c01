// Stand-in for Crashlytics, which no registry here serves: the crash reporting kit handed to Fabric.with (which records it).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty body: unlike the real Crashlytics kit, this one reports no crashes.
 */
public class Crashlytics extends Kit {
}
