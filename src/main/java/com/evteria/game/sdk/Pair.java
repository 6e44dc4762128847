package com.evteria.game.sdk;

public class Pair
{
  public Object first;
  public Object second;

  public Pair(Object paramObject1, Object paramObject2)
  {
    this.first = paramObject1;
    this.second = paramObject2;
  }
}
