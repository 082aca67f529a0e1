/*
 * Holds an apply-step class, an external-provider class and a resource object, all set once in the
 * constructor and exposed only through getters.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects;

public class JTApplyStepResource {
    private Class applyStepType;
    private Class externalProviderType;
    private Object resource;

    public JTApplyStepResource( Class applyStepType, Class externalProviderType, Object resource ) {
        this.applyStepType = applyStepType;
        this.externalProviderType = externalProviderType;
        this.resource = resource;
    }

    public Class getApplyStepType() {
        return applyStepType;
    }

    public Class getExternalProviderType() {
        return externalProviderType;
    }

    public Object getResource() {
        return resource;
    }
}
