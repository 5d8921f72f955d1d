/*
 * Holds one health reading as five plain int fields, each 0 until its setter runs, with a getter
 * and setter per field and a toString for logging. No units or ranges are checked, so any int can
 * be stored.
 */
package com.garmetor.wristband2.bean;

/**
 * One real-time health reading from the wristband.
 */
public class HealthyDataResult {

    private int heartRate;
    private int oxygen;
    private int diastolicPressure;
    private int systolicPressure;
    private int respiratoryRate;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setRespiratoryRate(int respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    @Override
    public String toString() {
        // Blood pressure prints as systolic then diastolic, for example systolic 120 and diastolic
        // 80 give "pressure: 120/80".
        return "heartRate: " + heartRate
                + ", oxygen: " + oxygen
                + ", pressure: " + systolicPressure + "/" + diastolicPressure
                + ", respiratoryRate: " + respiratoryRate;
    }
}
