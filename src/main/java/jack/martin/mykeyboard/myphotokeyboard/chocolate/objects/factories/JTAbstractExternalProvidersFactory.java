/*
 * Holds the list of external providers that a subclass builds through its two hooks. The
 * constructor stores the context before calling setupDefaultProviders, so the subclass's default
 * setup can already use it. updateProviders rebuilds the list, and falls back to the defaults
 * whenever the rebuilt list ends up empty.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import android.content.Context;
import android.text.TextUtils;

import theme.apply.base.shared.core.objects.ExternalProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class JTAbstractExternalProvidersFactory {
    public List<ExternalProvider> externalProviders;
    public Context context;

    public JTAbstractExternalProvidersFactory(Context context) {
        this.context = context;
        // This hook runs before any subclass constructor body or field initializer. It may rely
        // only on the context set just above.
        setupDefaultProviders();
    }

    public abstract ExternalProvider getProviderByPackageName(Context context, String packageName);

    public abstract void setupDefaultProviders();

    /**
     * Puts the named primary provider first, then adds each package in packageNamesToIgnore that
     * is not already in the list. The list must not be null. For example, packageName "a" with the
     * list ["a","b","b"] gives [a, b], because the check also sees providers added earlier in the
     * loop.
     */
    public void updateProviders(String name, String packageName, String storeLink, List<String> packageNamesToIgnore) {
        externalProviders = new ArrayList<>();
        if (!TextUtils.isEmpty(packageName)) {
            ExternalProvider provider = getProviderByPackageName(context, packageName);
            if (provider != null) externalProviders.add(provider.setName(name).setStoreLink(storeLink));
        }
        for (String pckgName : packageNamesToIgnore) {
            boolean isDuplicate = false;
            for (ExternalProvider provider : externalProviders) {
                if (pckgName.equals(provider.getPackageName())) {
                    isDuplicate = true;
                    break;
                }
            }

            if (!isDuplicate) {
                ExternalProvider provider = getProviderByPackageName(context, pckgName);
                if (provider != null) externalProviders.add(provider);
            }
        }

        // An empty result happens when packageName is empty and the list is empty, or when every
        // lookup returned null.
        if (externalProviders.size() == 0) {
            setupDefaultProviders();
        }
    }

    public List<ExternalProvider> getExternalProviders() {
        return externalProviders;
    }
}
