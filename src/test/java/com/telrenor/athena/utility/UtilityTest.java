/*
 * Tests the utility classes: the IST clock and date formatting, the April-to-March financial year,
 * Indian-style rupee formatting and amounts in words, and gzip compression of strings. The
 * financial year comes from the current clock and takes no date, so a small Probe main is run in a
 * child JVM whose wall clock is set by faketime. Its printed result is compared with the expected
 * year.
 */
package com.telrenor.athena.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.utility.service.CurrencyStyleFormatter;
import com.telrenor.athena.utility.service.DataCompressionUtility;
import com.telrenor.athena.utility.service.IstDateTime;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;

class UtilityTest {

    @Test
    void istDateTimeAndDateString() {
        // 19,800,000 ms is 5 h 30 min, the offset of IST from UTC.
        assertEquals(19_800_000, IstDateTime.getDateTime().getZone().getOffset(System.currentTimeMillis()));
        // Epoch 0 is 1970-01-01 00:00 UTC, which reads 05:30 in IST.
        assertEquals("1970-01-01 05:30", IstDateTime.getDateString(new Date(0L), "yyyy-MM-dd HH:mm"));
    }

    /** The financial year reads the clock, so a JVM under faketime (Debian package) runs it on each side of 1 April. */
    @Test
    void financialYearStartsInApril() throws Exception {
        assertEquals("2023", startOfFiscalYearAt("2024-03-31 23:59:00"));
        assertEquals("2024", startOfFiscalYearAt("2024-04-01 00:00:01"));
    }

    private static String startOfFiscalYearAt(String time) throws Exception {
        // The child's classpath holds only the locations of FinancialYearUtility and of this test
        // class, which Probe needs.
        String classPath = new File(FinancialYearUtility.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                + File.pathSeparator
                + new File(Probe.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Running the java binary of the current JVM keeps the child on the same Java; faketime
        // sets the wall clock the child sees to the given time.
        ProcessBuilder builder = new ProcessBuilder("faketime", time,
                System.getProperty("java.home") + "/bin/java", "-Duser.timezone=UTC", "-cp", classPath, Probe.class.getName())
                .redirectErrorStream(true);
        // TZ and -Duser.timezone both set UTC, so the fake time is read as UTC in the child,
        // whatever zone the host uses.
        builder.environment().put("TZ", "UTC");
        // Leaves the monotonic clock unfaked, so only the wall clock moves.
        builder.environment().put("FAKETIME_DONT_FAKE_MONOTONIC", "1");
        Process process = builder.start();
        // waitFor returns false if the child is still running after 60 s. Output is read only
        // after exit, and stderr is merged in by redirectErrorStream, so an error trace shows up
        // in the compared string.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8).trim();
    }

    /**
     * Public and static with a main, so the child JVM can start it by class name.
     */
    public static class Probe {
        public static void main(String[] args) {
            System.out.println(FinancialYearUtility.getStartOfCurrentFiscalYear());
        }
    }

    @Test
    void currencyFormattingAndWords() {
        // Indian grouping takes the last three digits, then pairs: 1234567 gives 12,34,567.
        assertEquals("\u20B912,34,567", CurrencyStyleFormatter.format(1234567));
        // A negative amount puts "- " before the rupee sign.
        assertEquals("- \u20B91,500", CurrencyStyleFormatter.format(-1500));
        assertEquals("+ \u20B9250", CurrencyStyleFormatter.formatWithSign(250));
        // Zero gets no sign from formatWithSign, while 250 gets "+ ".
        assertEquals("\u20B90", CurrencyStyleFormatter.formatWithSign(0));
        assertEquals("\u20B91,500", CurrencyStyleFormatter.formatWithoutSign(-1500));
        // A double is shown with two decimals, so 1234.5 gives 1,234.50.
        assertEquals("\u20B91,234.50", CurrencyStyleFormatter.format(1234.5));
        assertEquals("- \u20B999.50", CurrencyStyleFormatter.format(-99.5));
        // The same-named class in the parent package is expected to format the same way.
        assertEquals("\u20B912,34,567", com.telrenor.athena.utility.CurrencyStyleFormatter.format(1234567));

        assertEquals("Rupees Two Lakh Fifty Thousand Only", CurrencyStyleFormatter.formatToWord(250000));
        assertEquals("Rupees Twelve Lakh Thirty Four Thousand Five Hundred And Sixty Seven Only",
                CurrencyStyleFormatter.formatToWord(1234567));
        // Zero lakh, thousand and hundred parts are left out, and "And" appears only after a
        // hundreds part, as in "Five Hundred And Sixty Seven" above.
        assertEquals("Rupees One Crore Fifteen Only", CurrencyStyleFormatter.formatToWord(10000015));
        assertEquals("Rupees One Hundred Only", CurrencyStyleFormatter.formatToWord(100));
    }

    @Test
    void compressAndUncompressUtf8Text() throws IOException {
        String text = "Grüße ₹ 1,000 – नमस्ते";
        String compressed = DataCompressionUtility.compressString(text);
        // gzip output begins with the bytes 0x1f 0x8b; seeing them as the first two chars shows
        // each byte became one char.
        assertTrue(compressed.startsWith("\u001f\u008b"), "gzip bytes, one character each");
        assertEquals(text, DataCompressionUtility.uncompressString(compressed));
        // Plain text lacks the gzip header, so uncompressing it fails with IOException.
        assertThrows(IOException.class, () -> DataCompressionUtility.uncompressString(text));
    }
}
