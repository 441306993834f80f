/*
 * Abstract driver base for a fiscal printer: subclasses implement the numbered device commands,
 * and this class supplies the shared machinery. customCommand hands a raw command to the
 * transport, then gathers text for status bits marked critical and for a nonzero error code from
 * the tab-separated reply, throwing FiscalException when any text was gathered. The transport and
 * the criticality table are static, so all instances share them. Protected helpers cover parameter
 * lookup, optional-field formatting, splitting, number formatting and padding, and a class-wide
 * console logger stays off until setDebugLevel raises it.
 */
package com.mirivo.fiscalprinter.SDK;

import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * FiscalDevice is used to control ECR by sending commands to it.
 */
public abstract class FiscalDevice {

    /**
     * Static, so one transport serves every FiscalDevice in the process: the transport-taking
     * constructor overwrites it, and customCommand, close, getLastStatus, queryStatus and
     * getStatusBitBol all go through whichever transport was set last. An instance built from
     * streams relies on a transport already stored here, so a transport-taking constructor must
     * have run before it sends anything; otherwise the field is still null.
     */
    public static AbstractTransportProtocol transport;

    private final int maxFooterLines = 10;
    private final int maxHeaderLines = 10;
    /**
     * 9.99999999e6 is 9,999,999.99 written in exponent form.
     */
    private final Double MAX_PRICE = 9.99999999e6;
    private final Integer MAX_DEPARTMENT = 99;
    private final Integer MAX_STOCK_GR = MAX_DEPARTMENT;
    /**
     * The chain makes MAX_STOCK_GR and maxLinesToFeed both 99, the value of MAX_DEPARTMENT, so
     * changing MAX_DEPARTMENT changes all three.
     */
    private final Integer maxLinesToFeed = MAX_STOCK_GR;
    private final int maxDisplayText = 20;
    private final Integer maxOperators = 30;
    private final String defaultOpCode = "1";
    private final String defaultOpPass = "0000";
    private final String defaultTillNumber = "1";
    /**
     * Criticality table indexed as [status byte][bit]; CHECK_STATUS reports a bit only when its
     * entry here is true. It starts all false, so no status bit raises an exception until
     * setIsStatusCritical installs a table, and being static the table applies to every instance
     * at once.
     */
    private static boolean[][] isStatusCritical = new boolean[8][8];

    /**
     * Stores the given transport in the shared static field, replacing any earlier one for all
     * instances, and gives this instance its own empty parameter map.
     */
    public FiscalDevice(AbstractTransportProtocol transport) {
        FiscalDevice.transport = transport;
        parameters = new HashMap<>();
    }

    // Stream-based constructor; the shared transport is left unchanged.
    public FiscalDevice(InputStream inputStream, OutputStream outputStream, int mode) {
        parameters = new HashMap<>();
    }

    /**
     * Chains to the three-argument form with mode 0, so it too only creates the parameter map and
     * leaves the shared transport as it was.
     */
    public FiscalDevice(InputStream inputStream, OutputStream outputStream) {
        this(inputStream, outputStream, 0);
    }

    public boolean isThrowErrorCode() {
        return throwErrorCode;
    }

    /**
     * Reads the shared table directly; indexes outside the installed array throw
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean getIsStatusCritical(int byteOfStatus, int bitOfStatus) {
        return isStatusCritical[byteOfStatus][bitOfStatus];
    }
    /**
     * Replaces the table reference rather than copying its contents, so the caller's array is used
     * from then on and later changes to it take effect immediately for every instance.
     * CHECK_STATUS reads rows 0 to 6 and columns 0 to 7, so the array needs at least seven rows of
     * eight entries each.
     */
    public static void setIsStatusCritical(boolean[][] criticalityArray) {
        isStatusCritical=criticalityArray;
    }


    /**
     * When true, customCommand adds the device error code to the exception text; this flag and
     * throwErrorMessage both start as true.
     */
    public void setThrowErrorCode(boolean throwErrorCode) {
        this.throwErrorCode = throwErrorCode;
    }

    public boolean isThrowErrorMessage() {
        return throwErrorMessage;
    }

    /**
     * When true, customCommand adds the localized error message to the exception text.
     */
    public void setThrowErrorMessage(boolean throwErrorMessage) {
        this.throwErrorMessage = throwErrorMessage;
    }

    /**
     * Read once from FiscalException when the instance is built, and placed after every status
     * description and before each error part in the exception text.
     */
    private String msgSeparator = FiscalException.msgSeparator;

    private boolean throwErrorCode = true;
    private boolean throwErrorMessage = true;

    /**
     * Sends a raw command and turns problems into an exception. Text is gathered first from
     * critical status bits, then, for a nonzero error code, from the code and message as the two
     * flags allow. Any gathered text throws FiscalException carrying the parsed code, which is 0
     * when only status bits fired. With a nonzero code, both flags off and no critical bits, the
     * reply string is returned normally.
     */
    public final String customCommand(int cmd, String params) throws FiscalException, UnsupportedOperationException, IOException {
        String responseStr = transport.customCommand(cmd, params);
        String statusSTR = "";
        // The status check runs after the exchange, so it reads the bytes the transport holds
        // after this command. Command 74 is excluded, so a status query through queryStatus never
        // fails on status bits alone.
        if (cmd != 74) {
            statusSTR = CHECK_STATUS();
        }
        // The first tab-separated field of the reply is read as the error code; a reply beginning
        // with "0" adds nothing below.
        FiscalResponse cmdRespErr = CHECK_ERROR(responseStr);
        if (cmdRespErr.getInt("errorCode") != 0) {
            if (throwErrorCode) {
                // Each addition starts with the separator, so code and message stay delimited from
                // the status descriptions, which already end in one.
                statusSTR += msgSeparator + cmdRespErr.get("errorCode");
            }
            if (throwErrorMessage) {
                statusSTR += msgSeparator + cmdRespErr.get("errorMessage");
            }
        }
        // Example: if only byte 0 bit 6 is critical and set and the reply starts with 0, statusSTR
        // is "Cover is open" plus one separator, and the exception carries code 0.
        if (statusSTR.length() > 0) {
            // The exception carries the parsed code even when throwErrorCode kept it out of the
            // text.
            throw new FiscalException(
                    cmdRespErr.getInt("errorCode"),
                    statusSTR);
        }
        return responseStr;
    }
    /**
     * Builds one string from the status bytes the transport currently holds, adding a description
     * and a separator for each bit that is both active and marked critical, byte 0 through 6 and
     * bit 7 down to 0 within each byte. The status array must have at least seven bytes. An empty
     * result means no critical condition was found.
     */
    protected String CHECK_STATUS() {
        byte[] stat = getLastStatus();
        String statusSTR = "";
        //-----------------------0 byte-------
        if (!(GetBit(stat[0], 7)) && isStatusCritical[0][7])
        {
            // Bit 7 counts as active when it is clear; the same inverted test is used for bit 7 of
            // every byte, for byte 4 bits 2 and 1 and for byte 5 bits 4, 3 and 1. This first match
            // assigns instead of appending, which gives the same result because the string is
            // still empty here.
            statusSTR = getStatusBitDescriptionEn(0, 7) + msgSeparator;
        }
        if (GetBit(stat[0], 6) && isStatusCritical[0][6])
        {
            // Example: a byte 0 of 0xC0 has bits 7 and 6 set; the inverted bit-7 test above adds
            // nothing, and with [0][6] critical this test adds "Cover is open" plus a separator.
            statusSTR += getStatusBitDescriptionEn(0, 6) + msgSeparator;
        }
        if (GetBit(stat[0], 5) && isStatusCritical[0][5])
        {
            statusSTR += getStatusBitDescriptionEn(0, 5) + msgSeparator;
        }
        if (GetBit(stat[0], 4) && isStatusCritical[0][4])
        {
            statusSTR += getStatusBitDescriptionEn(0, 4) + msgSeparator;
        }
        if (GetBit(stat[0], 3) && isStatusCritical[0][3])
        {
            statusSTR += getStatusBitDescriptionEn(0, 3) + msgSeparator;
        }
        if (GetBit(stat[0], 2) && isStatusCritical[0][2])
        {
            statusSTR += getStatusBitDescriptionEn(0, 2) + msgSeparator;
        }
        if (GetBit(stat[0], 1) && isStatusCritical[0][1])
        {
            statusSTR += getStatusBitDescriptionEn(0, 1) + msgSeparator;
        }
        if (GetBit(stat[0], 0) && isStatusCritical[0][0])
        {
            statusSTR += getStatusBitDescriptionEn(0, 0) + msgSeparator;
        }
        //-----------------------1 byte-------
        if (!(GetBit(stat[1], 7)) && isStatusCritical[1][7])
        {
            // Byte 1 follows the same pattern as byte 0: bit 7 is reported when clear, bits 6 to 0
            // when set.
            statusSTR += getStatusBitDescriptionEn(1, 7) + msgSeparator;
        }
        if (GetBit(stat[1], 6) && isStatusCritical[1][6])
        {
            statusSTR += getStatusBitDescriptionEn(1, 6) + msgSeparator;
        }
        if (GetBit(stat[1], 5) && isStatusCritical[1][5])
        {
            statusSTR += getStatusBitDescriptionEn(1, 5) + msgSeparator;
        }
        if (GetBit(stat[1], 4) && isStatusCritical[1][4])
        {
            statusSTR += getStatusBitDescriptionEn(1, 4) + msgSeparator;
        }
        if (GetBit(stat[1], 3) && isStatusCritical[1][3])
        {
            statusSTR += getStatusBitDescriptionEn(1, 3) + msgSeparator;
        }
        if (GetBit(stat[1], 2) && isStatusCritical[1][2])
        {
            statusSTR += getStatusBitDescriptionEn(1, 2) + msgSeparator;
        }
        if (GetBit(stat[1], 1) && isStatusCritical[1][1])
        {
            statusSTR += getStatusBitDescriptionEn(1, 1) + msgSeparator;
        }
        if (GetBit(stat[1], 0) && isStatusCritical[1][0])
        {
            statusSTR += getStatusBitDescriptionEn(1, 0) + msgSeparator;
        }
        //-----------------------2 byte-------
        if (!(GetBit(stat[2], 7)) && isStatusCritical[2][7])
        {
            // Byte 2 uses the same senses again: bit 7 when clear, the other bits when set.
            statusSTR += getStatusBitDescriptionEn(2, 7) + msgSeparator;
        }
        if (GetBit(stat[2], 6) && isStatusCritical[2][6])
        {
            statusSTR += getStatusBitDescriptionEn(2, 6) + msgSeparator;
        }
        if (GetBit(stat[2], 5) && isStatusCritical[2][5])
        {
            statusSTR += getStatusBitDescriptionEn(2, 5) + msgSeparator;
        }
        if (GetBit(stat[2], 4) && isStatusCritical[2][4])
        {
            statusSTR += getStatusBitDescriptionEn(2, 4) + msgSeparator;
        }
        if (GetBit(stat[2], 3) && isStatusCritical[2][3])
        {
            statusSTR += getStatusBitDescriptionEn(2, 3) + msgSeparator;
        }
        if (GetBit(stat[2], 2) && isStatusCritical[2][2])
        {
            statusSTR += getStatusBitDescriptionEn(2, 2) + msgSeparator;
        }
        if (GetBit(stat[2], 1) && isStatusCritical[2][1])
        {
            statusSTR += getStatusBitDescriptionEn(2, 1) + msgSeparator;
        }
        if (GetBit(stat[2], 0) && isStatusCritical[2][0])
        {
            statusSTR +=getStatusBitDescriptionEn(2, 0) + msgSeparator;
        }
        //-----------------------3 byte-------
        if (!(GetBit(stat[3], 7)) && isStatusCritical[3][7])
        {
            // Bits 6 to 0 of byte 3 have no text of their own, so a critical one among them is
            // reported as "For internal use  0".
            statusSTR += getStatusBitDescriptionEn(3, 7) + msgSeparator;
        }
        if (GetBit(stat[3], 6) && isStatusCritical[3][6])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 6) + msgSeparator;
        }
        if (GetBit(stat[3], 5) && isStatusCritical[3][5])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 5) + msgSeparator;
        }
        if (GetBit(stat[3], 4) && isStatusCritical[3][4])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 4) + msgSeparator;
        }
        if (GetBit(stat[3], 3) && isStatusCritical[3][3])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 3) + msgSeparator;
        }
        if (GetBit(stat[3], 2) && isStatusCritical[3][2])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 2) + msgSeparator;
        }
        if (GetBit(stat[3], 1) && isStatusCritical[3][1])
        {
            statusSTR +=getStatusBitDescriptionEn(3, 1) + msgSeparator;
        }
        if (GetBit(stat[3], 0) && isStatusCritical[3][0])
        {
            statusSTR += getStatusBitDescriptionEn(3, 0) + msgSeparator;
        }
        //-----------------------4 byte-------
        if (!(GetBit(stat[4], 7)) && isStatusCritical[4][7])
        {
            // In byte 4, bit 7 is reported when clear, bits 6 to 3 and bit 0 when set.
            statusSTR +=getStatusBitDescriptionEn(4, 7) + msgSeparator;
        }
        if (GetBit(stat[4], 6) && isStatusCritical[4][6])
        {
            statusSTR +=getStatusBitDescriptionEn(4, 6) + msgSeparator;
        }
        if (GetBit(stat[4], 5) && isStatusCritical[4][5])
        {
            statusSTR +=getStatusBitDescriptionEn(4, 5) + msgSeparator;
        }
        if (GetBit(stat[4], 4) && isStatusCritical[4][4])
        {
            statusSTR += getStatusBitDescriptionEn(4, 4) + msgSeparator;
        }
        if (GetBit(stat[4], 3) && isStatusCritical[4][3])
        {
            statusSTR += getStatusBitDescriptionEn(4, 3) + msgSeparator;
        }
        if (!(GetBit(stat[4], 2)) && isStatusCritical[4][2])
        {
            // Unlike the higher bits of this byte, bits 2 and 1 are reported when they are clear.
            statusSTR += getStatusBitDescriptionEn(4, 2) + msgSeparator;
        }
        if (!(GetBit(stat[4], 1)) && isStatusCritical[4][1])
        {
            statusSTR += getStatusBitDescriptionEn(4, 1) + msgSeparator;
        }
        if (GetBit(stat[4], 0) && isStatusCritical[4][0])
        {
            statusSTR += getStatusBitDescriptionEn(4, 0) + msgSeparator;
        }
        //-----------------------5 byte-------
        if (!(GetBit(stat[5], 7)) && isStatusCritical[5][7])
        {
            // Byte 5 mixes both senses: bits 7, 4, 3 and 1 are reported when clear, bits 6, 5, 2
            // and 0 when set.
            statusSTR += getStatusBitDescriptionEn(5, 7) + msgSeparator;
        }
        if (GetBit(stat[5], 6) && isStatusCritical[5][6])
        {
            statusSTR += getStatusBitDescriptionEn(5, 6) + msgSeparator;
        }
        if (GetBit(stat[5], 5) && isStatusCritical[5][5])
        {
            statusSTR += getStatusBitDescriptionEn(5, 5) + msgSeparator;
        }
        if (!(GetBit(stat[5], 4)) && isStatusCritical[5][4])
        {
            statusSTR += getStatusBitDescriptionEn(5, 4) + msgSeparator;
        }
        if (!(GetBit(stat[5], 3)) && isStatusCritical[5][3])
        {
            statusSTR += getStatusBitDescriptionEn(5, 3) + msgSeparator;
        }
        if (GetBit(stat[5], 2) && isStatusCritical[5][2])
        {
            statusSTR += getStatusBitDescriptionEn(5, 2) + msgSeparator;
        }
        if (!(GetBit(stat[5], 1)) && isStatusCritical[5][1])
        {
            statusSTR += getStatusBitDescriptionEn(5, 1) + msgSeparator;
        }
        if (GetBit(stat[5], 0) && isStatusCritical[5][0])
        {
            statusSTR += getStatusBitDescriptionEn(5, 0) + msgSeparator;
        }
        //-----------------------6 byte-------
        if (!(GetBit(stat[6], 7)) && isStatusCritical[6][7])
        {
            // Byte 6 is the last byte read, which is why the status array needs at least seven
            // bytes.
            statusSTR += getStatusBitDescriptionEn(6, 7) + msgSeparator;
        }
        if (GetBit(stat[6], 6) && isStatusCritical[6][6])
        {
            statusSTR += getStatusBitDescriptionEn(6, 6) + msgSeparator;
        }
        if (GetBit(stat[6], 5) && isStatusCritical[6][5])
        {
            statusSTR += getStatusBitDescriptionEn(6, 5) + msgSeparator;
        }
        if (GetBit(stat[6], 4) && isStatusCritical[6][4])
        {
            statusSTR += getStatusBitDescriptionEn(6, 4) + msgSeparator;
        }
        if (GetBit(stat[6], 3) && isStatusCritical[6][3])
        {
            statusSTR += getStatusBitDescriptionEn(6, 3) + msgSeparator;
        }
        if (GetBit(stat[6], 2) && isStatusCritical[6][2])
        {
            statusSTR +=getStatusBitDescriptionEn(6, 2) + msgSeparator;
        }
        if (GetBit(stat[6], 1) && isStatusCritical[6][1])
        {
            statusSTR += getStatusBitDescriptionEn(6, 1) + msgSeparator;
        }
        if (GetBit(stat[6], 0) && isStatusCritical[6][0])
        {
            statusSTR += getStatusBitDescriptionEn(6, 0) + msgSeparator;
        }

        // Byte 7 is never examined here, although getStatusBitDescriptionEn has texts for it.
        return statusSTR;
    }
    /**
     * Parse fiscal response after command execution.
     *
     * @param dataStr response from device.
     * @return Returns the error code and error message.
     */
    private FiscalResponse CHECK_ERROR(String dataStr) {
        // split always returns at least one element, so the length check below always passes and
        // even an empty reply yields an errorCode field, the empty string.
        String[] fields = split(dataStr, new String[]{"\t"});
        FiscalResponse error = new FiscalResponse(2);
        if (fields.length > 0) {
            error.put("errorCode", fields[0]);
            // The message is looked up from the numeric code together with the country code from
            // the device model class, so the same code can give different text per country.
            error.put("errorMessage", FiscalException.locale(error.getInt("errorCode"), MirivoFiscalDevice.getCountryCode()));
        }
        return error;
    }

    /**
     * Closes the shared static transport, so every other instance using it loses the connection
     * too.
     */
    public final synchronized void close() {
        transport.close();
    }

    private boolean autoCutInputParams;
    private boolean chkInputParams;
    /**
     * Protected pattern that matches exactly one character from the bracketed set, such as "Z" or
     * "X"; because of the anchors a two-letter string fails.
     */
    protected String _regExReports = "^[Z,X,E,G,D,H,J,P,V]$";
    protected int build;
    /**
     * One logger for the whole class, configured once by the static block below.
     */
    static final Logger LOGGER = Logger.getLogger(FiscalDevice.class.getName());

    static {
        // Runs once when the class is loaded, before any instance exists, so logging is configured
        // even for the static setters.
        FiscalDevice.setupLogger();
    }

    /**
     * Configure logger with DateTime formatter.
     */
    private static void setupLogger() {
        ConsoleHandler ch = new ConsoleHandler();
        // Each record prints as the date and time, then " - ", then the message with its
        // parameters substituted by formatMessage, then a newline.
        ch.setFormatter(new Formatter() {

            // Pattern dd/MM/yyyy HH:mm:ss.SSS gives two-digit day and month, four-digit year,
            // 24-hour time and milliseconds.
            private final DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");

            @Override
            public String format(final LogRecord r) {
                // 1000 is only the starting capacity; longer messages grow the builder as needed.
                final StringBuilder sb = new StringBuilder(1000);
                sb.append(this.df.format(new Date(r.getMillis())));
                sb.append(" - ");
                sb.append(formatMessage(r));
                sb.append("\n");
                return sb.toString();
            }

            @Override
            public String getHead(final Handler h) {
                return super.getHead(h);
            }

            @Override
            public String getTail(final Handler h) {
                return super.getTail(h);
            }
        });
        // Keeps records from also reaching the root logger's handlers, which would print each line
        // a second time.
        LOGGER.setUseParentHandlers(false);
        // The handler passes every record, so the logger's level alone decides what is printed.
        ch.setLevel(Level.ALL);
        LOGGER.addHandler(ch);
        // Logging stays off until setDebugLevel is called, for example with Level.FINE.
        LOGGER.setLevel(Level.OFF);
    }

    /**
     * Set debug level used in the library.
     *
     * @param level to be set.
     */
    public static void setDebugLevel(Level level) {
        // Sets the level of the single shared logger, so it affects every instance; Level.OFF
        // silences it again.
        LOGGER.setLevel(level);
    }

    //--------------------------------------------------------------------------
    //-----#region Common
    //--------------------------------------------------------------------------

    /**
     * Get device information
     *
     * @return Device information like Model and Version
     */
    public FiscalDeviceInfo getInfo() {
        // Returns a new object on every call; nothing is read from the device here.
        return new FiscalDeviceInfo();
    }

    /**
     * All declared parameters of the FiscalDevice object.
     */
    protected Map<String, Object> parameters;

    /**
     * Get input parameter by name.
     *
     * @param name Parameter's name.
     * @return Parameter's value.
     */
    protected String getParam(Object name) {
        // String.valueOf turns a missing key or a null value into the text "null", which is why
        // isNullOrEmpty treats "null" as empty. Values that are not strings are converted with
        // their toString.
        return String.valueOf(parameters.get(name));
    }

    /**
     * Get parameter's value by name. If value does not exist return default value.
     *
     * @param name,         Name of parameter.
     * @param defaultValue, Return value if parameter's value is null.
     * @return The parameter value or default value.
     */
    protected String getParam(Object name, String defaultValue) {
        // Example: with no entry for the name, getParam gives "null", which counts as empty, so
        // defaultValue is returned. When a value is present the map is looked up twice.
        return !isNullOrEmpty(getParam(name)) ? getParam(name) : defaultValue;
    }

    /**
     * Return true if the string parameter is null or empty string.
     *
     * @param value to be checked.
     * @return True if value is null or empty string.
     */
    protected boolean isNullOrEmpty(String value) {
        // Matches null, the empty string and the literal text "null", so a real value spelled
        // "null" is treated as empty too. contentEquals compares characters exactly, so "NULL" or
        // " null" are not treated as empty.
        return value == null || "".equals(value) || "null".contentEquals(value);
    }

    /**
     * Return default value if the string parameter is null or empty string.
     *
     * @param value        to be check.
     * @param defaultValue Default value if parameter value is null or empty.
     * @return Parameter value or default value.
     */
    protected String get(String value, String defaultValue) {
        // Example: get("null", "0") returns "0", and get("5", "0") returns "5".
        return isNullOrEmpty(value) ? defaultValue : value;
    }

    /**
     * Format the parameter with prefix and suffix
     *
     * @param prefix A string prefix for formatting.
     * @param value,         Parameter to be formatted.
     * @param suffix A string suffix for formatting.
     * @return Formatted parameter with prefix and suffix.
     */
    protected String get(String prefix, String value, String suffix) {
        // Emits prefix, value and suffix only when the value is present, otherwise nothing at all.
        // The inner check repeats the outer one, so when it runs the suffix is always added.
        // Example: get(",", "12", ";") gives ",12;" and get(",", null, ";") gives "".
        return "".equals(get(value, "")) ? ""
                : prefix + get(value, "") + ("".equals(get(value, "")) ? "" : suffix);
    }

    /**
     * Format the parameter with prefix, suffix and default value.
     *
     * @param prefix A string prefix for formatting.
     * @param value,         Parameter to be formatted.
     * @param suffix A string suffix for formatting.
     * @param defaultVal,    Default value if parameter is null or empty string.
     * @return Formatted parameter with prefix and suffix.
     */
    protected String get(String prefix, String value, String suffix, String defaultVal) {
        // Works like the three-argument form, but substitutes defaultVal for a missing value
        // before deciding. Example: get("P", "", ",", "1") gives "P1,", while a missing value with
        // an empty default gives "".
        return "".equals(get(value, defaultVal)) ? ""
                : prefix + get(value, defaultVal)
                + ("".equals(get(value, defaultVal)) ? "" : suffix);
    }

    /**
     * Format the parameter with prefix, value, suffix and default value.
     *
     * @param preProduct A string prefix for product
     * @param prefix,           A string prefix for formatting.
     * @param value,            Parameter to be formatted.
     * @param suffix,           A string suffix for formatting.
     * @param postProduct,      A string suffix for product.
     * @param defaultVal,       Default value if parameter is null or empty string.
     * @return Formatted parameter with prefix, suffix and product's prefix and suffix.
     */
    protected String get(String preProduct, String prefix, String value, String suffix,
                         String postProduct, String defaultVal) {
        // preProduct and postProduct are always added, even when the inner part is empty: get("[",
        // "P", null, ",", "]", "") gives "[]".
        return preProduct + get(prefix, value, suffix, defaultVal) + postProduct;
    }

    /**
     * Splits origin on any of several literal delimiter strings in two passes: the first counts
     * matches to size the array, the second copies the text between them. Both passes use
     * identical matching, so the count fits the tokens exactly. Empty tokens are kept, and origin
     * must not be null because toCharArray is called on it.
     */
    protected static String[] split(String origin, String[] delimeters) {
        char[] originChars = origin.toCharArray();
        char[][] delimeterChars = new char[delimeters.length][];
        for (int c = 0; c < delimeterChars.length; c++) {
            delimeterChars[c] = delimeters[c].toCharArray();
        }
        int stringCount = 0;
        for (int i = 0; i < originChars.length; i++) {
            for (int j = 0; j < delimeterChars.length; j++) {
                // Skips a delimiter that would run past the end of the text instead of comparing
                // beyond the array.
                if (delimeterChars[j].length + i <= originChars.length) {
                    boolean equals = true;
                    for (int k = 0; k < delimeterChars[j].length; k++) {
                        if (delimeterChars[j][k] != originChars[i + k]) {
                            equals = false;
                            break;
                        }
                    }
                    if (equals) {
                        stringCount++;
                        // Jumps over the rest of the matched delimiter so overlapping matches are
                        // not counted: with "\t\t" as the delimiter, "a\t\t\tb" counts one match
                        // and splits into "a" and "\tb".
                        i += delimeterChars[j].length - 1;
                    }
                }
            }
        }
        // One slot more than matches, since n delimiters separate n+1 tokens; text with no
        // delimiter comes back whole as the only element.
        String[] output = new String[stringCount + 1];
        if (output.length == 1) {
            output[0] = origin;
        } else {
            stringCount = 0;
            int tokenStart = 0;
            for (int i = 0; i < originChars.length; i++) {
                for (int j = 0; j < delimeterChars.length; j++) {
                    if (delimeterChars[j].length + i <= originChars.length) {
                        boolean equals = true;
                        for (int k = 0; k < delimeterChars[j].length; k++) {
                            if (delimeterChars[j][k] != originChars[i + k]) {
                                equals = false;
                                break;
                            }
                        }
                        if (equals) {
                            // Copies the text from the end of the previous delimiter up to this
                            // match; adjacent delimiters give an empty string here. Example:
                            // "3\t\tX" split on tab gives "3", "" and "X".
                            output[stringCount] = new String(originChars, tokenStart, i - tokenStart);
                            tokenStart = i + delimeterChars[j].length;
                            i += delimeterChars[j].length - 1;
                            stringCount++;
                        }
                    }
                }
            }
            // The text after the last delimiter becomes the final element, which is empty when
            // origin ends with a delimiter: "7\t" gives "7" and "".
            output[stringCount] = new String(originChars, tokenStart, originChars.length - tokenStart);
        }
        return output;
    }

    public void setChkInputParams(boolean chkInputParams) {
        this.chkInputParams = chkInputParams;
    }

    public boolean getChkInputParams() {
        return this.chkInputParams;
    }

    public void setAutoCutInputParams(boolean autoCutInputParams) {
        this.autoCutInputParams = autoCutInputParams;
    }

    public boolean getAutoCutInputParams() {
        return this.autoCutInputParams;
    }

    /**
     * Check if the parameter is Integer
     *
     * @param value to be checked.
     * @return True if value is not Integer otherwise False.
     */
    public boolean notInt(String value) {
        // Uses Integer.parseInt, which allows no surrounding spaces, no decimal point and nothing
        // outside the int range, so " 5", "5.0" and "3000000000" all count as not integers. A null
        // value counts too, since parseInt reports it with NumberFormatException.
        try {
            Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return true;
        }
        return false;
    }

    /**
     * Check if the parameter is Double
     *
     * @param value to be checked.
     * @return True if value is not Double otherwise False.
     */
    public boolean notDbl(String value) {

        // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3" and
        // "NaN", so those count as numbers; "1,5" does not.
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
        return true;
        }
        return false;
    }

    /**
     * Convert the string parameter to Integer
     *
     * @param value to be converted to Integer.
     * @return The converted Integer.
     */
    public int toInt(String value) {
        // Throws NumberFormatException for any text that notInt rejects, so callers can test with
        // notInt first.
        return Integer.parseInt(value);
    }

    /**
     * Convert the string parameter to Double
     *
     * @param value to be converted to Double.
     * @return The converted Double.
     */
    public double toDouble(String value) {
        // Throws NumberFormatException for any text that notDbl rejects.
        return Double.parseDouble(value);
    }

    /**
     * Format number from double to string parameter.
     *
     * @param number to be formatted.
     * @param decimalPointNum total number of decimal places.
     * @return Formatted number with total decimal places.
     */
    protected String formatNumber(double number, int decimalPointNum) {

        // Builds a fixed-point string by hand: the integer part, a point, then the fraction scaled
        // to decimalPointNum digits and rounded half up on the next digit.
        StringBuffer sb = new StringBuffer();
        if (decimalPointNum > 0) {
            // The cast truncates toward zero, so 12.7 keeps 12 here and 0.7 is handled as the
            // fraction below.
            int whole = (int) number;
            sb.append(whole);
            sb.append('.');
            number = number - whole;
            // Each pass shifts one more wanted digit before the point: 0.375 with 2 places becomes
            // 37.5.
            for (int i = 0; i < decimalPointNum; i++) {
                number *= 10;
            }
            // Rounding looks only at the single digit after the last kept one: for 37.5, 375 % 10
            // is 5, so the value becomes 38.5, printed as 38, giving "0.38".
            if ((int) (number * 10 % 10) >= 5) {
                number++; // round up
            }
            // A fraction that rounds up to a whole unit carries: 2.96 with 1 place gives "3.0".
            if ((int) number >= (int) Math.pow(10, decimalPointNum)) {
                number -= Math.pow(10, decimalPointNum);
                sb.replace(0, sb.length(), (whole + 1) + ".");
            }
            String s = Integer.toString((int) number);
            // An int drops leading zeros, so they are restored here: 1.05 with 2 places leaves the
            // digit value 5, padded to "05", giving "1.05".
            if (s.length() < decimalPointNum) {
                for (int j = 0; j < decimalPointNum - s.length(); j++) {
                    sb.append('0');
                }
            }
            sb.append(s);
        } else {
            // With no decimal places the whole number is rounded half up on the first fractional
            // digit: 2.5 gives 3 and 2.49 gives 2.
            if ((int) (number * 10 % 10) >= 5) {
                number++; // round up
            }
            sb.append((int) number);
        }
        return sb.toString();
    }

    /**
     * Returns the status bytes the shared transport currently holds without sending anything;
     * queryStatus sends command 74 before reading them.
     */
    public byte[] getLastStatus() {
        return transport.getStatusBytes();
    }

    /**
     * Goes through customCommand, which skips the status check for code 74, so only a nonzero
     * error code with a flag on can make this throw before the bytes are returned.
     */
    public byte[] queryStatus() throws IOException, FiscalException {
        customCommand(74, null);
        return transport.getStatusBytes();
    }

    /**
     * Asks the transport directly instead of decoding bits here, unlike CHECK_STATUS, which
     * applies GetBit to getLastStatus.
     */
    public boolean getStatusBitBol(int byteID, int bitID) {
        return transport.isStatusBitTriggered(byteID, bitID);
    }

    /**
     * Pad right with specified char the input string buffer until we reach the text length
     *
     * @param text string text to be right padded
     * @param maxStrLen max length of the text
     * @param replaceSymb char for padding
     * @return padded text
     */
    protected String padRight(String text, int maxStrLen, char replaceSymb) {
        // Never truncates: text already at or beyond maxStrLen comes back unchanged. Example:
        // padRight("AB", 5, '.') gives "AB...".
        StringBuffer padded = new StringBuffer(text);
        while (padded.length() < maxStrLen) {
            padded.append(replaceSymb);
        }
        return padded.toString();
    }

    /**
     * Return bit's value from status byte.
     *
     * @param _byte Byte to read from status response
     * @param _bit  Bit index to read from the byte
     * @return Returns the bit's value
     */
    private boolean GetBit(byte _byte, int _bit) {
        // The shift sign-extends negative bytes, but masking with 1 keeps only the wanted bit:
        // (byte) 0x80 is -128, -128 >> 7 is -1, whose low bit is 1, so bit 7 reads as set.
        return (1 == ((_byte >> (_bit)) & 1));
    }

    /**
     * Get the string description of the status bit.
     *
     * @param byteNumber Byte index in status response.
     * @param bitNumber  Bit index to read in status response.
     * @return Returns description of the status bit.
     */
    public String getStatusBitDescriptionEn(int byteNumber, int bitNumber) {
        // Looks up a fixed English text by byte 0 to 7 and bit 0 to 7. An out-of-range byte or bit
        // returns the empty string straight away, while a valid position without text of its own
        // falls through to the "For internal use  0" fallback at the end.
        String statusBitDescription = "";

        switch (byteNumber) {
            //-----------byte 0-------------------------
            case 0:
                switch (bitNumber) {
                    case 0: {
                        statusBitDescription = "# Syntax error.";
                        break;
                    }
                    case 1: {
                        statusBitDescription = "# Command code is invalid.";
                        break;
                    }
                    case 2: {
                        statusBitDescription = "The real time clock is not synchronized";
                        break;
                    }
                    case 3: {
                        statusBitDescription = "No client display connected.";
                        break;
                    }
                    case 4: {
                        statusBitDescription = "# Failure in printing mechanism.";
                        break;
                    }
                    case 5: {
                        statusBitDescription = "General error - this is OR of all errors marked with #";
                        break;
                    }
                    case 6: {
                        statusBitDescription = "Cover is open";
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    // Bits outside 0 to 7 leave here with the empty string and skip that fallback.
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 1-------------------------
            case 1:
                switch (bitNumber) {
                    case 0: {
                        statusBitDescription = "# Overflow during command execution";
                        break;
                    }
                    case 1: {
                        statusBitDescription = "# Command is not permitted'";
                        break;
                    }
                    case 2: {
                        statusBitDescription = "More than 24 hours after day opening";
                        break;
                    }
                    // Cases that only break have no text, so they end up with the fallback value.
                    case 3: {
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 2-------------------------
            case 2:
                switch (bitNumber) {
                    case 0: {
                        statusBitDescription = "# End of paper";
                        break;
                    }
                    case 1: {
                        statusBitDescription = "Paper near end";
                        break;
                    }
                    case 2: {
                        statusBitDescription = "EJ is full";
                        break;
                    }
                    case 3: {
                        statusBitDescription = "Fiscal receipt is open";
                        break;
                    }
                    case 4: {
                        statusBitDescription = "EJ nearly full";
                        break;
                    }
                    case 5: {
                        statusBitDescription = "Nonfiscal receipt is open";
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 3-------------------------
            case 3:
                switch (bitNumber) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 4-------------------------
            case 4:
                switch (bitNumber) {
                    case 0: {
                        statusBitDescription = "* Error accessing data in the FM";
                        break;
                    }
                    case 1: {
                        statusBitDescription = "Tax number is set";
                        break;
                    }
                    case 2: {
                        statusBitDescription = "Serial number and number of FM are set";
                        break;
                    }
                    case 3: {
                        statusBitDescription = "There is space for less than 60 reports in Fiscal memory";
                        break;
                    }
                    case 4: {
                        statusBitDescription = "* Fiscal memory is full";
                        break;
                    }
                    case 5: {
                        statusBitDescription = "OR of all errors marked with * from Bytes 4 - 5";
                        break;
                    }
                    case 6: {
                        statusBitDescription = "Fiscal memory is not found or damaged";
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 5-------------------------
            case 5:
                switch (bitNumber) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        statusBitDescription = "FM is formated";
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        statusBitDescription = "Device is fiscalized";
                        break;
                    }
                    case 4: {
                        statusBitDescription = "VAT are set at least once";
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;

            //-----------byte 6-------------------------
            case 6:
                switch (bitNumber) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            //-----------byte 7-------------------------
            case 7:
                switch (bitNumber) {
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 7: {
                        statusBitDescription = "For internal use  1";
                        break;
                    }
                    default: {
                        return statusBitDescription;
                    }
                }
                break;
            // Bytes outside 0 to 7 also return the empty string.
            default:
                return statusBitDescription;
        }
        // Known bits without a description of their own
        if ("".equals(statusBitDescription))
            statusBitDescription = "For internal use  0";
        // Example: (3, 2) gives "For internal use  0", (0, 6) gives "Cover is open" and (8, 0)
        // gives "".
        return statusBitDescription;
    }

    /**
     * Initialize the fiscal device.
     *
     * @throws IOException, If input or output error.
     * @throws FiscalException,      If communication between device and host is wrong.
     */
    protected abstract void INIT(boolean useSDK, boolean addttl) throws IOException, FiscalException, IllegalArgumentException;

    // Device commands, named by command code, variant and version.

    public abstract FiscalResponse command100Variant0Version0(String delayedPrint) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command101Variant0Version0(String operator, String oldPassword, String newPassword) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command105Variant0Version0(String firstOperator, String lastOperator, String clearRegisters) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command106Variant0Version0(String barcodeType) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant1Version0(String plu, String taxGroup, String department, String group, String priceType, String price, String addQuantity, String stockQuantity, String barcode1, String barcode2, String barcode3, String barcode4, String name, String unit) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant2Version0(String amount1, String type1) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant3Version0(String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant4Version0(String type1) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant5Version0(String mode, String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant6Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant7ersion0(String amount, String payCode) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant8ersion0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant9ersion0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version0(String payNum) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version1() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version2() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version3() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version4() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command111Variant0Version0(String type, String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command112Variant0Version0(String barcodeType, String barcode) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * From here several commands do not declare IllegalArgumentException; it is unchecked, so
     * callers can still receive it.
     */
    public abstract FiscalResponse command123Variant0Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command123Variant1Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command124Variant0Version0(String fromDateTime, String toDateTime, String docType) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant0Version0(String param1, String param2) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant1Version0(String param1) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant2Version0(String param1) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant3Version0(String param1, String param2) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant4Version0(String docType, String documentRange, String zRange) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant5Version0(String param1) throws IOException, FiscalException;

    public abstract FiscalResponse command125Variant6Version0(String param1, String param2) throws IOException, FiscalException;

    public abstract FiscalResponse command127Variant0Version0(String mode, String control) throws IOException, FiscalException;

    public abstract FiscalResponse command128Variant0Version0(String from, String to) throws IOException, FiscalException;

    public abstract FiscalResponse command128Variant1Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command128Variant2Version0(String fileName) throws IOException, FiscalException;

    public abstract FiscalResponse command149Variant0Version0(String deviceMode) throws IOException, FiscalException;

    public abstract FiscalResponse command149Variant1Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command202Variant0Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command202Variant1Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command203Variant0Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command203Variant1Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command204Variant0Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command204Variant1Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command205Variant0Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command205Variant1Version0(String data) throws IOException, FiscalException;

    public abstract FiscalResponse command253Variant0Version0(String password) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command253Variant1Version0(String password, String newPassword) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command253Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command253Variant3Version0() throws IOException, FiscalException, IllegalArgumentException;


    public abstract FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command35Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command38Variant0Version0(String value) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command39Variant0Version0(String qrCode) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command42Variant0Version0(String text, String scale, String lineAbove, String lineBelow, String userPriority, String bold, String internalStream) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant0Version0(String line, String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant1Version0(String dateFrom, String dateTo, String type) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant2Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command44Variant0Version0(String lines) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command46Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;


    public abstract FiscalResponse command47Variant0Version0(String cashInFiscalBox) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command48Variant0Version0(String operator, String password, String till, String invoice, String clientTaxNumber) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command49Variant0Version0(String name, String taxGroup, String price, String quantity, String correctionType, String correction, String department, String unit) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command50Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command51Variant0Version0(String print, String receiptType, String correctionType, String correction) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command53Variant0Version0(String paymentType, String amount) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command53Variant0Version1(String barcodeType, String barcodeWidth, String barcode) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command54Variant0Version0(String text, String bold, String italic, String doubleHeight, String underline, String alignment) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command58Variant0Version0(String plu, String quantity, String price, String correctionType, String correction) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command61Variant0Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command64Variant0Version0(String timeSec) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant0Version0(String timeSec) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command70Variant0Version0(String type, String amount) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command71Variant0Version0(String step) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command72Variant0Version0(String fmNumber, String taxNumber, String vatRegistered) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * The command returns the status bytes.
     *
     * @throws IOException
     * @throws FiscalException
     */
    public abstract FiscalResponse command74Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;


    public abstract FiscalResponse command76Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command80Variant0Version0(String user, String psw) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command83Variant0Version0(String rateA, String rateB, String rateC, String rateD, String rateE) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command84Variant0Version0(String number_count) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command84Variant0Version1(String phoneNumb) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command84Variant0Version2(String VAT_NUMB) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command84Variant0Version3(String OSSN_NUMB) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command87Variant0Version0(String OptionalData) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command88Variant0Version0(String ClientData) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command89Variant0Version0(String step) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command90Variant0Version0(String MeterData) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command90Variant0Version1() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command91Variant0Version0(String idNumber) throws IOException, FiscalException;

    public abstract FiscalResponse command92Variant0Version0(String lineType) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command94Variant0Version0(String startDate, String endDate, String type) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command94Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command95Variant0Version0(String startZReport, String endZReport, String type) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command95Variant0Version2() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;


    /**
     * Names of the device parameters read and written through Command255Read and Command255Write.
     * Reordering, renaming or inserting constants changes their ordinal() values and name() text,
     * so any code that stores or sends either must be checked before the list is edited.
     */
    public enum cmd255Name {
        FpComPort,
        FpComBaudRate,
        ComPortDevice,
        ComPortBaudRate,
        ComPortProtocol,
        BthDiscoverability,
        BthPairing,
        BthPinCode,
        BthAddress,
        BaCrodeHeight,
        BarcodeName,
        TimeOutBeforePrintFlush,
        NetInterfaceToUse,
        EcrLogNumber,
        EcrWithoutPasswords,
        EcrAskForPassword,
        EcrAskForVoidPassword,
        EcrConnectedOperReport,
        EcrConnectedDeptReport,
        EcrConnectedPluSalesReport,
        EcrConnectedGroupsReport,
        EcrConnectedCashReport,
        EcrPluDailyClearing,
        EcrOnlyAdminOpenShift,
        EcrSafeOpening,
        EcrEnableForeign,
        EcrScaleBarMask,
        EcrNumberBarcode,
        AutoPowerOff,
        BkLight_AutoOff,
        RegModeOnIdle,
        WorkBatteryIncluded,
        CurrNameLocal,
        CurrNameForeign,
        ExchangeRate,
        Header,
        Footer,
        SenderAddress,
        CheckFPDAddress,
        OperName,
        OperPasw,
        PayNamePgmbl,
        Payment_forbidden,
        DPxx_PluCode,
        KeyNDB_value,
        KeyNDB_percentage,
        KeyOTS_value,
        KeyOTS_percentage,
        KeyOTS_forbidden,
        KeyNDB_forbidden,
        ServPasw,
        ServMessage,
        ServiceDate,
        PrnQuality,
        DublReceipts,
        IntUseReceipts,
        BarcodePrint,
        LogoPrint,
        ForeignPrint,
        VatSysByDefault,
        ModemModel,
        SimPin,
        APN,
        APN_User,
        APN_Pass,
        LanMAC,
        DHCPenable,
        LAN_IP,
        LANport_fpCommands,
        LAN_NetMask,
        LAN_Gateway,
        LAN_PriDNS,
        LAN_SecDNS,
        WLAN_AP_SSID,
        WLAN_AP_Password,
        WLAN_AP_Security,
        NetInterfaceAutoDetect,
        WLAN_DHCPenable,
        WLAN_IP,
        WLAN_NetMask,
        WLAN_Gateway,
        WLAN_PriDNS,
        WLAN_SecDNS,
        DiscountSystemCardName,
        DiscountSystemCardNumber,
        DiscountSystemPercentage,
        DtOFD,
        DtFNS,
        DtINNOFD,
        DtServerAddress,
        DtServerPort,
        DtFNReadingPeriod,
        DtFNConnectPeriod,
        param_1_user_line_1,
        param_1_user_line_2,
        param_1_user_line_3,
        param_1_user_line_4,
        param_2_address_line_1,
        param_2_address_line_2,
        param_2_address_line_3,
        param_2_address_line_4,
        param_3_inn,
        param_4_regid,
        param_6_vat_system,
        param_7_autonomus,
        param_8_auto_mode,
        param_9_sign_bso,
        param_10_sign_services,
        param_11_sign_crypto,
        param_12_sign_epays,
        param_13_automat_id,
        param_14_inspector_name,
        param_15_service_name,
        param_16_rereg_reason,
        nZreport,
        nReset,
        nVatChanges,
        nIDnumberChanges,
        nFMnumberChanges,
        nTAXnumberChanges,
        nREGnumberChanges,
        valVat,
        FMDeviceID,
        IDnumber,
        FMnumber,
        TAXnumber,
        FmWriteDateTime,
        LastValiddate,
        ItemGroups_name,
        Dept_name,
        Dept_ext_name,
        Dept_price,
        nHeaderChanges,
        EcrMidnightWarning,
        EcrLogReport,
        ItemsCount,
        EmptyLineAfterTotal,
        DblHeigh_totalinreg,
        Bold_payments,
        UserIsVatRegistered,
        Unit_name,
        Fiscalized,
        EcrMode,
        PrintColumns,
        AirPortLocated,
        Dept_vat,
        ProfileType,
        Profile_startDate,
        Profile_endDate,
        AlteTaxePlus

    }

    /**
     * Read the given device parameter.
     *
     * @param name
     * @param index
     * @throws IOException
     * @throws FiscalException
     */
    public abstract FiscalResponse Command255Read(cmd255Name name, String index) throws FiscalException, IOException;

    /**
     * Write the given device parameter.
     *
     * @param name
     * @param index
     * @param value
     * @throws IOException
     * @throws FiscalException
     */
    public abstract FiscalResponse Command255Write(cmd255Name name, String index, String value) throws FiscalException, IOException;

    /**
     * Detect which model device is connected.
     *
     * @return Model of the connected device.
     * @throws IOException    If there is I/O error.
     * @throws FiscalException If the response is with error.
     */
    public abstract String detectConnectedModel() throws IOException, FiscalException;

    /**
     * Return the maximum number of PLU can be programmed.
     *
     * @return Returns the maximum number of PLU.
     */
    public abstract int getMaxProgrammablePLU();

    /**
     * Return the maximum number of programmable keys.
     *
     * @return Returns the maximum number of programmable keys.
     */
    public abstract int getMaxProgrammableKeys();
}
