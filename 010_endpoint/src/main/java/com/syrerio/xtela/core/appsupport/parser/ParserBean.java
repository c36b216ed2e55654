package com.syrerio.xtela.core.appsupport.parser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses log records by templates. A template is literal text and % codes; each code reads one
 * field, which is fired to the listeners as a property change under the code's name (in template
 * order), followed by "recordTerminated" once the record is read:
 * <pre>
 * %R recordID   %t taskInfoID  %H remoteHost  %n userName    %u remoteUser  %D clfDate
 * %E method     %r requestedURL %v httpVersion %c status     %b bytes       %S serverIP
 * %o RTT        %e ST          %p PRT         %i TOP         %g AS          %P PN
 * %f, %F referrerURL           %C SSV         %I SSA         %O SID         %U userAgent
 * %Z date       %z time        %j query
 * </pre>
 * status and bytes are fired as Integer ("-" is 0), RTT, ST, PRT and TOP as Long, the rest as
 * String. A field ends where the template's next literal text begins, or at white space when white
 * space follows the code; it is trimmed of white space and of quotes at its ends. White space in a
 * template matches any run of white space or NUL characters in the record. A record may end
 * before its template does once its last number field is read; the fields after stay unfired.
 * Templates are tried in order; a record no template reads is handed to insertError.
 */
public class ParserBean
{
    private static final String CODES = "RtHnuDErvcbSoepigPfFCIOUZzj";
    private static final String[] NAMES = { "recordID", "taskInfoID", "remoteHost", "userName",
        "remoteUser", "clfDate", "method", "requestedURL", "httpVersion", "status", "bytes",
        "serverIP", "RTT", "ST", "PRT", "TOP", "AS", "PN", "referrerURL", "referrerURL", "SSV", "SSA",
        "SID", "userAgent", "date", "time", "query" };
    private static final String INTEGERS = "cb";
    private static final String LONGS = "oepi";

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final List<Pattern> patterns = new ArrayList<Pattern>();
    private final List<String> codes = new ArrayList<String>();

    protected long totalRecords = 0;
    protected long emptyRecords = 0;
    protected long failedRecords = 0;

    public ParserBean(String[] templates) throws LogTemplateException
    {
        for (int i = 0; i < templates.length; i++)
            compile(templates[i]);
    }

    private void compile(String template) throws LogTemplateException
    {
        List<String> parts = new ArrayList<String>();
        StringBuilder fieldCodes = new StringBuilder();
        int lastNumber = -1;
        int i = 0;
        while (i < template.length())
        {
            char c = template.charAt(i);
            if (c == '%')
            {
                char code = i + 1 < template.length() ? template.charAt(i + 1) : ' ';
                if (CODES.indexOf(code) < 0)
                    throw new LogTemplateException("Unknown code %" + code + " in log template: " + template);
                boolean spaceFollows = i + 2 < template.length() && isSpace(template.charAt(i + 2));
                parts.add(spaceFollows ? "([^\\s\\x00]*)" : "(.*?)");
                fieldCodes.append(code);
                if (INTEGERS.indexOf(code) >= 0 || LONGS.indexOf(code) >= 0)
                    lastNumber = parts.size();
                i += 2;
            }
            else if (isSpace(c))
            {
                int end = i;
                while (end < template.length() && isSpace(template.charAt(end)))
                    end++;
                boolean afterCode = i > 1 && template.charAt(i - 2) == '%';
                parts.add(afterCode && end < template.length() ? "[\\s\\x00]+" : "[\\s\\x00]*");
                i = end;
            }
            else
            {
                int end = i;
                while (end < template.length() && template.charAt(end) != '%' && !isSpace(template.charAt(end)))
                    end++;
                parts.add(Pattern.quote(template.substring(i, end)));
                i = end;
            }
        }
        StringBuilder regex = new StringBuilder();
        for (int p = 0; p < parts.size(); p++)
        {
            if (p == lastNumber)
                regex.append("(?:");
            regex.append(parts.get(p));
        }
        if (lastNumber >= 0 && lastNumber < parts.size())
            regex.append(")?");
        regex.append("[\\s\\x00]*");
        patterns.add(Pattern.compile(regex.toString(), Pattern.DOTALL));
        codes.add(fieldCodes.toString());
    }

    private static boolean isSpace(char c)
    {
        return Character.isWhitespace(c) || c == '\0';
    }

    /**
     * Parses one record and fires its fields; false when it is empty or no template reads it.
     */
    public boolean parse(String record) throws ParseException
    {
        totalRecords++;
        if (record.trim().length() == 0)
        {
            insertError(record, "Empty record");
            return false;
        }
        String error = "No log template matches the record";
        for (int t = 0; t < patterns.size(); t++)
        {
            Matcher m = patterns.get(t).matcher(record);
            if (!m.matches())
                continue;
            try
            {
                fire(codes.get(t), m);
                return true;
            }
            catch (ParseException e)
            {
                error = e.getMessage();
            }
        }
        insertError(record, error);
        return false;
    }

    private void fire(String fieldCodes, Matcher m) throws ParseException
    {
        Object[] values = new Object[fieldCodes.length()];
        for (int f = 0; f < values.length; f++)
        {
            String value = m.group(f + 1);
            if (value == null)
                continue;
            value = value.replaceAll("^[\\s\\x00\"]+|[\\s\\x00\"]+$", "");
            char code = fieldCodes.charAt(f);
            try
            {
                if (INTEGERS.indexOf(code) >= 0)
                    values[f] = Integer.valueOf(value.equals("-") ? "0" : value);
                else if (LONGS.indexOf(code) >= 0)
                    values[f] = Long.valueOf(value);
                else
                    values[f] = value;
            }
            catch (NumberFormatException e)
            {
                throw new ParseException("Not a number in field %" + code + ": " + value);
            }
        }
        for (int f = 0; f < values.length; f++)
            if (values[f] != null)
                changes.firePropertyChange(new PropertyChangeEvent(this,
                    NAMES[CODES.indexOf(fieldCodes.charAt(f))], null, values[f]));
        changes.firePropertyChange(new PropertyChangeEvent(this, "recordTerminated", null, Boolean.TRUE));
    }

    /**
     * Counts a record that was not read: empty when it is blank, else failed.
     */
    public void insertError(String record, String errorMessage)
    {
        if (record.trim().length() == 0)
            emptyRecords++;
        else
            failedRecords++;
    }

    /**
     * Called by the user of the bean when its records are all parsed.
     */
    public void complete(PrintStream out)
    {
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        changes.removePropertyChangeListener(listener);
    }

    public long getTotalRecords()
    {
        return totalRecords;
    }

    public long getEmptyRecords()
    {
        return emptyRecords;
    }

    public long getFailedRecords()
    {
        return failedRecords;
    }
}
