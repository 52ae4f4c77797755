/*
 * Receives step counts from the step service and writes each one, after a label, into
 * RunningActivity's stepRunNum view.
 */
package com.tools.box;

import com.tools.box.callback.StepCallback;

public final class StepCountCallback implements StepCallback {
    final RunningActivity activity;

    StepCountCallback(RunningActivity runningActivity) {
        this.activity = runningActivity;
    }

    @Override
    public void onStepCountChanged(int stepCount) {
        this.activity.requireBinding().stepRunNum.setText("运动步数: " + stepCount);
    }
}
