/*
 * Collects response entities by integer key in one lazily created instance and, on every update,
 * sends observers the whole map rather than only the new entry. remove drops a key without
 * notifying, so observers see the removal only at the next update.
 */
package com.milato.hzsmartapp.observer;

import com.milato.hzsmartapp.entity.ServiceResponeEntity;

import java.util.HashMap;
import java.util.Observable;

public class ServiceHttpObservable extends Observable {
    private static ServiceHttpObservable instace = null;
    private HashMap<Integer, ServiceResponeEntity> map = null;

    private ServiceHttpObservable() {
        map = new HashMap<>();
    }

    public static ServiceHttpObservable getInstace() {
        if (instace == null) {
            instace = new ServiceHttpObservable();
        }
        return instace;
    }

    public void update(int key, ServiceResponeEntity entity) {
        map.put(key, entity);
        setChanged();
        // Observers receive the map object itself, so later updates change what they hold.
        notifyObservers(map);
    }

    public void remove(int key) {
        map.remove(key);
    }
}
