// A stand-in for the lift machine's Bluetooth module, written for this project: its protobuf channel (0601).
package machine;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import protobuff.EnvelopeOuterClass.Envelope;
import protobuff.analyzer.Analyzer.AnalyzerMessage;
import protobuff.analyzer.Analyzer.AnalyzerMessage.AnalyzerCommand;
import protobuff.analyzer.Analyzer.AnalyzerMessage.AnalyzerLine;
import protobuff.analyzer.Analyzer.RarDump;
import protobuff.analyzer.Analyzer.RarDump.RarMenuType;
import protobuff.requests.BasicRequestOuterClass.BasicRequest;
import protobuff.responses.BasicResponseOuterClass.BasicResponse;
import protobuff.responses.MachineInfoOuterClass.MachineInfo;
import protobuff.responses.MachineInfoOuterClass.ServiceConnect;
import protobuff.responses.bms.Bms.BatteryHistory;
import protobuff.responses.bms.Bms.BatteryInfo;
import protobuff.responses.bms.Bms.BmsAlerts;
import protobuff.responses.diag.Diag;

/**
 * Answers the Envelopes the app writes to 0601: requests from the state, writes of asset id, serial
 * number and battery dates (ACK, or NACK where the machine refuses the value), the analyzer menu and the
 * reader dumps.
 */
class Answers {

    private static final int LINE = 16;
    private static final String[] ENTRIES = {"HELP", "DIAGNOSTICS", "MACHINE SETUP", "ACCESS LEVEL"};
    private static final String CODE = "CODE ";

    private final Machine machine;
    private final MachineState s;
    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();

    Answers(Machine machine) {
        this.machine = machine;
        this.s = machine.state;
    }

    void reset() {
        inbox.reset();
    }

    /** Takes written bytes; answers each whole frame [length uint16][Envelope]. */
    void received(byte[] part) {
        inbox.write(part, 0, part.length);
        byte[] data = inbox.toByteArray();
        int at = 0;
        while (data.length - at >= 2) {
            int length = (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
            if (data.length - at - 2 < length) break;
            try {
                answer(Envelope.parseFrom(Arrays.copyOfRange(data, at + 2, at + 2 + length)));
                at += 2 + length;
            } catch (InvalidProtocolBufferException e) {
                at = data.length;
            }
        }
        inbox.reset();
        inbox.write(data, at, data.length - at);
    }

    private void answer(Envelope envelope) {
        switch (envelope.getEnvOneofCase()) {
            case REQUEST:
                request(envelope.getRequest().getRequestType());
                break;
            case MACHINE_INFO:
                respond(writeMachineInfo(envelope.getMachineInfo()));
                break;
            case BATTERY_INFO:
                respond(writeDates(envelope.getBatteryInfo()));
                break;
            case ANALYZER_MESSAGE:
                if (envelope.getAnalyzerMessage().hasCommand()) analyzer(envelope.getAnalyzerMessage().getCommand());
                break;
            case RAR_DUMP_MESSAGE:
                dump(envelope.getRarDumpMessage().getMenuRequest());
                break;
            default:
                respond(false);
        }
    }

    private void request(BasicRequest.BASIC_REQUEST_TYPES type) {
        Envelope.Builder reply = Envelope.newBuilder();
        switch (type) {
            case INFO_SERIAL_NUMBER:
                reply.setMachineInfo(MachineInfo.newBuilder().setSerialNumber(s.serialNumber).build());
                break;
            case INFO_ASSET_ID:
                MachineInfo.Builder info = MachineInfo.newBuilder();
                if (!s.assetId.isEmpty()) info.setAssetId(s.assetId);
                reply.setMachineInfo(info.build());
                break;
            case SERVICE_CONNECT:
                reply.setServiceConnect(ServiceConnect.newBuilder().setVehicleType(s.vehicleType).setVehicleModel(s.vehicleModel).build());
                break;
            case BMS_BATTERY_INFO:
                reply.setBatteryInfo(BatteryInfo.newBuilder().setBatterySoc(s.batterySoc).setBatteryVoltage(s.batteryVoltage)
                        .setBatterySize(s.batterySize).setBatteryType(batteryType()).setAcConnectionStatus(s.acPlugged)
                        .setAcVoltage(s.acVoltage).setChargerState(chargerState()).setChargerAlgorithm(s.chargerAlgorithm)
                        .setChargerTimeSinceLastCharge(s.chargerTimeSinceLastCharge).setLastChargeSocReached(s.lastChargeSocReached)
                        .setEstimatedBatteryMaintPercent(s.batteryMaintPercent).setLastBatteryMaintDate(s.lastBatteryMaintDate)
                        .setBatteryInstallDate(s.batteryInstallDate).build());
                break;
            case BMS_HISTORY:
                BatteryHistory.Builder history = BatteryHistory.newBuilder();
                for (int[] point : s.lastChargeCycle) history.addLastChargeCycle(point(point));
                for (int[] point : s.lastFiveCycles) history.addLastFiveCycles(point(point));
                reply.setBatteryHistory(history.build());
                break;
            case BMS_ALERTS:
                BmsAlerts.Builder alerts = BmsAlerts.newBuilder();
                for (int[] alert : s.bmsAlerts) {
                    BmsAlerts.BATTERY_ALERT id = BmsAlerts.BATTERY_ALERT.forNumber(alert[0]);
                    if (id != null) alerts.addBmsAlertList(BmsAlerts.BmsAlert.newBuilder().setAlertId(id)
                            .setAlertActive(alert[1] != 0).setCount(alert[2]).build());
                }
                reply.setBmsAlerts(alerts.build());
                break;
            case DIAG_ALARM_ALERT_STATUS:
                reply.setAlarmAlertStatus(Diag.AlarmAlertStatus.newBuilder().setMachineAlarmActive(s.machineAlarm)
                        .setMachineAlertActive(s.machineAlert).setChargerAlarmActive(s.chargerAlarm)
                        .setChargerAlertActive(s.chargerAlert).build());
                break;
            case DIAG_DTC_LIST:
                Diag.DtcList.Builder dtcs = Diag.DtcList.newBuilder();
                for (int dtc : s.dtcs) dtcs.addDtcNumber(dtc);
                reply.setDtcList(dtcs.build());
                break;
            case DIAG_CHARGER_FAULT_LIST:
                Diag.ChargerFaultList.Builder faults = Diag.ChargerFaultList.newBuilder();
                for (int[] fault : s.chargerFaults) {
                    faults.addFaultCodes(Diag.ChargerFaultList.FaultCode.newBuilder().setSpn(fault[0]).setFmi(fault[1]));
                }
                reply.setChargerFaultList(faults.build());
                break;
            default:
                respond(false);
                return;
        }
        machine.send(reply.build());
    }

    private BatteryInfo.BATTERY_TYPES batteryType() {
        BatteryInfo.BATTERY_TYPES type = BatteryInfo.BATTERY_TYPES.forNumber(s.batteryType);
        return type == null ? BatteryInfo.BATTERY_TYPES.BATTERY_UNKNOWN : type;
    }

    private BatteryInfo.CHARGER_STATES chargerState() {
        BatteryInfo.CHARGER_STATES state = BatteryInfo.CHARGER_STATES.forNumber(s.chargerState);
        return state == null ? BatteryInfo.CHARGER_STATES.CHARGER_STATE_UNKNOWN : state;
    }

    private static BatteryHistory.BatteryDataPoint point(int[] point) {
        BatteryHistory.BatteryDataPoint.BATTERY_STATE state = BatteryHistory.BatteryDataPoint.BATTERY_STATE.forNumber(point[1]);
        return BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(point[0]).setTimeStamp(point[2])
                .setBatteryState(state == null ? BatteryHistory.BatteryDataPoint.BATTERY_STATE.UNKNOWN : state).build();
    }

    private void respond(boolean ack) {
        machine.send(Envelope.newBuilder().setResponse(BasicResponse.newBuilder()
                .setResponseType(ack ? BasicResponse.BASIC_RESPONSE_TYPES.ACK : BasicResponse.BASIC_RESPONSE_TYPES.NACK).build()).build());
    }

    // The machine keeps an asset id of 1 to 22 characters and a serial number of 1 to 10 (the room
    // they have in the advertisement).
    private boolean writeMachineInfo(MachineInfo info) {
        String assetId = info.getAssetId().trim();
        String serial = info.getSerialNumber().trim();
        if (!info.hasAssetId() && !info.hasSerialNumber()) return false;
        if (info.hasAssetId() && (assetId.isEmpty() || assetId.length() > 22)) return false;
        if (info.hasSerialNumber() && (serial.isEmpty() || serial.length() > 10)) return false;
        if (info.hasAssetId()) s.assetId = assetId;
        if (info.hasSerialNumber()) s.serialNumber = serial;
        return true;
    }

    // Battery install and refill dates: unix seconds, after 1970 and not in the future.
    private boolean writeDates(BatteryInfo info) {
        long now = System.currentTimeMillis() / 1000;
        if (!info.hasBatteryInstallDate() && !info.hasLastBatteryMaintDate()) return false;
        if (info.hasBatteryInstallDate() && (info.getBatteryInstallDate() <= 0 || info.getBatteryInstallDate() > now)) return false;
        if (info.hasLastBatteryMaintDate() && (info.getLastBatteryMaintDate() <= 0 || info.getLastBatteryMaintDate() > now)) return false;
        if (info.hasBatteryInstallDate()) s.batteryInstallDate = info.getBatteryInstallDate();
        if (info.hasLastBatteryMaintDate()) s.lastBatteryMaintDate = info.getLastBatteryMaintDate();
        return true;
    }

    //region analyzer menu

    /**
     * A small menu tree: LEFT/UP and RIGHT/DOWN move between entries (or the items inside one), ENTER
     * goes in, ESCAPE goes back. On the access code item ENTER starts editing: LEFT/RIGHT move the cursor,
     * UP/DOWN change its digit, ENTER or ESCAPE end. Every command is answered with the top and bottom line.
     */
    private void analyzer(AnalyzerCommand command) {
        int step = 0;
        switch (command) {
            case AC_START:
                s.menuEntry = 0;
                s.menuItem = -1;
                s.codeCursor = -1;
                break;
            case AC_STOP:
                s.codeCursor = -1;
                return;
            case AC_LEFT:
            case AC_UP:
                step = -1;
                break;
            case AC_RIGHT:
            case AC_DOWN:
                step = 1;
                break;
            case AC_ENTER:
                if (s.codeCursor >= 0) s.codeCursor = -1;
                else if (s.menuItem < 0) s.menuItem = 0;
                else if (s.menuEntry == 3) s.codeCursor = 0;
                break;
            case AC_ESCAPE:
                if (s.codeCursor >= 0) s.codeCursor = -1;
                else s.menuItem = -1;
                break;
        }
        if (step != 0 && s.codeCursor >= 0) {
            if (command == AnalyzerCommand.AC_UP || command == AnalyzerCommand.AC_DOWN) {
                char[] code = s.accessCode.toCharArray();
                code[s.codeCursor] = (char) ('0' + (code[s.codeCursor] - '0' - step + 10) % 10);
                s.accessCode = new String(code);
            } else {
                s.codeCursor = Math.max(0, Math.min(s.accessCode.length() - 1, s.codeCursor + step));
            }
        } else if (step != 0 && s.menuItem < 0) {
            s.menuEntry = (s.menuEntry + step + ENTRIES.length) % ENTRIES.length;
        } else if (step != 0) {
            s.menuItem = (s.menuItem + step + items().size()) % items().size();
        }
        s.menuItem = Math.min(s.menuItem, items().size() - 1);
        byte[] bottom = line(s.menuItem < 0 ? "PRESS ENTER" : items().get(s.menuItem));
        if (s.codeCursor >= 0) {
            // the digit under the cursor is sent as 0xB0 + digit
            bottom[CODE.length() + s.codeCursor] = (byte) (0xB0 + s.accessCode.charAt(s.codeCursor) - '0');
        }
        machine.send(line(line(ENTRIES[s.menuEntry]), AnalyzerLine.AnalyzerLineType.TOP_LINE));
        machine.send(line(bottom, AnalyzerLine.AnalyzerLineType.BOTTOM_LINE));
    }

    private List<String> items() {
        List<String> items = new ArrayList<>();
        switch (s.menuEntry) {
            case 0:
                for (int dtc : s.dtcs) items.add("DTC " + dtc);
                for (int[] fault : s.chargerFaults) items.add("SPN " + fault[0] + " FMI " + fault[1]);
                if (items.isEmpty()) items.add("EVERYTHING OK");
                break;
            case 1:
                items.add("BATTERY " + s.batteryVoltage + "V");
                items.add("SOC " + s.batterySoc + "%");
                items.add(s.acPlugged ? "AC " + s.acVoltage + "V" : "AC UNPLUGGED");
                items.add("DRIVE " + s.drive + " STEER " + s.steer);
                items.add(s.torque == 1 ? "TORQUE HIGH" : "TORQUE LOW");
                break;
            case 2:
                items.add("MODEL " + s.modelName);
                items.add("SN " + s.serialNumber);
                items.add("BLE " + s.bleVersion);
                break;
            default:
                items.add(CODE + s.accessCode);
        }
        return items;
    }

    private static byte[] line(String text) {
        StringBuilder padded = new StringBuilder(text.length() > LINE ? text.substring(0, LINE) : text);
        while (padded.length() < LINE) padded.append(' ');
        return padded.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static Envelope line(byte[] data, AnalyzerLine.AnalyzerLineType type) {
        return Envelope.newBuilder().setAnalyzerMessage(AnalyzerMessage.newBuilder().setAnalyzerData(
                AnalyzerLine.newBuilder().setLineData(ByteString.copyFrom(data)).setLineType(type).build()).build()).build();
    }
    //endregion analyzer menu

    //region reader dumps

    /**
     * A dump is text lines ending in 0x0d, headers, and children starting with 0x09; it goes out one header
     * and its children per message, the first starting with 0x02 and the last ending with 0x03.
     */
    private void dump(RarMenuType type) {
        for (int silent : s.silentDumps) if (silent == type.getNumber()) return;
        List<String> groups = new ArrayList<>();
        switch (type) {
            case MACHINE_SETUP:
                groups.add(group("MODEL", s.modelName));
                groups.add(group("SERIAL NUMBER", or(s.serialNumber)));
                groups.add(group("ASSET ID", or(s.assetId)));
                groups.add(group("BATTERY", batteryType().name().replace('_', ' '), s.batterySize + " AH"));
                groups.add(group("FIRMWARE", "BLE " + s.bleVersion, "APP " + s.appVersion, "GOLDEN " + s.goldVersion));
                break;
            case PERSONALITIES:
                groups.add(group("DRIVE", s.torque == 1 ? "HIGH TORQUE" : "HIGH SPEED"));
                groups.add(group("CHARGER", "ALGORITHM " + s.chargerAlgorithm));
                break;
            case DIAGNOSTICS:
                groups.add(group("BATTERY", "VOLTAGE " + s.batteryVoltage + " V", "SOC " + s.batterySoc + "%",
                        "MAINTENANCE " + s.batteryMaintPercent + "%"));
                groups.add(group("CHARGER", s.acPlugged ? "AC " + s.acVoltage + " V" : "AC UNPLUGGED",
                        "STATE " + chargerState().name().replace('_', ' ')));
                groups.add(group("STATUS", s.platformMode ? "PLATFORM MODE" : "GROUND MODE", s.stowed ? "STOWED" : "NOT STOWED",
                        s.level == 0 ? "NOT LEVEL" : "LEVEL", s.safeMode ? "SAFE MODE" : "NORMAL MODE"));
                groups.add(group("REMOTE", "DRIVE " + s.drive, "STEER " + s.steer, "WATCHDOG " + s.watchdog));
                break;
            case FAULTS:
                List<String> dtcs = new ArrayList<>();
                for (int dtc : s.dtcs) dtcs.add("DTC " + dtc);
                groups.add(group("ACTIVE DTCS", dtcs.isEmpty() ? new String[]{"NONE"} : dtcs.toArray(new String[0])));
                List<String> faults = new ArrayList<>();
                for (int[] fault : s.chargerFaults) faults.add("SPN " + fault[0] + " FMI " + fault[1]);
                groups.add(group("CHARGER FAULTS", faults.isEmpty() ? new String[]{"NONE"} : faults.toArray(new String[0])));
                break;
            default:
                return;
        }
        int offset = 0;
        for (int i = 0; i < groups.size(); i++) {
            String chunk = (i == 0 ? "\u0002" : "") + groups.get(i) + (i == groups.size() - 1 ? "\u0003" : "");
            byte[] data = chunk.getBytes(StandardCharsets.US_ASCII);
            machine.send(Envelope.newBuilder().setRarDumpMessage(RarDump.newBuilder().setMenuResponse(
                    RarDump.RarMenuResponse.newBuilder().setResponseType(type).setDataOffset(offset)
                            .setResponseData(ByteString.copyFrom(data)).build()).build()).build());
            offset += data.length;
        }
    }

    private static String group(String header, String... children) {
        StringBuilder text = new StringBuilder(header).append('\r');
        for (String child : children) text.append('\t').append(child).append('\r');
        return text.toString();
    }

    private static String or(String text) {
        return text.isEmpty() ? "NONE" : text;
    }
    //endregion reader dumps
}
