/*
 * Callback contract that receives the DataAction carried back after an action runs.
 */
package com.evteria.g.sdk.ui;

import com.evteria.sdk.ui.ActionTransfor;

public interface ActionCallback {
    /**
     * 调用Action之后的回调
     * @param action 从Action带出来的数据
     */
    public void onAction(ActionTransfor.DataAction action);
}
