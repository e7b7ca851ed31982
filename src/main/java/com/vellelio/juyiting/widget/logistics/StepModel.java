package com.vellelio.juyiting.widget.logistics;

/**
 * One row of the logistics timeline: its text, its state (such as "PROCESSING", "COMPLETED",
 * "DEFAULT" or the address row's "state_received") and its time.
 */
public class StepModel {
    private String description;
    private String currentState;
    private String time;

    public StepModel() {
    }

    public StepModel(String description, String currentState, String time) {
        this.description = description;
        this.currentState = currentState;
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
