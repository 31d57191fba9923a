/*
 * Checks that the diagnostic payloads, basic responses and basic requests survive being serialized
 * inside an Envelope and parsed back. Each case builds one payload, passes it through roundTrip
 * and then checks both the values and the field presence flags. Presence matters because an
 * explicitly set false or default value must stay distinguishable from an unset field. The closing
 * checks cover BasicRequest built the way the screens build it, and one parsed on its own.
 */
package protobuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import protobuff.EnvelopeOuterClass.Envelope;
import protobuff.requests.BasicRequestOuterClass.BasicRequest;
import protobuff.responses.BasicResponseOuterClass.BasicResponse;
import protobuff.responses.diag.Diag;

public class EnvelopePayloadTest {

    /**
     * Serializes the built envelope and parses the bytes again, so every assertion checks what
     * came off the wire rather than the builder's in-memory object.
     */
    private static Envelope roundTrip(Envelope.Builder builder) throws Exception {
        return Envelope.parseFrom(builder.build().toByteArray());
    }

    @Test
    public void newPayloadsSurviveEnvelopeRoundTrip() throws Exception {
        Envelope env = roundTrip(Envelope.newBuilder().setDtcList(
                Diag.DtcList.newBuilder().addDtcNumber(31).addDtcNumber(41).addDtcNumber(99360)));
        assertTrue(env.hasDtcList());
        // The repeated numbers must come back in insertion order, including 99360.
        assertEquals(Arrays.asList(31, 41, 99360), env.getDtcList().getDtcNumberList());

        env = roundTrip(Envelope.newBuilder().setChargerFaultList(Diag.ChargerFaultList.newBuilder()
                .addFaultCodes(Diag.ChargerFaultList.FaultCode.newBuilder().setSpn(4993).setFmi(5))
                .addFaultCodes(Diag.ChargerFaultList.FaultCode.newBuilder().setSpn(524161).setFmi(32))));
        assertTrue(env.hasChargerFaultList());
        // Fault codes keep their order, so index 0 is the first added (spn 4993, fmi 5).
        List<Diag.ChargerFaultList.FaultCode> faults = env.getChargerFaultList().getFaultCodesList();
        assertEquals(2, faults.size());
        assertEquals(4993, faults.get(0).getSpn());
        assertEquals(5, faults.get(0).getFmi());
        assertEquals(524161, faults.get(1).getSpn());
        assertEquals(32, faults.get(1).getFmi());

        env = roundTrip(Envelope.newBuilder().setAlarmAlertStatus(Diag.AlarmAlertStatus.newBuilder()
                .setMachineAlarmActive(true).setMachineAlertActive(false).setChargerAlertActive(true)));
        Diag.AlarmAlertStatus status = env.getAlarmAlertStatus();
        assertTrue(env.hasAlarmAlertStatus());
        assertTrue(status.getMachineAlarmActive());
        // The machine alert flag was set explicitly to false, so it reports presence even though
        // its value is the default.
        assertTrue(status.hasMachineAlertActive());
        assertFalse(status.getMachineAlertActive());
        // The charger alarm flag was never set, so it reads as absent.
        assertFalse(status.hasChargerAlarmActive());
        assertTrue(status.getChargerAlertActive());

        for (String name : new String[] {"ACK", "NACK"}) {
            env = roundTrip(Envelope.newBuilder().setResponse(BasicResponse.newBuilder()
                    .setResponseType(BasicResponse.BASIC_RESPONSE_TYPES.valueOf(name))));
            assertTrue(env.getResponse().hasResponseType());
            // An enum constant's toString is its name, so this matches the string that was passed
            // to valueOf.
            assertEquals(name, env.getResponse().getResponseType().toString());
        }
        // A response with nothing set carries no response type, which separates it from an
        // explicit ACK or NACK.
        assertFalse(Envelope.getDefaultInstance().getResponse().hasResponseType());

        // The screens build requests with the public constructor and setter.
        BasicRequest request = new BasicRequest();
        request.setRequestType(BasicRequest.BASIC_REQUEST_TYPES.DIAG_ALARM_ALERT_STATUS);
        env = roundTrip(Envelope.newBuilder().setRequest(request));
        assertEquals(BasicRequest.BASIC_REQUEST_TYPES.DIAG_ALARM_ALERT_STATUS, env.getRequest().getRequestType());
        BasicRequest parsed = BasicRequest.parser().parseFrom(
                BasicRequest.newBuilder().setData(ByteString.copyFromUtf8("x")).build().toByteArray());
        assertEquals("x", parsed.getData().toStringUtf8());
        // Only data was set, so the parsed request has no request type.
        assertFalse(parsed.hasRequestType());
        // An envelope with no request returns the request default instance.
        assertEquals(BasicRequest.getDefaultInstance(), Envelope.getDefaultInstance().getRequest());
    }
}
