package protobuff.responses.bms;

public final class Bms {
  /**
   * Holds only the nested message types; it is never instantiated.
   */
  private Bms() {
  }
  /**
   * No extensions are declared here, so this registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code BmsAlerts}
   */
  public  static final class BmsAlerts extends
      com.google.protobuf.GeneratedMessageLite<
          BmsAlerts, BmsAlerts.Builder> implements
      // @@protoc_insertion_point(message_implements:BmsAlerts)
      BmsAlertsOrBuilder {
    private BmsAlerts() {
      // Starts on the shared empty list, which stays unshared in spirit: the first add copies it.
      bmsAlertList_ = emptyProtobufList();
    }
    /**
     * Protobuf enum {@code BmsAlerts.BATTERY_ALERT}
     */
    public enum BATTERY_ALERT
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>BA_FREEZE_WARNING = 0;</code>
       */
      BA_FREEZE_WARNING(0),
      /**
       * <code>BA_LOW_WATER_WARNING = 1;</code>
       */
      BA_LOW_WATER_WARNING(1),
      /**
       * <code>BA_DISCHARGED_BATTERY = 2;</code>
       */
      BA_DISCHARGED_BATTERY(2),
      /**
       * <code>BA_DEEP_DISCHARGED_BATTERY = 3;</code>
       */
      BA_DEEP_DISCHARGED_BATTERY(3),
      /**
       * <code>BA_LOW_SOC_CHARGING = 4;</code>
       */
      BA_LOW_SOC_CHARGING(4),
      /**
       * The numbers in parentheses are the wire values, not declaration order. Adding or
       * renumbering a constant also needs the matching forNumber case and _VALUE constant.
       */
      ;

      /**
       * <code>BA_FREEZE_WARNING = 0;</code>
       */
      public static final int BA_FREEZE_WARNING_VALUE = 0;
      /**
       * <code>BA_LOW_WATER_WARNING = 1;</code>
       */
      public static final int BA_LOW_WATER_WARNING_VALUE = 1;
      /**
       * <code>BA_DISCHARGED_BATTERY = 2;</code>
       */
      public static final int BA_DISCHARGED_BATTERY_VALUE = 2;
      /**
       * <code>BA_DEEP_DISCHARGED_BATTERY = 3;</code>
       */
      public static final int BA_DEEP_DISCHARGED_BATTERY_VALUE = 3;
      /**
       * <code>BA_LOW_SOC_CHARGING = 4;</code>
       */
      public static final int BA_LOW_SOC_CHARGING_VALUE = 4;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static BATTERY_ALERT valueOf(int value) {
        // Same result as forNumber, including null for an unmapped number.
        return forNumber(value);
      }

      /**
       * Returns null rather than throwing for any number outside 0 to 4. Callers in this file turn
       * the null either into the 0 constant (getters) or into an unknown field (parsing).
       */
      public static BATTERY_ALERT forNumber(int value) {
        switch (value) {
          case 0: return BA_FREEZE_WARNING;
          case 1: return BA_LOW_WATER_WARNING;
          case 2: return BA_DISCHARGED_BATTERY;
          case 3: return BA_DEEP_DISCHARGED_BATTERY;
          case 4: return BA_LOW_SOC_CHARGING;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<BATTERY_ALERT>
          internalGetValueMap() {
        // The library uses this map to turn wire numbers into constants; it shares forNumber's
        // rule of returning null for unmapped numbers.
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          BATTERY_ALERT> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<BATTERY_ALERT>() {
              @java.lang.Override
              public BATTERY_ALERT findValueByNumber(int number) {
                return BATTERY_ALERT.forNumber(number);
              }
            };


      private final int value;

      private BATTERY_ALERT(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:BmsAlerts.BATTERY_ALERT)
    }

    public interface BmsAlertOrBuilder extends
        // @@protoc_insertion_point(interface_extends:BmsAlerts.BmsAlert)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       * @return Whether the alertId field is set.
       */
      boolean hasAlertId();
      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       * @return The alertId.
       */
      BmsAlerts.BATTERY_ALERT getAlertId();

      /**
       * <code>optional bool alert_active = 2;</code>
       * @return Whether the alertActive field is set.
       */
      boolean hasAlertActive();
      /**
       * <code>optional bool alert_active = 2;</code>
       * @return The alertActive.
       */
      boolean getAlertActive();

      /**
       * <code>optional uint32 count = 3;</code>
       * @return Whether the count field is set.
       */
      boolean hasCount();
      /**
       * <code>optional uint32 count = 3;</code>
       * @return The count.
       */
      int getCount();
    }
    /**
     * Protobuf type {@code BmsAlerts.BmsAlert}
     */
    public  static final class BmsAlert extends
        com.google.protobuf.GeneratedMessageLite<
            BmsAlert, BmsAlert.Builder> implements
        // @@protoc_insertion_point(message_implements:BmsAlerts.BmsAlert)
        BmsAlertOrBuilder {
      private BmsAlert() {
      }
      /**
       * One presence bit per field: 0x1 alert_id, 0x2 alert_active, 0x4 count. hasX reads these
       * bits, not the stored values.
       */
      private int bitField0_;
      public static final int ALERT_ID_FIELD_NUMBER = 1;
      private int alertId_;
      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       * @return Whether the alertId field is set.
       */
      @java.lang.Override
      public boolean hasAlertId() {
        // Presence comes only from the bit, so an explicit 0 still reports true.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       * @return The alertId.
       */
      @java.lang.Override
      public BmsAlerts.BATTERY_ALERT getAlertId() {
        BmsAlerts.BATTERY_ALERT result = BmsAlerts.BATTERY_ALERT.forNumber(alertId_);
        // The fallback is the constant for 0, which is also the field's starting value. An unset
        // alert_id therefore reads as BA_FREEZE_WARNING, and only hasAlertId tells it apart from a
        // real freeze warning.
        return result == null ? BmsAlerts.BATTERY_ALERT.BA_FREEZE_WARNING : result;
      }
      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       * @param value The alertId to set.
       */
      private void setAlertId(BmsAlerts.BATTERY_ALERT value) {
        // The number is read before the presence bit is set, so a null value throws before any
        // state changes.
        alertId_ = value.getNumber();
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
       */
      private void clearAlertId() {
        // Clears the bit and restores the starting value, so the message writes and compares as if
        // the field had never been set.
        bitField0_ = (bitField0_ & ~0x00000001);
        alertId_ = 0;
      }

      public static final int ALERT_ACTIVE_FIELD_NUMBER = 2;
      private boolean alertActive_;
      /**
       * <code>optional bool alert_active = 2;</code>
       * @return Whether the alertActive field is set.
       */
      @java.lang.Override
      public boolean hasAlertActive() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool alert_active = 2;</code>
       * @return The alertActive.
       */
      @java.lang.Override
      public boolean getAlertActive() {
        return alertActive_;
      }
      /**
       * <code>optional bool alert_active = 2;</code>
       * @param value The alertActive to set.
       */
      private void setAlertActive(boolean value) {
        // Bit and value change together; nothing here can throw, so the order does not matter.
        bitField0_ |= 0x00000002;
        alertActive_ = value;
      }
      /**
       * <code>optional bool alert_active = 2;</code>
       */
      private void clearAlertActive() {
        // Clearing resets both presence and value; false is the starting value.
        bitField0_ = (bitField0_ & ~0x00000002);
        alertActive_ = false;
      }

      public static final int COUNT_FIELD_NUMBER = 3;
      /**
       * uint32 is held in a Java int. Values above 2147483647 come back negative; for example,
       * 4294967295 reads as -1. Integer.toUnsignedLong recovers the real value.
       */
      private int count_;
      /**
       * <code>optional uint32 count = 3;</code>
       * @return Whether the count field is set.
       */
      @java.lang.Override
      public boolean hasCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional uint32 count = 3;</code>
       * @return The count.
       */
      @java.lang.Override
      public int getCount() {
        return count_;
      }
      /**
       * <code>optional uint32 count = 3;</code>
       * @param value The count to set.
       */
      private void setCount(int value) {
        bitField0_ |= 0x00000004;
        count_ = value;
      }
      /**
       * <code>optional uint32 count = 3;</code>
       */
      private void clearCount() {
        // Resets to the starting value 0 as well as clearing the bit.
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = 0;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Only fields whose presence bit is set are written, so an explicit 0 or false is still
        // sent while an unset field is not. Fields go out in field-number order, and
        // getSerializedSize must count exactly the same fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeEnum(1, alertId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBool(2, alertActive_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeUInt32(3, count_);
        }
        // Unknown fields, including unrecognised enum numbers, are written last, so they survive a
        // parse-and-write round trip.
        unknownFields.writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call. After that the cached size is
        // returned, which assumes the fields no longer change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // The size is a one-byte tag plus the varint of the number. Every known alert number
          // from 0 to 4 fits in one byte, so this adds 2 bytes.
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(1, alertId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // A bool costs a one-byte tag plus one value byte: 2 bytes.
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(2, alertActive_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          // A uint32 varint grows with the value. For example, 300 needs 1 tag byte plus 2 value
          // bytes, 3 in total, while 5 needs 2.
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(3, count_);
        }
        // Unknown fields add their stored bytes, so the size matches what writeTo sends.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Reads one whole message from the bytes. Malformed input throws
       * InvalidProtocolBufferException.
       */
      public static BmsAlert parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BmsAlert parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BmsAlert parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BmsAlert parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BmsAlert parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BmsAlert parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes, so several messages can follow one
       * another in one stream.
       */
      public static BmsAlert parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static BmsAlert parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static BmsAlert parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BmsAlert parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the shared default; the builder copies it before the first change.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merges the prototype's set fields into a fresh builder; the prototype itself is not
       * changed.
       */
      public static Builder newBuilder(BmsAlert prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code BmsAlerts.BmsAlert}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BmsAlert, Builder> implements
          // @@protoc_insertion_point(builder_implements:BmsAlerts.BmsAlert)
          BmsAlertOrBuilder {
        // Construct using BmsAlerts.BmsAlert.newBuilder()
        private Builder() {
          // Starts on the shared default instance; copyOnWrite replaces it before any change.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
         * @return Whether the alertId field is set.
         */
        @java.lang.Override
        public boolean hasAlertId() {
          return instance.hasAlertId();
        }
        /**
         * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
         * @return The alertId.
         */
        @java.lang.Override
        public BmsAlerts.BATTERY_ALERT getAlertId() {
          return instance.getAlertId();
        }
        /**
         * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
         * @param value The alertId to set.
         * @return This builder for chaining.
         */
        public Builder setAlertId(BmsAlerts.BATTERY_ALERT value) {
          // copyOnWrite gives the builder its own instance before the change, so messages already
          // returned by build() and the shared default instance are not altered.
          copyOnWrite();
          instance.setAlertId(value);
          return this;
        }
        /**
         * <code>optional .BmsAlerts.BATTERY_ALERT alert_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAlertId() {
          copyOnWrite();
          instance.clearAlertId();
          return this;
        }

        /**
         * <code>optional bool alert_active = 2;</code>
         * @return Whether the alertActive field is set.
         */
        @java.lang.Override
        public boolean hasAlertActive() {
          return instance.hasAlertActive();
        }
        /**
         * <code>optional bool alert_active = 2;</code>
         * @return The alertActive.
         */
        @java.lang.Override
        public boolean getAlertActive() {
          return instance.getAlertActive();
        }
        /**
         * <code>optional bool alert_active = 2;</code>
         * @param value The alertActive to set.
         * @return This builder for chaining.
         */
        public Builder setAlertActive(boolean value) {
          // Copies the instance first, so a message built earlier keeps its old value.
          copyOnWrite();
          instance.setAlertActive(value);
          return this;
        }
        /**
         * <code>optional bool alert_active = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAlertActive() {
          copyOnWrite();
          instance.clearAlertActive();
          return this;
        }

        /**
         * <code>optional uint32 count = 3;</code>
         * @return Whether the count field is set.
         */
        @java.lang.Override
        public boolean hasCount() {
          return instance.hasCount();
        }
        /**
         * <code>optional uint32 count = 3;</code>
         * @return The count.
         */
        @java.lang.Override
        public int getCount() {
          return instance.getCount();
        }
        /**
         * <code>optional uint32 count = 3;</code>
         * @param value The count to set.
         * @return This builder for chaining.
         */
        public Builder setCount(int value) {
          copyOnWrite();
          instance.setCount(value);
          return this;
        }
        /**
         * <code>optional uint32 count = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCount() {
          copyOnWrite();
          instance.clearCount();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:BmsAlerts.BmsAlert)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        // This is the single entry point the lite runtime calls to create, merge, parse and freeze
        // instances. An unlisted method falls through to UnsupportedOperationException.
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BmsAlert();
          }
          case IS_INITIALIZED: {
            // There are no required fields, so the non-null reply (the default instance) reports
            // every message as initialized.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // There are no repeated or message fields here, so there is nothing to freeze.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            BmsAlert other = (BmsAlert) arg1;
            // During a merge, a field set in other replaces the value here, and a field set only
            // here keeps its value. Each visit call therefore receives both presence flags.
            alertId_ = visitor.visitInt(hasAlertId(), alertId_,
                other.hasAlertId(), other.alertId_);
            alertActive_ = visitor.visitBoolean(hasAlertActive(), alertActive_,
                other.hasAlertActive(), other.alertActive_);
            count_ = visitor.visitInt(hasCount(), count_,
                other.hasCount(), other.count_);
            // Presence bits are OR-ed in only for the merge visitor, so a field set on either side
            // stays set after a merge. For any other visitor this instance's bits are left as they
            // are.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              // Fields present only here keep their bits and values; fields present in other
              // become present here.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  // readTag returns 0 at the end of input, which ends the loop. 0 is never a real
                  // tag, because field numbers start at 1.
                  case 0:
                    done = true;
                    break;
                  // Tag 8 is (1 << 3) | 0: field 1 with wire type 0 (varint).
                  case 8: {
                    int rawValue = input.readEnum();
                    // A number with no constant here is not stored in alertId_ and its presence
                    // bit stays clear. It is kept among the unknown fields under field 1, and
                    // writeTo sends it out again unchanged. For example, a raw 9 gives
                    // hasAlertId() false and getAlertId() BA_FREEZE_WARNING, but the 9 survives a
                    // parse-and-write round trip.
                    if (BmsAlerts.BATTERY_ALERT.forNumber(rawValue) == null) {
                      // unrecognized enum values are kept as unknown fields
                      super.mergeVarintField(1, rawValue);
                    } else {
                      bitField0_ |= 0x00000001;
                      alertId_ = rawValue;
                    }
                    break;
                  }
                  // Tag 16 is (2 << 3) | 0: field 2 as a varint. readBool treats any non-zero
                  // varint as true.
                  case 16: {
                    bitField0_ |= 0x00000002;
                    alertActive_ = input.readBool();
                    break;
                  }
                  // Tag 24 is (3 << 3) | 0: field 3 as a varint.
                  case 24: {
                    bitField0_ |= 0x00000004;
                    count_ = input.readUInt32();
                    break;
                  }
                  default: {
                    // parseUnknownField skips a field this message does not declare and keeps its
                    // bytes, so they are written back later. It returns false on an end-group tag,
                    // which also ends this message.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so a parse failure leaves as a
              // RuntimeException. It wraps an InvalidProtocolBufferException carrying this partly
              // filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // A plain I/O failure is first turned into an InvalidProtocolBufferException, so
              // every parse failure carries the same exception type and the partial message.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
            // The parsed values are written into this instance; the return value is only a
            // non-null marker, not the result.
            return DEFAULT_INSTANCE;
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Lazy, double-checked creation of the parser. PARSER is volatile, so a thread reading
            // it outside the lock sees a fully built parser. The second read inside the lock stops
            // two threads from each creating one.
            com.google.protobuf.Parser<BmsAlert> parser = PARSER;
            if (parser == null) {
              synchronized (BmsAlert.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BmsAlert>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        }
        // Reached only for a method this message does not handle.
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:BmsAlerts.BmsAlert)
      private static final BmsAlert DEFAULT_INSTANCE;
      static {
        // DEFAULT_INSTANCE is assigned before makeImmutable, and the same object then backs every
        // builder, parser and getDefaultInstance call for this type.
        BmsAlert defaultInstance = new BmsAlert();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }

      public static BmsAlert getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<BmsAlert> PARSER;

      /**
       * Returns the parser that GET_PARSER creates once and caches.
       */
      public static com.google.protobuf.Parser<BmsAlert> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int BMS_ALERT_LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<BmsAlert> bmsAlertList_;
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    @java.lang.Override
    public java.util.List<BmsAlert> getBmsAlertListList() {
      // Returns the field itself, not a copy. On a built or parsed message this list has been
      // frozen by MAKE_IMMUTABLE.
      return bmsAlertList_;
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    public java.util.List<? extends BmsAlertOrBuilder> 
        getBmsAlertListOrBuilderList() {
      return bmsAlertList_;
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    @java.lang.Override
    public int getBmsAlertListCount() {
      return bmsAlertList_.size();
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    @java.lang.Override
    public BmsAlert getBmsAlertList(int index) {
      // Needs 0 <= index < getBmsAlertListCount(); otherwise List.get throws
      // IndexOutOfBoundsException.
      return bmsAlertList_.get(index);
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    public BmsAlertOrBuilder getBmsAlertListOrBuilder(
        int index) {
      return bmsAlertList_.get(index);
    }
    private void ensureBmsAlertListIsMutable() {
      // The field may hold the shared empty list or the frozen list of a built message. Either one
      // is copied before the first write, so its other holders never see the change.
      if (!bmsAlertList_.isModifiable()) {
        bmsAlertList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(bmsAlertList_);
       }
    }

    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param index The index to set the value at.
     * @param value The bmsAlertList to set.
     */
    private void setBmsAlertList(
        int index, BmsAlert value) {
      // getClass() serves as a null check: a null value throws NullPointerException here, before
      // the list is copied or changed.
      value.getClass();
  ensureBmsAlertListIsMutable();
      // set needs 0 <= index < size and replaces exactly one element.
      bmsAlertList_.set(index, value);
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param index The index to set the value at.
     * @param builderForValue The builder to set the value from.
     */
    private void setBmsAlertList(
        int index, BmsAlert.Builder builderForValue) {
      // A null builder throws at build(). By then the list may already be copied, but its elements
      // are unchanged.
      ensureBmsAlertListIsMutable();
      bmsAlertList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param value The bmsAlertList to add.
     */
    private void addBmsAlertList(BmsAlert value) {
      // A null alert throws here, so a null element never enters the list.
      value.getClass();
  ensureBmsAlertListIsMutable();
      bmsAlertList_.add(value);
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param index The index to add the value at.
     * @param value The bmsAlertList to add.
     */
    private void addBmsAlertList(
        int index, BmsAlert value) {
      // Null check first; then add(index, ...) accepts 0 <= index <= size, and index == size
      // appends.
      value.getClass();
  ensureBmsAlertListIsMutable();
      bmsAlertList_.add(index, value);
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param builderForValue The builder to add the value from.
     */
    private void addBmsAlertList(
        BmsAlert.Builder builderForValue) {
      ensureBmsAlertListIsMutable();
      bmsAlertList_.add(builderForValue.build());
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param index The index to add the value at.
     * @param builderForValue The builder to add the value from.
     */
    private void addBmsAlertList(
        int index, BmsAlert.Builder builderForValue) {
      ensureBmsAlertListIsMutable();
      bmsAlertList_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     * @param values The bmsAlertList to add.
     */
    private void addAllBmsAlertList(
        Iterable<? extends BmsAlert> values) {
      ensureBmsAlertListIsMutable();
      // Appends the values in iteration order after the existing elements.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, bmsAlertList_);
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    private void clearBmsAlertList() {
      // Assigns the shared empty list instead of clearing in place, which leaves untouched any
      // frozen list still held by a built message. The next add copies it.
      bmsAlertList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    private void removeBmsAlertList(int index) {
      // Later elements shift down by one; the index must be below the current size.
      ensureBmsAlertListIsMutable();
      bmsAlertList_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each alert is written as its own field-1 record in list order; an empty list writes
      // nothing but the unknown fields.
      for (int i = 0; i < bmsAlertList_.size(); i++) {
        output.writeMessage(1, bmsAlertList_.get(i));
      }
      // Unknown fields follow the alerts.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The cached size is reused once computed; -1 means not computed yet.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < bmsAlertList_.size(); i++) {
        // Each element costs its tag, a length prefix and its own size. For example, a 6-byte
        // alert adds 1 + 1 + 6 = 8.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, bmsAlertList_.get(i));
      }
      // Unknown field bytes are counted, so the size equals what writeTo sends.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BmsAlerts parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BmsAlerts parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BmsAlerts parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BmsAlerts parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BmsAlerts parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BmsAlerts parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed BmsAlerts, leaving the stream positioned after it.
     */
    public static BmsAlerts parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BmsAlerts parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BmsAlerts parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BmsAlerts parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's alerts are appended to the default's empty list, so the builder starts with
     * the same alerts in the same order.
     */
    public static Builder newBuilder(BmsAlerts prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BmsAlerts}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BmsAlerts, Builder> implements
        // @@protoc_insertion_point(builder_implements:BmsAlerts)
        BmsAlertsOrBuilder {
      // Construct using BmsAlerts.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      @java.lang.Override
      public java.util.List<BmsAlert> getBmsAlertListList() {
        // Wrapped read-only so list edits cannot bypass copyOnWrite; changes must go through the
        // add, set and remove methods.
        return java.util.Collections.unmodifiableList(
            instance.getBmsAlertListList());
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      @java.lang.Override
      public int getBmsAlertListCount() {
        return instance.getBmsAlertListCount();
      }/**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      @java.lang.Override
      public BmsAlert getBmsAlertList(int index) {
        return instance.getBmsAlertList(index);
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder setBmsAlertList(
          int index, BmsAlert value) {
        // The copy happens before the element is replaced, so earlier built messages keep their
        // list.
        copyOnWrite();
        instance.setBmsAlertList(index, value);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder setBmsAlertList(
          int index, BmsAlert.Builder builderForValue) {
        copyOnWrite();
        instance.setBmsAlertList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder addBmsAlertList(BmsAlert value) {
        copyOnWrite();
        instance.addBmsAlertList(value);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder addBmsAlertList(
          int index, BmsAlert value) {
        copyOnWrite();
        instance.addBmsAlertList(index, value);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder addBmsAlertList(
          BmsAlert.Builder builderForValue) {
        copyOnWrite();
        instance.addBmsAlertList(builderForValue);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder addBmsAlertList(
          int index, BmsAlert.Builder builderForValue) {
        copyOnWrite();
        instance.addBmsAlertList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder addAllBmsAlertList(
          Iterable<? extends BmsAlert> values) {
        copyOnWrite();
        instance.addAllBmsAlertList(values);
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder clearBmsAlertList() {
        // Copies the instance before dropping the list, so earlier built messages keep their
        // alerts.
        copyOnWrite();
        instance.clearBmsAlertList();
        return this;
      }
      /**
       * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
       */
      public Builder removeBmsAlertList(int index) {
        copyOnWrite();
        instance.removeBmsAlertList(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BmsAlerts)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BmsAlerts();
        }
        case IS_INITIALIZED: {
          // No required fields here or in BmsAlert, so every instance counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a built or parsed message cannot be changed through
          // getBmsAlertListList. Later edits go through ensureBmsAlertListIsMutable, which copies
          // first.
          bmsAlertList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          BmsAlerts other = (BmsAlerts) arg1;
          // In a merge, other's alerts are appended after this list's alerts; existing elements
          // are kept, not replaced.
          bmsAlertList_ = visitor.visitList(bmsAlertList_, other.bmsAlertList_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is (1 << 3) | 2: field 1, length-delimited. Each occurrence carries one
                // whole BmsAlert and appends one element, so the wire order is kept.
                case 10: {
                  // The list may be the shared empty list or a frozen one, so it is copied before
                  // the first add, as ensureBmsAlertListIsMutable does.
                  if (!bmsAlertList_.isModifiable()) {
                    bmsAlertList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(bmsAlertList_);
                  }
                  // readMessage reads the length prefix and parses exactly that many bytes as one
                  // BmsAlert, using the nested parser.
                  bmsAlertList_.add(
                      input.readMessage(BmsAlert.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // An undeclared field is kept as an unknown field; a false result marks the end
                  // of this message's group and stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod cannot throw checked exceptions; the partial message
            // travels with the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // The points were added to this instance; the returned default is only a marker.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked under BmsAlerts.class; the volatile field makes the unlocked first read
          // safe.
          com.google.protobuf.Parser<BmsAlerts> parser = PARSER;
          if (parser == null) {
            synchronized (BmsAlerts.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BmsAlerts>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Any method not listed above is refused.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BmsAlerts)
    private static final BmsAlerts DEFAULT_INSTANCE;
    static {
      // The default holds the shared empty list; freezing it keeps that list from being edited
      // through the default.
      BmsAlerts defaultInstance = new BmsAlerts();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static BmsAlerts getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BmsAlerts> PARSER;

    /**
     * Returns the cached parser that GET_PARSER creates on first use.
     */
    public static com.google.protobuf.Parser<BmsAlerts> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BmsAlertsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:BmsAlerts)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    java.util.List<BmsAlerts.BmsAlert> 
        getBmsAlertListList();
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    BmsAlerts.BmsAlert getBmsAlertList(int index);
    /**
     * <code>repeated .BmsAlerts.BmsAlert bms_alert_list = 1;</code>
     */
    int getBmsAlertListCount();
  }
  /**
   * Protobuf type {@code EsrInfo}
   */
  public  static final class EsrInfo extends
      com.google.protobuf.GeneratedMessageLite<
          EsrInfo, EsrInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:EsrInfo)
      EsrInfoOrBuilder {
    private EsrInfo() {
      // Starts on the shared empty list; it is copied before the first add.
      esrPointList_ = emptyProtobufList();
    }
    public interface EsrPointOrBuilder extends
        // @@protoc_insertion_point(interface_extends:EsrInfo.EsrPoint)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional uint32 index = 1;</code>
       * @return Whether the index field is set.
       */
      boolean hasIndex();
      /**
       * <code>optional uint32 index = 1;</code>
       * @return The index.
       */
      int getIndex();

      /**
       * <code>optional float esr_initial = 2;</code>
       * @return Whether the esrInitial field is set.
       */
      boolean hasEsrInitial();
      /**
       * <code>optional float esr_initial = 2;</code>
       * @return The esrInitial.
       */
      float getEsrInitial();

      /**
       * <code>optional float esr_running = 3;</code>
       * @return Whether the esrRunning field is set.
       */
      boolean hasEsrRunning();
      /**
       * <code>optional float esr_running = 3;</code>
       * @return The esrRunning.
       */
      float getEsrRunning();
    }
    /**
     * Protobuf type {@code EsrInfo.EsrPoint}
     */
    public  static final class EsrPoint extends
        com.google.protobuf.GeneratedMessageLite<
            EsrPoint, EsrPoint.Builder> implements
        // @@protoc_insertion_point(message_implements:EsrInfo.EsrPoint)
        EsrPointOrBuilder {
      private EsrPoint() {
      }
      /**
       * Presence bits: 0x1 index, 0x2 esr_initial, 0x4 esr_running.
       */
      private int bitField0_;
      public static final int INDEX_FIELD_NUMBER = 1;
      /**
       * uint32 in an int: wire values of 2^31 or more read as negative numbers here.
       */
      private int index_;
      /**
       * <code>optional uint32 index = 1;</code>
       * @return Whether the index field is set.
       */
      @java.lang.Override
      public boolean hasIndex() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional uint32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return index_;
      }
      /**
       * <code>optional uint32 index = 1;</code>
       * @param value The index to set.
       */
      private void setIndex(int value) {
        bitField0_ |= 0x00000001;
        index_ = value;
      }
      /**
       * <code>optional uint32 index = 1;</code>
       */
      private void clearIndex() {
        bitField0_ = (bitField0_ & ~0x00000001);
        index_ = 0;
      }

      public static final int ESR_INITIAL_FIELD_NUMBER = 2;
      private float esrInitial_;
      /**
       * <code>optional float esr_initial = 2;</code>
       * @return Whether the esrInitial field is set.
       */
      @java.lang.Override
      public boolean hasEsrInitial() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional float esr_initial = 2;</code>
       * @return The esrInitial.
       */
      @java.lang.Override
      public float getEsrInitial() {
        return esrInitial_;
      }
      /**
       * <code>optional float esr_initial = 2;</code>
       * @param value The esrInitial to set.
       */
      private void setEsrInitial(float value) {
        bitField0_ |= 0x00000002;
        esrInitial_ = value;
      }
      /**
       * <code>optional float esr_initial = 2;</code>
       */
      private void clearEsrInitial() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to 0F, the starting value, as well as clearing bit 0x2.
        esrInitial_ = 0F;
      }

      public static final int ESR_RUNNING_FIELD_NUMBER = 3;
      private float esrRunning_;
      /**
       * <code>optional float esr_running = 3;</code>
       * @return Whether the esrRunning field is set.
       */
      @java.lang.Override
      public boolean hasEsrRunning() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional float esr_running = 3;</code>
       * @return The esrRunning.
       */
      @java.lang.Override
      public float getEsrRunning() {
        return esrRunning_;
      }
      /**
       * <code>optional float esr_running = 3;</code>
       * @param value The esrRunning to set.
       */
      private void setEsrRunning(float value) {
        bitField0_ |= 0x00000004;
        esrRunning_ = value;
      }
      /**
       * <code>optional float esr_running = 3;</code>
       */
      private void clearEsrRunning() {
        bitField0_ = (bitField0_ & ~0x00000004);
        esrRunning_ = 0F;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // A set index of 0 is still written; only the presence bit decides.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeUInt32(1, index_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // A float is always 4 bytes after the tag, whatever the value, including 0 and NaN.
          output.writeFloat(2, esrInitial_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeFloat(3, esrRunning_);
        }
        unknownFields.writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // -1 means not yet computed; afterwards the cached value is returned unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(1, index_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // 1 tag byte plus 4 fixed bytes, so each float field adds 5 bytes.
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(2, esrInitial_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(3, esrRunning_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static EsrPoint parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static EsrPoint parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static EsrPoint parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static EsrPoint parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static EsrPoint parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static EsrPoint parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads a length prefix and then exactly that many bytes of EsrPoint.
       */
      public static EsrPoint parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static EsrPoint parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static EsrPoint parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static EsrPoint parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(EsrPoint prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code EsrInfo.EsrPoint}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            EsrPoint, Builder> implements
          // @@protoc_insertion_point(builder_implements:EsrInfo.EsrPoint)
          EsrPointOrBuilder {
        // Construct using EsrInfo.EsrPoint.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional uint32 index = 1;</code>
         * @return Whether the index field is set.
         */
        @java.lang.Override
        public boolean hasIndex() {
          return instance.hasIndex();
        }
        /**
         * <code>optional uint32 index = 1;</code>
         * @return The index.
         */
        @java.lang.Override
        public int getIndex() {
          return instance.getIndex();
        }
        /**
         * <code>optional uint32 index = 1;</code>
         * @param value The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex(int value) {
          // Copy first, then change; a message built earlier is not affected.
          copyOnWrite();
          instance.setIndex(value);
          return this;
        }
        /**
         * <code>optional uint32 index = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearIndex() {
          copyOnWrite();
          instance.clearIndex();
          return this;
        }

        /**
         * <code>optional float esr_initial = 2;</code>
         * @return Whether the esrInitial field is set.
         */
        @java.lang.Override
        public boolean hasEsrInitial() {
          return instance.hasEsrInitial();
        }
        /**
         * <code>optional float esr_initial = 2;</code>
         * @return The esrInitial.
         */
        @java.lang.Override
        public float getEsrInitial() {
          return instance.getEsrInitial();
        }
        /**
         * <code>optional float esr_initial = 2;</code>
         * @param value The esrInitial to set.
         * @return This builder for chaining.
         */
        public Builder setEsrInitial(float value) {
          copyOnWrite();
          instance.setEsrInitial(value);
          return this;
        }
        /**
         * <code>optional float esr_initial = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearEsrInitial() {
          copyOnWrite();
          instance.clearEsrInitial();
          return this;
        }

        /**
         * <code>optional float esr_running = 3;</code>
         * @return Whether the esrRunning field is set.
         */
        @java.lang.Override
        public boolean hasEsrRunning() {
          return instance.hasEsrRunning();
        }
        /**
         * <code>optional float esr_running = 3;</code>
         * @return The esrRunning.
         */
        @java.lang.Override
        public float getEsrRunning() {
          return instance.getEsrRunning();
        }
        /**
         * <code>optional float esr_running = 3;</code>
         * @param value The esrRunning to set.
         * @return This builder for chaining.
         */
        public Builder setEsrRunning(float value) {
          copyOnWrite();
          instance.setEsrRunning(value);
          return this;
        }
        /**
         * <code>optional float esr_running = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearEsrRunning() {
          copyOnWrite();
          instance.clearEsrRunning();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:EsrInfo.EsrPoint)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new EsrPoint();
          }
          case IS_INITIALIZED: {
            // No required fields, so the non-null reply means initialized for every instance.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            EsrPoint other = (EsrPoint) arg1;
            // In a merge, other's index wins when other has it set; otherwise this one's is kept.
            index_ = visitor.visitInt(hasIndex(), index_,
                other.hasIndex(), other.index_);
            esrInitial_ = visitor.visitFloat(hasEsrInitial(), esrInitial_,
                other.hasEsrInitial(), other.esrInitial_);
            esrRunning_ = visitor.visitFloat(hasEsrRunning(), esrRunning_,
                other.hasEsrRunning(), other.esrRunning_);
            // Only a merge adds other's presence bits; other visitors leave bitField0_ untouched.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              // Fields set in either message are reported as set after the merge.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8 is field 1 (index) as a varint.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    index_ = input.readUInt32();
                    break;
                  }
                  // Tag 21 is (2 << 3) | 5: field 2 with wire type 5, a fixed 4-byte value, as
                  // floats always are.
                  case 21: {
                    bitField0_ |= 0x00000002;
                    esrInitial_ = input.readFloat();
                    break;
                  }
                  // Tag 29 is (3 << 3) | 5: field 3 as a fixed 4-byte float.
                  case 29: {
                    bitField0_ |= 0x00000004;
                    esrRunning_ = input.readFloat();
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partly read point is attached to the exception before it is wrapped unchecked.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
            return DEFAULT_INSTANCE;
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Only one parser is ever stored: the check inside the lock sees a parser another
            // thread has just set.
            com.google.protobuf.Parser<EsrPoint> parser = PARSER;
            if (parser == null) {
              synchronized (EsrPoint.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<EsrPoint>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:EsrInfo.EsrPoint)
      private static final EsrPoint DEFAULT_INSTANCE;
      static {
        EsrPoint defaultInstance = new EsrPoint();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }

      public static EsrPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<EsrPoint> PARSER;

      public static com.google.protobuf.Parser<EsrPoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int ESR_POINT_LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<EsrPoint> esrPointList_;
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    @java.lang.Override
    public java.util.List<EsrPoint> getEsrPointListList() {
      // The internal list, not a copy; it is frozen once the message is built or parsed.
      return esrPointList_;
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    public java.util.List<? extends EsrPointOrBuilder> 
        getEsrPointListOrBuilderList() {
      return esrPointList_;
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    @java.lang.Override
    public int getEsrPointListCount() {
      return esrPointList_.size();
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    @java.lang.Override
    public EsrPoint getEsrPointList(int index) {
      // Valid indexes run from 0 to getEsrPointListCount() - 1.
      return esrPointList_.get(index);
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    public EsrPointOrBuilder getEsrPointListOrBuilder(
        int index) {
      return esrPointList_.get(index);
    }
    private void ensureEsrPointListIsMutable() {
      // The shared or frozen list is copied before the first write; a list that is already mutable
      // is reused.
      if (!esrPointList_.isModifiable()) {
        esrPointList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(esrPointList_);
       }
    }

    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param index The index to set the value at.
     * @param value The esrPointList to set.
     */
    private void setEsrPointList(
        int index, EsrPoint value) {
      // Null check before the list is touched; set then needs an existing index.
      value.getClass();
  ensureEsrPointListIsMutable();
      esrPointList_.set(index, value);
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param index The index to set the value at.
     * @param builderForValue The builder to set the value from.
     */
    private void setEsrPointList(
        int index, EsrPoint.Builder builderForValue) {
      ensureEsrPointListIsMutable();
      esrPointList_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param value The esrPointList to add.
     */
    private void addEsrPointList(EsrPoint value) {
      // A null point throws before the list is copied.
      value.getClass();
  ensureEsrPointListIsMutable();
      esrPointList_.add(value);
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param index The index to add the value at.
     * @param value The esrPointList to add.
     */
    private void addEsrPointList(
        int index, EsrPoint value) {
      // Null check; the index may equal the size, which appends.
      value.getClass();
  ensureEsrPointListIsMutable();
      esrPointList_.add(index, value);
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param builderForValue The builder to add the value from.
     */
    private void addEsrPointList(
        EsrPoint.Builder builderForValue) {
      ensureEsrPointListIsMutable();
      esrPointList_.add(builderForValue.build());
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param index The index to add the value at.
     * @param builderForValue The builder to add the value from.
     */
    private void addEsrPointList(
        int index, EsrPoint.Builder builderForValue) {
      ensureEsrPointListIsMutable();
      esrPointList_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     * @param values The esrPointList to add.
     */
    private void addAllEsrPointList(
        Iterable<? extends EsrPoint> values) {
      ensureEsrPointListIsMutable();
      // Appends in iteration order; existing points are kept.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, esrPointList_);
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    private void clearEsrPointList() {
      // Swaps in the shared empty list; the next add copies it through
      // ensureEsrPointListIsMutable.
      esrPointList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    private void removeEsrPointList(int index) {
      // Later points shift down by one; an index outside 0 to size - 1 throws.
      ensureEsrPointListIsMutable();
      esrPointList_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < esrPointList_.size(); i++) {
        // One field-1 record per point, in list order.
        output.writeMessage(1, esrPointList_.get(i));
      }
      // Unknown fields follow the points.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Starts from 0 and adds each point, then the unknown fields.
      size = 0;
      // For example, a point with all three fields set and index 3 is 2 + 5 + 5 = 12 bytes, so it
      // adds 1 + 1 + 12 = 14 here.
      for (int i = 0; i < esrPointList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, esrPointList_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static EsrInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EsrInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EsrInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EsrInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EsrInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EsrInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EsrInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EsrInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EsrInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EsrInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The new builder starts with the prototype's points in order; the prototype is untouched.
     */
    public static Builder newBuilder(EsrInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code EsrInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EsrInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:EsrInfo)
        EsrInfoOrBuilder {
      // Construct using EsrInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      @java.lang.Override
      public java.util.List<EsrPoint> getEsrPointListList() {
        // Read-only view; editing the list directly would skip copyOnWrite and could change an
        // already built message.
        return java.util.Collections.unmodifiableList(
            instance.getEsrPointListList());
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      @java.lang.Override
      public int getEsrPointListCount() {
        return instance.getEsrPointListCount();
      }/**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      @java.lang.Override
      public EsrPoint getEsrPointList(int index) {
        return instance.getEsrPointList(index);
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder setEsrPointList(
          int index, EsrPoint value) {
        copyOnWrite();
        instance.setEsrPointList(index, value);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder setEsrPointList(
          int index, EsrPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setEsrPointList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder addEsrPointList(EsrPoint value) {
        copyOnWrite();
        instance.addEsrPointList(value);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder addEsrPointList(
          int index, EsrPoint value) {
        copyOnWrite();
        instance.addEsrPointList(index, value);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder addEsrPointList(
          EsrPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addEsrPointList(builderForValue);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder addEsrPointList(
          int index, EsrPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addEsrPointList(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder addAllEsrPointList(
          Iterable<? extends EsrPoint> values) {
        copyOnWrite();
        instance.addAllEsrPointList(values);
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder clearEsrPointList() {
        copyOnWrite();
        instance.clearEsrPointList();
        return this;
      }
      /**
       * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
       */
      public Builder removeEsrPointList(int index) {
        copyOnWrite();
        instance.removeEsrPointList(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:EsrInfo)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EsrInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list; any later change copies it first, so readers of this message never
          // see the edit.
          esrPointList_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          EsrInfo other = (EsrInfo) arg1;
          // Merging appends other's points after the current ones, so the list order is this
          // message's points first, then other's.
          esrPointList_ = visitor.visitList(esrPointList_, other.esrPointList_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited. Each occurrence is one EsrPoint, appended
                // in wire order.
                case 10: {
                  // Copies the shared or frozen list before the first add of this parse.
                  if (!esrPointList_.isModifiable()) {
                    esrPointList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(esrPointList_);
                  }
                  // Each length-delimited record becomes one EsrPoint appended at the end.
                  esrPointList_.add(
                      input.readMessage(EsrPoint.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked pattern. Threads that lose the race reuse the stored parser.
          com.google.protobuf.Parser<EsrInfo> parser = PARSER;
          if (parser == null) {
            synchronized (EsrInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EsrInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:EsrInfo)
    private static final EsrInfo DEFAULT_INSTANCE;
    static {
      // The default instance, with an empty, frozen point list, backs newBuilder, parsing and
      // getDefaultInstance.
      EsrInfo defaultInstance = new EsrInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static EsrInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EsrInfo> PARSER;

    public static com.google.protobuf.Parser<EsrInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EsrInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:EsrInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    java.util.List<EsrInfo.EsrPoint> 
        getEsrPointListList();
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    EsrInfo.EsrPoint getEsrPointList(int index);
    /**
     * <code>repeated .EsrInfo.EsrPoint esr_point_list = 1;</code>
     */
    int getEsrPointListCount();
  }
  /**
   * Protobuf type {@code BatteryHistory}
   */
  public  static final class BatteryHistory extends
      com.google.protobuf.GeneratedMessageLite<
          BatteryHistory, BatteryHistory.Builder> implements
      // @@protoc_insertion_point(message_implements:BatteryHistory)
      BatteryHistoryOrBuilder {
    private BatteryHistory() {
      // Both lists start on the shared empty list and are copied separately on first change.
      lastChargeCycle_ = emptyProtobufList();
      lastFiveCycles_ = emptyProtobufList();
    }
    public interface BatteryDataPointOrBuilder extends
        // @@protoc_insertion_point(interface_extends:BatteryHistory.BatteryDataPoint)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return Whether the batterySoc field is set.
       */
      boolean hasBatterySoc();
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return The batterySoc.
       */
      int getBatterySoc();

      /**
       * <code>optional uint32 time_stamp = 2;</code>
       * @return Whether the timeStamp field is set.
       */
      boolean hasTimeStamp();
      /**
       * <code>optional uint32 time_stamp = 2;</code>
       * @return The timeStamp.
       */
      int getTimeStamp();

      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       * @return Whether the batteryState field is set.
       */
      boolean hasBatteryState();
      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       * @return The batteryState.
       */
      BatteryHistory.BatteryDataPoint.BATTERY_STATE getBatteryState();
    }
    /**
     * Protobuf type {@code BatteryHistory.BatteryDataPoint}
     */
    public  static final class BatteryDataPoint extends
        com.google.protobuf.GeneratedMessageLite<
            BatteryDataPoint, BatteryDataPoint.Builder> implements
        // @@protoc_insertion_point(message_implements:BatteryHistory.BatteryDataPoint)
        BatteryDataPointOrBuilder {
      private BatteryDataPoint() {
      }
      /**
       * Protobuf enum {@code BatteryHistory.BatteryDataPoint.BATTERY_STATE}
       */
      public enum BATTERY_STATE
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>START_OF_CHARGE = 1;</code>
         */
        START_OF_CHARGE(1),
        /**
         * <code>START_OF_DISCHARGE = 2;</code>
         */
        START_OF_DISCHARGE(2),
        /**
         * <code>CHARGING = 3;</code>
         */
        CHARGING(3),
        /**
         * <code>DISCHARGING = 4;</code>
         */
        DISCHARGING(4),
        /**
         * Wire values 0 to 4. A reorder here does not change them, but forNumber and the _VALUE
         * constants must agree with the numbers in parentheses.
         */
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>START_OF_CHARGE = 1;</code>
         */
        public static final int START_OF_CHARGE_VALUE = 1;
        /**
         * <code>START_OF_DISCHARGE = 2;</code>
         */
        public static final int START_OF_DISCHARGE_VALUE = 2;
        /**
         * <code>CHARGING = 3;</code>
         */
        public static final int CHARGING_VALUE = 3;
        /**
         * <code>DISCHARGING = 4;</code>
         */
        public static final int DISCHARGING_VALUE = 4;


        @java.lang.Override
        public final int getNumber() {
          return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static BATTERY_STATE valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null for numbers outside 0 to 4. The getter maps that null to UNKNOWN, and the
         * parser keeps such numbers as unknown field 3.
         */
        public static BATTERY_STATE forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN;
            case 1: return START_OF_CHARGE;
            case 2: return START_OF_DISCHARGE;
            case 3: return CHARGING;
            case 4: return DISCHARGING;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BATTERY_STATE>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            BATTERY_STATE> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<BATTERY_STATE>() {
                @java.lang.Override
                public BATTERY_STATE findValueByNumber(int number) {
                  return BATTERY_STATE.forNumber(number);
                }
              };


        private final int value;

        private BATTERY_STATE(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:BatteryHistory.BatteryDataPoint.BATTERY_STATE)
      }

      /**
       * Presence bits: 0x1 battery_soc, 0x2 time_stamp, 0x4 battery_state.
       */
      private int bitField0_;
      public static final int BATTERY_SOC_FIELD_NUMBER = 1;
      /**
       * uint32 in a Java int; values of 2^31 or more read negative.
       */
      private int batterySoc_;
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return Whether the batterySoc field is set.
       */
      @java.lang.Override
      public boolean hasBatterySoc() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return The batterySoc.
       */
      @java.lang.Override
      public int getBatterySoc() {
        return batterySoc_;
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @param value The batterySoc to set.
       */
      private void setBatterySoc(int value) {
        bitField0_ |= 0x00000001;
        batterySoc_ = value;
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       */
      private void clearBatterySoc() {
        bitField0_ = (bitField0_ & ~0x00000001);
        batterySoc_ = 0;
      }

      public static final int TIME_STAMP_FIELD_NUMBER = 2;
      /**
       * uint32 in an int. For example, 3000000000 on the wire reads as -1294967296 here; use an
       * unsigned conversion to compare or print it.
       */
      private int timeStamp_;
      /**
       * <code>optional uint32 time_stamp = 2;</code>
       * @return Whether the timeStamp field is set.
       */
      @java.lang.Override
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional uint32 time_stamp = 2;</code>
       * @return The timeStamp.
       */
      @java.lang.Override
      public int getTimeStamp() {
        return timeStamp_;
      }
      /**
       * <code>optional uint32 time_stamp = 2;</code>
       * @param value The timeStamp to set.
       */
      private void setTimeStamp(int value) {
        bitField0_ |= 0x00000002;
        timeStamp_ = value;
      }
      /**
       * <code>optional uint32 time_stamp = 2;</code>
       */
      private void clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;
      }

      public static final int BATTERY_STATE_FIELD_NUMBER = 3;
      private int batteryState_;
      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       * @return Whether the batteryState field is set.
       */
      @java.lang.Override
      public boolean hasBatteryState() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       * @return The batteryState.
       */
      @java.lang.Override
      public BATTERY_STATE getBatteryState() {
        BATTERY_STATE result = BATTERY_STATE.forNumber(batteryState_);
        // UNKNOWN is the constant for 0, the starting value, so an unset state and an explicit
        // UNKNOWN read the same here. hasBatteryState tells them apart.
        return result == null ? BATTERY_STATE.UNKNOWN : result;
      }
      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       * @param value The batteryState to set.
       */
      private void setBatteryState(BATTERY_STATE value) {
        // getNumber on a null value throws first, so a failed call leaves both the field and its
        // bit untouched.
        batteryState_ = value.getNumber();
        bitField0_ |= 0x00000004;
      }
      /**
       * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
       */
      private void clearBatteryState() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // 0 is the starting value and maps to UNKNOWN.
        batteryState_ = 0;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeUInt32(1, batterySoc_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeUInt32(2, timeStamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeEnum(3, batteryState_);
        }
        unknownFields.writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(1, batterySoc_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, timeStamp_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          // States 0 to 4 each take one varint byte plus the tag: 2 bytes.
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(3, batteryState_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static BatteryDataPoint parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BatteryDataPoint parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BatteryDataPoint parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static BatteryDataPoint parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static BatteryDataPoint parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BatteryDataPoint parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static BatteryDataPoint parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static BatteryDataPoint parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static BatteryDataPoint parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static BatteryDataPoint parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(BatteryDataPoint prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code BatteryHistory.BatteryDataPoint}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            BatteryDataPoint, Builder> implements
          // @@protoc_insertion_point(builder_implements:BatteryHistory.BatteryDataPoint)
          BatteryDataPointOrBuilder {
        // Construct using BatteryHistory.BatteryDataPoint.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional uint32 battery_soc = 1;</code>
         * @return Whether the batterySoc field is set.
         */
        @java.lang.Override
        public boolean hasBatterySoc() {
          return instance.hasBatterySoc();
        }
        /**
         * <code>optional uint32 battery_soc = 1;</code>
         * @return The batterySoc.
         */
        @java.lang.Override
        public int getBatterySoc() {
          return instance.getBatterySoc();
        }
        /**
         * <code>optional uint32 battery_soc = 1;</code>
         * @param value The batterySoc to set.
         * @return This builder for chaining.
         */
        public Builder setBatterySoc(int value) {
          // Copy first, then change; a message built earlier is not affected.
          copyOnWrite();
          instance.setBatterySoc(value);
          return this;
        }
        /**
         * <code>optional uint32 battery_soc = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBatterySoc() {
          copyOnWrite();
          instance.clearBatterySoc();
          return this;
        }

        /**
         * <code>optional uint32 time_stamp = 2;</code>
         * @return Whether the timeStamp field is set.
         */
        @java.lang.Override
        public boolean hasTimeStamp() {
          return instance.hasTimeStamp();
        }
        /**
         * <code>optional uint32 time_stamp = 2;</code>
         * @return The timeStamp.
         */
        @java.lang.Override
        public int getTimeStamp() {
          return instance.getTimeStamp();
        }
        /**
         * <code>optional uint32 time_stamp = 2;</code>
         * @param value The timeStamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimeStamp(int value) {
          copyOnWrite();
          instance.setTimeStamp(value);
          return this;
        }
        /**
         * <code>optional uint32 time_stamp = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimeStamp() {
          copyOnWrite();
          instance.clearTimeStamp();
          return this;
        }

        /**
         * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
         * @return Whether the batteryState field is set.
         */
        @java.lang.Override
        public boolean hasBatteryState() {
          return instance.hasBatteryState();
        }
        /**
         * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
         * @return The batteryState.
         */
        @java.lang.Override
        public BATTERY_STATE getBatteryState() {
          return instance.getBatteryState();
        }
        /**
         * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
         * @param value The batteryState to set.
         * @return This builder for chaining.
         */
        public Builder setBatteryState(BATTERY_STATE value) {
          copyOnWrite();
          instance.setBatteryState(value);
          return this;
        }
        /**
         * <code>optional .BatteryHistory.BatteryDataPoint.BATTERY_STATE battery_state = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearBatteryState() {
          copyOnWrite();
          instance.clearBatteryState();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:BatteryHistory.BatteryDataPoint)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BatteryDataPoint();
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
          case VISIT: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            BatteryDataPoint other = (BatteryDataPoint) arg1;
            // In a merge, other's value replaces this one only for fields other has set.
            batterySoc_ = visitor.visitInt(hasBatterySoc(), batterySoc_,
                other.hasBatterySoc(), other.batterySoc_);
            timeStamp_ = visitor.visitInt(hasTimeStamp(), timeStamp_,
                other.hasTimeStamp(), other.timeStamp_);
            batteryState_ = visitor.visitInt(hasBatteryState(), batteryState_,
                other.hasBatteryState(), other.batteryState_);
            // For a merge, the union of both presence masks becomes this message's mask. For
            // example, 0x1 here and 0x6 in other gives 0x7.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8 is field 1 (battery_soc) as a varint.
                  case 8: {
                    bitField0_ |= 0x00000001;
                    batterySoc_ = input.readUInt32();
                    break;
                  }
                  // Tag 16 is field 2 (time_stamp) as a varint.
                  case 16: {
                    bitField0_ |= 0x00000002;
                    timeStamp_ = input.readUInt32();
                    break;
                  }
                  // Tag 24 is (3 << 3) | 0: field 3, an enum sent as a varint.
                  case 24: {
                    int rawValue = input.readEnum();
                    // An unrecognised state number goes to the unknown fields under field 3 rather
                    // than into batteryState_. hasBatteryState stays false, getBatteryState reads
                    // UNKNOWN, and the raw number is still written back out.
                    if (BATTERY_STATE.forNumber(rawValue) == null) {
                      // unrecognized enum values are kept as unknown fields
                      super.mergeVarintField(3, rawValue);
                    } else {
                      bitField0_ |= 0x00000004;
                      batteryState_ = rawValue;
                    }
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The unfinished data point, with whatever fields were already read, is attached to
              // the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
            return DEFAULT_INSTANCE;
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<BatteryDataPoint> parser = PARSER;
            if (parser == null) {
              synchronized (BatteryDataPoint.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<BatteryDataPoint>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:BatteryHistory.BatteryDataPoint)
      private static final BatteryDataPoint DEFAULT_INSTANCE;
      static {
        BatteryDataPoint defaultInstance = new BatteryDataPoint();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }

      public static BatteryDataPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<BatteryDataPoint> PARSER;

      public static com.google.protobuf.Parser<BatteryDataPoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int LAST_CHARGE_CYCLE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<BatteryDataPoint> lastChargeCycle_;
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    @java.lang.Override
    public java.util.List<BatteryDataPoint> getLastChargeCycleList() {
      // The internal list, not a copy; it is frozen once the message is built or parsed.
      return lastChargeCycle_;
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    public java.util.List<? extends BatteryDataPointOrBuilder> 
        getLastChargeCycleOrBuilderList() {
      return lastChargeCycle_;
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    @java.lang.Override
    public int getLastChargeCycleCount() {
      return lastChargeCycle_.size();
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    @java.lang.Override
    public BatteryDataPoint getLastChargeCycle(int index) {
      // Valid indexes run from 0 to getLastChargeCycleCount() - 1.
      return lastChargeCycle_.get(index);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    public BatteryDataPointOrBuilder getLastChargeCycleOrBuilder(
        int index) {
      return lastChargeCycle_.get(index);
    }
    private void ensureLastChargeCycleIsMutable() {
      // Only this list is copied; last_five_cycles is handled by its own ensure method.
      if (!lastChargeCycle_.isModifiable()) {
        lastChargeCycle_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(lastChargeCycle_);
       }
    }

    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param index The index to set the value at.
     * @param value The lastChargeCycle to set.
     */
    private void setLastChargeCycle(
        int index, BatteryDataPoint value) {
      // Null check before any change; the index must name an existing element.
      value.getClass();
  ensureLastChargeCycleIsMutable();
      lastChargeCycle_.set(index, value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param index The index to set the value at.
     * @param builderForValue The builder to set the value from.
     */
    private void setLastChargeCycle(
        int index, BatteryDataPoint.Builder builderForValue) {
      ensureLastChargeCycleIsMutable();
      lastChargeCycle_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param value The lastChargeCycle to add.
     */
    private void addLastChargeCycle(BatteryDataPoint value) {
      // A null data point throws here, so the list holds no nulls.
      value.getClass();
  ensureLastChargeCycleIsMutable();
      lastChargeCycle_.add(value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param index The index to add the value at.
     * @param value The lastChargeCycle to add.
     */
    private void addLastChargeCycle(
        int index, BatteryDataPoint value) {
      // Null check; index == size appends at the end.
      value.getClass();
  ensureLastChargeCycleIsMutable();
      lastChargeCycle_.add(index, value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param builderForValue The builder to add the value from.
     */
    private void addLastChargeCycle(
        BatteryDataPoint.Builder builderForValue) {
      ensureLastChargeCycleIsMutable();
      lastChargeCycle_.add(builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param index The index to add the value at.
     * @param builderForValue The builder to add the value from.
     */
    private void addLastChargeCycle(
        int index, BatteryDataPoint.Builder builderForValue) {
      ensureLastChargeCycleIsMutable();
      lastChargeCycle_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     * @param values The lastChargeCycle to add.
     */
    private void addAllLastChargeCycle(
        Iterable<? extends BatteryDataPoint> values) {
      ensureLastChargeCycleIsMutable();
      // Appends in iteration order after the current elements.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, lastChargeCycle_);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    private void clearLastChargeCycle() {
      // Resets only the first list; last_five_cycles keeps its points.
      lastChargeCycle_ = emptyProtobufList();
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    private void removeLastChargeCycle(int index) {
      // Later points shift down; an index outside 0 to size - 1 throws.
      ensureLastChargeCycleIsMutable();
      lastChargeCycle_.remove(index);
    }

    public static final int LAST_FIVE_CYCLES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<BatteryDataPoint> lastFiveCycles_;
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    @java.lang.Override
    public java.util.List<BatteryDataPoint> getLastFiveCyclesList() {
      // The internal list, not a copy; it is frozen once the message is built or parsed.
      return lastFiveCycles_;
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    public java.util.List<? extends BatteryDataPointOrBuilder> 
        getLastFiveCyclesOrBuilderList() {
      return lastFiveCycles_;
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    @java.lang.Override
    public int getLastFiveCyclesCount() {
      return lastFiveCycles_.size();
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    @java.lang.Override
    public BatteryDataPoint getLastFiveCycles(int index) {
      // Valid indexes run from 0 to getLastFiveCyclesCount() - 1.
      return lastFiveCycles_.get(index);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    public BatteryDataPointOrBuilder getLastFiveCyclesOrBuilder(
        int index) {
      return lastFiveCycles_.get(index);
    }
    private void ensureLastFiveCyclesIsMutable() {
      // A separate copy from last_charge_cycle's, so the two lists never share storage.
      if (!lastFiveCycles_.isModifiable()) {
        lastFiveCycles_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(lastFiveCycles_);
       }
    }

    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param index The index to set the value at.
     * @param value The lastFiveCycles to set.
     */
    private void setLastFiveCycles(
        int index, BatteryDataPoint value) {
      // Null check before the second list is touched.
      value.getClass();
  ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.set(index, value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param index The index to set the value at.
     * @param builderForValue The builder to set the value from.
     */
    private void setLastFiveCycles(
        int index, BatteryDataPoint.Builder builderForValue) {
      ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param value The lastFiveCycles to add.
     */
    private void addLastFiveCycles(BatteryDataPoint value) {
      // A null data point throws before anything is added.
      value.getClass();
  ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.add(value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param index The index to add the value at.
     * @param value The lastFiveCycles to add.
     */
    private void addLastFiveCycles(
        int index, BatteryDataPoint value) {
      // Null check; the index may equal the size.
      value.getClass();
  ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.add(index, value);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param builderForValue The builder to add the value from.
     */
    private void addLastFiveCycles(
        BatteryDataPoint.Builder builderForValue) {
      ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.add(builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param index The index to add the value at.
     * @param builderForValue The builder to add the value from.
     */
    private void addLastFiveCycles(
        int index, BatteryDataPoint.Builder builderForValue) {
      ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     * @param values The lastFiveCycles to add.
     */
    private void addAllLastFiveCycles(
        Iterable<? extends BatteryDataPoint> values) {
      ensureLastFiveCyclesIsMutable();
      // Appends in iteration order after the current elements.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, lastFiveCycles_);
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    private void clearLastFiveCycles() {
      // Resets only the second list; last_charge_cycle keeps its points.
      lastFiveCycles_ = emptyProtobufList();
    }
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    private void removeLastFiveCycles(int index) {
      // Later points shift down; an index outside 0 to size - 1 throws.
      ensureLastFiveCyclesIsMutable();
      lastFiveCycles_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // All field-1 points are written before any field-2 points; within each field the list order
      // is kept, so the reader rebuilds both lists in the same order.
      for (int i = 0; i < lastChargeCycle_.size(); i++) {
        output.writeMessage(1, lastChargeCycle_.get(i));
      }
      for (int i = 0; i < lastFiveCycles_.size(); i++) {
        // Field 2 records follow all field 1 records.
        output.writeMessage(2, lastFiveCycles_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The cached size covers both lists; -1 means not computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Both lists add tag, length prefix and element size for each entry, mirroring writeTo.
      for (int i = 0; i < lastChargeCycle_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, lastChargeCycle_.get(i));
      }
      for (int i = 0; i < lastFiveCycles_.size(); i++) {
        // Field 2 elements are counted separately from field 1, each with its own tag and length.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, lastFiveCycles_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BatteryHistory parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BatteryHistory parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatteryHistory parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BatteryHistory parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatteryHistory parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BatteryHistory parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed BatteryHistory from the stream.
     */
    public static BatteryHistory parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BatteryHistory parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BatteryHistory parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BatteryHistory parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Both lists are copied over by merge in their original order.
     */
    public static Builder newBuilder(BatteryHistory prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BatteryHistory}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BatteryHistory, Builder> implements
        // @@protoc_insertion_point(builder_implements:BatteryHistory)
        BatteryHistoryOrBuilder {
      // Construct using BatteryHistory.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      @java.lang.Override
      public java.util.List<BatteryDataPoint> getLastChargeCycleList() {
        // Read-only view, so edits must go through the builder methods, which copy first.
        return java.util.Collections.unmodifiableList(
            instance.getLastChargeCycleList());
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      @java.lang.Override
      public int getLastChargeCycleCount() {
        return instance.getLastChargeCycleCount();
      }/**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      @java.lang.Override
      public BatteryDataPoint getLastChargeCycle(int index) {
        return instance.getLastChargeCycle(index);
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder setLastChargeCycle(
          int index, BatteryDataPoint value) {
        // The copy happens first, so a message built earlier keeps its list.
        copyOnWrite();
        instance.setLastChargeCycle(index, value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder setLastChargeCycle(
          int index, BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setLastChargeCycle(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder addLastChargeCycle(BatteryDataPoint value) {
        copyOnWrite();
        instance.addLastChargeCycle(value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder addLastChargeCycle(
          int index, BatteryDataPoint value) {
        copyOnWrite();
        instance.addLastChargeCycle(index, value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder addLastChargeCycle(
          BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addLastChargeCycle(builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder addLastChargeCycle(
          int index, BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addLastChargeCycle(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder addAllLastChargeCycle(
          Iterable<? extends BatteryDataPoint> values) {
        copyOnWrite();
        instance.addAllLastChargeCycle(values);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder clearLastChargeCycle() {
        copyOnWrite();
        instance.clearLastChargeCycle();
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
       */
      public Builder removeLastChargeCycle(int index) {
        copyOnWrite();
        instance.removeLastChargeCycle(index);
        return this;
      }

      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      @java.lang.Override
      public java.util.List<BatteryDataPoint> getLastFiveCyclesList() {
        // Read-only view of the second list, for the same reason as getLastChargeCycleList.
        return java.util.Collections.unmodifiableList(
            instance.getLastFiveCyclesList());
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      @java.lang.Override
      public int getLastFiveCyclesCount() {
        return instance.getLastFiveCyclesCount();
      }/**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      @java.lang.Override
      public BatteryDataPoint getLastFiveCycles(int index) {
        return instance.getLastFiveCycles(index);
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder setLastFiveCycles(
          int index, BatteryDataPoint value) {
        copyOnWrite();
        instance.setLastFiveCycles(index, value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder setLastFiveCycles(
          int index, BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setLastFiveCycles(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder addLastFiveCycles(BatteryDataPoint value) {
        copyOnWrite();
        instance.addLastFiveCycles(value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder addLastFiveCycles(
          int index, BatteryDataPoint value) {
        copyOnWrite();
        instance.addLastFiveCycles(index, value);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder addLastFiveCycles(
          BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addLastFiveCycles(builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder addLastFiveCycles(
          int index, BatteryDataPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addLastFiveCycles(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder addAllLastFiveCycles(
          Iterable<? extends BatteryDataPoint> values) {
        copyOnWrite();
        instance.addAllLastFiveCycles(values);
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder clearLastFiveCycles() {
        copyOnWrite();
        instance.clearLastFiveCycles();
        return this;
      }
      /**
       * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
       */
      public Builder removeLastFiveCycles(int index) {
        copyOnWrite();
        instance.removeLastFiveCycles(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BatteryHistory)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatteryHistory();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Both lists must be frozen; missing one would let a built message's list be changed in
          // place.
          lastChargeCycle_.makeImmutable();
          lastFiveCycles_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          BatteryHistory other = (BatteryHistory) arg1;
          // Each repeated field merges on its own, and other's elements are appended after this
          // message's for both lists.
          lastChargeCycle_ = visitor.visitList(lastChargeCycle_, other.lastChargeCycle_);
          lastFiveCycles_ = visitor.visitList(lastFiveCycles_, other.lastFiveCycles_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is (1 << 3) | 2: field 1, last_charge_cycle, one length-delimited
                // BatteryDataPoint per occurrence.
                case 10: {
                  // Copies the shared or frozen list before the first add.
                  if (!lastChargeCycle_.isModifiable()) {
                    lastChargeCycle_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(lastChargeCycle_);
                  }
                  // The nested point is parsed within its length prefix and then appended.
                  lastChargeCycle_.add(
                      input.readMessage(BatteryDataPoint.parser(), extensionRegistry));
                  break;
                }
                // Tag 18 is (2 << 3) | 2: field 2, last_five_cycles. It holds the same element
                // type as field 1, so only the tag decides which list receives the point.
                case 18: {
                  // Each list is made mutable on its own; a copy of one does not copy the other.
                  if (!lastFiveCycles_.isModifiable()) {
                    lastFiveCycles_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(lastFiveCycles_);
                  }
                  // Same element type as field 1; the point goes into the second list.
                  lastFiveCycles_.add(
                      input.readMessage(BatteryDataPoint.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Points already appended to either list stay in the unfinished message attached here.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Created once on first use and shared by all threads afterwards.
          com.google.protobuf.Parser<BatteryHistory> parser = PARSER;
          if (parser == null) {
            synchronized (BatteryHistory.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BatteryHistory>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BatteryHistory)
    private static final BatteryHistory DEFAULT_INSTANCE;
    static {
      // Both empty lists of the default are frozen here, before any builder can start from it.
      BatteryHistory defaultInstance = new BatteryHistory();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static BatteryHistory getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BatteryHistory> PARSER;

    public static com.google.protobuf.Parser<BatteryHistory> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BatteryHistoryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:BatteryHistory)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    java.util.List<BatteryHistory.BatteryDataPoint> 
        getLastChargeCycleList();
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    BatteryHistory.BatteryDataPoint getLastChargeCycle(int index);
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_charge_cycle = 1;</code>
     */
    int getLastChargeCycleCount();

    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    java.util.List<BatteryHistory.BatteryDataPoint> 
        getLastFiveCyclesList();
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    BatteryHistory.BatteryDataPoint getLastFiveCycles(int index);
    /**
     * <code>repeated .BatteryHistory.BatteryDataPoint last_five_cycles = 2;</code>
     */
    int getLastFiveCyclesCount();
  }
  /**
   * Protobuf type {@code BatteryInfo}
   */
  public  static final class BatteryInfo extends
      com.google.protobuf.GeneratedMessageLite<
          BatteryInfo, BatteryInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:BatteryInfo)
      BatteryInfoOrBuilder {
    /**
     * Protobuf enum {@code BatteryInfo.BATTERY_TYPES}
     */
    public enum BATTERY_TYPES
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>FLA = 0;</code>
       */
      FLA(0),
      /**
       * <code>AGM = 1;</code>
       */
      AGM(1),
      /**
       * <code>LITHIUM_ION = 2;</code>
       */
      LITHIUM_ION(2),
      /**
       * <code>BATTERY_UNKNOWN = 15;</code>
       */
      BATTERY_UNKNOWN(15),
      /**
       * The numbers jump from 2 to 15, so 3 to 14 are unused and have no constant.
       */
      ;

      /**
       * <code>FLA = 0;</code>
       */
      public static final int FLA_VALUE = 0;
      /**
       * <code>AGM = 1;</code>
       */
      public static final int AGM_VALUE = 1;
      /**
       * <code>LITHIUM_ION = 2;</code>
       */
      public static final int LITHIUM_ION_VALUE = 2;
      /**
       * <code>BATTERY_UNKNOWN = 15;</code>
       */
      public static final int BATTERY_UNKNOWN_VALUE = 15;


      @java.lang.Override
      public final int getNumber() {
        // This is the wire number, not ordinal(). Here the two differ: BATTERY_UNKNOWN is ordinal
        // 3 but number 15. Serialising ordinal() instead would send 3, which forNumber does not
        // map.
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static BATTERY_TYPES valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0, 1, 2 and 15 map; 3 to 14 and everything else return null. A new constant needs a
       * matching case here, or parsing will treat its number as unknown.
       */
      public static BATTERY_TYPES forNumber(int value) {
        switch (value) {
          case 0: return FLA;
          case 1: return AGM;
          case 2: return LITHIUM_ION;
          case 15: return BATTERY_UNKNOWN;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<BATTERY_TYPES>
          internalGetValueMap() {
        // Lookups through this map return null for 3 to 14, as forNumber does.
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          BATTERY_TYPES> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<BATTERY_TYPES>() {
              @java.lang.Override
              public BATTERY_TYPES findValueByNumber(int number) {
                return BATTERY_TYPES.forNumber(number);
              }
            };


      private final int value;

      private BATTERY_TYPES(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:BatteryInfo.BATTERY_TYPES)
    }

    /**
     * Protobuf enum {@code BatteryInfo.CHARGER_STATES}
     */
    public enum CHARGER_STATES
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>IDLE = 0;</code>
       */
      IDLE(0),
      /**
       * <code>CHARGING = 1;</code>
       */
      CHARGING(1),
      /**
       * <code>STANDBY = 2;</code>
       */
      STANDBY(2),
      /**
       * <code>STATE_3 = 3;</code>
       */
      STATE_3(3),
      /**
       * <code>STATE_4 = 4;</code>
       */
      STATE_4(4),
      /**
       * <code>STATE_5 = 5;</code>
       */
      STATE_5(5),
      /**
       * <code>STATE_6 = 6;</code>
       */
      STATE_6(6),
      /**
       * <code>BATTERY_FAIL = 13;</code>
       */
      BATTERY_FAIL(13),
      /**
       * <code>CHARGER_FAIL = 14;</code>
       */
      CHARGER_FAIL(14),
      /**
       * <code>CHARGER_STATE_UNKNOWN = 15;</code>
       */
      CHARGER_STATE_UNKNOWN(15),
      /**
       * The numbers jump from 6 to 13, so 7 to 12 have no constant and parse as unknown fields.
       */
      ;

      /**
       * <code>IDLE = 0;</code>
       */
      public static final int IDLE_VALUE = 0;
      /**
       * <code>CHARGING = 1;</code>
       */
      public static final int CHARGING_VALUE = 1;
      /**
       * <code>STANDBY = 2;</code>
       */
      public static final int STANDBY_VALUE = 2;
      /**
       * <code>STATE_3 = 3;</code>
       */
      public static final int STATE_3_VALUE = 3;
      /**
       * <code>STATE_4 = 4;</code>
       */
      public static final int STATE_4_VALUE = 4;
      /**
       * <code>STATE_5 = 5;</code>
       */
      public static final int STATE_5_VALUE = 5;
      /**
       * <code>STATE_6 = 6;</code>
       */
      public static final int STATE_6_VALUE = 6;
      /**
       * <code>BATTERY_FAIL = 13;</code>
       */
      public static final int BATTERY_FAIL_VALUE = 13;
      /**
       * <code>CHARGER_FAIL = 14;</code>
       */
      public static final int CHARGER_FAIL_VALUE = 14;
      /**
       * <code>CHARGER_STATE_UNKNOWN = 15;</code>
       */
      public static final int CHARGER_STATE_UNKNOWN_VALUE = 15;


      @java.lang.Override
      public final int getNumber() {
        // This is the wire number, not ordinal(). BATTERY_FAIL is ordinal 7 but number 13, and
        // CHARGER_STATE_UNKNOWN is ordinal 9 but number 15.
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CHARGER_STATES valueOf(int value) {
        return forNumber(value);
      }

      /**
       * 0 to 6 and 13 to 15 map; 7 to 12 and anything above 15 return null. Both parsing and the
       * getter depend on this table, so a new constant needs a case here.
       */
      public static CHARGER_STATES forNumber(int value) {
        switch (value) {
          case 0: return IDLE;
          case 1: return CHARGING;
          case 2: return STANDBY;
          case 3: return STATE_3;
          case 4: return STATE_4;
          case 5: return STATE_5;
          case 6: return STATE_6;
          case 13: return BATTERY_FAIL;
          case 14: return CHARGER_FAIL;
          case 15: return CHARGER_STATE_UNKNOWN;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CHARGER_STATES>
          internalGetValueMap() {
        // Lookups through this map return null for 7 to 12, as forNumber does.
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CHARGER_STATES> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CHARGER_STATES>() {
              @java.lang.Override
              public CHARGER_STATES findValueByNumber(int number) {
                return CHARGER_STATES.forNumber(number);
              }
            };


      private final int value;

      private CHARGER_STATES(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:BatteryInfo.CHARGER_STATES)
    }

    /**
     * Presence bits follow declaration order, not field numbers. battery_soc is 0x1, battery_type
     * (field 4) is 0x8, ac_connection_status (field 10) is 0x10, and battery_install_date (field
     * 22) is 0x1000. The thirteen fields use bits 0x1 to 0x1000, so one int holds them all.
     */
    private int bitField0_;
    public static final int BATTERY_SOC_FIELD_NUMBER = 1;
    /**
     * uint32 in a Java int; any value of 2^31 or more reads negative.
     */
    private int batterySoc_;
    /**
     * <code>optional uint32 battery_soc = 1;</code>
     * @return Whether the batterySoc field is set.
     */
    @java.lang.Override
    public boolean hasBatterySoc() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 battery_soc = 1;</code>
     * @return The batterySoc.
     */
    @java.lang.Override
    public int getBatterySoc() {
      return batterySoc_;
    }
    /**
     * <code>optional uint32 battery_soc = 1;</code>
     * @param value The batterySoc to set.
     */
    private void setBatterySoc(int value) {
      bitField0_ |= 0x00000001;
      batterySoc_ = value;
    }
    /**
     * <code>optional uint32 battery_soc = 1;</code>
     */
    private void clearBatterySoc() {
      bitField0_ = (bitField0_ & ~0x00000001);
      batterySoc_ = 0;
    }

    public static final int BATTERY_VOLTAGE_FIELD_NUMBER = 2;
    private float batteryVoltage_;
    /**
     * <code>optional float battery_voltage = 2;</code>
     * @return Whether the batteryVoltage field is set.
     */
    @java.lang.Override
    public boolean hasBatteryVoltage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional float battery_voltage = 2;</code>
     * @return The batteryVoltage.
     */
    @java.lang.Override
    public float getBatteryVoltage() {
      return batteryVoltage_;
    }
    /**
     * <code>optional float battery_voltage = 2;</code>
     * @param value The batteryVoltage to set.
     */
    private void setBatteryVoltage(float value) {
      bitField0_ |= 0x00000002;
      batteryVoltage_ = value;
    }
    /**
     * <code>optional float battery_voltage = 2;</code>
     */
    private void clearBatteryVoltage() {
      bitField0_ = (bitField0_ & ~0x00000002);
      batteryVoltage_ = 0F;
    }

    public static final int BATTERY_SIZE_FIELD_NUMBER = 3;
    /**
     * uint32 held in an int; large values read negative.
     */
    private int batterySize_;
    /**
     * <code>optional uint32 battery_size = 3;</code>
     * @return Whether the batterySize field is set.
     */
    @java.lang.Override
    public boolean hasBatterySize() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 battery_size = 3;</code>
     * @return The batterySize.
     */
    @java.lang.Override
    public int getBatterySize() {
      return batterySize_;
    }
    /**
     * <code>optional uint32 battery_size = 3;</code>
     * @param value The batterySize to set.
     */
    private void setBatterySize(int value) {
      bitField0_ |= 0x00000004;
      batterySize_ = value;
    }
    /**
     * <code>optional uint32 battery_size = 3;</code>
     */
    private void clearBatterySize() {
      bitField0_ = (bitField0_ & ~0x00000004);
      batterySize_ = 0;
    }

    public static final int BATTERY_TYPE_FIELD_NUMBER = 4;
    /**
     * Unlike the other enum fields here, this field starts at 15, not 0. An unset battery type
     * therefore reads as BATTERY_UNKNOWN rather than FLA. clearBatteryType restores the same 15;
     * if it reset to 0, a cleared field would read as FLA.
     */
    private int batteryType_ = 15;
    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     * @return Whether the batteryType field is set.
     */
    @java.lang.Override
    public boolean hasBatteryType() {
      // getBatteryType returns BATTERY_UNKNOWN both when the field is unset and when it is set to
      // BATTERY_UNKNOWN; this bit tells the two apart.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     * @return The batteryType.
     */
    @java.lang.Override
    public BATTERY_TYPES getBatteryType() {
      BATTERY_TYPES result = BATTERY_TYPES.forNumber(batteryType_);
      // The fallback stops this getter from returning null. BATTERY_UNKNOWN also matches the
      // starting value 15, so an unset field and an unmapped number read alike. Only
      // hasBatteryType tells "unset" from "set to BATTERY_UNKNOWN".
      return result == null ? BATTERY_TYPES.BATTERY_UNKNOWN : result;
    }
    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     * @param value The batteryType to set.
     */
    private void setBatteryType(BATTERY_TYPES value) {
      // Stores the wire number, for example 15 for BATTERY_UNKNOWN. A null value throws before the
      // bit is set.
      batteryType_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     */
    private void clearBatteryType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to 15, the starting value, not 0. A cleared field and a never-set field then read,
      // write and compare the same.
      batteryType_ = 15;
    }

    public static final int AC_CONNECTION_STATUS_FIELD_NUMBER = 10;
    private boolean acConnectionStatus_;
    /**
     * <code>optional bool ac_connection_status = 10;</code>
     * @return Whether the acConnectionStatus field is set.
     */
    @java.lang.Override
    public boolean hasAcConnectionStatus() {
      // Needed because getAcConnectionStatus returns false both when unset and when false was
      // sent.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool ac_connection_status = 10;</code>
     * @return The acConnectionStatus.
     */
    @java.lang.Override
    public boolean getAcConnectionStatus() {
      return acConnectionStatus_;
    }
    /**
     * <code>optional bool ac_connection_status = 10;</code>
     * @param value The acConnectionStatus to set.
     */
    private void setAcConnectionStatus(boolean value) {
      bitField0_ |= 0x00000010;
      acConnectionStatus_ = value;
    }
    /**
     * <code>optional bool ac_connection_status = 10;</code>
     */
    private void clearAcConnectionStatus() {
      bitField0_ = (bitField0_ & ~0x00000010);
      acConnectionStatus_ = false;
    }

    public static final int AC_VOLTAGE_FIELD_NUMBER = 11;
    /**
     * uint32 held in an int; large values read negative.
     */
    private int acVoltage_;
    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     * @return Whether the acVoltage field is set.
     */
    @java.lang.Override
    public boolean hasAcVoltage() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     * @return The acVoltage.
     */
    @java.lang.Override
    public int getAcVoltage() {
      return acVoltage_;
    }
    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     * @param value The acVoltage to set.
     */
    private void setAcVoltage(int value) {
      bitField0_ |= 0x00000020;
      acVoltage_ = value;
    }
    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     */
    private void clearAcVoltage() {
      bitField0_ = (bitField0_ & ~0x00000020);
      acVoltage_ = 0;
    }

    public static final int CHARGER_STATE_FIELD_NUMBER = 12;
    /**
     * Like battery_type, this field starts at 15, which maps to CHARGER_STATE_UNKNOWN, so an unset
     * charger state never reads as IDLE. clearChargerState must restore the same 15.
     */
    private int chargerState_ = 15;
    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     * @return Whether the chargerState field is set.
     */
    @java.lang.Override
    public boolean hasChargerState() {
      // The bit separates "never set" from "set to CHARGER_STATE_UNKNOWN", which the getter
      // reports the same way.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     * @return The chargerState.
     */
    @java.lang.Override
    public CHARGER_STATES getChargerState() {
      CHARGER_STATES result = CHARGER_STATES.forNumber(chargerState_);
      // Falls back to CHARGER_STATE_UNKNOWN instead of null, which matches the starting value 15.
      // Use hasChargerState to tell an unset field from an explicit CHARGER_STATE_UNKNOWN.
      return result == null ? CHARGER_STATES.CHARGER_STATE_UNKNOWN : result;
    }
    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     * @param value The chargerState to set.
     */
    private void setChargerState(CHARGER_STATES value) {
      // A null value throws here, before bit 0x40 is set.
      chargerState_ = value.getNumber();
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     */
    private void clearChargerState() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Resets to 15, the starting value, so a cleared charger state reads CHARGER_STATE_UNKNOWN
      // and not IDLE.
      chargerState_ = 15;
    }

    public static final int CHARGER_ALGORITHM_FIELD_NUMBER = 13;
    /**
     * uint32 held in an int; large values read negative.
     */
    private int chargerAlgorithm_;
    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     * @return Whether the chargerAlgorithm field is set.
     */
    @java.lang.Override
    public boolean hasChargerAlgorithm() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     * @return The chargerAlgorithm.
     */
    @java.lang.Override
    public int getChargerAlgorithm() {
      return chargerAlgorithm_;
    }
    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     * @param value The chargerAlgorithm to set.
     */
    private void setChargerAlgorithm(int value) {
      bitField0_ |= 0x00000080;
      chargerAlgorithm_ = value;
    }
    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     */
    private void clearChargerAlgorithm() {
      bitField0_ = (bitField0_ & ~0x00000080);
      chargerAlgorithm_ = 0;
    }

    public static final int CHARGER_TIME_SINCE_LAST_CHARGE_FIELD_NUMBER = 14;
    /**
     * uint32 held in an int. Past 2147483647 the getter returns a negative number.
     */
    private int chargerTimeSinceLastCharge_;
    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     * @return Whether the chargerTimeSinceLastCharge field is set.
     */
    @java.lang.Override
    public boolean hasChargerTimeSinceLastCharge() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     * @return The chargerTimeSinceLastCharge.
     */
    @java.lang.Override
    public int getChargerTimeSinceLastCharge() {
      return chargerTimeSinceLastCharge_;
    }
    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     * @param value The chargerTimeSinceLastCharge to set.
     */
    private void setChargerTimeSinceLastCharge(int value) {
      bitField0_ |= 0x00000100;
      chargerTimeSinceLastCharge_ = value;
    }
    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     */
    private void clearChargerTimeSinceLastCharge() {
      bitField0_ = (bitField0_ & ~0x00000100);
      chargerTimeSinceLastCharge_ = 0;
    }

    public static final int LAST_CHARGE_SOC_REACHED_FIELD_NUMBER = 15;
    /**
     * uint32 held in an int; values of 2^31 or more read negative.
     */
    private int lastChargeSocReached_;
    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     * @return Whether the lastChargeSocReached field is set.
     */
    @java.lang.Override
    public boolean hasLastChargeSocReached() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     * @return The lastChargeSocReached.
     */
    @java.lang.Override
    public int getLastChargeSocReached() {
      return lastChargeSocReached_;
    }
    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     * @param value The lastChargeSocReached to set.
     */
    private void setLastChargeSocReached(int value) {
      bitField0_ |= 0x00000200;
      lastChargeSocReached_ = value;
    }
    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     */
    private void clearLastChargeSocReached() {
      bitField0_ = (bitField0_ & ~0x00000200);
      lastChargeSocReached_ = 0;
    }

    public static final int ESTIMATED_BATTERY_MAINT_PERCENT_FIELD_NUMBER = 20;
    /**
     * uint32 held in an int; nothing limits it to 0 to 100.
     */
    private int estimatedBatteryMaintPercent_;
    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     * @return Whether the estimatedBatteryMaintPercent field is set.
     */
    @java.lang.Override
    public boolean hasEstimatedBatteryMaintPercent() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     * @return The estimatedBatteryMaintPercent.
     */
    @java.lang.Override
    public int getEstimatedBatteryMaintPercent() {
      return estimatedBatteryMaintPercent_;
    }
    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     * @param value The estimatedBatteryMaintPercent to set.
     */
    private void setEstimatedBatteryMaintPercent(int value) {
      bitField0_ |= 0x00000400;
      estimatedBatteryMaintPercent_ = value;
    }
    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     */
    private void clearEstimatedBatteryMaintPercent() {
      bitField0_ = (bitField0_ & ~0x00000400);
      estimatedBatteryMaintPercent_ = 0;
    }

    public static final int LAST_BATTERY_MAINT_DATE_FIELD_NUMBER = 21;
    /**
     * uint32 held in an int. Values above 2147483647 read negative; compare with
     * Integer.compareUnsigned.
     */
    private int lastBatteryMaintDate_;
    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     * @return Whether the lastBatteryMaintDate field is set.
     */
    @java.lang.Override
    public boolean hasLastBatteryMaintDate() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     * @return The lastBatteryMaintDate.
     */
    @java.lang.Override
    public int getLastBatteryMaintDate() {
      return lastBatteryMaintDate_;
    }
    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     * @param value The lastBatteryMaintDate to set.
     */
    private void setLastBatteryMaintDate(int value) {
      bitField0_ |= 0x00000800;
      lastBatteryMaintDate_ = value;
    }
    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     */
    private void clearLastBatteryMaintDate() {
      bitField0_ = (bitField0_ & ~0x00000800);
      lastBatteryMaintDate_ = 0;
    }

    public static final int BATTERY_INSTALL_DATE_FIELD_NUMBER = 22;
    /**
     * uint32 held in an int. Values above 2147483647 read negative; compare with
     * Integer.compareUnsigned.
     */
    private int batteryInstallDate_;
    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     * @return Whether the batteryInstallDate field is set.
     */
    @java.lang.Override
    public boolean hasBatteryInstallDate() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     * @return The batteryInstallDate.
     */
    @java.lang.Override
    public int getBatteryInstallDate() {
      return batteryInstallDate_;
    }
    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     * @param value The batteryInstallDate to set.
     */
    private void setBatteryInstallDate(int value) {
      bitField0_ |= 0x00001000;
      batteryInstallDate_ = value;
    }
    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     */
    private void clearBatteryInstallDate() {
      bitField0_ = (bitField0_ & ~0x00001000);
      batteryInstallDate_ = 0;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, and only when their bit in bitField0_ is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, batterySoc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFloat(2, batteryVoltage_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, batterySize_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // The enum is written as its number; for BATTERY_UNKNOWN that is 15, not the ordinal 3.
        output.writeEnum(4, batteryType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(10, acConnectionStatus_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(11, acVoltage_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(12, chargerState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(13, chargerAlgorithm_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeUInt32(14, chargerTimeSinceLastCharge_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeUInt32(15, lastChargeSocReached_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Field numbers 20 to 22 have two-byte tags, so their records are one byte longer than
        // those of fields 1 to 15 with the same value.
        output.writeUInt32(20, estimatedBatteryMaintPercent_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeUInt32(21, lastBatteryMaintDate_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeUInt32(22, batteryInstallDate_);
      }
      // Unknown fields follow the declared ones, including raw enum numbers that failed to map.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not computed. The cached sum covers every set field plus the unknown fields.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, batterySoc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A fixed 4-byte float after a one-byte tag: 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, batteryVoltage_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, batterySize_);
      }
      // An enum number up to 127 fits one varint byte, so battery_type costs 2 bytes, including 15
      // for BATTERY_UNKNOWN.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, batteryType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, acConnectionStatus_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, acVoltage_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Every mapped charger state number (0 to 15) fits in one byte, so this adds 2.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(12, chargerState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, chargerAlgorithm_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(14, chargerTimeSinceLastCharge_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(15, lastChargeSocReached_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // A two-byte tag plus the varint. For example, value 5 in field 20 costs 3 bytes, where
        // the same value in field 13 costs 2.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(20, estimatedBatteryMaintPercent_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(21, lastBatteryMaintDate_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(22, batteryInstallDate_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BatteryInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BatteryInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatteryInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BatteryInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BatteryInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BatteryInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed BatteryInfo from the stream.
     */
    public static BatteryInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BatteryInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BatteryInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BatteryInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Set fields, with their presence bits, are merged from the prototype; unset ones keep the
     * defaults, including 15 for the two enum fields.
     */
    public static Builder newBuilder(BatteryInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BatteryInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BatteryInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:BatteryInfo)
        BatteryInfoOrBuilder {
      // Construct using BatteryInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return Whether the batterySoc field is set.
       */
      @java.lang.Override
      public boolean hasBatterySoc() {
        return instance.hasBatterySoc();
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return The batterySoc.
       */
      @java.lang.Override
      public int getBatterySoc() {
        return instance.getBatterySoc();
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @param value The batterySoc to set.
       * @return This builder for chaining.
       */
      public Builder setBatterySoc(int value) {
        // copyOnWrite runs before every change, so built messages and the default stay as they
        // were.
        copyOnWrite();
        instance.setBatterySoc(value);
        return this;
      }
      /**
       * <code>optional uint32 battery_soc = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatterySoc() {
        copyOnWrite();
        instance.clearBatterySoc();
        return this;
      }

      /**
       * <code>optional float battery_voltage = 2;</code>
       * @return Whether the batteryVoltage field is set.
       */
      @java.lang.Override
      public boolean hasBatteryVoltage() {
        return instance.hasBatteryVoltage();
      }
      /**
       * <code>optional float battery_voltage = 2;</code>
       * @return The batteryVoltage.
       */
      @java.lang.Override
      public float getBatteryVoltage() {
        return instance.getBatteryVoltage();
      }
      /**
       * <code>optional float battery_voltage = 2;</code>
       * @param value The batteryVoltage to set.
       * @return This builder for chaining.
       */
      public Builder setBatteryVoltage(float value) {
        copyOnWrite();
        instance.setBatteryVoltage(value);
        return this;
      }
      /**
       * <code>optional float battery_voltage = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatteryVoltage() {
        copyOnWrite();
        instance.clearBatteryVoltage();
        return this;
      }

      /**
       * <code>optional uint32 battery_size = 3;</code>
       * @return Whether the batterySize field is set.
       */
      @java.lang.Override
      public boolean hasBatterySize() {
        return instance.hasBatterySize();
      }
      /**
       * <code>optional uint32 battery_size = 3;</code>
       * @return The batterySize.
       */
      @java.lang.Override
      public int getBatterySize() {
        return instance.getBatterySize();
      }
      /**
       * <code>optional uint32 battery_size = 3;</code>
       * @param value The batterySize to set.
       * @return This builder for chaining.
       */
      public Builder setBatterySize(int value) {
        copyOnWrite();
        instance.setBatterySize(value);
        return this;
      }
      /**
       * <code>optional uint32 battery_size = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatterySize() {
        copyOnWrite();
        instance.clearBatterySize();
        return this;
      }

      /**
       * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
       * @return Whether the batteryType field is set.
       */
      @java.lang.Override
      public boolean hasBatteryType() {
        return instance.hasBatteryType();
      }
      /**
       * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
       * @return The batteryType.
       */
      @java.lang.Override
      public BATTERY_TYPES getBatteryType() {
        return instance.getBatteryType();
      }
      /**
       * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
       * @param value The batteryType to set.
       * @return This builder for chaining.
       */
      public Builder setBatteryType(BATTERY_TYPES value) {
        // Copies before changing, so the default's starting value 15 stays in the shared instance.
        copyOnWrite();
        instance.setBatteryType(value);
        return this;
      }
      /**
       * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatteryType() {
        copyOnWrite();
        instance.clearBatteryType();
        return this;
      }

      /**
       * <code>optional bool ac_connection_status = 10;</code>
       * @return Whether the acConnectionStatus field is set.
       */
      @java.lang.Override
      public boolean hasAcConnectionStatus() {
        return instance.hasAcConnectionStatus();
      }
      /**
       * <code>optional bool ac_connection_status = 10;</code>
       * @return The acConnectionStatus.
       */
      @java.lang.Override
      public boolean getAcConnectionStatus() {
        return instance.getAcConnectionStatus();
      }
      /**
       * <code>optional bool ac_connection_status = 10;</code>
       * @param value The acConnectionStatus to set.
       * @return This builder for chaining.
       */
      public Builder setAcConnectionStatus(boolean value) {
        copyOnWrite();
        instance.setAcConnectionStatus(value);
        return this;
      }
      /**
       * <code>optional bool ac_connection_status = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearAcConnectionStatus() {
        copyOnWrite();
        instance.clearAcConnectionStatus();
        return this;
      }

      /**
       * <code>optional uint32 ac_voltage = 11;</code>
       * @return Whether the acVoltage field is set.
       */
      @java.lang.Override
      public boolean hasAcVoltage() {
        return instance.hasAcVoltage();
      }
      /**
       * <code>optional uint32 ac_voltage = 11;</code>
       * @return The acVoltage.
       */
      @java.lang.Override
      public int getAcVoltage() {
        return instance.getAcVoltage();
      }
      /**
       * <code>optional uint32 ac_voltage = 11;</code>
       * @param value The acVoltage to set.
       * @return This builder for chaining.
       */
      public Builder setAcVoltage(int value) {
        copyOnWrite();
        instance.setAcVoltage(value);
        return this;
      }
      /**
       * <code>optional uint32 ac_voltage = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearAcVoltage() {
        copyOnWrite();
        instance.clearAcVoltage();
        return this;
      }

      /**
       * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
       * @return Whether the chargerState field is set.
       */
      @java.lang.Override
      public boolean hasChargerState() {
        return instance.hasChargerState();
      }
      /**
       * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
       * @return The chargerState.
       */
      @java.lang.Override
      public CHARGER_STATES getChargerState() {
        return instance.getChargerState();
      }
      /**
       * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
       * @param value The chargerState to set.
       * @return This builder for chaining.
       */
      public Builder setChargerState(CHARGER_STATES value) {
        copyOnWrite();
        instance.setChargerState(value);
        return this;
      }
      /**
       * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargerState() {
        copyOnWrite();
        instance.clearChargerState();
        return this;
      }

      /**
       * <code>optional uint32 charger_algorithm = 13;</code>
       * @return Whether the chargerAlgorithm field is set.
       */
      @java.lang.Override
      public boolean hasChargerAlgorithm() {
        return instance.hasChargerAlgorithm();
      }
      /**
       * <code>optional uint32 charger_algorithm = 13;</code>
       * @return The chargerAlgorithm.
       */
      @java.lang.Override
      public int getChargerAlgorithm() {
        return instance.getChargerAlgorithm();
      }
      /**
       * <code>optional uint32 charger_algorithm = 13;</code>
       * @param value The chargerAlgorithm to set.
       * @return This builder for chaining.
       */
      public Builder setChargerAlgorithm(int value) {
        copyOnWrite();
        instance.setChargerAlgorithm(value);
        return this;
      }
      /**
       * <code>optional uint32 charger_algorithm = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargerAlgorithm() {
        copyOnWrite();
        instance.clearChargerAlgorithm();
        return this;
      }

      /**
       * <code>optional uint32 charger_time_since_last_charge = 14;</code>
       * @return Whether the chargerTimeSinceLastCharge field is set.
       */
      @java.lang.Override
      public boolean hasChargerTimeSinceLastCharge() {
        return instance.hasChargerTimeSinceLastCharge();
      }
      /**
       * <code>optional uint32 charger_time_since_last_charge = 14;</code>
       * @return The chargerTimeSinceLastCharge.
       */
      @java.lang.Override
      public int getChargerTimeSinceLastCharge() {
        return instance.getChargerTimeSinceLastCharge();
      }
      /**
       * <code>optional uint32 charger_time_since_last_charge = 14;</code>
       * @param value The chargerTimeSinceLastCharge to set.
       * @return This builder for chaining.
       */
      public Builder setChargerTimeSinceLastCharge(int value) {
        copyOnWrite();
        instance.setChargerTimeSinceLastCharge(value);
        return this;
      }
      /**
       * <code>optional uint32 charger_time_since_last_charge = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargerTimeSinceLastCharge() {
        copyOnWrite();
        instance.clearChargerTimeSinceLastCharge();
        return this;
      }

      /**
       * <code>optional uint32 last_charge_soc_reached = 15;</code>
       * @return Whether the lastChargeSocReached field is set.
       */
      @java.lang.Override
      public boolean hasLastChargeSocReached() {
        return instance.hasLastChargeSocReached();
      }
      /**
       * <code>optional uint32 last_charge_soc_reached = 15;</code>
       * @return The lastChargeSocReached.
       */
      @java.lang.Override
      public int getLastChargeSocReached() {
        return instance.getLastChargeSocReached();
      }
      /**
       * <code>optional uint32 last_charge_soc_reached = 15;</code>
       * @param value The lastChargeSocReached to set.
       * @return This builder for chaining.
       */
      public Builder setLastChargeSocReached(int value) {
        copyOnWrite();
        instance.setLastChargeSocReached(value);
        return this;
      }
      /**
       * <code>optional uint32 last_charge_soc_reached = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastChargeSocReached() {
        copyOnWrite();
        instance.clearLastChargeSocReached();
        return this;
      }

      /**
       * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
       * @return Whether the estimatedBatteryMaintPercent field is set.
       */
      @java.lang.Override
      public boolean hasEstimatedBatteryMaintPercent() {
        return instance.hasEstimatedBatteryMaintPercent();
      }
      /**
       * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
       * @return The estimatedBatteryMaintPercent.
       */
      @java.lang.Override
      public int getEstimatedBatteryMaintPercent() {
        return instance.getEstimatedBatteryMaintPercent();
      }
      /**
       * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
       * @param value The estimatedBatteryMaintPercent to set.
       * @return This builder for chaining.
       */
      public Builder setEstimatedBatteryMaintPercent(int value) {
        copyOnWrite();
        instance.setEstimatedBatteryMaintPercent(value);
        return this;
      }
      /**
       * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearEstimatedBatteryMaintPercent() {
        copyOnWrite();
        instance.clearEstimatedBatteryMaintPercent();
        return this;
      }

      /**
       * <code>optional uint32 last_battery_maint_date = 21;</code>
       * @return Whether the lastBatteryMaintDate field is set.
       */
      @java.lang.Override
      public boolean hasLastBatteryMaintDate() {
        return instance.hasLastBatteryMaintDate();
      }
      /**
       * <code>optional uint32 last_battery_maint_date = 21;</code>
       * @return The lastBatteryMaintDate.
       */
      @java.lang.Override
      public int getLastBatteryMaintDate() {
        return instance.getLastBatteryMaintDate();
      }
      /**
       * <code>optional uint32 last_battery_maint_date = 21;</code>
       * @param value The lastBatteryMaintDate to set.
       * @return This builder for chaining.
       */
      public Builder setLastBatteryMaintDate(int value) {
        copyOnWrite();
        instance.setLastBatteryMaintDate(value);
        return this;
      }
      /**
       * <code>optional uint32 last_battery_maint_date = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastBatteryMaintDate() {
        copyOnWrite();
        instance.clearLastBatteryMaintDate();
        return this;
      }

      /**
       * <code>optional uint32 battery_install_date = 22;</code>
       * @return Whether the batteryInstallDate field is set.
       */
      @java.lang.Override
      public boolean hasBatteryInstallDate() {
        return instance.hasBatteryInstallDate();
      }
      /**
       * <code>optional uint32 battery_install_date = 22;</code>
       * @return The batteryInstallDate.
       */
      @java.lang.Override
      public int getBatteryInstallDate() {
        return instance.getBatteryInstallDate();
      }
      /**
       * <code>optional uint32 battery_install_date = 22;</code>
       * @param value The batteryInstallDate to set.
       * @return This builder for chaining.
       */
      public Builder setBatteryInstallDate(int value) {
        copyOnWrite();
        instance.setBatteryInstallDate(value);
        return this;
      }
      /**
       * <code>optional uint32 battery_install_date = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearBatteryInstallDate() {
        copyOnWrite();
        instance.clearBatteryInstallDate();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BatteryInfo)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatteryInfo();
        }
        case IS_INITIALIZED: {
          // None of the thirteen fields is required, so initialization checks always pass.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // BatteryInfo has only scalar fields, so no list needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          BatteryInfo other = (BatteryInfo) arg1;
          // Each field takes other's value only when other has it set; this one's is kept
          // otherwise.
          batterySoc_ = visitor.visitInt(hasBatterySoc(), batterySoc_,
              other.hasBatterySoc(), other.batterySoc_);
          batteryVoltage_ = visitor.visitFloat(hasBatteryVoltage(), batteryVoltage_,
              other.hasBatteryVoltage(), other.batteryVoltage_);
          batterySize_ = visitor.visitInt(hasBatterySize(), batterySize_,
              other.hasBatterySize(), other.batterySize_);
          // The enum number is merged like an int, so a 15 set in other overrides any value here.
          batteryType_ = visitor.visitInt(hasBatteryType(), batteryType_,
              other.hasBatteryType(), other.batteryType_);
          acConnectionStatus_ = visitor.visitBoolean(hasAcConnectionStatus(), acConnectionStatus_,
              other.hasAcConnectionStatus(), other.acConnectionStatus_);
          acVoltage_ = visitor.visitInt(hasAcVoltage(), acVoltage_,
              other.hasAcVoltage(), other.acVoltage_);
          chargerState_ = visitor.visitInt(hasChargerState(), chargerState_,
              other.hasChargerState(), other.chargerState_);
          chargerAlgorithm_ = visitor.visitInt(hasChargerAlgorithm(), chargerAlgorithm_,
              other.hasChargerAlgorithm(), other.chargerAlgorithm_);
          chargerTimeSinceLastCharge_ = visitor.visitInt(hasChargerTimeSinceLastCharge(), chargerTimeSinceLastCharge_,
              other.hasChargerTimeSinceLastCharge(), other.chargerTimeSinceLastCharge_);
          lastChargeSocReached_ = visitor.visitInt(hasLastChargeSocReached(), lastChargeSocReached_,
              other.hasLastChargeSocReached(), other.lastChargeSocReached_);
          estimatedBatteryMaintPercent_ = visitor.visitInt(hasEstimatedBatteryMaintPercent(), estimatedBatteryMaintPercent_,
              other.hasEstimatedBatteryMaintPercent(), other.estimatedBatteryMaintPercent_);
          lastBatteryMaintDate_ = visitor.visitInt(hasLastBatteryMaintDate(), lastBatteryMaintDate_,
              other.hasLastBatteryMaintDate(), other.lastBatteryMaintDate_);
          batteryInstallDate_ = visitor.visitInt(hasBatteryInstallDate(), batteryInstallDate_,
              other.hasBatteryInstallDate(), other.batteryInstallDate_);
          // With thirteen fields, the OR carries over every bit from 0x1 to 0x1000 that other has
          // set; bits set only here are kept.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            // Every bit other has set is added, so after a merge hasX is true wherever either
            // message had the field.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 (battery_soc) as a varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  batterySoc_ = input.readUInt32();
                  break;
                }
                // Tag 21 is (2 << 3) | 5: field 2, battery_voltage, a fixed 4-byte float.
                case 21: {
                  bitField0_ |= 0x00000002;
                  batteryVoltage_ = input.readFloat();
                  break;
                }
                // Tag 24 is field 3 (battery_size) as a varint.
                case 24: {
                  bitField0_ |= 0x00000004;
                  batterySize_ = input.readUInt32();
                  break;
                }
                // Tag 32 is (4 << 3) | 0: field 4, battery_type, as a varint.
                case 32: {
                  int rawValue = input.readEnum();
                  // A raw number such as 7, which BATTERY_TYPES does not map, is kept as an
                  // unknown field 4. battery_type stays unset and reads as BATTERY_UNKNOWN through
                  // the 15 default, and the 7 is written out again with the unknown fields.
                  if (BATTERY_TYPES.forNumber(rawValue) == null) {
                    // unrecognized enum values are kept as unknown fields
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    batteryType_ = rawValue;
                  }
                  break;
                }
                // Tag 80 is (10 << 3) | 0: field 10, ac_connection_status.
                case 80: {
                  bitField0_ |= 0x00000010;
                  acConnectionStatus_ = input.readBool();
                  break;
                }
                // Tag 88 is (11 << 3) | 0: field 11, ac_voltage.
                case 88: {
                  bitField0_ |= 0x00000020;
                  acVoltage_ = input.readUInt32();
                  break;
                }
                // Tag 96 is (12 << 3) | 0: field 12, charger_state.
                case 96: {
                  int rawValue = input.readEnum();
                  // Unrecognised numbers, for example 9 (7 to 12 have no constant), are kept as
                  // unknown field 12 and are written back unchanged. charger_state stays unset and
                  // reads CHARGER_STATE_UNKNOWN.
                  if (CHARGER_STATES.forNumber(rawValue) == null) {
                    super.mergeVarintField(12, rawValue);
                  } else {
                    bitField0_ |= 0x00000040;
                    chargerState_ = rawValue;
                  }
                  break;
                }
                // Tag 104 is (13 << 3) | 0: field 13.
                case 104: {
                  bitField0_ |= 0x00000080;
                  chargerAlgorithm_ = input.readUInt32();
                  break;
                }
                // Tag 112 is (14 << 3) | 0: field 14.
                case 112: {
                  bitField0_ |= 0x00000100;
                  chargerTimeSinceLastCharge_ = input.readUInt32();
                  break;
                }
                // Tag 120 is (15 << 3) | 0: field 15, the last field whose tag fits in one byte.
                case 120: {
                  bitField0_ |= 0x00000200;
                  lastChargeSocReached_ = input.readUInt32();
                  break;
                }
                // Tag 160 is (20 << 3) | 0: field 20. At 128 or more, this tag takes two varint
                // bytes on the wire.
                case 160: {
                  bitField0_ |= 0x00000400;
                  estimatedBatteryMaintPercent_ = input.readUInt32();
                  break;
                }
                // Tag 168 is (21 << 3) | 0: field 21, a two-byte tag.
                case 168: {
                  bitField0_ |= 0x00000800;
                  lastBatteryMaintDate_ = input.readUInt32();
                  break;
                }
                // Tag 176 is (22 << 3) | 0: field 22, a two-byte tag.
                case 176: {
                  bitField0_ |= 0x00001000;
                  batteryInstallDate_ = input.readUInt32();
                  break;
                }
                default: {
                  // Field numbers 5 to 9 and 16 to 19 are not declared here. Their tags land in
                  // this branch and are kept as unknown fields.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Fields read before the failure stay set in the unfinished message carried by the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // Fields were stored into this instance as they were read; the returned default is a
          // marker only.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // A parser built around DEFAULT_INSTANCE is stored once and then returned without
          // locking.
          com.google.protobuf.Parser<BatteryInfo> parser = PARSER;
          if (parser == null) {
            synchronized (BatteryInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BatteryInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BatteryInfo)
    private static final BatteryInfo DEFAULT_INSTANCE;
    static {
      // The default starts with battery_type and charger_state at 15 and every presence bit clear.
      BatteryInfo defaultInstance = new BatteryInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static BatteryInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BatteryInfo> PARSER;

    public static com.google.protobuf.Parser<BatteryInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BatteryInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:BatteryInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 battery_soc = 1;</code>
     * @return Whether the batterySoc field is set.
     */
    boolean hasBatterySoc();
    /**
     * <code>optional uint32 battery_soc = 1;</code>
     * @return The batterySoc.
     */
    int getBatterySoc();

    /**
     * <code>optional float battery_voltage = 2;</code>
     * @return Whether the batteryVoltage field is set.
     */
    boolean hasBatteryVoltage();
    /**
     * <code>optional float battery_voltage = 2;</code>
     * @return The batteryVoltage.
     */
    float getBatteryVoltage();

    /**
     * <code>optional uint32 battery_size = 3;</code>
     * @return Whether the batterySize field is set.
     */
    boolean hasBatterySize();
    /**
     * <code>optional uint32 battery_size = 3;</code>
     * @return The batterySize.
     */
    int getBatterySize();

    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     * @return Whether the batteryType field is set.
     */
    boolean hasBatteryType();
    /**
     * <code>optional .BatteryInfo.BATTERY_TYPES battery_type = 4;</code>
     * @return The batteryType.
     */
    BatteryInfo.BATTERY_TYPES getBatteryType();

    /**
     * <code>optional bool ac_connection_status = 10;</code>
     * @return Whether the acConnectionStatus field is set.
     */
    boolean hasAcConnectionStatus();
    /**
     * <code>optional bool ac_connection_status = 10;</code>
     * @return The acConnectionStatus.
     */
    boolean getAcConnectionStatus();

    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     * @return Whether the acVoltage field is set.
     */
    boolean hasAcVoltage();
    /**
     * <code>optional uint32 ac_voltage = 11;</code>
     * @return The acVoltage.
     */
    int getAcVoltage();

    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     * @return Whether the chargerState field is set.
     */
    boolean hasChargerState();
    /**
     * <code>optional .BatteryInfo.CHARGER_STATES charger_state = 12;</code>
     * @return The chargerState.
     */
    BatteryInfo.CHARGER_STATES getChargerState();

    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     * @return Whether the chargerAlgorithm field is set.
     */
    boolean hasChargerAlgorithm();
    /**
     * <code>optional uint32 charger_algorithm = 13;</code>
     * @return The chargerAlgorithm.
     */
    int getChargerAlgorithm();

    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     * @return Whether the chargerTimeSinceLastCharge field is set.
     */
    boolean hasChargerTimeSinceLastCharge();
    /**
     * <code>optional uint32 charger_time_since_last_charge = 14;</code>
     * @return The chargerTimeSinceLastCharge.
     */
    int getChargerTimeSinceLastCharge();

    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     * @return Whether the lastChargeSocReached field is set.
     */
    boolean hasLastChargeSocReached();
    /**
     * <code>optional uint32 last_charge_soc_reached = 15;</code>
     * @return The lastChargeSocReached.
     */
    int getLastChargeSocReached();

    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     * @return Whether the estimatedBatteryMaintPercent field is set.
     */
    boolean hasEstimatedBatteryMaintPercent();
    /**
     * <code>optional uint32 estimated_battery_maint_percent = 20;</code>
     * @return The estimatedBatteryMaintPercent.
     */
    int getEstimatedBatteryMaintPercent();

    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     * @return Whether the lastBatteryMaintDate field is set.
     */
    boolean hasLastBatteryMaintDate();
    /**
     * <code>optional uint32 last_battery_maint_date = 21;</code>
     * @return The lastBatteryMaintDate.
     */
    int getLastBatteryMaintDate();

    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     * @return Whether the batteryInstallDate field is set.
     */
    boolean hasBatteryInstallDate();
    /**
     * <code>optional uint32 battery_install_date = 22;</code>
     * @return The batteryInstallDate.
     */
    int getBatteryInstallDate();
  }
}
