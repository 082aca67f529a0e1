/*
 * Decides on each global layout pass whether the soft keyboard is open, by comparing the root
 * view's full height with the window's visible frame, and tells the owner only when that state
 * flips.
 */
package app.lifecycle.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardCallback owner;
    public final Rect visibleFrame;
    public final View rootView;
    public boolean keyboardVisible;

    public KeyboardLayoutListener(View rootView, KeyboardCallback owner) {
        this.rootView = rootView;
        this.owner = owner;
        this.visibleFrame = new Rect();
        this.keyboardVisible = false;
    }

    @Override
    public void onGlobalLayout() {
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int rootHeight = this.rootView.getRootView().getHeight();
        // Example: a 2000-pixel root with a 1200-pixel visible frame hides 800 pixels, above the
        // 300-pixel threshold, so the keyboard counts as open.
        double hiddenHeight = (double) (rootHeight - this.visibleFrame.height());

        // the keyboard counts as open when it covers more than 15% of the root view
        boolean visible = hiddenHeight > (double) rootHeight * 0.15D;

        if (visible != this.keyboardVisible) {
            this.keyboardVisible = visible;
            this.owner.onVisibilityChanged(visible);
        }
    }
}
