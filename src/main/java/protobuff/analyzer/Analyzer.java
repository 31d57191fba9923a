/*
 * Defines three protocol-buffer message types on the lite runtime, each with optional fields,
 * presence bits, a Builder and a parser, plus the enums those fields hold. RarDump carries a
 * menu-type enum and a nested RarMenuResponse (enum, uint32 offset, bytes), and AnalyzerMessage
 * carries a nested AnalyzerLine (bytes plus a two-value enum) and a command enum. Callers fill
 * messages through a Builder, whose setters copy-on-write a private instance and delegate to that
 * instance's setters, then serialize through writeTo and the cached getSerializedSize. Parsing
 * enters through the static parseFrom overloads, which hand the shared immutable DEFAULT_INSTANCE
 * to the library; the library then calls back into dynamicMethod, whose MERGE_FROM_STREAM branch
 * decodes tags into fields. Each class also keeps a lazily created PARSER shared by all threads.
 */
package protobuff.analyzer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

/**
 * Holder without state: the private constructor below prevents instances, and every message type
 * hangs off it as a static nested class, so callers name them as Analyzer.RarDump or
 * Analyzer.AnalyzerMessage.AnalyzerLine.
 */
public final class Analyzer {
    private Analyzer() {}
    /**
     * The body is empty, so the registry comes back exactly as passed; none of the messages here
     * declares extensions, so registering is never needed before parsing with any of the registry
     * overloads.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by RarDump and its Builder, so code that only inspects menu_request
     * and menu_response can take either a built message or a builder still being filled. Each
     * getter has a has-method because the getter alone cannot tell an unset field from one set to
     * its default.
     */
    public interface RarDumpOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         * @return Whether the menuRequest field is set.
         */
        boolean hasMenuRequest();
        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         * @return The menuRequest.
         */
        Analyzer.RarDump.RarMenuType getMenuRequest();

        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         * @return Whether the menuResponse field is set.
         */
        boolean hasMenuResponse();
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         * @return The menuResponse.
         */
        Analyzer.RarDump.RarMenuResponse getMenuResponse();
    }
    /**
     * Protobuf type {@code RarDump}
     */
    public  static final class RarDump extends
            com.google.protobuf.GeneratedMessageLite<
                    RarDump, RarDump.Builder> implements
            RarDumpOrBuilder {
        /**
         * Protobuf enum {@code RarDump.RarMenuType}
         */
        public enum RarMenuType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>NONE = 0;</code>
             */
            NONE(0),
            /**
             * <code>MACHINE_SETUP = 1;</code>
             */
            MACHINE_SETUP(1),
            /**
             * <code>PERSONALITIES = 2;</code>
             */
            PERSONALITIES(2),
            /**
             * <code>DIAGNOSTICS = 3;</code>
             */
            DIAGNOSTICS(3),
            /**
             * <code>FAULTS = 4;</code>
             */
            FAULTS(4),
            /**
             * <code>NUMBER_OF_SUPPORTED_MENUS = 5;</code>
             */
            NUMBER_OF_SUPPORTED_MENUS(5),
            /**
             * <code>REQUEST_ALL_MENUS = 100;</code>
             */
            REQUEST_ALL_MENUS(100),
            /**
             * Wire numbers are not contiguous: 0 through 5, then a jump to 100. Code must map
             * numbers through forNumber and never index an array by getNumber(). REQUEST_ALL_MENUS
             * still encodes as a single varint byte since 100 is below 128.
             */
            ;

            /**
             * <code>NONE = 0;</code>
             */
            public static final int NONE_VALUE = 0;
            /**
             * <code>MACHINE_SETUP = 1;</code>
             */
            public static final int MACHINE_SETUP_VALUE = 1;
            /**
             * <code>PERSONALITIES = 2;</code>
             */
            public static final int PERSONALITIES_VALUE = 2;
            /**
             * <code>DIAGNOSTICS = 3;</code>
             */
            public static final int DIAGNOSTICS_VALUE = 3;
            /**
             * <code>FAULTS = 4;</code>
             */
            public static final int FAULTS_VALUE = 4;
            /**
             * <code>NUMBER_OF_SUPPORTED_MENUS = 5;</code>
             */
            public static final int NUMBER_OF_SUPPORTED_MENUS_VALUE = 5;
            /**
             * <code>REQUEST_ALL_MENUS = 100;</code>
             */
            public static final int REQUEST_ALL_MENUS_VALUE = 100;


            /**
             * Returns the number fixed when the constant was built; this is what the message
             * setters store in their int fields and what writeEnum sends, so the enum object
             * itself is never kept inside a message.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static RarMenuType valueOf(int value) {
                // Same lookup as forNumber, so an unlisted number such as 6 gives null instead of
                // throwing the way Enum.valueOf(String) does for an unknown name.
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static RarMenuType forNumber(int value) {
                // Maps a wire number to its constant, returning null for anything unlisted, for
                // example 6 or 99. The stream parsers test exactly this null to decide whether a
                // decoded number may go into the typed field.
                switch (value) {
                    case 0: return NONE;
                    case 1: return MACHINE_SETUP;
                    case 2: return PERSONALITIES;
                    case 3: return DIAGNOSTICS;
                    case 4: return FAULTS;
                    case 5: return NUMBER_OF_SUPPORTED_MENUS;
                    case 100: return REQUEST_ALL_MENUS;
                    default: return null;
                }
            }

            /**
             * Exposes the number lookup as the library's EnumLiteMap, so generic protobuf code can
             * resolve numbers without knowing this enum type.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<RarMenuType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * One shared stateless map; findValueByNumber forwards to forNumber, so both lookups
             * agree on every number, including returning null for unlisted ones.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    RarMenuType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<RarMenuType>() {
                        @Override
                        public RarMenuType findValueByNumber(int number) {
                            return RarMenuType.forNumber(number);
                        }
                    };

            /**
             * The wire number, final and assigned once per constant by the private constructor.
             */
            private final int value;

            private RarMenuType(int value) {
                this.value = value;
            }
        }

        /**
         * Common read interface for RarMenuResponse and its Builder over three optional fields.
         * Each value has a has-method beside it because the getters return 0, NONE or an empty
         * ByteString when the field is absent.
         */
        public interface RarMenuResponseOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             * @return Whether the responseType field is set.
             */
            boolean hasResponseType();
            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             * @return The responseType.
             */
            Analyzer.RarDump.RarMenuType getResponseType();

            /**
             * <code>optional uint32 data_offset = 2;</code>
             * @return Whether the dataOffset field is set.
             */
            boolean hasDataOffset();
            /**
             * <code>optional uint32 data_offset = 2;</code>
             * @return The dataOffset.
             */
            int getDataOffset();

            /**
             * <code>optional bytes response_data = 3;</code>
             * @return Whether the responseData field is set.
             */
            boolean hasResponseData();
            /**
             * <code>optional bytes response_data = 3;</code>
             * @return The responseData.
             */
            com.google.protobuf.ByteString getResponseData();
        }
        /**
         * Protobuf type {@code RarMenuResponse}
         */
        public  static final class RarMenuResponse extends
                com.google.protobuf.GeneratedMessageLite<
                        RarMenuResponse, RarMenuResponse.Builder> implements
                RarMenuResponseOrBuilder {
            /**
             * A new instance has every presence bit clear, both int fields at 0 and the bytes
             * field at ByteString.EMPTY instead of null, so getResponseData never returns null
             * even on an empty message.
             */
            private RarMenuResponse() {
                responseData_ = com.google.protobuf.ByteString.EMPTY;
            }
            /**
             * Presence bits for this message: 0x1 response_type, 0x2 data_offset, 0x4
             * response_data. The has-methods, writeTo and getSerializedSize read only these bits,
             * so a field holding 0 or EMPTY is still written while its bit is set; bits 0x5, for
             * example, write fields 1 and 3 and skip field 2.
             */
            private int bitField0_;
            /**
             * Field numbers combine with wire types to form the tags the parser switches on: field
             * 1 as a varint is 1 << 3 | 0 = 8.
             */
            public static final int RESPONSE_TYPE_FIELD_NUMBER = 1;
            /**
             * Kept as the raw int so writeEnum can send it directly; the setter and the parser
             * store only numbers that forNumber recognises.
             */
            private int responseType_;
            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             * @return Whether the responseType field is set.
             */
            @Override
            public boolean hasResponseType() {
                // Tests bit 0x1 alone; the stored value plays no part, so an explicitly set NONE
                // (0) still reports true.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             * @return The responseType.
             */
            @Override
            public Analyzer.RarDump.RarMenuType getResponseType() {
                // Converts the stored int back to a constant. An unset field holds 0 and so reads
                // as NONE, the same as an explicit NONE, which is why callers need hasResponseType
                // to tell the two apart.
                Analyzer.RarDump.RarMenuType result = Analyzer.RarDump.RarMenuType.forNumber(responseType_);
                return result == null ? Analyzer.RarDump.RarMenuType.NONE : result;
            }
            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             * @param value The responseType to set.
             */
            private void setResponseType(Analyzer.RarDump.RarMenuType value) {
                // Null is rejected with NullPointerException before the bit is touched, so a
                // failed call leaves presence and value as they were.
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                responseType_ = value.getNumber();
            }
            /**
             * <code>optional .RarMenuType response_type = 1;</code>
             */
            private void clearResponseType() {
                // Drops the bit and resets to 0, so the has-check turns false, the getter falls
                // back to NONE and writeTo omits field 1 entirely.
                bitField0_ = (bitField0_ & ~0x00000001);
                responseType_ = 0;
            }

            public static final int DATA_OFFSET_FIELD_NUMBER = 2;
            /**
             * A Java int carrying a uint32. Values of 2^31 and above appear negative here, but
             * writeUInt32 and readUInt32 keep the same 32 bits, so 4294967295 on the wire reads
             * back as -1 and is written out again unchanged.
             */
            private int dataOffset_;
            /**
             * <code>optional uint32 data_offset = 2;</code>
             * @return Whether the dataOffset field is set.
             */
            @Override
            public boolean hasDataOffset() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional uint32 data_offset = 2;</code>
             * @return The dataOffset.
             */
            @Override
            public int getDataOffset() {
                // Returns the field with no presence check, so an unset offset reads as 0,
                // indistinguishable from a real 0 without hasDataOffset.
                return dataOffset_;
            }
            /**
             * <code>optional uint32 data_offset = 2;</code>
             * @param value The dataOffset to set.
             */
            private void setDataOffset(int value) {
                // Setting the bit is what makes writeTo send field 2 even when the value is 0.
                bitField0_ |= 0x00000002;
                dataOffset_ = value;
            }
            /**
             * <code>optional uint32 data_offset = 2;</code>
             */
            private void clearDataOffset() {
                bitField0_ = (bitField0_ & ~0x00000002);
                dataOffset_ = 0;
            }

            public static final int RESPONSE_DATA_FIELD_NUMBER = 3;
            /**
             * Never null: the constructor puts EMPTY here, the setter rejects null, the parser
             * stores what readBytes returns, and clearing copies the default instance's EMPTY
             * value.
             */
            private com.google.protobuf.ByteString responseData_;
            /**
             * <code>optional bytes response_data = 3;</code>
             * @return Whether the responseData field is set.
             */
            @Override
            public boolean hasResponseData() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional bytes response_data = 3;</code>
             * @return The responseData.
             */
            @Override
            public com.google.protobuf.ByteString getResponseData() {
                // Returns the stored ByteString itself; ByteString is immutable, so handing it to
                // callers cannot change this message.
                return responseData_;
            }
            /**
             * <code>optional bytes response_data = 3;</code>
             * @param value The responseData to set.
             */
            private void setResponseData(com.google.protobuf.ByteString value) {
                // Same order as the other setters: reject null first, then mark presence and
                // store.
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000004;
                responseData_ = value;
            }
            /**
             * <code>optional bytes response_data = 3;</code>
             */
            public void clearResponseData() {
                // Resets to the default instance's value rather than a literal, so a cleared field
                // and a never-set field hold the same EMPTY; DEFAULT_INSTANCE is built during
                // class initialisation, before any instance method can run.
                bitField0_ = (bitField0_ & ~0x00000004);
                responseData_ = getDefaultInstance().getResponseData();
            }

            /**
             * Writes set fields in ascending field-number order, then unknown fields; unset fields
             * cost nothing on the wire. A message with only data_offset = 5 writes two bytes, tag
             * 16 then varint 5.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 0x00000001) == 0x00000001) {
                    output.writeEnum(1, responseType_);
                }
                if ((bitField0_ & 0x00000002) == 0x00000002) {
                    output.writeUInt32(2, dataOffset_);
                }
                if ((bitField0_ & 0x00000004) == 0x00000004) {
                    output.writeBytes(3, responseData_);
                }
                // Re-emits fields this class could not interpret, including enum numbers the
                // parser kept aside, so a parse-then-write round trip preserves them.
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Cached in memoizedSerializedSize, which starts at -1 for "not computed"; the
                // first call sums the same fields writeTo emits and stores the total, and later
                // calls return it at once.
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0_ & 0x00000001) == 0x00000001) {
                    // Tag byte plus the varint of the number: DIAGNOSTICS (3) costs 2 bytes, and
                    // so does REQUEST_ALL_MENUS (100), since it is still below 128.
                    size += CodedOutputStream.computeEnumSize(1, responseType_);
                }
                if ((bitField0_ & 0x00000002) == 0x00000002) {
                    // Tag byte plus varint: an offset of 300 needs two varint bytes, so 3 in all,
                    // while a negative int here, standing for a uint32 at or above 2^31, takes
                    // five varint bytes.
                    size += CodedOutputStream.computeUInt32Size(2, dataOffset_);
                }
                if ((bitField0_ & 0x00000004) == 0x00000004) {
                    // Tag, length prefix and payload: 16 bytes of data cost 1 + 1 + 16 = 18, while
                    // 200 bytes need a two-byte length, giving 1 + 2 + 200 = 203.
                    size += CodedOutputStream.computeBytesSize(3, responseData_);
                }
                // Unknown fields kept from a parse count toward the size, matching what writeTo
                // emits after the known fields.
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Each parseFrom overload hands the input to the library with DEFAULT_INSTANCE as the
             * template; the library creates a fresh mutable instance and fills it through
             * dynamicMethod's MERGE_FROM_STREAM branch. Malformed input surfaces as
             * InvalidProtocolBufferException.
             */
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            /**
             * The registry is passed down to the merge branch, where this message uses it for
             * nothing since it has no nested message or extension fields.
             */
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * The whole array is read as one message; there is no length prefix, so the array must
             * hold exactly that message's bytes.
             */
            public static Analyzer.RarDump.RarMenuResponse parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads until the stream ends, so the stream must carry exactly one message; to read
             * several messages from one stream, use parseDelimitedFrom.
             */
            public static Analyzer.RarDump.RarMenuResponse parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Expects a varint length before the message bytes and reads only that many, leaving
             * the rest of the stream for the next call; the library returns null when the stream
             * is already at its end, which is the signal for a reading loop to stop.
             */
            public static Analyzer.RarDump.RarMenuResponse parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Analyzer.RarDump.RarMenuResponse parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Parses from the stream's current position up to its end or current limit; the caller
             * keeps ownership of the stream.
             */
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Analyzer.RarDump.RarMenuResponse parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * toBuilder on the default instance gives a builder whose working copy starts with no
             * field set.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Starts from an empty builder and merges the prototype in, so every field set in the
             * prototype is copied along with its unknown fields; the prototype itself is not
             * changed.
             */
            public static Builder newBuilder(Analyzer.RarDump.RarMenuResponse prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code RarMenuResponse}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Analyzer.RarDump.RarMenuResponse, Builder> implements
                    Analyzer.RarDump.RarMenuResponseOrBuilder {
                // Construct using Analyzer.RarDump.RarMenuResponse.newBuilder()
                private Builder() {
                    // The library's builder constructor keeps DEFAULT_INSTANCE as its template and
                    // obtains, through NEW_MUTABLE_INSTANCE, the private instance that the setters
                    // below edit.
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasResponseType() {
                    // Builder reads go straight to the working instance, so they reflect every set
                    // and clear made so far without building.
                    return instance.hasResponseType();
                }
                /**
                 * <code>optional .RarMenuType response_type = 1;</code>
                 * @return The responseType.
                 */
                @Override
                public Analyzer.RarDump.RarMenuType getResponseType() {
                    return instance.getResponseType();
                }
                /**
                 * <code>optional .RarMenuType response_type = 1;</code>
                 * @param value The responseType to set.
                 * @return This builder for chaining.
                 */
                public Builder setResponseType(Analyzer.RarDump.RarMenuType value) {
                    // Must come before each change: once build() has handed out the working
                    // instance, copyOnWrite swaps in a fresh copy, so a message already returned
                    // is not altered by later setter calls.
                    copyOnWrite();
                    // The instance setter throws on null; the builder then keeps its previous
                    // value.
                    instance.setResponseType(value);
                    return this;
                }
                /**
                 * <code>optional .RarMenuType response_type = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearResponseType() {
                    // Same copy-then-change order as the setter; afterwards hasResponseType is
                    // false and getResponseType yields NONE.
                    copyOnWrite();
                    instance.clearResponseType();
                    return this;
                }

                @Override
                public boolean hasDataOffset() {
                    return instance.hasDataOffset();
                }
                /**
                 * <code>optional uint32 data_offset = 2;</code>
                 * @return The dataOffset.
                 */
                @Override
                public int getDataOffset() {
                    return instance.getDataOffset();
                }
                /**
                 * <code>optional uint32 data_offset = 2;</code>
                 * @param value The dataOffset to set.
                 * @return This builder for chaining.
                 */
                public Builder setDataOffset(int value) {
                    // Accepts any int with no range check; negative values stand for uint32 values
                    // of 2^31 and above.
                    copyOnWrite();
                    instance.setDataOffset(value);
                    return this;
                }
                /**
                 * <code>optional uint32 data_offset = 2;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearDataOffset() {
                    // After clearing, the offset reads as 0 and field 2 is left out of the
                    // serialized form.
                    copyOnWrite();
                    instance.clearDataOffset();
                    return this;
                }

                @Override
                public boolean hasResponseData() {
                    return instance.hasResponseData();
                }
                /**
                 * <code>optional bytes response_data = 3;</code>
                 * @return The responseData.
                 */
                @Override
                public com.google.protobuf.ByteString getResponseData() {
                    return instance.getResponseData();
                }
                /**
                 * <code>optional bytes response_data = 3;</code>
                 * @param value The responseData to set.
                 * @return This builder for chaining.
                 */
                public Builder setResponseData(com.google.protobuf.ByteString value) {
                    // Keeps the given ByteString after the null check in the instance setter;
                    // presence is set even for an empty ByteString, so field 3 is then written
                    // with length 0.
                    copyOnWrite();
                    instance.setResponseData(value);
                    return this;
                }
                /**
                 * <code>optional bytes response_data = 3;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearResponseData() {
                    // Restores the EMPTY default through the same copy step, so earlier built
                    // messages keep their bytes.
                    copyOnWrite();
                    instance.clearResponseData();
                    return this;
                }
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Single entry point through which the library asks this message for type-specific
                // behaviour; each MethodToInvoke case answers one request, and any value the
                // switch does not list ends at the UnsupportedOperationException below.
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // A fresh instance with default field values, used by builders and by
                        // parsing as the object to fill.
                        return new Analyzer.RarDump.RarMenuResponse();
                    }
                    case IS_INITIALIZED: {
                        // The library treats any non-null reply as initialized; no field in this
                        // message is required, so every instance passes.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Nothing to freeze: there are no repeated or map fields, and the library
                        // handles the unknown fields on its own.
                        return null;
                    }
                    case NEW_BUILDER: {
                        // A builder whose working instance starts empty; toBuilder merges the
                        // current message into it afterwards.
                        return new Builder();
                    }
                    case VISIT: {
                        // Combines this message with other field by field through the visitor; the
                        // library uses it for merging and for equality. With the merge visitor, a
                        // field set in other overrides the value here, and a field unset in other
                        // leaves this one alone.
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Analyzer.RarDump.RarMenuResponse other = (Analyzer.RarDump.RarMenuResponse) arg1;
                        responseType_ = visitor.visitInt(hasResponseType(), responseType_,
                                other.hasResponseType(), other.responseType_);
                        dataOffset_ = visitor.visitInt(hasDataOffset(), dataOffset_,
                                other.hasDataOffset(), other.dataOffset_);
                        // Bytes are visited with their presence flags like the ints, so merging
                        // with a message that lacks response_data keeps the bytes already here.
                        responseData_ = visitor.visitByteString(hasResponseData(), responseData_,
                                other.hasResponseData(), other.responseData_);
                        // Presence bits are joined only when merging, so afterwards every field
                        // set in either message counts as set; bits 0x1 merged with 0x6 give 0x7.
                        // Other visitors, such as the equality check, leave the bits alone.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        // Reads tag after tag and dispatches on the whole tag value, field number
                        // shifted left by three OR'd with the wire type, until the input ends; a
                        // later occurrence of a scalar field overwrites an earlier one.
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // Returns 0 at the end of input or of the current length limit,
                                // which the next case turns into loop exit.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Field 1 as a varint (1 << 3 | 0). A recognised number sets
                                    // the bit and value; an unrecognised one leaves both
                                    // untouched, so any value read earlier stays.
                                    case 8: {
                                        int rawValue = input.readEnum();
                                        if (Analyzer.RarDump.RarMenuType.forNumber(rawValue) == null) {
                                            // unknown enum numbers are kept as unknown fields
                                            super.mergeVarintField(1, rawValue);
                                        } else {
                                            bitField0_ |= 0x00000001;
                                            responseType_ = rawValue;
                                        }
                                        break;
                                    }
                                    // Field 2 as a varint (2 << 3 | 0); a data_offset sent with a
                                    // different wire type produces another tag and lands in the
                                    // default branch instead.
                                    case 16: {
                                        bitField0_ |= 0x00000002;
                                        dataOffset_ = input.readUInt32();
                                        break;
                                    }
                                    // Field 3 length-delimited (3 << 3 | 2): readBytes reads a
                                    // varint length and then that many bytes; a length running
                                    // past the remaining input throws
                                    // InvalidProtocolBufferException.
                                    case 26: {
                                        bitField0_ |= 0x00000004;
                                        responseData_ = input.readBytes();
                                        break;
                                    }
                                    default: {
                                        // Any other tag, including a known field number with an
                                        // unexpected wire type, is kept as an unknown field;
                                        // parseUnknownField returns false on an end-group tag,
                                        // which also ends this message.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors leave the merge as a RuntimeException carrying the partly
                            // filled message; the library's parse entry points unwrap it and
                            // rethrow the InvalidProtocolBufferException to the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException with the same message text, so
                            // callers see one exception type that carries the partial message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        // Reached for GET_DEFAULT_INSTANCE and also by falling out of a successful
                        // MERGE_FROM_STREAM; the merge caller ignores this return and keeps the
                        // instance it merged into.
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Lazy creation with double-checked locking: the volatile read skips the
                        // lock once PARSER exists, and the second read under the lock stops two
                        // threads from each publishing their own parser.
                        com.google.protobuf.Parser<Analyzer.RarDump.RarMenuResponse> parser = PARSER;
                        if (parser == null) {
                            synchronized (Analyzer.RarDump.RarMenuResponse.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    // The parser is based on DEFAULT_INSTANCE, so each parse
                                    // starts from a new mutable instance and never changes the
                                    // shared default.
                                    parser =
                                            new DefaultInstanceBasedParser<Analyzer.RarDump.RarMenuResponse>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                }
                // Reached only for a MethodToInvoke the switch does not list.
                throw new UnsupportedOperationException();
            }


            /**
             * Shared empty message: returned for unset nested fields, used as template by every
             * builder and parse, and the source of clearResponseData's EMPTY.
             */
            private static final Analyzer.RarDump.RarMenuResponse DEFAULT_INSTANCE;
            static {
                // makeImmutable runs inside class initialisation, so the shared default is frozen
                // before any getter can hand it out.
                DEFAULT_INSTANCE = new RarMenuResponse();
                DEFAULT_INSTANCE.makeImmutable();
            }
            public static Analyzer.RarDump.RarMenuResponse getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Null until the first GET_PARSER request; volatile so a parser written under the lock
             * is seen fully built by other threads.
             */
            private static volatile com.google.protobuf.Parser<Analyzer.RarDump.RarMenuResponse> PARSER;

            public static com.google.protobuf.Parser<Analyzer.RarDump.RarMenuResponse> parser() {
                // getParserForType ends in the GET_PARSER branch, so the first call here creates
                // the shared parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Presence bits for RarDump: 0x1 menu_request, 0x2 menu_response. The nested message also
         * shows absence as a null reference, but the has-method, writeTo and getSerializedSize
         * test only the bit.
         */
        private int bitField0_;
        public static final int MENU_REQUEST_FIELD_NUMBER = 1;
        /**
         * Raw enum number; the setter and parser store only numbers forNumber recognises, so
         * REQUEST_ALL_MENUS is held as 100.
         */
        private int menuRequest_;
        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         * @return Whether the menuRequest field is set.
         */
        @Override
        public boolean hasMenuRequest() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         * @return The menuRequest.
         */
        @Override
        public Analyzer.RarDump.RarMenuType getMenuRequest() {
            // An unset field holds 0 and reads as NONE, the same as an explicit NONE; only
            // hasMenuRequest tells them apart.
            Analyzer.RarDump.RarMenuType result = Analyzer.RarDump.RarMenuType.forNumber(menuRequest_);
            return result == null ? Analyzer.RarDump.RarMenuType.NONE : result;
        }
        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         * @param value The menuRequest to set.
         */
        public void setMenuRequest(Analyzer.RarDump.RarMenuType value) {
            // Rejects null before changing anything, then stores value.getNumber(), so FAULTS
            // becomes 4 in the field and on the wire.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            menuRequest_ = value.getNumber();
        }
        /**
         * <code>optional .RarMenuType menu_request = 1;</code>
         */
        private void clearMenuRequest() {
            // Resets both the bit and the number, so the getter returns NONE and writeTo leaves
            // field 1 out.
            bitField0_ = (bitField0_ & ~0x00000001);
            menuRequest_ = 0;
        }

        public static final int MENU_RESPONSE_FIELD_NUMBER = 2;
        /**
         * Null while never set or after clearing; the getter substitutes the default instance, so
         * callers never see null from it.
         */
        private Analyzer.RarDump.RarMenuResponse menuResponse_;
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         * @return Whether the menuResponse field is set.
         */
        @Override
        public boolean hasMenuResponse() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         * @return The menuResponse.
         */
        @Override
        public Analyzer.RarDump.RarMenuResponse getMenuResponse() {
            // Falls back to the shared empty RarMenuResponse, so reading nested fields on an unset
            // value yields their defaults instead of throwing; writeTo and getSerializedSize also
            // call this getter, though they do so only while the bit is set.
            return menuResponse_ == null ? Analyzer.RarDump.RarMenuResponse.getDefaultInstance() : menuResponse_;
        }
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         */
        private void setMenuResponse(Analyzer.RarDump.RarMenuResponse value) {
            // Stores the given message after rejecting null, replacing any previous value instead
            // of merging with it; mergeMenuResponse is the field-wise alternative.
            Objects.requireNonNull(value);
            menuResponse_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         */
        @SuppressWarnings("unused")
        private void setMenuResponse(
                Analyzer.RarDump.RarMenuResponse.Builder builderForValue) {
            // Calls build() on the nested builder, so the stored message is a snapshot; later
            // edits to that builder go to a copy made by its copyOnWrite and do not reach this
            // field.
            menuResponse_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         */
        @SuppressWarnings("unused")
        private void mergeMenuResponse(Analyzer.RarDump.RarMenuResponse value) {
            // Merges field by field only when a real value is already present; when the field is
            // null or holds the shared default, the incoming message is taken as is. Existing
            // response_type FAULTS with data_offset 8, merged with a message holding only
            // data_offset 16, gives FAULTS and 16.
            if (menuResponse_ != null &&
                    menuResponse_ != Analyzer.RarDump.RarMenuResponse.getDefaultInstance()) {
                menuResponse_ =
                        Analyzer.RarDump.RarMenuResponse.newBuilder(menuResponse_).mergeFrom(value).buildPartial();
            } else {
                menuResponse_ = value;
            }
            // Presence is set in both branches, so after any merge hasMenuResponse reports true.
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>optional .RarMenuResponse menu_response = 2;</code>
         */
        private void clearMenuResponse() {  menuResponse_ = null;
            // Dropping the reference and the bit together keeps the getter and hasMenuResponse in
            // step: the getter returns the default and the has-check reports false.
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        /**
         * Writes the enum as field 1, then the nested message as field 2 with its own length
         * prefix, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeEnum(1, menuRequest_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                // writeMessage writes tag 18, the nested message's serialized size as a varint,
                // then its bytes; the size comes from the nested message's cached
                // getSerializedSize.
                output.writeMessage(2, getMenuResponse());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Same -1 caching as in RarMenuResponse; the nested size is itself cached inside the
            // nested message.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeEnumSize(1, menuRequest_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                // A dump with menu_request FAULTS and a response holding only data_offset 5 totals
                // 2 bytes for field 1 plus 1 tag + 1 length + 2 payload = 4 for field 2, 6 bytes
                // in all.
                size += CodedOutputStream.computeMessageSize(2, getMenuResponse());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same parse entry points as the nested response type, here yielding a whole dump; a
         * nested response is parsed along with it inside the merge branch.
         */
        public static Analyzer.RarDump parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Analyzer.RarDump parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Analyzer.RarDump parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Analyzer.RarDump parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as a single dump.
         */
        public static Analyzer.RarDump parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Analyzer.RarDump parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed dump and leaves the stream positioned at the next one; null
         * comes back at end of stream.
         */
        public static Analyzer.RarDump parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Analyzer.RarDump parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Analyzer.RarDump parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Analyzer.RarDump parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A builder over an empty dump: both presence bits clear and no nested response.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies every field set in the prototype; a nested response set there is carried over as
         * the same message value.
         */
        public static Builder newBuilder(Analyzer.RarDump prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code RarDump}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Analyzer.RarDump, Builder> implements
                RarDumpOrBuilder {
            // Construct using Analyzer.RarDump.newBuilder()
            private Builder() {
                // Takes DEFAULT_INSTANCE as template; its working instance comes from the
                // NEW_MUTABLE_INSTANCE branch below.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMenuRequest() {
                // Reads go to the working instance without copying, so they are cheap and show the
                // latest changes.
                return instance.hasMenuRequest();
            }
            /**
             * <code>optional .RarMenuType menu_request = 1;</code>
             * @return The menuRequest.
             */
            @Override
            public Analyzer.RarDump.RarMenuType getMenuRequest() {
                return instance.getMenuRequest();
            }
            /**
             * <code>optional .RarMenuType menu_request = 1;</code>
             * @param value The menuRequest to set.
             * @return This builder for chaining.
             */
            public Builder setMenuRequest(Analyzer.RarDump.RarMenuType value) {
                // copyOnWrite first, then the message's own setter; every mutator in this builder
                // keeps that order so built messages stay unchanged.
                copyOnWrite();
                instance.setMenuRequest(value);
                return this;
            }
            /**
             * <code>optional .RarMenuType menu_request = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMenuRequest() {
                // After clearing, the dump reads NONE for menu_request and omits field 1 when
                // written.
                copyOnWrite();
                instance.clearMenuRequest();
                return this;
            }

            @Override
            public boolean hasMenuResponse() {
                return instance.hasMenuResponse();
            }
            /**
             * <code>optional .RarMenuResponse menu_response = 2;</code>
             * @return The menuResponse.
             */
            @Override
            public Analyzer.RarDump.RarMenuResponse getMenuResponse() {
                // Returns the default instance while no response is set, never null.
                return instance.getMenuResponse();
            }
            /**
             * <code>optional .RarMenuResponse menu_response = 2;</code>
             */
            public Builder setMenuResponse(Analyzer.RarDump.RarMenuResponse value) {
                // Replaces the whole nested message; to change one nested field while keeping the
                // others, use mergeMenuResponse.
                copyOnWrite();
                instance.setMenuResponse(value);
                return this;
            }
            /**
             * <code>optional .RarMenuResponse menu_response = 2;</code>
             */
            public Builder setMenuResponse(
                    Analyzer.RarDump.RarMenuResponse.Builder builderForValue) {
                // The nested builder is built at this moment; edits made to it afterwards are not
                // seen by this builder.
                copyOnWrite();
                instance.setMenuResponse(builderForValue);
                return this;
            }
            /**
             * <code>optional .RarMenuResponse menu_response = 2;</code>
             */
            public Builder mergeMenuResponse(Analyzer.RarDump.RarMenuResponse value) {
                // Combines with an existing real response field by field; with none present the
                // given message is stored as is.
                copyOnWrite();
                instance.mergeMenuResponse(value);
                return this;
            }
            /**
             * <code>optional .RarMenuResponse menu_response = 2;</code>
             */
            public Builder clearMenuResponse() {
                // Leaves the nested reference null and the bit clear, so getMenuResponse returns
                // the default.
                copyOnWrite();
                instance.clearMenuResponse();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as in RarMenuResponse; only the VISIT and MERGE_FROM_STREAM branches
            // differ, because of the nested message field.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Analyzer.RarDump();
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Analyzer.RarDump other = (Analyzer.RarDump) arg1;
                    // With the merge visitor, a menu_request set in other overrides the one here;
                    // an unset one in other leaves this value.
                    menuRequest_ = visitor.visitInt(hasMenuRequest(), menuRequest_,
                            other.hasMenuRequest(), other.menuRequest_);
                    // Nested messages are visited without presence flags: with the merge visitor,
                    // if both sides hold a message they are merged, otherwise whichever is
                    // non-null is kept.
                    menuResponse_ = visitor.visitMessage(menuResponse_, other.menuResponse_);
                    // Presence bits are joined only on merge, so a response that came over from
                    // other also turns on bit 0x2 here.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Stops on tag 0 or on an end-group tag handed back as unparseable by
                            // the default branch.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Field 1 as a varint; an unrecognised number leaves the bit and
                                // value untouched.
                                case 8: {
                                    int rawValue = input.readEnum();
                                    if (Analyzer.RarDump.RarMenuType.forNumber(rawValue) == null) {
                                        // unknown enum numbers are kept as unknown fields
                                        super.mergeVarintField(1, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000001;
                                        menuRequest_ = rawValue;
                                    }
                                    break;
                                }
                                // Field 2 length-delimited (2 << 3 | 2). If the field is already
                                // set, the earlier message becomes a builder and the newly read
                                // one is merged into it, so a response split across two
                                // occurrences on the wire ends up combined rather than the second
                                // replacing the first.
                                case 18: {
                                    Analyzer.RarDump.RarMenuResponse.Builder subBuilder = null;
                                    if ((bitField0_ & 0x00000002) == 0x00000002) {
                                        subBuilder = menuResponse_.toBuilder();
                                    }
                                    // Reads a varint length and parses exactly that many bytes
                                    // with RarMenuResponse's parser, passing the registry down.
                                    menuResponse_ = input.readMessage(
                                            Analyzer.RarDump.RarMenuResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(menuResponse_);
                                        // buildPartial finishes the merge without an
                                        // initialization check, matching the rest of this message,
                                        // which has no required fields.
                                        menuResponse_ = subBuilder.buildPartial();
                                    }
                                    // The bit is set only after a successful read, so a failure
                                    // inside the nested parse leaves presence as it was.
                                    bitField0_ |= 0x00000002;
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
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the failure with this partly filled dump attached; the library's
                        // parse entry points unwrap and rethrow it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Also the end of a successful MERGE_FROM_STREAM, whose caller ignores this
                    // return value.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked lazy creation as in RarMenuResponse, locked on this
                    // class.
                    com.google.protobuf.Parser<Analyzer.RarDump> parser = PARSER;
                    if (parser == null) {
                        synchronized (Analyzer.RarDump.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Analyzer.RarDump>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached only for a MethodToInvoke the switch does not list.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty dump used as template by builders and parsers.
         */
        private static final RarDump DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RarDump();
            // Frozen during class initialisation, before any getter can return it.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static RarDump getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until first requested; volatile for safe publication across threads.
         */
        private static volatile com.google.protobuf.Parser<RarDump> PARSER;

        /**
         * First call creates the shared parser through GET_PARSER.
         */
        public static com.google.protobuf.Parser<RarDump> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by AnalyzerMessage and its Builder over a nested line and a command;
     * both have has-methods because the getters return defaults when absent.
     */
    public interface AnalyzerMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         * @return Whether the analyzerData field is set.
         */
        boolean hasAnalyzerData();
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         * @return The analyzerData.
         */
        Analyzer.AnalyzerMessage.AnalyzerLine getAnalyzerData();

        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         * @return Whether the command field is set.
         */
        boolean hasCommand();
        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         * @return The command.
         */
        Analyzer.AnalyzerMessage.AnalyzerCommand getCommand();
    }
    /**
     * Protobuf type {@code AnalyzerMessage}
     */
    public  static final class AnalyzerMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    AnalyzerMessage, AnalyzerMessage.Builder> implements
            AnalyzerMessageOrBuilder {
        /**
         * Protobuf enum {@code AnalyzerMessage.AnalyzerCommand}
         */
        public enum AnalyzerCommand
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>AC_ENTER = 0;</code>
             */
            AC_ENTER(0),
            /**
             * <code>AC_ESCAPE = 1;</code>
             */
            AC_ESCAPE(1),
            /**
             * <code>AC_UP = 2;</code>
             */
            AC_UP(2),
            /**
             * <code>AC_RIGHT = 3;</code>
             */
            AC_RIGHT(3),
            /**
             * <code>AC_DOWN = 4;</code>
             */
            AC_DOWN(4),
            /**
             * <code>AC_LEFT = 5;</code>
             */
            AC_LEFT(5),
            /**
             * <code>AC_START = 6;</code>
             */
            AC_START(6),
            /**
             * <code>AC_STOP = 7;</code>
             */
            AC_STOP(7),
            /**
             * Numbers 0 through 7 are contiguous and each fits in one varint byte, so a set
             * command always costs 2 bytes. AC_ENTER is 0, which also makes it the value an unset
             * command reads as.
             */
            ;

            /**
             * <code>AC_ENTER = 0;</code>
             */
            public static final int AC_ENTER_VALUE = 0;
            /**
             * <code>AC_ESCAPE = 1;</code>
             */
            public static final int AC_ESCAPE_VALUE = 1;
            /**
             * <code>AC_UP = 2;</code>
             */
            public static final int AC_UP_VALUE = 2;
            /**
             * <code>AC_RIGHT = 3;</code>
             */
            public static final int AC_RIGHT_VALUE = 3;
            /**
             * <code>AC_DOWN = 4;</code>
             */
            public static final int AC_DOWN_VALUE = 4;
            /**
             * <code>AC_LEFT = 5;</code>
             */
            public static final int AC_LEFT_VALUE = 5;
            /**
             * <code>AC_START = 6;</code>
             */
            public static final int AC_START_VALUE = 6;
            /**
             * <code>AC_STOP = 7;</code>
             */
            public static final int AC_STOP_VALUE = 7;


            /**
             * The number fixed at construction; the message setter stores this, not the constant.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static AnalyzerCommand valueOf(int value) {
                // Same lookup as forNumber; an unlisted number returns null rather than throwing.
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static AnalyzerCommand forNumber(int value) {
                // Any number outside 0 to 7, for example 8, gives null, which the parser uses to
                // keep the raw number out of the command field.
                switch (value) {
                    case 0: return AC_ENTER;
                    case 1: return AC_ESCAPE;
                    case 2: return AC_UP;
                    case 3: return AC_RIGHT;
                    case 4: return AC_DOWN;
                    case 5: return AC_LEFT;
                    case 6: return AC_START;
                    case 7: return AC_STOP;
                    default: return null;
                }
            }

            /**
             * Exposes the lookup as the library's EnumLiteMap for generic protobuf code.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<AnalyzerCommand>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Stateless shared map forwarding to forNumber, so both lookups agree on every number.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    AnalyzerCommand> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<AnalyzerCommand>() {
                        @Override
                        public AnalyzerCommand findValueByNumber(int number) {
                            return AnalyzerCommand.forNumber(number);
                        }
                    };

            /**
             * The wire number, set once per constant.
             */
            private final int value;

            private AnalyzerCommand(int value) {
                this.value = value;
            }
        }

        /**
         * Read-only view shared by AnalyzerLine and its Builder over the bytes and line-type
         * fields, each with a presence check.
         */
        public interface AnalyzerLineOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            /**
             * <code>optional bytes line_data = 1;</code>
             * @return Whether the lineData field is set.
             */
            boolean hasLineData();
            /**
             * <code>optional bytes line_data = 1;</code>
             * @return The lineData.
             */
            com.google.protobuf.ByteString getLineData();

            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             * @return Whether the lineType field is set.
             */
            boolean hasLineType();
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             * @return The lineType.
             */
            Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType getLineType();
        }
        /**
         * Protobuf type {@code AnalyzerMessage.AnalyzerLine}
         */
        public  static final class AnalyzerLine extends
                com.google.protobuf.GeneratedMessageLite<
                        AnalyzerLine, AnalyzerLine.Builder> implements
                AnalyzerLineOrBuilder {
            /**
             * Starts with both bits clear and line data at ByteString.EMPTY rather than null, so
             * getLineData never returns null.
             */
            private AnalyzerLine() {
                lineData_ = com.google.protobuf.ByteString.EMPTY;
            }
            /**
             * Protobuf enum {@code AnalyzerMessage.AnalyzerLine.AnalyzerLineType}
             */
            public enum AnalyzerLineType
                    implements com.google.protobuf.Internal.EnumLite {
                /**
                 * <code>TOP_LINE = 0;</code>
                 */
                TOP_LINE(0),
                /**
                 * <code>BOTTOM_LINE = 1;</code>
                 */
                BOTTOM_LINE(1),
                /**
                 * Two values; TOP_LINE is 0, so an unset line_type reads as TOP_LINE.
                 */
                ;

                /**
                 * <code>TOP_LINE = 0;</code>
                 */
                public static final int TOP_LINE_VALUE = 0;
                /**
                 * <code>BOTTOM_LINE = 1;</code>
                 */
                public static final int BOTTOM_LINE_VALUE = 1;


                /**
                 * Returns the number stored in the message field and sent on the wire.
                 */
                @Override
                public final int getNumber() {
                    return value;
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static AnalyzerLineType valueOf(int value) {
                    // Same lookup as forNumber; unlisted numbers give null.
                    return forNumber(value);
                }

                /**
                 * @param value The numeric wire value of the corresponding enum entry.
                 * @return The enum associated with the given numeric wire value.
                 */
                public static AnalyzerLineType forNumber(int value) {
                    // Only 0 and 1 map to constants; 2 or any other number returns null.
                    switch (value) {
                        case 0: return TOP_LINE;
                        case 1: return BOTTOM_LINE;
                        default: return null;
                    }
                }

                /**
                 * Exposes the lookup as the library's EnumLiteMap.
                 */
                public static com.google.protobuf.Internal.EnumLiteMap<AnalyzerLineType>
                internalGetValueMap() {
                    return internalValueMap;
                }
                /**
                 * Forwards to forNumber, so both lookups give the same answers.
                 */
                private static final com.google.protobuf.Internal.EnumLiteMap<
                        AnalyzerLineType> internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<AnalyzerLineType>() {
                            @Override
                            public AnalyzerLineType findValueByNumber(int number) {
                                return AnalyzerLineType.forNumber(number);
                            }
                        };

                /**
                 * The wire number, set once per constant.
                 */
                private final int value;

                private AnalyzerLineType(int value) {
                    this.value = value;
                }
            }

            /**
             * Presence bits for a line: 0x1 line_data, 0x2 line_type. The has-methods and
             * serialization consult only these bits, never the stored values.
             */
            private int bitField0_;
            public static final int LINE_DATA_FIELD_NUMBER = 1;
            /**
             * Never null: EMPTY from the constructor, non-null from the setter and parser, and the
             * default's EMPTY after clearing.
             */
            private com.google.protobuf.ByteString lineData_;
            /**
             * <code>optional bytes line_data = 1;</code>
             * @return Whether the lineData field is set.
             */
            @Override
            public boolean hasLineData() {
                // Bit 0x1 alone decides, so a line set to empty bytes still reports true and is
                // written with length 0.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional bytes line_data = 1;</code>
             * @return The lineData.
             */
            @Override
            public com.google.protobuf.ByteString getLineData() {
                // Returns the immutable ByteString itself without a presence check; unset reads as
                // EMPTY.
                return lineData_;
            }
            /**
             * <code>optional bytes line_data = 1;</code>
             * @param value The lineData to set.
             */
            private void setLineData(com.google.protobuf.ByteString value) {
                // Null is rejected before the bit is set, leaving the message unchanged on
                // failure.
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                lineData_ = value;
            }
            /**
             * <code>optional bytes line_data = 1;</code>
             */
            private void clearLineData() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Copies the default instance's EMPTY, so cleared and never-set lines look alike
                // apart from the has-check.
                lineData_ = getDefaultInstance().getLineData();
            }

            public static final int LINE_TYPE_FIELD_NUMBER = 2;
            /**
             * Raw enum number; the setter and parser store only 0 or 1.
             */
            private int lineType_;
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             * @return Whether the lineType field is set.
             */
            @Override
            public boolean hasLineType() {
                // Bit 0x2 alone decides, so an explicit TOP_LINE still counts as present.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             * @return The lineType.
             */
            @Override
            public Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType getLineType() {
                // Unset holds 0 and therefore reads as TOP_LINE; hasLineType tells that apart from
                // an explicit TOP_LINE.
                Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType result = Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType.forNumber(lineType_);
                return result == null ? Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType.TOP_LINE : result;
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             * @param value The lineType to set.
             */
            private void setLineType(Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType value) {
                // Rejects null first, then stores the constant's number, BOTTOM_LINE becoming 1.
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000002;
                lineType_ = value.getNumber();
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
             */
            private void clearLineType() {
                // Clears presence and resets to 0, so the getter falls back to TOP_LINE.
                bitField0_ = (bitField0_ & ~0x00000002);
                lineType_ = 0;
            }

            /**
             * Bytes as field 1 with tag 10, then the enum as field 2 with tag 16, then unknown
             * fields. A BOTTOM_LINE with 16 data bytes writes 1 + 1 + 16 and then 1 + 1, 20 bytes
             * in all.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 0x00000001) == 0x00000001) {
                    output.writeBytes(1, lineData_);
                }
                if ((bitField0_ & 0x00000002) == 0x00000002) {
                    output.writeEnum(2, lineType_);
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Cached in memoizedSerializedSize with -1 meaning not yet computed; the sum
                // mirrors writeTo field by field.
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0_ & 0x00000001) == 0x00000001) {
                    // Tag, length and payload, so 16 bytes of data cost 18 and empty data still
                    // costs 2 while the bit is set.
                    size += CodedOutputStream.computeBytesSize(1, lineData_);
                }
                if ((bitField0_ & 0x00000002) == 0x00000002) {
                    // Both enum values fit in one varint byte, so a set line type always costs 2
                    // bytes.
                    size += CodedOutputStream.computeEnumSize(2, lineType_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parse overloads hand the input and DEFAULT_INSTANCE to the library, which fills a
             * fresh instance through MERGE_FROM_STREAM.
             */
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed line; null comes back at end of stream.
             */
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * A builder over an empty line with both bits clear.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies each field set in the prototype into a fresh builder; the prototype is
             * untouched.
             */
            public static Builder newBuilder(Analyzer.AnalyzerMessage.AnalyzerLine prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code AnalyzerMessage.AnalyzerLine}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Analyzer.AnalyzerMessage.AnalyzerLine, Builder> implements
                    AnalyzerLineOrBuilder {
                // Construct using Analyzer.AnalyzerMessage.AnalyzerLine.newBuilder()
                private Builder() {
                    // The working instance comes from NEW_MUTABLE_INSTANCE via the library's
                    // builder constructor.
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasLineData() {
                    // Reads go straight to the working instance and show every change so far.
                    return instance.hasLineData();
                }
                /**
                 * <code>optional bytes line_data = 1;</code>
                 * @return The lineData.
                 */
                @Override
                public com.google.protobuf.ByteString getLineData() {
                    return instance.getLineData();
                }
                /**
                 * <code>optional bytes line_data = 1;</code>
                 * @param value The lineData to set.
                 * @return This builder for chaining.
                 */
                public Builder setLineData(com.google.protobuf.ByteString value) {
                    // copyOnWrite protects any line already built from this builder before the
                    // instance setter runs.
                    copyOnWrite();
                    instance.setLineData(value);
                    return this;
                }
                /**
                 * <code>optional bytes line_data = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearLineData() {
                    // Clearing goes through the same copy step, then restores EMPTY.
                    copyOnWrite();
                    instance.clearLineData();
                    return this;
                }

                @Override
                public boolean hasLineType() {
                    return instance.hasLineType();
                }
                /**
                 * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
                 * @return The lineType.
                 */
                @Override
                public Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType getLineType() {
                    return instance.getLineType();
                }
                /**
                 * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
                 * @param value The lineType to set.
                 * @return This builder for chaining.
                 */
                public Builder setLineType(Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType value) {
                    // Same copy-then-set order; null is rejected by the instance setter.
                    copyOnWrite();
                    instance.setLineType(value);
                    return this;
                }
                /**
                 * <code>optional .AnalyzerMessage.AnalyzerLine.AnalyzerLineType line_type = 2;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearLineType() {
                    // After clearing, getLineType returns TOP_LINE and field 2 is not written.
                    copyOnWrite();
                    instance.clearLineType();
                    return this;
                }
            }
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Same dispatch as the other message types; NEW_MUTABLE_INSTANCE, VISIT and
                // MERGE_FROM_STREAM are the branches specific to a line.
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Analyzer.AnalyzerMessage.AnalyzerLine();
                    }
                    // The library treats a non-null reply as initialized; no field here is
                    // required.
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
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Analyzer.AnalyzerMessage.AnalyzerLine other = (Analyzer.AnalyzerMessage.AnalyzerLine) arg1;
                        // With the merge visitor, line data set in other replaces the bytes here;
                        // unset line data in other leaves them.
                        lineData_ = visitor.visitByteString(hasLineData(), lineData_,
                                other.hasLineData(), other.lineData_);
                        lineType_ = visitor.visitInt(hasLineType(), lineType_,
                                other.hasLineType(), other.lineType_);
                        // Bits are joined only for merging, so a field set on either side counts
                        // as set afterwards.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // Loops until tag 0 or until the default branch reports an
                                // end-group tag.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Field 1 length-delimited (1 << 3 | 2): bytes are read whole,
                                    // and a second occurrence replaces the first rather than
                                    // appending.
                                    case 10: {
                                        bitField0_ |= 0x00000001;
                                        lineData_ = input.readBytes();
                                        break;
                                    }
                                    // Field 2 as a varint; here tag 16 means the line type,
                                    // whereas in RarMenuResponse the same tag means data_offset,
                                    // so a tag only means something within its own message type.
                                    case 16: {
                                        int rawValue = input.readEnum();
                                        if (Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType.forNumber(rawValue) == null) {
                                            // unknown enum numbers are kept as unknown fields
                                            super.mergeVarintField(2, rawValue);
                                        } else {
                                            bitField0_ |= 0x00000002;
                                            lineType_ = rawValue;
                                        }
                                        break;
                                    }
                                    default: {
                                        // Other tags, including field 1 sent as a varint, are kept
                                        // as unknown fields and written back out by writeTo.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled line rides along on the exception so the library
                            // can report it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        // Also where a successful MERGE_FROM_STREAM ends; its caller ignores this
                        // return.
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked lazy creation of the shared parser, locked on this class.
                        com.google.protobuf.Parser<Analyzer.AnalyzerMessage.AnalyzerLine> parser = PARSER;
                        if (parser == null) {
                            synchronized (Analyzer.AnalyzerMessage.AnalyzerLine.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Analyzer.AnalyzerMessage.AnalyzerLine>(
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


            /**
             * Shared empty line returned by getAnalyzerData when no line is set.
             */
            private static final Analyzer.AnalyzerMessage.AnalyzerLine DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new AnalyzerLine();
                // Frozen during class initialisation, before any getter can return it.
                DEFAULT_INSTANCE.makeImmutable();
            }
            public static Analyzer.AnalyzerMessage.AnalyzerLine getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Null until the first GET_PARSER; volatile so other threads see it fully built.
             */
            private static volatile com.google.protobuf.Parser<Analyzer.AnalyzerMessage.AnalyzerLine> PARSER;

            public static com.google.protobuf.Parser<Analyzer.AnalyzerMessage.AnalyzerLine> parser() {
                // First call creates the shared parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Presence bits for AnalyzerMessage: 0x1 analyzer_data, 0x2 command. A set AC_ENTER and an
         * absent command differ only in bit 0x2.
         */
        private int bitField0_;
        public static final int ANALYZER_DATA_FIELD_NUMBER = 1;
        /**
         * Null while unset or after clearing; the getter substitutes the default line.
         */
        private Analyzer.AnalyzerMessage.AnalyzerLine analyzerData_;
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         * @return Whether the analyzerData field is set.
         */
        @Override
        public boolean hasAnalyzerData() {
            // Decided by the bit, not by the reference being non-null.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         * @return The analyzerData.
         */
        @Override
        public Analyzer.AnalyzerMessage.AnalyzerLine getAnalyzerData() {
            // Returns the shared empty line when unset, so reading its fields gives EMPTY and
            // TOP_LINE rather than throwing.
            return analyzerData_ == null ? Analyzer.AnalyzerMessage.AnalyzerLine.getDefaultInstance() : analyzerData_;
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         */
        private void setAnalyzerData(Analyzer.AnalyzerMessage.AnalyzerLine value) {
            // Rejects null, then stores the line as given, replacing any earlier one instead of
            // merging.
            Objects.requireNonNull(value);
            analyzerData_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         */
        @SuppressWarnings("unused")
        private void setAnalyzerData(
                Analyzer.AnalyzerMessage.AnalyzerLine.Builder builderForValue) {
            // Takes a built snapshot of the nested builder; later edits to that builder do not
            // reach this field.
            analyzerData_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         */
        @SuppressWarnings("unused")
        private void mergeAnalyzerData(Analyzer.AnalyzerMessage.AnalyzerLine value) {
            // Merges field by field only with a real existing line; if the field is null or holds
            // the default, the incoming line is taken as is. An existing BOTTOM_LINE merged with a
            // line holding only new data keeps BOTTOM_LINE with the new data.
            if (analyzerData_ != null &&
                    analyzerData_ != Analyzer.AnalyzerMessage.AnalyzerLine.getDefaultInstance()) {
                analyzerData_ =
                        Analyzer.AnalyzerMessage.AnalyzerLine.newBuilder(analyzerData_).mergeFrom(value).buildPartial();
            } else {
                analyzerData_ = value;
            }
            // Presence is set in both branches.
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
         */
        private void clearAnalyzerData() {  analyzerData_ = null;
            // Reference and bit are cleared together, so the getter returns the default line and
            // hasAnalyzerData is false.
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int COMMAND_FIELD_NUMBER = 2;
        /**
         * Raw command number; the setter and parser store only 0 through 7.
         */
        private int command_;
        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         * @return Whether the command field is set.
         */
        @Override
        public boolean hasCommand() {
            // Only the bit shows whether a command was sent, since an unset command reads as
            // AC_ENTER.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         * @return The command.
         */
        @Override
        public Analyzer.AnalyzerMessage.AnalyzerCommand getCommand() {
            // An unset command holds 0 and reads as AC_ENTER; check hasCommand before acting on
            // the result.
            Analyzer.AnalyzerMessage.AnalyzerCommand result = Analyzer.AnalyzerMessage.AnalyzerCommand.forNumber(command_);
            return result == null ? Analyzer.AnalyzerMessage.AnalyzerCommand.AC_ENTER : result;
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         * @param value The command to set.
         */
        public void setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand value) {
            // Rejects null, then stores the constant's number; AC_STOP becomes 7 in the field and
            // on the wire.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            command_ = value.getNumber();
        }
        /**
         * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
         */
        private void clearCommand() {
            // Resets bit and value, so getCommand falls back to AC_ENTER and field 2 is left out
            // of the output.
            bitField0_ = (bitField0_ & ~0x00000002);
            command_ = 0;
        }

        /**
         * Writes the nested line as field 1 with tag 10 and a length prefix, then the command as
         * field 2 with tag 16, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeMessage(1, getAnalyzerData());
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeEnum(2, command_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Same -1 caching as the other message types; the nested line caches its own size.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                // A message holding a BOTTOM_LINE with 16 data bytes costs 1 tag + 1 length + 20
                // payload = 22 bytes here; with AC_DOWN set as well, the total is 24.
                size += CodedOutputStream.computeMessageSize(1, getAnalyzerData());
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeEnumSize(2, command_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse overloads fill a fresh message through MERGE_FROM_STREAM, parsing any nested line
         * along the way.
         */
        public static Analyzer.AnalyzerMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Analyzer.AnalyzerMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Analyzer.AnalyzerMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Analyzer.AnalyzerMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Analyzer.AnalyzerMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Analyzer.AnalyzerMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message and leaves the stream at the next; null at end of
         * stream.
         */
        public static Analyzer.AnalyzerMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Analyzer.AnalyzerMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Analyzer.AnalyzerMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Analyzer.AnalyzerMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A builder over an empty message: no line, no command.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies each field set in the prototype; a nested line is carried over as the same value.
         */
        public static Builder newBuilder(Analyzer.AnalyzerMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code AnalyzerMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Analyzer.AnalyzerMessage, Builder> implements
                AnalyzerMessageOrBuilder {
            // Construct using Analyzer.AnalyzerMessage.newBuilder()
            private Builder() {
                // The working instance comes from NEW_MUTABLE_INSTANCE via the library's builder
                // constructor.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasAnalyzerData() {
                // Reads go to the working instance and show every change made so far.
                return instance.hasAnalyzerData();
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
             * @return The analyzerData.
             */
            @Override
            public Analyzer.AnalyzerMessage.AnalyzerLine getAnalyzerData() {
                return instance.getAnalyzerData();
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
             */
            public Builder setAnalyzerData(Analyzer.AnalyzerMessage.AnalyzerLine value) {
                // Replaces the whole nested line; use mergeAnalyzerData to keep fields not present
                // in the new line.
                copyOnWrite();
                instance.setAnalyzerData(value);
                return this;
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
             */
            public Builder setAnalyzerData(
                    Analyzer.AnalyzerMessage.AnalyzerLine.Builder builderForValue) {
                // The nested builder is built now; later edits to it are not seen here.
                copyOnWrite();
                instance.setAnalyzerData(builderForValue);
                return this;
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
             */
            public Builder mergeAnalyzerData(Analyzer.AnalyzerMessage.AnalyzerLine value) {
                // Field-wise merge with an existing real line, otherwise a plain store.
                copyOnWrite();
                instance.mergeAnalyzerData(value);
                return this;
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerLine analyzer_data = 1;</code>
             */
            public Builder clearAnalyzerData() {
                // Leaves the reference null and the bit clear, so getAnalyzerData returns the
                // default line.
                copyOnWrite();
                instance.clearAnalyzerData();
                return this;
            }

            @Override
            public boolean hasCommand() {
                return instance.hasCommand();
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
             * @return The command.
             */
            @Override
            public Analyzer.AnalyzerMessage.AnalyzerCommand getCommand() {
                return instance.getCommand();
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
             * @param value The command to set.
             * @return This builder for chaining.
             */
            public Builder setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand value) {
                // Same copy-then-set order as every other mutator; null is rejected by the
                // instance setter.
                copyOnWrite();
                instance.setCommand(value);
                return this;
            }
            /**
             * <code>optional .AnalyzerMessage.AnalyzerCommand command = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCommand() {
                // After clearing, getCommand reads AC_ENTER and hasCommand is false.
                copyOnWrite();
                instance.clearCommand();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as the other message types, with a nested-message field handled in
            // VISIT and MERGE_FROM_STREAM.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Analyzer.AnalyzerMessage();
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Analyzer.AnalyzerMessage other = (Analyzer.AnalyzerMessage) arg1;
                    // Nested lines are visited without presence flags: on merge, two present lines
                    // are merged, otherwise whichever is non-null is kept.
                    analyzerData_ = visitor.visitMessage(analyzerData_, other.analyzerData_);
                    // A command set in other overrides this one on merge; an unset one leaves it.
                    command_ = visitor.visitInt(hasCommand(), command_, other.hasCommand(), other.command_);
                    // Bits are joined only on merge, so a line or command that came over from
                    // other also counts as set here.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Field 1 length-delimited (1 << 3 | 2). A line already present
                                // becomes a builder and the newly read line is merged into it, so
                                // two occurrences of field 1 combine; the bit is set only after
                                // the read succeeds.
                                case 10: {
                                    Analyzer.AnalyzerMessage.AnalyzerLine.Builder subBuilder = null;
                                    if ((bitField0_ & 0x00000001) == 0x00000001) {
                                        subBuilder = analyzerData_.toBuilder();
                                    }
                                    analyzerData_ = input.readMessage(
                                            Analyzer.AnalyzerMessage.AnalyzerLine.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(analyzerData_);
                                        analyzerData_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Field 2 as a varint; an unrecognised command number leaves the
                                // bit and value untouched.
                                case 16: {
                                    int rawValue = input.readEnum();
                                    if (Analyzer.AnalyzerMessage.AnalyzerCommand.forNumber(rawValue) == null) {
                                        // unknown enum numbers are kept as unknown fields
                                        super.mergeVarintField(2, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000002;
                                        command_ = rawValue;
                                    }
                                    break;
                                }
                                default: {
                                    // Other tags are kept as unknown fields; false here means an
                                    // end-group tag, which ends the message.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before the exception leaves; the
                        // library unwraps and rethrows it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Also where a successful MERGE_FROM_STREAM ends; its caller ignores this
                    // return.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: the volatile read avoids the lock once a
                    // parser exists, and the second read under the lock keeps it to one.
                    com.google.protobuf.Parser<Analyzer.AnalyzerMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (Analyzer.AnalyzerMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Analyzer.AnalyzerMessage>(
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


        /**
         * Shared empty message used as template by builders and parsers.
         */
        private static final AnalyzerMessage DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AnalyzerMessage();
            // Frozen during class initialisation, before any getter can return it.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static AnalyzerMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until first requested; volatile for safe publication across threads.
         */
        private static volatile com.google.protobuf.Parser<AnalyzerMessage> PARSER;

        public static com.google.protobuf.Parser<AnalyzerMessage> parser() {
            // The first call creates the shared parser through the GET_PARSER branch.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
