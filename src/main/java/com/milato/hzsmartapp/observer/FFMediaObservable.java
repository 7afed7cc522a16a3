/*
 * Broadcasts media progress: update stores the given FFMediaProgressEntity in the single lazily
 * built instance and passes that same object to every registered observer.
 */
package com.milato.hzsmartapp.observer;

import com.milato.hzsmartapp.entity.FFMediaProgressEntity;

import java.util.Observable;

public class FFMediaObservable extends Observable{
    public static FFMediaObservable instance = null;
    private FFMediaProgressEntity entity = null;

    private FFMediaObservable(){
    }

    public static FFMediaObservable getInstance(){
        if(instance == null){
            instance = new FFMediaObservable();
        }
        return instance;
    }

    public void update(FFMediaProgressEntity entity){
        // Kept only as the last value sent; a null entity is stored and sent as it is.
        this.entity = entity;
        setChanged();
        notifyObservers(this.entity);
    }
}
