/*
 * Unsynchronized mutable box for one Object.
 */
package com.evteria.game.sdk;

public class ValueHolder {
   private Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final void setValue(Object value) {
      this.value = value;
   }
}
