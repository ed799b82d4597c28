package com.norlerel.shopping.ui.fragment;

/**
 * Grid of goods fetched with the "progress" flag: the draws nearest to full first.
 */
public class HomeFragment3 extends HomeFragment2 {

    @Override
    protected String flag() {
        return "progress";
    }
}
