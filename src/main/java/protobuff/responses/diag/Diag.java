/*
 * Defines three protobuf-lite messages of diagnostic data: DtcList holds a repeated list of
 * unsigned numbers, ChargerFaultList a repeated list of nested FaultCode messages with two
 * optional unsigned numbers each, and AlarmAlertStatus four optional flags. Each keeps a frozen
 * default instance that seeds its builders, and builder setters call copyOnWrite and then a
 * private mutator on the builder's instance. dynamicMethod serves the library's requests to
 * create, merge, parse and supply a lazily created parser. Optional fields record presence as bits
 * in bitField0_; repeated fields start as shared empty lists, copied before their first append.
 */
package protobuff.responses.diag;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Diagnostic payloads of the envelope. The field numbers inside these messages were chosen for
 * this project (1, 2, ... in declaration order); all fields are proto2 optional or repeated.
 */
public final class Diag {
    private Diag() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * repeated uint32 dtc_number = 1.
     */
    public static final class DtcList extends GeneratedMessageLite<DtcList, DtcList.Builder> {
        public static final int DTC_NUMBER_FIELD_NUMBER = 1;
        private static final DtcList DEFAULT_INSTANCE = new DtcList();
        private static volatile Parser<DtcList> PARSER;
        /**
         * Starts as the library's shared empty list, which cannot be modified; it is replaced by a
         * mutable copy before the first append and frozen again by MAKE_IMMUTABLE.
         */
        private Internal.IntList dtcNumber_ = emptyIntList();

        private DtcList() {
        }

        /**
         * Returns the stored list itself, not a copy, and on a built message that list is frozen,
         * so callers must not add to it. Values are uint32 held in int, so numbers from 2^31 up
         * read as negative.
         */
        public List<Integer> getDtcNumberList() {
            return this.dtcNumber_;
        }

        private void ensureDtcNumberIsMutable() {
            // Copies only when the current list is frozen, so a run of appends copies at most
            // once: of three addDtcNumber calls on a new builder, the first copies the empty list
            // and the next two append in place.
            if (!this.dtcNumber_.isModifiable()) {
                this.dtcNumber_ = GeneratedMessageLite.mutableCopy(this.dtcNumber_);
            }
        }

        private void addDtcNumber(int value) {
            ensureDtcNumberIsMutable();
            this.dtcNumber_.addInt(value);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Each element is written with its own tag 8, unpacked, even though parsing also
            // accepts the packed form; for [5, 300] the bytes are 08 05 08 AC 02.
            for (int i = 0; i < this.dtcNumber_.size(); i++) {
                codedOutputStream.writeUInt32(1, this.dtcNumber_.getInt(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int dataSize = 0;
            for (int i = 0; i < this.dtcNumber_.size(); i++) {
                // Counts only the value bytes here, and the tags are added below. For [5, 300], 5
                // takes 1 byte and 300 takes 2 (AC 02), so dataSize is 3 and the total with two
                // tag bytes is 5, matching writeTo.
                dataSize += CodedOutputStream.computeUInt32SizeNoTag(this.dtcNumber_.getInt(i));
            }
            // One tag byte per element, since the list is written unpacked.
            int serializedSize = dataSize + this.dtcNumber_.size() + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DtcList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new DtcList();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list when the message is built, so any later append through
                    // ensureDtcNumberIsMutable works on a copy.
                    this.dtcNumber_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    DtcList dtcList = (DtcList) secondArgument;
                    // With the merge visitor, visitIntList appends the other message's numbers
                    // after this one's, keeping duplicates: merging [1] with [2, 3] gives [1, 2,
                    // 3].
                    this.dtcNumber_ = visitor.visitIntList(this.dtcNumber_, dtcList.dtcNumber_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                // Reached on tag 8, field 1 as a single varint: (1 << 3) | 0 = 8.
                                ensureDtcNumberIsMutable();
                                this.dtcNumber_.addInt(codedInputStream.readUInt32());
                            } else if (readTag == 10) {
                                // The packed form of field 1 is accepted as well.
                                int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // Reached on tag 10, (1 << 3) | 2, the length-delimited form.
                                // pushLimit above confines reading to the run's length prefix and
                                // returns the outer limit, which popLimit restores once the run is
                                // used up; for 0A 03 05 AC 02 the run is 3 bytes.
                                ensureDtcNumberIsMutable();
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    // Each value in the run is one varint with no tag, so the
                                    // example run yields 5 and then 300, and the loop stops
                                    // exactly at the run's end.
                                    this.dtcNumber_.addInt(codedInputStream.readUInt32());
                                }
                                codedInputStream.popLimit(limit);
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                // Stops on an end-group tag; every other unrecognised field is
                                // kept among unknown fields and written back by writeTo.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so a parse failure
                            // leaves as a RuntimeException around an
                            // InvalidProtocolBufferException holding the partly read DtcList.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Created once on first request, under the class lock with a second null
                    // check; volatile publishes it to other threads.
                    if (PARSER == null) {
                        synchronized (DtcList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<DtcList>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM, the branches that break, both return
            // DEFAULT_INSTANCE from here.
            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen at class load, list included, so the default instance always reports an empty
            // list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static DtcList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DtcList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DtcList, Builder> {
            private Builder() {
                super(DtcList.DEFAULT_INSTANCE);
            }

            public Builder addDtcNumber(int value) {
                // copyOnWrite first, so a DtcList already returned by build() keeps its numbers.
                copyOnWrite();
                this.instance.addDtcNumber(value);
                return this;
            }
        }
    }

    /**
     * repeated FaultCode fault_codes = 1.
     */
    public static final class ChargerFaultList extends GeneratedMessageLite<ChargerFaultList, ChargerFaultList.Builder> {
        public static final int FAULT_CODES_FIELD_NUMBER = 1;
        private static final ChargerFaultList DEFAULT_INSTANCE = new ChargerFaultList();
        private static volatile Parser<ChargerFaultList> PARSER;
        /**
         * Starts as the shared frozen empty list and holds built FaultCode messages, one per
         * fault, in the order they were added or parsed.
         */
        private Internal.ProtobufList<FaultCode> faultCodes_ = emptyProtobufList();

        private ChargerFaultList() {
        }

        /**
         * optional uint32 spn = 1; optional uint32 fmi = 2.
         */
        public static final class FaultCode extends GeneratedMessageLite<FaultCode, FaultCode.Builder> {
            public static final int SPN_FIELD_NUMBER = 1;
            public static final int FMI_FIELD_NUMBER = 2;
            private static final FaultCode DEFAULT_INSTANCE = new FaultCode();
            private static volatile Parser<FaultCode> PARSER;
            /**
             * Bit 1 marks spn as set and bit 2 marks fmi; a field left unset reads 0 from its
             * getter, and only hasSpn or hasFmi tell that apart from an explicit 0.
             */
            private int bitField0_;
            private int spn_;
            private int fmi_;

            private FaultCode() {
            }

            public boolean hasSpn() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * The uint32 is held in a Java int, so values from 2^31 up come back negative;
             * 4294967295 reads as -1.
             */
            public int getSpn() {
                return this.spn_;
            }

            /**
             * Reached only through the builder; setting 0 still sets the bit, so the field is
             * written.
             */
            private void setSpn(int value) {
                this.bitField0_ |= 1;
                this.spn_ = value;
            }

            public boolean hasFmi() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getFmi() {
                return this.fmi_;
            }

            private void setFmi(int value) {
                this.bitField0_ |= 2;
                this.fmi_ = value;
            }

            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                // Fields are written in field-number order and only when their bit is set, so an
                // empty FaultCode writes nothing but its unknown fields.
                if ((this.bitField0_ & 1) == 1) {
                    codedOutputStream.writeUInt32(1, this.spn_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    codedOutputStream.writeUInt32(2, this.fmi_);
                }
                this.unknownFields.writeTo(codedOutputStream);
            }

            public int getSerializedSize() {
                int memoized = this.memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                // Worked example with spn 520 and fmi 3: computeUInt32Size(1, 520) is 1 tag byte
                // plus 2 value bytes because 520 needs 10 bits, and computeUInt32Size(2, 3) is 1
                // plus 1, so the total is 5 before unknown fields.
                int size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size = 0 + CodedOutputStream.computeUInt32Size(1, this.spn_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, this.fmi_);
                }
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = serializedSize;
                return serializedSize;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(FaultCode prototype) {
                // Merges prototype into a fresh builder, so its set fields and their presence bits
                // are copied over.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new FaultCode();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    case VISIT:
                        Visitor visitor = (Visitor) firstArgument;
                        FaultCode faultCode = (FaultCode) secondArgument;
                        // Each field is visited with both presence flags; under a merge, a field
                        // the other message has set replaces this one's value, and the bitField0_
                        // OR below marks it present.
                        this.spn_ = visitor.visitInt(hasSpn(), this.spn_, faultCode.hasSpn(), faultCode.spn_);
                        this.fmi_ = visitor.visitInt(hasFmi(), this.fmi_, faultCode.hasFmi(), faultCode.fmi_);
                        if (visitor == MergeFromVisitor.INSTANCE) {
                            this.bitField0_ |= faultCode.bitField0_;
                        }
                        return this;
                    case MERGE_FROM_STREAM:
                        CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                        boolean done = false;
                        while (!done) {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 8) {
                                    // Tag 8 is spn, field 1 as a varint; the tag 16 branch below
                                    // is fmi, (2 << 3) | 0.
                                    this.bitField0_ |= 1;
                                    this.spn_ = codedInputStream.readUInt32();
                                } else if (readTag == 16) {
                                    this.bitField0_ |= 2;
                                    this.fmi_ = codedInputStream.readUInt32();
                                } else if (!parseUnknownField(readTag, codedInputStream)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // The partly read FaultCode travels with the error, so fields
                                // parsed before the failure stay available on it.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        break;
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (FaultCode.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<FaultCode>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            static {
                // Frozen at class load; every FaultCode builder starts from this instance.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static FaultCode getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<FaultCode> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static final class Builder extends GeneratedMessageLite.Builder<FaultCode, Builder> {
                private Builder() {
                    super(FaultCode.DEFAULT_INSTANCE);
                }

                public Builder setSpn(int value) {
                    copyOnWrite();
                    this.instance.setSpn(value);
                    return this;
                }

                public Builder setFmi(int value) {
                    copyOnWrite();
                    this.instance.setFmi(value);
                    return this;
                }
            }
        }

        /**
         * Returns the stored list, which is frozen once the message is built, so adding to it
         * fails.
         */
        public List<FaultCode> getFaultCodesList() {
            return this.faultCodes_;
        }

        private void ensureFaultCodesIsMutable() {
            // Copied only when frozen, so consecutive appends on one builder copy at most once.
            if (!this.faultCodes_.isModifiable()) {
                this.faultCodes_ = GeneratedMessageLite.mutableCopy(this.faultCodes_);
            }
        }

        private void addFaultCodes(FaultCode.Builder builderForValue) {
            ensureFaultCodesIsMutable();
            // build() runs at the time of the call, so changes made to the passed builder
            // afterwards do not reach the stored FaultCode.
            this.faultCodes_.add(builderForValue.build());
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.faultCodes_.size(); i++) {
                // Each element goes out as tag 10 (field 1, length-delimited), then a length
                // varint, then the FaultCode's own bytes.
                codedOutputStream.writeMessage(1, this.faultCodes_.get(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            for (int i = 0; i < this.faultCodes_.size(); i++) {
                // computeMessageSize adds the tag byte and the length varint to the nested size: a
                // 5-byte FaultCode costs 1 + 1 + 5 = 7 bytes, and two of them give 14.
                size += CodedOutputStream.computeMessageSize(1, this.faultCodes_.get(i));
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChargerFaultList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChargerFaultList();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezing the list on build makes any later append go through a fresh copy.
                    this.faultCodes_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    ChargerFaultList chargerFaultList = (ChargerFaultList) secondArgument;
                    // With the merge visitor, visitList appends the other message's fault codes
                    // after this one's, keeping duplicates.
                    this.faultCodes_ = visitor.visitList(this.faultCodes_, chargerFaultList.faultCodes_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                    // The extension registry is handed on to each nested FaultCode parse.
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) secondArgument;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                ensureFaultCodesIsMutable();
                                // Reached on tag 10; readMessage reads the length prefix, parses
                                // that many bytes as a FaultCode through its own
                                // MERGE_FROM_STREAM, and then restores the outer limit.
                                this.faultCodes_.add(codedInputStream.readMessage(FaultCode.parser(), extensionRegistryLite));
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ChargerFaultList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ChargerFaultList>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Frozen at class load, list included, so the default instance always reports an empty
            // fault list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChargerFaultList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChargerFaultList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChargerFaultList, Builder> {
            private Builder() {
                super(ChargerFaultList.DEFAULT_INSTANCE);
            }

            public Builder addFaultCodes(FaultCode.Builder builderForValue) {
                copyOnWrite();
                this.instance.addFaultCodes(builderForValue);
                return this;
            }
        }
    }

    /**
     * optional bool machine_alarm_active = 1; machine_alert_active = 2; charger_alarm_active = 3;
     * charger_alert_active = 4.
     */
    public static final class AlarmAlertStatus extends GeneratedMessageLite<AlarmAlertStatus, AlarmAlertStatus.Builder> {
        public static final int MACHINE_ALARM_ACTIVE_FIELD_NUMBER = 1;
        public static final int MACHINE_ALERT_ACTIVE_FIELD_NUMBER = 2;
        public static final int CHARGER_ALARM_ACTIVE_FIELD_NUMBER = 3;
        public static final int CHARGER_ALERT_ACTIVE_FIELD_NUMBER = 4;
        private static final AlarmAlertStatus DEFAULT_INSTANCE = new AlarmAlertStatus();
        private static volatile Parser<AlarmAlertStatus> PARSER;
        /**
         * One presence bit per flag: 1 machine alarm, 2 machine alert, 4 charger alarm, 8 charger
         * alert. A flag whose bit is clear reads false, the same as an explicit false, so use the
         * has methods to tell them apart.
         */
        private int bitField0_;
        private boolean machineAlarmActive_;
        private boolean machineAlertActive_;
        private boolean chargerAlarmActive_;
        private boolean chargerAlertActive_;

        private AlarmAlertStatus() {
        }

        public boolean hasMachineAlarmActive() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean getMachineAlarmActive() {
            return this.machineAlarmActive_;
        }

        private void setMachineAlarmActive(boolean value) {
            // Sets the bit even for false, so an explicit false is written and survives a round
            // trip.
            this.bitField0_ |= 1;
            this.machineAlarmActive_ = value;
        }

        public boolean hasMachineAlertActive() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean getMachineAlertActive() {
            return this.machineAlertActive_;
        }

        private void setMachineAlertActive(boolean value) {
            this.bitField0_ |= 2;
            this.machineAlertActive_ = value;
        }

        public boolean hasChargerAlarmActive() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getChargerAlarmActive() {
            return this.chargerAlarmActive_;
        }

        private void setChargerAlarmActive(boolean value) {
            this.bitField0_ |= 4;
            this.chargerAlarmActive_ = value;
        }

        public boolean hasChargerAlertActive() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean getChargerAlertActive() {
            return this.chargerAlertActive_;
        }

        private void setChargerAlertActive(boolean value) {
            this.bitField0_ |= 8;
            this.chargerAlertActive_ = value;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Each set flag costs two bytes, its tag and a 0 or 1 byte; nothing is written for a
            // flag that was never set.
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBool(1, this.machineAlarmActive_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBool(2, this.machineAlertActive_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBool(3, this.chargerAlarmActive_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBool(4, this.chargerAlertActive_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Worked example: machine alarm set to true and charger alert set to false give
            // computeBoolSize 2 each, so 4 bytes; all four flags set give 8.
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBoolSize(1, this.machineAlarmActive_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBoolSize(2, this.machineAlertActive_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.chargerAlarmActive_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBoolSize(4, this.chargerAlertActive_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AlarmAlertStatus prototype) {
            // newBuilder(prototype) copies the prototype's set flags together with their presence
            // bits.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AlarmAlertStatus();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    AlarmAlertStatus other = (AlarmAlertStatus) secondArgument;
                    // Under a merge, each flag the other message has set, true or false, replaces
                    // this one's value, and flags it left unset keep this message's values.
                    this.machineAlarmActive_ = visitor.visitBoolean(hasMachineAlarmActive(), this.machineAlarmActive_, other.hasMachineAlarmActive(), other.machineAlarmActive_);
                    this.machineAlertActive_ = visitor.visitBoolean(hasMachineAlertActive(), this.machineAlertActive_, other.hasMachineAlertActive(), other.machineAlertActive_);
                    this.chargerAlarmActive_ = visitor.visitBoolean(hasChargerAlarmActive(), this.chargerAlarmActive_, other.hasChargerAlarmActive(), other.chargerAlarmActive_);
                    this.chargerAlertActive_ = visitor.visitBoolean(hasChargerAlertActive(), this.chargerAlertActive_, other.hasChargerAlertActive(), other.chargerAlertActive_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // Presence bits are ORed only on a merge; other visitors leave bitField0_
                        // as it is.
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type,
                                // field number << 3; readBool treats any nonzero varint as true.
                                this.bitField0_ |= 1;
                                this.machineAlarmActive_ = codedInputStream.readBool();
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.machineAlertActive_ = codedInputStream.readBool();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.chargerAlarmActive_ = codedInputStream.readBool();
                            } else if (readTag == 32) {
                                this.bitField0_ |= 8;
                                this.chargerAlertActive_ = codedInputStream.readBool();
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // An IOException from the stream is turned into an
                            // InvalidProtocolBufferException first, so callers always see that
                            // type as the cause.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (AlarmAlertStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AlarmAlertStatus>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AlarmAlertStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AlarmAlertStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AlarmAlertStatus, Builder> {
            private Builder() {
                super(AlarmAlertStatus.DEFAULT_INSTANCE);
            }

            public Builder setMachineAlarmActive(boolean value) {
                copyOnWrite();
                // Each setter copies the instance first if it was already built, then sets the
                // value and its presence bit together.
                this.instance.setMachineAlarmActive(value);
                return this;
            }

            public Builder setMachineAlertActive(boolean value) {
                copyOnWrite();
                this.instance.setMachineAlertActive(value);
                return this;
            }

            public Builder setChargerAlarmActive(boolean value) {
                copyOnWrite();
                this.instance.setChargerAlarmActive(value);
                return this;
            }

            public Builder setChargerAlertActive(boolean value) {
                copyOnWrite();
                this.instance.setChargerAlertActive(value);
                return this;
            }
        }
    }
}
