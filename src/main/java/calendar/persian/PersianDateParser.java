package calendar.persian;

/**
 * Reads a Persian date written as year, month and day joined by a delimiter, such as 1403/01/15.
 */
public final class PersianDateParser {
    private final String dateString;
    private final String delimiter;

    public PersianDateParser(String dateString, String delimiter) {
        this.dateString = dateString;
        this.delimiter = delimiter;
    }

    /**
     * Throws NumberFormatException or ArrayIndexOutOfBoundsException on a malformed date.
     */
    public PersianGregorianCalendar parse() {
        String[] parts = dateString.trim().split(java.util.regex.Pattern.quote(delimiter));
        PersianGregorianCalendar date = new PersianGregorianCalendar();
        date.setPersianDate(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        return date;
    }
}
