/*
 * Defines the Envelope message, a wrapper that carries at most one of thirteen payload kinds: a
 * basic request or response, battery and BMS data, diagnostic lists and alerts, machine and
 * service-connect info, or analyzer and RAR dump messages. Two fields hold the state and must
 * always change together: envOneof_ holds the payload object and envOneofCase_ holds its field
 * number. Incoming bytes go through the static parseFrom methods into dynamicMethod's
 * MERGE_FROM_STREAM branch, which reads tags and fills that pair. Outgoing data is produced by
 * writeTo and getSerializedSize. Callers change an envelope only through Builder, which copies the
 * shared instance before any write.
 */
package protobuff;

import protobuff.analyzer.Analyzer;
import protobuff.requests.BasicRequestOuterClass;
import protobuff.responses.BasicResponseOuterClass;
import protobuff.responses.MachineInfoOuterClass;
import protobuff.responses.bms.Bms;
import protobuff.responses.diag.Diag;

/**
 * Holder class that is never instantiated and only groups Envelope and EnvelopeOrBuilder under one
 * name.
 */
public final class EnvelopeOuterClass {
  private EnvelopeOuterClass() {}
  /**
   * Declares no extensions, so calling this leaves the registry unchanged. Callers can still call
   * it the same way they would for any other message holder.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Readers are public. Most mutators are private, so outside code normally changes an envelope
   * through Builder, whose copy-on-write keeps built messages unchanged.
   */
  public static final class Envelope extends
      com.google.protobuf.GeneratedMessageLite<
          Envelope, Envelope.Builder> implements
      EnvelopeOrBuilder {
    /**
     * Outside this comment, only the VISIT merge in dynamicMethod touches this field, where it ORs
     * in the other message's bits.
     */
    private int bitField0_;
    // Field number of the payload held in envOneof_, 0 when none is set.
    private int envOneofCase_ = 0;
    /**
     * Payload object whose runtime type is fixed by envOneofCase_. Case 3 always stores a
     * Bms.BatteryInfo, case 9 a MachineInfo, and so on. It is null when the case is 0, both at
     * construction and after any clear.
     */
    private java.lang.Object envOneof_;
    /**
     * Each constant carries its wire field number. Declaration order does not follow those
     * numbers: ALARM_ALERT_STATUS (10) is listed before MACHINE_INFO (9). Always convert with
     * getNumber and forNumber, never with ordinal().
     */
    public enum EnvOneofCase
        implements com.google.protobuf.Internal.EnumLite {
      REQUEST(1),
      RESPONSE(2),
      BATTERY_INFO(3),
      BATTERY_HISTORY(4),
      ESR_INFO(5),
      BMS_ALERTS(6),
      DTC_LIST(7),
      CHARGER_FAULT_LIST(8),
      ALARM_ALERT_STATUS(10),
      MACHINE_INFO(9),
      SERVICE_CONNECT(11),
      ANALYZER_MESSAGE(12),
      RAR_DUMP_MESSAGE(13),
      ENVONEOF_NOT_SET(0);
      private final int value;
      private EnvOneofCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static EnvOneofCase valueOf(int value) {
        // Kept only for older callers. It returns exactly what forNumber returns, including null
        // for numbers that are not listed.
        return forNumber(value);
      }

      /**
       * Maps by number, not by position. For example, 9 gives MACHINE_INFO and 0 gives
       * ENVONEOF_NOT_SET. Any number not listed, such as 14 or -1, returns null, so callers that
       * take numbers from outside must check the result for null.
       */
      public static EnvOneofCase forNumber(int value) {
        switch (value) {
          case 1: return REQUEST;
          case 2: return RESPONSE;
          case 3: return BATTERY_INFO;
          case 4: return BATTERY_HISTORY;
          case 5: return ESR_INFO;
          case 6: return BMS_ALERTS;
          case 7: return DTC_LIST;
          case 8: return CHARGER_FAULT_LIST;
          case 10: return ALARM_ALERT_STATUS;
          case 9: return MACHINE_INFO;
          case 11: return SERVICE_CONNECT;
          case 12: return ANALYZER_MESSAGE;
          case 13: return RAR_DUMP_MESSAGE;
          case 0: return ENVONEOF_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Never returns null for this class's own state. envOneofCase_ is only ever assigned 0 to 13,
     * or another Envelope's case number during a merge, and forNumber maps all of those.
     */
    public EnvOneofCase
    getEnvOneofCase() {
      return EnvOneofCase.forNumber(
          envOneofCase_);
    }

    /**
     * Resets both halves of the payload pair whatever case is active, leaving an envelope that
     * reports ENVONEOF_NOT_SET and serializes to no payload field.
     */
    private void clearEnvOneof() {
      envOneofCase_ = 0;
      envOneof_ = null;
    }

    /**
     * Case numbers equal field numbers. On the wire each payload is length-delimited, so its tag
     * is number << 3 | 2. For field 1 that gives 10, which MERGE_FROM_STREAM matches.
     */
    public static final int REQUEST_FIELD_NUMBER = 1;
    /**
     * True only while case 1 is active. Once any other payload has been set, this returns false
     * even if a request was set earlier.
     */
    public boolean hasRequest() {
      return envOneofCase_ == 1;
    }
    /**
     * Never returns null. When another payload or none is set, it returns the shared default
     * BasicRequest, so use hasRequest to tell "absent" from "empty". The cast holds because every
     * path that sets case 1 stores a BasicRequest.
     */
    public BasicRequestOuterClass.BasicRequest getRequest() {
      if (envOneofCase_ == 1) {
         return (BasicRequestOuterClass.BasicRequest) envOneof_;
      }
      return BasicRequestOuterClass.BasicRequest.getDefaultInstance();
    }
    /**
     * value.getClass() throws NullPointerException for null before anything is assigned, so a null
     * argument leaves the envelope unchanged. A valid value replaces whatever payload was held.
     * For example, calling this on an envelope holding BatteryInfo drops the BatteryInfo.
     */
    public void setRequest(BasicRequestOuterClass.BasicRequest value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 1;
    }
    /**
     * Stores the message that builderForValue builds at this moment, not the builder itself, so
     * the envelope always holds a BasicRequest object that the casts elsewhere expect.
     */
    private void setRequest(
        BasicRequestOuterClass.BasicRequest.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 1;
    }
    /**
     * Merges field by field only when a request is already active and is not the shared default
     * instance (a reference comparison). Otherwise value simply replaces the payload. For example,
     * if an EsrInfo is active, merging a request discards the EsrInfo rather than combining
     * anything. buildPartial is used so a merged result is stored even when it is incomplete.
     */
    private void mergeRequest(BasicRequestOuterClass.BasicRequest value) {
      if (envOneofCase_ == 1 &&
          envOneof_ != BasicRequestOuterClass.BasicRequest.getDefaultInstance()) {
        envOneof_ = BasicRequestOuterClass.BasicRequest.newBuilder((BasicRequestOuterClass.BasicRequest) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 1;
    }
    /**
     * Does nothing unless case 1 is active. For example, with BatteryInfo active (case 3),
     * clearRequest leaves that BatteryInfo in place.
     */
    private void clearRequest() {
      if (envOneofCase_ == 1) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 2, tag 18 (2 << 3 | 2).
     */
    public static final int RESPONSE_FIELD_NUMBER = 2;
    public boolean hasResponse() {
      return envOneofCase_ == 2;
    }
    /**
     * Same contract as getRequest: returns the shared default BasicResponse rather than null when
     * case 2 is not active.
     */
    public BasicResponseOuterClass.BasicResponse getResponse() {
      if (envOneofCase_ == 2) {
         return (BasicResponseOuterClass.BasicResponse) envOneof_;
      }
      return BasicResponseOuterClass.BasicResponse.getDefaultInstance();
    }
    /**
     * Like every setter here, it replaces any other payload and rejects null through getClass()
     * before any state changes.
     */
    private void setResponse(BasicResponseOuterClass.BasicResponse value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 2;
    }
    private void setResponse(
        BasicResponseOuterClass.BasicResponse.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 2;
    }
    /**
     * Combines with an existing non-default response and otherwise replaces. A response merged
     * into an envelope holding a request therefore drops the request.
     */
    private void mergeResponse(BasicResponseOuterClass.BasicResponse value) {
      if (envOneofCase_ == 2 &&
          envOneof_ != BasicResponseOuterClass.BasicResponse.getDefaultInstance()) {
        envOneof_ = BasicResponseOuterClass.BasicResponse.newBuilder((BasicResponseOuterClass.BasicResponse) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 2;
    }
    /**
     * Only clears when the response is the active payload.
     */
    private void clearResponse() {
      if (envOneofCase_ == 2) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 3, tag 26 (3 << 3 | 2).
     */
    public static final int BATTERY_INFO_FIELD_NUMBER = 3;
    public boolean hasBatteryInfo() {
      return envOneofCase_ == 3;
    }
    /**
     * Returns Bms.BatteryInfo's default instance when case 3 is not active.
     */
    public Bms.BatteryInfo getBatteryInfo() {
      if (envOneofCase_ == 3) {
         return (Bms.BatteryInfo) envOneof_;
      }
      return Bms.BatteryInfo.getDefaultInstance();
    }
    public void setBatteryInfo(Bms.BatteryInfo value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 3;
    }
    private void setBatteryInfo(
        Bms.BatteryInfo.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 3;
    }
    /**
     * With a BatteryInfo already present, the value's set fields are merged onto it. Otherwise the
     * value becomes the payload outright.
     */
    private void mergeBatteryInfo(Bms.BatteryInfo value) {
      if (envOneofCase_ == 3 &&
          envOneof_ != Bms.BatteryInfo.getDefaultInstance()) {
        envOneof_ = Bms.BatteryInfo.newBuilder((Bms.BatteryInfo) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 3;
    }
    private void clearBatteryInfo() {
      if (envOneofCase_ == 3) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 4, tag 34 (4 << 3 | 2).
     */
    public static final int BATTERY_HISTORY_FIELD_NUMBER = 4;
    public boolean hasBatteryHistory() {
      return envOneofCase_ == 4;
    }
    public Bms.BatteryHistory getBatteryHistory() {
      if (envOneofCase_ == 4) {
         return (Bms.BatteryHistory) envOneof_;
      }
      return Bms.BatteryHistory.getDefaultInstance();
    }
    private void setBatteryHistory(Bms.BatteryHistory value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 4;
    }
    private void setBatteryHistory(
        Bms.BatteryHistory.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 4;
    }
    /**
     * Field-level merge only when case 4 is active with a non-default payload. Otherwise it
     * replaces.
     */
    private void mergeBatteryHistory(Bms.BatteryHistory value) {
      if (envOneofCase_ == 4 &&
          envOneof_ != Bms.BatteryHistory.getDefaultInstance()) {
        envOneof_ = Bms.BatteryHistory.newBuilder((Bms.BatteryHistory) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 4;
    }
    private void clearBatteryHistory() {
      if (envOneofCase_ == 4) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 5, tag 42 (5 << 3 | 2).
     */
    public static final int ESR_INFO_FIELD_NUMBER = 5;
    public boolean hasEsrInfo() {
      return envOneofCase_ == 5;
    }
    public Bms.EsrInfo getEsrInfo() {
      if (envOneofCase_ == 5) {
         return (Bms.EsrInfo) envOneof_;
      }
      return Bms.EsrInfo.getDefaultInstance();
    }
    private void setEsrInfo(Bms.EsrInfo value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 5;
    }
    private void setEsrInfo(
        Bms.EsrInfo.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 5;
    }
    /**
     * Same merge-or-replace rule, keyed on case 5.
     */
    private void mergeEsrInfo(Bms.EsrInfo value) {
      if (envOneofCase_ == 5 &&
          envOneof_ != Bms.EsrInfo.getDefaultInstance()) {
        envOneof_ = Bms.EsrInfo.newBuilder((Bms.EsrInfo) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 5;
    }
    private void clearEsrInfo() {
      if (envOneofCase_ == 5) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 6, tag 50 (6 << 3 | 2).
     */
    public static final int BMS_ALERTS_FIELD_NUMBER = 6;
    public boolean hasBmsAlerts() {
      return envOneofCase_ == 6;
    }
    public Bms.BmsAlerts getBmsAlerts() {
      if (envOneofCase_ == 6) {
         return (Bms.BmsAlerts) envOneof_;
      }
      return Bms.BmsAlerts.getDefaultInstance();
    }
    private void setBmsAlerts(Bms.BmsAlerts value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 6;
    }
    private void setBmsAlerts(
        Bms.BmsAlerts.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 6;
    }
    /**
     * Same merge-or-replace rule, keyed on case 6.
     */
    private void mergeBmsAlerts(Bms.BmsAlerts value) {
      if (envOneofCase_ == 6 &&
          envOneof_ != Bms.BmsAlerts.getDefaultInstance()) {
        envOneof_ = Bms.BmsAlerts.newBuilder((Bms.BmsAlerts) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 6;
    }
    private void clearBmsAlerts() {
      if (envOneofCase_ == 6) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 7, tag 58 (7 << 3 | 2).
     */
    public static final int DTC_LIST_FIELD_NUMBER = 7;
    public boolean hasDtcList() {
      return envOneofCase_ == 7;
    }
    /**
     * Returns Diag.DtcList's default instance when no DTC list is the active payload.
     */
    public Diag.DtcList getDtcList() {
      if (envOneofCase_ == 7) {
         return (Diag.DtcList) envOneof_;
      }
      return Diag.DtcList.getDefaultInstance();
    }
    private void setDtcList(Diag.DtcList value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 7;
    }
    private void setDtcList(
        Diag.DtcList.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 7;
    }
    /**
     * Same merge-or-replace rule, keyed on case 7.
     */
    private void mergeDtcList(Diag.DtcList value) {
      if (envOneofCase_ == 7 &&
          envOneof_ != Diag.DtcList.getDefaultInstance()) {
        envOneof_ = Diag.DtcList.newBuilder((Diag.DtcList) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 7;
    }
    private void clearDtcList() {
      if (envOneofCase_ == 7) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 8, tag 66 (8 << 3 | 2).
     */
    public static final int CHARGER_FAULT_LIST_FIELD_NUMBER = 8;
    public boolean hasChargerFaultList() {
      return envOneofCase_ == 8;
    }
    public Diag.ChargerFaultList getChargerFaultList() {
      if (envOneofCase_ == 8) {
         return (Diag.ChargerFaultList) envOneof_;
      }
      return Diag.ChargerFaultList.getDefaultInstance();
    }
    private void setChargerFaultList(Diag.ChargerFaultList value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 8;
    }
    private void setChargerFaultList(
        Diag.ChargerFaultList.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 8;
    }
    /**
     * Same merge-or-replace rule, keyed on case 8.
     */
    private void mergeChargerFaultList(Diag.ChargerFaultList value) {
      if (envOneofCase_ == 8 &&
          envOneof_ != Diag.ChargerFaultList.getDefaultInstance()) {
        envOneof_ = Diag.ChargerFaultList.newBuilder((Diag.ChargerFaultList) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 8;
    }
    private void clearChargerFaultList() {
      if (envOneofCase_ == 8) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 10, tag 82 (10 << 3 | 2). Its number is higher than MACHINE_INFO's even though it
     * appears earlier here.
     */
    public static final int ALARM_ALERT_STATUS_FIELD_NUMBER = 10;
    public boolean hasAlarmAlertStatus() {
      return envOneofCase_ == 10;
    }
    public Diag.AlarmAlertStatus getAlarmAlertStatus() {
      if (envOneofCase_ == 10) {
         return (Diag.AlarmAlertStatus) envOneof_;
      }
      return Diag.AlarmAlertStatus.getDefaultInstance();
    }
    private void setAlarmAlertStatus(Diag.AlarmAlertStatus value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 10;
    }
    private void setAlarmAlertStatus(
        Diag.AlarmAlertStatus.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 10;
    }
    /**
     * Same merge-or-replace rule, keyed on case 10.
     */
    private void mergeAlarmAlertStatus(Diag.AlarmAlertStatus value) {
      if (envOneofCase_ == 10 &&
          envOneof_ != Diag.AlarmAlertStatus.getDefaultInstance()) {
        envOneof_ = Diag.AlarmAlertStatus.newBuilder((Diag.AlarmAlertStatus) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 10;
    }
    private void clearAlarmAlertStatus() {
      if (envOneofCase_ == 10) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 9, tag 74 (9 << 3 | 2).
     */
    public static final int MACHINE_INFO_FIELD_NUMBER = 9;
    public boolean hasMachineInfo() {
      return envOneofCase_ == 9;
    }
    public MachineInfoOuterClass.MachineInfo getMachineInfo() {
      if (envOneofCase_ == 9) {
         return (MachineInfoOuterClass.MachineInfo) envOneof_;
      }
      return MachineInfoOuterClass.MachineInfo.getDefaultInstance();
    }
    public void setMachineInfo(MachineInfoOuterClass.MachineInfo value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 9;
    }
    private void setMachineInfo(
        MachineInfoOuterClass.MachineInfo.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 9;
    }
    /**
     * Same merge-or-replace rule, keyed on case 9.
     */
    private void mergeMachineInfo(MachineInfoOuterClass.MachineInfo value) {
      if (envOneofCase_ == 9 &&
          envOneof_ != MachineInfoOuterClass.MachineInfo.getDefaultInstance()) {
        envOneof_ = MachineInfoOuterClass.MachineInfo.newBuilder((MachineInfoOuterClass.MachineInfo) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 9;
    }
    private void clearMachineInfo() {
      if (envOneofCase_ == 9) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 11, tag 90 (11 << 3 | 2).
     */
    public static final int SERVICE_CONNECT_FIELD_NUMBER = 11;
    public boolean hasServiceConnect() {
      return envOneofCase_ == 11;
    }
    public MachineInfoOuterClass.ServiceConnect getServiceConnect() {
      if (envOneofCase_ == 11) {
         return (MachineInfoOuterClass.ServiceConnect) envOneof_;
      }
      return MachineInfoOuterClass.ServiceConnect.getDefaultInstance();
    }
    private void setServiceConnect(MachineInfoOuterClass.ServiceConnect value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 11;
    }
    private void setServiceConnect(
        MachineInfoOuterClass.ServiceConnect.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 11;
    }
    /**
     * Same merge-or-replace rule, keyed on case 11.
     */
    private void mergeServiceConnect(MachineInfoOuterClass.ServiceConnect value) {
      if (envOneofCase_ == 11 &&
          envOneof_ != MachineInfoOuterClass.ServiceConnect.getDefaultInstance()) {
        envOneof_ = MachineInfoOuterClass.ServiceConnect.newBuilder((MachineInfoOuterClass.ServiceConnect) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 11;
    }
    private void clearServiceConnect() {
      if (envOneofCase_ == 11) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 12, tag 98 (12 << 3 | 2).
     */
    public static final int ANALYZER_MESSAGE_FIELD_NUMBER = 12;
    public boolean hasAnalyzerMessage() {
      return envOneofCase_ == 12;
    }
    public Analyzer.AnalyzerMessage getAnalyzerMessage() {
      if (envOneofCase_ == 12) {
         return (Analyzer.AnalyzerMessage) envOneof_;
      }
      return Analyzer.AnalyzerMessage.getDefaultInstance();
    }
    public void setAnalyzerMessage(Analyzer.AnalyzerMessage value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 12;
    }
    private void setAnalyzerMessage(
        Analyzer.AnalyzerMessage.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 12;
    }
    /**
     * Same merge-or-replace rule, keyed on case 12.
     */
    private void mergeAnalyzerMessage(Analyzer.AnalyzerMessage value) {
      if (envOneofCase_ == 12 &&
          envOneof_ != Analyzer.AnalyzerMessage.getDefaultInstance()) {
        envOneof_ = Analyzer.AnalyzerMessage.newBuilder((Analyzer.AnalyzerMessage) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 12;
    }
    private void clearAnalyzerMessage() {
      if (envOneofCase_ == 12) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Field 13, tag 106 (13 << 3 | 2).
     */
    public static final int RAR_DUMP_MESSAGE_FIELD_NUMBER = 13;
    public boolean hasRarDumpMessage() {
      return envOneofCase_ == 13;
    }
    /**
     * Returns Analyzer.RarDump's default instance when case 13 is not active.
     */
    public Analyzer.RarDump getRarDumpMessage() {
      if (envOneofCase_ == 13) {
         return (Analyzer.RarDump) envOneof_;
      }
      return Analyzer.RarDump.getDefaultInstance();
    }
    public void setRarDumpMessage(Analyzer.RarDump value) {
      value.getClass();
    envOneof_ = value;
      envOneofCase_ = 13;
    }
    private void setRarDumpMessage(
        Analyzer.RarDump.Builder builderForValue) {
      envOneof_ = builderForValue.build();
      envOneofCase_ = 13;
    }
    /**
     * Same merge-or-replace rule, keyed on case 13.
     */
    private void mergeRarDumpMessage(Analyzer.RarDump value) {
      if (envOneofCase_ == 13 &&
          envOneof_ != Analyzer.RarDump.getDefaultInstance()) {
        envOneof_ = Analyzer.RarDump.newBuilder((Analyzer.RarDump) envOneof_)
            .mergeFrom(value).buildPartial();
      } else {
        envOneof_ = value;
      }
      envOneofCase_ = 13;
    }
    private void clearRarDumpMessage() {
      if (envOneofCase_ == 13) {
        envOneofCase_ = 0;
        envOneof_ = null;
      }
    }

    /**
     * Because only one case can be active, at most one of these branches writes anything. An empty
     * envelope writes only its unknown fields. Branches run in ascending field number, so field 9
     * comes before 10.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (envOneofCase_ == 1) {
        output.writeMessage(1, (BasicRequestOuterClass.BasicRequest) envOneof_);
      }
      if (envOneofCase_ == 2) {
        output.writeMessage(2, (BasicResponseOuterClass.BasicResponse) envOneof_);
      }
      if (envOneofCase_ == 3) {
        output.writeMessage(3, (Bms.BatteryInfo) envOneof_);
      }
      if (envOneofCase_ == 4) {
        output.writeMessage(4, (Bms.BatteryHistory) envOneof_);
      }
      if (envOneofCase_ == 5) {
        output.writeMessage(5, (Bms.EsrInfo) envOneof_);
      }
      if (envOneofCase_ == 6) {
        output.writeMessage(6, (Bms.BmsAlerts) envOneof_);
      }
      if (envOneofCase_ == 7) {
        output.writeMessage(7, (Diag.DtcList) envOneof_);
      }
      if (envOneofCase_ == 8) {
        output.writeMessage(8, (Diag.ChargerFaultList) envOneof_);
      }
      if (envOneofCase_ == 9) {
        output.writeMessage(9, (MachineInfoOuterClass.MachineInfo) envOneof_);
      }
      if (envOneofCase_ == 10) {
        output.writeMessage(10, (Diag.AlarmAlertStatus) envOneof_);
      }
      if (envOneofCase_ == 11) {
        output.writeMessage(11, (MachineInfoOuterClass.ServiceConnect) envOneof_);
      }
      if (envOneofCase_ == 12) {
        output.writeMessage(12, (Analyzer.AnalyzerMessage) envOneof_);
      }
      if (envOneofCase_ == 13) {
        output.writeMessage(13, (Analyzer.RarDump) envOneof_);
      }
      // Fields that parsing did not recognize are written back out, so an envelope read and
      // rewritten keeps fields this class has no accessor for.
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSerializedSize, with -1 meaning "not yet computed". The
     * cache stays valid because built envelopes are not changed afterwards; builders copy before
     * writing.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts the tag, the length varint and the body. For example, a 5-byte
      // BatteryInfo body costs 1 tag byte + 1 length byte + 5 = 7 bytes.
      if (envOneofCase_ == 1) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, (BasicRequestOuterClass.BasicRequest) envOneof_);
      }
      if (envOneofCase_ == 2) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, (BasicResponseOuterClass.BasicResponse) envOneof_);
      }
      if (envOneofCase_ == 3) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, (Bms.BatteryInfo) envOneof_);
      }
      if (envOneofCase_ == 4) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, (Bms.BatteryHistory) envOneof_);
      }
      if (envOneofCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, (Bms.EsrInfo) envOneof_);
      }
      if (envOneofCase_ == 6) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, (Bms.BmsAlerts) envOneof_);
      }
      if (envOneofCase_ == 7) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, (Diag.DtcList) envOneof_);
      }
      if (envOneofCase_ == 8) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, (Diag.ChargerFaultList) envOneof_);
      }
      if (envOneofCase_ == 9) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, (MachineInfoOuterClass.MachineInfo) envOneof_);
      }
      if (envOneofCase_ == 10) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, (Diag.AlarmAlertStatus) envOneof_);
      }
      if (envOneofCase_ == 11) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, (MachineInfoOuterClass.ServiceConnect) envOneof_);
      }
      if (envOneofCase_ == 12) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, (Analyzer.AnalyzerMessage) envOneof_);
      }
      if (envOneofCase_ == 13) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, (Analyzer.RarDump) envOneof_);
      }
      // Unknown fields are added last, so the size matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Delegates to GeneratedMessageLite with the default instance as the prototype. Malformed
     * bytes raise InvalidProtocolBufferException instead of returning a partial envelope.
     */
    public static Envelope parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the single-argument form, but nested payload parsers receive the registry.
     */
    public static Envelope parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Envelope parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Envelope parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as one envelope. Use parseDelimitedFrom when several
     * envelopes share a stream.
     */
    public static Envelope parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Envelope parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several envelopes
     * be read one after another from the same stream. It returns null when the stream is already
     * at its end.
     */
    public static Envelope parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Envelope parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream until its current limit or end, with no extension
     * registry.
     */
    public static Envelope parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Envelope parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty envelope with case 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's payload and unknown fields into a fresh builder through mergeFrom,
     * leaving prototype itself untouched.
     */
    public static Builder newBuilder(Envelope prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a working Envelope in instance. Every mutator first calls copyOnWrite, which gives the
     * builder its own copy if the current one has been handed out by build(). It then calls the
     * matching private method on Envelope. Readers delegate straight to instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Envelope, Builder> implements
        EnvelopeOrBuilder {
      // Construct using EnvelopeOuterClass.Envelope.newBuilder()
      private Builder() {
        // The builder begins pointing at the shared immutable default instance. The first
        // mutator's copyOnWrite replaces it with a writable copy.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Reports the case of the builder's working copy, so it reflects every set, merge and clear
       * made so far.
       */
      public EnvOneofCase
          getEnvOneofCase() {
        return instance.getEnvOneofCase();
      }

      /**
       * copyOnWrite must come first. Otherwise the clear would change the shared default instance
       * or an envelope already returned by build().
       */
      public Builder clearEnvOneof() {
        copyOnWrite();
        instance.clearEnvOneof();
        return this;
      }


      public boolean hasRequest() {
        return instance.hasRequest();
      }
      public BasicRequestOuterClass.BasicRequest getRequest() {
        return instance.getRequest();
      }
      /**
       * Same null rule as Envelope.setRequest, applied after the copy: a null value throws, and
       * the working copy is unchanged apart from being copied.
       */
      public Builder setRequest(BasicRequestOuterClass.BasicRequest value) {
        copyOnWrite();
        instance.setRequest(value);
        return this;
        }
      /**
       * The nested builder is built immediately, so later edits to builderForValue are not seen
       * here unless setRequest is called again.
       */
      public Builder setRequest(
          BasicRequestOuterClass.BasicRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRequest(builderForValue);
        return this;
        }
      /**
       * Follows Envelope.mergeRequest: it combines only with an existing non-default request and
       * otherwise replaces the current payload.
       */
      public Builder mergeRequest(BasicRequestOuterClass.BasicRequest value) {
        copyOnWrite();
        instance.mergeRequest(value);
        return this;
      }
      /**
       * Leaves any other active payload in place. Use clearEnvOneof to drop whatever is set.
       */
      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }

      public boolean hasResponse() {
        return instance.hasResponse();
      }
      public BasicResponseOuterClass.BasicResponse getResponse() {
        return instance.getResponse();
      }
      /**
       * Replaces any other payload in the working copy with this response.
       */
      public Builder setResponse(BasicResponseOuterClass.BasicResponse value) {
        copyOnWrite();
        instance.setResponse(value);
        return this;
        }
      public Builder setResponse(
          BasicResponseOuterClass.BasicResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setResponse(builderForValue);
        return this;
        }
      public Builder mergeResponse(BasicResponseOuterClass.BasicResponse value) {
        copyOnWrite();
        instance.mergeResponse(value);
        return this;
      }
      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }

      public boolean hasBatteryInfo() {
        return instance.hasBatteryInfo();
      }
      public Bms.BatteryInfo getBatteryInfo() {
        return instance.getBatteryInfo();
      }
      /**
       * Replaces any other payload in the working copy with this battery info.
       */
      public Builder setBatteryInfo(Bms.BatteryInfo value) {
        copyOnWrite();
        instance.setBatteryInfo(value);
        return this;
        }
      public Builder setBatteryInfo(
          Bms.BatteryInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setBatteryInfo(builderForValue);
        return this;
        }
      public Builder mergeBatteryInfo(Bms.BatteryInfo value) {
        copyOnWrite();
        instance.mergeBatteryInfo(value);
        return this;
      }
      public Builder clearBatteryInfo() {
        copyOnWrite();
        instance.clearBatteryInfo();
        return this;
      }

      public boolean hasBatteryHistory() {
        return instance.hasBatteryHistory();
      }
      public Bms.BatteryHistory getBatteryHistory() {
        return instance.getBatteryHistory();
      }
      /**
       * Replaces any other payload in the working copy with this battery history.
       */
      public Builder setBatteryHistory(Bms.BatteryHistory value) {
        copyOnWrite();
        instance.setBatteryHistory(value);
        return this;
        }
      public Builder setBatteryHistory(
          Bms.BatteryHistory.Builder builderForValue) {
        copyOnWrite();
        instance.setBatteryHistory(builderForValue);
        return this;
        }
      public Builder mergeBatteryHistory(Bms.BatteryHistory value) {
        copyOnWrite();
        instance.mergeBatteryHistory(value);
        return this;
      }
      public Builder clearBatteryHistory() {
        copyOnWrite();
        instance.clearBatteryHistory();
        return this;
      }

      public boolean hasEsrInfo() {
        return instance.hasEsrInfo();
      }
      public Bms.EsrInfo getEsrInfo() {
        return instance.getEsrInfo();
      }
      /**
       * Replaces any other payload in the working copy with this ESR info.
       */
      public Builder setEsrInfo(Bms.EsrInfo value) {
        copyOnWrite();
        instance.setEsrInfo(value);
        return this;
        }
      public Builder setEsrInfo(
          Bms.EsrInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setEsrInfo(builderForValue);
        return this;
        }
      public Builder mergeEsrInfo(Bms.EsrInfo value) {
        copyOnWrite();
        instance.mergeEsrInfo(value);
        return this;
      }
      public Builder clearEsrInfo() {
        copyOnWrite();
        instance.clearEsrInfo();
        return this;
      }

      public boolean hasBmsAlerts() {
        return instance.hasBmsAlerts();
      }
      public Bms.BmsAlerts getBmsAlerts() {
        return instance.getBmsAlerts();
      }
      /**
       * Replaces any other payload in the working copy with these BMS alerts.
       */
      public Builder setBmsAlerts(Bms.BmsAlerts value) {
        copyOnWrite();
        instance.setBmsAlerts(value);
        return this;
        }
      public Builder setBmsAlerts(
          Bms.BmsAlerts.Builder builderForValue) {
        copyOnWrite();
        instance.setBmsAlerts(builderForValue);
        return this;
        }
      public Builder mergeBmsAlerts(Bms.BmsAlerts value) {
        copyOnWrite();
        instance.mergeBmsAlerts(value);
        return this;
      }
      public Builder clearBmsAlerts() {
        copyOnWrite();
        instance.clearBmsAlerts();
        return this;
      }

      public boolean hasDtcList() {
        return instance.hasDtcList();
      }
      public Diag.DtcList getDtcList() {
        return instance.getDtcList();
      }
      /**
       * Replaces any other payload in the working copy with this DTC list.
       */
      public Builder setDtcList(Diag.DtcList value) {
        copyOnWrite();
        instance.setDtcList(value);
        return this;
        }
      public Builder setDtcList(
          Diag.DtcList.Builder builderForValue) {
        copyOnWrite();
        instance.setDtcList(builderForValue);
        return this;
        }
      public Builder mergeDtcList(Diag.DtcList value) {
        copyOnWrite();
        instance.mergeDtcList(value);
        return this;
      }
      public Builder clearDtcList() {
        copyOnWrite();
        instance.clearDtcList();
        return this;
      }

      public boolean hasChargerFaultList() {
        return instance.hasChargerFaultList();
      }
      public Diag.ChargerFaultList getChargerFaultList() {
        return instance.getChargerFaultList();
      }
      /**
       * Replaces any other payload in the working copy with this charger fault list.
       */
      public Builder setChargerFaultList(Diag.ChargerFaultList value) {
        copyOnWrite();
        instance.setChargerFaultList(value);
        return this;
        }
      public Builder setChargerFaultList(
          Diag.ChargerFaultList.Builder builderForValue) {
        copyOnWrite();
        instance.setChargerFaultList(builderForValue);
        return this;
        }
      public Builder mergeChargerFaultList(Diag.ChargerFaultList value) {
        copyOnWrite();
        instance.mergeChargerFaultList(value);
        return this;
      }
      public Builder clearChargerFaultList() {
        copyOnWrite();
        instance.clearChargerFaultList();
        return this;
      }

      public boolean hasAlarmAlertStatus() {
        return instance.hasAlarmAlertStatus();
      }
      public Diag.AlarmAlertStatus getAlarmAlertStatus() {
        return instance.getAlarmAlertStatus();
      }
      /**
       * Replaces any other payload in the working copy with this alarm alert status.
       */
      public Builder setAlarmAlertStatus(Diag.AlarmAlertStatus value) {
        copyOnWrite();
        instance.setAlarmAlertStatus(value);
        return this;
        }
      public Builder setAlarmAlertStatus(
          Diag.AlarmAlertStatus.Builder builderForValue) {
        copyOnWrite();
        instance.setAlarmAlertStatus(builderForValue);
        return this;
        }
      public Builder mergeAlarmAlertStatus(Diag.AlarmAlertStatus value) {
        copyOnWrite();
        instance.mergeAlarmAlertStatus(value);
        return this;
      }
      public Builder clearAlarmAlertStatus() {
        copyOnWrite();
        instance.clearAlarmAlertStatus();
        return this;
      }

      public boolean hasMachineInfo() {
        return instance.hasMachineInfo();
      }
      public MachineInfoOuterClass.MachineInfo getMachineInfo() {
        return instance.getMachineInfo();
      }
      /**
       * Replaces any other payload in the working copy with this machine info.
       */
      public Builder setMachineInfo(MachineInfoOuterClass.MachineInfo value) {
        copyOnWrite();
        instance.setMachineInfo(value);
        return this;
        }
      public Builder setMachineInfo(
          MachineInfoOuterClass.MachineInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setMachineInfo(builderForValue);
        return this;
        }
      public Builder mergeMachineInfo(MachineInfoOuterClass.MachineInfo value) {
        copyOnWrite();
        instance.mergeMachineInfo(value);
        return this;
      }
      public Builder clearMachineInfo() {
        copyOnWrite();
        instance.clearMachineInfo();
        return this;
      }

      public boolean hasServiceConnect() {
        return instance.hasServiceConnect();
      }
      public MachineInfoOuterClass.ServiceConnect getServiceConnect() {
        return instance.getServiceConnect();
      }
      /**
       * Replaces any other payload in the working copy with this service-connect payload.
       */
      public Builder setServiceConnect(MachineInfoOuterClass.ServiceConnect value) {
        copyOnWrite();
        instance.setServiceConnect(value);
        return this;
        }
      public Builder setServiceConnect(
          MachineInfoOuterClass.ServiceConnect.Builder builderForValue) {
        copyOnWrite();
        instance.setServiceConnect(builderForValue);
        return this;
        }
      public Builder mergeServiceConnect(MachineInfoOuterClass.ServiceConnect value) {
        copyOnWrite();
        instance.mergeServiceConnect(value);
        return this;
      }
      public Builder clearServiceConnect() {
        copyOnWrite();
        instance.clearServiceConnect();
        return this;
      }

      public boolean hasAnalyzerMessage() {
        return instance.hasAnalyzerMessage();
      }
      public Analyzer.AnalyzerMessage getAnalyzerMessage() {
        return instance.getAnalyzerMessage();
      }
      /**
       * Replaces any other payload in the working copy with this analyzer message.
       */
      public Builder setAnalyzerMessage(Analyzer.AnalyzerMessage value) {
        copyOnWrite();
        instance.setAnalyzerMessage(value);
        return this;
        }
      public Builder setAnalyzerMessage(
          Analyzer.AnalyzerMessage.Builder builderForValue) {
        copyOnWrite();
        instance.setAnalyzerMessage(builderForValue);
        return this;
        }
      public Builder mergeAnalyzerMessage(Analyzer.AnalyzerMessage value) {
        copyOnWrite();
        instance.mergeAnalyzerMessage(value);
        return this;
      }
      public Builder clearAnalyzerMessage() {
        copyOnWrite();
        instance.clearAnalyzerMessage();
        return this;
      }

      public boolean hasRarDumpMessage() {
        return instance.hasRarDumpMessage();
      }
      public Analyzer.RarDump getRarDumpMessage() {
        return instance.getRarDumpMessage();
      }
      /**
       * Replaces any other payload in the working copy with this RAR dump.
       */
      public Builder setRarDumpMessage(Analyzer.RarDump value) {
        copyOnWrite();
        instance.setRarDumpMessage(value);
        return this;
        }
      public Builder setRarDumpMessage(
          Analyzer.RarDump.Builder builderForValue) {
        copyOnWrite();
        instance.setRarDumpMessage(builderForValue);
        return this;
        }
      public Builder mergeRarDumpMessage(Analyzer.RarDump value) {
        copyOnWrite();
        instance.mergeRarDumpMessage(value);
        return this;
      }
      /**
       * Clears only when the RAR dump is the active payload in the working copy.
       */
      public Builder clearRarDumpMessage() {
        copyOnWrite();
        instance.clearRarDumpMessage();
        return this;
      }
    }
    /**
     * Single dispatch point through which the GeneratedMessageLite base creates instances and
     * builders, merges, parses and finds the parser. Any method value not handled below reaches
     * the UnsupportedOperationException at the end.
     */
    @SuppressWarnings("unchecked")
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        // The new envelope has case 0 and a null payload. The parsing and merging branches then
        // fill it.
        case NEW_MUTABLE_INSTANCE: {
          return new Envelope();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares this envelope with arg1 using the supplied visitor. The result is
        // stored back into envOneof_, so the visitor decides whether to keep, combine or replace
        // the payload.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Envelope other = (Envelope) arg1;
          // Dispatches on the other envelope's case. The boolean passed in tells the visitor
          // whether this envelope holds the same case, which is what allows a field-level combine
          // rather than a replacement.
          switch (other.getEnvOneofCase()) {
            case REQUEST:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 1, envOneof_, other.envOneof_);
              break;
            case RESPONSE:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 2, envOneof_, other.envOneof_);
              break;
            case BATTERY_INFO:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 3, envOneof_, other.envOneof_);
              break;
            case BATTERY_HISTORY:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 4, envOneof_, other.envOneof_);
              break;
            case ESR_INFO:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 5, envOneof_, other.envOneof_);
              break;
            case BMS_ALERTS:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 6, envOneof_, other.envOneof_);
              break;
            case DTC_LIST:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 7, envOneof_, other.envOneof_);
              break;
            case CHARGER_FAULT_LIST:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 8, envOneof_, other.envOneof_);
              break;
            case ALARM_ALERT_STATUS:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 10, envOneof_, other.envOneof_);
              break;
            case MACHINE_INFO:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 9, envOneof_, other.envOneof_);
              break;
            case SERVICE_CONNECT:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 11, envOneof_, other.envOneof_);
              break;
            case ANALYZER_MESSAGE:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 12, envOneof_, other.envOneof_);
              break;
            case RAR_DUMP_MESSAGE:
              envOneof_ = visitor.visitOneofMessage(
                  envOneofCase_ == 13, envOneof_, other.envOneof_);
              break;
            // When the other envelope has no payload, the visitor is only told whether this one
            // has one. envOneof_ is left as it is.
            case ENVONEOF_NOT_SET:
              visitor.visitOneofNotSet(envOneofCase_ != 0);
              break;
          }
          // Only for a merge, the case number follows the payload. If the other envelope had a
          // payload, this one now reports the same case. If it had none (case 0), this envelope
          // keeps its own case.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            int otherCase = other.envOneofCase_;
            if (otherCase != 0) {
              this.envOneofCase_ = otherCase;
            }
            this.bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads fields until the input ends or an end-group tag appears. For a repeated payload
        // tag, the new value is merged onto the existing one of the same kind. For a different
        // payload tag, the new value replaces it. With tags 26 then 42, the envelope ends as
        // EsrInfo.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which ends the loop through case 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2).
                case 10: {
                  BasicRequestOuterClass.BasicRequest.Builder subBuilder = null;
                  // A toBuilder copy of the existing request is taken before the read, so the
                  // freshly parsed request can be merged onto it rather than lost.
                  if (envOneofCase_ == 1) {
                    subBuilder = ((BasicRequestOuterClass.BasicRequest) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          BasicRequestOuterClass.BasicRequest.parser(), extensionRegistry);
                  // subBuilder is non-null only when the previous payload was also a request. In
                  // that case the two are combined, and buildPartial keeps the result even if
                  // required parts are missing.
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((BasicRequestOuterClass.BasicRequest) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  // The case is set after the payload, so both halves agree once this branch
                  // completes.
                  envOneofCase_ = 1;
                  break;
                }
                // Tag 18 is field 2 (response). Same merge-or-replace handling as tag 10.
                case 18: {
                  BasicResponseOuterClass.BasicResponse.Builder subBuilder = null;
                  if (envOneofCase_ == 2) {
                    subBuilder = ((BasicResponseOuterClass.BasicResponse) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          BasicResponseOuterClass.BasicResponse.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((BasicResponseOuterClass.BasicResponse) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 2;
                  break;
                }
                // Tag 26 is field 3 (battery info).
                case 26: {
                  Bms.BatteryInfo.Builder subBuilder = null;
                  if (envOneofCase_ == 3) {
                    subBuilder = ((Bms.BatteryInfo) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Bms.BatteryInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Bms.BatteryInfo) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 3;
                  break;
                }
                // Tag 34 is field 4 (battery history).
                case 34: {
                  Bms.BatteryHistory.Builder subBuilder = null;
                  if (envOneofCase_ == 4) {
                    subBuilder = ((Bms.BatteryHistory) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Bms.BatteryHistory.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Bms.BatteryHistory) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 4;
                  break;
                }
                // Tag 42 is field 5 (ESR info).
                case 42: {
                  Bms.EsrInfo.Builder subBuilder = null;
                  if (envOneofCase_ == 5) {
                    subBuilder = ((Bms.EsrInfo) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Bms.EsrInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Bms.EsrInfo) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 5;
                  break;
                }
                // Tag 50 is field 6 (BMS alerts).
                case 50: {
                  Bms.BmsAlerts.Builder subBuilder = null;
                  if (envOneofCase_ == 6) {
                    subBuilder = ((Bms.BmsAlerts) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Bms.BmsAlerts.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Bms.BmsAlerts) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 6;
                  break;
                }
                // Tag 58 is field 7 (DTC list).
                case 58: {
                  Diag.DtcList.Builder subBuilder = null;
                  if (envOneofCase_ == 7) {
                    subBuilder = ((Diag.DtcList) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Diag.DtcList.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Diag.DtcList) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 7;
                  break;
                }
                // Tag 66 is field 8 (charger fault list).
                case 66: {
                  Diag.ChargerFaultList.Builder subBuilder = null;
                  if (envOneofCase_ == 8) {
                    subBuilder = ((Diag.ChargerFaultList) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Diag.ChargerFaultList.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Diag.ChargerFaultList) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 8;
                  break;
                }
                // Tag 74 is field 9 (machine info). It is matched by number, so it comes before
                // tag 82 here.
                case 74: {
                  MachineInfoOuterClass.MachineInfo.Builder subBuilder = null;
                  if (envOneofCase_ == 9) {
                    subBuilder = ((MachineInfoOuterClass.MachineInfo) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          MachineInfoOuterClass.MachineInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((MachineInfoOuterClass.MachineInfo) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 9;
                  break;
                }
                // Tag 82 is field 10 (alarm alert status).
                case 82: {
                  Diag.AlarmAlertStatus.Builder subBuilder = null;
                  if (envOneofCase_ == 10) {
                    subBuilder = ((Diag.AlarmAlertStatus) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Diag.AlarmAlertStatus.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Diag.AlarmAlertStatus) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 10;
                  break;
                }
                // Tag 90 is field 11 (service connect).
                case 90: {
                  MachineInfoOuterClass.ServiceConnect.Builder subBuilder = null;
                  if (envOneofCase_ == 11) {
                    subBuilder = ((MachineInfoOuterClass.ServiceConnect) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          MachineInfoOuterClass.ServiceConnect.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((MachineInfoOuterClass.ServiceConnect) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 11;
                  break;
                }
                // Tag 98 is field 12 (analyzer message).
                case 98: {
                  Analyzer.AnalyzerMessage.Builder subBuilder = null;
                  if (envOneofCase_ == 12) {
                    subBuilder = ((Analyzer.AnalyzerMessage) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Analyzer.AnalyzerMessage.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Analyzer.AnalyzerMessage) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 12;
                  break;
                }
                // Tag 106 is field 13 (RAR dump).
                case 106: {
                  Analyzer.RarDump.Builder subBuilder = null;
                  if (envOneofCase_ == 13) {
                    subBuilder = ((Analyzer.RarDump) envOneof_).toBuilder();
                  }
                  envOneof_ =
                      input.readMessage(
                          Analyzer.RarDump.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Analyzer.RarDump) envOneof_);
                    envOneof_ = subBuilder.buildPartial();
                  }
                  envOneofCase_ = 13;
                  break;
                }
                // Any other tag is stored in unknownFields so writeTo can emit it again. For
                // example, a length-delimited field 14 (tag 114) survives a round trip. A false
                // return marks an end-group tag and stops reading.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException. The unfinished message attached to the error carries whatever was
            // read before the failure. Plain IOExceptions are first converted to
            // InvalidProtocolBufferException so every failure has the same form.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Also reached by falling through from a finished MERGE_FROM_STREAM, so that branch's
          // return value is the default instance, not this envelope.
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking on the volatile PARSER: the common path reads it once without
        // locking, and the synchronized block ensures only one parser is ever stored.
        case GET_PARSER: {
          com.google.protobuf.Parser<Envelope> parser = PARSER;
          if (parser == null) {
            synchronized (Envelope.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Envelope>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
      // Reached only for method values that no case above handles.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared, immutable empty envelope. It serves as the parsing prototype, the starting point for
     * every builder and the value getters return for inactive payloads.
     */
    private static final Envelope DEFAULT_INSTANCE;
    static {
      Envelope defaultInstance = new Envelope();
      // makeImmutable is called before publishing, so the shared instance is frozen before any
      // caller can reach it.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static Envelope getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER branch. volatile makes the fully constructed parser visible
     * to other threads once it has been assigned.
     */
    private static volatile com.google.protobuf.Parser<Envelope> PARSER;

    /**
     * Obtains the parser through the default instance, which lands in the GET_PARSER branch of
     * dynamicMethod.
     */
    public static com.google.protobuf.Parser<Envelope> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Read-only view shared by Envelope and its Builder, so code that only inspects the payload can
   * accept either one. Each has/get pair follows the same contract: has is true only for the
   * active case, and get falls back to the payload type's default instance.
   */
  public interface EnvelopeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasRequest();
    BasicRequestOuterClass.BasicRequest getRequest();

    boolean hasResponse();
    BasicResponseOuterClass.BasicResponse getResponse();

    boolean hasBatteryInfo();
    Bms.BatteryInfo getBatteryInfo();

    boolean hasBatteryHistory();
    Bms.BatteryHistory getBatteryHistory();

    boolean hasEsrInfo();
    Bms.EsrInfo getEsrInfo();

    boolean hasBmsAlerts();
    Bms.BmsAlerts getBmsAlerts();

    boolean hasDtcList();
    Diag.DtcList getDtcList();

    boolean hasChargerFaultList();
    Diag.ChargerFaultList getChargerFaultList();

    boolean hasAlarmAlertStatus();
    Diag.AlarmAlertStatus getAlarmAlertStatus();

    boolean hasMachineInfo();
    MachineInfoOuterClass.MachineInfo getMachineInfo();

    boolean hasServiceConnect();
    MachineInfoOuterClass.ServiceConnect getServiceConnect();

    boolean hasAnalyzerMessage();
    Analyzer.AnalyzerMessage getAnalyzerMessage();

    boolean hasRarDumpMessage();
    Analyzer.RarDump getRarDumpMessage();

    /**
     * Gives the active payload kind in one call, which replaces checking each has method in turn.
     */
    public Envelope.EnvOneofCase getEnvOneofCase();
  }
}
