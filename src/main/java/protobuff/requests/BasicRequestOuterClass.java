/*
 * Defines one protocol-buffer lite message that carries a request kind and an optional byte
 * payload, with its builder, its enum of request kinds and a shared read interface. Callers build
 * a message with newBuilder, setRequestType and setData, then serialize it through writeTo and
 * getSerializedSize. Incoming bytes go through the static parseFrom methods into the runtime,
 * which calls back into dynamicMethod to read the tags. Presence of each field is tracked in one
 * bit mask, so only fields that were set or parsed are written. Parsing keeps enum numbers this
 * code does not recognize as unknown fields instead of dropping them.
 */
package protobuff.requests;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class BasicRequestOuterClass {

    private BasicRequestOuterClass() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static final class BasicRequest extends GeneratedMessageLite<BasicRequestOuterClass.BasicRequest, BasicRequestOuterClass.BasicRequest.Builder> implements BasicRequestOuterClass.BasicRequestOrBuilder {

        /**
         * Presence mask: bit value 1 marks requestType_ as set and bit value 2 marks data_ as set;
         * has*, writeTo and getSerializedSize all read it.
         */
        private int bitField0_;
        public static final int REQUEST_TYPE_FIELD_NUMBER = 1;
        private int requestType_;
        public static final int DATA_FIELD_NUMBER = 2;
        private ByteString data_;
        private static final BasicRequestOuterClass.BasicRequest DEFAULT_INSTANCE;
        /**
         * Built lazily under a class lock in GET_PARSER; volatile makes the double-checked read
         * see a fully built parser.
         */
        private static volatile Parser<BasicRequestOuterClass.BasicRequest> PARSER;

        /**
         * Starts data_ as an empty ByteString so getData never returns null, even when hasData is
         * false.
         */
        public BasicRequest() {
            this.data_ = ByteString.EMPTY;
        }

        public boolean hasRequestType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Maps the stored number back to a constant; a number with no constant gives UNKNOWN
         * rather than null, so an unset field (0) and an unknown one both read as UNKNOWN.
         */
        public BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES getRequestType() {
            BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES types = BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.forNumber(this.requestType_);

            return types == null ? BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.UNKNOWN : types;
        }

        /**
         * A null value throws NullPointerException before any state changes; otherwise the
         * presence bit is set and only the enum's number is stored.
         */
        public void setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.requestType_ = value.getNumber();
        }

        /**
         * Masking with -2 (all bits but the lowest) clears only the request-type bit, leaving the
         * data bit as it was; 0 reads back as UNKNOWN.
         */
        private void clearRequestType() {
            this.bitField0_ &= -2;
            this.requestType_ = 0;
        }

        public boolean hasData() {
            return (this.bitField0_ & 2) == 2;
        }

        public ByteString getData() {
            return this.data_;
        }

        private void setData(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.data_ = value;
        }

        /**
         * Masking with -3 clears only the data bit; the value is reset to the default instance's
         * data, which its constructor made an empty ByteString.
         */
        private void clearData() {
            this.bitField0_ &= -3;
            this.data_ = BasicRequestOuterClass.BasicRequest.getDefaultInstance().getData();
        }

        /**
         * Writes field 1 then field 2, each only when its presence bit is set, then any unknown
         * fields kept from parsing, so an unrecognized enum number read in is written back out.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.requestType_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.data_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * The size is cached in memoizedSerializedSize, where -1 means not yet computed. For
         * example, with only ACK (1) set, field 1 costs one tag byte plus one varint byte, giving
         * 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;

            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.requestType_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.data_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Every parseFrom overload passes the default instance as a prototype to the runtime,
         * which fills a new instance through the MERGE_FROM_STREAM branch below; malformed input
         * surfaces as InvalidProtocolBufferException or IOException.
         */
        public static BasicRequestOuterClass.BasicRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, data);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, data);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(InputStream input) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then parses exactly that many bytes as one message.
         */
        public static BasicRequestOuterClass.BasicRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) parseDelimitedFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input);
        }

        public static BasicRequestOuterClass.BasicRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) parseDelimitedFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(CodedInputStream input) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input);
        }

        public static BasicRequestOuterClass.BasicRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BasicRequestOuterClass.BasicRequest) GeneratedMessageLite.parseFrom(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts as a copy of the empty default instance, so nothing is marked present
         * until a setter runs.
         */
        public static BasicRequestOuterClass.BasicRequest.Builder newBuilder() {
            return (BasicRequestOuterClass.BasicRequest.Builder) BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype over the default, so only fields present in the prototype are
         * carried over.
         */
        public static BasicRequestOuterClass.BasicRequest.Builder newBuilder(BasicRequestOuterClass.BasicRequest prototype) {
            return (BasicRequestOuterClass.BasicRequest.Builder) ((BasicRequestOuterClass.BasicRequest.Builder) BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Single entry point through which the lite runtime asks for instances, builders, merging,
         * parsing and the parser; each case is picked by the requested operation.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BasicRequestOuterClass.BasicRequest();
                // A non-null result counts as initialized; no field is checked here, so any
                // instance passes.
                case IS_INITIALIZED:
                    return BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE;
                // Nothing to freeze, since the message holds no lists or maps.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new BasicRequestOuterClass.BasicRequest.Builder();
                // The visitor is given each side's presence flag and value, so a merge takes a
                // field from the other message only when it is present there.
                case VISIT:
                    GeneratedMessageLite.Visitor visit_visitor = (GeneratedMessageLite.Visitor) arg0;
                    BasicRequestOuterClass.BasicRequest visit_other = (BasicRequestOuterClass.BasicRequest) arg1;

                    this.requestType_ = visit_visitor.visitInt(this.hasRequestType(), this.requestType_, visit_other.hasRequestType(), visit_other.requestType_);
                    this.data_ = visit_visitor.visitByteString(this.hasData(), this.data_, visit_other.hasData(), visit_other.data_);
                    // Only a merge ORs the other message's presence bits in, so fields set on
                    // either side stay marked present afterwards.
                    if (visit_visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= visit_other.bitField0_;
                    }

                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            // A tag of 0 means the input is exhausted, which ends the loop.
                            int tag = input.readTag();

                            if (tag != 0) {
                                // Tag 8 is field 1 with varint wire type (1 shifted left 3, or 0);
                                // tag 18 below is field 2 with length-delimited wire type (2
                                // shifted left 3, or 2).
                                if (tag == 8) {
                                    int tmpRaw = input.readEnum();

                                    // A number with no constant, say 13, is saved as an unknown
                                    // varint on field 1 and the presence bit stays clear, so
                                    // hasRequestType is false yet writeTo still re-emits the
                                    // value.
                                    if (BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.forNumber(tmpRaw) == null) {
                                        super.mergeVarintField(1, tmpRaw);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.requestType_ = tmpRaw;
                                    }
                                } else if (tag == 18) {
                                    this.bitField0_ |= 2;
                                    this.data_ = input.readBytes();
                                } else if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException protocolException) {
                            // Checked exceptions are wrapped in RuntimeException because
                            // dynamicMethod cannot throw them; the partly filled message is
                            // attached so the caller can still inspect what was read.
                            throw new RuntimeException(protocolException.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException((new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking creates the parser at most once; the second null test
                    // inside the lock stops two threads from both building one.
                    if (BasicRequestOuterClass.BasicRequest.PARSER == null) {
                        synchronized (BasicRequestOuterClass.BasicRequest.class) {
                            if (BasicRequestOuterClass.BasicRequest.PARSER == null) {
                                BasicRequestOuterClass.BasicRequest.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return BasicRequestOuterClass.BasicRequest.PARSER;
                default:
                    // Any operation not handled above is refused rather than silently ignored.
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // The default instance is published first and then made immutable; it has both
            // presence bits clear and empty data, and serves as the shared prototype for parsing
            // and builders.
            BasicRequestOuterClass.BasicRequest defaultInstance = new BasicRequestOuterClass.BasicRequest();

            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static BasicRequestOuterClass.BasicRequest getDefaultInstance() {
            return BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE;
        }

        /**
         * Goes through GET_PARSER, so the first call triggers the lazy parser creation.
         */
        public static Parser<BasicRequestOuterClass.BasicRequest> parser() {
            return BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Each mutator calls copyOnWrite first, so the builder edits a private copy and messages
         * already built from it keep their values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BasicRequestOuterClass.BasicRequest, BasicRequestOuterClass.BasicRequest.Builder> implements BasicRequestOuterClass.BasicRequestOrBuilder {

            /**
             * Private, so builders come only from newBuilder or the NEW_BUILDER branch.
             */
            private Builder() {
                super(BasicRequestOuterClass.BasicRequest.DEFAULT_INSTANCE);
            }

            public boolean hasRequestType() {
                return ((BasicRequestOuterClass.BasicRequest) this.instance).hasRequestType();
            }

            public BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES getRequestType() {
                return ((BasicRequestOuterClass.BasicRequest) this.instance).getRequestType();
            }

            public BasicRequestOuterClass.BasicRequest.Builder setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES value) {
                this.copyOnWrite();
                ((BasicRequestOuterClass.BasicRequest) this.instance).setRequestType(value);
                return this;
            }

            public BasicRequestOuterClass.BasicRequest.Builder clearRequestType() {
                this.copyOnWrite();
                ((BasicRequestOuterClass.BasicRequest) this.instance).clearRequestType();
                return this;
            }

            public boolean hasData() {
                return ((BasicRequestOuterClass.BasicRequest) this.instance).hasData();
            }

            public ByteString getData() {
                return ((BasicRequestOuterClass.BasicRequest) this.instance).getData();
            }

            /**
             * A null value makes the message's setData throw NullPointerException after the copy
             * has been made.
             */
            public BasicRequestOuterClass.BasicRequest.Builder setData(ByteString value) {
                this.copyOnWrite();
                ((BasicRequestOuterClass.BasicRequest) this.instance).setData(value);
                return this;
            }

            public BasicRequestOuterClass.BasicRequest.Builder clearData() {
                this.copyOnWrite();
                ((BasicRequestOuterClass.BasicRequest) this.instance).clearData();
                return this;
            }
        }

        /**
         * Declaration order differs from the wire numbers (DIAG_ALARM_ALERT_STATUS is 11 but
         * listed seventh), so ordinal() does not match; use getNumber and forNumber to convert.
         */
        public static enum BASIC_REQUEST_TYPES implements Internal.EnumLite {

            UNKNOWN(0), ACK(1), NACK(2), BMS_BATTERY_INFO(3), BMS_HISTORY(4), BMS_ESR_INFO(5), BMS_ALERTS(6), DIAG_ALARM_ALERT_STATUS(11), DIAG_DTC_LIST(7), DIAG_CHARGER_FAULT_LIST(8), INFO_ASSET_ID(9), INFO_SERIAL_NUMBER(10), SERVICE_CONNECT(12);

            public static final int UNKNOWN_VALUE = 0;
            public static final int ACK_VALUE = 1;
            public static final int NACK_VALUE = 2;
            public static final int BMS_BATTERY_INFO_VALUE = 3;
            public static final int BMS_HISTORY_VALUE = 4;
            public static final int BMS_ESR_INFO_VALUE = 5;
            public static final int BMS_ALERTS_VALUE = 6;
            public static final int DIAG_ALARM_ALERT_STATUS_VALUE = 11;
            public static final int DIAG_DTC_LIST_VALUE = 7;
            public static final int DIAG_CHARGER_FAULT_LIST_VALUE = 8;
            public static final int INFO_ASSET_ID_VALUE = 9;
            public static final int INFO_SERIAL_NUMBER_VALUE = 10;
            public static final int SERVICE_CONNECT_VALUE = 12;
            /**
             * Lookup the runtime uses to turn wire numbers into constants; it simply defers to
             * forNumber.
             */
            private static final Internal.EnumLiteMap<BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES> internalValueMap = new Internal.EnumLiteMap<BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES>() {
                public BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES findValueByNumber(int number) {
                    return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            /**
             * Kept as an alias of forNumber, with the same null result for unknown numbers.
             */
            @Deprecated
            public static BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number not listed, such as 13 or -1; callers in this class
             * treat null as unrecognized.
             */
            public static BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES forNumber(int value) {
                switch (value) {
                    case 0:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.UNKNOWN;
                    case 1:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.ACK;
                    case 2:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.NACK;
                    case 3:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.BMS_BATTERY_INFO;
                    case 4:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.BMS_HISTORY;
                    case 5:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.BMS_ESR_INFO;
                    case 6:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.BMS_ALERTS;
                    case 7:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.DIAG_DTC_LIST;
                    case 8:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.DIAG_CHARGER_FAULT_LIST;
                    case 9:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.INFO_ASSET_ID;
                    case 10:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.INFO_SERIAL_NUMBER;
                    case 11:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.DIAG_ALARM_ALERT_STATUS;
                    case 12:
                        return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.SERVICE_CONNECT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES> internalGetValueMap() {
                return BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.internalValueMap;
            }

            private BASIC_REQUEST_TYPES(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code can take either without caring
     * whether it is still mutable.
     */
    public interface BasicRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasRequestType();

        BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES getRequestType();

        boolean hasData();

        ByteString getData();
    }
}
