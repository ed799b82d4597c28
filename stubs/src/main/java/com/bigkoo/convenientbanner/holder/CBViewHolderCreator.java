/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (the library is not served).
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
