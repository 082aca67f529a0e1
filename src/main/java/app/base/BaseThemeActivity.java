package app.base;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import theme.apply.base.shared.core.activities.ApplyStepsActivity;
import theme.apply.base.shared.core.objects.PickerHelper;

import app.theme.ThemeApplier;

/**
 * themeApplier must be assigned before the first onResume, since it is used without a null check;
 * pickerHelper may stay null and is checked before each use.
 */
public abstract class BaseThemeActivity extends ApplyStepsActivity {
   public ThemeApplier themeApplier;
   public PickerHelper pickerHelper;

   public abstract void onWallpaperApplied();

   public abstract void onThemeReset();

   public abstract void onThemeSelected(Object data);

   public abstract void onThemeApplied(Object data);

   public abstract void onThemeFailed(Object data);

   public abstract Object getSetting(String key, Object defaultValue);

   @Override
   public void onResume() {
      super.onResume();
      // Runs before the wallpaper check, so a step left waiting for the user goes on first. A null
      // themeApplier throws here.
      this.themeApplier.resume();
      // the live wallpaper chosen while away is this app's own
      WallpaperInfo wallpaper = WallpaperManager.getInstance(this).getWallpaperInfo();
      // getWallpaperInfo is null for a static wallpaper, so only a live wallpaper from this
      // package counts as applied.
      if (wallpaper != null && wallpaper.getPackageName().equals(getPackageName())) {
         onWallpaperApplied();
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      if (this.pickerHelper != null) {
         this.pickerHelper.onStop();
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (this.pickerHelper != null) {
         this.pickerHelper.onWindowFocusChanged(hasFocus);
      }

   }
}
