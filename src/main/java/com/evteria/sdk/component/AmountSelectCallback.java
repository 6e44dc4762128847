package com.evteria.sdk.component;

/**
 * 计数回调接口
 */
public interface AmountSelectCallback {

    /**
     * 当计数发生变化时调用
     *
     * @param count 当前计数值
     */
    void onAmountSelected(int count);
}
