package com.norlerel.shopping.ui.fragment;

/**
 * Grid of goods fetched with the "need" flag: the draws that need the most joins first.
 */
public class HomeFragment4 extends HomeFragment2 {

    @Override
    protected String flag() {
        return "need";
    }
}
