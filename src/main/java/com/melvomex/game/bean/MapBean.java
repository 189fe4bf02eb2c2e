/*
 * Immutable holder of a single floor number set at construction.
 */
package com.melvomex.game.bean;

/**
 * One floor of the tower.
 */
public class MapBean {
    public final int floor;

    public MapBean(int floor) {
        this.floor = floor;
    }
}
