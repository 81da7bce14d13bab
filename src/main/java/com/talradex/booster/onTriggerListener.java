package com.talradex.booster;

/**
 * Told by the list adapters when the user checks or unchecks a row.
 */
public interface onTriggerListener {
    void onTriggerAdd(int position);

    void onTriggerRemove(int position);
}
