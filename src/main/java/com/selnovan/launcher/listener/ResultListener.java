/*
 * Single-method callback that hands back an untyped result object.
 */
package com.selnovan.launcher.listener;

/**
 * 描述：结果监听器
 */
public interface ResultListener {
    void onResult(Object object);
}
