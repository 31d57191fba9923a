/*
 * Defines three protocol-buffer lite message classes. ServiceConnect has eight fields: six uint32
 * values, one string and one nested ServiceConnectFeatures message of five boolean flags.
 * MachineInfo has two strings, and each message has an interface for reading values that both the
 * message and its Builder implement. Each message keeps its values in private fields plus a
 * bitField0_ integer whose bits record which fields were set, and writeTo, getSerializedSize and
 * the stream parser all test those bits. Parsing enters through the static parseFrom overloads,
 * which pass the frozen DEFAULT_INSTANCE to the library. The library then calls back into
 * dynamicMethod to create a mutable instance and fill it tag by tag, while changes go through
 * Builder objects that forward to the message's setters.
 */
package protobuff.responses;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves only as a container for the message classes and their interfaces and carries no state of
 * its own.
 */
public final class MachineInfoOuterClass {
    /**
     * Private and empty, so the holder itself can never be instantiated; everything used from it
     * is static or nested.
     */
    private MachineInfoOuterClass() {
    }

    /**
     * Has an empty body because none of the messages in this holder declare extensions, so calling
     * it leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Message with fields numbered 1 to 8. Presence of each field is tracked by one bit of
     * bitField0_, from bit value 1 for field 1 up to 128 for field 8, so a field explicitly set to
     * 0 can still be told apart from one never set.
     */
    public static final class ServiceConnect extends GeneratedMessageLite<ServiceConnect, ServiceConnect.Builder> implements ServiceConnectOrBuilder {

        /**
         * Field numbers used on the wire; they must agree with the tags decoded in dynamicMethod,
         * where a tag is field number << 3 | wire type, e.g. field 8 as a length-delimited message
         * gives 8 << 3 | 2 = 66.
         */
        public static final int SERVICE_CONNECT_FEATURES_FIELD_NUMBER = 8;
        /**
         * Shared prototype with no fields set; it is frozen in the static block and serves as the
         * template for parsing, for new builders and for the value a cleared string field returns
         * to.
         */
        private static final ServiceConnect DEFAULT_INSTANCE = new ServiceConnect();
        public static final int VEHICLE_BRAND_FIELD_NUMBER = 5;
        public static final int VEHICLE_MARKET_FIELD_NUMBER = 3;
        public static final int VEHICLE_MODEL_FIELD_NUMBER = 2;
        public static final int VEHICLE_OWNER_FIELD_NUMBER = 6;
        public static final int VEHICLE_SOFTWARE_VERSION_STRING_FIELD_NUMBER = 7;
        public static final int VEHICLE_TYPE_FIELD_NUMBER = 1;
        public static final int VEHICLE_VERSION_FIELD_NUMBER = 4;
        /**
         * Created lazily in the GET_PARSER branch of dynamicMethod; volatile so the double-checked
         * locking there hands other threads a fully constructed parser.
         */
        private static volatile Parser<ServiceConnect> PARSER;
        /**
         * Presence bits: 1 type, 2 model, 4 market, 8 version, 16 brand, 32 owner, 64 software
         * version string, 128 features. Getters return the stored value whatever the bit says, so
         * the has methods are the only way to tell unset from zero.
         */
        private int bitField0_;
        /**
         * Stays null until the field is set or parsed; getServiceConnectFeatures substitutes the
         * default instance so readers never receive null.
         */
        private ServiceConnectFeatures serviceConnectFeatures_;
        private int vehicleBrand_;
        private int vehicleMarket_;
        private int vehicleModel_;
        private int vehicleOwner_;
        private int vehicleType_;
        private int vehicleVersion_;
        /**
         * Starts equal to the default instance's value, which is also what
         * clearVehicleSoftwareVersionString restores.
         */
        private String vehicleSoftwareVersionString_ = "";

        /**
         * Private, so instances come only from DEFAULT_INSTANCE, the NEW_MUTABLE_INSTANCE branch
         * of dynamicMethod, or the parse and builder paths built on them.
         */
        private ServiceConnect() {
        }

        /**
         * Tests bit value 1; true after setVehicleType or after tag 8 was parsed, even when the
         * stored value is 0.
         */
        public boolean hasVehicleType() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getVehicleType() {
            return this.vehicleType_;
        }

        /**
         * Private, so callers reach it only through Builder.setVehicleType, which calls
         * copyOnWrite first. It sets the presence bit as well as the value.
         */
        private void setVehicleType(int value) {
            this.bitField0_ |= 1;
            this.vehicleType_ = value;
        }

        private void clearVehicleType() {
            // -2 is ~1 in two's complement, so only bit value 1 drops; e.g. bitField0_ 0b1011
            // becomes 0b1010 and every other field keeps its presence.
            this.bitField0_ &= -2;
            this.vehicleType_ = 0;
        }

        public boolean hasVehicleModel() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getVehicleModel() {
            return this.vehicleModel_;
        }

        private void setVehicleModel(int value) {
            this.bitField0_ |= 2;
            this.vehicleModel_ = value;
        }

        private void clearVehicleModel() {
            // -3 is ~2, so only the model bit is cleared and the value returns to 0.
            this.bitField0_ &= -3;
            this.vehicleModel_ = 0;
        }

        public boolean hasVehicleMarket() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getVehicleMarket() {
            return this.vehicleMarket_;
        }

        private void setVehicleMarket(int value) {
            this.bitField0_ |= 4;
            this.vehicleMarket_ = value;
        }

        private void clearVehicleMarket() {
            // -5 is ~4, clearing just the market bit.
            this.bitField0_ &= -5;
            this.vehicleMarket_ = 0;
        }

        public boolean hasVehicleVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getVehicleVersion() {
            return this.vehicleVersion_;
        }

        private void setVehicleVersion(int value) {
            this.bitField0_ |= 8;
            this.vehicleVersion_ = value;
        }

        private void clearVehicleVersion() {
            // -9 is ~8, clearing just the version bit.
            this.bitField0_ &= -9;
            this.vehicleVersion_ = 0;
        }

        public boolean hasVehicleBrand() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getVehicleBrand() {
            return this.vehicleBrand_;
        }

        private void setVehicleBrand(int value) {
            this.bitField0_ |= 16;
            this.vehicleBrand_ = value;
        }

        private void clearVehicleBrand() {
            // -17 is ~16, clearing just the brand bit.
            this.bitField0_ &= -17;
            this.vehicleBrand_ = 0;
        }

        public boolean hasVehicleOwner() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getVehicleOwner() {
            return this.vehicleOwner_;
        }

        private void setVehicleOwner(int value) {
            this.bitField0_ |= 32;
            this.vehicleOwner_ = value;
        }

        private void clearVehicleOwner() {
            // -33 is ~32, clearing just the owner bit.
            this.bitField0_ &= -33;
            this.vehicleOwner_ = 0;
        }

        public boolean hasVehicleSoftwareVersionString() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getVehicleSoftwareVersionString() {
            return this.vehicleSoftwareVersionString_;
        }

        /**
         * Encodes the stored String as UTF-8 into a new ByteString on every call, so repeated
         * calls repeat the encoding work.
         */
        public ByteString getVehicleSoftwareVersionStringBytes() {
            return ByteString.copyFromUtf8(this.vehicleSoftwareVersionString_);
        }

        /**
         * Null is rejected with NullPointerException before the presence bit or the value is
         * touched, so a failed call leaves the message as it was.
         */
        private void setVehicleSoftwareVersionString(String value) {
            if (value != null) {
                this.bitField0_ |= 64;
                this.vehicleSoftwareVersionString_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearVehicleSoftwareVersionString() {
            // -65 is ~64; the value is then taken from the frozen default instance so a cleared
            // field reads the same as one never set.
            this.bitField0_ &= -65;
            this.vehicleSoftwareVersionString_ = getDefaultInstance().getVehicleSoftwareVersionString();
        }

        /**
         * Decodes the bytes as UTF-8 and keeps only the resulting String; null is rejected the
         * same way as in the String setter.
         */
        private void setVehicleSoftwareVersionStringBytes(ByteString byteString) {
            if (byteString != null) {
                this.bitField0_ |= 64;
                this.vehicleSoftwareVersionString_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public boolean hasServiceConnectFeatures() {
            return (this.bitField0_ & 128) == 128;
        }

        /**
         * Never returns null: an unset field yields the shared default instance, whose has methods
         * all report false.
         */
        public ServiceConnectFeatures getServiceConnectFeatures() {
            ServiceConnectFeatures serviceConnectFeatures = this.serviceConnectFeatures_;
            return serviceConnectFeatures == null ? ServiceConnectFeatures.getDefaultInstance() : serviceConnectFeatures;
        }

        /**
         * Stores the given reference and only then sets bit value 128; a null argument throws
         * before either step.
         */
        private void setServiceConnectFeatures(ServiceConnectFeatures serviceConnectFeatures) {
            if (serviceConnectFeatures != null) {
                this.serviceConnectFeatures_ = serviceConnectFeatures;
                this.bitField0_ |= 128;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores whatever builder.build() returns at the time of the call; a null builder fails at
         * that call with a NullPointerException instead of at an explicit check.
         */
        private void setServiceConnectFeatures(ServiceConnectFeatures.Builder builder) {
            this.serviceConnectFeatures_ = builder.build();
            this.bitField0_ |= 128;
        }

        /**
         * When nothing or only the default instance is held, the argument replaces it outright.
         * Otherwise a builder seeded from the current value merges the argument over it, so fields
         * set in the argument win and fields set only in the current value survive. For example,
         * current {remoteControl=true} merged with {vehicleStatus=false} gives both fields set.
         * Bit value 128 is set in both cases.
         */
        private void mergeServiceConnectFeatures(ServiceConnectFeatures serviceConnectFeatures) {
            ServiceConnectFeatures currentFeatures = this.serviceConnectFeatures_;
            if (currentFeatures == null || currentFeatures == ServiceConnectFeatures.getDefaultInstance()) {
                this.serviceConnectFeatures_ = serviceConnectFeatures;
            } else {
                // buildPartial returns the merged result without the initialization check that
                // build would run.
                this.serviceConnectFeatures_ = (ServiceConnectFeatures) ((ServiceConnectFeatures.Builder) ServiceConnectFeatures.newBuilder(this.serviceConnectFeatures_).mergeFrom(serviceConnectFeatures)).buildPartial();
            }
            this.bitField0_ |= 128;
        }

        private void clearServiceConnectFeatures() {
            // Dropping the reference makes getServiceConnectFeatures fall back to the default
            // instance; -129 is ~128, clearing only the features bit.
            this.serviceConnectFeatures_ = null;
            this.bitField0_ &= -129;
        }

        /**
         * Writes fields in ascending field-number order and only those whose presence bit is set,
         * so an unset field costs no bytes while an explicit 0 is still written. Unknown fields
         * kept from parsing go last, so fields this class doesn't decode survive a parse and write
         * round trip.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(1, this.vehicleType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.vehicleModel_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeUInt32(3, this.vehicleMarket_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeUInt32(4, this.vehicleVersion_);
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeUInt32(5, this.vehicleBrand_);
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.writeUInt32(6, this.vehicleOwner_);
            }
            if ((this.bitField0_ & 64) == 64) {
                // Reads through the getter, as getSerializedSize does, so the size computed and
                // the bytes written come from the same value.
                codedOutputStream.writeString(7, getVehicleSoftwareVersionString());
            }
            if ((this.bitField0_ & 128) == 128) {
                // Written as a length-delimited nested message: tag 66, the nested byte length,
                // then the features' own encoding.
                codedOutputStream.writeMessage(8, getServiceConnectFeatures());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Caches its result in memoizedSerializedSize, where -1 means not yet computed; nothing
         * here resets that cache, so the result assumes the message doesn't change after the first
         * call. Example: only vehicleType_ = 5 set and no unknown fields gives one tag byte plus
         * one varint byte, a size of 2.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Plain assignment works here because size is still 0 at this point; it gives the
                // same result as +=.
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.vehicleType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.vehicleModel_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(3, this.vehicleMarket_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt32Size(4, this.vehicleVersion_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeUInt32Size(5, this.vehicleBrand_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeUInt32Size(6, this.vehicleOwner_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeStringSize(7, getVehicleSoftwareVersionString());
            }
            if ((this.bitField0_ & 128) == 128) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own serialized size.
                size += CodedOutputStream.computeMessageSize(8, getServiceConnectFeatures());
            }
            // Unknown fields are counted too because writeTo emits them after the known fields.
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Passes DEFAULT_INSTANCE to the library as the prototype; a fresh instance is created and
         * filled through the MERGE_FROM_STREAM branch of dynamicMethod. Malformed input raises
         * InvalidProtocolBufferException.
         */
        public static ServiceConnect parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        /**
         * The registry is handed on to the library along with the bytes; since no extensions are
         * declared here, fields are decoded the same way with or without it.
         */
        public static ServiceConnect parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * Parses the whole array as one message; trailing bytes are not left over for another
         * message.
         */
        public static ServiceConnect parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ServiceConnect parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        /**
         * Consumes the stream up to its end as a single message, so it doesn't suit streams
         * carrying several messages back to back.
         */
        public static ServiceConnect parseFrom(InputStream inputStream) throws IOException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ServiceConnect parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written back
         * to back on one stream can be read one call at a time.
         */
        public static ServiceConnect parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ServiceConnect) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ServiceConnect parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ServiceConnect) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from a stream the caller already wraps, which lets several parses share one
         * CodedInputStream and its limits.
         */
        public static ServiceConnect parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ServiceConnect parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ServiceConnect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Starts a builder from the default instance, so every field begins unset.
         */
        public static Builder newBuilder() {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
        }

        /**
         * Copies the fields set in the given message into a fresh builder through mergeFrom;
         * fields unset there stay unset in the builder.
         */
        public static Builder newBuilder(ServiceConnect serviceConnect) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(serviceConnect);
        }

        /**
         * Single entry point that the lite base class calls for per-type operations, chosen by
         * methodToInvoke. The two Object arguments mean different things per branch, e.g. a
         * visitor and another message for VISIT, a stream and a registry for MERGE_FROM_STREAM.
         * Branches that break fall through to returning DEFAULT_INSTANCE at the end.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                // Gives the base class a blank mutable message to parse or merge into; it never
                // returns the shared default itself.
                case NEW_MUTABLE_INSTANCE:
                    return new ServiceConnect();
                // A non-null result tells the base class the message is initialized; no field in
                // this message is checked here, so the answer never changes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing needs freezing because the message holds no repeated or map fields, so
                // this branch does no work.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Applies the visitor to each field pair in turn, passing both presence flags and
                // both values so the visitor can choose the result field by field.
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    ServiceConnect serviceConnect = (ServiceConnect) secondArgument;
                    this.vehicleType_ = visitor.visitInt(hasVehicleType(), this.vehicleType_, serviceConnect.hasVehicleType(), serviceConnect.vehicleType_);
                    this.vehicleModel_ = visitor.visitInt(hasVehicleModel(), this.vehicleModel_, serviceConnect.hasVehicleModel(), serviceConnect.vehicleModel_);
                    this.vehicleMarket_ = visitor.visitInt(hasVehicleMarket(), this.vehicleMarket_, serviceConnect.hasVehicleMarket(), serviceConnect.vehicleMarket_);
                    this.vehicleVersion_ = visitor.visitInt(hasVehicleVersion(), this.vehicleVersion_, serviceConnect.hasVehicleVersion(), serviceConnect.vehicleVersion_);
                    this.vehicleBrand_ = visitor.visitInt(hasVehicleBrand(), this.vehicleBrand_, serviceConnect.hasVehicleBrand(), serviceConnect.vehicleBrand_);
                    this.vehicleOwner_ = visitor.visitInt(hasVehicleOwner(), this.vehicleOwner_, serviceConnect.hasVehicleOwner(), serviceConnect.vehicleOwner_);
                    this.vehicleSoftwareVersionString_ = visitor.visitString(hasVehicleSoftwareVersionString(), this.vehicleSoftwareVersionString_, serviceConnect.hasVehicleSoftwareVersionString(), serviceConnect.vehicleSoftwareVersionString_);
                    // No presence flags are passed for the nested message; the visitor works from
                    // the two references, either of which may be null.
                    this.serviceConnectFeatures_ = (ServiceConnectFeatures) visitor.visitMessage(this.serviceConnectFeatures_, serviceConnect.serviceConnectFeatures_);
                    // Only a merge combines presence: OR-ing the bit sets keeps every field set on
                    // either side, e.g. 0b0011 | 0b0100 gives 0b0111. Other visitors leave this
                    // message's bits as they were.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= serviceConnect.bitField0_;
                    }
                    return this;
                // Reads tag after tag into this instance until input ends or an end-group tag
                // appears; a later occurrence of a scalar field overwrites an earlier one. Tags 8
                // to 48 in steps of 8 are fields 1 to 6 with varint wire type 0, and 58 is field 7
                // as length-delimited.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) secondArgument;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // readTag returns 0 at the end of input, which is the normal way this
                            // loop stops.
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.vehicleType_ = codedInputStream.readUInt32();
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.vehicleModel_ = codedInputStream.readUInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.vehicleMarket_ = codedInputStream.readUInt32();
                            } else if (readTag == 32) {
                                this.bitField0_ |= 8;
                                this.vehicleVersion_ = codedInputStream.readUInt32();
                            } else if (readTag == 40) {
                                this.bitField0_ |= 16;
                                this.vehicleBrand_ = codedInputStream.readUInt32();
                            } else if (readTag == 48) {
                                this.bitField0_ |= 32;
                                this.vehicleOwner_ = codedInputStream.readUInt32();
                            } else if (readTag == 58) {
                                // The string is read first and only then marked present, so a
                                // failed read leaves bit value 64 as it was.
                                String readString = codedInputStream.readString();
                                this.bitField0_ |= 64;
                                this.vehicleSoftwareVersionString_ = readString;
                            } else if (readTag == 66) {
                                // An already present message is merged with the newly read one
                                ServiceConnectFeatures.Builder builder = (this.bitField0_ & 128) == 128 ? (ServiceConnectFeatures.Builder) this.serviceConnectFeatures_.toBuilder() : null;
                                // Reads the new occurrence with the nested type's parser and then
                                // merges it over the old one, e.g. a first occurrence carrying
                                // remoteControl=true and a second carrying vehicleStatus=true end
                                // as one message with both set.
                                this.serviceConnectFeatures_ = (ServiceConnectFeatures) codedInputStream.readMessage(ServiceConnectFeatures.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.serviceConnectFeatures_);
                                    this.serviceConnectFeatures_ = (ServiceConnectFeatures) builder.buildPartial();
                                }
                                this.bitField0_ |= 128;
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O failure is first turned into
                            // InvalidProtocolBufferException with the same message text, so both
                            // catch paths carry the same exception type inside the wrapper.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                // Breaks out to the shared return of DEFAULT_INSTANCE after the switch.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking: the outer test avoids locking once a parser exists, and
                // the inner test under the class lock stops two racing threads from each creating
                // one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ServiceConnect.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any operation not handled above throws UnsupportedOperationException instead of
                // returning a value.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the same frozen object on every call, with every field unset.
         */
        public static ServiceConnect getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER branch, so every caller
         * shares the one lazily created parser.
         */
        public static Parser<ServiceConnect> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default when the class is initialized; DEFAULT_INSTANCE is
            // declared earlier in the class body, so it already exists when this block runs.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Nested message of five boolean flags, fields 1 to 5, with presence bits 1, 2, 4, 8 and
         * 16 in bitField0_; ServiceConnect holds it as field 8. A flag explicitly set to false is
         * still written to the wire, while an unset one is not.
         */
        public static final class ServiceConnectFeatures extends GeneratedMessageLite<ServiceConnectFeatures, ServiceConnectFeatures.Builder> implements ServiceConnectFeaturesOrBuilder {
            public static final int BATTERY_MONITORING_FIELD_NUMBER = 3;
            public static final int BTA_ANALYZER_FIELD_NUMBER = 4;
            public static final int BTA_READER_FIELD_NUMBER = 5;
            /**
             * Frozen prototype returned by getServiceConnectFeatures when the outer field is
             * unset, and compared against by reference in mergeServiceConnectFeatures.
             */
            private static final ServiceConnectFeatures DEFAULT_INSTANCE = new ServiceConnectFeatures();
            private static volatile Parser<ServiceConnectFeatures> PARSER = null;
            public static final int REMOTE_CONTROL_FIELD_NUMBER = 1;
            public static final int VEHICLE_STATUS_FIELD_NUMBER = 2;
            private boolean batteryMonitoring_;
            /**
             * Bit values: 1 remoteControl, 2 vehicleStatus, 4 batteryMonitoring, 8 btaAnalyzer, 16
             * btaReader.
             */
            private int bitField0_;
            private boolean btaAnalyzer_;
            private boolean btaReader_;
            private boolean remoteControl_;
            private boolean vehicleStatus_;

            private ServiceConnectFeatures() {
            }

            public boolean hasRemoteControl() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Returns false both when the flag is unset and when it was set to false;
             * hasRemoteControl separates the two cases.
             */
            public boolean getRemoteControl() {
                return this.remoteControl_;
            }

            /**
             * Private like the other setters here; the Builder calls it after copyOnWrite. It
             * marks the flag present even when the value is false.
             */
            private void setRemoteControl(boolean value) {
                this.bitField0_ |= 1;
                this.remoteControl_ = value;
            }

            private void clearRemoteControl() {
                // -2 is ~1, so only the remoteControl bit drops and the flag returns to false.
                this.bitField0_ &= -2;
                this.remoteControl_ = false;
            }

            public boolean hasVehicleStatus() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean getVehicleStatus() {
                return this.vehicleStatus_;
            }

            private void setVehicleStatus(boolean value) {
                this.bitField0_ |= 2;
                this.vehicleStatus_ = value;
            }

            private void clearVehicleStatus() {
                // -3 is ~2, clearing only the vehicleStatus bit.
                this.bitField0_ &= -3;
                this.vehicleStatus_ = false;
            }

            public boolean hasBatteryMonitoring() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getBatteryMonitoring() {
                return this.batteryMonitoring_;
            }

            private void setBatteryMonitoring(boolean value) {
                this.bitField0_ |= 4;
                this.batteryMonitoring_ = value;
            }

            private void clearBatteryMonitoring() {
                // -5 is ~4, clearing only the batteryMonitoring bit.
                this.bitField0_ &= -5;
                this.batteryMonitoring_ = false;
            }

            public boolean hasBtaAnalyzer() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean getBtaAnalyzer() {
                return this.btaAnalyzer_;
            }

            private void setBtaAnalyzer(boolean value) {
                this.bitField0_ |= 8;
                this.btaAnalyzer_ = value;
            }

            private void clearBtaAnalyzer() {
                // -9 is ~8, clearing only the btaAnalyzer bit.
                this.bitField0_ &= -9;
                this.btaAnalyzer_ = false;
            }

            public boolean hasBtaReader() {
                return (this.bitField0_ & 16) == 16;
            }

            public boolean getBtaReader() {
                return this.btaReader_;
            }

            private void setBtaReader(boolean value) {
                this.bitField0_ |= 16;
                this.btaReader_ = value;
            }

            private void clearBtaReader() {
                // -17 is ~16, clearing only the btaReader bit.
                this.bitField0_ &= -17;
                this.btaReader_ = false;
            }

            /**
             * Each set flag costs two bytes, one tag byte and one varint byte holding 0 or 1, and
             * flags are written in field-number order before any unknown fields.
             */
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if ((this.bitField0_ & 1) == 1) {
                    codedOutputStream.writeBool(1, this.remoteControl_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    codedOutputStream.writeBool(2, this.vehicleStatus_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    codedOutputStream.writeBool(3, this.batteryMonitoring_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    codedOutputStream.writeBool(4, this.btaAnalyzer_);
                }
                if ((this.bitField0_ & 16) == 16) {
                    codedOutputStream.writeBool(5, this.btaReader_);
                }
                this.unknownFields.writeTo(codedOutputStream);
            }

            /**
             * Example: remoteControl and btaReader set with no unknown fields gives 2 + 2 = 4
             * bytes, cached in memoizedSerializedSize after the first call.
             */
            public int getSerializedSize() {
                int memoized = this.memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size = 0 + CodedOutputStream.computeBoolSize(1, this.remoteControl_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBoolSize(2, this.vehicleStatus_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.batteryMonitoring_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBoolSize(4, this.btaAnalyzer_);
                }
                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBoolSize(5, this.btaReader_);
                }
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = serializedSize;
                return serializedSize;
            }

            /**
             * Uses this class's DEFAULT_INSTANCE as prototype, so the result is a standalone
             * features message, not one nested inside ServiceConnect.
             */
            public static ServiceConnectFeatures parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static ServiceConnectFeatures parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            }

            public static ServiceConnectFeatures parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ServiceConnectFeatures parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
            }

            public static ServiceConnectFeatures parseFrom(InputStream inputStream) throws IOException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ServiceConnectFeatures parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            /**
             * Expects a varint length prefix before the message bytes, matching a delimited write
             * of the same type.
             */
            public static ServiceConnectFeatures parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (ServiceConnectFeatures) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ServiceConnectFeatures parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ServiceConnectFeatures) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static ServiceConnectFeatures parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static ServiceConnectFeatures parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (ServiceConnectFeatures) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }

            /**
             * Every flag starts unset in the new builder.
             */
            public static Builder newBuilder() {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
            }

            /**
             * Copies only the flags set in the argument; flags it leaves unset stay unset in the
             * builder.
             */
            public static Builder newBuilder(ServiceConnectFeatures serviceConnectFeatures) {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(serviceConnectFeatures);
            }

            /**
             * Same dispatch as the outer message's dynamicMethod, with one branch per operation
             * and the shared DEFAULT_INSTANCE returned after branches that break.
             */
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ServiceConnectFeatures();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    // Each flag is combined from both presence bits and both values; there are no
                    // nested messages to visit.
                    case VISIT:
                        Visitor visitor = (Visitor) firstArgument;
                        ServiceConnectFeatures serviceConnectFeatures = (ServiceConnectFeatures) secondArgument;
                        this.remoteControl_ = visitor.visitBoolean(hasRemoteControl(), this.remoteControl_, serviceConnectFeatures.hasRemoteControl(), serviceConnectFeatures.remoteControl_);
                        this.vehicleStatus_ = visitor.visitBoolean(hasVehicleStatus(), this.vehicleStatus_, serviceConnectFeatures.hasVehicleStatus(), serviceConnectFeatures.vehicleStatus_);
                        this.batteryMonitoring_ = visitor.visitBoolean(hasBatteryMonitoring(), this.batteryMonitoring_, serviceConnectFeatures.hasBatteryMonitoring(), serviceConnectFeatures.batteryMonitoring_);
                        this.btaAnalyzer_ = visitor.visitBoolean(hasBtaAnalyzer(), this.btaAnalyzer_, serviceConnectFeatures.hasBtaAnalyzer(), serviceConnectFeatures.btaAnalyzer_);
                        this.btaReader_ = visitor.visitBoolean(hasBtaReader(), this.btaReader_, serviceConnectFeatures.hasBtaReader(), serviceConnectFeatures.btaReader_);
                        // On merge the bit sets are OR-ed, so a flag set in either message ends up
                        // present.
                        if (visitor == MergeFromVisitor.INSTANCE) {
                            this.bitField0_ |= serviceConnectFeatures.bitField0_;
                        }
                        return this;
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with varint wire type 0;
                    // readBool treats any nonzero varint as true.
                    case MERGE_FROM_STREAM:
                        CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) secondArgument;
                        boolean done = false;
                        while (!done) {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 8) {
                                    this.bitField0_ |= 1;
                                    this.remoteControl_ = codedInputStream.readBool();
                                } else if (readTag == 16) {
                                    this.bitField0_ |= 2;
                                    this.vehicleStatus_ = codedInputStream.readBool();
                                } else if (readTag == 24) {
                                    this.bitField0_ |= 4;
                                    this.batteryMonitoring_ = codedInputStream.readBool();
                                } else if (readTag == 32) {
                                    this.bitField0_ |= 8;
                                    this.btaAnalyzer_ = codedInputStream.readBool();
                                } else if (readTag == 40) {
                                    this.bitField0_ |= 16;
                                    this.btaReader_ = codedInputStream.readBool();
                                } else if (!parseUnknownField(readTag, codedInputStream)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // The partly filled message is attached so the caller can see what
                                // was read before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        }
                        break;
                    case GET_DEFAULT_INSTANCE:
                        break;
                    // Lazily creates one parser per class under the class lock, re-checking after
                    // locking so only one is ever stored.
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (ServiceConnectFeatures.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
                // Freezes the prototype after the static fields above it, including
                // DEFAULT_INSTANCE, are initialized.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static ServiceConnectFeatures getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the shared parser; ServiceConnect's stream parsing passes this to
             * readMessage for field 8.
             */
            public static Parser<ServiceConnectFeatures> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Wraps a ServiceConnectFeatures instance; reads go straight to it, and each change
             * first calls copyOnWrite so a message already returned by build() keeps its values.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ServiceConnectFeatures, Builder> implements ServiceConnectFeaturesOrBuilder {
                /**
                 * Hands the frozen default to the base builder as its starting point, so a new
                 * builder reports every flag unset.
                 */
                private Builder() {
                    super(ServiceConnectFeatures.DEFAULT_INSTANCE);
                }

                /**
                 * Reads reflect every change made so far, since they query the builder's current
                 * instance.
                 */
                public boolean hasRemoteControl() {
                    return ((ServiceConnectFeatures) this.instance).hasRemoteControl();
                }

                public boolean getRemoteControl() {
                    return ((ServiceConnectFeatures) this.instance).getRemoteControl();
                }

                /**
                 * Returns this so setter calls can be chained.
                 */
                public Builder setRemoteControl(boolean value) {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).setRemoteControl(value);
                    return this;
                }

                /**
                 * Resets both the value and the presence bit, so the built message won't write
                 * field 1 at all.
                 */
                public Builder clearRemoteControl() {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).clearRemoteControl();
                    return this;
                }

                public boolean hasVehicleStatus() {
                    return ((ServiceConnectFeatures) this.instance).hasVehicleStatus();
                }

                public boolean getVehicleStatus() {
                    return ((ServiceConnectFeatures) this.instance).getVehicleStatus();
                }

                public Builder setVehicleStatus(boolean value) {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).setVehicleStatus(value);
                    return this;
                }

                public Builder clearVehicleStatus() {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).clearVehicleStatus();
                    return this;
                }

                public boolean hasBatteryMonitoring() {
                    return ((ServiceConnectFeatures) this.instance).hasBatteryMonitoring();
                }

                public boolean getBatteryMonitoring() {
                    return ((ServiceConnectFeatures) this.instance).getBatteryMonitoring();
                }

                public Builder setBatteryMonitoring(boolean value) {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).setBatteryMonitoring(value);
                    return this;
                }

                public Builder clearBatteryMonitoring() {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).clearBatteryMonitoring();
                    return this;
                }

                public boolean hasBtaAnalyzer() {
                    return ((ServiceConnectFeatures) this.instance).hasBtaAnalyzer();
                }

                public boolean getBtaAnalyzer() {
                    return ((ServiceConnectFeatures) this.instance).getBtaAnalyzer();
                }

                public Builder setBtaAnalyzer(boolean value) {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).setBtaAnalyzer(value);
                    return this;
                }

                public Builder clearBtaAnalyzer() {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).clearBtaAnalyzer();
                    return this;
                }

                public boolean hasBtaReader() {
                    return ((ServiceConnectFeatures) this.instance).hasBtaReader();
                }

                public boolean getBtaReader() {
                    return ((ServiceConnectFeatures) this.instance).getBtaReader();
                }

                public Builder setBtaReader(boolean value) {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).setBtaReader(value);
                    return this;
                }

                public Builder clearBtaReader() {
                    copyOnWrite();
                    ((ServiceConnectFeatures) this.instance).clearBtaReader();
                    return this;
                }
            }
        }

        /**
         * Read-only view that both ServiceConnectFeatures and its Builder implement, so code that
         * only reads flags can take either.
         */
        public interface ServiceConnectFeaturesOrBuilder extends MessageLiteOrBuilder {
            boolean getBatteryMonitoring();

            boolean getBtaAnalyzer();

            boolean getBtaReader();

            boolean getRemoteControl();

            boolean getVehicleStatus();

            boolean hasBatteryMonitoring();

            boolean hasBtaAnalyzer();

            boolean hasBtaReader();

            boolean hasRemoteControl();

            boolean hasVehicleStatus();
        }

        /**
         * Builder for ServiceConnect: each mutator calls copyOnWrite and then forwards to the
         * matching private method of the message, and each returns this for chaining.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ServiceConnect, Builder> implements ServiceConnectOrBuilder {
            private Builder() {
                // Starts from the frozen default, so every field of a new builder reports unset.
                super(ServiceConnect.DEFAULT_INSTANCE);
            }

            public boolean hasVehicleType() {
                return ((ServiceConnect) this.instance).hasVehicleType();
            }

            public int getVehicleType() {
                return ((ServiceConnect) this.instance).getVehicleType();
            }

            /**
             * Sets presence bit value 1 even for 0, so a built message with vehicleType 0 still
             * writes field 1.
             */
            public Builder setVehicleType(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleType(value);
                return this;
            }

            /**
             * Unlike setting 0, clearing also drops the presence bit, so field 1 disappears from
             * the output.
             */
            public Builder clearVehicleType() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleType();
                return this;
            }

            public boolean hasVehicleModel() {
                return ((ServiceConnect) this.instance).hasVehicleModel();
            }

            public int getVehicleModel() {
                return ((ServiceConnect) this.instance).getVehicleModel();
            }

            public Builder setVehicleModel(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleModel(value);
                return this;
            }

            public Builder clearVehicleModel() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleModel();
                return this;
            }

            public boolean hasVehicleMarket() {
                return ((ServiceConnect) this.instance).hasVehicleMarket();
            }

            public int getVehicleMarket() {
                return ((ServiceConnect) this.instance).getVehicleMarket();
            }

            public Builder setVehicleMarket(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleMarket(value);
                return this;
            }

            public Builder clearVehicleMarket() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleMarket();
                return this;
            }

            public boolean hasVehicleVersion() {
                return ((ServiceConnect) this.instance).hasVehicleVersion();
            }

            public int getVehicleVersion() {
                return ((ServiceConnect) this.instance).getVehicleVersion();
            }

            public Builder setVehicleVersion(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleVersion(value);
                return this;
            }

            public Builder clearVehicleVersion() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleVersion();
                return this;
            }

            public boolean hasVehicleBrand() {
                return ((ServiceConnect) this.instance).hasVehicleBrand();
            }

            public int getVehicleBrand() {
                return ((ServiceConnect) this.instance).getVehicleBrand();
            }

            public Builder setVehicleBrand(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleBrand(value);
                return this;
            }

            public Builder clearVehicleBrand() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleBrand();
                return this;
            }

            public boolean hasVehicleOwner() {
                return ((ServiceConnect) this.instance).hasVehicleOwner();
            }

            public int getVehicleOwner() {
                return ((ServiceConnect) this.instance).getVehicleOwner();
            }

            public Builder setVehicleOwner(int value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleOwner(value);
                return this;
            }

            public Builder clearVehicleOwner() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleOwner();
                return this;
            }

            public boolean hasVehicleSoftwareVersionString() {
                return ((ServiceConnect) this.instance).hasVehicleSoftwareVersionString();
            }

            public String getVehicleSoftwareVersionString() {
                return ((ServiceConnect) this.instance).getVehicleSoftwareVersionString();
            }

            public ByteString getVehicleSoftwareVersionStringBytes() {
                return ((ServiceConnect) this.instance).getVehicleSoftwareVersionStringBytes();
            }

            /**
             * A null value throws NullPointerException from the message setter after copyOnWrite
             * has run, leaving the stored value unchanged.
             */
            public Builder setVehicleSoftwareVersionString(String value) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleSoftwareVersionString(value);
                return this;
            }

            /**
             * The field goes back to the default instance's value and stops being written.
             */
            public Builder clearVehicleSoftwareVersionString() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearVehicleSoftwareVersionString();
                return this;
            }

            /**
             * The bytes are decoded as UTF-8 and stored as a String; null is rejected the same way
             * as in the String setter.
             */
            public Builder setVehicleSoftwareVersionStringBytes(ByteString byteString) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setVehicleSoftwareVersionStringBytes(byteString);
                return this;
            }

            public boolean hasServiceConnectFeatures() {
                return ((ServiceConnect) this.instance).hasServiceConnectFeatures();
            }

            /**
             * Returns the stored nested message or the features default instance, never null.
             */
            public ServiceConnectFeatures getServiceConnectFeatures() {
                return ((ServiceConnect) this.instance).getServiceConnectFeatures();
            }

            /**
             * Replaces any nested message already held instead of merging with it.
             */
            public Builder setServiceConnectFeatures(ServiceConnectFeatures serviceConnectFeatures) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setServiceConnectFeatures(serviceConnectFeatures);
                return this;
            }

            /**
             * Builds the given features builder right away and stores the result.
             */
            public Builder setServiceConnectFeatures(ServiceConnectFeatures.Builder builder) {
                copyOnWrite();
                ((ServiceConnect) this.instance).setServiceConnectFeatures(builder);
                return this;
            }

            /**
             * Merges instead of replacing: flags set in the argument override, flags set only in
             * the current value stay.
             */
            public Builder mergeServiceConnectFeatures(ServiceConnectFeatures serviceConnectFeatures) {
                copyOnWrite();
                ((ServiceConnect) this.instance).mergeServiceConnectFeatures(serviceConnectFeatures);
                return this;
            }

            /**
             * Afterwards the getter falls back to the features default instance and field 8 is no
             * longer written.
             */
            public Builder clearServiceConnectFeatures() {
                copyOnWrite();
                ((ServiceConnect) this.instance).clearServiceConnectFeatures();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by ServiceConnect and its Builder, so code that only reads values can
     * accept either.
     */
    public interface ServiceConnectOrBuilder extends MessageLiteOrBuilder {
        ServiceConnect.ServiceConnectFeatures getServiceConnectFeatures();

        int getVehicleBrand();

        int getVehicleMarket();

        int getVehicleModel();

        int getVehicleOwner();

        String getVehicleSoftwareVersionString();

        ByteString getVehicleSoftwareVersionStringBytes();

        int getVehicleType();

        int getVehicleVersion();

        boolean hasServiceConnectFeatures();

        boolean hasVehicleBrand();

        boolean hasVehicleMarket();

        boolean hasVehicleModel();

        boolean hasVehicleOwner();

        boolean hasVehicleSoftwareVersionString();

        boolean hasVehicleType();

        boolean hasVehicleVersion();
    }

    /**
     * Message of two string fields, assetId as field 1 and serialNumber as field 2, with presence
     * in bit values 1 and 2 of bitField0_. Both are length-delimited, which gives tags 10 and 18
     * in the parser.
     */
    public static final class MachineInfo extends GeneratedMessageLite<MachineInfo, MachineInfo.Builder> implements MachineInfoOrBuilder {
        public static final int ASSET_ID_FIELD_NUMBER = 1;
        /**
         * Frozen prototype used for parsing, for new builders and as the source of the value
         * restored by the clear methods.
         */
        private static final MachineInfo DEFAULT_INSTANCE = new MachineInfo();
        private static volatile Parser<MachineInfo> PARSER = null;
        public static final int SERIAL_NUMBER_FIELD_NUMBER = 2;
        /**
         * Bit value 1 marks assetId present and 2 marks serialNumber present.
         */
        private int bitField0_;
        private String assetId_ = "";
        private String serialNumber_ = "";

        /**
         * True after a set call or after tag 10 is parsed, whatever string was stored.
         */
        public boolean hasAssetId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getAssetId() {
            return this.assetId_;
        }

        /**
         * Encodes to UTF-8 into a new ByteString on each call.
         */
        public ByteString getAssetIdBytes() {
            return ByteString.copyFromUtf8(this.assetId_);
        }

        /**
         * Null is rejected with NullPointerException before anything changes; otherwise the bit
         * and the value are set together.
         */
        public void setAssetId(String value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.assetId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearAssetId() {
            // -2 is ~1; the value comes back from the frozen default instance so a cleared field
            // reads like one never set.
            this.bitField0_ &= -2;
            this.assetId_ = getDefaultInstance().getAssetId();
        }

        /**
         * Keeps only the decoded UTF-8 String, not the ByteString; null throws before anything
         * changes.
         */
        private void setAssetIdBytes(ByteString byteString) {
            if (byteString != null) {
                this.bitField0_ |= 1;
                this.assetId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public boolean hasSerialNumber() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getSerialNumber() {
            return this.serialNumber_;
        }

        public ByteString getSerialNumberBytes() {
            return ByteString.copyFromUtf8(this.serialNumber_);
        }

        public void setSerialNumber(String value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.serialNumber_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearSerialNumber() {
            // -3 is ~2, clearing only the serialNumber bit before the value is restored from the
            // default instance.
            this.bitField0_ &= -3;
            this.serialNumber_ = getDefaultInstance().getSerialNumber();
        }

        /**
         * Same UTF-8 decoding and null rule as setAssetIdBytes, applied to bit value 2.
         */
        private void setSerialNumberBytes(ByteString byteString) {
            if (byteString != null) {
                this.bitField0_ |= 2;
                this.serialNumber_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Example: assetId "A1" alone encodes as tag byte 10, length byte 2, then the two UTF-8
         * bytes, four bytes in all, followed by any unknown fields.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeString(1, getAssetId());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeString(2, getSerialNumber());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Memoized like the other messages: -1 means not yet computed. Example: assetId "A1" and
         * serialNumber "X" with no unknown fields give 4 + 3 = 7 bytes.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeStringSize(1, getAssetId());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, getSerialNumber());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Fills a fresh instance through the MERGE_FROM_STREAM branch below, with malformed input
         * reported as InvalidProtocolBufferException.
         */
        public static MachineInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static MachineInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static MachineInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MachineInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static MachineInfo parseFrom(InputStream inputStream) throws IOException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MachineInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix first, so several MachineInfo messages can be read one
         * after another from a single stream.
         */
        public static MachineInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (MachineInfo) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MachineInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (MachineInfo) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static MachineInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static MachineInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (MachineInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
        }

        /**
         * Copies only the fields set in the argument into a fresh builder.
         */
        public static Builder newBuilder(MachineInfo machineInfo) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(machineInfo);
        }

        /**
         * Same dispatch pattern as the other messages, with two string fields to visit and parse.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new MachineInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    MachineInfo machineInfo = (MachineInfo) secondArgument;
                    // Each string is chosen by the visitor from both presence flags and both
                    // values.
                    this.assetId_ = visitor.visitString(hasAssetId(), this.assetId_, machineInfo.hasAssetId(), machineInfo.assetId_);
                    this.serialNumber_ = visitor.visitString(hasSerialNumber(), this.serialNumber_, machineInfo.hasSerialNumber(), machineInfo.serialNumber_);
                    // On merge the presence bits are OR-ed so a field set in either message stays
                    // present.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= machineInfo.bitField0_;
                    }
                    return this;
                // Tag 10 is field 1 and tag 18 is field 2, both wire type 2 (length-delimited); a
                // repeated occurrence replaces the earlier string.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) firstArgument;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) secondArgument;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // The value is read before the bit is set, so a failed read leaves
                                // the presence bit unchanged.
                                String readString = codedInputStream.readString();
                                this.bitField0_ |= 1;
                                this.assetId_ = readString;
                            } else if (readTag == 18) {
                                String readString = codedInputStream.readString();
                                this.bitField0_ |= 2;
                                this.serialNumber_ = readString;
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // One parser per class, created at most once under the class lock.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (MachineInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            // Freezes the shared default after DEFAULT_INSTANCE has been created above.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MachineInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MachineInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for MachineInfo: mutators call copyOnWrite, forward to the message and return
         * this for chaining.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MachineInfo, Builder> implements MachineInfoOrBuilder {
            private Builder() {
                super(MachineInfo.DEFAULT_INSTANCE);
            }

            public boolean hasAssetId() {
                return ((MachineInfo) this.instance).hasAssetId();
            }

            public String getAssetId() {
                return ((MachineInfo) this.instance).getAssetId();
            }

            public ByteString getAssetIdBytes() {
                return ((MachineInfo) this.instance).getAssetIdBytes();
            }

            /**
             * A null value throws from the message setter after copyOnWrite, leaving the stored
             * value unchanged.
             */
            public Builder setAssetId(String value) {
                copyOnWrite();
                ((MachineInfo) this.instance).setAssetId(value);
                return this;
            }

            /**
             * Drops the presence bit so field 1 is no longer written.
             */
            public Builder clearAssetId() {
                copyOnWrite();
                ((MachineInfo) this.instance).clearAssetId();
                return this;
            }

            /**
             * Decodes the bytes as UTF-8 before storing them; null is rejected.
             */
            public Builder setAssetIdBytes(ByteString byteString) {
                copyOnWrite();
                ((MachineInfo) this.instance).setAssetIdBytes(byteString);
                return this;
            }

            public boolean hasSerialNumber() {
                return ((MachineInfo) this.instance).hasSerialNumber();
            }

            public String getSerialNumber() {
                return ((MachineInfo) this.instance).getSerialNumber();
            }

            public ByteString getSerialNumberBytes() {
                return ((MachineInfo) this.instance).getSerialNumberBytes();
            }

            /**
             * Marks serialNumber present and stores the value; null throws.
             */
            public Builder setSerialNumber(String value) {
                copyOnWrite();
                ((MachineInfo) this.instance).setSerialNumber(value);
                return this;
            }

            /**
             * Drops the presence bit so field 2 is no longer written.
             */
            public Builder clearSerialNumber() {
                copyOnWrite();
                ((MachineInfo) this.instance).clearSerialNumber();
                return this;
            }

            /**
             * Decodes the bytes as UTF-8 before storing them as serialNumber.
             */
            public Builder setSerialNumberBytes(ByteString byteString) {
                copyOnWrite();
                ((MachineInfo) this.instance).setSerialNumberBytes(byteString);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by MachineInfo and its Builder, so readers can take either.
     */
    public interface MachineInfoOrBuilder extends MessageLiteOrBuilder {
        String getAssetId();

        ByteString getAssetIdBytes();

        String getSerialNumber();

        ByteString getSerialNumberBytes();

        boolean hasAssetId();

        boolean hasSerialNumber();
    }
}
