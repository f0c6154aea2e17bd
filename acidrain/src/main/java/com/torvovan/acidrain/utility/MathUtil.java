package com.torvovan.acidrain.utility;

public class MathUtil {

	private static final String[] ROMAN_GRADES = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X" };

	/**
	 * A duration in milliseconds as hours, minutes and seconds, leaving out leading zero units;
	 * 90000 gives "1m 30s".
	 */
	public static final String formatDuration(long duration) {
		// Integer division drops sub-second parts, so 999 gives "0s".
		long seconds = duration / 1000;
		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;

		seconds = seconds % 60;

		if (hours > 0) {
			return hours + "h " + minutes + "m " + seconds + "s";
		} else if (minutes > 0) {
			return minutes + "m " + seconds + "s";
		} else {
			return seconds + "s";
		}
	}

	/**
	 * Server ticks to milliseconds, at 20 ticks a second.
	 */
	public static final long tickDuration(int ticks) {
		// The long literal makes the multiplication run in long, so large tick counts do not
		// overflow int.
		return ticks * 50L;
	}

	/**
	 * Milliseconds to server ticks, at 20 ticks a second.
	 */
	public static final int convertToTicks(long duration) {
		// Truncates, so 99 milliseconds gives 1 tick.
		return (int) (duration / 50L);
	}

	/**
	 * Seconds to milliseconds.
	 */
	public static final long toDuration(double seconds) {
		return (long) (seconds * 1000);
	}

	public static final boolean isNumber(String text) {
		try {
			// Any text Double accepts passes, including decimals, exponents, "NaN" and "Infinity".
			// null gives false.
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException | NullPointerException exception) {
			return false;
		}
	}

	public static final double parseDouble(String text) {
		return Double.parseDouble(text);
	}

	/**
	 * A decimal is cut to its whole part, so "2.7" gives 2.
	 */
	public static final int parseInteger(String text) {
		return (int) Double.parseDouble(text);
	}

	public static final int limitInteger(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static final short limitInteger(short value, short min, short max) {
		return (short) limitInteger((int) value, (int) min, (int) max);
	}

	public static final boolean isMultiple(int value, int divisor) {
		// A divisor of 0 throws ArithmeticException.
		return value % divisor == 0;
	}

	/**
	 * Grades 1 to 10 as Roman numerals, others as plain numbers.
	 */
	public static final String formatGrade(int grade) {
		return grade >= 1 && grade <= ROMAN_GRADES.length ? ROMAN_GRADES[grade - 1] : String.valueOf(grade);
	}

	/**
	 * True with the given chance, from 0.0 (never) to 1.0 (always).
	 */
	public static final boolean chanceOf(double chance) {
		// Math.random is in [0, 1), so 0.0 never passes and anything at or above 1.0 always
		// passes.
		return Math.random() < chance;
	}

}
