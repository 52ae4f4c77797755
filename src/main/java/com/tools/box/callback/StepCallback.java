package com.tools.box.callback;

/** Told the step count each time the step service counts a step. */
public interface StepCallback {
    void onStepCountChanged(int stepCount);
}
