/*
 * Base for the apply steps: each keeps a context, the provider it works on and a listener to
 * report completion to. Subclasses supply status, description, execution and the requirement after
 * execute; setCorrespondingView wires a button so a click runs execute, and otherResource is an
 * extra the step only stores and returns.
 */
package theme.apply.base.shared.core.objects;

import android.content.Context;
import android.view.View;

import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;

/**
 * One step of applying a theme; a status of 0 means the step has nothing left to do.
 */
public abstract class ApplyStep {
    protected Context context;
    protected ExternalProvider externalProvider;
    protected ApplyThemeStepCompletedListener listener;
    private Object otherResource;

    public ApplyStep(Context context, ExternalProvider externalProvider, ApplyThemeStepCompletedListener listener) {
        this.context = context;
        this.externalProvider = externalProvider;
        this.listener = listener;
    }

    public abstract int getStatus();

    public abstract int getDescriptionStringId();

    public abstract void execute();

    public abstract int getRequirementAfterExecute();

    public ExternalProvider getExternalProvider() {
        return externalProvider;
    }

    public Object getOtherResource() {
        return otherResource;
    }

    public void setOtherResource(Object otherResource) {
        this.otherResource = otherResource;
    }

    /**
     * The step's button runs the step when clicked.
     */
    public void setCorrespondingView(Object view) {
        // A null or non-View argument is ignored, so no click handler is set.
        if (view instanceof View) {
            ((View) view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the subclass's execute on every click, without checking the status
                    // first.
                    execute();
                }
            });
        }
    }
}
