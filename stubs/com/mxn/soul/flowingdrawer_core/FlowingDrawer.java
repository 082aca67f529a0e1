// Stand-in for the FlowingDrawer library's drawer: hands on to androidx DrawerLayout, with the
// content as its first child and the menu as the start drawer.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class FlowingDrawer extends DrawerLayout {
    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Mode 0 keeps the menu from being swiped open; any other mode lets it. */
    public void setTouchMode(int mode) {
        setDrawerLockMode(mode == 0 ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_UNLOCKED);
    }

    public void toggleMenu() {
        if (isDrawerOpen(GravityCompat.START)) {
            closeMenu();
        } else {
            openDrawer(GravityCompat.START, false);
        }
    }

    public void closeMenu() {
        // Closes without animation; the library's closeMenu() animates.
        closeDrawer(GravityCompat.START, false);
    }
}
