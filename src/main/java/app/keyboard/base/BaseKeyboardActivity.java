package app.keyboard.base;

import c.b.c.h;

import app.keyboard.photo.theme.core.input.InputController;
import app.keyboard.photo.theme.core.render.Renderer;

/**
 * renderer must be assigned before the first onResume, since it is used without a null check;
 * inputController may stay null and is checked before each use.
 */
public abstract class BaseKeyboardActivity extends h {
   public Renderer renderer;
   public InputController inputController;

   public abstract void initViews();

   public abstract void releaseViews();

   public abstract void onDataLoaded(Object data);

   public abstract void onDataUpdated(Object data);

   public abstract void onDataRemoved(Object data);

   public abstract Object getOption(String key, Object defaultValue);

   @Override
   public void onResume() {
      super.onResume();
      this.renderer.resume();
   }

   @Override
   public void onStop() {
      super.onStop();
      if (this.inputController != null) {
         this.inputController.onStop();
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (this.inputController != null) {
         this.inputController.onWindowFocusChanged(hasFocus);
      }

   }
}
