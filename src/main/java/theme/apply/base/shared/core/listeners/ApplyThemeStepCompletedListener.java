/*
 * Callback that an ApplyStep reports to once its work has finished.
 */
package theme.apply.base.shared.core.listeners;

import theme.apply.base.shared.core.objects.ApplyStep;

public interface ApplyThemeStepCompletedListener {
    void onStepFinished(ApplyStep applyStep);
}
