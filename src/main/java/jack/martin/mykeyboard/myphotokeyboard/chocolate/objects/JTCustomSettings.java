/*
 * Plain settings model whose public fields carry snake_case names: StoreData groups lists of
 * Theme, and the root also holds the target app's fields, supported package names and an array of
 * MainApps. Theme getters replace empty values with defaults, while MainApps getters return most
 * fields as stored and turn empty URLs into null.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects;

import android.text.TextUtils;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers.JTTmeKeyboardProvider;

import java.util.List;

public class JTCustomSettings {
    public StoreData storeData;
    public String apply_to_package;
    public String apply_to_name;
    public String apply_to_package_install_url;

    public static class StoreData {
        public List<Theme> apps;
        public List<Theme> themes;
        public List<Theme> games;
    }

    public static class Theme {
        public int id;
        public String name;
        public String package_name;
        public String market_url;
        public String[] previews;
        public String preview_image;

        public String low_quality_preview;

        public int getId() {
            return id;
        }

        public String getName() {
            // An empty or null name falls back to the fixed title New Keyboard.
            return TextUtils.isEmpty( name ) ? "New Keyboard" : name;
        }

        public String getPackageName() {
            return TextUtils.isEmpty( package_name ) ? JTTmeKeyboardProvider.DEFAULT_PACKAGE_NAME : package_name;
        }

        public String getMarketUrl() {
            return ! TextUtils.isEmpty( market_url ) ? market_url : "market://details?id="+getPackageName();
        }

        public String [] getPreviews() {
            // Returned as stored, so it can be null.
            return previews;
        }

        public String getPreviewImage() {
            // Never returns null; a missing or empty image yields an empty string.
            return TextUtils.isEmpty( preview_image ) ? "" : preview_image;
        }

        public String getLowQualityPreview() {
            return TextUtils.isEmpty( low_quality_preview ) ? "" : low_quality_preview;
        }

        public String getDescription() {
            // The same text for every theme; no field is consulted.
            return "Tap the button to try this beautifully designed app!";
        }
    }

    public static class MainApps {
        public int id;
        public String name;
        public String package_name;
        public String market_url;
        public String icon_url;
        public String cover_url;
        public int[] versions;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            // Empty and null both come back as null, unlike the Theme getters, so callers must
            // check for null.
            return TextUtils.isEmpty( cover_url ) ? null : cover_url;
        }

        public String getIconUrl() {
            return TextUtils.isEmpty( icon_url ) ? null : icon_url;
        }

        public int[] getVersions() {
            return versions;
        }

        public String getPackageName() {
            return package_name;
        }

        public String getMarketUrl() {
            return market_url;
        }
    }

    public List<String> apply_support_packages;

    public MainApps [] mainApps;
}
