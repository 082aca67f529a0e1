/*
 * Provides keyboard providers for the abstract factory. Each package name maps to a
 * JTTmeKeyboardProvider, and the single default is the provider built for the current package.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import android.content.Context;
import android.text.TextUtils;

import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers.JTTmeKeyboardProvider;

import java.util.ArrayList;
import java.util.List;

public class JTExternalProvidersFactory extends JTAbstractExternalProvidersFactory {
    public JTExternalProvidersFactory(Context context) {
        super(context);
    }

    @Override
    public ExternalProvider getProviderByPackageName(Context context, String packageName) {
        // Null or empty names give null, and updateProviders then skips them.
        if (TextUtils.isEmpty(packageName)) return null;
        return new JTTmeKeyboardProvider(context, packageName);
    }

    @Override
    public void setupDefaultProviders() {
        List<ExternalProvider> providers = new ArrayList<>();
        providers.add(new JTTmeKeyboardProvider(context));
        this.externalProviders = providers;
    }
}
