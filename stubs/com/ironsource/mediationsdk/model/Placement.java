/*
 * Stand-in for the IronSource ad SDK's reward placement (an ad service, not rebuilt here).
 */
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "placement " + name;
    }
}
