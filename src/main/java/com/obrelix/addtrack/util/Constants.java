package com.obrelix.addtrack.util;

import android.content.Context;
import android.location.Location;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constants {

    /** Farther than this from the client's recorded position, the user is warned. */
    private static final float CLIENT_DISTANCE_METERS = 1000;

    public static boolean isNotNull(String text) {
        return GlobalClass.Companion.isNotNull(text);
    }

    public static void ShowAlertDialog(Context context, String message) {
        GlobalClass.Companion.ShowAlert(context, message);
    }

    /** Time elapsed since the date: {whole hours, minutes past the hour, whole days}. */
    public static long[] getHourFromDateAndPattern(String date, String pattern) {
        try {
            Date from = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            long minutes = (System.currentTimeMillis() - from.getTime()) / 60000;
            return new long[]{minutes / 60, minutes % 60, minutes / (60 * 24)};
        } catch (ParseException e) {
            e.printStackTrace();
            return new long[]{0, 0, 0};
        }
    }

    /**
     * True when the position is more than a kilometre from the client's. Without a usable client
     * position there is nothing to compare with, and the answer is false.
     */
    public static boolean findDistanceFromClient(double latitude, double longitude, String clientLatitude, String clientLongitude) {
        try {
            float[] results = new float[1];
            Location.distanceBetween(latitude, longitude, Double.parseDouble(clientLatitude.trim()),
                    Double.parseDouble(clientLongitude.trim()), results);
            return results[0] > CLIENT_DISTANCE_METERS;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /** Re-formats a date picked as " d/M/yyyy" (the leave calendar's form) to the given pattern. */
    public static String convertDateFormat(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).parse(date.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
