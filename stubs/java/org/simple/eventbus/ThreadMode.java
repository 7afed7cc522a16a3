// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread a
// subscriber runs on. The app names only the main thread.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN
}
