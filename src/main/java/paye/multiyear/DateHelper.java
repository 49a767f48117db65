package paye.multiyear;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The dates that bound the tax years, and the format of a period end ("yyyy-MM-dd"). Every date
 * is midnight in the default time zone, exactly as createDateFormat() parses it, so a parsed
 * period end can be compared with equals.
 */
public final class DateHelper
{
    private DateHelper ()
    {
    }

    /**
     * A new instance on each call, since SimpleDateFormat is not thread-safe.
     */
    public static DateFormat createDateFormat ()
    {
        SimpleDateFormat format = new SimpleDateFormat ("yyyy-MM-dd");
        format.setLenient (false);
        return format;
    }

    private static Date date (int year, int dayOfApril)
    {
        try
        {
            return createDateFormat ().parse (year + "-04-0" + dayOfApril);
        }
        catch (ParseException e)
        {
            throw new IllegalStateException (e);
        }
    }

    /** The first day of each tax year. */
    public static final Date april6th2003 = date(2003, 6);
    public static final Date april6th2004 = date(2004, 6);
    public static final Date april6th2005 = date(2005, 6);
    public static final Date april6th2006 = date(2006, 6);
    public static final Date april6th2007 = date(2007, 6);
    public static final Date april6th2008 = date(2008, 6);
    public static final Date april6th2009 = date(2009, 6);
    public static final Date april6th2010 = date(2010, 6);
    public static final Date april6th2011 = date(2011, 6);
    public static final Date april6th2012 = date(2012, 6);
    public static final Date april6th2013 = date(2013, 6);
    public static final Date april6th2014 = date(2014, 6);
    public static final Date april6th2015 = date(2015, 6);
    public static final Date april6th2016 = date(2016, 6);
    public static final Date april6th2017 = date(2017, 6);
    public static final Date april6th2018 = date(2018, 6);
    public static final Date april6th2019 = date(2019, 6);
    public static final Date april6th2020 = date(2020, 6);
    public static final Date april6th2021 = date(2021, 6);
    public static final Date april6th2022 = date(2022, 6);
    public static final Date april6th2023 = date(2023, 6);
    public static final Date april6th2024 = date(2024, 6);

    /** The last day of each tax year, the period end of its return. */
    public static final Date april5th2009 = date(2009, 5);
    public static final Date april5th2010 = date(2010, 5);
    public static final Date april5th2011 = date(2011, 5);
    public static final Date april5th2012 = date(2012, 5);
    public static final Date april5th2013 = date(2013, 5);
    public static final Date april5th2014 = date(2014, 5);
    public static final Date april5th2015 = date(2015, 5);
    public static final Date april5th2016 = date(2016, 5);
    public static final Date april5th2017 = date(2017, 5);
    public static final Date april5th2018 = date(2018, 5);
    public static final Date april5th2019 = date(2019, 5);
    public static final Date april5th2020 = date(2020, 5);
    public static final Date april5th2021 = date(2021, 5);
    public static final Date april5th2022 = date(2022, 5);
    public static final Date april5th2023 = date(2023, 5);
    public static final Date april5th2024 = date(2024, 5);
}
