package com.example.wagamecenrtersdkdemo.online;

public final class R {

}
