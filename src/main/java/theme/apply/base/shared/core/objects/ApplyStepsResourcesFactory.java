package theme.apply.base.shared.core.objects;

/**
 * Supplies extra resources for the apply step buttons; without one, the steps get none.
 */
public interface ApplyStepsResourcesFactory {
}
