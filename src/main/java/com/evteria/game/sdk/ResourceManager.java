package com.evteria.game.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Singleton that resolves strings and drawables by integer reference.
 */
public final class ResourceManager {
   private static com.evteria.game.sdk.ResourceManager instance;
   private Context context;
   private StringResources strings;
   private DrawableResources drawables;

   private ResourceManager(Context context1) {
      this.context = context1;
      this.strings = new StringResources(this);
      this.drawables = new DrawableResources(this);
   }

   public static com.evteria.game.sdk.ResourceManager getInstance() {
      return instance;
   }

   /**
    * Only the first call creates the instance, and later calls keep the first Context.
    * getInstance() returns null until then.
    */
   public static void init(Context context) {
      if(instance == null) {
         instance = new com.evteria.game.sdk.ResourceManager(context);
      }

   }

   public final String getString(int ref) {
      return this.strings.getString(ref);
   }

   public final Drawable getDrawable(int ref) {
      return this.drawables.getDrawable(ref);
   }
}
