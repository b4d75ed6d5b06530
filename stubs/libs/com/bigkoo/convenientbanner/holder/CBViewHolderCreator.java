/*
 * Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), a library that no package
 * registry serves. Written from this project's callers only.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder for the banner. Callers use it raw and override createHolder() with
 * Object or with their own Holder type, so the type variable has no bound.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
