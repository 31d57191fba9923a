/*
 * Tests the JLGCommonFunctions helpers under Robolectric: byte and hex string conversions, turning
 * a date string into epoch seconds, choosing a battery image name from state of charge, and the
 * model code tables. The model tables need an Android Context so the unknown fallback can be read
 * from resources.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class JLGCommonFunctionsTest {

    @Test
    public void hexConversions() {
        // Four bytes are read big-endian into a long, so 0xab in the top byte gives 2882400018,
        // which is above the int range, without a sign.
        assertEquals(0xabcdef12L, JLGCommonFunctions.getUInt32(new byte[] {(byte) 0xab, (byte) 0xcd, (byte) 0xef, 0x12}));
        assertEquals(0x1a2bL, JLGCommonFunctions.getUInt32(new byte[] {0, 0, 0x1a, 0x2b}));

        assertArrayEquals(new byte[] {0, 1, (byte) 0xe2, 0x40}, JLGCommonFunctions.hexStringToByteArray("0001e240"));
        // PIN 4660 = 0x1234 gives the 7-digit "0001234", read as 00 00 12 34.
        assertArrayEquals(new byte[] {0, 0, 0x12, 0x34}, JLGCommonFunctions.hexStringToByteArray("0001234"));

        // Each byte becomes two uppercase hex digits, so the signed byte -1 prints as "FF".
        assertEquals("020AFF03", JLGCommonFunctions.bytesToHex(new byte[] {2, 10, (byte) 0xff, 3}));
        assertEquals("", JLGCommonFunctions.bytesToHex(new byte[0]));

        // Each pair of hex digits becomes one ASCII character: 41 is 'A', 42 'B', 20 a space, 63
        // 'c'.
        assertEquals("AB c", JLGCommonFunctions.hexToAsciiString1("41422063"));
        // A trailing odd digit is dropped, and a lone digit yields the empty string.
        assertEquals("AB", JLGCommonFunctions.hexToAsciiString1("41420"));
        assertEquals("", JLGCommonFunctions.hexToAsciiString1("4"));
    }

    @Test
    public void toTimeStampGivesEpochSecondsOfLocalDay() throws Exception {
        // The default zone is saved and restored in finally, so other tests do not inherit UTC.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // The date is month/day/year: 2 January 2020 at midnight UTC is 1577836800 + 86400 =
            // 1577923200.
            assertEquals(1577923200, JLGCommonFunctions.toTimeStamp("1/2/2020"));
            assertEquals(1702771200, JLGCommonFunctions.toTimeStamp("12/17/2023"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void batteryImageRanges() {
        // Each pair probes both edges of a bucket, for example 5 is the top of the lowest and 6
        // starts the next; 255 lies outside 0 to 100 and gives "nosoc".
        int[] soc = {0, 5, 6, 20, 21, 40, 41, 60, 61, 80, 81, 100, 255};
        String[] names = {"fivepercentage", "fivepercentage", "fivetotwenty", "fivetotwenty", "twentytofourty",
                "twentytofourty", "fourtytosixty", "fourtytosixty", "sixtytoeighty", "sixtytoeighty",
                "eightytohundred", "eightytohundred", "nosoc"};
        for (int i = 0; i < soc.length; i++) {
            assertEquals("soc " + soc[i], names[i], JLGCommonFunctions.getBatteryImage(soc[i]));
        }
    }

    @Test
    public void modelTables() {
        Context context = RuntimeEnvironment.getApplication();
        String unknown = context.getString(com.taldavex.mobilecontrol.R.string.unknown);
        assertEquals("ERT2669", JLGCommonFunctions.updateElectricScissor(context, "7"));
        assertEquals("ES1530", JLGCommonFunctions.updateElectricScissor(context, "1"));
        assertEquals("RT2669", JLGCommonFunctions.updateEngineScissor(context, "1"));
        assertEquals("AE1932", JLGCommonFunctions.updateAllElectricScissor(context, "1"));
        // Zero, out-of-range, non-numeric and negative codes all fall back to the resource string.
        assertEquals(unknown, JLGCommonFunctions.updateElectricScissor(context, "0"));
        assertEquals(unknown, JLGCommonFunctions.updateElectricScissor(context, "999"));
        assertEquals(unknown, JLGCommonFunctions.updateEngineScissor(context, "x"));
        assertEquals(unknown, JLGCommonFunctions.updateAllElectricScissor(context, "-1"));
    }
}
