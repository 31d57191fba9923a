/*
 * A mutable record of one Bluetooth device as seen in a scan. It holds the BluetoothDevice handle,
 * its scan record as a string, the signal strength, the asset and serial identifiers, battery and
 * AC readings, a warning flag, and string fields for battery, plug and thunder images. Every
 * setter stores its value exactly as given, with no parsing or checks, so the code that fills the
 * object decides the formats.
 */
package getset;

import android.bluetooth.BluetoothDevice;

public class JLGBluetoothManufacturerData {

    private String deviceId;

    /**
     * The device handle is stored as the reference that was passed in; the class adds no null
     * check.
     */
    private BluetoothDevice bluetoothDevice;
    private String scanRecord;
    /**
     * rssi, batteryValue and acVolt are primitive ints and read 0 until they are set.
     */
    private int rssi;
    private String assetId;
    private String assetId1;
    private String assetId2;
    /**
     * batteryPercentage is kept as text, separately from the int batteryValue; nothing in this
     * class keeps the two consistent.
     */
    private String batteryPercentage;
    private String machineSerialNumber;
    /**
     * model and the three image fields start as empty strings, so they can be compared or
     * concatenated before any setter runs. The other String fields start as null.
     */
    private String model = "";
    private int batteryValue;
    private int acVolt;
    /**
     * acConnectionStatus and warning are primitive booleans and read false until they are set.
     */
    private boolean acConnectionStatus;

    private boolean warning;
    private String batteryImg = "";
    private String plugImg = "";
    private String thunderImg = "";

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(String scanRecord) {
        this.scanRecord = scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetId1() {
        return assetId1;
    }

    public void setAssetId1(String assetId1) {
        this.assetId1 = assetId1;
    }

    public String getAssetId2() {
        return assetId2;
    }

    public void setAssetId2(String assetId2) {
        this.assetId2 = assetId2;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

    public String getBatteryImg() {
        return batteryImg;
    }

    public void setBatteryImg(String batteryImg) {
        this.batteryImg = batteryImg;
    }

    public String getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(String batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public String getPlugImg() {
        return plugImg;
    }

    public void setPlugImg(String plugImg) {
        this.plugImg = plugImg;
    }

    public String getMachineSerialNumber() {
        return machineSerialNumber;
    }

    public void setMachineSerialNumber(String machineSerialNumber) {
        this.machineSerialNumber = machineSerialNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public void setBatteryValue(int batteryValue) {
        this.batteryValue = batteryValue;
    }

    public String getThunderImg() {
        return thunderImg;
    }

    public void setThunderImg(String thunderImg) {
        this.thunderImg = thunderImg;
    }

    public boolean isAcConnectionStatus() {
        return acConnectionStatus;
    }

    public void setAcConnectionStatus(boolean acConnectionStatus) {
        this.acConnectionStatus = acConnectionStatus;
    }

    public int getAcVolt() {
        return acVolt;
    }

    public void setAcVolt(int acVolt) {
        this.acVolt = acVolt;
    }

    @Override
    public String toString() {
        return "model=" + model +
                ", - bluetoothDevice=" + bluetoothDevice +
                ", ScanRecord=" + scanRecord;
    }
}
