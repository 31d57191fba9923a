/*
 * Defines BasicResponse, a protobuf-lite message with one optional enum field whose values are ACK
 * and NACK. Builders set the field through copyOnWrite and the message's private setter, and
 * writeTo and getSerializedSize emit it only when its presence bit is set. Parsing runs through
 * dynamicMethod's MERGE_FROM_STREAM branch, reached via the lazily created parser. The default
 * instance is frozen at class load and seeds every builder.
 */
package protobuff.responses;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class BasicResponseOuterClass {
    private BasicResponseOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * optional BASIC_RESPONSE_TYPES response_type = 1. The field number was chosen for this
     * project; ACK and NACK keep the numbers they have in BasicRequest's enum.
     */
    public static final class BasicResponse extends GeneratedMessageLite<BasicResponse, BasicResponse.Builder> {
        public static final int RESPONSE_TYPE_FIELD_NUMBER = 1;
        private static final BasicResponse DEFAULT_INSTANCE = new BasicResponse();
        private static volatile Parser<BasicResponse> PARSER;
        /**
         * Bit 1 records that response_type was explicitly set or parsed; serialization skips the
         * field while the bit is clear.
         */
        private int bitField0_;
        /**
         * Starts at 1, the ACK number, so an unset message reads as ACK from getResponseType while
         * hasResponseType stays false.
         */
        private int responseType_ = 1;

        private BasicResponse() {
        }

        public enum BASIC_RESPONSE_TYPES implements Internal.EnumLite {
            ACK(1), NACK(2);

            private final int value;

            public final int getNumber() {
                return this.value;
            }

            public static BASIC_RESPONSE_TYPES forNumber(int value) {
                switch (value) {
                    case 1:
                        return ACK;
                    case 2:
                        return NACK;
                    default:
                        return null;
                }
            }

            private BASIC_RESPONSE_TYPES(int value) {
                this.value = value;
            }
        }

        public boolean hasResponseType() {
            return (this.bitField0_ & 1) == 1;
        }

        public BASIC_RESPONSE_TYPES getResponseType() {
            // forNumber gives null for any number other than 1 or 2, and that case falls back to
            // ACK.
            BASIC_RESPONSE_TYPES result = BASIC_RESPONSE_TYPES.forNumber(this.responseType_);
            return result == null ? BASIC_RESPONSE_TYPES.ACK : result;
        }

        /**
         * Reached only through Builder.setResponseType; a null value throws NullPointerException
         * before the bit or the value changes.
         */
        private void setResponseType(BASIC_RESPONSE_TYPES value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.responseType_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeEnum(1, this.responseType_);
            }
            // Unknown fields kept from parsing are written after the known field, so they survive
            // a parse-then-write round trip.
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            // -1 marks the size as not yet computed; the first result is cached and reused, so
            // fields must not change afterwards. With ACK set, computeEnumSize(1, 1) is one tag
            // byte plus one value byte, giving 2.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.responseType_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges in prototype, which copies its set field and
         * its unknown fields.
         */
        public static Builder newBuilder(BasicResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The base class routes each of its operations here as one MethodToInvoke; branches that
         * break fall through to returning DEFAULT_INSTANCE at the end.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BasicResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) firstArgument;
                    BasicResponse basicResponse = (BasicResponse) secondArgument;
                    // visitInt receives both presence flags, so the visitor can prefer whichever
                    // side has the field set; only a merge also ORs in the other message's
                    // presence bits.
                    this.responseType_ = visitor.visitInt(hasResponseType(), this.responseType_, basicResponse.hasResponseType(), basicResponse.responseType_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= basicResponse.bitField0_;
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
                                // Reached on tag 8, which is field 1 with varint wire type: (1 <<
                                // 3) | 0 = 8.
                                int rawValue = codedInputStream.readEnum();
                                // An unknown number is kept as an unknown field, so hasResponseType stays false.
                                if (BASIC_RESPONSE_TYPES.forNumber(rawValue) == null) {
                                    super.mergeVarintField(1, rawValue);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.responseType_ = rawValue;
                                }
                            } else if (!parseUnknownField(readTag, codedInputStream)) {
                                // parseUnknownField returns false on an end-group tag, which ends
                                // parsing; any other unrecognised field is stored as unknown and
                                // the loop goes on.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // as a RuntimeException wrapping an InvalidProtocolBufferException
                            // that carries the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock; because PARSER is volatile,
                    // the finished parser is visible to other threads.
                    if (PARSER == null) {
                        synchronized (BasicResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<BasicResponse>(DEFAULT_INSTANCE);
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
            // Freezes the shared default instance at class load, before any builder copies from
            // it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static BasicResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BasicResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BasicResponse, Builder> {
            private Builder() {
                super(BasicResponse.DEFAULT_INSTANCE);
            }

            public Builder setResponseType(BASIC_RESPONSE_TYPES value) {
                // copyOnWrite gives the builder its own instance first, so a message already
                // returned by build() is not changed.
                copyOnWrite();
                this.instance.setResponseType(value);
                return this;
            }
        }
    }
}
