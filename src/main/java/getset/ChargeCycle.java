/*
 * A plain holder that pairs a battery state-of-charge integer with a battery state string; the
 * setters store values without any range or content checks.
 */
package getset;

public class ChargeCycle {

    private int mBatterySOC;

    private String mBatteryState;


    public int getBatterySOC() {
        return mBatterySOC;
    }

    public void setBatterySOC(int mBatterySOC) {
        this.mBatterySOC = mBatterySOC;
    }

    public String getBatteryState() {
        return mBatteryState;
    }

    public void setBatteryState(String mBatteryState) {
        this.mBatteryState = mBatteryState;
    }
}
