// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: delivers post(event, tag)
// to every registered @Subscriber method with that tag whose one parameter takes the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {

    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Adds the @Subscriber methods of the object's class and its superclasses up to the first
     * framework or support class. A method overridden in a subclass is added once. Registering an
     * object twice adds nothing.
     */
    public synchronized void register(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1
                        || !seen.add(method.getName() + "/" + method.getParameterTypes()[0].getName())) {
                    continue;
                }
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i).subscriber == subscriber) {
                mSubscriptions.remove(i);
            }
        }
    }

    /**
     * Calls each matching method on the main thread: at once when posted from it, otherwise
     * through the main looper, skipping a subscriber that was unregistered in between.
     */
    public void post(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && s.accepts(event)) {
                    targets.add(s);
                }
            }
        }
        final boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Handler mainHandler = onMain ? null : new Handler(Looper.getMainLooper());
        for (final Subscription s : targets) {
            if (onMain) {
                deliver(s, event);
            } else {
                final Object e = event;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(s, e);
                    }
                });
            }
        }
    }

    private void deliver(Subscription s, Object event) {
        synchronized (this) {
            if (!mSubscriptions.contains(s)) {
                return;
            }
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        /** An int or boolean parameter takes its boxed type; null goes only to object parameters. */
        boolean accepts(Object event) {
            Class<?> type = method.getParameterTypes()[0];
            if (event == null) {
                return !type.isPrimitive();
            }
            if (type == int.class) {
                type = Integer.class;
            } else if (type == boolean.class) {
                type = Boolean.class;
            }
            return type.isInstance(event);
        }
    }
}
