/*
 * Collects 100 samples, stores their mean in average and starts a new batch. Samples are either
 * nanosecond durations from startMeasure and stopMeasure or plain int values.
 */
package com.lannovio.engine.tools;

import java.util.ArrayList;

public class Average {

    /**
     * Both calculate methods share this list, so calling both puts their samples into one batch.
     */
    ArrayList<Integer> list = new ArrayList<Integer>();

    private long timeStart = 0;
    private long timeStop = 0;
    private long difference = 0;

    public long average = 0;

    public void startMeasure() {
        timeStart = System.nanoTime();
    }

    public void stopMeasure() {
        timeStop = System.nanoTime();
        difference = timeStop - timeStart;
    }

    public void calculateAverageTime() {
        // Durations are stored as int nanoseconds; their sum is a long, as 100 frames of 22 ms
        // already pass the int range.
        list.add((int) difference);
        if (list.size() == 100) {
            long avg = 0;
            for (int i : list) {
                avg += i;
            }
            // Integer division truncates, and average keeps the last full batch's mean until 100
            // more samples arrive.
            average = avg / 100;
            list.clear();
        }
    }

    public void calculateAverage(int value) {
        list.add(value);
        if (list.size() == 100) {
            long avg = 0;
            for (int i : list) {
                avg += i;
            }
            average = avg / 100;
            list.clear();
        }
    }

}
