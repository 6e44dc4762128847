/*
 * Singleton that turns integer references into strings and drawables by delegating to
 * StringResources and DrawableResources. init must run before getInstance, which otherwise returns
 * null. Later init calls are ignored, keeping the first Context.
 */
package com.evteria.game.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManager {
   private static ResourceManager instance;
   private Context context;
   private StringResources strings;
   private DrawableResources drawables;

   private ResourceManager(Context context) {
      this.context = context;
      this.strings = new StringResources(this);
      this.drawables = new DrawableResources(this);
   }

   public static ResourceManager getInstance() {
      return instance;
   }

   public static void init(Context context) {
      if(instance == null) {
         instance = new ResourceManager(context);
      }

   }

   public final String getString(int ref) {
      return this.strings.getString(ref);
   }

   public final Drawable getDrawable(int ref) {
      return this.drawables.getDrawable(ref);
   }
}
