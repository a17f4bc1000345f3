/*
 * Stand-in for the windmill page transformer of the viewpagertransformers library (not served by
 * the registries here): each page turns about the bottom of its outer edge by its position.
 */
package me.kungfucat.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WindmillTransformer implements ViewPager.PageTransformer {
    private final int quarterTurns;

    /** quarterTurns: how many quarter turns a page makes while it moves one page width. */
    public WindmillTransformer(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight());
        page.setRotation(90f * quarterTurns * position);
    }
}
