package theme.apply.base.shared.core.objects;

import android.content.Context;
import android.text.TextUtils;

/**
 * The app that a theme is applied to.
 */
public abstract class ExternalProvider {
    public Context context;
    public String name;
    public String packageName;
    public String storeLink;
    /**
     * Whether the app is opened after the theme is applied.
     */
    public boolean openApp;

    /**
     * storeLink starts null, so getStoreLink gives the market link until a link is set.
     */
    public ExternalProvider(Context context, String name, String packageName) {
        this.context = context;
        this.name = name;
        this.packageName = packageName;
    }

    /** Returns whether the theme reached the keyboard app. */
    public abstract boolean applyTheme();

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Without a link of its own, the provider's store page is its market link.
     */
    public String getStoreLink() {
        // TextUtils.isEmpty treats null and "" alike, so setStoreLink("") also brings back the
        // market link.
        return TextUtils.isEmpty(storeLink) ? "market://details?id=" + packageName : storeLink;
    }

    /**
     * Setters return this so they can be chained.
     */
    public ExternalProvider setName(String name) {
        this.name = name;
        return this;
    }

    public ExternalProvider setStoreLink(String storeLink) {
        this.storeLink = storeLink;
        return this;
    }
}
