package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.parser;

import android.support.annotation.Nullable;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.DailyActivityData;

/**
 * Parses the day packets after they've been retrieved from NeoHealth One.
 * These packets contain the item index, amount of steps, distance, amount of consumed calories,
 * total amount of active minutes, and the amount of minutes slept, for one day.
 */
public class DayPacketParser extends BasePacketParser<DailyActivityData> {

    /**
     * Parses the two packets into one DailyActivityData instance.
     * The returned data is null if the packets held no data.
     *
     * @param packets The packets to be combined to one activity data object.
     * @return DailyActivityData instance for holding the data from both packets.
     */
    @Nullable
    public DailyActivityData parse(byte[]... packets) {
        // Needs at least two packets, each at least 15 bytes long. Every field is read before the
        // empty-day check below, so even an empty day needs full-length packets.
        byte[] firstPacket = packets[0];
        byte[] secondPacket = packets[1];

        byte index = firstPacket[2];

        int year = decodeBcd(firstPacket[3]) + 2000; // Two-digit year
        // Month bytes are BCD, so 0x12 decodes to 12 and is stored as 11.
        int month = decodeBcd(firstPacket[4]) - 1; // Zero-based month
        int day = decodeBcd(firstPacket[5]);

        int totalSteps = readUnsignedMedium(firstPacket, 6);
        int runningSteps = readUnsignedMedium(firstPacket, 9);
        // Calories arrive in hundredths and are rounded, so 12345 becomes 123.
        int calories = Math.round(readUnsignedMedium(firstPacket, 12) / 100.0f);

        // Distance is also in hundredths, so 250 gives 2.5.
        float distance = readUnsignedMedium(secondPacket, 6) / 100.0f;
        int durationMinutes = readUnsignedShort(secondPacket, 9);
        int sleepMinutesAm = readUnsignedShort(secondPacket, 11);
        int sleepMinutesPm = readUnsignedShort(secondPacket, 13);

        // An all-zero date means the packets held no data
        if (year == 2000 && month == -1 && day == 0) {
            return null;
        }

        return new DailyActivityData(index, year, month, day, totalSteps, runningSteps, calories, distance, durationMinutes, sleepMinutesAm, sleepMinutesPm);
    }
}
