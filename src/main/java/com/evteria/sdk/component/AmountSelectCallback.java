package com.evteria.sdk.component;

/**
 * 金额选择回调接口
 */
public interface AmountSelectCallback {

    /**
     * 用户点选某个金额时调用
     *
     * @param position 被点选的金额行的位置
     */
    void onAmountSelected(int position);
}
