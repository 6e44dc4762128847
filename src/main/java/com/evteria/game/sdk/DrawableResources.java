package com.evteria.game.sdk;

import android.graphics.drawable.Drawable;

/**
 * Loads the drawable of an id from the PNG resource beside the string table, a new instance on
 * every call; null when there is none.
 */
final class DrawableResources {
   DrawableResources(ResourceManager resourceManager) {
   }

   final Drawable getDrawable(int ref) {
      String name = "/com/evteria/g/sdk/resource/d" + ref + ".png";
      return Drawable.createFromStream(DrawableResources.class.getResourceAsStream(name), name);
   }
}
