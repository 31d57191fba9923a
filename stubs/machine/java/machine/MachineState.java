// A stand-in for the lift machine's Bluetooth module, written for this project: the state of one machine.
package machine;

/**
 * Everything one stand-in machine knows. The start and the tests set these fields; the machine computes
 * every advertisement, notification and reply from them and writes back what the app sends it.
 * Numbers coded as in the protobuf messages (protobuff/) where a field matches one.
 */
public class MachineState {

    // identity
    public String address = "00:11:22:33:44:55";
    public String modelName = "ERT2669";
    /** 0 electric scissor, 1 engine scissor, 2 all-electric scissor, 255 none */
    public int vehicleType = 0;
    /** index into the app's model table of that type */
    public int vehicleModel = 7;
    public String serialNumber = "";
    public String assetId = "";
    /** BLE number, 0..999999 */
    public int pin;
    public String machineId = "";
    public int rssi = -60;
    public boolean inRange = true;

    // battery and charger
    /** state of charge %, 255 = unknown */
    public int batterySoc = 80;
    public float batteryVoltage = 51.8f;
    /** Bms.BatteryInfo.BATTERY_TYPES: 0 FLA, 1 AGM, 2 lithium-ion, 15 unknown */
    public int batteryType = 0;
    /** Ah */
    public int batterySize = 220;
    public boolean acPlugged = true;
    public int acVoltage = 120;
    /** Bms.BatteryInfo.CHARGER_STATES: 0 idle, 1 charging, 2 standby, ... */
    public int chargerState = 1;
    public int chargerAlgorithm = 14;
    /** seconds */
    public int chargerTimeSinceLastCharge;
    public int lastChargeSocReached = 90;
    public int batteryMaintPercent = 100;
    /** unix seconds, 0 = not set */
    public int batteryInstallDate;
    /** last refill, unix seconds, 0 = not set */
    public int lastBatteryMaintDate;
    /** rows {soc, BATTERY_STATE number, time stamp} */
    public int[][] lastChargeCycle = {};
    public int[][] lastFiveCycles = {};
    /** rows {BATTERY_ALERT number, active 0/1, count} */
    public int[][] bmsAlerts = {};

    // faults and alarms
    public int[] dtcs = {};
    /** rows {SPN, FMI} */
    public int[][] chargerFaults = {};
    public boolean machineAlarm;
    public boolean machineAlert;
    public boolean chargerAlarm;
    public boolean chargerAlert;

    // status (0309)
    public boolean platformMode = true;
    public boolean stowed = true;
    public boolean charging;
    public boolean safeMode;
    /** 0 not level, 1 or 3 level */
    public int level = 1;

    // firmware: the 2a26 string is "BLE_v" + bleVersion + ",APP_v" + appVersion + ",GLD_v" + goldVersion
    public String bleVersion = "00.68";
    public String appVersion = "01.00";
    public String goldVersion = "00.69";
    /** the releases the update images hold: an update brings the BLE firmware to newBleVersion, or,
     * when it is there already, the golden image to newGoldVersion */
    public String newBleVersion = "00.68";
    public String newGoldVersion = "00.69";

    // analyzer menu position
    public int menuEntry;
    /** -1 on the entry itself, else the item inside it */
    public int menuItem = -1;
    public String accessCode = "00000";
    /** digit being edited in the access code, -1 when not editing */
    public int codeCursor = -1;
    /** reader dump sections (RarDump.RarMenuType numbers) this machine never answers */
    public int[] silentDumps = {};
    /** true: drive commands are taken but the watchdog counter (030b) is never sent */
    public boolean silentWatchdog;

    // what the app wrote (and the machine's answers to it)
    public boolean authenticated;
    public boolean driveMode;
    public int watchdog;
    public int drive;
    public int steer;
    public boolean remoteStop = true;
    public boolean emergencyStop;
    /** 1 high torque / low speed, 0 low torque / high speed */
    public int torque;
    public boolean horn;
    public String decal = "";
    /** bytes of the firmware update received so far */
    public int firmwareBytes;

    /** 1 while there is an active DTC or machine alarm/alert */
    public boolean warning() {
        return dtcs.length > 0 || machineAlarm || machineAlert;
    }

    public String firmware() {
        return "BLE_v" + bleVersion + ",APP_v" + appVersion + ",GLD_v" + goldVersion;
    }

    public byte[] status() {
        return new byte[]{0, 0, 0, 0, 0, 0, 0, (byte) (platformMode ? 1 : 0), (byte) (stowed ? 1 : 0),
                (byte) (charging ? 1 : 0), (byte) (safeMode ? 1 : 0), (byte) level};
    }
}
