/*
 * Receives press, move and release events for the left and right handles of the trim view; move
 * values are the finger x divided by the view width.
 */
package com.milato.hzsmartapp.support;

public interface TimmerViewCallback {

    void onLeftMove(float percent);

    void onLeftPress();

    void onLeftRelease();

    void onRightMove(float percent);

    void onRightPress();

    void onRightRelease();
}
