// Stand-in for Traceur: turns on RxJava 1's own assembly tracking, so Rx errors name where the stream was built.
package com.tspoon.traceur;

import rx.plugins.RxJavaHooks;

public final class Traceur {

    public static void enableLogging() {
        RxJavaHooks.enableAssemblyTracking();
    }
}
