// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: marks a method that
// EventBus.register finds; it takes the posted event and runs for posts with the same tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag();

    // Subscribers without a mode update views from posts made on socket and upload threads, so
    // they are run on the main thread as well.
    ThreadMode mode() default ThreadMode.MAIN;
}
